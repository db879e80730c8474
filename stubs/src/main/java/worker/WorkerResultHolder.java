package worker;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for work-runtime-ktx's internal job future holder (its future is private): the future
 * the foreground info would be set on.
 */
public final class WorkerResultHolder {
    public final SettableFuture<ForegroundInfo> future = SettableFuture.create();
}
