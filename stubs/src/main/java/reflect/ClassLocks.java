package reflect;

/**
 * Stand-in for the Kotlin runtime's class-literal lock: every caller locking on the same class
 * gets the same monitor.
 */
public final class ClassLocks {
    private ClassLocks() {
    }

    public static Object lockFor(Class cls) {
        return cls;
    }
}
