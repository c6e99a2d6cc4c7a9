/*
 * Holds one solitaire game's catalogue entry: its names, the joker counts for winning and
 * unlocking it, the filter values it is listed under, and its how-to-play and tips text. Every
 * field is public and set by the constructor.
 */
package org.draladex.solitaire.master.pro;

public class SolDB_Element {
	public String nameNoSpc, name, howToPlay, tipsAndTricks;

	public int jokersWin, jokersUnlock, filterDecks, filterType, filterWin, filterLuck, filterDiff, filterTime;

	public SolDB_Element (final String nameNoSpc, final String name, final int jokersWin, final int jokersUnlock,
		final int filterDecks, final int filterType, final int filterWin, final int filterLuck, final int filterDiff, final int filterTime,
		final String howToPlay, final String tipsAndTricks) {
		
		this.nameNoSpc = nameNoSpc;
		this.name = name;
		this.jokersWin = jokersWin;
		this.jokersUnlock = jokersUnlock;
		this.filterDecks = filterDecks;
		this.filterType = filterType;
		this.filterWin = filterWin;
		this.filterLuck = filterLuck;
		this.filterDiff = filterDiff;
		this.filterTime = filterTime;
		this.howToPlay = howToPlay;
		this.tipsAndTricks = tipsAndTricks;
	}
}
