/*
 * Builds the game-selection tab: a list of games, a preview, type and stats summaries, round icon
 * buttons (start, stats, info, options) and three reward counters (jokers, medals, stars). The
 * constructor creates every widget and listener, then fills the reward texts and applies the
 * current selection. selectGame is the central refresh: it moves the list highlight, switches
 * game.sol to the chosen game and, when the game really changed, updates the preview, start-button
 * look, summaries and options visibility. The shared index game.gameSelected is read by the start
 * listener and by selectGame, so it must always point at a valid list element. setUIElements
 * places everything in one of four layouts chosen by the ratio wS / hS.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Tab registered with index 0 through the parent constructor. The fields hold every widget so
 * setUIElements can reposition them on each layout pass, and the style pairs let a button change
 * its look without being rebuilt.
 */
public class MenuTab_Games extends MenuTabClass {

    MyButton startButton;
    /**
     * The unlocked style is the one loaded from the skin entry; the locked style is built from a
     * single up drawable. selectGame swaps between them by comparing references.
     */
    Button.ButtonStyle startButtonStyleUnlocked, startButtonStyleLocked;
    MyButton statsButton;
    MyButton infoButton;
    MyButton optionsButton;
    MyTextButton jokersButton;
    /**
     * Only the layout band with wS / hS above 1.15 and up to 1.7 uses the landscape styles; the
     * three other bands set the portrait ones.
     */
    TextButton.TextButtonStyle jokersButtonStylePortrait, jokersButtonStyleLandscape;
    MyTextButton medalsButton;
    TextButton.TextButtonStyle medalsButtonStylePortrait, medalsButtonStyleLandscape;
    MyTextButton starsButton;
    TextButton.TextButtonStyle starsButtonStylePortrait, starsButtonStyleLandscape;
    /**
     * Its arrayUIListGamesElements is indexed by game number, and it also carries gameToUnlock and
     * medalsTotal, which this tab reads or writes.
     */
    UIListGames listGamesAndFilters;
    UIPreviewSol preview;
    UIGameTypeResume gameType;
    UIGameStatsResume gameStats;


