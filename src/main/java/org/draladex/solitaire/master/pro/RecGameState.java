/*
 * Snapshot of a game in progress: the recorded moves, the turn, elapsed time, score, move count
 * and whether any move was undone.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.utils.Array;

public class RecGameState {
    Array<int[]> recMoves = new Array<int[]>();

    int nRecMoves;
    int time;
    int score;
    int moves;
    boolean undoneMoves;
    int turn;

    public RecGameState() {
        setRecGameState(0, 0, new Array<int[]>(), 0, 0, 0, false);
    }

    public void setRecGameState(int turn_, int nRecMoves_, Array<int[]> recMoves_, int time_, int score_, int moves_,
                                boolean undoneMoves_) {
        turn = turn_;
        nRecMoves = nRecMoves_;
        recMoves.clear();
        // Copies the first nRecMoves entries into fresh 7-int arrays, so the snapshot shares no
        // arrays with the caller. recMoves_ needs at least that many entries, each of length 7 or
        // more.
        for (int i = 0; i < nRecMoves; i++) {
            recMoves.add(new int[] {recMoves_.get(i)[0], recMoves_.get(i)[1], recMoves_.get(i)[2], recMoves_.get(i)[3],
                    recMoves_.get(i)[4], recMoves_.get(i)[5], recMoves_.get(i)[6]});
        }
        time = time_;
        score = score_;
        moves = moves_;
        undoneMoves = undoneMoves_;
    }
}
