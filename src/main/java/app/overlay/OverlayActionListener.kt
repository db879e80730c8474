/*
 * Routes taps on the overlay's controls to the shared OverlayWindow, using a numeric action id
 * that OverlayWindow fixes when it attaches each listener. Ids 1 to 4 copy the tapped TextView's
 * text through the window's copyAction. Id 5 speaks window.currentText with the window's
 * TextToSpeech, id 6 passes currentText to replaceAction, and id 0 tears the window down. Any
 * other id toggles between the full panel and a narrow side strip. The toggle changes
 * window.expanded and window.layoutParams in place and pushes them to the WindowManager, so it
 * needs the view to have been added by OverlayWindow.show first.
 */
package app.overlay

import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.beldevik.R

class OverlayActionListener(
    private val window: OverlayWindow,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                window.destroy()
            }

            1 -> {
                // The cast holds because OverlayWindow registers ids 1 to 4 only on TextViews: the
                // three badges and currentText.
                val text = (view as TextView).text.toString()
                window.copyAction.invoke(text)
            }

            2 -> {
                val text = (view as TextView).text.toString()
                window.copyAction.invoke(text)
            }

            3 -> {
                val text = (view as TextView).text.toString()
                window.copyAction.invoke(text)
            }

            4 -> {
                val text = (view as TextView).text.toString()
                window.copyAction.invoke(text)
            }

            5 -> {
                // The progress listener is attached again on every tap, before speak, so it is in
                // place for this utterance. If tts is still null because show has not run, speak
                // is skipped and result stays null, so no error toast appears.
                window.tts?.setOnUtteranceProgressListener(TtsProgressListener(window))
                // QUEUE_FLUSH drops anything still being spoken, so a repeated tap restarts speech
                // instead of queueing it. Every request uses the same fixed utterance id.
                val result = window.tts?.speak(window.currentText, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
                if (result == TextToSpeech.ERROR) {
                    Log.e("TTS", "Error occurred during TTS request")
                    Toast.makeText(
                        window.context,
                        window.context.getString(R.string.label_tts_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            6 -> {
                window.replaceAction.invoke(window.currentText)
            }

            else -> {
                // When expanded is true the window is the shrunken strip: the styles container is
                // hidden, and every button except collapse is hidden.
                window.expanded = !window.expanded
                val view = window.overlayView
                // This one value is applied both to the styles container and to the badges below,
                // so they hide and reappear together.
                val visibility = if (window.expanded) View.GONE else View.VISIBLE
                view.findViewById<View>(R.id.stylesContainer).visibility = visibility
                val params = window.layoutParams
                if (window.expanded) {
                    params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // Adding 0.5 before toInt rounds to the nearest pixel. For example, at density
                    // 2.75 the result is 35 * 2.75 + 0.5 = 96.75, which becomes 96 px.
                    params.width =
                        (35 * window.context.resources.displayMetrics.density + 0.5f).toInt()
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    view.findViewById<View>(R.id.collapseTextContainer).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.translateTextContainer).visibility = View.GONE
                    view.findViewById<View>(R.id.speakTextContainer).visibility = View.GONE
                    view.findViewById<View>(R.id.closeTextContainer).visibility = View.GONE
                } else {
                    // Set the LayoutParams for collapsed size
                    params.width = view.width
                    params.height = view.height
                    // positionWindow overwrites the width and height just set with WRAP_CONTENT
                    // and re-centres the window with its -100 dp offset, so restoring returns to
                    // the layout built in OverlayWindow's init.
                    window.positionWindow(params)
                    // Show child views
                    view.findViewById<View>(R.id.collapseTextContainer).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.translateTextContainer).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.speakTextContainer).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.closeTextContainer).visibility = View.VISIBLE
                }
                // Changing LayoutParams fields alone does not resize or move an attached window,
                // so this call applies them. It throws IllegalArgumentException if the view is not
                // attached.
                window.windowManager.updateViewLayout(view, params)
                // The badges come back on restore only if a style had shown them before the collapse.
                if (window.expanded || window.selectedStyle != null) {
                    view.findViewById<TextView>(R.id.badgeFriendly).visibility = visibility
                    view.findViewById<TextView>(R.id.badgeFormal).visibility = visibility
                    view.findViewById<TextView>(R.id.badgeCelebrate).visibility = visibility
                }
            }
        }
    }
}
