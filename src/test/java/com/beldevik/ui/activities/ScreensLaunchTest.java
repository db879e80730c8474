/*
 * Drives the splash, wizard and hint screens under Robolectric and checks where each launch leads
 * and what it stores. Each test starts from reset Singletons, a false TranslationService.isActive
 * and a null MobileAds.initializedWith, so static state left by an earlier test cannot steer a
 * later one. The launch helper builds the splash through its full lifecycle and then drains the
 * main looper, so posted work has run before preferences and started intents are read. Started
 * activities come back from the application shadow oldest first, one per nextStarted call.
 */
package com.beldevik.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.translation.Singletons;
import app.translator.AdsInitListener;

import com.beldevik.R;
import com.beldevik.ui.foreground.HintService;
import com.beldevik.ui.foreground.TranslationService;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ScreensLaunchTest {
    private Application app;

    @Before
    public void setUp() {
        // These holders are static and outlive a single test; without the reset, the true isActive
        // set in theMainScreenOpens... would send every later launch to MainActivity.
        Singletons.reset();
        TranslationService.isActive = false;
        MobileAds.initializedWith = null;
        // Launch writes its language keys into this file, which is why the assertions read through
        // prefs(); mode 0 is Context.MODE_PRIVATE.
        app = RuntimeEnvironment.getApplication();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("SHARED_PRIVATE", 0);
    }

    private SplashScreen launch() {
        // setup() runs create, start, post-create, resume and makes the window visible, so the
        // splash is fully shown before the looper is drained.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // idle() runs only tasks already due and does not move the clock, so the delayed finish
        // stays pending until idleFor advances time.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private Intent nextStarted() {
        // Returns the oldest started intent not yet read and removes it, or null when nothing was
        // started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "fr")
    public void firstLaunchStoresTheLocaleLanguageOnceOpensTheWizardAndFinishesAfterThreeSeconds() {
        SplashScreen splash = launch();
        assertTrue(MobileAds.initializedWith instanceof AdsInitListener);
        // The fr qualifier gives the device locale the language fr, and a first launch copies it
        // into the target-language key.
        assertEquals("fr", prefs().getString("DETAULT_TRANS_LANGAUGE", null));
        assertTrue(prefs().getBoolean("DEFAULT_LANGUAGE_SET", false));
        assertEquals(WizardActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 2900 ms later the splash is still open and 100 ms more finishes it, which pins the delay
        // to more than 2900 and at most 3000 ms after the launch idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());

        // With DEFAULT_LANGUAGE_SET already true from the first launch, a second launch must leave
        // this manually stored de in place.
        prefs().edit().putString("DETAULT_TRANS_LANGAUGE", "de").commit();
        launch();
        assertEquals("de", prefs().getString("DETAULT_TRANS_LANGAUGE", null));
    }

    @Test
    @Config(qualifiers = "b+haw")
    public void theLastCatalogCodeThatPrefixesTheLanguageWins() {
        // b+haw sets a locale whose language is haw; per the test name, catalog codes that prefix
        // the language are tried in order and a later match replaces an earlier one, so the stored
        // value must be haw itself.
        launch();
        assertEquals("haw", prefs().getString("DETAULT_TRANS_LANGAUGE", null));
    }

    @Test
    @Config(qualifiers = "br")
    public void aLanguageOutsideTheCatalogStoresNothingButIsNotRetried() {
        launch();
        // br matches no catalog code, so no language is stored, yet the flag is still set and
        // later launches skip the lookup.
        assertNull(prefs().getString("DETAULT_TRANS_LANGAUGE", null));
        assertTrue(prefs().getBoolean("DEFAULT_LANGUAGE_SET", false));
    }

    @Test
    public void theMainScreenOpensOnlyWithOverlayPermissionAndActiveService() {
        // Overlay permission alone is not enough: with the service inactive the launch still goes
        // to the wizard, and only after isActive is set does it open MainActivity.
        ShadowSettings.setCanDrawOverlays(true);
        launch();
        assertEquals(WizardActivity.class.getName(), nextStarted().getComponent().getClassName());
        TranslationService.isActive = true;
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSplashThatIsNotTheTaskRootFinishesAtOnce() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class);
        // The task-root flag must be set on the shadow before create(), because the check happens
        // during onCreate.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashScreen splash = controller.create().get();
        assertTrue(splash.isFinishing());
        // A null binding shows the splash finished before inflating its layout, starting no
        // activity and writing no preference.
        assertNull(splash.binding);
        assertNull(nextStarted());
        assertFalse(prefs().getBoolean("DEFAULT_LANGUAGE_SET", false));
    }

    @Test
    public void theTwoSplashLinksOpenExpandedFixedSheetsWithTheirOwnText() {
        SplashScreen splash = launch();
        // Each row holds a link view id, the expected title string and the expected body string.
        int[][] links = {{R.id.tvPrivacyPolicy, R.string.privacy_policy_title, R.string.privacy_policy_text},
                {R.id.tvHint, R.string.terms_title, R.string.terms_text}};
        for (int[] link : links) {
            TextView view = splash.findViewById(link[0]);
            assertTrue((view.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The sheet is added with an empty tag, so that is the key for looking it up.
            DialogFragment sheet = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("");
            View bottomSheet = sheet.requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
            // The sheet must open fully expanded with dragging turned off, so the user cannot drag
            // it to another height.
            assertFalse(behavior.isDraggable());
            assertEquals(app.getString(link[1]), ((TextView) sheet.requireView().findViewById(R.id.policyTitle)).getText().toString());
            assertEquals(app.getString(link[2]), ((TextView) sheet.requireView().findViewById(R.id.policyText)).getText().toString());
            sheet.requireView().findViewById(R.id.policyClose).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Closing and idling removes the fragment, so the next iteration's lookup by the same
            // empty tag finds the new sheet rather than this one.
            assertNull(splash.getSupportFragmentManager().findFragmentByTag(""));
        }
    }

    @Test
    public void wizardButtonsOpenOverlayAndAccessibilitySettingsAndTheHintShowsOverThem() {
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class).setup().get();
        wizard.findViewById(R.id.btnGrantOverlay).performClick();
        Intent overlay = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The overlay-permission settings screen is opened for this app's own package through a
        // package: URI.
        assertEquals("package:com.beldevik", overlay.getDataString());

        wizard.findViewById(R.id.btnEnableService).performClick();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", nextStarted().getAction());
        // Besides opening accessibility settings, the same button starts HintService.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(HintService.class.getName(), service.getComponent().getClassName());

        // startCommand with flags 0 and start id 1 makes the service start the hint activity;
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
        Robolectric.buildService(HintService.class, service).create().startCommand(0, 1);
        Intent hint = nextStarted();
        assertEquals(ServiceHintActivity.class.getName(), hint.getComponent().getClassName());
        assertTrue((hint.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ServiceHintActivity hintActivity = Robolectric.buildActivity(ServiceHintActivity.class, hint).setup().get();
        // The hint window spans the full width but only the height of its content, so it shows
        // over part of the settings screen.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, hintActivity.getWindow().getAttributes().width);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, hintActivity.getWindow().getAttributes().height);
        // The toggle in the hint is only an illustration, so taps on it do nothing.
        assertFalse(hintActivity.findViewById(R.id.service_toggle).isClickable());
        hintActivity.findViewById(R.id.okButton).performClick();
        assertTrue(hintActivity.isFinishing());
    }
}
