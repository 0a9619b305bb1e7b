/*
 * Lists track actions, each with a numeric code and a display label; toString returns the label,
 * and fromName maps a constant name back to its value.
 */
package solvato;

public enum TrackAction {

	ACTION_LOAD_TRACK(0, "Load Track into Player"), ACTION_PREVIEWPLAYER(
			1, "Load Track into Preview Player"), ACTION_ID3_DIALOG(2,
			"Edit ID3-Tag in Dialog"), ACTION_ID3_INLINE(3,
			"Edit ID3-Tag within Table");

	public int code;

	public String label;

	public static TrackAction[] getValues() {
		return TrackAction.values().clone();
	}

	public static TrackAction fromName(String name) {
		return Enum.valueOf(TrackAction.class, name);
	}

	private TrackAction(int code, String label) {
		this.code = code;
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
