/*
 * Runs the translation accessibility service through the select, translate, waitFor, tts, windows
 * and view helpers and the service field inherited from OverlayTestBase. A selection is shown at
 * once with the on-device text and a loading indicator; once the web result arrives the indicator
 * hides, the text is spoken and the pair is saved to history. Blank selections, failed requests,
 * connection state and error toasts are each checked separately.
 */
package com.beldevik.ui.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.data.TranslationDao;
import app.data.TranslationEntity;
import app.overlay.OverlayTestBase;
import app.overlay.OverlayWindow;

import com.beldevik.R;
import com.beldevik.room.entities.AppDatabase;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TranslationServiceTest extends OverlayTestBase {

    private TranslationDao history() {
        // History is read from the same database the service writes, obtained through the provider
        // with the service as context.
        return AppDatabase.databaseProvider.get(service).translationDao();
    }

    @Test
    public void selectedTextIsShownTranslatedThenFetchedFromTheWebSpokenAndSaved() throws Exception {
        OverlayWindow overlay = select("I say good morning", 6, 18);
        assertEquals("good morning", service.getCurrentMessage());
        assertEquals(List.of(overlay.getOverlayView()), windows());
        assertEquals(View.VISIBLE, view(overlay, R.id.loadingIndicator).getVisibility());

        // Spoken text appears only after the web fetch completes, so the test waits on it before
        // checking the final state.
        waitFor(() -> tts(overlay).getLastSpokenText() != null);
        assertEquals("bon matin", overlay.getCurrentText());
        assertEquals(View.GONE, view(overlay, R.id.loadingIndicator).getVisibility());
        assertEquals("bon matin", tts(overlay).getLastSpokenText());
        TranslationEntity saved = history().findLatest();
        assertEquals("good morning", saved.sourceWord);
        assertEquals("bon matin", saved.targetWord);
        assertEquals("fr", saved.language);
    }

    @Test
    public void anEmptyOrBlankSelectionStartsNothing() {
        select("good morning", 4, 4);
        // Offsets 4 to 4 are empty, and offsets 5 to 7 of "good   morning" cover only two of the
        // spaces, so both selections are ignored.
        select("good   morning", 5, 7);
        assertNull(service.getCurrentMessage());
        assertNull(service.getOverlayWindow());
        assertTrue(windows().isEmpty());
    }

    @Test
    public void aFailedWebRequestStillShowsTheOnDeviceTranslationAndSavesNothing() throws Exception {
        // A URL without a scheme makes the web request fail, leaving the on-device text shown, an
        // empty spoken text and no saved row.
        System.setProperty("translate.url", "no-scheme");
        OverlayWindow overlay = translate("good morning");
        assertEquals("bon matin", overlay.getCurrentText());
        assertEquals("", tts(overlay).getLastSpokenText());
        assertNull(history().findLatest());
    }

    @Test
    public void theServiceReportsItsConnectionAndShowsErrorsAsToasts() {
        // onServiceConnected is not public, so it is invoked reflectively.
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        assertTrue(TranslationService.isActive);
        service.onUnbind(new Intent());
        assertFalse(TranslationService.isActive);

        // The toast shows the exception's message as it is.
        service.errorToast(new IOException("offline"), service);
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
    }
}
