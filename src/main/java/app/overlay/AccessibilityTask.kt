package app.overlay

import com.beldevik.ui.foreground.TranslationService

/**
 * Work posted by the text actions. Kind 1 closes the overlay and the service forgets it.
 */
class AccessibilityTask(private val service: TranslationService, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1) {
            service.overlayWindow?.destroy()
            service.overlayWindow = null
        }
    }
}
