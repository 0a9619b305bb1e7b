package solvato;

/**
 * Compares version strings part by part, each dot-separated part as a number
 * ("2.0.9" is older than "2.0.10"); a missing part counts as 0, text after a part's digits is
 * ignored.
 */
public class VersionComparer {

    /** @return -1, 0 or 1 as version a is older than, the same as or newer than version b */
    public static int compare(String a, String b) {
        String[] partsA = a.trim().split("\\.");
        String[] partsB = b.trim().split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            long diff = number(partsA, i) - number(partsB, i);
            if (diff != 0)
                return diff < 0 ? -1 : 1;
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        long n = 0;
        for (int k = 0; i < parts.length && k < parts[i].length() && Character.isDigit(parts[i].charAt(k)); k++)
            n = n * 10 + (parts[i].charAt(k) - '0');
        return n;
    }
}
