/*
 * Exercises the file chooser demo and FileChooserDialog through real dialogs: a test clicks a demo
 * button later on the event thread, polls the open windows until the dialog shows, drives the
 * chooser through invokeAndWait, then polls captured standard output for what the demo printed.
 * The demo window is built once for all tests, and each test restores System.out and disposes
 * every other showing window afterwards.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.FileDialog;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Drives the demo's buttons; a second thread approves or cancels the dialogs they open. */
class FileChooserTest {

  /**
   * Static because the one demo window serves every test.
   */
  static FileChooserDemo demo;
  /**
   * A new buffer per test instance, so each test sees only its own output.
   */
  final ByteArrayOutputStream out = new ByteArrayOutputStream();
  PrintStream stdout;
  @TempDir File dir;

  @BeforeAll
  static void open() throws Exception {
    SwingUtilities.invokeAndWait(() -> demo = new FileChooserDemo());
  }

  @AfterAll
  @SuppressWarnings("deprecation")
  static void close() throws Exception {
    SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(demo).dispose());
    // The progress loop never ends and swallows interrupts.
    for (Thread t : Thread.getAllStackTraces().keySet()) {
      if (t instanceof ProgressThread) {
        // stop is deprecated, hence the suppression on this method; join waits at most 5 seconds
        // for each thread.
        t.stop();
        t.join(5000);
      }
    }
  }

  @BeforeEach
  void capture() {
    stdout = System.out;
    // Auto-flush makes each println reach the buffer at once, which awaitOutput's polling relies
    // on.
    System.setOut(new PrintStream(out, true));
  }

  @AfterEach
  void restore() throws Exception {
    System.setOut(stdout);
    for (Window w : Window.getWindows()) {
      // A dialog left open by a failed test would otherwise be found by await in the next test.
      if (w.isShowing() && w != SwingUtilities.getWindowAncestor(demo)) {
        onEdt(w::dispose);
      }
    }
  }

  void click(String text) {
    AbstractButton button = SetupDialogTest.find(demo, AbstractButton.class, text);
    assertNotNull(button, text);
    // invokeLater rather than invokeAndWait: a modal dialog blocks inside the click until it
    // closes, so waiting for the click would hang this thread.
    SwingUtilities.invokeLater(button::doClick);
  }

  static Window await(Class<?> type) throws InterruptedException {
    // Polls 200 times at 50 ms, about 10 seconds, for the first showing window of the type.
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && type.isInstance(w)) {
          return w;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getSimpleName() + " opened");
  }

  static JFileChooser chooser() throws InterruptedException {
    // Relies on the chooser being the first component of its dialog's content pane, where
    // JFileChooser's own dialog puts it.
    return (JFileChooser) ((JDialog) await(JDialog.class)).getContentPane().getComponent(0);
  }

  void awaitOutput(String text) throws InterruptedException {
    // Polls for up to 10 seconds like await; the closing assert prints the captured output when
    // the text never came.
    for (int i = 0; i < 200 && !out.toString().contains(text); i++) {
      Thread.sleep(50);
    }
    assertTrue(out.toString().contains(text), out.toString());
  }

  static void onEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  static Object sheet(JFileChooser fc) {
    // The client property on the chooser's root pane is TRUE for the sheet variants and FALSE for
    // the plain dialog.
    return SwingUtilities.getRootPane(fc).getClientProperty("apple.awt.documentModalSheet");
  }

  @Test
  void openDialogPrintsEachChosenFile() throws Exception {
    click("Show Open Dialog (Dialog)");
    JFileChooser fc = chooser();
    assertEquals("Musik hinzufügen", fc.getDialogTitle());
    assertEquals("Hinzufügen", fc.getApproveButtonText());
    assertTrue(fc.isMultiSelectionEnabled());
    assertEquals(JFileChooser.FILES_AND_DIRECTORIES, fc.getFileSelectionMode());
    assertEquals("test2.mp3", fc.getSelectedFile().getName());
    assertEquals("Musik", fc.getChoosableFileFilters()[0].getDescription());
    assertEquals("BAK-Files", fc.getChoosableFileFilters()[1].getDescription());
    assertEquals(Boolean.FALSE, sheet(fc));
    File a = new File(dir, "a.mp3"), b = new File(dir, "b.mp3");
    onEdt(() -> {
      // Selects two files and approves, as a user picking both would.
      fc.setSelectedFiles(new File[] {a, b});
      fc.approveSelection();
    });
    // Waits for the last file, then checks that the first was printed as a whole line of its own.
    awaitOutput("file = " + b);
    assertTrue(out.toString().contains("file = " + a + System.lineSeparator()));
  }

  @Test
  void openSheetCancelPrintsNull() throws Exception {
    click("Show Open Dialog (Sheet)");
    JFileChooser fc = chooser();
    assertEquals(Boolean.TRUE, sheet(fc));
    onEdt(fc::cancelSelection);
    awaitOutput("selectedFiles = null");
    // Cancelling prints a null selection and no file lines.
    assertFalse(out.toString().contains("file = "));
  }

  @Test
  void saveDialogAddsTheFilterExtension() throws Exception {
    click("Show Save Dialog (Dialog)");
    JFileChooser fc = chooser();
    assertEquals("Als M3U-Playlist speichern", fc.getDialogTitle());
    assertEquals("Playlist speichern", fc.getApproveButtonText());
    assertEquals(JFileChooser.SAVE_DIALOG, fc.getDialogType());
    assertEquals("test2.m3u", fc.getSelectedFile().getName());
    assertEquals(2, fc.getChoosableFileFilters().length);
    onEdt(() -> {
      // A name without extension: the demo must print it both as chosen and with .m3u added.
      fc.setSelectedFile(new File(dir, "list"));
      fc.approveSelection();
    });
    awaitOutput("fc.getSelectedFileWithExtension() = " + new File(dir, "list.m3u"));
    assertTrue(out.toString().contains("selectedFile = " + new File(dir, "list")));
    // The chosen filter is printed as well, with its description Playlists.
    assertTrue(out.toString().contains("description=Playlists"));
  }

  @Test
  void saveSheetCancelPrintsNull() throws Exception {
    click("Show Save Dialog (Sheet)");
    JFileChooser fc = chooser();
    assertEquals(Boolean.TRUE, sheet(fc));
    onEdt(fc::cancelSelection);
    awaitOutput("fc.getSelectedFileWithExtension() = null");
    assertTrue(out.toString().contains("selectedFile = null"));
  }

  @Test
  void awtSaveShowsFileDialog() throws Exception {
    click("Show Save Dialog (AWT)");
    FileDialog fd = (FileDialog) await(FileDialog.class);
    assertEquals("Als M3U-Playlist speichern", fd.getTitle());
    assertEquals(FileDialog.SAVE, fd.getMode());
    // Only title and mode are checked; dispose closes the native dialog since there is no chooser
    // to approve.
    onEdt(fd::dispose);
  }

  @Test
  void saveFolderPrintsChosenDirectory() throws Exception {
    click("Show Save Folder Dialog");
    JFileChooser fc = chooser();
    assertEquals("Als M3U-Playlist speichern", fc.getDialogTitle());
    assertEquals(JFileChooser.DIRECTORIES_ONLY, fc.getFileSelectionMode());
    // The folder dialog starts in the working directory.
    assertEquals(new File("").getAbsoluteFile(), fc.getCurrentDirectory());
    onEdt(() -> {
      fc.setSelectedFile(dir);
      fc.approveSelection();
    });
    awaitOutput("selectedDir = " + dir);
  }

  @Test
  void singleSelectionReturnsOneFile() throws Exception {
    FileChooserDialog dlg = new FileChooserDialog(null, dir, false, false);
    // showOpenDialog blocks until the dialog closes, so it runs as a FutureTask on another thread
    // while this thread approves; get waits up to 10 seconds.
    FutureTask<File[]> shown = new FutureTask<>(dlg::showOpenDialog);
    new Thread(shown).start();
    File a = new File(dir, "a.wav");
    JFileChooser fc = chooser();
    onEdt(() -> {
      fc.setSelectedFile(a);
      fc.approveSelection();
    });
    assertArrayEquals(new File[] {a}, shown.get(10, TimeUnit.SECONDS));
  }

  @Test
  void extensionIsAddedOnlyWhenMissing() {
    FileChooserDialog fc = new FileChooserDialog(null, dir, true, false);
    // Without a selected file there is no name to extend, so the result is null.
    assertNull(fc.getSelectedFileWithExtension());
    FileNameExtensionFilter bak = new FileNameExtensionFilter("BAK-Files", "bak");
    fc.setFileFilters(new FileNameExtensionFilter("Playlists", "m3u", "m3u8"), bak);
    fc.setSelectedFileName("a");
    // "a" gets the active filter's first extension m3u, "b.M3U8" already matches one ignoring case
    // and stays, and with the bak filter "c.m3u" gets .bak, since only the active filter's
    // extensions count.
    assertEquals(new File(dir, "a.m3u"), fc.getSelectedFileWithExtension());
    fc.setSelectedFileName("b.M3U8");
    assertEquals(new File(dir, "b.M3U8"), fc.getSelectedFileWithExtension());
    fc.setFileFilter(bak);
    fc.setSelectedFileName("c.m3u");
    assertEquals(new File(dir, "c.m3u.bak"), fc.getSelectedFileWithExtension());
  }
}
