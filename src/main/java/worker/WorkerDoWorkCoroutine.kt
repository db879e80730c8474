/*
 * Runs a CoroutineWorker's doWork and completes the worker's future with its result, or with the
 * thrown Throwable if doWork fails.
 */
package worker

import androidx.work.CoroutineWorker

@Suppress("INACCESSIBLE_TYPE_ACCESS_BY_JVM_SIGNATURE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class WorkerDoWorkCoroutine(private val worker: CoroutineWorker)
{

    suspend fun invokeSuspend() {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (t: Throwable) {
            worker.future.setException(t)
        }
    }
}
