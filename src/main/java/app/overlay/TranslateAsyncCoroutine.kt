package app.overlay

import app.translation.TranslateTextJob
import com.beldevik.ui.foreground.TranslationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend until translation completes, returning the translated text or null.
 */
suspend fun translateAsync(
    service: TranslationService,
    text: CharSequence,
    src: String,
    tgt: String
): String? {
    // Null when there is no repository. Otherwise TranslateTextJob runs on the IO dispatcher, so
    // the caller's thread is not blocked.
    val repository = service.repository ?: return null
    val requestText = text.toString()

    // Translate on the IO dispatcher
    return withContext(Dispatchers.IO) {
        TranslateTextJob(repository, src, tgt, requestText, null).invoke(this, null) as String?
    }
}
