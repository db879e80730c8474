/*
 * Turns each non-blank text selection reported by the accessibility framework into a translation
 * request. The selection is stored as currentMessage, an overlay is built if none is attached, and
 * a TranslateTextCoroutine runs on the service's IO scope with the saved source and target
 * languages. The translate, speak and generateStyledReply methods then feed the overlay. The
 * static isActive flag tracks whether the service is connected, and the companion searches a node
 * tree for an editable field.
 */
package com.beldevik.ui.foreground

import android.accessibilityservice.AccessibilityService
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import app.language.PrivatePrefs
import app.overlay.OverlayWindow
import app.overlay.StyleCallback
import app.overlay.TextActionFunction
import app.overlay.TranslateTextCoroutine
import app.translation.TranslationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import replies.StyledReplyService

/**
 * Accessibility service behind the overlay: selected text in any app is shown translated in an
 * OverlayWindow, and the overlay's actions run here.
 */
class TranslationService : AccessibilityService() {
    /**
     * lateinit, set in onCreate, which the system calls before it delivers any accessibility
     * event.
     */
    lateinit var preferenceManager: PrivatePrefs
    var repository: TranslationRepository? = null
    var overlayWindow: OverlayWindow? = null
    var currentMessage: String? = null
    var requestCount = 0
    var lastRequestDay = -1
    val dailyRequestLimit = 20
    val clipboardManager: ClipboardManager?
        get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    private var requestId = 0
    /**
     * All translation coroutines share this IO scope; onDestroy cancels it, so pending work stops
     * with the service.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        preferenceManager = PrivatePrefs.holder.get(this) as PrivatePrefs
        repository = TranslationRepository.PROVIDER_HOLDER.get(this) as TranslationRepository
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        // isActive stays true from connection until onUnbind or onDestroy clears it.
        isActive = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        isActive = false
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        isActive = false
        scope.cancel()
        super.onDestroy()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType != AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) return
        // An event with an empty text list is dropped here.
        val text = event.text.firstOrNull() ?: return
        // Guards subSequence: for "hello" with from 1 and to 4 the selection is "ell", while equal
        // indexes (a bare cursor) or an end past the text are dropped.
        if (event.fromIndex < 0 || event.fromIndex >= event.toIndex || event.toIndex > text.length) return
        val selected = text.subSequence(event.fromIndex, event.toIndex).toString()
        if (selected.isBlank()) return
        currentMessage = selected
        // The close action only removes the overlay's view, so an overlay without a window is
        // built again.
        if (overlayWindow?.overlayView?.parent == null) {
            overlayWindow = OverlayWindow(this, TextActionFunction(1, this), TextActionFunction(0, this))
            overlayWindow?.show(0)
        }
        // Clears the previous result at once, since the new translation arrives later from the
        // coroutine.
        overlayWindow?.showText("")
        val prefs = preferenceManager.prefs
        // The keys are read as spelled; the target key and its "fr" default match the ones
        // PreferenceChangeListener uses.
        val source = prefs.getString("DETAULT_SOURCE_LANGAUGE", "en") ?: "en"
        val target = prefs.getString("DETAULT_TRANS_LANGAUGE", "fr") ?: "fr"
        // requestId is pre-incremented, so the first selection carries 1 and each later one a
        // larger number.
        val coroutine = TranslateTextCoroutine(true, this, selected, source, target, ++requestId)
        // Launches are independent, so overlapping selections can run at the same time, each with
        // its own id.
        scope.launch { with(coroutine) { invokeSuspend() } }
    }

    override fun onInterrupt() {
    }

    /**
     * Shows the on-device translation; without one the selected text itself is shown.
     */
    fun translate(text: String?, context: Context) {
        // A null text falls back to the stored selection, and to an empty string before any
        // selection has been made.
        overlayWindow?.showText(text ?: currentMessage ?: "")
    }

    fun speak(context: Context, text: String) {
        // QUEUE_FLUSH cuts off whatever is still being spoken, and every utterance uses the same
        // id; nothing happens while the overlay or its engine is null.
        overlayWindow?.tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
    }

    fun errorToast(e: Exception, context: Context) {
        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    suspend fun generateStyledReply(mode: Int, style: String, sourceLanguage: String, message: String, callback: StyleCallback) {
        // Suspends until StyledReplyService returns the list, then hands it to the callback, which
        // posts it to the main looper.
        callback(StyledReplyService.replies(style, sourceLanguage, message))
    }

    companion object {
        @JvmField
        var isActive = false

        /**
         * The focused input field if it is editable, otherwise the first editable node found
         * depth-first.
         */
        fun findEditableNode(node: AccessibilityNodeInfo): AccessibilityNodeInfo? =
            node.findFocus(AccessibilityNodeInfo.FOCUS_INPUT)?.takeIf { it.isEditable } ?: firstEditable(node)

        /**
         * Depth-first and pre-order: a node is tested before its children, and children are
         * visited in index order, so the first editable node in that order wins.
         */
        private fun firstEditable(node: AccessibilityNodeInfo): AccessibilityNodeInfo? {
            if (node.isEditable) return node
            for (i in 0 until node.childCount) {
                // Null children are skipped by continue; the let returns from the whole function
                // on the first hit, so later siblings are never searched.
                firstEditable(node.getChild(i) ?: continue)?.let { return it }
            }
            return null
        }
    }
}
