/*
 * Opens a policy dialog from the splash screen when a view is clicked: link 0 shows the privacy
 * policy and any other value shows the terms.
 */
package app.translator;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.PolicyDialog;
import app.ui.dialog.PolicyType;

import com.beldevik.ui.activities.SplashScreen;

public final class PolicyLinkListener implements View.OnClickListener {
    public final int link;
    public final SplashScreen splashScreen;

    public PolicyLinkListener(SplashScreen splashScreen, int link) {
        this.link = link;
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.splashScreen;
        switch (this.link) {
            case 0: {
                PolicyType type = PolicyType.PRIVACY;
                // The dialog is shown through the splash screen's support fragment manager, so it
                // lives as a fragment of that activity.
                new PolicyDialog(type).show(activity.getSupportFragmentManager(), "");
                return;
            }
            default: {
                PolicyType type = PolicyType.TERMS;
                new PolicyDialog(type).show(activity.getSupportFragmentManager(), "");
                return;
            }
        }
    }
}
