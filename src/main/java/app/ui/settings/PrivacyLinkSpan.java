/*
 * Clickable text span that opens the privacy policy page through the owning settings screen when
 * tapped.
 */
package app.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.beldevik.ui.fragments.TransSettings;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final TransSettings settings;

    public PrivacyLinkSpan(TransSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View widget) {
        // The system picks an app able to view the https address; if none exists, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://translator-app.example/privacy"));
        settings.startActivity(intent);
    }
}
