/*
 * Adapts the PrivatePrefs(Context) constructor to Kotlin's one-argument Function1 so it can be
 * stored and called as a factory; ProviderHolder installs INSTANCE for any kind other than 1.
 */
package app.language;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;

// Function reference to the PrivatePrefs(Context) constructor.
public final class ContextFactoryRef extends FunctionReferenceImpl implements Function1 {
    public static final ContextFactoryRef INSTANCE = new ContextFactoryRef(1, PrivatePrefs.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    public ContextFactoryRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object argument) {
        // A non-Context argument fails here with ClassCastException.
        Context context = (Context) argument;
        return new PrivatePrefs(context);
    }
}
