package solvato;

/**
 * The MIDI mapping of the AfxScope controller; it names the MIDI device it listens to.
 */
public class AfxScopeConverter {

	public String getDeviceName() {
		return "AfxScope";
	}
}
