package app.common;

import kotlin.jvm.functions.Function1;

/**
 * Lazily builds one shared instance with factory, from the argument of the first call. get and
 * getInstance are the same call.
 */
public class BaseProvider {
    public Function1 factory;
    public volatile Object instance;

    public BaseProvider(int unused) {
    }

    public final Object getInstance(Object argument) {
        Object value = instance;
        if (value != null) {
            return value;
        }
        synchronized (this) {
            if (instance == null) {
                instance = factory.invoke(argument);
            }
            return instance;
        }
    }

    public final Object get(Object argument) {
        return getInstance(argument);
    }
}
