/*
 * Io handler with three variants chosen by the constructor used: no argument gives 1, an int gives
 * 2 and an Object gives 0. Constructor arguments are not stored.
 */
package com.google.android.gms.internal.ads;

public final class lI implements Io {
    public final int u;

    public lI() {
        this.u = 1;
    }

    // Every variant only checks the argument's type.
    @Override
    public final void g(Object obj) {
        switch (this.u) {
            case 0:
                hI first = (hI) obj;
                break;
            case 1:
                hI second = (hI) obj;
                break;
            default:
                hI other = (hI) obj;
                break;
        }
    }

    public lI(int i) {
        this.u = 2;
    }

    public lI(Object obj) {
        this.u = 0;
    }
}
