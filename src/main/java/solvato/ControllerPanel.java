/*
 * Fills a map from each ControllerActionId to the MidiAction that handles it. Slot handlers cover
 * the on and off events, and a LoopAction bound to the sample player's player covers every loop
 * id. Both value-selector listeners receive this panel, and clicking one of them ends in
 * valueSelectorClick, which updates the label added in the constructor.
 */
package solvato;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The controller's part of the sample player: its sample-slot handlers and the loop actions they
 * hand on to, by ControllerActionId, and the listeners of its two value selectors. It shows the
 * value selector last clicked.
 */
public class ControllerPanel extends JPanel
{
  /**
   * EnumMap holds one action per id and iterates in the enum's declaration order; a second put for
   * the same id replaces the first.
   */
  private final Map<ControllerActionId, MidiAction> actions =
      new EnumMap<ControllerActionId, MidiAction>(ControllerActionId.class);
  final ValueSelectorListener valueSelector1 = new ValueSelector1Listener(this);
  final ValueSelectorListener valueSelector2 = new ValueSelector2Listener(this);
  final JLabel selectorLabel = new JLabel();

  public ControllerPanel(SamplePlayerPanel samplePlayer)
  {
    actions.put(ControllerActionId.ACTION_SP_SLOT5_ON, new SampleSlot5Handler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT6_ON, new SampleSlot6Handler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT7_ON, new SampleSlot7Handler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT8_ON, new SampleSlot8Handler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT9_ON, new SampleSlot9Handler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT10_ON, new SampleSlot10Handler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT11_ON, new SampleSlot11Handler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT6_OFF, new SampleSlot6OffHandler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT7_OFF, new SampleSlot7OffHandler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT8_OFF, new SampleSlot8OffHandler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT9_OFF, new SampleSlot9OffHandler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT10_OFF, new SampleSlot10OffHandler(this));
    actions.put(ControllerActionId.ACTION_SP_SLOT11_OFF, new SampleSlot11OffHandler(this));
    // EnumSet.range includes both end ids in declaration order. A constant added between them gets
    // a LoopAction with no other change, and reordering the enum changes which ids are covered.
    for (ControllerActionId id : EnumSet.range(ControllerActionId.ACTION_SP_SET_LOOP_IN,
        ControllerActionId.ACTION_SP_SET_LOOP_RANGE_DECREASE)) {
      // The player reference is read once here, so each LoopAction keeps whatever player the
      // sample panel held at construction.
      actions.put(id, new LoopAction(id, samplePlayer.player));
    }
    add(selectorLabel);
  }

  public Map<ControllerActionId, MidiAction> getControllerActions()
  {
    // The caller gets the map itself rather than a copy, so changes the caller makes also change
    // this panel's actions.
    return actions;
  }

  /** Shows that value selector n (1 or 2) was clicked. */
  public void valueSelectorClick(int n)
  {
    // For n = 2 the label reads the translated text, a space, then "2". The text replaces what was
    // shown before instead of adding to it.
    selectorLabel.setText(LanguageResources.getInstance().getString("controller/l_selector") + " " + n);
  }
}
