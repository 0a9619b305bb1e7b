package solvato;

/**
 * Work done once at start: installs the updates waiting in the local update folder, then tells the
 * user when the server has a newer version.
 */
public class StartupTasks {

	private static final StartupTasks instance = new StartupTasks();

	public static StartupTasks getInstance() {
		return instance;
	}

	public void run() {
		new UpdateDownloader().applyLocalUpdates();
		new UpdateChecker().notifyUser(false);
	}
}
