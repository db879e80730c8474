package androidx.activity;

import android.app.Activity;

/**
 * Task posted by the splash screen. Kind 15 finishes the activity.
 */
public final class FinishActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public FinishActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 15) {
            ((Activity) target).finish();
        }
    }
}
