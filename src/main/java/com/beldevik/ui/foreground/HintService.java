package com.beldevik.ui.foreground;

import android.content.Intent;

import androidx.lifecycle.LifecycleService;

import com.beldevik.ui.activities.ServiceHintActivity;

public final class HintService extends LifecycleService {
    @Override // androidx.lifecycle.LifecycleService
    public final int onStartCommand(Intent intent, int i, int i2) {
        super.onStartCommand(intent, i, i2);
        int i3 = ServiceHintActivity.$stable;
        Intent intent2 = new Intent(this, ServiceHintActivity.class);
        // A service context has no task of its own, so the activity must be started with
        // FLAG_ACTIVITY_NEW_TASK (268435456).
        intent2.setFlags(268435456);
        startActivity(intent2);
        // START_NOT_STICKY: the service is not recreated after the system kills it.
        return 2;
    }
}
