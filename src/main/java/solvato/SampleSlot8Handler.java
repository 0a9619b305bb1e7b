package solvato;

import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;

class SampleSlot8Handler  extends MidiAction {

    SampleSlot8Handler(ControllerPanel controllerPanel) {
        panel = controllerPanel;
    }

    @Override
    public void execute(ControllerEvent event,int actionRefId)  {
        // Mode 0 switches sample slot 8 on; mode 1 hands the event to the panel's loop-range-4
        // action; other modes do nothing.
        if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(actionRefId) == 0) {
        	ActionRegistry.getInstance().getActions().get(ActionId.ACTION_SAMPLEPLAYER_SLOT8_ON.id).actionPerformed(null);
        } else if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(actionRefId) == 1) {
        	panel.getControllerActions().get(ControllerActionId.ACTION_SP_SET_LOOP_RANGE_4).execute(event,actionRefId);
        }
    }

    final ControllerPanel panel;
}
