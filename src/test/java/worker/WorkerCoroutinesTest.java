/*
 * Runs the worker coroutine classes directly inside runBlocking and inspects their futures.
 * TestWorker finishes its work either with success or by throwing the exception it was given, so
 * the test can check that a success completes the worker's future and a thrown exception fails it.
 * A second test checks that the foreground coroutine fails with "Not implemented" and leaves its
 * holder's future pending.
 */
package worker;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkerCoroutinesTest {
    static class TestWorker extends CoroutineWorker {
        /**
         * Null means doWork succeeds; otherwise doWork throws this exception.
         */
        final RuntimeException failure;

        TestWorker(Context context, RuntimeException failure) {
            // Runnable::run as both executors makes every callback run on the calling thread, so
            // results are ready as soon as runBlocking returns.
            super(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                    WorkerFactory.getDefaultWorkerFactory(), null, null));
            this.failure = failure;
        }

        @Override
        public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
            if (failure != null) throw failure;
            return ListenableWorker.Result.success();
        }
    }

    @Test
    public void doWorkCompletesFuture() throws Exception {
        TestWorker worker = new TestWorker(RuntimeEnvironment.getApplication(), null);
        // runBlocking runs the coroutine to the end on this thread, after which the worker's
        // future already holds the success result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new WorkerDoWorkCoroutine(worker).invokeSuspend(c));
        assertEquals(ListenableWorker.Result.success(), worker.getFuture$work_runtime_ktx_release().get());

        TestWorker failing = new TestWorker(RuntimeEnvironment.getApplication(), new IllegalStateException("bad"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new WorkerDoWorkCoroutine(failing).invokeSuspend(c));
        // The thrown exception reaches the future, and get() wraps it in ExecutionException with
        // the original as cause.
        ExecutionException e = assertThrows(ExecutionException.class, () -> failing.getFuture$work_runtime_ktx_release().get());
        assertEquals("bad", e.getCause().getMessage());
    }

    @Test
    public void foregroundInfoNotImplemented() {
        WorkerResultHolder holder = new WorkerResultHolder();
        TestWorker worker = new TestWorker(RuntimeEnvironment.getApplication(), null);
        IllegalStateException e = assertThrows(IllegalStateException.class, () ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new WorkerForegroundCoroutine(holder, worker).invokeSuspend(c)));
        assertEquals("Not implemented", e.getMessage());
        // After the failure the holder's future is still not done, so the error is not recorded
        // there.
        assertFalse(holder.future.isDone());
    }
}
