/*
 * Runnable that reaches a dispatcher through its target and posts an event chosen by the kind
 * passed to its constructor. Kind 0 sends code 1008 with pI(1); any other kind sends 1016 with
 * pI(0).
 */
package com.google.android.gms.internal.ads;

public final class II implements Runnable {
    public final int u;
    public final Object v;

    /**
     * Only target and kind are kept; name, first and second are ignored.
     */
    public II(Object target, String name, long first, long second, int kind) {
        this.u = kind;
        this.v = target;
    }

    @Override
    public final void run() {
        int kind = this.u;
        Object target = this.v;
        switch (kind) {
            case 0:
                yH owner = (yH) ((DB) target).w;
                int ignoredValue = ut.a;
                vI dispatcher = owner.u.p;
                dispatcher.z(dispatcher.K(), 1008, new pI(1));
                return;
            default:
                KL source = (KL) ((mI) target).w;
                yH sourceOwner = (yH) source;
                int ignoredValue2 = ut.a;
                vI sourceDispatcher = sourceOwner.u.p;
                sourceDispatcher.z(sourceDispatcher.K(), 1016, new pI(0));
                return;
        }
    }
}
