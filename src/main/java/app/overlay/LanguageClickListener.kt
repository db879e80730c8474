package app.overlay

import android.view.View

/**
 * A click on a style chip asks the overlay for replies in that style. The index is the chip's
 * position in STYLES.
 */
class LanguageClickListener(
    private val window: OverlayWindow,
    private val language: String,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        window.translate(STYLES[index], language, window.mode)
    }

    companion object {
        val STYLES = listOf("celebrate", "friendly", "funny", "empathetic", "romantic", "seductive", "formal")
    }
}
