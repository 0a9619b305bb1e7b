/*
 * Shows the key-mapping panel's content when its navigation item is clicked; contentPanel must
 * already exist, which init ensures.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyMappingRefreshListener implements ActionListener {

	KeyMappingRefreshListener(KeyMappingPanel keyMappingPanel) {
		keyMapping = keyMappingPanel;
	}

	final KeyMappingPanel keyMapping;

	@Override
	public void actionPerformed(ActionEvent e) {
		keyMapping.showContent(keyMapping.contentPanel);
	}
}
