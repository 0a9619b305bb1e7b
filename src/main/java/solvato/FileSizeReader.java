package solvato;

import java.io.File;

/**
 * The size of a local file in the form of the first field of an upgrade.txt entry
 * (path=size|length): its length in bytes.
 */
public class FileSizeReader {

    public String sizeOf(File file) {
        return String.valueOf(file.length());
    }
}
