/*
 * Owns one floating view drawn over other apps. It inflates the layout, builds its WindowManager
 * parameters, and wires each control to OverlayActionListener, LanguageClickListener or
 * DragTouchListener, which read and change this object's public state. Construction only prepares
 * the view: show adds it to the WindowManager and creates the TextToSpeech engine, and destroy
 * removes it and shuts the engine down. The context must be a TranslationService, since init and
 * translate cast it. translate also drives that service's daily request counter before starting a
 * styled reply on an IO coroutine, and keeps the chosen style in selectedStyle and in the
 * IndicatorWindowPrefs preferences.
 */
package app.overlay

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.language.PrivatePrefs
import com.beldevik.R
import com.beldevik.ui.foreground.TranslationService
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverlayWindow(
    val context: Context,
    val copyAction: TextActionFunction,
    val replaceAction: TextActionFunction
) {
    /**
     * Its prefs are the ones the listener field is registered on at the end of init.
     */
    val preferenceManager: PrivatePrefs
    /**
     * Holds the style key last passed to translate and is null until then. OverlayActionListener
     * checks it to decide whether the badges reappear when the strip is restored.
     */
    var selectedStyle: String? = null
    /**
     * Is true while the window is shrunk to the side strip, and is flipped by
     * OverlayActionListener's fallback branch.
     */
    var expanded = false
    /**
     * Holds the text used by the speak action and the replace action. It starts empty and is set
     * by showText.
     */
    var currentText: String
    /**
     * Is null until show creates the engine, and is stopped and shut down in destroy.
     */
    var tts: TextToSpeech? = null
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val overlayView: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.indicator_window_expandable, null)

    /**
     * Records the last mode passed to show.
     */
    var mode = 0
    /**
     * Built once in init and reused by addView and by every later updateViewLayout. Edits to it
     * take effect only when one of those calls receives it.
     */
    val layoutParams: WindowManager.LayoutParams
    /**
     * Refers to the private IndicatorWindowPrefs file, which is separate from
     * preferenceManager.prefs; translate writes the selected style here.
     */
    val prefs: SharedPreferences
    /**
     * Read once during init from preferenceManager, defaulting to "fr".
     */
    var targetLanguage: String? = null
    // SharedPreferences holds its listeners only weakly, so the overlay keeps this one.
    val listener: PreferenceChangeListener

    init {
        preferenceManager = PrivatePrefs.holder.get(context) as PrivatePrefs
        targetLanguage = preferenceManager.prefs.getString("DETAULT_TRANS_LANGAUGE", "fr")

        // The zero width, height, x and y are replaced below. TYPE_APPLICATION_OVERLAY is required
        // from Android O onward, and TYPE_PHONE is used before that. NOT_FOCUSABLE leaves key
        // focus with the app underneath. NOT_TOUCH_MODAL lets touches outside the window reach
        // that app, and WATCH_OUTSIDE_TOUCH still reports them to this view as ACTION_OUTSIDE.
        layoutParams = WindowManager.LayoutParams(
            0, 0, 0, 0,
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT
        )

        prefs = context.getSharedPreferences("IndicatorWindowPrefs", Context.MODE_PRIVATE)

        currentText = ""

        // Set the LayoutParams for collapsed size
        layoutParams.width = overlayView.width
        // The view has not been laid out yet, so these values are 0; positionWindow then replaces
        // them with WRAP_CONTENT.
        layoutParams.height = overlayView.height
        // Position the indicator window
        positionWindow(layoutParams)

        // Set up click listeners for actions
        overlayView.findViewById<View>(R.id.closeTextContainer).setOnClickListener(OverlayActionListener(this, 0))
        // These ids must match OverlayActionListener's cases: 0 closes, 5 speaks and 6 replaces.
        // Id 7 has no case there, so it falls into the toggle branch.
        overlayView.findViewById<View>(R.id.speakTextContainer).setOnClickListener(OverlayActionListener(this, 5))
        overlayView.findViewById<View>(R.id.translateTextContainer).setOnClickListener(OverlayActionListener(this, 6))
        overlayView.findViewById<View>(R.id.collapseTextContainer).setOnClickListener(OverlayActionListener(this, 7))

        // Throws ClassCastException unless the window was created with a TranslationService as its
        // context.
        val manager = (context as TranslationService).preferenceManager
        val servicePrefs = manager.prefs
        // The source language is captured once here and passed to every LanguageClickListener, so
        // those listeners keep this value for the life of the window.
        val language = servicePrefs.getString("DETAULT_SOURCE_LANGAUGE", "en") ?: "English"

        // Set up click listeners for language options
        overlayView.findViewById<View>(R.id.languageFriendly)
            .setOnClickListener(LanguageClickListener(this, language, 1))
        overlayView.findViewById<View>(R.id.languageFunny)
            .setOnClickListener(LanguageClickListener(this, language, 2))
        overlayView.findViewById<View>(R.id.languageENPH)
            .setOnClickListener(LanguageClickListener(this, language, 3))
        overlayView.findViewById<View>(R.id.languageLetsReplyLater)
            .setOnClickListener(LanguageClickListener(this, language, 4))
        overlayView.findViewById<View>(R.id.languageDoNotDisturb)
            .setOnClickListener(LanguageClickListener(this, language, 5))
        overlayView.findViewById<View>(R.id.languageFormal)
            .setOnClickListener(LanguageClickListener(this, language, 6))
        overlayView.findViewById<View>(R.id.languageCelebrate)
            .setOnClickListener(LanguageClickListener(this, language, 0))

        // Set up click listeners for text actions
        overlayView.findViewById<TextView>(R.id.badgeFriendly)
            .setOnClickListener(OverlayActionListener(this, 1))
        // The three badges and currentText all use copy ids, so each copies the text of the
        // TextView that was tapped.
        overlayView.findViewById<TextView>(R.id.badgeFormal)
            .setOnClickListener(OverlayActionListener(this, 2))
        overlayView.findViewById<TextView>(R.id.badgeCelebrate)
            .setOnClickListener(OverlayActionListener(this, 3))
        overlayView.findViewById<TextView>(R.id.currentText)
            .setOnClickListener(OverlayActionListener(this, 4))

        // Handle touch events for the entire layout (drag functionality)
        overlayView.setOnTouchListener(DragTouchListener(this))

        // Check for changes in text style and update the popup window
        listener = PreferenceChangeListener(this)
        preferenceManager.prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun showText(text: String) {
        currentText = text
        val currentTextView = overlayView.findViewById<TextView>(R.id.currentText)
        currentTextView.text = text

        // Adjust visibility for loading indicator
        val loadingIndicator = overlayView.findViewById<View>(R.id.loadingIndicator)
        // The loading indicator shows while the text is empty, and any non-empty text hides it.
        loadingIndicator.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Mutates the given params in place without applying them; the caller must pass them to
     * addView or updateViewLayout.
     */
    fun positionWindow(layoutParams: WindowManager.LayoutParams) {
        val displayMetrics = context.applicationContext.resources.displayMetrics
        // Center the window
        layoutParams.gravity = Gravity.CENTER or Gravity.CENTER
        // Set the width and height in dp to maintain consistency
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Set the position of the window
        layoutParams.x = 0 // In px
        // As an example, at density 3.0 the value is -300 + 0.5 = -299.5, and toInt truncates
        // toward zero to -299 px, which places the window about 100 dp above centre.
        val heightInPx = (-100f * context.resources.displayMetrics.density + 0.5f).toInt() // in px
        layoutParams.y = heightInPx
    }

    fun destroy() {
        try {
            // removeView throws if the view is not attached, for example when show failed or
            // destroy runs twice. The catch swallows that exception.
            windowManager.removeView(overlayView)
            tts?.stop()
            tts?.shutdown()
        } catch (e: Exception) {
            // Ignored: the window may already be removed
        }
    }

    /**
     * Sends the service's current message for a styled reply, subject to a length check and the
     * daily limit, then moves the highlight to the chosen style and shows the badges.
     */
    fun translate(style: String, sourceLanguage: String, mode: Int) {
        val service = context as TranslationService
        // Get the text message from the translation service
        val message = service.currentMessage ?: ""
        // Only messages of 1 to 99 characters are sent. Empty or longer messages skip the request,
        // but the code below still updates the highlight and the badges.
        if (message.isNotEmpty() && message.length < 100) {
            val callback = StyleCallback(2, this)
            // Reset the daily request counter when the day changes
            val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            // The counter and the day are stored on the service, so every overlay window shares
            // them. The first request on a new day resets the count to 0.
            if (day != service.lastRequestDay) {
                service.requestCount = 0
                service.lastRequestDay = day
            }
            if (service.requestCount < service.dailyRequestLimit) {
                // The count is incremented before the request starts, so a request that later
                // fails still uses one slot of dailyRequestLimit.
                service.requestCount++
                CoroutineScope(Dispatchers.IO).launch {
                    // generateStyledReply runs on the IO dispatcher, so this method returns at
                    // once without waiting for the reply.
                    service.generateStyledReply(mode, style, sourceLanguage, message, callback)
                }
            } else {
                Log.e("TranslationService", "Daily API request limit reached")
                // This writes to the service's current overlay, which can be a different instance
                // from this one. Nothing is shown if the service has none.
                val overlay = service.overlayWindow
                if (overlay != null) {
                    val messages = listOf("Daily Free 20 AI request limit reached. Upgrade to continue.")
                    // View changes must happen on the main thread, so the text update is posted to
                    // the main looper.
                    Handler(Looper.getMainLooper()).post {
                        overlay.overlayView.findViewById<TextView>(R.id.badgeFriendly).text = messages.first()
                    }
                }
            }
        }

        // Passing 0 to setBackgroundResource removes the previous style's highlight before the new
        // one is drawn.
        if (selectedStyle != null) {
            when (selectedStyle) {
                "friendly" -> overlayView.findViewById<View>(R.id.languageFriendly).setBackgroundResource(0)
                "formal" -> overlayView.findViewById<View>(R.id.languageFormal).setBackgroundResource(0)
                "empathetic" -> overlayView.findViewById<View>(R.id.languageENPH).setBackgroundResource(0)
                "romantic" -> overlayView.findViewById<View>(R.id.languageLetsReplyLater).setBackgroundResource(0)
                "funny" -> overlayView.findViewById<View>(R.id.languageFunny).setBackgroundResource(0)
                "seductive" -> overlayView.findViewById<View>(R.id.languageDoNotDisturb).setBackgroundResource(0)
                "celebrate" -> overlayView.findViewById<View>(R.id.languageCelebrate).setBackgroundResource(0)
            }
        }
        // For example, switching from "formal" to "funny" clears languageFormal and highlights
        // languageFunny. A style string with no case is still stored, but no button is
        // highlighted.
        selectedStyle = style
        // apply writes the preference asynchronously, without blocking the caller.
        prefs.edit().putString("selectedStyle", style).apply()
        when (style) {
            "friendly" -> overlayView.findViewById<View>(R.id.languageFriendly).setBackgroundResource(R.drawable.bg_badge_translate)
            "formal" -> overlayView.findViewById<View>(R.id.languageFormal).setBackgroundResource(R.drawable.bg_badge_translate)
            "empathetic" -> overlayView.findViewById<View>(R.id.languageENPH).setBackgroundResource(R.drawable.bg_badge_translate)
            "romantic" -> overlayView.findViewById<View>(R.id.languageLetsReplyLater).setBackgroundResource(R.drawable.bg_badge_translate)
            "funny" -> overlayView.findViewById<View>(R.id.languageFunny).setBackgroundResource(R.drawable.bg_badge_translate)
            "seductive" -> overlayView.findViewById<View>(R.id.languageDoNotDisturb).setBackgroundResource(R.drawable.bg_badge_translate)
            "celebrate" -> overlayView.findViewById<View>(R.id.languageCelebrate).setBackgroundResource(R.drawable.bg_badge_translate)
        }

        // Show badges when style is selected
        overlayView.findViewById<TextView>(R.id.badgeFriendly).visibility = View.VISIBLE
        // The badges are made visible on every call, whether or not a request was sent.
        overlayView.findViewById<TextView>(R.id.badgeFormal).visibility = View.VISIBLE
        overlayView.findViewById<TextView>(R.id.badgeCelebrate).visibility = View.VISIBLE
    }

    /**
     * Must run before destroy. If addView fails, for example without overlay permission, the error
     * is logged and tts stays null.
     */
    fun show(mode: Int) {
        this.mode = mode
        try {
            windowManager.addView(overlayView, layoutParams)
            // The engine becomes usable only after TtsInitListener is called back.
            tts = TextToSpeech(context, TtsInitListener(this))
        } catch (exception: Exception) {
            Log.e("Exception", exception.localizedMessage.toString())
        }
    }
}
