/*
 * Keeps the move count of the current game and shows it in the game screen's buttons bar after
 * every change.
 */
package org.draladex.solitaire.master.pro;

public class Moves {
	
	// /////////////////
	// Attributes
	// /////////////////
	
	int moves = 0;
	
	// Reference
	SolitaireMaster game;
	
	
    // ///////////////////
    // Constructor
    // ///////////////////
	
	public Moves(SolitaireMaster g){
		
		game = g;
	}
	
	
	// ///////////////////
	// Public Methods
	// ///////////////////

	public void setMoves(int m) {
		
		// Setting or resetting the count leaves the score alone; only addMoves changes it.
		moves = m;		
		sendMovesToScreen();
	}
	
	
	public void addMoves(int i) {
		
		moves += i;
		
		sendMovesToScreen();
		
		// A negative i takes moves back and reverses their score change in the same way.
		game.sol.score.addScore(i * Score.SCORE_MOVE);    // each move subtracts 5 points
	}	

	
	public void addMoves(int i, int scoreBonus) {
		
		moves += i;
		
		sendMovesToScreen();
		
		// The bonus is added once per call, whatever the value of i.
		game.sol.score.addScore(i * Score.SCORE_MOVE + scoreBonus);    // each move subtracts 5 points
	}
	
	
	public int getMoves() {
		
		return moves;
	}
	
	
	public void sendMovesToScreen() {
		
		game.scrGame.buttonsBar.setTextMoves(moves);		
	}
	
	
	public void reInit() {
		
		moves = 0;
		sendMovesToScreen();
	}	
}
