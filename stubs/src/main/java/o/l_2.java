package o;

/**
 * Stand-in for androidx SparseArrayCompat's internals (its fields are private in collection
 * 1.1.0): values w with size x; removed slots hold DELETED and u marks that some are left to
 * compact.
 */
public final class l_2 {
    public static final Object DELETED = new Object();

    public boolean u;
    public Object[] w = new Object[10];
    public int x;

    public int g() {
        if (u) {
            int kept = 0;
            for (int i = 0; i < x; i++) {
                if (w[i] != DELETED) {
                    w[kept++] = w[i];
                }
            }
            for (int i = kept; i < x; i++) {
                w[i] = null;
            }
            x = kept;
            u = false;
        }
        return x;
    }

    public Object h(int index) {
        g();
        return w[index];
    }
}
