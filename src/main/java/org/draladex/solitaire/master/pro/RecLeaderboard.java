/*
 * Holds one integer count that starts at zero and is overwritten by setRecLeaderboard.
 */
package org.draladex.solitaire.master.pro;

public class RecLeaderboard {
	
	int count;
	
	public RecLeaderboard() {
		setRecLeaderboard(0); //On counter
	}
	
	public void setRecLeaderboard(int count) {
		this.count = count;
	}

}
