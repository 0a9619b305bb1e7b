/*
 * Formats numbers with exactly one fraction digit and a '.' separator in every locale, e.g. 3.14 →
 * "3.1".
 */
package solvato;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class OneDecimalFormat extends DecimalFormat {
	
	public OneDecimalFormat() {
		super(".0");
		DecimalFormatSymbols df = this.getDecimalFormatSymbols();
		df.setDecimalSeparator('.');
		this.setDecimalFormatSymbols(df);
	}

}
