/*
 * Immutable holder for a single int code, fixed at construction.
 */
package evvidor.cleanabc.phoneabc.temp.trash.activity;

public class ActivityCode {

	private int code;

	public ActivityCode(int code) {
		super();
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
}
