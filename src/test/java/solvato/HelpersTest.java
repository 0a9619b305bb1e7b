/*
 * Checks small helper classes through their public behaviour: the rolling sample window with its
 * means and jump filter, the locale check for a 12-hour clock, a few value types and an enum, an
 * icon painter and the listener list of an observable source. Each test builds its own objects,
 * except the clock test, which changes JVM-wide system properties and puts them back in a finally
 * block.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class HelpersTest {

    @Test
    void sampleWindowMeans() {
        // Window of four: the mean of 4, 2, 1, 3 is 10 / 4 = 2.5, and leaving out the extremes 1
        // and 4 also gives (2 + 3) / 2 = 2.5.
        SampleWindow w = new SampleWindow(4);
        for (double s : new double[] {4, 2, 1, 3}) {
            w.addSample(s);
        }
        assertEquals(2.5, w.mean(), 1e-9);
        assertEquals(2.5, w.trimmedMean(), 1e-9);
        // a jump of more than 5 keeps the last value; it replaces the oldest sample, 4
        w.addSample(100);
        // The 100 is stored as the previous value 3 and pushes out 4, so the window is 2, 1, 3, 3
        // and the mean is 9 / 4 = 2.25.
        assertEquals(2.25, w.mean(), 1e-9);
        // Leaving out 1 and one 3 leaves 2 and 3, whose harmonic mean is 2 / (1/2 + 1/3) = 2.4.
        assertEquals(2 / (1 / 2.0 + 1 / 3.0), w.trimmedHarmonicMean(), 1e-9);
        // then 2 and 1 are the oldest
        w.addSample(0);
        w.addSample(0);
        // The window is now 3, 3, 0, 0; 3.0 is what the two 3s give alone, 2 / (1/3 + 1/3), so the
        // zeros do not enter the harmonic mean.
        assertEquals(3.0, w.harmonicMean(), 1e-9);
        int[] resets = {0};
        // The one-element array lets the anonymous subclass count onReset calls, since a captured
        // local must stay effectively final.
        SampleWindow r = new SampleWindow(2) {
            @Override
            public void onReset() {
                resets[0]++;
            }
        };
        r.addSample(5);
        r.reset();
        assertEquals(0, r.mean());
        assertEquals(1, resets[0]);
        r.addSample(50);
        // The 25 is 50 spread over the window's two slots; had the old 5 still counted as the last
        // value, the jump of 45 would have replaced 50.
        assertEquals(25, r.mean(), "no jump is measured from before the reset");
    }

    @Test
    void amPmClockFollowsUserLocale() {
        // Both properties are saved first; country may be unset, and System.setProperty rejects a
        // null value, hence the "" on restore.
        String lang = System.getProperty("user.language"), country = System.getProperty("user.country");
        try {
            System.setProperty("user.language", "en");
            System.setProperty("user.country", "US");
            // The result follows the properties as they stand just before each call.
            assertTrue(TimeFormatCheck.usesAmPmClock());
            System.setProperty("user.language", "de");
            System.setProperty("user.country", "DE");
            assertFalse(TimeFormatCheck.usesAmPmClock());
        } finally {
            System.setProperty("user.language", lang);
            System.setProperty("user.country", country == null ? "" : country);
        }
    }

    @Test
    void smallValueTypes() {
        LocaleItem german = new LocaleItem(Locale.GERMANY);
        // The item shows the language's own name, and it compares by language only, so Germany,
        // plain German and a bare Locale for Austria all count as equal.
        assertEquals("Deutsch", german.toString());
        assertEquals(german, new LocaleItem(Locale.GERMAN));
        assertTrue(german.equals(new Locale("de", "AT")));
        assertNotEquals(german, new LocaleItem(Locale.ENGLISH));
        // 1.25 formats as "1.2", so the second decimal does not round the first one up here.
        assertEquals("1.2", new OneDecimalFormat().format(1.25));
        // Values below 1 give 0, while 1 and NaN give 1.
        assertEquals(0f, ThresholdGate.getInstance().transform(0.99f));
        assertEquals(1f, ThresholdGate.getInstance().transform(1f));
        assertEquals(1f, ThresholdGate.getInstance().transform(Float.NaN));
        assertEquals(TrackAction.ACTION_ID3_DIALOG, TrackAction.fromName("ACTION_ID3_DIALOG"));
        assertEquals("Load Track into Player", TrackAction.ACTION_LOAD_TRACK.toString());
        // fromName takes the constant's name, not the display text that toString returns.
        assertThrows(IllegalArgumentException.class, () -> TrackAction.fromName("Load Track into Player"));
        TrackAction[] copy = TrackAction.getValues();
        copy[0] = null;
        // getValues hands out an array whose change leaves later calls unaffected.
        assertEquals(TrackAction.ACTION_LOAD_TRACK, TrackAction.getValues()[0]);
    }

    @Test
    void colorSquareIconPaintsItsSquare() {
        BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        // The component argument may be null here; the square starts at (2, 3) and reaches (5, 6)
        // but not (6, 7).
        new ColorSquareIcon().paintIcon(null, img.createGraphics(), 2, 3);
        assertEquals(Color.RED.getRGB(), img.getRGB(2, 3));
        assertEquals(Color.RED.getRGB(), img.getRGB(5, 6));
        assertEquals(0, img.getRGB(6, 7));
    }

    @Test
    void observableSourceNotifiesEachListenerOnce() {
        List<ObservableSource> heard = new ArrayList<>();
        // Only play does anything, firing the change event that the listeners hear.
        ObservableSource source = new ObservableSource() {
            public void play() { fireChanged(); }
            public void stop() { }
            public void setPosition(int ms) { }
            public void setLevel(int dB) { }
        };
        SourceChangeListener l = heard::add;
        source.addListener(l);
        // Adding the same listener twice still gives one notification per change.
        source.addListener(l);
        source.play();
        assertEquals(List.of(source), heard);
        source.removeListener(l);
        source.play();
        // After removal the second play reaches nobody, so the list keeps its single entry.
        assertEquals(1, heard.size());
    }
}
