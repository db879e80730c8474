package androidx.fragment.app;

/**
 * Stand-in for the fragment manager's record of a launched permission request (private in
 * fragment 1.3.6): the requesting fragment's "who" and the request code.
 */
public final class F_2 {
    public final String u;
    public final int requestCode;

    public F_2(String who, int requestCode) {
        this.u = who;
        this.requestCode = requestCode;
    }
}
