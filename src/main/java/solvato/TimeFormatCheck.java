/*
 * Decides whether the user's locale shows an AM/PM marker, by formatting the current time in the
 * short style for the language and country from system properties.
 */
package solvato;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatCheck {
    /**
     * Überprüft, ob das Betriebssystem am/pm Uhrzeitformat aktiviert hat.
     */
    public static boolean usesAmPmClock() {

	String userLang = System.getProperty("user.language", Locale.getDefault().getLanguage());
	String userCon  = System.getProperty("user.country", Locale.getDefault().getCountry());

	DateFormat localeDateFormat = java.text.DateFormat
	    .getTimeInstance(java.text.DateFormat.SHORT, new Locale(userLang, userCon));

	Date date = new Date();
	String local = localeDateFormat.format(date);

	// Only the literal text "AM" or "PM" is matched, so locales with other marker text return
	// false.
	if (local.contains("PM") || local.contains("AM"))
	    return true;

	return false;
    }
}
