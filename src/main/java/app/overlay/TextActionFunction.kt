package app.overlay

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import com.beldevik.R
import com.beldevik.ui.foreground.TranslationService

/**
 * Text action run on the translation service.
 * 0 -> replace the text in the focused input field
 * any other value -> copy the text to the clipboard
 */
class TextActionFunction internal constructor(private val actionType: Int, private val context: Any) :
    Function1<String, Unit> {

    /**
     * Runs the action on the given text.
     */
    override fun invoke(text: String) {
        runAction(text)
    }
    /**
     * Both branches require context to be a TranslationService; any other type throws
     * ClassCastException.
     */
    fun runAction(text: String) {
        when (actionType) {
            0 -> {
                val service = context as TranslationService
                Log.e("TranslationService", "text replace action")
                // Use the accessibility service to replace the text
                val accessibilityManager = service.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                // isEnabled reports whether any accessibility service is on, not this service in
                // particular.
                if (!accessibilityManager.isEnabled) {
                    Log.e("TranslationService", "Accessibility service is not enabled")
                } else {
                    // Get the currently focused AccessibilityNodeInfo
                    val rootNode: AccessibilityNodeInfo? = service.rootInActiveWindow
                    if (rootNode != null) {
                        // Find the editable text field
                        val focusedNode = TranslationService.findEditableNode(rootNode)
                        if (focusedNode != null) {
                            // Set the text
                            focusedNode.performAction(AccessibilityNodeInfo.ACTION_CLICK); // Click the input field
                            Thread.sleep(500) // Wait briefly before setting the text
                            val args = Bundle()
                            args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text)
                            // ACTION_SET_TEXT replaces the whole content of the field.
                            focusedNode.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args)
                            Log.e("TranslationService", "Text replaced in the current input field")
                            // AccessibilityTask(service, 1) runs on the main thread 2000 ms after
                            // the text is set.
                            Handler(Looper.getMainLooper()).postDelayed(AccessibilityTask(service, 1), 2000)
                        }
                    }
                }
            }
            else -> {
                val service = context as TranslationService
                // Blank text is never copied, so the clipboard stays unchanged.
                if (text.isNotBlank()) {
                    val clipData = ClipData.newPlainText(service.getString(R.string.app_name), text)
                    val clipboardManager: ClipboardManager? = service.clipboardManager
                    clipboardManager?.setPrimaryClip(clipData)
                }
            }
        }
    }
}
