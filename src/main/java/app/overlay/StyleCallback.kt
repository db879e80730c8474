package app.overlay

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.beldevik.R

/**
 * Shows the styled replies in the three badges, on the main looper. Badges without a reply keep
 * their text.
 */
class StyleCallback(private val kind: Int, private val window: OverlayWindow) : (List<String>) -> Unit {

    override fun invoke(replies: List<String>) {
        Handler(Looper.getMainLooper()).post {
            val badges = listOf(R.id.badgeFriendly, R.id.badgeFormal, R.id.badgeCelebrate)
            replies.take(badges.size).forEachIndexed { i, reply ->
                window.overlayView.findViewById<TextView>(badges[i]).text = reply
            }
        }
    }
}
