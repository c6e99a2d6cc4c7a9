/*
 * Keeps a growing list of game numbers; addRecGameWon appends each one given, duplicates included.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.utils.Array;

public class RecGameWon {

	Array<Integer> recGamesWon;

	public RecGameWon() {
		recGamesWon = new Array<Integer>();
	}

	public void setRecGameWon(int gamenumber) {
	}

	public void addRecGameWon(int gamenumber) {
		recGamesWon.add(gamenumber);
	}

}
