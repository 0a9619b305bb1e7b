/*
 * Writes a rating into the ID3v2 tag of small generated MP3 files through Mp3RatingTags and reads
 * it back. The files cover a version 2.4 tag, a version 2.3 tag holding only a title, a file
 * without an ID3v2 tag and a file that does not exist; reads that find no rating give 0.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.id3.ID3v23Tag;
import org.jaudiotagger.tag.id3.ID3v24Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Mp3RatingTagsTest {

    static File silentMp3(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // MPEG-1 layer III frames, 128 kbit/s at 44.1 kHz: 417 bytes each, silent.
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0x64;
            // The same 417-byte frame is written 20 times, and the file is returned so calls can
            // be chained.
            for (int i = 0; i < 20; i++) {
                out.write(frame);
            }
        }
        return file;
    }

    @Test
    void ratingWrittenIsReadBack(@TempDir Path dir) throws Exception {
        File file = silentMp3(dir.resolve("track.mp3").toFile());
        MP3File mp3 = (MP3File) AudioFileIO.read(file);
        // An empty version 2.4 tag is attached and committed to disk before the Track is made.
        mp3.setID3v2Tag(new ID3v24Tag());
        mp3.commit();
        Track track = new Track(file);

        assertTrue(Mp3RatingTags.writeRating(track, 196));
        assertEquals(196, Mp3RatingTags.readRating(track));
        // A file that does not exist reads as rating 0 instead of throwing.
        assertEquals(0, Mp3RatingTags.readRating(new Track(dir.resolve("missing.mp3").toFile())));
        // no ID3v2 tag: nothing written; a version 2.3 tag reads 0 without a rating, then the written one
        assertFalse(Mp3RatingTags.writeRating(new Track(silentMp3(dir.resolve("untagged.mp3").toFile())), 64));
        File v23 = silentMp3(dir.resolve("v23.mp3").toFile());
        MP3File mp3v23 = (MP3File) AudioFileIO.read(v23);
        mp3v23.setID3v2Tag(new ID3v23Tag());
        mp3v23.getID3v2Tag().setField(FieldKey.TITLE, "v23");
        mp3v23.commit();
        // The version 2.3 tag holds only a title, so it reads 0 until a rating is written.
        assertEquals(0, Mp3RatingTags.readRating(new Track(v23)));
        assertTrue(Mp3RatingTags.writeRating(new Track(v23), 64));
        assertEquals(64, Mp3RatingTags.readRating(new Track(v23)));
    }
}
