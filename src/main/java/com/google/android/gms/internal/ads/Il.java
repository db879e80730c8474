/*
 * Factory holding fourteen sources. Each h() call pulls one value from every source, plus a shared
 * InstanceSource and vd.a, and passes them all to a new tj.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class Il implements SG {

    public final ZG a;

    public final ZG b;

    public final ZG c;

    public final ZG d;

    public final ZG e;

    public final ZG f;

    public final ZG g;

    public final ZG h;

    public final ZG i;

    public final ZG j;

    public final ZG k;

    public final ZG l;

    public final ZG m;

    public final ZG n;

    /**
     * rdSource and qtSource are typed of and Oh so that h() can call their a() methods. Because
     * they are stored in ZG fields, those types must also be ZG types.
     */
    public Il(ZG contextSource, ZG alSource, ZG c3Source, of rdSource, ZG k5Source, Oh qtSource, ZG qlSource, ZG smSource, ZG executorSource, ZG lmSource, ZG muSource, ZG kvSource, ZG fpSource, ZG gmSource) {
        this.a = contextSource;
        this.b = alSource;
        this.c = c3Source;
        this.d = rdSource;
        this.e = k5Source;
        this.f = qtSource;
        this.g = qlSource;
        this.h = smSource;
        this.i = executorSource;
        this.j = lmSource;
        this.k = muSource;
        this.l = kvSource;
        this.m = fpSource;
        this.n = gmSource;
    }

    @Override
    public final tj h() {
        Context context = (Context) this.a.h();
        Al al = (Al) this.b.h();
        C3_2 c3 = (C3_2) this.c.h();
        rd rdValue = ((of) this.d).a();
        base.InstanceSource sharedInstance = base.InstanceSource.get();
        k5 k5Value = (k5) this.e.h();
        ud udValue = vd.a;
        wu.B0(udValue);
        // Arguments are evaluated left to right, so the f and g through n sources are read in that
        // order, after e.
        return new tj(context, al, c3, rdValue, sharedInstance, k5Value, udValue, ((Oh) this.f).a(), (Ql) this.g.h(), (sm) this.h.h(), (ScheduledExecutorService) this.i.h(), (Lm) this.j.h(), (Mu) this.k.h(), (kv) this.l.h(), (fp) this.m.h(), (gm) this.n.h());
    }
}
