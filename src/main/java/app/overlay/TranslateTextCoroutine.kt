/*
 * Translates a text in the caller's coroutine scope and reports to TranslationService on the main
 * thread. The first result goes to service.translate; only when enabled is a second request,
 * tagged with requestId, made and its non-null result spoken. Failures are logged and toasted.
 */
package app.overlay

import android.util.Log
import com.beldevik.ui.foreground.TranslationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class TranslateTextCoroutine(
    private val enabled: Boolean,
    private val service: TranslationService,
    private val sequence: CharSequence,
    private val sourceLang: String,
    private val targetLang: String,
    private val requestId: Int
) {

    suspend fun CoroutineScope.invokeSuspend() {
        try {
            // Each async is awaited at once, so the two requests run one after another, not in
            // parallel.
            val fullTranslation = async {
                translateAsync(service, sequence, sourceLang, targetLang)
            }

            val result = fullTranslation.await()

            withContext(Dispatchers.Main) {
                service.translate(result, service)
            }

            if (!enabled) return

            val quickTranslation = async {
                translateRequest(service, sequence, sourceLang, targetLang, requestId)
            }

            quickTranslation.await()?.let { translation ->
                withContext(Dispatchers.Main) {
                    service.speak(service, translation)
                }
            }

        } catch (e: Exception) {
            // A failure in either request stops the rest of the run here instead of propagating to
            // the caller.
            Log.e("TranslationService", "Translation failed: ${e.message}", e)
            withContext(Dispatchers.Main) {
                service.errorToast(e, service)
            }
        }
    }
}
