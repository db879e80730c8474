/*
 * Drives the overlay end to end through TranslationService: translating a phrase, tapping its
 * close, copy, speak, replace, collapse and style controls, dragging it, and changing the target
 * language setting. Most tests start from translate("good morning"), which these tests expect to
 * come back as "bon matin". They then idle the main looper or poll with waitFor for asynchronous
 * results. Style replies are counted against a daily limit of 20, held in the service's request
 * count and last request day.
 */
package app.overlay;

import static android.view.accessibility.AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_SET_TEXT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.beldevik.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OverlayWindowTest extends OverlayTestBase {
    /**
     * The exact text shown in the first badge once the request count has reached 20 for the day.
     */
    private static final String LIMIT = "Daily Free 20 AI request limit reached. Upgrade to continue.";

    private static String text(OverlayWindow overlay, int id) {
        return ((TextView) view(overlay, id)).getText().toString();
    }

    private String clip() {
        return service.getClipboardManager().getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Puts a window with a plain node and then an editable field in front; returns the actions each receives. */
    private List<List<Pair<Integer, Bundle>>> focusWindow() {
        // The root gets two children: index 0 is not editable and index 1 is. Each child's
        // listener records every action performed on it, so a test can see which node the service
        // acted on.
        AccessibilityNodeInfo root = new AccessibilityNodeInfo();
        List<List<Pair<Integer, Bundle>>> actions = List.of(new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < 2; i++) {
            AccessibilityNodeInfo node = new AccessibilityNodeInfo();
            node.setEditable(i == 1);
            List<Pair<Integer, Bundle>> performed = actions.get(i);
            shadowOf(node).setOnPerformActionListener((action, arguments) -> performed.add(Pair.create(action, arguments)));
            shadowOf(root).addChild(node);
        }
        // The root is sealed before it is set as the active window's root, as nodes passed in by
        // the system are.
        root.setSealed(true);
        shadowOf(service).setRootInActiveWindow(root);
        return actions;
    }

    /**
     * Without this, replace does nothing, as replaceNeedsAccessibilityOnAndAnEditableField shows.
     */
    private void enableAccessibility() {
        shadowOf((AccessibilityManager) service.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
    }

    @Test
    public void closeRemovesTheOverlayAndShutsSpeechDownAndTheNextSelectionOpensANewOne() throws Exception {
        OverlayWindow overlay = translate("good morning");
        // Closing is expected to remove the view from the window manager and shut down the speech
        // engine; the idle lets any posted removal run first.
        view(overlay, R.id.closeTextContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windows().isEmpty());
        assertTrue(tts(overlay).isShutdown());

        // A selection after close builds a new overlay rather than reusing the closed one, and
        // that overlay is the only window added.
        OverlayWindow next = select("dog", 0, 3);
        assertNotSame(overlay, next);
        assertEquals(List.of(next.getOverlayView()), windows());
    }

    @Test
    public void tappedTextIsCopiedButBlankTextIsNot() throws Exception {
        OverlayWindow overlay = translate("good morning");
        // Tapping the current text copies "bon matin", with the app's name as the clip label.
        view(overlay, R.id.currentText).performClick();
        assertEquals("bon matin", clip());
        assertEquals(service.getString(R.string.app_name), service.getClipboardManager().getPrimaryClip().getDescription().getLabel());
        // badgeFormal has no text yet, so tapping it leaves the clip unchanged.
        view(overlay, R.id.badgeFormal).performClick();
        assertEquals("bon matin", clip());
    }

    @Test
    public void speakSaysTheCurrentTextAndSpeechErrorsShowTheTtsErrorLabel() throws Exception {
        OverlayWindow overlay = translate("good morning");
        view(overlay, R.id.speakTextContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two entries are expected: the speech after the translation arrived and the one from the
        // tap.
        assertEquals(List.of("bon matin", "bon matin"), tts(overlay).getSpokenTextList());
        assertEquals(0, ShadowToast.shownToastCount());

        String error = service.getString(R.string.label_tts_error);
        // An utterance error is expected to show a toast with the TTS error label.
        tts(overlay).getUtteranceProgressListener().onError("utteranceId");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // After the engine is shut down, a speak tap is expected to show the same label, bringing
        // the toast count to 2.
        overlay.getTts().shutdown();
        view(overlay, R.id.speakTextContainer).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replaceClicksTheEditableFieldSetsTheTextAndClosesTwoSecondsLater() throws Exception {
        OverlayWindow overlay = translate("good morning");
        enableAccessibility();
        List<List<Pair<Integer, Bundle>>> nodes = focusWindow();
        // With accessibility on, the replace tap acts only on the editable child: first a click,
        // then SET_TEXT with the translation as its text argument.
        view(overlay, R.id.translateTextContainer).performClick();

        List<Pair<Integer, Bundle>> actions = nodes.get(1);
        assertEquals(ACTION_CLICK, (int) actions.get(0).first);
        assertEquals(ACTION_SET_TEXT, (int) actions.get(1).first);
        assertEquals("bon matin", actions.get(1).second.getCharSequence(ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        assertTrue(nodes.get(0).isEmpty());
        // 1990 ms after the tap the overlay is still open; 10 ms more reaches 2000 ms, and the
        // overlay is gone along with its window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertSame(overlay, service.getOverlayWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNull(service.getOverlayWindow());
        assertTrue(windows().isEmpty());
    }

    @Test
    public void replaceNeedsAccessibilityOnAndAnEditableField() throws Exception {
        OverlayWindow overlay = translate("good morning");
        // Accessibility is still off here, so the editable field receives nothing.
        List<List<Pair<Integer, Bundle>>> nodes = focusWindow();
        view(overlay, R.id.translateTextContainer).performClick();
        assertTrue(nodes.get(1).isEmpty());

        enableAccessibility();
        // With accessibility on but a root that is not editable and has no children, replace finds
        // no field, and the overlay stays open even after 3 seconds.
        AccessibilityNodeInfo plain = new AccessibilityNodeInfo();
        plain.setSealed(true);
        shadowOf(service).setRootInActiveWindow(plain);
        view(overlay, R.id.translateTextContainer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(overlay, service.getOverlayWindow());
        assertEquals(List.of(overlay.getOverlayView()), windows());
    }

    @Test
    public void collapseTurnsTheOverlayIntoA35dpTabAndASecondTapRestoresIt() throws Exception {
        OverlayWindow overlay = translate("good morning");
        // A style reply is loaded first so that filled badges are among the views that collapse
        // hides and the second tap restores.
        view(overlay, R.id.languageFriendly).performClick();
        waitFor(() -> !text(overlay, R.id.badgeFriendly).isEmpty());
        View collapse = view(overlay, R.id.collapseTextContainer);
        int[] hidden = {R.id.stylesContainer, R.id.translateTextContainer, R.id.speakTextContainer, R.id.closeTextContainer,
            R.id.badgeFriendly, R.id.badgeFormal, R.id.badgeCelebrate};
        collapse.performClick();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getOverlayView().getLayoutParams();
        // 35 dp converted to pixels with rounding: at density 1.0 that is (int) (35 + 0.5) = 35
        // px, and at 1.5 it is (int) (52.5 + 0.5) = 53 px.
        assertEquals((int) (35 * service.getResources().getDisplayMetrics().density + 0.5f), params.width);
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, params.gravity);
        for (int id : hidden) {
            assertEquals(View.GONE, view(overlay, id).getVisibility());
        }
        // The collapse control itself stays visible, so the second tap can reach it.
        assertEquals(View.VISIBLE, collapse.getVisibility());

        collapse.performClick();
        params = (WindowManager.LayoutParams) overlay.getOverlayView().getLayoutParams();
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(Gravity.CENTER, params.gravity);
        for (int id : hidden) {
            assertEquals(View.VISIBLE, view(overlay, id).getVisibility());
        }
    }

    @Test
    public void draggingMovesTheOverlay() throws Exception {
        OverlayWindow overlay = translate("good morning");
        View root = overlay.getOverlayView();
        int x = overlay.getLayoutParams().x;
        int y = overlay.getLayoutParams().y;
        // The finger goes down at (2, 2) and moves to (32, -18), a change of +30 and -20, which
        // the window position is expected to follow exactly.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 32, -18, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        assertEquals(x + 30, params.x);
        assertEquals(y - 20, params.y);
    }

    @Test
    public void aStyleChipIsHighlightedSavedAndFillsTheBadgesWithReplies() throws Exception {
        OverlayWindow overlay = translate("good morning");
        view(overlay, R.id.languageFriendly).performClick();
        // Picking a style shows the reply badges at once, before any reply has arrived.
        assertEquals(View.VISIBLE, view(overlay, R.id.badgeCelebrate).getVisibility());
        waitFor(() -> !text(overlay, R.id.badgeFriendly).isEmpty());
        String friendly = text(overlay, R.id.badgeFriendly);
        view(overlay, R.id.languageFunny).performClick();
        // Waits until the funny reply has replaced the friendly one in the first badge.
        waitFor(() -> !text(overlay, R.id.badgeFriendly).equals(friendly));

        // Only the selected chip has a background, and the choice is stored as "funny" under
        // selectedStyle in IndicatorWindowPrefs.
        assertNull(view(overlay, R.id.languageFriendly).getBackground());
        assertNotNull(view(overlay, R.id.languageFunny).getBackground());
        assertEquals("funny", service.getSharedPreferences("IndicatorWindowPrefs", Context.MODE_PRIVATE).getString("selectedStyle", null));
        // Each badge reply is expected to contain the message, and the two style taps count as two
        // requests.
        assertTrue(text(overlay, R.id.badgeFriendly).contains("good morning"));
        assertTrue(text(overlay, R.id.badgeFormal).contains("morning"));
        assertTrue(text(overlay, R.id.badgeCelebrate).contains("good morning"));
        assertEquals(2, service.getRequestCount());
        view(overlay, R.id.badgeFormal).performClick();
        assertEquals(text(overlay, R.id.badgeFormal), clip());
    }

    @Test
    public void repliesNeedAMessageOf1To99CharactersAndStopAtTheDailyLimit() throws Exception {
        OverlayWindow overlay = translate("good morning");
        View formal = view(overlay, R.id.languageFormal);
        // An empty message and a 100-character one are both refused without counting a request; 99
        // characters is accepted and counts one.
        service.setCurrentMessage("");
        formal.performClick();
        service.setCurrentMessage("x".repeat(100));
        formal.performClick();
        assertEquals(0, service.getRequestCount());
        service.setCurrentMessage("x".repeat(99));
        formal.performClick();
        assertEquals(1, service.getRequestCount());
        waitFor(() -> !text(overlay, R.id.badgeFriendly).isEmpty());

        // Setting the count to 20 reaches the daily limit: the tap shows LIMIT and leaves the
        // count at 20.
        service.setRequestCount(20);
        formal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LIMIT, text(overlay, R.id.badgeFriendly));
        assertEquals(20, service.getRequestCount());
        // Moving the last request day back by one makes the next tap start a new day, so the count
        // restarts at 1 and a reply replaces LIMIT.
        service.setLastRequestDay(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1);
        formal.performClick();
        assertEquals(1, service.getRequestCount());
        waitFor(() -> !text(overlay, R.id.badgeFriendly).equals(LIMIT));
        assertTrue(text(overlay, R.id.badgeFriendly).contains("x".repeat(99)));
    }

    @Test
    public void theTargetLanguageSettingReachesTheOverlayAndItsSpeech() throws Exception {
        OverlayWindow overlay = translate("good morning");
        // A successful init applies the target language, which is "fr" at this point.
        tts(overlay).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("fr"), tts(overlay).getCurrentLanguage());
        // commit writes the value before returning, so the overlay and its speech engine are
        // expected to reflect "de" right away, without reopening the overlay.
        service.getPreferenceManager().prefs.edit().putString("DETAULT_TRANS_LANGAUGE", "de").commit();
        assertEquals("de", overlay.getTargetLanguage());
        assertEquals(new Locale("de"), tts(overlay).getCurrentLanguage());
    }
}
