package solvato;

/**
 * Finishes the first load of a tab: fits the window, tells the panel it is shown and shows its
 * current content.
 */
class TabLoadCallback implements Runnable {

	TabLoadCallback(SetupDialog setupDialog, SetupPanel panel) {
		setup = setupDialog;
		this.panel = panel;
	}

	final SetupDialog setup;

	final SetupPanel panel;

	@Override
	public void run() {
		setup.getFrame().pack();
		panel.onShown();
		panel.showContent((SetupContentPanel) null);
	}
}
