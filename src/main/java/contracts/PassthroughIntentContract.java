package contracts;

import android.content.Intent;

import androidx.activity.i_2;

import k2.M_2;

import m2.Intrinsics;

/**
 * The launch intent is the caller's own Intent. The result holds the returned intent with its
 * result code.
 */
public final class PassthroughIntentContract extends M_2 {
    @Override // k2.M_2
    public final Intent a(i_2 context, Object obj) {
        Intent input = (Intent) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        return input;
    }

    @Override // k2.M_2
    public final Object c(Intent intent, int i) {
        return new androidx.activity.result.a_2(intent, i);
    }
}
