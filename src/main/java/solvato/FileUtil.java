package solvato;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers of the updater.
 */
public class FileUtil {

    /**
     * The files under dir, subfolders included, that the filter (null: all) accepts; the folders
     * too when includeDirs is set. Empty for a missing dir.
     */
    public static List<File> listFiles(File dir, FileFilter filter, boolean includeDirs) {
        List<File> result = new ArrayList<File>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    if (includeDirs && (filter == null || filter.accept(child)))
                        result.add(child);
                    result.addAll(listFiles(child, filter, includeDirs));
                } else if (filter == null || filter.accept(child)) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    /** Deletes the folder with all it holds. */
    public static void deleteFolder(String folder) throws IOException {
        deleteRecursively(folder);
    }

    /** Deletes the file or folder with all it holds; a missing one is left as it is. */
    public static void deleteRecursively(String path) throws IOException {
        File file = new File(path);
        File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child.getPath());
            }
        }
        if ((file.exists() || Files.isSymbolicLink(file.toPath())) && !file.delete())
            throw new IOException("Could not delete " + file);
    }
}
