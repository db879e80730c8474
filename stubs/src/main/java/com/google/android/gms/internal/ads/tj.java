package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for an ads SDK component assembled by Il (the ads SDK is not served): it holds its
 * parts.
 */
public final class tj {
    public final Context a;
    public final Al b;
    public final C3_2 c;
    public final rd d;
    public final base.InstanceSource e;
    public final k5 f;
    public final ud g;
    public final Object h;
    public final Ql i;
    public final sm j;
    public final ScheduledExecutorService k;
    public final Lm l;
    public final Mu m;
    public final kv n;
    public final fp o;
    public final gm p;

    public tj(Context a, Al b, C3_2 c, rd d, base.InstanceSource e, k5 f, ud g, Object h, Ql i, sm j,
              ScheduledExecutorService k, Lm l, Mu m, kv n, fp o, gm p) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
