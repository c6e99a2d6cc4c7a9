/*
 * Keeps the running score of the current solitaire deal and pushes every change to the score label
 * of the game screen's buttons bar. After each move, checkScoreDestination adds points when the
 * destination reaches the goal that the layout's typeOfScore selects. checkScoreLeaveDestination
 * tests the same goal on the pile a card leaves and mostly takes those points back. Both do
 * nothing while sol.restoringGame is set, and they draw star or border particles only when
 * particles are enabled and sol.restoring is clear. reInit resets the total to SCORE_INIT.
 */
package org.draladex.solitaire.master.pro;

public class Score {
	/**
	 * sol is copied from game.sol once, in the constructor, so game.sol must be set before a Score
	 * is built; the check methods reach the same object both as sol and as game.sol.
	 */
	SolitaireMaster game;
	SolitaireClass sol;
	/**
	 * Running total; setScore, addScore and reInit all change it and each calls sendScoreToScreen
	 * straight away, so the label shows every change.
	 */
	int score;

	/**
	 * Signed point values per scoring event; reInit starts a deal from SCORE_INIT, 500, while the
	 * goal checks below use their own multiples of 50.
	 */
	public static final int SCORE_MOVE = -5, SCORE_TIME = -1, SCORE_DESTINATION = 50, SCORE_UNDO = -25, SCORE_REDO = 20, SCORE_HINT_ONE = -5, SCORE_HINT_ALL = -25,
		SCORE_LOSE = -500, SCORE_WIN = 1_000, SCORE_INIT = 500, SCORE_REINIT = -250;


	public Score (final SolitaireMaster game) {
		this.game = game;
		this.sol = game.sol;
	}


	public void setScore (final int score) {
		this.score = score;
		sendScoreToScreen ();
	}


	public void addScore (final int score) {
		this.score += score;
		sendScoreToScreen ();
	}


	public int getScore () {return score;}


	/**
	 * Needs game.scrGame and its buttonsBar to exist already, since every score change ends here.
	 */
	public void sendScoreToScreen () {
		game.scrGame.buttonsBar.setTextScore(score);
	}


