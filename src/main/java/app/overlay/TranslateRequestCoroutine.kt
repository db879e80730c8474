/*
 * Performs a blocking HTTP GET translation and returns the translated text or null. It builds a
 * query of URL-encoded parameters, including the source, target and text, and passes it through
 * TranslationRepository.fillPlaceholders. It then appends the query to Constants.TRANSLATE_URL,
 * reads the whole response body and hands it to TranslationRepository.parseTranslation. A
 * non-empty translation is queued in the service's repository with the original text and the
 * target language. Although the function is declared suspend, the network work runs on the calling
 * thread, so Android rejects calls made from the main thread.
 */
package app.overlay

import app.translation.TranslationRepository
import app.translation.TranslationResult
import com.beldevik.ui.foreground.TranslationService
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.util.Scanner

/**
 * Requests a translation of the text and returns the translated text or null.
 */
suspend fun translateRequest(service: TranslationService, text: CharSequence, src: String?, tgt: String, mode: Int): String? {
    // Returns null without any request when the service has no repository.
    val repository = service.repository ?: return null
    val requestText = text.toString()
    var result: TranslationResult? = null
    try {
        val query = TranslationRepository.fillPlaceholders(String.format("client=%sZZ0&sl=%sZZ1&tl=%sZZ2&dt=%sZZ3&dt=%sZZ4&dt=%sZZ5&ie=%sZZ6&oe=%sZZ7ZZ8ZZ9&q=%s",
            URLEncoder.encode("gtx", "UTF-8"),
            URLEncoder.encode(src, "UTF-8"),
            URLEncoder.encode(tgt, "UTF-8"),
            URLEncoder.encode("bd", "UTF-8"),
            URLEncoder.encode("t", "UTF-8"),
            URLEncoder.encode("rm", "UTF-8"),
            URLEncoder.encode("UTF-8", "UTF-8"),
            URLEncoder.encode("UTF-8", "UTF-8"),
            URLEncoder.encode(requestText, "UTF-8"))
        )

        // This sets a JVM-wide system property, so it also affects other URL connections in the
        // process.
        System.setProperty("http.agent", "Chrome")

        val url = URL(Constants.TRANSLATE_URL +"?"+query)

        val connection = url.openConnection()
        connection.url.toString()

        // Connecting and reading the response are each limited to 5 s.
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        connection.setRequestProperty("Accept-Charset", "UTF-8")

        val scanner = Scanner(connection.getInputStream())
        val response = try {
            // The \A delimiter matches only at the start of input, so next returns the entire body
            // as one token. An empty body makes next throw NoSuchElementException, which the final
            // catch handles.
            scanner.useDelimiter("\\A").next()
        } finally {
            scanner.close()
        }

        val parsed = TranslationRepository.parseTranslation(response)
        result = parsed

        // Save the translation
        if (!(result.translatedText.isNullOrEmpty())) {
            val translated = result.translatedText
            if (translated != null && tgt != null) {
                repository.enqueueTranslation(requestText, translated, tgt)
            }
        }

    } catch (e: MalformedURLException) {
        // This catch must come before IOException because MalformedURLException is its subclass.
        // Here, and for any other non-IO exception, an empty TranslationResult is used.
        result = TranslationResult()
    } catch (e: IOException) {
        // An IOException, such as a timeout or a failed connection, makes the function return
        // null.
        result = null
    } catch (e: Exception) {
        result = TranslationResult()
    }
    return result?.translatedText
}
