/*
 * Each start command opens ServiceHintActivity and returns START_NOT_STICKY, so the system does
 * not recreate the service after killing it.
 */
package com.beldevik.ui.foreground;

import android.content.Intent;

import androidx.lifecycle.LifecycleService;

import com.beldevik.ui.activities.ServiceHintActivity;

public final class HintService extends LifecycleService {
    @Override // androidx.lifecycle.LifecycleService
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Intent hintIntent = new Intent(this, ServiceHintActivity.class);
        // Required when an activity is started from a service context.
        hintIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(hintIntent);
        return START_NOT_STICKY;
    }
}