	/**
	 * Gets the source and destination piles of a move and the positions of one moved card;
	 * indexOfMovedCard and movedCardsLength tell which card of a multi-card move this call is for,
	 * and cases 5, 6 and 9 act only on the last one, so a run moved in one go is scored once.
	 */
	public void checkScoreDestination(final PileClass pileFrom, final int indexFromBeforeMove, final PileClass pileDest, final int indexDestAfterMove,
		final int indexOfMovedCard, final int movedCardsLength) {

		// restoringGame blocks all scoring, whereas restoring below only suppresses the particle
		// effects, so a move made with only restoring set still changes the score.
		if (sol.restoringGame) return;

		// typeOfScore picks one goal per layout; a value outside 1 to 9 matches no case and scores
		// nothing.
		switch (game.sol.lyt.typeOfScore) {

            // card moved to a foundation ////////////////////////
            case 1 -> {
                if (pileDest instanceof Pile_Foundation) {

                    if (game.optParticles && !sol.restoring) {
                        // The effects are centred on the top card of the foundation rather than on
                        // the pile centre.
                        game.starParticles.addStarsCard(20, pileDest.cards.peek().center);
                        game.borderParticles.addBorder(pileDest.cards.peek().center, pileDest.rot);
                    }
                    addScore (50);
                }
            }

            // card moved to the waste pile //////////////////////
            case 2 -> {
                if (pileDest instanceof Pile_Waste) {
                    if (game.optParticles && !sol.restoring) {
                        game.starParticles.addStarsCard(20, pileDest.center);
                        game.borderParticles.addBorder(pileDest.center, pileDest.rot);
                    }
                    addScore (50);
                }
            }

            // Redeal //////////////////////////
            case 3 -> {
                // A redeal is a move from a Pile_Pile to a Pile_Deal; the opposite move is charged
                // back in checkScoreLeaveDestination.
                if (pileFrom instanceof Pile_Pile && pileDest instanceof Pile_Deal) {
                    if (game.optParticles && !sol.restoring) {

                        game.starParticles.addStarsCard(20, pileDest.center);
                        game.borderParticles.addBorder(pileDest.center, pileDest.rot);
                    }
                    addScore (50);
                }
            }

            case 4 -> {
                // a card taken from index 0 that lands at a non-zero index
                if (indexFromBeforeMove == 0 && indexDestAfterMove != 0){
                    if (game.optParticles && !sol.restoring) {
                        game.starParticles.addStarsCard(20, pileDest.center);
                        game.borderParticles.addBorder(pileDest.center, pileDest.rot);
                    }
                    addScore (50);
                }
            }

            // suite complete //////////////////////////
            case 5 -> {
                // With a 3-card move, indexOfMovedCard runs 0 to 2 and movedCardsLength is 3, so
                // only the call with index 2 goes on.
                if (indexOfMovedCard != movedCardsLength - 1) return;
                if (pileDest.cards.size < 13) return;

                // The bottom 13 cards, index 0 up to 12, must share the first card's suit and run
                // 13, 12 and so on down to 1; cards above index 12 are not looked at.
                final int suite = pileDest.cards.first().suit;
                for (int i = 0; i < 13; i++) {
                    if (pileDest.cards.get(i).suit != suite) return;
                    if (pileDest.cards.get(i).number != 13-i) return;
                }
                // Exactly 13 cards means the run has just been finished and earns 13 × 50 = 650;
                // with more cards the run was already complete.
                if (pileDest.cards.size == 13) {
                    if (game.optParticles && !sol.restoring) {
                        game.starParticles.addStarsPile(4 * 20, pileDest.center,
                                (pileDest.cards.size - 1) * pileDest.mountCardsX, (pileDest.cards.size - 1) * pileDest.mountCardsY);
                    }
                    addScore (50 * 13);
                } else {
                    // The difference is 13 when the moved block starts at index 13, directly on
                    // the finished run, e.g. indexDestAfterMove 14 for indexOfMovedCard 1;
                    // covering the run takes back its 650.
                    if (indexDestAfterMove - indexOfMovedCard == 13) {
                        addScore (-50 * 13);
                    }
                }
            }

            // sequence from 9 down complete //////////////////////////
            case 6 -> {
                // Same as case 5 but in any suits: the bottom nine cards must run 9 down to 1, and
                // only a pile of exactly nine earns 9 × 50 = 450.
                if (indexOfMovedCard != movedCardsLength - 1) return;
                if (pileDest.cards.size < 9) return;

                for (int i = 0; i < 9; i++) {
                    if (pileDest.cards.get(i).number != 9-i) return;
                }
                if (pileDest.cards.size == 9) {
                    if (game.optParticles && !sol.restoring) {
                        game.starParticles.addStarsPile(7 * 10, pileDest.center,
                                (pileDest.cards.size - 1) * pileDest.mountCardsX, (pileDest.cards.size - 1) * pileDest.mountCardsY);
                    }
                    addScore (50 * 9);
                }
            }

            // complete suites ///////////////
            case 7 -> {
                // Piles are grouped in blocks of paramIntPile1; each pile of a block but the last
                // must start with its position in the block plus paramIntPile2, all in one suit,
                // and the last pile must be empty.
                final int suitePiles = sol.paramIntPile1;
                final int orderPiles = sol.paramIntPile2;
                // Rounds the destination index down to its block start: with 4 piles per block,
                // pile 6 gives 6 / 4 * 4 = 4, so piles 4 to 7 form the block.
                final int suiteFirstPile = pileDest.indexPile / suitePiles * suitePiles;

                if (game.sol.piles.get (suiteFirstPile).cards.isEmpty()) return;
                final int suite = game.sol.piles.get (suiteFirstPile).cards.first().suit;

                for (int i = 0; i < suitePiles - 1; i++) {	// no check on the last pile
                    final PileClass pileCheck = game.sol.piles.get (i + suiteFirstPile);
                    if (pileCheck.cards.isEmpty()) return;
                    // With paramIntPile2 = 2 and 4 piles per block, piles 4, 5 and 6 must start
                    // with 2, 3 and 4 (4 % 4 + 2 = 2, and so on).
                    final int order = (pileCheck.indexPile % suitePiles) + orderPiles;
                    if (pileCheck.cards.first().number != order) return;
                    if (pileCheck.cards.first().suit != suite) return;
                }

                // A complete block earns (piles − 1) × 50, 150 for 4-pile blocks; the stars span
                // from the first pile to the second-to-last one.
                if (game.sol.piles.get (suiteFirstPile + suitePiles - 1).cards.isEmpty()) {	// no cards in the last pile

                    if (game.optParticles && !sol.restoring) {
                        final PileClass pileStart = game.sol.piles.get (suiteFirstPile);
                        game.starParticles.addStarsPile(suitePiles * 2 * 4, pileStart.center,
                                game.sol.piles.get (suiteFirstPile + suitePiles - 2).center.x - pileStart.center.x,
                                pileStart.center.y - game.sol.piles.get (suiteFirstPile + suitePiles - 2).center.y);
                    }
                    addScore ((suitePiles - 1) * 50);
                } else {
                    // A card placed in the last pile of a completed block spoils it, so the same
                    // amount is taken back.
                    if (pileDest.indexPile == suiteFirstPile + suitePiles - 1)  {

                        addScore ((suitePiles - 1) * -50);
                    }
                }
            }

            // complete suites of the rights suites ///////////
            case 8 -> {
                final int firstSuiteOrder = sol.paramIntPile1;
                final int lastSuiteOrder = sol.paramIntPile2;

                // tab, paramIntPile3 × paramIntPile4, is the pile count that the run's pile
                // indices wrap around.
                final int tab = sol.paramIntPile3 * sol.paramIntPile4;
                final int orderDest = pileDest.cards.first().number;
                // The destination's bottom card fixes where the run must start: a card two orders
                // above firstSuiteOrder on pile 5 puts the run's first pile at 5 − 2 = 3.
                final int index = pileDest.indexPile - (orderDest - firstSuiteOrder);

                for (int i = 0; i < lastSuiteOrder - firstSuiteOrder + 1; i++) {

                    // Adding tab first lets a negative start wrap: with index −2 and tab 12, i = 0
                    // gives pile 10 and i = 3 gives (−2 + 3 + 12) % 12 = 1.
                    final int actualIndexPile = (index + i + tab) % tab;	// guarda tab sopra per il modulo della differenza

                    if (game.sol.piles.get (actualIndexPile).cards.isEmpty()) return;
                    if (game.sol.piles.get (actualIndexPile).cards.first().number != firstSuiteOrder + i) return;
                    if (game.sol.piles.get (actualIndexPile).cards.first().suit != pileDest.cards.first().suit) return;
                }

                if (game.optParticles && !sol.restoring) {
                    game.starParticles.addStarsPiles(8 * (lastSuiteOrder - firstSuiteOrder + 1), index,
                        index + (lastSuiteOrder - firstSuiteOrder), tab);
                }
                // Each pile of the run earns 50, one per order from firstSuiteOrder to
                // lastSuiteOrder, e.g. orders 1 to 13 give 650.
                addScore ((lastSuiteOrder - firstSuiteOrder + 1) * 50);
            }

            // four cards of the same number //////////////////////
            case 9 -> {
                // Last moved card only; the bottom four cards must all have the number of the card
                // at index 0, and a pile of exactly four earns 4 × 50 = 200.
                if (indexOfMovedCard != movedCardsLength - 1) return;
                if (pileDest.cards.size < 4) return;

                for (int i = 0; i < 4; i++) {
                    if (pileDest.cards.get (i).number != pileDest.cards.get (0).number) return;
                }
                if (pileDest.cards.size == 4) {
                    if (game.optParticles && !sol.restoring) {
                        game.starParticles.addStarsPile(4 * 10, pileDest.center,
                                (pileDest.cards.size - 1) * pileDest.mountCardsX, (pileDest.cards.size - 1) * pileDest.mountCardsY);
                    }
                    addScore (50 * 4);
                }
            }
        }
	}


