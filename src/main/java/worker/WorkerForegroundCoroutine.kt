package worker

import androidx.work.CoroutineWorker

internal class WorkerForegroundCoroutine(
    private val resultHolder: WorkerResultHolder,
    private val worker: CoroutineWorker
) {

    /**
     * The exception reaches the caller, and resultHolder.future is never completed here.
     */
    suspend fun invokeSuspend() {
        // The worker supplies no foreground info, so this always fails before the result is set.
        resultHolder.future.set(throw IllegalStateException("Not implemented"))
    }
}
