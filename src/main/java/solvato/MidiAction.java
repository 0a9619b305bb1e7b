package solvato;

/**
 * An action a controller's button or knob fires. actionRefId is the id of the controller mapping
 * entry that fired it: its function-button mode is stored under that id
 * (MidiPreferences_VestaxConsole).
 */
abstract class MidiAction
{
  public abstract void execute(ControllerEvent event, int actionRefId);
}
