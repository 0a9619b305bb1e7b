/*
 * Routes a console function button by its mode, read per actionRefId. In mode 0 it fires the
 * registered slot-6-on action with a null event. In mode 1 it passes the event to the panel's
 * loop-range-1 controller action. Any other mode does nothing.
 */
package solvato;

import com.solvato.midi.vestax.vci100.MidiPreferences_VestaxConsole;

class SampleSlot6Handler extends MidiAction {


    SampleSlot6Handler(ControllerPanel controllerPanel) {
        panel = controllerPanel;
    }

    @Override
    public void execute(ControllerEvent event,int actionRefId)  {
        if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(actionRefId) == 0) {
            ActionRegistry.getInstance().getActions().get(ActionId.ACTION_SAMPLEPLAYER_SLOT6_ON.id).actionPerformed(null);
        }else if (MidiPreferences_VestaxConsole.getInstance().getFunctionButtonMode(actionRefId) == 1) {
            panel.getControllerActions().get(ControllerActionId.ACTION_SP_SET_LOOP_RANGE_1).execute(event,actionRefId);
        }


    }


    final ControllerPanel panel;
}
