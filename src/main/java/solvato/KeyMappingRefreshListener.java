package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyMappingRefreshListener implements ActionListener {

	KeyMappingRefreshListener(KeyMappingPanel paramKeyMappingPanel) {
		keyMapping = paramKeyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		// Shows the shortcut table. initPanel sets contentPanel before init clicks this item.
		keyMapping.showContent(keyMapping.contentPanel);
	}
}
