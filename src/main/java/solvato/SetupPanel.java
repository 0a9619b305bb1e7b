package solvato;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A tab of the preferences window: a navigation bar on the left and the content it picks. The
 * panel is built on its first load; apply, commit and cancel act on its settings.
 */
public abstract class SetupPanel extends JPanel {

	private boolean loaded;

	private SetupContentPanel content;

	public SetupPanel() {
		super(new BorderLayout());
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Builds the panel on the first call, then runs the callbacks.
	 */
	public void load(Runnable[] callbacks) {
		if (!loaded) {
			init();
			loaded = true;
		}
		for (Runnable callback : callbacks) {
			callback.run();
		}
	}

	/**
	 * Builds the panel. Runs on the first load, after the subclass's fields are set.
	 */
	protected void init() {
		add(createNavigation(), BorderLayout.WEST);
	}

	protected NavigationBar createNavigation() {
		return new NavigationBar();
	}

	/** Applies the edited settings. */
	public void apply() {
	}

	/** Stores the edited settings; true when a stored setting changed and needs a restart. */
	public boolean commit() {
		return false;
	}

	/** Discards the edited settings. */
	public void cancel() {
	}

	public void onShown() {
	}

	public Component getContentComponent() {
		return this;
	}

	/**
	 * Shows the given content right of the navigation; null shows the current content again.
	 */
	public void showContent(SetupContentPanel newContent) {
		if (newContent != null && newContent != content) {
			if (content != null) {
				remove(content);
			}
			content = newContent;
			add(content, BorderLayout.CENTER);
		}
		revalidate();
		repaint();
	}
}
