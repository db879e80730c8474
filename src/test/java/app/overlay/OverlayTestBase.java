/*
 * Gives overlay tests a newly created TranslationService whose translation URL property points at
 * a TranslateServer on 127.0.0.1. It also gives helpers to feed it text selections, to wait on
 * asynchronous work, and to reach the overlay's speech engine, its views and the views the window
 * manager holds. Before each test the app's singletons are cleared and the server is started, both
 * before the service is built. The server is stopped after each test.
 */
package app.overlay;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import app.translation.Singletons;

import com.beldevik.ui.foreground.TranslationService;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import webtranslate.TranslateServer;

/**
 * The service as the system starts it, with the web translation stand-in on 127.0.0.1.
 */
public abstract class OverlayTestBase {
    protected TranslationService service;

    @Before
    public void startService() throws Exception {
        // Resetting first makes the service built below create new singletons instead of reusing
        // those of an earlier test.
        Singletons.reset();
        System.setProperty("translate.url", TranslateServer.start());
        service = Robolectric.buildService(TranslationService.class).create().get();
    }

    @After
    public void stopServer() {
        TranslateServer.stop();
    }

    /** Feeds the selection of text[from, to) to the service, as the system does. */
    protected OverlayWindow select(String text, int from, int to) {
        // The event carries the whole text plus the selection bounds, with the end exclusive:
        // "dog" with 0 and 3 selects all three letters.
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED);
        event.getText().add(text);
        event.setFromIndex(from);
        event.setToIndex(to);
        service.onAccessibilityEvent(event);
        // Returns whatever overlay the service holds after it has handled the event.
        return service.getOverlayWindow();
    }

    /** Selects all of text and waits until the web translation has been spoken. */
    protected OverlayWindow translate(String text) throws InterruptedException {
        OverlayWindow overlay = select(text, 0, text.length());
        // Polls until the overlay's speech engine reports spoken text.
        waitFor(() -> tts(overlay).getLastSpokenText() != null);
        return overlay;
    }

    /**
     * Runs pending main-looper tasks and checks the condition up to 1000 times, 10 ms apart, so
     * about 10 seconds in all; if the condition never holds it returns without failing, and the
     * caller's own assertions must catch that.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // Idling the main looper lets tasks posted from other threads run before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    protected static ShadowTextToSpeech tts(OverlayWindow overlay) {
        return shadowOf(overlay.getTts());
    }

    protected static <T extends View> T view(OverlayWindow overlay, int id) {
        return overlay.getOverlayView().findViewById(id);
    }

    protected List<View> windows() {
        // The shadow window manager lists the views that are currently added, so an empty list
        // means the overlay was removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }
}
