/*
 * Accumulates play statistics across games; the two update methods record a discarded game or a
 * won game. streakCurrent is signed: a positive value counts consecutive wins, a negative one
 * counts consecutive losses.
 */
package org.draladex.solitaire.master.pro;

public class RecGameStatistics {
    int gamesPlayed;
    int gamesWon;
    int gamesWonWithoutUndo;

    int timeTotal;
    int timeTotalWon;
    int timeBestWon;
    int timeWorstWon;

    int streakCurrent;
    int streakLongestWon;
    int streakLongestLost;

    int scoreTotal;
    int scoreBest;

    int movesBestWon;
    int movesWorstWon;

    public RecGameStatistics() {
        setRecStatistics(0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
    }

    public void setRecStatistics(int gamesPlayed_, int gamesWon_, int gamesWonWithoutUndo_, int timeTotal_,
                                 int timeTotalWon_, int timeBestWon_, int timeWorstWon_, int streakCurrent_,
                                 int streakLongestWon_, int streakLongestLost_, int scoreTotal_, int scoreBest_,
                                 int movesBestWon_, int movesWorstWon_) {
        gamesPlayed = gamesPlayed_;
        gamesWon = gamesWon_;
        gamesWonWithoutUndo = gamesWonWithoutUndo_;
        timeTotal = timeTotal_;
        timeTotalWon = timeTotalWon_;
        timeBestWon = timeBestWon_;
        timeWorstWon = timeWorstWon_;
        streakCurrent = streakCurrent_;
        streakLongestWon = streakLongestWon_;
        streakLongestLost = streakLongestLost_;
        scoreTotal = scoreTotal_;
        scoreBest = scoreBest_;
        movesBestWon = movesBestWon_;
        movesWorstWon = movesWorstWon_;
    }

    public void updateStatisticsDiscardGame(int time_, int score_) {
        gamesPlayed++;
        timeTotal += time_;
        // A discard extends a losing streak or starts one at -1. For example, after 3 wins one
        // discard gives -1 and another gives -2, and streakLongestLost becomes at least 2.
        if (streakCurrent <= 0) streakCurrent--;
        else streakCurrent = -1;
        streakLongestLost = Math.max(Math.abs(streakCurrent), streakLongestLost);
        scoreTotal += score_;
    }

    public void updateStatisticsGameWon(int time_, int score_, int moves_, boolean withoutUndo) {
        gamesPlayed++;
        gamesWon++;
        if (withoutUndo) gamesWonWithoutUndo++;
        timeTotal += time_;
        timeTotalWon += time_;
        // Zero means no win has been recorded yet, so the first win sets the best time outright
        // instead of min keeping 0; movesBestWon works the same way.
        timeBestWon = timeBestWon == 0 ? time_ : Math.min(time_, timeBestWon);
        timeWorstWon = Math.max(time_, timeWorstWon);
        // A win after losses restarts the streak at 1, so -2 becomes 1.
        if (streakCurrent >= 0) streakCurrent++;
        else streakCurrent = 1;
        streakLongestWon = Math.max(streakCurrent, streakLongestWon);
        scoreTotal += score_;
        scoreBest = Math.max(score_, scoreBest);
        movesBestWon = movesBestWon == 0 ? moves_ : Math.min(moves_, movesBestWon);
        movesWorstWon = Math.max(moves_, movesWorstWon);
    }
}
