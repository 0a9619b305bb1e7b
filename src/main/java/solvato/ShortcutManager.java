/*
 * Keeps the action-to-shortcut mapping as a map from action id to a two-slot KeyStroke array, slot
 * 0 the shortcut and slot 1 the alternative, where null means none. getInstance builds the single
 * instance on its first call and fills it from the user's last mapping file when that file exists,
 * otherwise from the bundled defaults. loadMapping and resetToDefaults replace the whole map only
 * when reading succeeds; an IOException is logged and the previous map stays, which is empty at
 * first. saveMapping writes any given map in the same format that read parses.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.KeyStroke;

/**
 * The key mapping in use: action id to its shortcut and alternative shortcut. A mapping file is a
 * properties file, "id=shortcut;alternative" with KeyStroke texts; the defaults ship as one.
 */
public class ShortcutManager {

	private static ShortcutManager instance;

	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Insertion-ordered; getShortcuts hands out this live map, and setShortcuts swaps in a new one
	 * whole.
	 */
	private Map<String, KeyStroke[]> shortcuts = new LinkedHashMap<String, KeyStroke[]>();

	public static synchronized ShortcutManager getInstance() {
		if (instance == null) {
			instance = new ShortcutManager();
			// the user's last imported or exported mapping, else the defaults
			String last = SystemPreferences.getInstance().getLastUserKeyMapping();
			if (last != null && new File(last).isFile())
				instance.loadMapping(new File(last));
			else
				instance.resetToDefaults();
		}
		return instance;
	}

	public Map<String, KeyStroke[]> getShortcuts() {
		return shortcuts;
	}

	public void setShortcuts(Map<String, KeyStroke[]> shortcuts) {
		this.shortcuts = shortcuts;
	}

	public void resetToDefaults() {
		try (InputStream in = getClass().getResourceAsStream("/keymaps/default.keymap")) {
			shortcuts = read(in);
		} catch (IOException e) {
			logger.warning("Default key mapping not readable: " + e);
		}
	}

	public void loadMapping(File file) {
		try (InputStream in = new FileInputStream(file)) {
			shortcuts = read(in);
		} catch (IOException e) {
			logger.warning("Key mapping " + file + " not readable: " + e);
		}
	}

	public void saveMapping(Map<String, KeyStroke[]> mapping, File file) {
		Properties properties = new Properties();
		for (Map.Entry<String, KeyStroke[]> entry : mapping.entrySet()) {
			KeyStroke[] keys = entry.getValue();
			// Each value must hold both slots; a missing stroke is written as empty text, so a
			// mapping with only a shortcut ends in a bare ';'.
			properties.setProperty(entry.getKey(), text(keys[0]) + ";" + text(keys[1]));
		}
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, "key mapping");
		} catch (IOException e) {
			logger.warning("Key mapping " + file + " not written: " + e);
		}
	}

	private static String text(KeyStroke key) {
		return key == null ? "" : key.toString();
	}

	private static Map<String, KeyStroke[]> read(InputStream in) throws IOException {
		Properties properties = new Properties();
		properties.load(in);
		Map<String, KeyStroke[]> mapping = new LinkedHashMap<String, KeyStroke[]>();
		// stringPropertyNames has no fixed order, so the order of the returned map need not follow
		// the file.
		for (String id : properties.stringPropertyNames()) {
			// The limit -1 keeps trailing empty parts, so "x;" gives two texts; a value without
			// ';' fills only slot 0 and leaves the alternative null.
			String[] texts = properties.getProperty(id).split(";", -1);
			KeyStroke[] keys = new KeyStroke[2];
			for (int i = 0; i < keys.length && i < texts.length; i++) {
				// null for an empty text
				keys[i] = KeyStroke.getKeyStroke(texts[i]);
			}
			mapping.put(id, keys);
		}
		return mapping;
	}
}
