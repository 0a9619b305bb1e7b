/*
 * Wraps a Locale so that it prints as its language's name in that same language; for example,
 * Locale.GERMAN prints as "Deutsch".
 */
package solvato;

import java.util.Locale;

public class LocaleItem {
    private Locale locale;

    public LocaleItem (Locale locale) {
        this.locale = locale;
    }

    @Override
    public String toString () {
        return locale.getDisplayLanguage(locale);
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
    
	@Override
    public boolean equals(Object object) {
		// Equality is by language code only, against either a Locale or another LocaleItem, so
		// items for de_DE and de_AT count as equal. Other types fall back to identity.
		if (object instanceof Locale) {
			return locale.getLanguage().equals(((Locale) object).getLanguage());
		} else if (object instanceof LocaleItem) {
			return locale.getLanguage().equals(((LocaleItem) object).getLocale().getLanguage());
		}
	    return super.equals(object);
    }
    

}
