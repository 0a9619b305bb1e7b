package solvato;

import java.awt.Color;

/**
 * Colors written as six hex digits, "#rrggbb" or "rrggbb".
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Either case, with or without "#"; blank text gives null. Alpha is not written: the color is
     * opaque.
     * @throws NumberFormatException for any other text
     */
    public static Color parseColor(String text) {
        String hex = text.trim();
        if (hex.isEmpty()) {
            return null;
        }
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (!hex.matches("[0-9a-fA-F]{6}")) {
            throw new NumberFormatException("not a hex color: " + text);
        }
        return new Color(Integer.parseInt(hex, 16));
    }

    /**
     * Upper-case hex digits of the color's red, green and blue, after "#" when hash is set.
     */
    public static String toHexString(Color color, boolean hash) {
        return (hash ? "#" : "") + String.format("%06X", color.getRGB() & 0xffffff);
    }
}
