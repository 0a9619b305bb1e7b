package solvato;

/**
 * An event from a controller, handed to the MidiAction it fires.
 */
public class ControllerEvent
{
}
