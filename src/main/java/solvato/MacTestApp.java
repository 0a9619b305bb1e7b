/*
 * Mac entry point. It prints the Java and MRJ version properties and registers a Preferences
 * handler through MRJAdapter. It then shows an 800x600 TestFrame, centered, that exits the VM when
 * closed.
 */
package solvato;

import javax.swing.WindowConstants;

import net.roydesign.mac.MRJAdapter;

public class MacTestApp {

    private static TestFrame testFrame;

    public static void main(String[] args) {
        createTestFrame();
    }

    private static void createTestFrame() {
        String pro = System.getProperty("java.version");
        System.out.println("version = " + pro);
        // Prints "null" when the mrj.version property is not set.
        System.out.println(" System.getProperty(\"mrj.version\"); = " + System.getProperty("mrj.version"));
        MRJAdapter.addPreferencesListener(new PreferencesListener());
        testFrame = new TestFrame("Test");
        testFrame.setSize(800, 600);
        testFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        testFrame.setLocationRelativeTo(null);
        testFrame.setVisible(true);
    }
}
