package solvato;

import java.awt.Component;
import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Swing's file chooser limited to folders. The mode is FileDialog's LOAD or SAVE.
 */
public class DirectoryChooserDialog extends JFileChooser {

  private final Component parent;

  /**
   * The last flag asks for the platform's own chooser where there is one; Swing's chooser serves
   * every platform here, so it changes nothing.
   */
  public DirectoryChooserDialog(final Component parent, final int mode, final String title,
          final File dir, final boolean nativeChooser) {
    // The absolute form, so that new File("") opens the working directory.
    super(dir == null ? null : dir.getAbsoluteFile());
    this.parent = parent;
    setFileSelectionMode(DIRECTORIES_ONLY);
    setDialogType(mode == FileDialog.SAVE ? SAVE_DIALOG : OPEN_DIALOG);
    setDialogTitle(title);
  }

  public void setTitle(final String title) {
    setDialogTitle(title);
  }

  /** The chosen directory, or null when the dialog is cancelled. */
  public File showDialog() {
    return showDialog(parent, null) == APPROVE_OPTION ? getSelectedFile() : null;
  }
}
