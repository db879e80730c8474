/*
 * Builds one j0_2 client and one AnalyticsDelegate over it, stores values in the client, and
 * checks what the delegate's calls return against them. It then checks that an event logged
 * through the delegate reaches a listener registered on the client. Every step shares the same
 * client and delegate, so order matters: each count assertion depends on the calls made just
 * before it.
 */
package analytics;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsDelegateTest {
    @Test
    public void servesMeasurementCallsThroughClient() throws Exception {
        j0_2 client = new j0_2();
        AnalyticsDelegate sdk = new AnalyticsDelegate(client);
        client.strings[4] = "app-id";
        client.strings[1] = "instance";
        client.strings[0] = "screen";
        assertEquals("app-id", sdk.e());
        assertEquals("instance", sdk.j());
        assertNull(sdk.f());
        assertEquals("screen", sdk.g());
        // Two calls in a row are expected to give 1 and then 2, so the result depends on how many
        // calls came before.
        assertEquals(1, sdk.c());
        assertEquals(2, sdk.c());
        assertEquals(25, sdk.r("app"));
        client.userProperties.put("ab", 1);
        client.userProperties.put("x", 2);
        // With "a" passed, only the "ab" entry is expected back, not "x".
        assertEquals(Map.of("ab", 1), sdk.h("app", "a", false));

        Bundle property = new Bundle();
        property.putString("name", "n");
        sdk.h0(property);
        // The count is 1 after h0 with the bundle named "n" and is expected to drop to 0 after the
        // b call with that same name.
        assertEquals(1, sdk.d("n", "").size());
        sdk.b("n", null, null);
        assertEquals(0, sdk.d("n", "").size());
        sdk.v("unit");
        sdk.x("unit");

        CountDownLatch delivered = new CountDownLatch(1);
        // The listener counts down only for origin "app" and name "ev", so no other event can
        // release the wait.
        client.f(new k0_2(client, new i0_2((origin, name, params, ts) -> {
            if ("app".equals(origin) && "ev".equals(name)) delivered.countDown();
        }), 2));
        sdk.i("app", "ev", new Bundle());
        // The latch lets the test wait for delivery on whatever thread it happens; if nothing
        // arrives within 5 seconds the assertion fails.
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
    }
}
