/*
 * Adapts a j0_2 client to the J2_2 interface. Each method reads the single delegate field and does
 * one of two things: it forwards its arguments straight to a client method and returns that value,
 * or it wraps them in a new task object and passes that to client.f. The String getters instead
 * build a fresh U_2 and pass it, with the client, an int and a long, to G_2.i. They then read the
 * outcome back as a String through U_2.a1.
 */
package analytics;

import A1.G_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.t0_2;

import java.util.List;
import java.util.Map;

import app.flags.J2_2;

public final class AnalyticsDelegate implements J2_2 {
    /**
     * Set once by the constructor and read by every method; nothing here checks it for null up
     * front.
     */
    public final j0_2 delegate;

    public AnalyticsDelegate(j0_2 delegate) {
        this.delegate = delegate;
    }

    @Override // app.flags.J2_2
    public final void v(String adUnit) {
        j0_2 client = this.delegate;
        // getClass() throws NullPointerException when delegate is null, so a missing client fails
        // here before any task object is built.
        client.getClass();
        // The trailing 0 and 1 are the only difference between v and x. They pick the variant p0_2
        // runs with.
        client.f(new p0_2(client, adUnit, 0));
    }

    @Override // app.flags.J2_2
    public final void x(String adUnit) {
        j0_2 client = this.delegate;
        client.getClass();
        client.f(new p0_2(client, adUnit, 1));
    }

    @Override // app.flags.J2_2
    public final String e() {
        j0_2 client = this.delegate;
        client.getClass();
        // The getters e, j, f and g differ only in the int given to G_2.i (4, 1, 2 and 0) and in
        // the long, which is 500 here and 50 in g.
        return (String) U_2.a1(G_2.i(client, new U_2(), 4, 500L), String.class);
    }

    @Override // app.flags.J2_2
    public final String j() {
        j0_2 client = this.delegate;
        client.getClass();
        return (String) U_2.a1(G_2.i(client, new U_2(), 1, 500L), String.class);
    }

    @Override // app.flags.J2_2
    public final String f() {
        j0_2 client = this.delegate;
        client.getClass();
        return (String) U_2.a1(G_2.i(client, new U_2(), 2, 500L), String.class);
    }

    @Override // app.flags.J2_2
    public final List d(String name, String origin) {
        // d, r, c and h call the client directly and return its value unchanged.
        return this.delegate.d(name, origin);
    }

    @Override // app.flags.J2_2
    public final String g() {
        j0_2 client = this.delegate;
        client.getClass();
        return (String) U_2.a1(G_2.i(client, new U_2(), 0, 50L), String.class);
    }

    @Override // app.flags.J2_2
    public final int r(String origin) {
        return this.delegate.a(origin);
    }

    @Override // app.flags.J2_2
    public final long c() {
        return this.delegate.b();
    }

    @Override // app.flags.J2_2
    public final Map h(String origin, String prefix, boolean includeInternal) {
        return this.delegate.e(origin, prefix, includeInternal);
    }

    @Override // app.flags.J2_2
    public final void b(String name, String clearEventName, Bundle clearEventParams) {
        j0_2 client = this.delegate;
        client.getClass();
        client.f(new m0_2(client, name, clearEventName, clearEventParams, 1));
    }

    @Override // app.flags.J2_2
    public final void i(String origin, String name, Bundle params) {
        j0_2 client = this.delegate;
        client.getClass();
        client.f(new t0_2(client, origin, name, params));
    }

    @Override // app.flags.J2_2
    public final void h0(Bundle conditionalUserProperty) {
        j0_2 client = this.delegate;
        client.getClass();
        client.f(new k0_2(client, conditionalUserProperty, 0));
    }
}
