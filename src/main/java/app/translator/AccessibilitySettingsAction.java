/*
 * Opens the system accessibility settings screen from a wizard activity, packaged as a no-argument
 * Kotlin function object. invoke delegates to openSettings, which uses mode to decide whether
 * anything is done beyond launching the settings screen.
 */
package app.translator;

import android.content.Context;
import android.content.Intent;

import com.beldevik.ui.activities.WizardActivity;
import com.beldevik.ui.foreground.HintService;

import kotlin.jvm.functions.Function0;

public final class AccessibilitySettingsAction extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * With 0, openSettings only opens the settings screen. With any other value, it also starts
     * HintService.
     */
    public final int mode;
    public final WizardActivity activity;

    public AccessibilitySettingsAction(WizardActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    public final void openSettings() {
        Context activity = this.activity;
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                activity.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                activity.startActivity(intent);
                // The service is started with the same activity as its context, after the settings
                // intent has been sent.
                activity.startService(new Intent(activity, HintService.class));
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches call openSettings and return Unit, so mode only matters inside
        // openSettings.
        switch (this.mode) {
            case 0:
                openSettings();
                return unit;
            default:
                openSettings();
                return unit;
        }
    }
}
