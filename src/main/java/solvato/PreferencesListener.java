/*
 * Prints each preferences action event it receives to standard output and does nothing else.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreferencesListener implements ActionListener {
    public void actionPerformed(ActionEvent actionEvent) {
        System.out.println("actionEvent = " + actionEvent);
    }
}
