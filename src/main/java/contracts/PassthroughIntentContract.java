/*
 * An activity-result contract that launches the caller's Intent as given and returns the result
 * code and data wrapped in an ActivityResult.
 */
package contracts;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class PassthroughIntentContract extends ActivityResultContract {
    @Override // ActivityResultContract.createIntent
    public final Intent createIntent(Context context, Object input) {
        Intent intent = (Intent) input;
        // The context is only null-checked; the input must already be an Intent or the cast above
        // throws.
        Intrinsics.checkNotNullParameter(context, "context");
        return intent;
    }

    @Override // ActivityResultContract.parseResult
    public final Object parseResult(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
