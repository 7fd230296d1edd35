/*
 * Immutable holder for a single app label string, set once.
 */
package evvidor.cleanabc.phoneabc.temp.trash.apps;

public class AppLabel {
	private String label;

	public AppLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
