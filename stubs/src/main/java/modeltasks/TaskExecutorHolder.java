package modeltasks;

import com.google.android.gms.tasks.TaskExecutors;

/**
 * Stand-in for ML Kit's holder of the main-thread task executor; hands on to Play services tasks.
 */
public final class TaskExecutorHolder {
    public static final Object MAIN_THREAD = TaskExecutors.MAIN_THREAD;

    private TaskExecutorHolder() {
    }
}
