package app.flags;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.concurrent.ExecutionException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import options.TranslatorOptions;

/**
 * Stand-in for the library helpers R8 merged into one class: kotlinx.coroutines' launch, the
 * translator factory and the blocking Task await. Each hands on to the real library (or to the
 * on-device translator stand-in).
 */
public final class Helpers {
    private Helpers() {
    }

    public static Job launch(CoroutineScope scope, Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static TranslatorImpl createTranslator(TranslatorOptions options) {
        return new TranslatorImpl(options);
    }

    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