	/**
	 * Counterpart of checkScoreDestination for the pile a card leaves; without movedCardsLength
	 * the run cases act on the first moved card (indexOfMovedCard 0), and it draws particles only
	 * where points are given back.
	 */
	public void checkScoreLeaveDestination (final PileClass pileFrom, final int indexFromBeforeMove, final PileClass pileDest, final int indexDestAfterMove,
		final int indexOfMovedCard) {

		if (sol.restoringGame) return;

		switch (game.sol.lyt.typeOfScore) {

            // card taken from a foundation //////////////
            case 1 -> {
                if (pileFrom instanceof Pile_Foundation) {
                    addScore (-50);
                }
            }

            // card taken from the waste pile //////////////////////
            case 2 -> {
                if (pileFrom instanceof Pile_Waste) {
                    addScore (-50);
                }
            }

            // Redeal //////////////
            case 3 -> {
                if (pileDest instanceof Pile_Pile && pileFrom instanceof Pile_Deal) {
                    addScore (-50);
                }
            }

            case 4 -> {
                // a card taken from a non-zero index that lands at index 0
                if (indexDestAfterMove == 0 && indexFromBeforeMove != 0){
                    addScore (-50);
                }
            }

            // suite complete //////////////////////////
            case 5 -> {
                if (indexOfMovedCard != 0) return;
                if (pileFrom.cards.size < 13) return;

                final int suite = pileFrom.cards.first().suit;
                for (int i=0; i<13; i++) {
                    if (pileFrom.cards.get (i).suit != suite)	return;
                    if (pileFrom.cards.get (i).number != 13-i)	return;
                }
                // A pile holding exactly the 13-card run loses its 650; a card leaving from index
                // 13, the first card above a longer complete run, uncovers the run and the 650 is
                // given back with stars.
                if (pileFrom.cards.size == 13) {

                    addScore (-50 * 13);
                } else {
                    if (indexFromBeforeMove == 13) {
                        if (game.optParticles && !sol.restoring) {
                            game.starParticles.addStarsPile(4 * 20, pileFrom.center,
                                    (pileFrom.cards.size - 1) * pileFrom.mountCardsX, (pileFrom.cards.size - 1) * pileFrom.mountCardsY);
                        }
                        addScore (50 * 13);
                    }
                }
            }

            // sequence from 9 down complete //////////////////////////
            case 6 -> {
                if (indexOfMovedCard != 0) return;
                if (pileFrom.cards.size < 9) return;

                for (int i=0; i<9; i++) {
                    if (pileFrom.cards.get (i).number != 9-i)	return;
                }
                // Only a pile of exactly the nine-card run is charged; this case never gives
                // points back, matching case 6.
                if (pileFrom.cards.size == 9) {
                    addScore (-50 * 9);
                }
            }

            // complete suites ///////////////
            case 7 -> {
                final int suitePiles = sol.paramIntPile1;
                final int orderPiles = sol.paramIntPile2;
                // Same block test as in checkScoreDestination, applied to the source pile's block.
                final int suiteFirstPile = pileFrom.indexPile / suitePiles * suitePiles;

                if (game.sol.piles.get (suiteFirstPile).cards.isEmpty()) return;
                final int suite = game.sol.piles.get (suiteFirstPile).cards.first().suit;

                for (int i = 0; i < suitePiles-1; i++) {	// no check on the last pile
                    final PileClass pileCheck = game.sol.piles.get (i + suiteFirstPile);
                    if (pileCheck.cards.isEmpty()) return;
                    final int order = (pileCheck.indexPile % suitePiles) + orderPiles;
                    if (pileCheck.cards.first().number != order) return;
                    if (pileCheck.cards.first().suit != suite) return;
                }

                // A complete block with an empty last pile loses its bonus; a card leaving the
                // last pile of an otherwise complete block restores it.
                if (game.sol.piles.get (suiteFirstPile + suitePiles-1).cards.isEmpty()) {	// no cards in the last pile

                    addScore ((suitePiles - 1) * -50);
                } else {
                    if (pileFrom.indexPile == suiteFirstPile + suitePiles-1)  {
                        if (game.optParticles && !sol.restoring) {
                            final PileClass pileStart = game.sol.piles.get (suiteFirstPile);
                            game.starParticles.addStarsPile(suitePiles * 2 * 4, pileStart.center,
                                    game.sol.piles.get (suiteFirstPile + suitePiles - 2).center.x - pileStart.center.x,
                                    pileStart.center.y - game.sol.piles.get (suiteFirstPile + suitePiles - 2).center.y);
                        }
                        addScore ((suitePiles - 1) * 50);
                    }
                }
            }

            // complete suites of the rights suites ///////////
            case 8 -> {
                final int firstSuiteOrder = sol.paramIntPile1;
                final int lastSuiteOrder = sol.paramIntPile2;

                final int tab = sol.paramIntPile3 * sol.paramIntPile4;	// arrengement
                // pileFrom must still hold a card here, as its bottom card fixes the run's start
                // pile, as in the destination case.
                final int orderDest = pileFrom.cards.first().number;
                final int index = pileFrom.indexPile - (orderDest - firstSuiteOrder);

                for (int i = 0; i < lastSuiteOrder - firstSuiteOrder + 1; i++) {

                    final int actualIndexPile = (index + i + tab) % tab;	// guarda tab sopra per il modulo della differenza

                    if (game.sol.piles.get (actualIndexPile).cards.isEmpty()) return;
                    if (game.sol.piles.get (actualIndexPile).cards.first().number != firstSuiteOrder + i) return;
                    if (game.sol.piles.get (actualIndexPile).cards.first().suit != pileFrom.cards.first().suit) return;
                }

                // Removes 50 for each pile of the run, the amount case 8 of checkScoreDestination
                // awards.
                addScore ((lastSuiteOrder - firstSuiteOrder + 1) * -50);
            }

            // four cards of the same number //////////////////////
            case 9 -> {
                // Four equal numbers at the bottom of a pile of exactly four lose the 200 earned
                // for building them.
                if (indexOfMovedCard != 0) return;
                if (pileFrom.cards.size < 4) return;

                for (int i = 0; i < 4; i++) {
                    if (pileFrom.cards.get (i).number != pileFrom.cards.get (0).number) return;
                }
                if (pileFrom.cards.size == 4) {

                    addScore (-50 * 4);
                }
            }
        }
	}


	/**
	 * Resets the total to SCORE_INIT, 500, and refreshes the label.
	 */
	public void reInit () {
		score = SCORE_INIT;
		sendScoreToScreen ();
	}

}
