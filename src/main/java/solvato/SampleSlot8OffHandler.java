/*
 * Fires the registered slot-8-off action with a null event only when the button's function mode is
 * 0; every other mode, mode 1 included, does nothing.
 */
package solvato;

import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;

class SampleSlot8OffHandler extends MidiAction {


    SampleSlot8OffHandler(ControllerPanel controllerPanel) {
        panel = controllerPanel;
    }

    @Override
    public void execute(ControllerEvent event,int actionRefId)  {
        if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(actionRefId) == 0) {
        	ActionRegistry.getInstance().getActions().get(ActionId.ACTION_SAMPLEPLAYER_SLOT8_OFF.id).actionPerformed(null);
        }
    }

    final ControllerPanel panel;
}
