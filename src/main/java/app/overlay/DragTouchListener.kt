/*
 * On ACTION_DOWN it saves the window's x and y offsets and the raw finger position. On each
 * ACTION_MOVE it adds the finger's travel to those saved offsets, writes them into the window's
 * own layout params and pushes them through its window manager. Other actions, ACTION_UP included,
 * return false and are left to other handlers.
 */
package app.overlay

import android.view.MotionEvent
import android.view.View

/**
 * Moves the overlay with the finger: the window offset follows the distance moved since the touch
 * went down.
 */
class DragTouchListener(private val window: OverlayWindow) : View.OnTouchListener {
    private var startX = 0
    private var startY = 0
    private var touchX = 0f
    private var touchY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val params = window.layoutParams
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = params.x
                startY = params.y
                touchX = event.rawX
                touchY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are screen-based, so they do not shift as the view moves; start
                // x 100, down at raw 300 and a move to 340.6 give 100 + 40 = 140, with toInt
                // dropping the fraction.
                params.x = startX + (event.rawX - touchX).toInt()
                params.y = startY + (event.rawY - touchY).toInt()
                window.windowManager.updateViewLayout(window.overlayView, params)
            }

            else -> return false
        }
        return true
    }
}
