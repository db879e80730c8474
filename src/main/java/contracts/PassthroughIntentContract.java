package contracts;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

/**
 * The launch intent is the caller's own Intent. The result holds the returned intent with its
 * result code.
 */
public final class PassthroughIntentContract extends ActivityResultContract {
    @Override // k2.M_2
    public final Intent createIntent(Context context, Object obj) {
        Intent input = (Intent) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        return input;
    }

    @Override // k2.M_2
    public final Object parseResult(int i, Intent intent) {
        return new androidx.activity.result.ActivityResult(i, intent);
    }
}
