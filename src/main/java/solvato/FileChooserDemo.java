/*
 * Builds a window with a looping progress bar and six buttons that open different file or folder
 * choosers. Each button gets a listener holding this panel; the open listeners call back on a new
 * thread, while the AWT, dialog and sheet save listeners call back on the event thread. A separate
 * progress thread keeps writing the shared progressBar field.
 */
package solvato;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooserDemo extends JPanel{

  /**
   * Owner frame of this panel and the parent of every chooser opened below.
   */
  private JFrame frame = new JFrame("Test JNativeFileChooser");
  /**
   * Package-visible so ProgressTask can set its value from the progress thread.
   */
  JProgressBar progressBar;

  public FileChooserDemo() {

    frame.setSize(800, 600);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(this);
    // Null centers the frame on the screen.
    frame.setLocationRelativeTo(null);

    // Created before the progress thread starts, since that thread reads this field at once.
    progressBar = new JProgressBar();
    new ProgressThread(this).start();

    JButton openDialogButton = new JButton("Show Open Dialog (Dialog)");
    openDialogButton.addActionListener(new OpenDialogListener(this));
    JButton openSheetButton = new JButton("Show Open Dialog (Sheet)");
    openSheetButton.addActionListener(new OpenSheetListener(this));
    JButton saveSheetButton = new JButton("Show Save Dialog (Sheet)");
    saveSheetButton.addActionListener(new SaveSheetListener(this));
    JButton saveDialogButton = new JButton("Show Save Dialog (Dialog)");
    saveDialogButton.addActionListener(new SaveDialogListener(this));
    JButton saveAwtButton = new JButton("Show Save Dialog (AWT)");
    saveAwtButton.addActionListener(new SaveAwtListener(this));
    JButton saveFolderButton = new JButton("Show Save Folder Dialog");
    saveFolderButton.addActionListener(new SaveFolderListener(this));

    // The panel's default flow layout places components in the order added.
    add(progressBar);
    add(openDialogButton);
    add(openSheetButton);
    add(saveSheetButton);
    add(saveDialogButton);
    add(saveAwtButton);
    add(saveFolderButton);

    frame.setVisible(true);
  }

  /**
   * Shows a modal AWT save dialog; the chosen file is not read.
   */
  final void saveM3uPlaylistAwt() {
    FileDialog fd = new FileDialog(frame, "Als M3U-Playlist speichern");
    fd.setMode(FileDialog.SAVE);
    fd.setVisible(true);
  }

  /**
   * Multi-select open chooser for files and folders with music and backup filters; sheet picks
   * sheet style.
   */
  void showOpenDialog(final boolean sheet) {
    final FileChooserDialog fc = new FileChooserDialog(frame, null, false, true);
    fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    fc.setUseSheet(sheet);
    fc.setTitle("Musik hinzufügen");
    fc.setApproveButtonText("Hinzufügen");
    fc.setMultiSelectionEnabled(true);
    fc.setSelectedFileName("test2.mp3");
    fc.setFileFilters(new FileNameExtensionFilter("Musik", "mp3"),
            new FileNameExtensionFilter("BAK-Files", "bak"));

    final File[] selectedFiles = fc.showOpenDialog();
    // Printing the array shows its identity, not its contents, so the loop lists each file; a null
    // result skips the loop.
    System.out.println("selectedFiles = " + selectedFiles);
    if (selectedFiles != null) {
      for (final File file : selectedFiles) {
        System.out.println("file = " + file);
      }
    }
  }

  /**
   * Save chooser that prints the returned file, the selected filter type and the chooser's file
   * with extension.
   */
  final void showSaveDialog(final boolean sheet) {
    final FileChooserDialog fc = new FileChooserDialog(frame, null, true, true);
    fc.setTitle("Als M3U-Playlist speichern");
    fc.setApproveButtonText("Playlist speichern");
    fc.setFileFilters(new FileNameExtensionFilter("Playlists", "m3u"),
            new FileNameExtensionFilter("BAK-Files", "bak"));
    fc.setSelectedFileName("test2.m3u");
    fc.setUseSheet(sheet);
    final File selectedFileWithExtension = fc.showSaveDialog();

    System.out.println("selectedFile = " + selectedFileWithExtension);
    System.out.println("nsSavePanel.getSelectedFileType() = " + fc.getSelectedFileType());
    System.out.println("fc.getSelectedFileWithExtension() = " + fc.getSelectedFileWithExtension());
  }

  final void showDirectorySaveDialog() {
    final DirectoryChooserDialog fc = new DirectoryChooserDialog(frame, FileDialog.SAVE, "Speichern unter",
            new File(""), false);
    fc.setTitle("Als M3U-Playlist speichern");
    // Uses the look and feel's Choose button text.
    fc.setApproveButtonText(UIManager.getString("FileChooser.chooseButtonText"));
    final File selectedFile = fc.showDialog();
    System.out.println("selectedDir = " + selectedFile);
  }

  /**
   * Sets the platform look and feel before any component is built; a failure is printed and the
   * default stays.
   */
  public static void main(final String[] args) {

    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (final ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (final InstantiationException ex) {
      ex.printStackTrace();
    } catch (final IllegalAccessException ex) {
      ex.printStackTrace();
    } catch (final UnsupportedLookAndFeelException ex) {
      ex.printStackTrace();
    }

    new FileChooserDemo();

  }
}
