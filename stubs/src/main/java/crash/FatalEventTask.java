package crash;

import java.util.concurrent.Callable;

import settings.SettingsSource;

/**
 * Stand-in for the crash reporter's fatal-event task (crash reporting is not served): records the
 * event in the controller.
 */
public final class FatalEventTask implements Callable<Void> {
    private final CrashController controller;
    private final long time;
    private final Throwable throwable;
    private final Thread thread;

    public FatalEventTask(CrashController controller, long time, Throwable throwable, Thread thread,
                          SettingsSource settings) {
        this.controller = controller;
        this.time = time;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public Void call() {
        controller.fatalEvents.add(time + " " + thread.getName() + " " + throwable);
        return null;
    }
}
