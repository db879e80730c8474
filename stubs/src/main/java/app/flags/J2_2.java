package app.flags;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement SDK's client interface (measurement is not served), with its
 * members under the SDK's own short names, as AnalyticsDelegate implements them.
 */
public interface J2_2 {
    void v(String adUnit);

    void x(String adUnit);

    String e();

    String j();

    String f();

    List d(String name, String origin);

    String g();

    int r(String origin);

    long c();

    Map h(String origin, String prefix, boolean includeInternal);

    void b(String name, String clearEventName, Bundle clearEventParams);

    void i(String origin, String name, Bundle params);

    void h0(Bundle conditionalUserProperty);
}
