/*
 * Reads every Java source under src/main/java, finds string keys passed to the text lookups and
 * checks each one resolves to a real, non-empty text, then checks that the lookup singletons and
 * their key forms reach the same texts. A key counts as missing when the lookup hands back the key
 * itself, the key with commas turned to slashes, or an empty string.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** The language texts: every key the code asks for has its text in the shipped file. */
class LanguageResourcesTest {

    /**
     * Group 1 is the string literal passed as the first or second argument, with an optional first
     * argument of word characters and dots; getButton(panel, "general,b_close") yields
     * general,b_close, and UIManager.getString calls are skipped.
     */
    static final Pattern KEY = Pattern.compile("(?<!UIManager\\.)(?:getString|getStringByPath|query|getText"
            + "|getButton|bind|createButton|applyButtonText|applyText)\\(\\s*(?:[\\w.]+\\s*,\\s*)?\"([^\"]+)\"");

    @Test
    void everyKeyOfTheCodeHasItsText() throws Exception {
        List<String> missing = new ArrayList<String>();
        int keys = 0;
        // The path is relative, so the run must start in the project root.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                // joins "a" + "b" literals split over lines
                String src = Files.readString(f).replaceAll("\"\\s*\\+\\s*\"", "");
                Matcher m = KEY.matcher(src);
                while (m.find()) {
                    keys++;
                    String key = m.group(1);
                    // Keys with a slash go to getString, the others are comma paths for
                    // getStringByPath.
                    String text = key.contains("/") ? LanguageResources.getInstance().getString(key)
                            : LanguageResources.getInstance().getStringByPath(key);
                    if (text.equals(key) || text.equals(key.replace(',', '/')) || text.isEmpty())
                        missing.add(f.getFileName() + ": " + key);
                }
            }
        }
        // Without this lower bound, a pattern that matched nothing would pass the missing check
        // with an empty list.
        assertTrue(keys > 40, "keys found: " + keys);
        assertEquals(List.of(), missing);
    }

    @Test
    void commaPathsAndTheThreeNamesReadTheSameTexts() {
        assertSame(LanguageResources.getInstance(), TextResources.getInstance());
        assertSame(ResourceProvider.getDialogResources(), ResourceProvider.getInstance());
        assertEquals("State:", ResourceProvider.getResources().getStringByPath("umupdater,l_state"));
        assertEquals("Close", LanguageResources.getInstance().getButton("general,b_close").getText());
        assertEquals("Cancel", LanguageResources.getInstance().query("general/jbutton[@id='cancel']").text);
        // An unknown key comes back unchanged, which is the echo the missing check above looks
        // for.
        assertEquals("no/such/key", LanguageResources.getInstance().getString("no/such/key"));
    }
}
