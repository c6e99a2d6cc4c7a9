package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Playing a solitaire from the menu to the win, by touch. Deals are seeded with the dev
 * menu's forced seed, so every run deals the same cards; the moves are found from the dealt cards.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaySolitaireTest {
    /** Klondike deal with aces on two tableau tops and a top that fits on another top. */
    static final int KLONDIKE_SEED = 99;
    /** Golf deal whose stock, dealt out, leaves no card that fits the waste. */
    static final int GOLF_STUCK_SEED = 4;
    /** Golf deal that is won by always playing the first pile whose top fits the waste. */
    static final int GOLF_WIN_SEED = 192;

    Phone phone;
    SolitaireMaster game;
    SolitaireClass sol;

    /** Starts the phone, picks the solitaire in the games list and presses play. */
    void play(String name, int seed) {
        phone = new Phone();
        game = phone.game;
        sol = game.sol;
        game.devMenuUI = new UIDevMenu(game);
        choose(name, seed);
    }

    /** From the menu: picks the solitaire in the games list and presses play; deals as seeded. */
    void choose(String name, int seed) {
        game.devMenuUI.numForcedSeed = seed;
        game.forcedSeed = true;
        Actor row = phone.label(name);
        phone.scrollTo(row);
        phone.tap(row);
        phone.tap(game.scrMenu.menuGames.startButton);
        settle();
    }

    /** The app goes to the background, is ended and starts again from the data it stored. */
    void restart() {
        phone.background();
        phone = new Phone();
        game = phone.game;
        sol = game.sol;
    }

    /** Draws frames until no card moves and the controls are free again. */
    void settle() {
        assertTrue(phone.runUntil(() -> !game.scrGame.isLockedControls(), 5000));
        phone.frames(2);
    }

    Card top(int pile) {
        return sol.piles.get(pile).cards.peek();
    }

    int size(int pile) {
        return sol.piles.get(pile).cards.size;
    }

    /** The first tableau pile (0..6 in Klondike) whose top card is this number, or -1. */
    int tableauTop(int number) {
        for (int i = 0; i < 7; i++) if (size(i) > 0 && top(i).number == number) return i;
        return -1;
    }

    /** Tableau piles {from, to} whose tops make a Klondike move: one lower, other colour. */
    int[] tableauMove() {
        for (int a = 0; a < 7; a++)
            for (int b = 0; b < 7; b++)
                if (top(a).number == top(b).number - 1 && top(a).colour != top(b).colour) return new int[]{a, b};
        return null;
    }

    boolean onFoundation(Card card) {
        for (int i = sol.lyt.initFoundation; i < sol.lyt.initFoundation + sol.lyt.nFoundations; i++)
            if (sol.piles.get(i).cards.contains(card, true)) return true;
        return false;
    }

    /** Taps the top card of the pile, or its place when it is empty. */
    void tapCard(int pile) {
        phone.tapTable(size(pile) > 0 ? top(pile).center : sol.piles.get(pile).center);
        settle();
    }

    void dragCard(int from, int to) {
        phone.dragTable(top(from).center, top(to).center);
        settle();
    }

    void showLateralBars() {
        phone.tap(game.scrGame.buttonsBar.moreButton);
        phone.run(400);
    }

    /** Score plus time: the timer takes a point a second, so this stays still while time runs. */
    int scoreWithoutTime() {
        return game.scrGame.score.getScore() + game.scrGame.timer.getTime();
    }

    /** Every pile's cards as number/suit and face, to compare whole tables. */
    String table() {
        StringBuilder b = new StringBuilder();
        for (PileClass p : sol.piles) {
            for (Card c : p.cards) b.append(c.number).append('/').append(c.suit).append(c.isFaceUp ? 'u' : 'd').append(' ');
            b.append('|');
        }
        return b.toString();
    }

    // Play deals the selected solitaire in its layout; the timer, moves and score show.
    @Test
    public void playDealsTheSolitaireAndShowsTimerMovesAndScore() {
        play("Klondike", KLONDIKE_SEED);
        assertSame(game.scrGame, game.actScr);
        assertEquals("Klondike", game.scrGame.buttonsBar.solitaireLabel.getText().toString());
        Set<Integer> cards = new HashSet<>();
        for (int i = 0; i < 7; i++) {
            assertEquals(i + 1, size(i));
            for (Card c : sol.piles.get(i).cards) {
                assertEquals(c == top(i), c.isFaceUp);
                cards.add(c.orderInDeck);
            }
            if (i > 0) assertTrue(sol.piles.get(i).center.x > sol.piles.get(i - 1).center.x);
        }
        for (int i = 7; i < 12; i++) assertEquals(0, size(i));
        assertEquals(24, size(12));
        for (Card c : sol.piles.get(12).cards) cards.add(c.orderInDeck);
        assertEquals(52, cards.size());
        for (PileClass p : sol.piles) {
            Vector2 s = phone.onScreen(p.center);
            assertTrue(s.x > 0 && s.x < 720 && s.y > 0 && s.y < 1280);
        }
        assertTrue(phone.texts().containsAll(List.of("00:00", "0500", "000")));
        assertTrue(phone.runUntil(() -> game.scrGame.timer.getTime() == 1, 3000));
        assertTrue(phone.texts().containsAll(List.of("00:01", "0499", "000")));
        tapCard(12);
        assertTrue(game.scrGame.moves.getMoves() > 0);
        assertTrue(phone.texts().contains(String.format("%03d", game.scrGame.moves.getMoves())));
    }

    // A card dragged to a legal place moves there; to an illegal place it goes back. One tap
    // plays a card to its place; with one tap off, a double tap sends it to the foundation.
    @Test
    public void cardsMoveByDragTapAndDoubleTap() {
        play("Klondike", KLONDIKE_SEED);
        showLateralBars();
        phone.tap(game.scrGame.buttonsBar.autoPlayButton);
        assertFalse(game.optAutoPlay);

        int[] move = tableauMove();
        Card card = top(move[0]);
        int bad = move[0] == 6 ? 5 : 6;
        assertNotEquals(card.number + 1, top(bad).number);
        Vector2 home = new Vector2(card.center);
        dragCard(move[0], bad);
        assertSame(card, top(move[0]));
        assertEquals(home, card.center);
        assertEquals(0, game.scrGame.moves.getMoves());
        dragCard(move[0], move[1]);
        assertSame(card, top(move[1]));
        assertTrue(top(move[0]).isFaceUp);
        assertEquals(1, game.scrGame.moves.getMoves());

        card = top(tableauTop(1));
        tapCard(tableauTop(1));
        assertTrue(onFoundation(card));

        phone.tap(game.scrGame.buttonsBar.settingsButton);
        phone.scrollTo(game.settingsUI.buttonPlayOneTap);
        phone.tap(game.settingsUI.buttonPlayOneTap.button);
        assertFalse(game.optPlayWithOneTap);
        phone.tap(game.winFloat.exitButton);
        int ace = tableauTop(1);
        card = top(ace);
        tapCard(ace);
        assertSame(card, top(ace));
        assertTrue(sol.isCardCatched);
        tapCard(ace);
        assertTrue(onFoundation(card));
    }

    // Touching the deck deals as the game says; redeals follow maxReDeals.
    @Test
    public void theDeckDealsAndRedealsUpToMaxReDeals() {
        play("Klondike by Threes", KLONDIKE_SEED);
        int deck = sol.lyt.initDeckPile, waste = sol.lyt.initDealPile;
        for (int n = 1; n <= 8; n++) {
            Card third = sol.piles.get(deck).cards.get(24 - 3 * n);
            tapCard(deck);
            assertEquals(24 - 3 * n, size(deck));
            assertSame(third, top(waste));
            assertTrue(third.isFaceUp);
        }
        tapCard(deck);
        assertEquals(1, sol.nReDeals);
        assertEquals(24, size(deck));
        assertEquals(0, size(waste));
        for (Card c : sol.piles.get(deck).cards) assertFalse(c.isFaceUp);

        phone.tap(game.scrGame.buttonsBar.homeButton);
        choose("Golf", GOLF_STUCK_SEED);
        assertEquals(0, sol.lyt.maxReDeals);
        deck = sol.lyt.initDeckPile;
        waste = sol.lyt.initDealPile;
        for (int n = 16; n >= 0; n--) {
            Card next = sol.piles.get(deck).cards.get(n);
            tapCard(deck);
            assertSame(next, top(waste));
            assertTrue(next.isFaceUp);
        }
        int moves = game.scrGame.moves.getMoves();
        tapCard(deck);
        assertEquals(0, size(deck));
        assertEquals(17, size(waste));
        assertEquals(0, sol.nReDeals);
        assertEquals(moves, game.scrGame.moves.getMoves());
    }

    // Undo and redo restore the states before and after a move, with score and moves.
    @Test
    public void undoAndRedoRestoreTheTableScoreAndMoves() {
        play("Klondike", KLONDIKE_SEED);
        showLateralBars();
        phone.tap(game.scrGame.buttonsBar.autoPlayButton);
        String before = table();
        int[] move = tableauMove();
        dragCard(move[0], move[1]);
        String after = table();
        int score = scoreWithoutTime();
        assertNotEquals(before, after);
        assertEquals(1, game.scrGame.moves.getMoves());

        phone.tap(game.scrGame.buttonsBar.undoButton);
        settle();
        assertEquals(before, table());
        assertEquals(0, game.scrGame.moves.getMoves());
        assertEquals(score + 5 + Score.SCORE_UNDO, scoreWithoutTime());

        phone.tap(game.scrGame.buttonsBar.redoButton);
        settle();
        assertEquals(after, table());
        assertEquals(1, game.scrGame.moves.getMoves());
        assertEquals(score + Score.SCORE_UNDO + Score.SCORE_REDO, scoreWithoutTime());
    }

    // Hints show a legal move (one, or all at once with that option); none when there is none.
    @Test
    public void hintsShowLegalMovesOrNone() {
        play("Klondike", KLONDIKE_SEED);
        showLateralBars();
        Hints hints = sol.hints;
        phone.tap(game.scrGame.buttonsBar.hintButton);
        assertTrue(hints.isShowing);
        assertEquals(0, hints.hintToShow);
        assertTrue(phone.texts().contains(game.bundleStr.get("Hint") + " 1 / " + hints.hints.size));
        int[] hint = hints.hints.get(0);
        Card card = sol.piles.get(hint[0]).cards.get(hint[1]);
        PileClass place = sol.piles.get(hint[2]);
        phone.dragTable(card.center, place.cards.isEmpty() ? place.center : place.cards.peek().center);
        settle();
        assertSame(card, place.cards.get(place.cards.size - hint[3]));

        phone.tap(game.scrGame.buttonsBar.settingsButton);
        phone.scrollTo(game.settingsUI.buttonShowAllHintsAtOnce);
        phone.tap(game.settingsUI.buttonShowAllHintsAtOnce.button);
        phone.tap(game.winFloat.exitButton);
        phone.tap(game.scrGame.buttonsBar.hintButton);
        assertTrue(hints.isShowing && hints.showAllHints);
        assertTrue(hints.hints.size > 1);
        for (int[] h : hints.hints)
            if (!sol.isDeckPile(h[0])) assertTrue(sol.piles.get(h[0]).cards.get(h[1]).isColored);

        phone.tap(game.scrGame.buttonsBar.homeButton);
        choose("Golf", GOLF_STUCK_SEED);
        while (size(sol.lyt.initDeckPile) > 0) tapCard(sol.lyt.initDeckPile);
        phone.tap(game.scrGame.buttonsBar.hintButton);
        assertTrue(hints.hints.isEmpty());
        assertFalse(hints.isShowing);
        assertTrue(phone.texts().contains(game.bundleStr.get("No_Moves")));
    }

    // Auto-play sends cards to the foundations when the option is on.
    @Test
    public void autoPlaySendsCardsToTheFoundationsWhenOn() {
        play("Klondike", KLONDIKE_SEED);
        int ace = tableauTop(1);
        Card card = top(ace);
        showLateralBars();
        phone.tap(game.scrGame.buttonsBar.autoPlayButton);
        assertFalse(game.optAutoPlay);
        tapCard(sol.lyt.initDeckPile);
        assertSame(card, top(ace));

        phone.tap(game.scrGame.buttonsBar.autoPlayButton);
        assertTrue(game.optAutoPlay);
        tapCard(sol.lyt.initDeckPile);
        assertTrue(onFoundation(card));
        assertEquals(-1, tableauTop(1));
    }

    // A win: the finish animation and window show time, moves, score and jokers earned;
    // statistics, GamesWon, medals, the play and win achievements and the leaderboards update.
    @Test
    public void aWinShowsTheFinishAndUpdatesStatisticsAchievementsAndLeaderboards() {
        play("Golf", GOLF_WIN_SEED);
        int deck = sol.lyt.initDeckPile, waste = sol.lyt.initDealPile;
        while (!sol.isGameWon) {
            int fit = deck;
            for (int i = 0; i < 7 && fit == deck; i++)
                if (size(i) > 0 && size(waste) > 0 && top(waste).number != 13 && Math.abs(top(i).number - top(waste).number) == 1) fit = i;
            assertTrue("stuck", fit != deck || size(deck) > 0);
            tapCard(fit);
        }
        assertEquals(Screen_Game.ST_FINISHING, game.scrGame.state);
        assertEquals(Finisher.ST_RUNNING, game.scrGame.finisher.state);
        assertEquals(52, game.scrGame.finisher.cards.size);
        assertFalse(game.winFloatFinish.isShowing);
        phone.tap(360, 640);
        assertTrue(game.winFloatFinish.isShowing);
        int time = game.scrGame.timer.getTime(), score = game.scrGame.score.getScore(), moves = game.scrGame.moves.getMoves();
        UIFinish finish = game.finishUI;
        assertEquals(Tools.SecondsToStringBuilder(time, false).toString(), finish.timeLabel.getText().toString());
        assertEquals("" + score, finish.scoreLabel.getText().toString());
        assertEquals("" + moves, finish.movesLabel.getText().toString());
        int jokers = Sol_DB.games[game.gameSelected].jokersWin;
        assertTrue(phone.texts().contains(game.bundleStr.format("Jokers_Earned", jokers)));

        phone.tap(finish.homeButton);
        assertSame(game.scrMenu, game.actScr);
        assertSame(game.skinUI.getDrawable("medals_1"),
                game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements.get(game.gameSelected).medalsImage.getDrawable());

        restart();
        JsonManager data = game.jsonManager;
        RecGameStatistics stats = data.getGameStats("Golf", true);
        assertEquals(1, stats.gamesPlayed);
        assertEquals(1, stats.gamesWon);
        assertEquals(1, stats.gamesWonWithoutUndo);
        assertEquals(moves, stats.movesBestWon);
        // The timer runs on while the marks fade, so the stored pair may be a second earlier.
        assertEquals(score + time, stats.scoreBest + stats.timeBestWon);
        assertTrue(data.getGameWon("Golf").recGamesWon.contains(GOLF_WIN_SEED, false));
        assertEquals(1, data.getGamePrefs("Golf").medals);
        assertEquals(jokers, data.generalData.jokersEarned);
        assertEquals(1, data.getAchievement("PLAY_10").count);
        assertEquals(1, data.getAchievement("WIN_1").count);
        assertEquals(jokers, data.getLeaderboard("JOKERS").count);
        assertEquals(1, data.getLeaderboard("MEDALS").count);
        assertEquals(1, data.getLeaderboard("BRONZE_MEDALS").count);
    }

    // Leaving a game in progress keeps it (data/GamesStates); choosing it again offers continue
    // or new (type 1); continuing restores every card.
    @Test
    public void aLeftGameIsKeptAndContinuedCardByCard() {
        play("Klondike", KLONDIKE_SEED);
        int[] move = tableauMove();
        dragCard(move[0], move[1]);
        tapCard(sol.lyt.initDeckPile);
        tapCard(sol.lyt.initDeckPile);
        String table = table();
        int moves = game.scrGame.moves.getMoves(), score = scoreWithoutTime();
        phone.tap(game.scrGame.buttonsBar.homeButton);
        assertSame(game.scrMenu, game.actScr);

        restart();
        phone.tap(phone.label("Klondike"));
        phone.tap(game.scrMenu.menuGames.startButton);
        settle();
        assertTrue(game.winFloat.isShowing);
        assertEquals(WindowFloating.TYPE_GAME_STARTED, game.winFloat.type);
        assertTrue(phone.texts().containsAll(List.of(game.bundleStr.get("Continue"), game.bundleStr.get("New_Game"))));
        phone.tap(game.dialogTextButtonUI.positiveButton);
        assertFalse(game.winFloat.isShowing);
        assertEquals(table, table());
        assertEquals(moves, game.scrGame.moves.getMoves());
        assertEquals(score, scoreWithoutTime());
    }

    // Save marks: save a mark, play on, go back to the mark.
    @Test
    public void aSavedMarkTakesTheGameBackToIt() {
        play("Klondike", KLONDIKE_SEED);
        int deck = sol.lyt.initDeckPile;
        tapCard(deck);
        showLateralBars();
        UISaveGameMarks marks = game.winFloatTrans.saveGameMarks;
        phone.tap(game.scrGame.buttonsBar.saveStateButton);
        assertTrue(game.winFloatTrans.isShowing);
        phone.tap(marks.addMark);
        assertTrue(marks.labelMarks.getText().toString().endsWith("( 1 / 1 )"));
        phone.tap(game.winFloatTrans.exitButton);
        String atMark = table();
        int moves = game.scrGame.moves.getMoves();

        tapCard(deck);
        tapCard(deck);
        assertNotEquals(atMark, table());
        phone.tap(game.scrGame.buttonsBar.saveStateButton);
        phone.tap(marks.previousMark);
        settle();
        assertEquals(atMark, table());
        assertTrue(marks.isMark());
        assertEquals(1, game.jsonManager.getAchievement("SAVE_MARK").count);
        phone.tap(game.winFloatTrans.exitButton);
        assertEquals(moves, game.scrGame.moves.getMoves());
    }

    // Change layout: next and previous layout, spacing and margin sliders relayout the table,
    // are kept per game (data/GamesPrefs), and CHANGE_LAYOUT counts.
    @Test
    public void changeLayoutRelaysTheTableAndKeepsItPerGame() {
        play("Klondike", KLONDIKE_SEED);
        showLateralBars();
        UIChangeLayout layout = game.winFloatTrans.changeLayoutTable;
        phone.tap(game.scrGame.buttonsBar.layoutMenuButton);
        assertTrue(game.winFloatTrans.isShowing);
        Vector2 foundation = new Vector2(sol.piles.get(7).center), pile = new Vector2(sol.piles.get(6).center);

        phone.tap(layout.nextLayoutButton);
        settle();
        assertEquals(1, sol.numLayoutPortrait);
        assertEquals(sol.lyt.layoutsPortrait.get(1), sol.numLayout);
        assertNotEquals(foundation, sol.piles.get(7).center);
        assertEquals(1, game.jsonManager.getAchievement("CHANGE_LAYOUT").count);
        phone.tap(layout.previousLayoutButton);
        settle();
        assertEquals(0, sol.numLayoutPortrait);
        assertTrue(foundation.epsilonEquals(sol.piles.get(7).center, 0.01f));

        Vector2 at = phone.screenPoint(layout.sliderSpacing, 0.9f, 0.5f);
        phone.tap(at.x, at.y);
        assertTrue(sol.lyt.coefSpc > 1);
        assertNotEquals(pile, sol.piles.get(6).center);
        pile.set(sol.piles.get(6).center);
        at = phone.screenPoint(layout.sliderMargin, 0.9f, 0.5f);
        phone.tap(at.x, at.y);
        assertTrue(sol.lyt.coefMrgn > 0.5f);
        assertNotEquals(pile, sol.piles.get(6).center);
        phone.tap(layout.nextLayoutButton);
        settle();
        phone.tap(game.winFloatTrans.exitButton);
        float spacing = sol.lyt.coefSpc, margin = sol.lyt.coefMrgn;
        pile.set(sol.piles.get(6).center);

        phone.tap(game.scrGame.buttonsBar.homeButton);
        restart();
        phone.tap(game.scrMenu.menuGames.startButton);
        phone.tap(game.dialogTextButtonUI.positiveButton);
        settle();
        assertEquals(1, sol.numLayoutPortrait);
        assertEquals(spacing, sol.lyt.coefSpc, 0);
        assertEquals(margin, sol.lyt.coefMrgn, 0);
        assertTrue(pile.epsilonEquals(sol.piles.get(6).center, 0.01f));
    }

    // From the bar: new game with its confirmation (type 2), and the confirm-save, settings,
    // statistics, info and help windows (types 3 to 7) open and close.
    @Test
    public void theBarOpensNewGameAndItsWindows() {
        play("Klondike", KLONDIKE_SEED);
        String dealt = table();
        tapCard(sol.lyt.initDeckPile);
        ButtonsBar bar = game.scrGame.buttonsBar;
        phone.tap(bar.newGameButton);
        assertEquals(WindowFloating.TYPE_NEW_GAME, game.winFloat.type);
        assertTrue(phone.texts().containsAll(List.of(game.bundleStr.get("New_Game"),
                game.bundleStr.get("Restart_Game"), game.bundleStr.get("Continue"))));
        phone.tap(game.dialogTextButtonUI.negativeButton);
        assertFalse(game.winFloat.isShowing);
        assertNotEquals(dealt, table());
        phone.tap(bar.newGameButton);
        phone.tap(game.dialogTextButtonUI.positiveButton);
        settle();
        assertFalse(game.winFloat.isShowing);
        assertEquals(dealt, table());
        assertEquals(0, game.scrGame.moves.getMoves());
        assertEquals(1, game.jsonManager.getGameStats("Klondike", true).gamesPlayed);

        showLateralBars();
        MyButton[] buttons = {bar.settingsButton, bar.statisticsButton, bar.infoButton, bar.helpButton};
        for (int type = 4; type <= 7; type++) {
            phone.tap(buttons[type - 4]);
            assertTrue(game.winFloat.isShowing);
            assertEquals(type, game.winFloat.type);
            assertTrue(game.winFloat.labelTitle.getText().length() > 0);
            phone.tap(game.winFloat.exitButton);
            assertFalse(game.winFloat.isShowing);
        }

        phone.tap(bar.settingsButton);
        phone.scrollTo(game.settingsUI.buttonConfirmSave);
        phone.tap(game.settingsUI.buttonConfirmSave.button);
        phone.tap(game.winFloat.exitButton);
        phone.tap(bar.homeButton);
        assertTrue(game.winFloat.isShowing);
        assertEquals(WindowFloating.TYPE_CONFIRM_SAVE, game.winFloat.type);
        phone.tap(game.dialogTextButtonUI.positiveButton);
        assertSame(game.scrMenu, game.actScr);
        assertTrue(game.jsonManager.getGameState("Klondike") != null);
    }
}
