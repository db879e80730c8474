/*
 * Wraps the TranslationRepository(Context) constructor as a one-argument Kotlin function object.
 * The shared INSTANCE carries the constructor's name and JVM descriptor, and invoking it builds a
 * new repository for the given context.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;

// Constructor reference to TranslationRepository(Context).
public final class RepositoryFactory extends FunctionReferenceImpl implements Function1 {
    public static final RepositoryFactory INSTANCE
            = new RepositoryFactory(1, TranslationRepository.class, "<init>", "<init>(Landroid/content/Context;)V", 0);

    public RepositoryFactory(final int arity, final Class<?> owner, final String name, final String descriptor, final int flags) {
        super(arity, owner, name, descriptor, flags);
    }

    @Override
    public Object invoke(Object p0) {
        Context context = (Context) p0;
        // A null argument fails here, before any repository is built.
        Intrinsics.checkNotNullParameter(context, "p0");
        return new TranslationRepository(context);
    }
}
