package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.id3.AbstractID3v2Frame;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.ID3v24Frame;
import org.jaudiotagger.tag.id3.framebody.FrameBodyPOPM;

/**
 * MP3-Tool für Schreiben und Lesen von Bewertungsinfos in ID3v2.4 Tags.
 * Dabei wird der Frame "POPM" verwendet.
 */
public class Mp3RatingTags {
	
	private static Logger logger = Logger.getLogger(Mp3RatingTags.class.getName()); 

	/**
	 * Schreibt die übergebene Bewertung im übergebenen MP3-Track in den
	 * POPM-Frame der ID3v2.4-Tags.
	 * @param track
	 * @param rating
	 * @return true, wenn die Bewertung gespeichert wurde; false ohne ID3v2-Tag
	 */
	public static boolean writeRating(Track track, int rating) {
		MP3File mp3file = null;
		try {
			mp3file = (MP3File) AudioFileIO.read(track.getFile());
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
		
		AbstractID3v2Tag tag = mp3file.getID3v2Tag();
		if (tag == null)
			return false;
		
		ID3v24Frame popmFrame = new ID3v24Frame("POPM");
		
		FrameBodyPOPM popm = new FrameBodyPOPM();
		popm.setEmailToUser("noreply@mixstudio.example");
		popm.setRating(rating);
		
		popmFrame.setBody(popm);
		tag.setFrame(popmFrame);
		
		try {
			mp3file.commit();
			return true;
		} catch (CannotWriteException e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}
		
	/**
	 * Gibt den POPM-Frame der ID3v2-Tags des übergebenen MP3-Tracks auf der
	 * Konsole aus und liefert die darin gespeicherte Bewertung.
	 * @param track
	 * @return die Bewertung, 0 ohne ID3v2-Tag oder POPM-Frame
	 */
	public static int readRating(Track track) {
		MP3File mp3file = null;
		try {
			mp3file = (MP3File) AudioFileIO.read(track.getFile());
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return 0;
		}
		
		int rating = 0;
		
		if (!mp3file.hasID3v2Tag())
			return 0;
		
		AbstractID3v2Frame popmFrame = (AbstractID3v2Frame)mp3file.getID3v2Tag().getFirstField("POPM");
		if (popmFrame == null)
			return 0;
		
		System.out.println("popm.getBody() = " + popmFrame.getBody());
		rating = (int) ((FrameBodyPOPM) popmFrame.getBody()).getRating();
	
		return rating;
	}
}
