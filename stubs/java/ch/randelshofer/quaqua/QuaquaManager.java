/*
 * Stand-in for the Quaqua look and feel's manager (macOS only, not served by any registry).
 * It keeps the set of UI delegates that the look and feel would be limited to.
 */
package ch.randelshofer.quaqua;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class QuaquaManager {

    private static Set<String> includedUIs = Collections.emptySet();

    public static void setIncludedUIs(Set<String> uis) {
        includedUIs = new HashSet<String>(uis);
    }
}
