package app.overlay

import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale

/**
 * Sets the speech language to the overlay's target language once the engine is ready. Failures
 * are only logged.
 */
class TtsInitListener(private val window: OverlayWindow) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.ERROR) return
        val language = window.targetLanguage
        if (language == null) {
            Log.e("TTS", "No default translation language set")
            return
        }
        val result = window.tts?.setLanguage(Locale(language))
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "Language not supported")
        }
    }
}