    /**
     * Every widget is created before setRewards and selectGame run, because both read
     * listGamesAndFilters, preview, gameStats, gameType and the reward buttons; calling either
     * earlier would dereference null fields.
     */
    public MenuTab_Games(final SolitaireMaster game) {
        super(game, 0);

        //declare all stage elements (except those inherited from parent class MenuTabClass!)
        startButton = new MyButton(game.skinUI, "btn_menu_play");
        // Keeps the skin style so it can be restored after the locked style has replaced it.
        startButtonStyleUnlocked = startButton.getStyle();
        Drawable startButtonDrawableLocked = game.skinUI.getDrawable("btn_menu_unlock");
        // The ButtonStyle(up, down, checked) constructor gets only an up drawable, so pressed and
        // checked states show nothing different.
        startButtonStyleLocked = new Button.ButtonStyle(startButtonDrawableLocked, null, null);
        startButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Lock state here comes from the list element's isUnlocked flag for the current
                // index, while selectGame picks the button style from jsonManager prefs.
                if (listGamesAndFilters.arrayUIListGamesElements.get(game.gameSelected).isUnlocked) {
                    // Sound is played before the screen switch and only when optSounds is on.
                    if (game.optSounds) game.resources.sound_start.play();
                    game.setScreenGame();
                } else tryShowUnlockWindow(game.gameSelected);
            }
        });
        statsButton = new MyButton(game.skinUI, "btn_menu_stats");
        statsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_STATISTICS);
            }
        });
        infoButton = new MyButton(game.skinUI, "btn_menu_info");
        infoButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_INFO);
            }
        });
        optionsButton = new MyButton(game.skinUI, "btn_menu_options");
        // Reuses the rgb of the enabled icon colour but with alpha 0.65.
        optionsButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED.r, Constants.COLOR_BUTTONSBAR_ICONS_ENABLED.g, Constants.COLOR_BUTTONSBAR_ICONS_ENABLED.b, 0.65f);
        optionsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_GAME_OPTIONS);
            }
        });
        // Created with null text; setRewards writes the counter later.
        jokersButton = new MyTextButton(null, game.skinUI, "btn_joker_portrait");
        jokersButtonStylePortrait = jokersButton.getStyle();
        // TextButtonStyle(up, down, checked, font) with only an up drawable and the regular font;
        // the font is needed because the button shows a number.
        jokersButtonStyleLandscape = new TextButton.TextButtonStyle(game.skinUI.getDrawable("btn_joker_landscape"), null, null, game.skinUI.getFont("font_regular"));
        jokersButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_JOKERS);
            }
        });
        medalsButton = new MyTextButton(null, game.skinUI, "btn_medals_portrait");
        medalsButtonStylePortrait = medalsButton.getStyle();
        medalsButtonStyleLandscape = new TextButton.TextButtonStyle(game.skinUI.getDrawable("btn_medals_landscape"), null, null, game.skinUI.getFont("font_regular"));
        medalsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_MEDALS);
            }
        });
        starsButton = new MyTextButton(null, game.skinUI, "btn_star_portrait");
        starsButtonStylePortrait = starsButton.getStyle();
        starsButtonStyleLandscape = new TextButton.TextButtonStyle(game.skinUI.getDrawable("btn_star_landscape"), null, null, game.skinUI.getFont("font_regular"));
        starsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_STARS);
            }
        });
        // Preview is bound to game.sol, the same object selectGame switches to another game.
        listGamesAndFilters = new UIListGames(game);
        preview = new UIPreviewSol(game, game.sol);
        gameType = new UIGameTypeResume(game);
        gameStats = new UIGameStatsResume(game);
        // Reward texts need listGamesAndFilters.medalsTotal, so this call follows the list's
        // creation.
        setRewards();
        // Passes the current index: if game.sol.lyt already exists this takes the short path in
        // selectGame, otherwise it performs the full refresh.
        selectGame(game.gameSelected);
    }

    /**
     * Moves the highlight, then switches game.sol to the chosen game. Reselecting the current
     * index with a layout already present only calls game.sol.selectGame with false. Any other
     * case stores the new index and refreshes every dependent widget.
     */
    public void selectGame(int itemSelectedNumber) {
        // Deselect runs before select so that when both indices are equal the element ends up
        // selected.
        listGamesAndFilters.arrayUIListGamesElements.get(game.gameSelected).setSelected(false);
        listGamesAndFilters.arrayUIListGamesElements.get(itemSelectedNumber).setSelected(true);
        if (game.gameSelected == itemSelectedNumber && game.sol.lyt != null) game.sol.selectGame(itemSelectedNumber, false);
        else {
            // The index is stored before the refresh calls so that code reading game.gameSelected,
            // such as the prefs lookup below, sees the new game.
            game.gameSelected = itemSelectedNumber;
            game.sol.selectGame(itemSelectedNumber, true);
            preview.setTextLabels();

            // Style follows the stored prefs for the game's nameNoSpc; the reference check skips
            // setStyle when the right style is already applied.
            if (game.jsonManager.getGamePrefs(Sol_DB.games[game.gameSelected].nameNoSpc).isUnlocked) {
                if (startButton.getStyle() != startButtonStyleUnlocked) startButton.setStyle(startButtonStyleUnlocked);
            } else if (startButton.getStyle() != startButtonStyleLocked) startButton.setStyle(startButtonStyleLocked);

            gameStats.calculateStats();
            gameType.updateData();
            // checkOptionsButton dereferences game.sol.lyt, so it must come after
            // game.sol.selectGame.
            checkOptionsButton();
            // scrGame can still be null when no game screen has been created yet, hence the guard.
            if (game.scrGame != null) game.scrGame.buttonsBar.selectAutoPlayIcon();
        }
    }

    /**
     * Opens the unlock window when enough jokers are available, equality included: with 3
     * available and a cost of 3 the window opens. Otherwise it plays the error sound and shows a
     * toast naming the cost and the game.
     */
    public void tryShowUnlockWindow(int gameToUnlock) {
        if (game.jsonManager.generalData.jokersAvailable >= Sol_DB.games[gameToUnlock].jokersUnlock) {
            // The target index is stored on the list before the window opens.
            listGamesAndFilters.gameToUnlock = gameToUnlock;
            game.winFloat.configureAndEnable(8);
        } else {
            if (game.optSounds) game.resources.sound_error.play();
            // The int result is widened to float; -1 means the game is in no pack.
            float solitairePackNo = getSolitairePack(Sol_DB.games[gameToUnlock].nameNoSpc);
            String message;

            // The pack number picks one of two bundle keys; both formats receive the same four
            // arguments, including the pack number.
            if (solitairePackNo != -1f) message = game.bundleStr.format("Unlock_Sol_No_Jokers", Sol_DB.games[gameToUnlock].jokersUnlock, Sol_DB.games[gameToUnlock].name, solitairePackNo);
            else message = game.bundleStr.format("Unlock_Sol_No_Jokers_No_Pack", Sol_DB.games[gameToUnlock].jokersUnlock, Sol_DB.games[gameToUnlock].name, solitairePackNo);
            game.toast.show(message, 0f, true);
        }
    }

    /**
     * Scans SOL_PACKS row by row and returns the 1-based index of the first row that contains the
     * name. A name found in SOL_PACKS[2] gives 3, a missing name gives -1, and a null name throws
     * NullPointerException on equals.
     */
    public int getSolitairePack(String gameToUnlockNameNoSpc) {
        for (int i = 0; i < Constants.SOL_PACKS.length; i++) for (int j = 0; j < Constants.SOL_PACKS[i].length; j++) if (gameToUnlockNameNoSpc.equals(Constants.SOL_PACKS[i][j])) return (i + 1);
        return -1;
    }

    /**
     * Texts are plain string copies of the counters and are not bound to them, so this must be
     * called again whenever jokers, medals or stars change. The joker button shows available
     * jokers when game.neededJokers() is true and earned jokers otherwise.
     */
    public void setRewards() {
        if (game.neededJokers()) jokersButton.setText("" + game.jsonManager.generalData.jokersAvailable);
        else jokersButton.setText("" + game.jsonManager.generalData.jokersEarned);
        medalsButton.setText("" + listGamesAndFilters.medalsTotal);
        starsButton.setText("" + game.jsonManager.generalData.starsEarned);
    }

    /**
     * Re-reads the texts of the tab labels and of the preview, stats and type widgets; the game
     * list is not refreshed here.
     */
    @Override
    public void updateTextLabels() {
        setTabLabels();
        preview.setTextLabels();
        gameStats.setTextLabels();
        gameType.setTextLabels();
    }

    /**
     * In scene2d, actors added later draw on top. optionsButton is added after preview because
     * every layout places it inside the preview's bottom-right corner.
     */
    @Override
    public void addSpecificActors() {
        screen.stage.addActor(listGamesAndFilters);
        screen.stage.addActor(startButton);
        screen.stage.addActor(statsButton);
        screen.stage.addActor(infoButton);
        screen.stage.addActor(gameType);
        screen.stage.addActor(gameStats);
        screen.stage.addActor(jokersButton);
        screen.stage.addActor(medalsButton);
        screen.stage.addActor(starsButton);
        screen.stage.addActor(preview);
        screen.stage.addActor(optionsButton);
    }

    /**
     * Changes visibility only when it differs from what the layout's gameOptions require. It needs
     * game.sol.lyt to be non-null.
     */
    public void checkOptionsButton() {
        if (game.sol.lyt.gameOptions.notEmpty() && !optionsButton.isVisible()) optionsButton.setVisible(true);
        else if (game.sol.lyt.gameOptions.isEmpty() && optionsButton.isVisible()) optionsButton.setVisible(false);
    }

    /**
     * Adding an actor to the stage again puts it last among the stage's children, so it draws
     * above the others.
     */
    public void addOptionsButton() {
        screen.stage.addActor(optionsButton);
    }

    /**
     * Detaches the button from its parent; addOptionsButton puts it back.
     */
    public void removeOptionsButton() {
        optionsButton.remove();
    }

    /**
     * All sizes derive from game.sizeRef, and baseSize, a quarter of it, is the uniform gap; for
     * example sizeRef 40 gives baseSize 10. The tab buttons are placed first, then one of four
     * branches is chosen by ratio.
     */
    @Override
    public void setUIElements() {

        float wS = screen.wS;
        float hS = screen.hS;
        float oX = screen.oX;
        float oY = screen.oY;
        float scale = game.sizeRef;
        float baseSize = scale * 0.25f;
        float fontScale = game.fontScale;

        relocateTabButtons(oX, oY, wS, hS);

        //Landscape configurations

        float ratio = wS / hS;

        // Example ratios: wS 1920 and hS 1080 give 1.78, so the first branch; 1600 by 1200 gives
        // 1.33, the second; 1080 by 1350 gives 0.8, the third; 1080 by 1920 gives 0.5625, the
        // last.
        if (ratio > 1.7f) {

            float referenceRatioW, referenceRatioH;
            referenceRatioW = 1.7f * scale;
            // The reward buttons are 0.8125 as tall as the square buttons are wide: scale 40 gives
            // 68 by 55.25.
            referenceRatioH = referenceRatioW * 0.8125f;
            float listW = wS * 0.41f;
            float listH = hS - 1.15f * scale - 2 * baseSize;
            // Width left after the list, the button column and five gaps is split between the two
            // summaries, which sit side by side under the preview.
            float resumeW = (wS - listW - referenceRatioW - 5 * baseSize) * 0.5f;
            float resumeH = hS * 0.25f;
            // Splits the list height not used by three reward and three square buttons into six
            // margins. The column stacks start at 0.5 margin, stats at 1.5, info at 2.5, then
            // stars, medals and jokers at 3.5, 4.5 and 5.5, leaving half a margin at the top. With
            // scale 40 and hS 1080, listH is 1014 and the margin is (1014 - 369.75) / 6 = 107.375.
            float buttonsMarginVertical = (listH - referenceRatioH * 3 - referenceRatioW * 3) / 6;

            //ListGamesAndFilters

            listGamesAndFilters.setDimensions(oX + baseSize, oY + baseSize, listW, listH);

            //PREVIEW AREA

            float previewX, previewY, previewW, previewH;
            previewX = oX + listW + 2 * baseSize;
            previewY = oY + resumeH + 2 * baseSize;
            previewW = resumeW * 2 + baseSize;
            previewH = listH - resumeH - baseSize;
            preview.setDimensions(previewX, previewY, previewW, previewH);

            //Preview buttons area

            float buttonsX = oX + listW + previewW + 3 * baseSize;
            // The scale factor is target size divided by current height; since the height is 1.7 *
            // scale, info and stats get about 0.88 and start about 1.18, whatever the scale.
            infoButton.setBounds(buttonsX,
                    oY + 2.5f * buttonsMarginVertical + 2 * referenceRatioW + baseSize, referenceRatioW, referenceRatioW);
            infoButton.setScale(scale * 1.5f / infoButton.getHeight());
            statsButton.setBounds(buttonsX,
                    oY + 1.5f * buttonsMarginVertical + referenceRatioW + baseSize, referenceRatioW, referenceRatioW);
            statsButton.setScale(scale * 1.5f / statsButton.getHeight());
            startButton.setBounds(buttonsX,
                    oY + 0.5f * buttonsMarginVertical + baseSize, referenceRatioW, referenceRatioW);
            startButton.setScale(scale * 2f / startButton.getHeight());
            // x is the preview's right edge minus 0.95 of a button width, so the 0.85-wide box
            // ends 0.1 width inside that edge; y is 0.1 width above the preview bottom, giving the
            // same inset.
            optionsButton.setBounds(oX + listW + previewW + 2 * baseSize - 0.95f * referenceRatioW, previewY + 0.1f * referenceRatioW,
                    0.85f * referenceRatioW, 0.85f * referenceRatioW);
            optionsButton.setScale(scale * 1.5f / optionsButton.getHeight());

            //UIGameTypeResume & UIGameStatsResume

            gameType.setBounds(previewX, oY + baseSize, resumeW, resumeH);
            // The stats summary starts one summary width and one gap to the right of the type
            // summary.
            gameStats.setBounds(oX + listW + resumeW + 3 * baseSize, oY + baseSize, resumeW, resumeH);

            //JOKER, MEDALS & STAR BUTTONS

            jokersButton.setStyle(jokersButtonStylePortrait);
            // Portrait reward styles pad the label's cell top by half the button height, pushing
            // the number into the lower half.
            jokersButton.setBounds(buttonsX,
                    oY + 5.5f * buttonsMarginVertical + 3 * referenceRatioW + 2 * referenceRatioH + baseSize,
                    referenceRatioW, referenceRatioH);
            jokersButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            jokersButton.getLabel().setFontScale(fontScale * 0.7f);

            medalsButton.setStyle(medalsButtonStylePortrait);
            medalsButton.setBounds(buttonsX,
                    oY + 4.5f * buttonsMarginVertical + 3 * referenceRatioW + referenceRatioH + baseSize,
                    referenceRatioW, referenceRatioH);
            medalsButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            medalsButton.getLabel().setFontScale(fontScale * 0.7f);

            starsButton.setStyle(starsButtonStylePortrait);
            starsButton.setBounds(buttonsX,
                    oY + 3.5f * buttonsMarginVertical + 3 * referenceRatioW + baseSize,
                    referenceRatioW, referenceRatioH);
            starsButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            starsButton.getLabel().setFontScale(fontScale * 0.7f);
        } else if (ratio > 1.15f) {

            float rewardW = 2.55f * scale;
            float rewardH = 0.85f * scale;
            float buttonSize = 1.7f * scale;
            // In this band the square buttons form a row under the summaries and the reward
            // buttons form a row at the top, right of the list.
            float listW = wS * 0.47f;
            float listH = hS - 1.15f * scale - 2 * baseSize;
            float resumeW = (wS - listW - 4 * baseSize) * 0.5f;
            float resumeH = hS * 0.2f;

            //ListGamesAndFilters

            listGamesAndFilters.setDimensions(oX + baseSize, oY + baseSize, listW, listH);

            //PREVIEW AREA

            float previewX, previewY, previewW, previewH;
            previewX = oX + listW + 2 * baseSize;
            previewY = oY + resumeH + buttonSize + 3 * baseSize;
            previewW = resumeW * 2 + baseSize;
            // The preview fills what is left between the summaries and the reward row. Its top is
            // oY + listH - rewardH, one baseSize below rewardY.
            previewH = listH - resumeH - rewardH - buttonSize - 3 * baseSize;
            preview.setDimensions(previewX, previewY, previewW, previewH);

            //Preview buttons area

            float hMargin30 = (previewW - buttonSize * 3) / 3;
            // Both margins split leftover width into three. Each item starts after half a margin,
            // so the row has half a margin at both ends and a full one between items.
            float hMargin15 = (previewW - rewardW * 3) / 3;
            infoButton.setBounds(oX + listW + hMargin30 * 0.5f + 2 * baseSize,
                    oY + baseSize, buttonSize, buttonSize);
            infoButton.setScale(scale * 1.5f / infoButton.getHeight());
            statsButton.setBounds(oX + listW + hMargin30 * 1.5f + buttonSize + 2 * baseSize,
                    oY + baseSize, buttonSize, buttonSize);
            statsButton.setScale(scale * 1.5f / statsButton.getHeight());
            startButton.setBounds(oX + listW + hMargin30 * 2.5f + 2 * buttonSize + 2 * baseSize,
                    oY + baseSize, buttonSize, buttonSize);
            startButton.setScale(scale * 2f / startButton.getHeight());
            // y works out to previewY + 0.1 * buttonSize, matching the corner inset used in the
            // other bands.
            optionsButton.setBounds(oX + listW + previewW + 2 * baseSize - 0.95f * buttonSize, oY + resumeH + 1.1f * buttonSize + 3 * baseSize,
                    0.85f * buttonSize, 0.85f * buttonSize);
            optionsButton.setScale(scale * 1.5f / optionsButton.getHeight());

            //UIGameTypeResume & UIGameStatsResume

            gameType.setBounds(previewX, oY + buttonSize + 2 * baseSize, resumeW, resumeH);
            gameStats.setBounds(oX + listW + resumeW + 3 * baseSize, oY + buttonSize + 2 * baseSize, resumeW, resumeH);

            //JOKER, MEDALS & STAR BUTTONS

            float rewardY = oY + listH + baseSize - rewardH;
            // rewardY aligns the top of the reward row with the list's top edge at oY + baseSize +
            // listH.
            jokersButton.setStyle(jokersButtonStyleLandscape);
            jokersButton.setBounds(oX + listW + 0.5f * hMargin15 + 2 * baseSize, rewardY, rewardW, rewardH);
            // Landscape styles pad the label's cell on the left by a quarter of the width instead
            // of on top.
            jokersButton.getLabelCell().pad(0, rewardW * 0.25f, 0, 0);
            jokersButton.getLabel().setFontScale(fontScale * 0.7f);

            medalsButton.setStyle(medalsButtonStyleLandscape);
            medalsButton.setBounds(oX + listW + 1.5f * hMargin15 + rewardW + 2 * baseSize, rewardY, rewardW, rewardH);
            medalsButton.getLabelCell().pad(0, rewardW * 0.25f, 0, 0);
            medalsButton.getLabel().setFontScale(fontScale * 0.7f);

            starsButton.setStyle(starsButtonStyleLandscape);
            starsButton.setBounds(oX + listW + 2.5f * hMargin15 + 2 * rewardW + 2 * baseSize, rewardY, rewardW, rewardH);
            starsButton.getLabelCell().pad(0, rewardW * 0.25f, 0, 0);
            starsButton.getLabel().setFontScale(fontScale * 0.7f);
        } else if (ratio > 0.65f) {

            float referenceRatioW, referenceRatioH;
            referenceRatioW = 1.7f * scale;
            referenceRatioH = referenceRatioW * 0.8125f;
            float listW = wS * 0.72f;
            float listH = hS * 0.55f;
            // The summary width is fixed at 6.8 * scale, four button widths; the preview takes the
            // rest of the row.
            float resumeW = 6.8f * scale;
            // Height under the list, minus 1.15 * scale and four gaps, is halved so the two
            // summaries stack beside the preview. previewH equals both summaries plus one gap, so
            // both columns end level.
            float resumeH = (hS - listH - 1.15f * scale - 4 * baseSize) * 0.5f;
            // The 3.4 * scale is two square-button heights, for the start row and the info/stats
            // row. Five margins remain: half below start, one between each pair of rows and half
            // above jokers.
            float buttonsMarginVertical = (listH - 3 * referenceRatioH - 3.4f * scale) / 5;
            // Halves the width right of the list after two buttons and a gap. Info and stats sit
            // side by side, and start and the rewards are centred between them at one margin plus
            // half a button.
            float gameInfoButtonsHorizontalMargin = (wS - listW - 2 * referenceRatioW - baseSize) / 2;

            //PREVIEW AREA

            float previewX, previewY, previewW, previewH;
            previewX = oX + baseSize;
            previewY = oY + baseSize;
            previewW = wS - resumeW - 3 * baseSize;
            previewH = resumeH * 2 + baseSize;

            //ListGamesAndFilters

            float listY = oY + previewH + 2 * baseSize;
            // The list sits directly above the preview, one gap higher.
            listGamesAndFilters.setDimensions(previewX, listY, listW, listH);

            preview.setDimensions(previewX, previewY, previewW, previewH);

            //Preview buttons area

            infoButton.setBounds(oX + listW + 0.5f * gameInfoButtonsHorizontalMargin + baseSize,
                    listY + referenceRatioW + 1.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioW);
            infoButton.setScale(scale * 1.5f / infoButton.getHeight());

            statsButton.setBounds(oX + listW + 1.5f * gameInfoButtonsHorizontalMargin + referenceRatioW + baseSize,
                    listY + referenceRatioW + 1.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioW);
            statsButton.setScale(scale * 1.5f / statsButton.getHeight());

            startButton.setBounds(oX + listW + gameInfoButtonsHorizontalMargin + 0.5f * referenceRatioW + baseSize,
                    listY + 0.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioW);
            startButton.setScale(scale * 2f / startButton.getHeight());

            optionsButton.setBounds(oX + previewW + baseSize - 0.95f * referenceRatioW, previewY + 0.1f * referenceRatioW,
                    0.85f * referenceRatioW, 0.85f * referenceRatioW);
            optionsButton.setScale(scale * 1.5f / optionsButton.getHeight());

            //UIGameTypeResume & UIGameStatsResume

            gameType.setBounds(oX + previewW + 2 * baseSize, oY + resumeH + 2 * baseSize, resumeW, resumeH);
            // The stats summary is level with the preview's bottom, and the type summary is one
            // summary height plus a gap above it.
            gameStats.setBounds(oX + previewW + 2 * baseSize, previewY, resumeW, resumeH);

            //JOKER, MEDALS & STAR BUTTONS

            float rewardX = oX + listW + gameInfoButtonsHorizontalMargin + 0.5f * referenceRatioW + baseSize;
            jokersButton.setStyle(jokersButtonStylePortrait);
            jokersButton.setBounds(rewardX,
                    listY + 2 * referenceRatioH + 2 * referenceRatioW + 4.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioH);
            jokersButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            jokersButton.getLabel().setFontScale(fontScale * 0.7f);

            medalsButton.setStyle(medalsButtonStylePortrait);
            medalsButton.setBounds(rewardX,
                    listY + referenceRatioH + 2 * referenceRatioW + 3.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioH);
            medalsButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            medalsButton.getLabel().setFontScale(fontScale * 0.7f);

            starsButton.setStyle(starsButtonStylePortrait);
            starsButton.setBounds(rewardX,
                    listY + 2 * referenceRatioW + 2.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioH);
            starsButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            starsButton.getLabel().setFontScale(fontScale * 0.7f);

            //Portrait configurations
        } else {

            float referenceRatioW, referenceRatioH;
            referenceRatioW = 1.7f * scale;
            referenceRatioH = referenceRatioW * 0.8125f;
            // The list leaves room on its right for one button column and three gaps.
            float listW = wS - referenceRatioW - 3 * baseSize;
            float listH = hS * 0.5f;
            float resumeW = (wS - 3 * baseSize) * 0.5f;
            float resumeH = 4 * scale;
            // Same six-margin column as the widest band, placed beside the list instead of beside
            // the preview.
            float buttonsMarginVertical = (listH - 3 * referenceRatioH - 3 * referenceRatioW) / 6;

            //PREVIEW AREA

            float previewX, previewY, previewW, previewH;
            previewX = oX + baseSize;
            previewY = oY + resumeH + 2 * baseSize;
            previewW = wS - 2 * baseSize;
            // The preview takes the full width and whatever height the list, summaries, the 1.15 *
            // scale strip and four gaps leave.
            previewH = hS - listH - resumeH - 1.15f * scale - 4 * baseSize;

            //ListGamesAndFilters

            float listY = oY + previewH + resumeH + 3 * baseSize;
            // The list starts above both the preview and the summary row.
            listGamesAndFilters.setDimensions(previewX, listY, listW, listH);

            preview.setDimensions(previewX, previewY, previewW, previewH);

            //Preview buttons area

            float buttonsX = oX + listW + 2 * baseSize;
            infoButton.setBounds(buttonsX,
                    listY + 2 * referenceRatioW + 2.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioW);
            infoButton.setScale(scale * 1.5f / infoButton.getHeight());
            statsButton.setBounds(buttonsX,
                    listY + referenceRatioW + 1.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioW);
            statsButton.setScale(scale * 1.5f / statsButton.getHeight());
            startButton.setBounds(buttonsX,
                    listY + 0.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioW);
            startButton.setScale(scale * 2f / startButton.getHeight());
            optionsButton.setBounds(oX + previewW + baseSize - 0.95f * referenceRatioW, previewY + 0.1f * referenceRatioW,
                    0.85f * referenceRatioW, 0.85f * referenceRatioW);
            optionsButton.setScale(scale * 1.5f / optionsButton.getHeight());

            //UIGameTypeResume & UIGameStatsResume

            gameType.setBounds(oX + baseSize, oY + baseSize, resumeW, resumeH);
            // The two summaries share the bottom row, each half of the width after three gaps.
            gameStats.setBounds(oX + resumeW + 2 * baseSize, oY + baseSize, resumeW, resumeH);

            //JOKER, MEDALS & STAR BUTTONS

            jokersButton.setStyle(jokersButtonStylePortrait);
            // The jokers button tops the column: two reward heights and three square heights below
            // it, plus 5.5 margins.
            jokersButton.setBounds(buttonsX,
                    listY + 2 * referenceRatioH + 3 * referenceRatioW + 5.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioH);
            jokersButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            jokersButton.getLabel().setFontScale(fontScale * 0.7f);

            medalsButton.setStyle(medalsButtonStylePortrait);
            medalsButton.setBounds(buttonsX,
                    listY + referenceRatioH + 3 * referenceRatioW + 4.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioH);
            medalsButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            medalsButton.getLabel().setFontScale(fontScale * 0.7f);

            starsButton.setStyle(starsButtonStylePortrait);
            starsButton.setBounds(buttonsX,
                    listY + 3 * referenceRatioW + 3.5f * buttonsMarginVertical,
                    referenceRatioW, referenceRatioH);
            starsButton.getLabelCell().pad(referenceRatioH * 0.5f, 0, 0, 0);
            starsButton.getLabel().setFontScale(fontScale * 0.7f);
        }
    }
}
