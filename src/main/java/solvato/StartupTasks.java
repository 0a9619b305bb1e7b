package solvato;

/**
 * Work done once at start: installs the updates waiting in the local update folder.
 */
public class StartupTasks {

	private static final StartupTasks instance = new StartupTasks();

	public static StartupTasks getInstance() {
		return instance;
	}

	public void run() {
		new UpdateDownloader().applyLocalUpdates();
	}
}
