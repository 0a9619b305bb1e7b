package solvato;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Swing's file chooser in the form the application asks for it: an open dialog that returns the
 * chosen files, a save dialog that returns the chosen file and can add the chosen filter's
 * extension. A sheet is a macOS-only form of the same dialog; elsewhere the plain dialog shows.
 */
public class FileChooserDialog extends JFileChooser {

  private final Component parent;
  private boolean useSheet;

  /**
   * The last flag asks for the platform's own chooser where there is one; Swing's chooser serves
   * every platform here, so it changes nothing.
   */
  public FileChooserDialog(final Component parent, final File dir, final boolean save,
          final boolean nativeChooser) {
    super(dir);
    this.parent = parent;
    setDialogType(save ? SAVE_DIALOG : OPEN_DIALOG);
  }

  public void setUseSheet(final boolean useSheet) {
    this.useSheet = useSheet;
  }

  public void setTitle(final String title) {
    setDialogTitle(title);
  }

  public void setSelectedFileName(final String name) {
    setSelectedFile(new File(getCurrentDirectory(), name));
  }

  /** The given filters become the only ones; the first is chosen. */
  public void setFileFilters(final FileNameExtensionFilter... filters) {
    resetChoosableFileFilters();
    setAcceptAllFileFilterUsed(false);
    for (final FileNameExtensionFilter filter : filters) {
      addChoosableFileFilter(filter);
    }
    if (filters.length > 0) {
      setFileFilter(filters[0]);
    }
  }

  /** The chosen files, or null when the dialog is cancelled. */
  public File[] showOpenDialog() {
    if (showDialog(parent, null) != APPROVE_OPTION) {
      return null;
    }
    return isMultiSelectionEnabled() ? getSelectedFiles() : new File[] {getSelectedFile()};
  }

  /** The chosen file as typed, or null when the dialog is cancelled (nothing is chosen then). */
  public File showSaveDialog() {
    if (showDialog(parent, null) != APPROVE_OPTION) {
      setSelectedFile(null);
    }
    return getSelectedFile();
  }

  /** The chosen filter, or null when no extension filter is chosen. */
  public FileNameExtensionFilter getSelectedFileType() {
    final FileFilter filter = getFileFilter();
    return filter instanceof FileNameExtensionFilter ? (FileNameExtensionFilter) filter : null;
  }

  /** The chosen file, with the chosen filter's first extension added when it has none of them. */
  public File getSelectedFileWithExtension() {
    final File file = getSelectedFile();
    final FileNameExtensionFilter type = getSelectedFileType();
    if (file == null || type == null) {
      return file;
    }
    final String name = file.getName().toLowerCase();
    for (final String extension : type.getExtensions()) {
      if (name.endsWith("." + extension.toLowerCase())) {
        return file;
      }
    }
    return new File(file.getPath() + "." + type.getExtensions()[0]);
  }

  @Override
  protected JDialog createDialog(final Component owner) throws HeadlessException {
    final JDialog dialog = super.createDialog(owner);
    // Read by macOS only, which then shows the dialog as a sheet of its owner.
    dialog.getRootPane().putClientProperty("apple.awt.documentModalSheet", useSheet);
    return dialog;
  }
}
