/*
 * Holds an unlocked flag, an inactive flag and a float coefficient, which the constructor sets to
 * false, false and -1 through setRecGraphics.
 */
package org.draladex.solitaire.master.pro;

public class RecGraphic {
	
	boolean unlocked;
	boolean inactive;
	float coef;
	
	public RecGraphic() {
		setRecGraphics(false, false, -1);
	}

	public void setRecGraphics(boolean unlocked, boolean inactive, float coef) {
		this.unlocked = unlocked;
		this.inactive = inactive;
		this.coef = coef;
	}
}
