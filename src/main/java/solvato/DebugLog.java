package solvato;

/**
 * Times a task from start to stop and, when enabled, prints how long it took.
 */
public class DebugLog {
    private final boolean enabled;
    private String name;
    private long startTime;

    public DebugLog(boolean enabled) {
        this.enabled = enabled;
    }

    public void start(String task) {
        name = task;
        startTime = System.currentTimeMillis();
    }

    public void stop(String prefix) {
        if (enabled) {
            System.out.println(prefix + " " + name + ": " + (System.currentTimeMillis() - startTime) + " ms");
        }
    }
}
