package app.overlay

import android.content.SharedPreferences
import java.util.Locale

/**
 * Keeps the overlay's target language, and the speech language, in step with the saved setting.
 */
class PreferenceChangeListener(private val window: OverlayWindow) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "DETAULT_TRANS_LANGAUGE") {
            window.targetLanguage = sharedPreferences.getString(key, "fr")
            window.targetLanguage?.let { window.tts?.setLanguage(Locale(it)) }
        }
    }
}
