package solvato;

import java.io.File;

/**
 * A track is an audio file.
 */
public class Track {

    private final File file;

    public Track(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
