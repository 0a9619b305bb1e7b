/*
 * Shows a dialog that asks the user to restart now or later, and can rebuild itself into a failure
 * notice with a single OK button. The constructor builds the restart view. showFailure removes the
 * content pane's children and builds the failure view before showing the dialog. Both views use
 * the same layout: icon, bold headline and wrapped message. Their buttons are routed through small
 * listener classes that call close or restart.
 */
package solvato;

import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;

public class RestartDialog extends BaseDialog {

	private StyledLabel headlineLabel;
	private JXLabel messageLabel;
	private StyledLabel iconLabel;
	private DialogButton restartButton;
	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Texts come from TextResources keys. The app icon is scaled to 64x64 only when its size
	 * differs; if no icon is available, an empty label is used so the icon cell still exists.
	 */
	private void buildRestartView() {
		headlineLabel = new StyledLabel("");
		TextResources.getInstance().applyText(
				headlineLabel,
				"setup/dialogs/dialog[@id='restart_um']/jlabel"
						+ "[@id='headline']");
		headlineLabel.setFont(headlineLabel.getFont().deriveFont(Font.BOLD));
		messageLabel = new JXLabel();
		TextResources.getInstance().applyText(
				messageLabel,
				"setup/dialogs/dialog[@id='restart_um']/jlabel"
						+ "[@id='message']");
		messageLabel.setFont(messageLabel.getFont().deriveFont(11f));
		messageLabel.setLineWrap(true);
		Image image = AppIcons.getAppIcon(64);
		if (image != null) {
			if (image.getWidth(null) != 64 || image.getHeight(null) != 64) {
				image = image.getScaledInstance(64, 64,
						Image.SCALE_SMOOTH);
			}
			iconLabel = new StyledLabel(new ImageIcon(image));
		} else {
			iconLabel = new StyledLabel();
		}
		restartButton = new DialogButton();
		TextResources.getInstance().applyButtonText(
				restartButton,
				"setup/dialogs/dialog[@id='restart_um']/jbutton"
						+ "[@id='restart']");
		restartButton.addActionListener(new RestartButtonListener(this));

		DialogButton laterButton = new DialogButton();
		TextResources.getInstance().applyButtonText(
				laterButton,
				"setup/dialogs/dialog[@id='restart_um']/jbutton"
						+ "[@id='later']");
		laterButton.addActionListener(new LaterButtonListener(this));

		// The first column is fixed at 80 pixels for the icon, which spans three rows; the message
		// row and the button row skip that column.
		setLayout(new MigLayout("w :350:", "[80!][]", "[]"));
		add(iconLabel, "spany 3");
		add(headlineLabel, "");
		add(messageLabel, "newline, skip 1, gaptop 5, w 10:400:");

		JPanel panel = new JPanel();
		panel.setLayout(new MigLayout("ins 0", "", ""));
		panel.add(restartButton, "tag ok, cell 0 0");
		panel.add(laterButton, "tag cancel, cell 0 0");
		add(panel, "newline, skip 1, gaptop 10, gapbottom 15");
		// pack must come after all adds, so the dialog is sized to its content before it is
		// centred on screen.
		pack();
		setLocationRelativeTo(null);
		getRootPane().setDefaultButton(restartButton);
	}

	/**
	 * Set only when the failure view is built.
	 */
	private DialogButton okButton;

	private void buildFailureView(File file) {
		// A null file logs an empty path.
		String path = "";
		if (file != null) {
			path = file.getAbsolutePath();
		}
		logger.info(String.format("Couldn't restart App from %s", path));
		// Removes the restart view first; otherwise both views' components would share the content
		// pane.
		getContentPane().removeAll();
		headlineLabel = new StyledLabel("");
		TextResources.getInstance().applyText(
				headlineLabel,
				"setup/dialogs/dialog[@id='restart_um']/jlabel"
						+ "[@id='headline']");
		headlineLabel.setFont(headlineLabel.getFont().deriveFont(Font.BOLD));
		messageLabel = new JXLabel();
		messageLabel.setText("");
		TextResources.getInstance().applyText(
				messageLabel,
				"setup/dialogs/dialog[@id='restart_um']/jlabel"
						+ "[@id='failed_restarting']");
		messageLabel.setFont(messageLabel.getFont().deriveFont(11f));
		messageLabel.setLineWrap(true);
		Image image = AppIcons.getAppIcon(64);
		// If no icon is available, iconLabel keeps the label from buildRestartView, which is added
		// again below.
		if (image != null) {
			if (image.getWidth(null) != 64 || image.getHeight(null) != 64) {
				image = image.getScaledInstance(64, 64,
						Image.SCALE_SMOOTH);
			}
			iconLabel = new StyledLabel(new ImageIcon(image));
		}
		okButton = new DialogButton();
		TextResources.getInstance().applyButtonText(okButton, "general/jbutton[@id='ok']");
		okButton.addActionListener(new FailureOkListener(this));
		setLayout(new MigLayout("w :380:", "[80!][]", "[]"));
		add(iconLabel, "spany 3");
		add(headlineLabel, "");
		add(messageLabel, "newline, skip 1, gaptop 5, w 10:400:");

		JPanel panel = new JPanel();
		panel.setLayout(new MigLayout("ins 0", "", ""));
		panel.add(okButton, "tag ok, cell 0 0");
		add(panel, "newline, skip 1, gaptop 10, gapbottom 15");
		pack();
		setLocationRelativeTo(null);
		getRootPane().setDefaultButton(okButton);
	}

	public RestartDialog() {
		buildRestartView();
	}

	@Override
	public void close() {
		dispose();
	}

	@Override
	public void restart() {
		dispose();
		// The dialog is disposed before the restart request is made.
		MainFrameProvider.getInstance().restartApplication();
	}

	public void showDialog() {
		setVisible(true);
	}

	public void showFailure(File file) {
		buildFailureView(file);
		setVisible(true);
	}
}
