/*
 * Coroutine body that shows a short toast saying all translation history entries were removed,
 * using the stored TransSettings' context; it never suspends and finishes with Unit.
 */
package app.ui.settings;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.Continuation;

import android.widget.Toast;

import com.beldevik.ui.fragments.TransSettings;

import kotlin.Unit;

public final class ClearHistoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransSettings settings;

    public ClearHistoryTask(TransSettings settings, Continuation completion){
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2, completion);
        this.settings=settings;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a new instance bound to the given continuation, which invoke then runs
        // with Unit as input.
        return new ClearHistoryTask(settings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearHistoryTask)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Toast message = Toast.makeText(settings.requireContext(), "All Translation History entries have been removed.", Toast.LENGTH_SHORT);
        message.show();

        return Unit.INSTANCE;
    }
}
