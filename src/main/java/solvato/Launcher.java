/*
 * Picks a program by its first argument and hands it the whole argument array, the name included;
 * no argument or an unknown name prints the usage line.
 */
package solvato;

/**
 * Starts one of the programs whose starters are not a main method; the first argument picks it.
 */
public class Launcher {

    public static void main(String[] args) {
        // Without arguments, the empty name matches no case and falls through to the usage line.
        String name = args.length > 0 ? args[0] : "";
        // Names must match exactly, case included, so "Setup" prints the usage.
        switch (name) {
            case "setup":
                SetupDialog.startApp(args);
                break;
            case "midi-test":
                SetupDialog.runTest(args);
                break;
            case "display-modes":
                DisplayModeChecker.checkDisplayMode(args);
                break;
            case "updater":
                UpdateDownloader.runTest(args);
                break;
            case "sfx":
                SpecialEffectsPanel.showTestFrame(args);
                break;
            case "sample-player":
                SamplePlayerPanel.showTestFrame(args);
                break;
            default:
                System.out.println("usage: Launcher setup|midi-test|display-modes|updater|sfx|sample-player");
        }
    }
}
