package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the crash reporter's controller (crash reporting is not served, nothing is sent):
 * fatal events are recorded in memory by tasks run on one background worker thread.
 */
public class CrashController {
    public final Worker worker = new Worker();
    public final List<String> fatalEvents = Collections.synchronizedList(new ArrayList<>());

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crash-worker");
            thread.setDaemon(true);
            return thread;
        });

        public Task submitTask(Callable callable) {
            return Tasks.call(executor, callable);
        }
    }
}
