/*
 * Only onError acts; onStart and onDone are empty, so a started or finished utterance has no
 * visible effect.
 */
package app.overlay

import android.os.Handler
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import android.widget.Toast
import com.beldevik.R

/**
 * Reports a failed utterance with the label_tts_error toast on the main thread.
 */
class TtsProgressListener(private val window: OverlayWindow) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {
    }

    override fun onDone(utteranceId: String?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        // Speech callbacks may arrive on a thread other than the main one, and a toast needs a
        // looper, so the toast is posted to the main looper's handler.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(window.context, window.context.getString(R.string.label_tts_error), Toast.LENGTH_SHORT).show()
        }
    }
}
