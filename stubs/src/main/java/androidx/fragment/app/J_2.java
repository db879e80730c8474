package androidx.fragment.app;

import java.util.ArrayDeque;

/**
 * Stand-in for the fragment manager's permission-request side (private in fragment 1.3.6): the
 * queue of launched requests, oldest first, and the lookup of a fragment by its "who".
 */
public final class J_2 {
    public final ArrayDeque<F_2> C = new ArrayDeque<>();
    public final Store c;

    public J_2(FragmentManager fragmentManager) {
        this.c = new Store(fragmentManager);
    }

    public static final class Store {
        private final FragmentManager fragmentManager;

        Store(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Fragment j(String who) {
            return fragmentManager.findFragmentByWho(who);
        }
    }
}
