package solvato;

import java.awt.KeyboardFocusManager;
import java.awt.KeyEventDispatcher;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.KeyStroke;

/**
 * Fires the action of ActionRegistry whose shortcut (ShortcutManager) is pressed, in any window of
 * the application. The key goes on to the focused component too.
 */
public class KeyboardController implements KeyEventDispatcher {

	private volatile Map<KeyStroke, String> actionIds = new HashMap<KeyStroke, String>();

	KeyboardController() {
		reloadShortcuts();
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
	}

	/**
	 * Takes over ShortcutManager's current mapping.
	 */
	public void reloadShortcuts() {
		Map<KeyStroke, String> ids = new HashMap<KeyStroke, String>();
		for (Map.Entry<String, KeyStroke[]> entry : ShortcutManager.getInstance().getShortcuts()
				.entrySet()) {
			for (KeyStroke key : entry.getValue()) {
				if (key != null) {
					ids.put(key, entry.getKey());
				}
			}
		}
		actionIds = ids;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		if (e.getID() == KeyEvent.KEY_PRESSED) {
			String id = actionIds.get(KeyStroke.getKeyStrokeForEvent(e));
			ActionListener action = ActionRegistry.getInstance().getActions().get(id);
			if (action != null) {
				action.actionPerformed(new ActionEvent(e.getSource(),
						ActionEvent.ACTION_PERFORMED, id));
			}
		}
		return false;
	}
}
