/*
 * Inflates the setup layout and places the settings fragment in its container on a fresh start. It
 * wires two buttons, each of which starts a settings request, and keeps no state of its own.
 */
package com.beldevik.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.translator.AccessibilitySettingsAction;

import callbacks.SettingsListener;

import com.beldevik.R;
import com.beldevik.ui.fragments.TransSettings;

/**
 * Setup screen: grants the overlay permission, enables the accessibility service and hosts the
 * language settings.
 */
public final class WizardActivity extends AppCompatActivity implements SettingsListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.settingsContainer, new TransSettings()).commit();
        }
        // The package: URI scopes the system screen for drawing over other apps to this app.
        findViewById(R.id.btnGrantOverlay).setOnClickListener(v -> startActivity(new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()))));
        findViewById(R.id.btnEnableService).setOnClickListener(v -> new AccessibilitySettingsAction(this, 1).invoke());
    }
}
