package solvato;

import java.io.File;

/**
 * Paths under the application's folder: the working directory the program starts in.
 */
public class PathResolver {

    private static final String APP_DIR = System.getProperty("user.dir");

    public static File resolve(String path) {
        return new File(APP_DIR, path);
    }

    public static String resolvePath(String path) {
        return resolve(path).getAbsolutePath();
    }
}
