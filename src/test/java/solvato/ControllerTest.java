/*
 * Tests the controller panel's sample slot actions against a real sample player: each test writes
 * eleven one-byte sample files, builds the panels on the event thread, then fires actions through
 * the mapping entry REF under a chosen function button mode and compares a text snapshot of the
 * player.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;
import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ControllerTest {

  /**
   * The function button modes live in this preference node under the key functionButtonMode.REF.
   */
  static final Preferences midi = Preferences.userNodeForPackage(MidiPreferences_VestaxConsole.class);
  static final int REF = 987654;
  @TempDir File dir;
  SamplePlayerPanel samples;
  ControllerPanel panel;

  /**
   * Removes REF's mode key after all tests so no test value stays in the user preferences.
   */
  @AfterAll
  static void restore() {
    midi.remove("functionButtonMode." + REF);
  }

  /** A controller panel over a sample player holding the samples s01.wav to s11.wav. */
  @BeforeEach
  void open() throws Exception {
    for (int i = 1; i <= 11; i++) Files.write(new File(dir, String.format("s%02d.wav", i)).toPath(), new byte[1]);
    // Stored before the panels are built; the assertions below expect slot n to hold the file
    // sNN.wav.
    SystemPreferences.getInstance().setSamplePlayerLastSample(new File(dir, "s01.wav"));
    SwingUtilities.invokeAndWait(() -> panel = new ControllerPanel(samples = new SamplePlayerPanel()));
  }

  /** Fires the action from the mapping entry REF in the mode (-1: mode unset). */
  void fire(ControllerActionId id, int mode) throws Exception {
    // Removing the key leaves the mode unset, which the tests expect to act like mode 0.
    if (mode < 0) midi.remove("functionButtonMode." + REF);
    else MidiPreferences_VestaxConsole.getInstance().setFunctionButtonMode(REF, mode);
    SwingUtilities.invokeAndWait(() -> panel.getControllerActions().get(id).execute(new ControllerEvent(), REF));
  }

  String state() {
    SamplePlayer p = samples.player;
    // Gives e.g. "s05.wav playing loop 0-0 on 4.0": sample, play state, loop in and out, loop on
    // or off, loop range.
    return (p.getSample() == null ? "-" : p.getSample().getName()) + (p.isPaused() ? " paused" : " playing")
        + " loop " + p.getLoopIn() + "-" + p.getLoopOut() + (p.isLoopActive() ? " on " : " off ") + p.getLoopRange();
  }

  @Test
  void onHandlersPlayTheirSlotInMode0RunTheirLoopActionInMode1OtherModesNothing() throws Exception {
    // Expected loops after mode 1 for slots 5 to 11, indexed n - 5; the player keeps its loop
    // between rounds, so slot 9 sets loop in to its position 900 and slot 10 then sets loop out to
    // 1000.
    String[] loops = {"0-0 on 4.0", "0-0 on 1.0", "0-0 on 2.0", "0-0 on 4.0", "900-0 on 4.0",
        "900-1000 on 4.0", "900-1000 on 2.0"};
    for (int n = 5; n <= 11; n++) {
      ControllerActionId id = ControllerActionId.valueOf("ACTION_SP_SLOT" + n + "_ON");
      // Pausing first makes the next fire prove that the slot starts playing.
      samples.player.setPaused(true);
      fire(id, -1);
      assertTrue(state().startsWith(String.format("s%02d.wav playing", n)), state());
      samples.player.setPosition(100 * n, 0);
      String before = state();
      // Mode 2 must leave the snapshot unchanged.
      fire(id, 2);
      assertEquals(before, state());
      fire(id, 1);
      assertEquals(String.format("s%02d.wav playing loop %s", n, loops[n - 5]), state());
    }
  }

  @Test
  void offHandlersStopInMode0ElseNothing() throws Exception {
    for (int n = 6; n <= 11; n++) {
      ControllerActionId id = ControllerActionId.valueOf("ACTION_SP_SLOT" + n + "_OFF");
      // Each round starts from slot 5 playing in mode 0.
      fire(ControllerActionId.ACTION_SP_SLOT5_ON, 0);
      String playing = state();
      assertTrue(playing.startsWith("s05.wav playing"), playing);
      fire(id, 1);
      assertEquals(playing, state());
      fire(id, 2);
      assertEquals(playing, state());
      fire(id, -1);
      // Only the play state changes; sample and loop stay as they were.
      assertEquals(playing.replace("playing", "paused"), state());
    }
  }

  @Test
  void valueSelectorsReportTheirClickToThePanel() throws Exception {
    // The deltas 3 and -1 are ignored; each call only reports its selector.
    SwingUtilities.invokeAndWait(() -> panel.valueSelector2.valueSelected(3));
    assertEquals("Value selector 2", panel.selectorLabel.getText());
    SwingUtilities.invokeAndWait(() -> panel.valueSelector1.valueSelected(-1));
    assertEquals("Value selector 1", panel.selectorLabel.getText());
  }
}
