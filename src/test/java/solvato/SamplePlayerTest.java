/*
 * Drives the sample-player panel through its controls: the speed slider and label, the sample list
 * built from the folder of the last sample, play and stop, apply, the slot actions and the load
 * dialog. Each test writes one-byte .wav files named by letters into a temporary folder, stores
 * a.wav there as the last sample in SystemPreferences and builds the panel on the Swing thread.
 * The polling waitFor allows for work that finishes after the call that started it, as with the
 * file chooser.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import com.solvato.preferences.SystemPreferences;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class SamplePlayerTest {

  @TempDir File dir;
  SamplePlayerPanel panel;

  /** A panel on the folder holding the samples a.wav, b.wav, ... */
  void open(String names) throws Exception {
    // Each letter becomes a one-byte file, so open("cab") gives c.wav, a.wav and b.wav.
    for (char c : names.toCharArray()) Files.write(new File(dir, c + ".wav").toPath(), new byte[1]);
    SystemPreferences.getInstance().setSamplePlayerLastSample(new File(dir, "a.wav"));
    SwingUtilities.invokeAndWait(() -> panel = new SamplePlayerPanel());
  }

  static <T> T find(Container c, Class<T> type) {
    // Uses the search in SetupDialogTest without a button-text filter.
    return SetupDialogTest.find(c, type, null);
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls up to 100 times at 50 ms, then asserts the condition once more, failing if it still
    // does not hold.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  @Test
  void speedSliderSetsSpeedAndLabelResetBringsItBack() throws Exception {
    open("a");
    SpeedLabel label = find(panel, SpeedLabel.class);
    assertEquals("Speed: +0%", label.getText());
    SwingUtilities.invokeAndWait(() -> panel.speedSlider.setValue(5));
    assertEquals("Speed: +5%", label.getText());
    // Slider value 5 means 100 + 5 = 105 percent speed.
    assertEquals(105.0, panel.player.getSpeedPercent());
    SwingUtilities.invokeAndWait(() -> panel.speedSlider.setValue(-12));
    assertEquals("Speed: -12%", label.getText());
    String text = SamplePlayerPanel.speedLabel;
    // The label shows "Speed: +3%" even while the static text is changed, so its update does not
    // build on that field.
    SamplePlayerPanel.speedLabel = "Speed :";
    SwingUtilities.invokeAndWait(() -> panel.speedSlider.setValue(3));
    SamplePlayerPanel.speedLabel = text;
    assertEquals("Speed: +3%", label.getText());
    // Reset returns the label to +0% and the player to 100 percent.
    SwingUtilities.invokeAndWait(find(panel, ResetSpeedButton.class)::doClick);
    assertEquals("Speed: +0%", label.getText());
    assertEquals(100.0, panel.player.getSpeedPercent());
  }

  @Test
  void listShowsFolderChoosingLoadsRefreshRereads() throws Exception {
    open("cab");
    assertEquals(3, panel.sampleCombo.getItemCount());
    // Three files are listed, yet none is selected at start, although a.wav is stored as the last
    // sample.
    assertNull(panel.sampleCombo.getSelectedItem());
    SwingUtilities.invokeAndWait(() -> panel.sampleCombo.setSelectedIndex(1));
    // Index 1 loads b.wav, so the list is sorted a, b, c and not in write order.
    assertEquals(new File(dir, "b.wav"), panel.player.getSample());
    Files.write(new File(dir, "d.wav").toPath(), new byte[1]);
    SwingUtilities.invokeAndWait(find(panel, RefreshButton.class)::doClick);
    assertEquals(4, panel.sampleCombo.getItemCount());
    // Refresh rereads the folder, now four files, and keeps b.wav selected.
    assertEquals("b.wav", panel.sampleCombo.getSelectedItem().toString());
  }

  @Test
  void playStopToggleAndApplyHandsSettingsToPlayer() throws Exception {
    open("a");
    PlayButton play = find(panel, PlayButton.class);
    // The button toggles: the first click plays and shows "Stop", the second pauses and shows
    // "Play".
    SwingUtilities.invokeAndWait(play::doClick);
    assertFalse(panel.player.isPaused());
    assertEquals("Stop", play.getText());
    SwingUtilities.invokeAndWait(play::doClick);
    assertTrue(panel.player.isPaused());
    assertEquals("Play", play.getText());
    // Ticking the box and moving the slider change nothing in the player; the speed is set back to
    // 100 directly.
    SwingUtilities.invokeAndWait(() -> {
      panel.scratchBox.setSelected(true);
      panel.speedSlider.setValue(10);
      panel.player.setSpeed(100);
    });
    assertFalse(panel.player.isScratchMode());
    // Apply copies both controls into the player: scratch mode on and 100 + 10 = 110 percent.
    SwingUtilities.invokeAndWait(find(panel, ApplyButton.class)::doClick);
    assertTrue(panel.player.isScratchMode());
    assertEquals(110.0, panel.player.getSpeedPercent());
  }

  @Test
  void slotOnPlaysNthSampleOffStops() throws Exception {
    open("abcdef");
    // Slot 5 on loads the fifth file, e.wav, selects it in the list and plays it.
    SwingUtilities.invokeAndWait(() -> ActionRegistry.getInstance().getActions()
        .get(ActionId.ACTION_SAMPLEPLAYER_SLOT5_ON.id).actionPerformed(null));
    assertEquals(new File(dir, "e.wav"), panel.player.getSample());
    assertEquals("e.wav", panel.sampleCombo.getSelectedItem().toString());
    assertFalse(panel.player.isPaused());
    SwingUtilities.invokeAndWait(() -> ActionRegistry.getInstance().getActions()
        .get(ActionId.ACTION_SAMPLEPLAYER_SLOT5_OFF.id).actionPerformed(null));
    assertTrue(panel.player.isPaused());
    SwingUtilities.invokeAndWait(() -> ActionRegistry.getInstance().getActions()
        .get(ActionId.ACTION_SAMPLEPLAYER_SLOT7_ON.id).actionPerformed(null));
    assertEquals(new File(dir, "e.wav"), panel.player.getSample());
    assertTrue(panel.player.isPaused());
  }

  @Test
  void loadOpensAtLastSampleLoadsAndRemembersChoiceCancelLoadsNothing() throws Exception {
    open("ab");
    File other = new File(dir, "sub/x.wav");
    other.getParentFile().mkdir();
    Files.write(other.toPath(), new byte[1]);
    // The first round cancels the chooser, the second picks x.wav in a subfolder.
    for (File choice : new File[] {null, other}) {
      SwingUtilities.invokeAndWait(find(panel, LoadButton.class)::doClick);
      JFileChooser[] chooser = new JFileChooser[1];
      waitFor(() -> {
        for (Window w : Window.getWindows()) {
          if (w.isShowing()) chooser[0] = find(w, JFileChooser.class);
        }
        return chooser[0] != null;
      });
      // The chooser opens in the folder of the last sample; canonical files compare equal whatever
      // path form each side uses.
      assertEquals(dir.getCanonicalFile(), chooser[0].getCurrentDirectory().getCanonicalFile());
      SwingUtilities.invokeAndWait(() -> {
        if (choice == null) chooser[0].cancelSelection();
        else { chooser[0].setSelectedFile(choice); chooser[0].approveSelection(); }
      });
      waitFor(() -> !chooser[0].isShowing());
      if (choice == null) {
        // A cancelled choice has no later effect to wait for, so a fixed pause precedes the check
        // that nothing was loaded.
        Thread.sleep(200);
        assertNull(panel.player.getSample());
      }
    }
    // After the choice, wait for the player to take x.wav, then drain the event queue before
    // reading the list.
    waitFor(() -> other.equals(panel.player.getSample()));
    SwingUtilities.invokeAndWait(() -> { });
    // The list now shows the subfolder, with its one file selected, and the preferences hold its
    // absolute path.
    assertEquals(1, panel.sampleCombo.getItemCount());
    assertEquals("x.wav", panel.sampleCombo.getSelectedItem().toString());
    assertEquals(other.getAbsolutePath(), SystemPreferences.getInstance().getSamplePlayerLastSample());
    // Every window is disposed so later tests do not find this chooser or frame.
    for (Window w : Window.getWindows()) SwingUtilities.invokeAndWait(w::dispose);
  }
}
