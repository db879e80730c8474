package A1;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.j0_2;

import java.util.Objects;

/**
 * Stand-in for an R8-merged helper class of the measurement SDK (measurement is not served): a
 * queued read of one of the client's strings, and a null check.
 */
public final class G_2 {
    private G_2() {
    }

    public static Bundle i(j0_2 client, U_2 receiver, int selector, long waitMs) {
        client.f(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("r", client.s(selector));
            receiver.deliver(bundle);
        });
        return receiver.await(waitMs);
    }

    public static void A(Object value) {
        Objects.requireNonNull(value);
    }
}
