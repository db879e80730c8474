/*
 * Tests the translation settings fragment hosted in WizardActivity: the language spinners and
 * their stored choices, swapping, the accessibility bottom sheet, the text-to-speech, privacy and
 * history entries, and clearing history. open() builds the wizard, drains the main looper so the
 * fragment is attached, and then fetches the TransSettings instance from the settings container.
 * Every test calls open() first, because the spinner, click and settings helpers all rely on the
 * wizard and settings fields it sets. Singletons are reset before each test so cached objects from
 * one test are not reused in the next.
 */
package com.beldevik.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.data.TranslationDao;
import app.data.TranslationEntity;
import app.translation.Singletons;
import app.ui.settings.LanguageSelectListener;
import app.ui.settings.SettingsClickListener;

import com.beldevik.R;
import com.beldevik.room.entities.AppDatabase;
import com.beldevik.ui.activities.MainActivity;
import com.beldevik.ui.activities.WizardActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensSettingsTest {
    private Application app;
    private WizardActivity wizard;
    private TransSettings settings;

    @Before
    public void setUp() {
        Singletons.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private void open() {
        wizard = Robolectric.buildActivity(WizardActivity.class).setup().get();
        idle();
        // The lookup comes after idle() so any fragment transaction the wizard posted has already
        // been committed.
        settings = (TransSettings) wizard.getSupportFragmentManager().findFragmentById(R.id.settingsContainer);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("SHARED_PRIVATE", 0);
    }

    private Spinner spinner(int id) {
        return wizard.findViewById(id);
    }

    private void click(int id) {
        wizard.findViewById(id).performClick();
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void spinnersListTheCatalogSelectTheSavedLanguagesStoreChoicesAndSwap() {
        // Stored before open() so the fragment reads it while filling the spinners.
        prefs().edit().putString("DETAULT_SOURCE_LANGAUGE", "de").commit();
        open();
        Spinner source = spinner(R.id.spinner_from_language);
        Spinner target = spinner(R.id.spinner_destination_language);
        // Both spinners list the same 104-entry catalog, with Afrikaans first.
        assertEquals(104, source.getAdapter().getCount());
        assertEquals(104, target.getAdapter().getCount());
        assertEquals("Afrikaans", target.getAdapter().getItem(0).toString());
        // The selected view shows the entry's display name, German for the stored code de.
        assertEquals("German", ((TextView) source.getSelectedView()).getText().toString());
        // No target language was stored, so the target spinner falls back to French.
        assertEquals("French", target.getSelectedItem().toString());

        // The position is found by entry identity in getLanguages(); idle() lets the spinner
        // deliver its posted selection callback before the preference is read.
        target.setSelection(settings.getLanguages().indexOf(find("es")));
        idle();
        assertEquals("es", prefs().getString("DETAULT_TRANS_LANGAUGE", null));
        source.setSelection(settings.getLanguages().indexOf(find("it")));
        idle();
        assertEquals("it", prefs().getString("DETAULT_SOURCE_LANGAUGE", null));

        // The swap exchanges both spinner selections and both stored codes: source es, target it.
        click(R.id.imgv_swap_language);
        assertEquals("Spanish", source.getSelectedItem().toString());
        assertEquals("Italian", target.getSelectedItem().toString());
        assertEquals("es", prefs().getString("DETAULT_SOURCE_LANGAUGE", null));
        assertEquals("it", prefs().getString("DETAULT_TRANS_LANGAUGE", null));
    }

    /**
     * Linear search by code; an absent code fails the test with an AssertionError naming it.
     */
    private Object find(String code) {
        for (Object entry : settings.getLanguages()) {
            if (((app.model.LanguageEntry) entry).code.equals(code)) {
                return entry;
            }
        }
        throw new AssertionError(code);
    }

    @Test
    public void nothingSavedSelectsEnglishToFrenchAndABadPositionStoresNothing() {
        open();
        assertEquals("English", spinner(R.id.spinner_from_language).getSelectedItem().toString());
        assertEquals("French", spinner(R.id.spinner_destination_language).getSelectedItem().toString());
        // Preferences are cleared after open() so that any write made by the listeners below would
        // show up.
        prefs().edit().clear().commit();
        // For a 104-entry list the valid positions are 0 to 103, so 104 (one past the end) and -1
        // must both be ignored and leave the preferences empty.
        new LanguageSelectListener(settings, 0).onItemSelected(null, null, 104, 0);
        new LanguageSelectListener(settings, 1).onItemSelected(null, null, -1, 0);
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void theAccessibilitySheetShowsItsTextsAndColoursAndItsButtonsActAsLabelled() {
        open();
        // The whole sheet check runs twice, reopening the sheet each time, once for each button.
        for (int button : new int[]{R.id.button_positive, R.id.button_negative}) {
            click(R.id.btn_translation_history_sec);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog);
            assertTrue(sheet.isShowing());
            assertEquals(wizard.getString(R.string.dialog_service_title), text(sheet, R.id.textView_title));
            assertEquals(wizard.getString(R.string.dialog_service_message), text(sheet, R.id.textView_message));
            MaterialButton positive = sheet.findViewById(R.id.button_positive);
            MaterialButton negative = sheet.findViewById(R.id.button_negative);
            assertEquals(wizard.getString(R.string.dialog_service_positive), positive.getText().toString());
            assertEquals(wizard.getString(R.string.dialog_service_negative), negative.getText().toString());
            assertNotNull(positive.getIcon());
            assertNotNull(negative.getIcon());
            assertEquals(ContextCompat.getColor(wizard, R.color.material_dialog_positive_button_text_color), positive.getCurrentTextColor());
            assertEquals(ContextCompat.getColor(wizard, R.color.material_dialog_negative_button_text_color), negative.getCurrentTextColor());
            assertEquals(ContextCompat.getColor(wizard, R.color.material_dialog_positive_button_color), positive.getBackgroundTintList().getDefaultColor());
            assertEquals(ContextCompat.getColor(wizard, R.color.material_dialog_title_text_color), ((TextView) sheet.findViewById(R.id.textView_title)).getCurrentTextColor());
            // The animation view is hidden in this sheet.
            assertEquals(View.GONE, sheet.findViewById(R.id.animation_view).getVisibility());

            sheet.findViewById(button).performClick();
            idle();
            assertFalse(sheet.isShowing());
            Intent started = nextStarted();
            // Positive opens accessibility settings; negative only dismisses the sheet and starts
            // nothing.
            if (button == R.id.button_positive) {
                assertEquals("android.settings.ACCESSIBILITY_SETTINGS", started.getAction());
            } else {
                assertNull(started);
            }
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aDetachedSettingsScreenShowsNoSheet() {
        open();
        // commitNow removes the fragment synchronously, after which its listener field is null.
        wizard.getSupportFragmentManager().beginTransaction().remove(settings).commitNow();
        assertNull(settings.listener);
        // A click listener bound to the detached fragment must show no dialog.
        new SettingsClickListener(settings, 1).onClick(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theTextToSpeechPrivacyAndHistoryEntriesOpenTheirScreens() {
        open();
        click(R.id.tv_switch_to_google_tts);
        Intent tts = nextStarted();
        assertEquals("com.android.settings.TTS_SETTINGS", tts.getAction());
        // The settings screen is opened with an explicit engine extra and FLAG_ACTIVITY_NEW_TASK.
        assertEquals("com.samsung.SMT", tts.getStringExtra("engine"));
        assertTrue((tts.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        TextView link = wizard.findViewById(R.id.tvPrivacyLink);
        // Two pixels inside the top-left padding puts the touch on the start of the link text; the
        // link fires only on a DOWN followed by an UP at the same point.
        float x = link.getTotalPaddingLeft() + 2;
        float y = link.getTotalPaddingTop() + 2;
        long now = SystemClock.uptimeMillis();
        link.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The tap opens the privacy page with a plain VIEW intent.
        assertEquals("https://translator-app.example/privacy", web.getDataString());

        click(R.id.btn_translation_history);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void removeAllEmptiesTheHistoryAndSaysSo() throws InterruptedException {
        open();
        TranslationDao dao = AppDatabase.databaseProvider.get(app).translationDao();
        // One row is inserted first, so an empty table afterwards shows that the removal happened.
        dao.insert(new TranslationEntity(0, 1, "cat", "chat", "fr"));
        assertNotNull(dao.findLatest());
        click(R.id.tv_remove_all);
        // Removal finishes asynchronously, so the loop sleeps and drains the looper up to 500
        // times, about 5 s, stopping as soon as a toast appears.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("All Translation History entries have been removed.", ShadowToast.getTextOfLatestToast());
        assertNull(dao.findLatest());
    }
}
