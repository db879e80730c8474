/*
 * Receives the TextToSpeech engine's init status for WordAdapter and sets the engine's language
 * from the stored default language code. It logs an error under the tag TTS when no code is
 * stored, or when the engine reports the language's data as missing or the language as
 * unsupported.
 */
package app.translator;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final String defaultLanguage;
    public final WordAdapter adapter;

    public TtsInitListener(String defaultLanguage, WordAdapter adapter) {
        this.defaultLanguage = defaultLanguage;
        this.adapter = adapter;
    }

    @Override
    public final void onInit(int status) {
        String message;
        // When init fails, nothing is logged at all.
        if (status != TextToSpeech.ERROR) {
            if (defaultLanguage != null) {
                // The stored string is used as a language code: with the adapter's fallback "fr",
                // the Locale is French.
                Locale locale = new Locale(defaultLanguage);
                // The engine is read from the adapter. If the adapter's tts field is still null
                // when onInit runs, result stays null and the method returns without setting a
                // language.
                TextToSpeech textToSpeech = adapter.tts;
                Integer result = null;
                if (textToSpeech != null) {
                    result = Integer.valueOf(textToSpeech.setLanguage(locale));
                }
                // LANG_MISSING_DATA and LANG_NOT_SUPPORTED produce the same log message. Any other
                // result, such as a success code, returns without logging.
                if (result == null || result.intValue() != TextToSpeech.LANG_MISSING_DATA) {
                    if (result == null || result.intValue() != TextToSpeech.LANG_NOT_SUPPORTED) {
                        return;
                    }
                    message = "Language not supported";
                } else {
                    message = "Language not supported";
                }
            } else {
                message = "No default translation language set";
            }
            Log.e("TTS", message);
        }
    }
}
