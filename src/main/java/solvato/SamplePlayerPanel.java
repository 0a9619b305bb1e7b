package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

/**
 * The sample player: a list of the samples in the sample folder (the last sample's folder, else
 * data/samples), a load button, play/stop, a speed slider with its label and reset button, the
 * scratch-mode setting and apply. It registers the sample-slot actions in ActionRegistry: slot n
 * on selects sample n, the n-th entry of the list (counted from 1, the id of its SampleItem), and
 * plays it; when the list has fewer entries it does nothing. Slot n off stops the player.
 */
public class SamplePlayerPanel extends JPanel
{
  static String speedLabel = LanguageResources.getInstance().getString("sampleplayer/l_speed");

  final SamplePlayer player = new SamplePlayer();
  /** Told of speed changes; the panel's owner sets it. */
  SpeedListener speedListener;
  final SpeedSlider speedSlider;
  final SampleComboBox sampleCombo;
  final ScratchCheckBox scratchBox;
  final PlayButton playButton;

  public SamplePlayerPanel()
  {
    LanguageResources res = LanguageResources.getInstance();
    setBackground(SkinColors.background);
    sampleCombo = new SampleComboBox(this);
    sampleCombo.addActionListener(new SampleSelectListener(this));
    LoadButton loadButton = new LoadButton(this);
    loadButton.setText(res.getString("sampleplayer/jbutton[@id='load']"));
    loadButton.addActionListener(new LoadListener(this));
    playButton = new PlayButton(this);
    playButton.addActionListener(new ToggleListener(this));
    RefreshButton refreshButton = new RefreshButton(this);
    refreshButton.setText(res.getString("sampleplayer/jbutton[@id='refresh']"));
    refreshButton.addActionListener(new RefreshListener(this));
    ApplyButton applyButton = new ApplyButton(this);
    applyButton.setText(res.getString("general/jbutton[@id='apply']"));
    applyButton.addActionListener(new ApplyListener(this));
    scratchBox = new ScratchCheckBox(this);
    scratchBox.setText(res.getString("sampleplayer/jcheckbox[@id='scratch']"));
    SpeedLabel label = new SpeedLabel(this);
    speedSlider = new SpeedSlider(this, player, -50, 50);
    SpeedChangeListener speedChange = new SpeedChangeListener(this, label);
    speedSlider.addChangeListener(speedChange);
    speedChange.stateChanged(null);
    ResetSpeedButton resetButton = new ResetSpeedButton(this);
    resetButton.setText(res.getString("sampleplayer/jbutton[@id='reset']"));
    resetButton.addActionListener(new ResetSpeedListener(this));
    getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "refresh");
    getActionMap().put("refresh", new RefreshAction(this));

    setLayout(new MigLayout("wrap 3", "[][grow,fill][]", ""));
    add(sampleCombo, "span 2, growx");
    add(loadButton, "sg b");
    add(label);
    add(speedSlider);
    add(resetButton, "sg b");
    add(scratchBox);
    add(playButton, "split 2, sg b");
    add(refreshButton, "sg b");
    add(applyButton, "sg b");
    setPlaying(false);
    refresh();

    Map<String, ActionListener> actions = ActionRegistry.getInstance().getActions();
    for (int n = 5; n <= 11; n++) {
      final int slot = n;
      actions.put(ActionId.valueOf("ACTION_SAMPLEPLAYER_SLOT" + n + "_ON").id, e -> {
        if (slot <= sampleCombo.getItemCount()) {
          selectSample(slot);
          setPlaying(true);
        }
      });
      actions.put(ActionId.valueOf("ACTION_SAMPLEPLAYER_SLOT" + n + "_OFF").id, e -> setPlaying(false));
    }
  }

  /** Selects the sample with the id in the list; choosing it there (SampleSelectListener) loads it. */
  public void selectSample(int id)
  {
    for (int i = 0; i < sampleCombo.getItemCount(); i++) {
      SampleItem item = (SampleItem) sampleCombo.getItemAt(i);
      if (item.getId() == id) {
        if (sampleCombo.getSelectedItem() == item) {
          loadSample(item.getFile());
        } else {
          sampleCombo.setSelectedItem(item);
        }
      }
    }
  }

  /** Rereads the sample folder into the list; the loaded sample stays selected. */
  public void refresh()
  {
    String lastSample = SystemPreferences.getInstance().getSamplePlayerLastSample();
    File dir = lastSample != null ? new File(lastSample).getParentFile() : new File("data/samples");
    File[] files = dir.listFiles(f -> f.isFile() && !f.isHidden());
    files = files == null ? new File[0] : files;
    Arrays.sort(files);
    DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<Object>();
    SampleItem loaded = null;
    for (int i = 0; i < files.length; i++) {
      model.addElement(new SampleItem(i + 1, files[i]));
      if (files[i].equals(player.getSample())) {
        loaded = (SampleItem) model.getElementAt(i);
      }
    }
    model.setSelectedItem(loaded);
    sampleCombo.setModel(model);
  }

  public void toggle()
  {
    setPlaying(player.isPaused());
  }

  /** Hands the speed and the scratch-mode setting to the player. */
  public void apply()
  {
    player.setSpeed(100 + speedSlider.getValue());
    player.setScratchMode(scratchBox.isSelected());
  }

  public void loadSample(File file)
  {
    player.loadSample(file);
  }

  private void setPlaying(boolean playing)
  {
    player.setPaused(!playing);
    playButton.setText(LanguageResources.getInstance().getString(playing
        ? "sampleplayer/jbutton[@id='stop']" : "sampleplayer/jbutton[@id='play']"));
  }

  // shows the panel alone in a test frame
  public static void showTestFrame(String[] args)
  {
    TestFrame frame = new TestFrame("Sample Player");
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.add(new SamplePlayerPanel());
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }
}
