package solvato;

/**
 * Facts about the system the program runs on.
 */
public final class SystemInfo {

    private SystemInfo() {
    }

    public static boolean isMac() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }
}
