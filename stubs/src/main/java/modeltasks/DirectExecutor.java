package modeltasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's direct executor: a continuation runs on the thread that completes the
 * task.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
