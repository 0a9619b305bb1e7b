package solvato;

/**
 * Starts one of the programs whose starters are not a main method; the first argument picks it.
 */
public class Launcher {

    public static void main(String[] args) {
        String name = args.length > 0 ? args[0] : "";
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
            default:
                System.out.println("usage: Launcher display-modes");
        }
    }
}
