/*
 * Builds a modal message table with a text and up to three buttons (positive, negative, neutral),
 * then runs game actions when one is pressed. The caller is expected to call reset, then configure
 * with a TYPE_ constant, then set parentTable and call setUIElements. configure fills the table
 * and the buttons list for the chosen dialog type. setUIElements sizes and places whatever
 * configure added. Each button listener sends its BUTTON_ constant to doAction, which branches on
 * the stored typeDialog and ends most branches by calling game.winFloat.disable().
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * A Table reused for every dialog type: the label, separator and three buttons are created once in
 * the constructor and re-added to the table on each configure.
 */
public class UIDialogTextButtons extends Table {

    //Constantes
    public static final boolean DEVELOP = false;
    /**
     * TYPE_ values are only compared with typeDialog and BUTTON_ values only with buttonPressed,
     * so the overlapping numbers (TYPE_GAME_STARTED and BUTTON_POSITIVE are both 1) never collide.
     */
    public static final int TYPE_GAME_STARTED = 1, TYPE_NEW_GAME = 2, TYPE_CONFIRM_SAVE =  3, TYPE_UNLOCK_SOLITAIRE = 4,
            TYPE_UNLOCK_ITEM = 5, TYPE_CUSTOM_ADS = 6, TYPE_RATE_APP = 7, TYPE_RATE_APP_2 = 8, TYPE_CONNECT_GS = 9,
            BUTTON_POSITIVE = 1, BUTTON_NEGATIVE = 2, BUTTON_NEUTRAL = 3;

    //Elementos
    Array<TextButton> buttons = new Array<TextButton>();

    //Control
    SolitaireMaster game;
    /**
     * Container whose padding is subtracted in setUIElements; it must be assigned before that
     * method runs, or every pad lookup throws a NullPointerException.
     */
    Table parentTable;
    /**
     * Cached results of setUIElements: width is capped at 15 sizeRef units, height at the caller's
     * maxHeight.
     */
    float widthMainTable, heightMainTable;
    /**
     * Starts false to match the lowres button styles given in the constructor, so setUIElements
     * only swaps styles when sizeRef crosses the threshold.
     */
    boolean isHiRes = false;

    //Símbolos comuns
    Label labelMessage;
    Image separator;

    /**
     * Set by configure and read by doAction; it decides what a given button means.
     */
    int typeDialog;
    /**
     * Button text is filled per dialog type in configure; texts from an earlier type stay on
     * buttons that the next type does not use.
     */
    MyTextButton positiveButton, negativeButton, neutralButton;


    //INICIAR CONFIGURAÇÕES
    //Definir ações, adicionar elementos comuns, etc
    UIDialogTextButtons(SolitaireMaster game)
    {
        // Only the game reference is stored here; parentTable is assigned elsewhere before layout.
        this.game = game;

        //Elementos
        labelMessage = new Label("", game.skinUI, "font_regular");
        labelMessage.setColor(Constants.COLOR_TXT_GENERIC);
        labelMessage.setAlignment(Align.center);
        // Wrapping only takes effect once setUIElements gives the label cell a fixed width.
        labelMessage.setWrap(true);
        separator = new Image(game.skinUI, "separator1_25");

        //Botões
        positiveButton = new MyTextButton(null, game.skinUI, "btn_positive_lowres");
        positiveButton.getLabel().setColor(Constants.COLOR_TXT_GRAY);
        // Each listener passes a fixed BUTTON_ constant, so the same three buttons serve every
        // dialog type and doAction supplies the meaning.
        positiveButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doAction(BUTTON_POSITIVE);
            }
        });

        negativeButton = new MyTextButton(null, game.skinUI, "btn_negative_lowres");
        negativeButton.getLabel().setColor(Constants.COLOR_TXT_GRAY);
        negativeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doAction(BUTTON_NEGATIVE);
            }
        });

        neutralButton = new MyTextButton(null, game.skinUI, "btn_neutral_lowres");
        neutralButton.getLabel().setColor(Constants.COLOR_TXT_GRAY);
        neutralButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doAction(BUTTON_NEUTRAL);
            }
        });
    }

    //CONFIGURAR ELEMENTOS ANTES DE EXIBIR O DIÁLOGO
    void configure(int typeDialog) {

        // Stored before the switch so doAction reacts according to this type even if the value
        // matches no case.
        this.typeDialog = typeDialog;
        // Each case adds label, separator, then its buttons, each on its own row. Nothing is
        // cleared here, so reset must run first or the buttons list and table rows grow on every
        // call. An unknown type adds nothing, and setUIElements would then fail on the missing
        // separator cell.
        switch(typeDialog){
            case TYPE_GAME_STARTED:
                labelMessage.setText(game.bundleStr.get("Game_Started_Text"));
                add(labelMessage).row();
                add(separator).fillX().expandX().row();
                positiveButton.setText(game.bundleStr.get("Continue"));
                negativeButton.setText(game.bundleStr.get("New_Game"));
                buttons.add(positiveButton); buttons.add(negativeButton);
                // The buttons list records only the buttons shown, in display order, so
                // setUIElements sizes just these.
                for (int i = 0, n = buttons.size; i < n; i++)  add(buttons.get(i)).row();
                break;
            case TYPE_NEW_GAME:
                labelMessage.setText(game.bundleStr.get("New_Game_Text"));
                add(labelMessage).row();
                add(separator).fillX().expandX().row();
                positiveButton.setText(game.bundleStr.get("New_Game"));
                negativeButton.setText(game.bundleStr.get("Continue"));
                neutralButton.setText(game.bundleStr.get("Restart_Game"));
                // Three-button dialogs list positive, neutral, negative, so the neutral choice
                // sits in the middle row.
                buttons.add(positiveButton); buttons.add(neutralButton); buttons.add(negativeButton);
                for (int i = 0, n = buttons.size; i < n; i++)  add(buttons.get(i)).row();
                break;
            case TYPE_CONFIRM_SAVE:
                labelMessage.setText(game.bundleStr.get("Confirm_Save_Text"));
                add(labelMessage).row();
                add(separator).fillX().expandX().row();
                positiveButton.setText(game.bundleStr.get("Save_Game"));
                negativeButton.setText(game.bundleStr.get("Discard_Game"));
                buttons.add(positiveButton); buttons.add(negativeButton);
                for (int i = 0, n = buttons.size; i < n; i++)  add(buttons.get(i)).row();
                break;
            case TYPE_UNLOCK_SOLITAIRE:
                // Index chosen earlier by the games list; it selects the Sol_DB entry whose joker
                // cost and name are formatted into the message.
                int gameToUnlock = game.scrMenu.menuGames.listGamesAndFilters.gameToUnlock;
                labelMessage.setText(game.bundleStr.format("Unlock_Solitaire_Text", Sol_DB.games[gameToUnlock].jokersUnlock, Sol_DB.games[gameToUnlock].name));
                add(labelMessage).row();
                add(separator).fillX().expandX().row();
                positiveButton.setText(game.bundleStr.get("Unlock_Positive_Button"));
                negativeButton.setText(game.bundleStr.get("Unlock_Negative_Button"));
                buttons.add(positiveButton); buttons.add(negativeButton);
                for (int i = 0, n = buttons.size; i < n; i++)  add(buttons.get(i)).row();
                break;
            case TYPE_CUSTOM_ADS:
                labelMessage.setText(game.bundleStr.get("Custom_Ads_Text"));
                add(labelMessage).row();
                add(separator).fillX().expandX().row();
                positiveButton.setText(game.bundleStr.get("Custom_Ads_Positive_Button"));
                negativeButton.setText(game.bundleStr.get("Custom_Ads_Negative_Button"));
                buttons.add(positiveButton); buttons.add(negativeButton);
                for (int i = 0, n = buttons.size; i < n; i++)  add(buttons.get(i)).row();
                break;
            case TYPE_RATE_APP:
                labelMessage.setText(game.bundleStr.get("Rate_App_Text"));
                add(labelMessage).row();
                add(separator).fillX().expandX().row();
                positiveButton.setText(game.bundleStr.get("Rate_App_Positive_Button"));
                negativeButton.setText(game.bundleStr.get("Rate_App_Negative_Button"));
                neutralButton.setText(game.bundleStr.get("Rate_App_Neutral_Button"));
                buttons.add(positiveButton); buttons.add(neutralButton); buttons.add(negativeButton);
                for (int i = 0, n = buttons.size; i < n; i++)  add(buttons.get(i)).row();
                break;
            case TYPE_RATE_APP_2:
                labelMessage.setText(game.bundleStr.get("Rate_App_2_Text"));
                add(labelMessage).row();
                add(separator).fillX().expandX().row();
                positiveButton.setText(game.bundleStr.get("Rate_App_2_Positive_Button"));
                neutralButton.setText(game.bundleStr.get("Rate_App_2_Neutral_Button"));
                // This type shows positive and neutral only; doAction handles just those two
                // buttons for it.
                buttons.add(positiveButton); buttons.add(neutralButton);
                for (int i = 0, n = buttons.size; i < n; i++)  add(buttons.get(i)).row();
                break;
            case TYPE_CONNECT_GS:
                // The message key depends on the platform: the iOS text when game.isIOS is true,
                // the other text otherwise.
                labelMessage.setText(game.bundleStr.get(game.isIOS ? "Connect_GC_Text" : "Connect_GPG_Text"));
                add(labelMessage).row();
                add(separator).fillX().expandX().row();
                positiveButton.setText(game.bundleStr.get("Connect_GS_Positive_Button"));
                negativeButton.setText(game.bundleStr.get("Connect_GS_Negative_Button"));
                neutralButton.setText(game.bundleStr.get("Connect_GS_Neutral_Button"));
                buttons.add(positiveButton); buttons.add(neutralButton); buttons.add(negativeButton);
                for (int i = 0, n = buttons.size; i < n; i++)  add(buttons.get(i)).row();
                break;
        }
    }

    public void doAction(int buttonPressed){

        // Branches first on the dialog type, then on the button; a button with no branch for the
        // current type does nothing and leaves the dialog open.
        switch(typeDialog){
            case TYPE_GAME_STARTED:
                if(buttonPressed==BUTTON_POSITIVE){
                    // Every handled press plays a sound first when sounds are enabled; the unlock
                    // confirmation plays sound_unlock instead of sound_button.
                    if(game.optSounds) game.resources.sound_button.play();
                    game.winFloat.disable();
                } else if (buttonPressed==BUTTON_NEGATIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    // Discarding before starting makes "New Game" replace the saved game instead
                    // of resuming it.
                    game.scrGame.discardStartedGame();
                    game.scrGame.startNewGame();
                    game.winFloat.disable();
                } else if (buttonPressed == BUTTON_NEUTRAL){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.scrGame.restartGame();
                    game.winFloat.disable();
                }
                break;
            case TYPE_NEW_GAME:
                if(buttonPressed==BUTTON_POSITIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.scrGame.discardStartedGame();
                    game.scrGame.startNewGame();
                    game.winFloat.disable();
                } else if (buttonPressed==BUTTON_NEGATIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.winFloat.disable();
                } else if (buttonPressed == BUTTON_NEUTRAL){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.scrGame.restartGame();
                    game.winFloat.disable();
                }
                break;
            case TYPE_CONFIRM_SAVE:
                if(buttonPressed==BUTTON_POSITIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.winFloat.disable();
                    // Saving keeps the started game and passes false; discarding drops it first
                    // and passes true.
                    game.scrGame.returnToMainMenu(false);
                } else if (buttonPressed==BUTTON_NEGATIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.winFloat.disable();
                    game.scrGame.discardStartedGame();
                    game.scrGame.returnToMainMenu(true);
                }
                break;
            case TYPE_UNLOCK_SOLITAIRE:
                if(buttonPressed==BUTTON_POSITIVE){
                    if(game.optSounds) game.resources.sound_unlock.play();
                    game.scrMenu.menuGames.listGamesAndFilters.unlockSolitaire(true, true, true);

                    // Only the unlock that completes the set records the purchase flag, sets
                    // isAllSolitairesUnlocked, updates achievements, writes the JSON to disk and
                    // refreshes the select box.
                    if(game.scrMenu.menuGames.listGamesAndFilters.checkAllSolitairesUnlocked()) {
                        game.jsonManager.updateGeneralDataPurchase(false, false, false, false, false, true, false, false, false);
                        game.isAllSolitairesUnlocked = true;
                        game.achievements.updateUnlockSolAchievements();
                        game.jsonManager.saveJsonToDisk();
                        game.selectBoxUI.checksAfterUnlockSolitairesOrGraphics();
                    }

                    game.winFloat.disable();
                } else if (buttonPressed==BUTTON_NEGATIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.winFloat.disable();
                }
                break;

            case TYPE_CUSTOM_ADS:
                break;

            case TYPE_RATE_APP:
                if(buttonPressed == BUTTON_POSITIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    // The flag makes the RATE_SM achievement update run once, however many times
                    // the user rates.
                    if(!game.settingsUI.isAchievementRate){
                        game.achievements.updateAchievement("RATE_SM", 1);
                        game.settingsUI.isAchievementRate = true;
                    }
                    game.myRequestHandler.rateAppInStore();
                    // The dialog's outcome decides when the rating request comes back: rating or
                    // declining calls cancelAskRateApp, while the neutral choice calls
                    // delayAskRateApp.
                    game.cancelAskRateApp();
                    game.winFloat.disable();
                } else if (buttonPressed == BUTTON_NEGATIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.cancelAskRateApp();
                    // On decline, a toast shows the Can_Rate_App_Menu text.
                    game.toast.show(game.bundleStr.get("Can_Rate_App_Menu"), 0,false);
                    game.winFloat.disable();
                } else if (buttonPressed == BUTTON_NEUTRAL){
                    if(game.optSounds) game.resources.sound_button.play();
                    game.delayAskRateApp();
                    game.winFloat.disable();
                }
                break;

            case TYPE_RATE_APP_2:
                if(buttonPressed == BUTTON_POSITIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    if(!game.settingsUI.isAchievementRate){
                        game.achievements.updateAchievement("RATE_SM", 1);
                        game.settingsUI.isAchievementRate = true;
                    }
                    // Unlike TYPE_RATE_APP, which calls rateAppInStore, this positive button calls
                    // rateAppInGame.
                    game.myRequestHandler.rateAppInGame();
                    game.cancelAskRateApp();
                    game.winFloat.disable();
                } else if (buttonPressed == BUTTON_NEUTRAL){
                    if(game.optSounds) game.resources.sound_button.play();

                    // The FEEDBACK achievement is guarded the same way, by isAchievementContact.
                    if(!game.settingsUI.isAchievementContact){
                        game.achievements.updateAchievement("FEEDBACK", 1);
                        game.settingsUI.isAchievementContact = true;
                    }
                    // The mail subject comes from one of three bundle keys, chosen by game.isIOS,
                    // then game.isAndroid, then a default.
                    game.myRequestHandler.sendMail("contact@cardapp.example", game.isIOS ? game.bundleStr.get("cfgContactSubjectIOS") :
                            game.isAndroid ? game.bundleStr.get("cfgContactSubjectAndroid") : game.bundleStr.get("cfgContactSubject")
                            , "", game.bundleStr.get("cfgContactChooser"));
                    game.cancelAskRateApp();
                    game.winFloat.disable();
                }
                break;

            case TYPE_CONNECT_GS:
                if(buttonPressed == BUTTON_POSITIVE){
                    if(game.optSounds) game.resources.sound_button.play();
                    // Toggling the button on the achievements screen fires that button's own
                    // handling.
                    game.achievementsUI.buttonLogInOut.toggle();
                    game.winFloat.disable();
                } else if (buttonPressed == BUTTON_NEUTRAL){
                    if(game.optSounds) game.resources.sound_button.play();
                    // The neutral choice calls delayAskConnectGS and the negative one calls
                    // cancelAskConnectGS.
                    game.delayAskConnectGS();
                    game.winFloat.disable();
                } else if (buttonPressed == BUTTON_NEGATIVE) {
                    if(game.optSounds) game.resources.sound_button.play();
                    game.cancelAskConnectGS();
                    game.winFloat.disable();
                }
                break;
        }
    }

    //RESETAR DIALOG E ELEMENTOS
    @Override
    public void reset() {

        // Detaches the table from its parent and empties rows and the buttons list so the next
        // configure starts from nothing. clearListeners only affects the table; the buttons keep
        // their ChangeListeners from the constructor.
        remove();
        clearChildren();
        clearListeners();
        buttons.clear();
    }

    //AJUSTAR ELEMENTOS AO TAMANHO DA TELA E ALTERAR CONFIGURAÇÕES DE RESOLUÇÃO (HI OU LOWRES)
    public void setUIElements(float maxWidth, float maxHeight)
    {
        // Every size below scales with sizeRef. For example, sizeRef 40 and maxWidth 800 give a
        // width of min(800, 600) = 600, buttons of 300 by 48 with padding 10, and a separator 1.2
        // high.
        float sizeRef = game.sizeRef;
        float fontScale = game.fontScale;

        // Caps the dialog at 15 sizeRef units, or at the space the caller offers if that is
        // smaller.
        widthMainTable = Math.min(maxWidth, 15.0f * sizeRef);

        //Analisar resolução
        if (sizeRef >= Constants.LIMIT_CHANGE_BACKGROUND && !isHiRes)
        {
            isHiRes = true;
            // Styles change only on the step that crosses LIMIT_CHANGE_BACKGROUND, so repeated
            // calls on one side of it leave the buttons alone.
            positiveButton.setStyle(game.skinUI.get("btn_positive_hires", TextButton.TextButtonStyle.class));
            negativeButton.setStyle(game.skinUI.get("btn_negative_hires", TextButton.TextButtonStyle.class));
            neutralButton.setStyle(game.skinUI.get("btn_neutral_hires", TextButton.TextButtonStyle.class));
        }
        else if (sizeRef < Constants.LIMIT_CHANGE_BACKGROUND && isHiRes)
        {
            isHiRes = false;
            positiveButton.setStyle(game.skinUI.get("btn_positive_lowres", TextButton.TextButtonStyle.class));
            negativeButton.setStyle(game.skinUI.get("btn_negative_lowres", TextButton.TextButtonStyle.class));
            neutralButton.setStyle(game.skinUI.get("btn_neutral_lowres", TextButton.TextButtonStyle.class));
        }

        // getCell returns null when the label is not a child of this table, so the label's width
        // and font are skipped then.
        if(getCell(labelMessage)!=null) {
            // The label width is the dialog width less 0.5 sizeRef and the parent's horizontal
            // padding; with 600, sizeRef 40 and padding 20 that is 560.
            getCell(labelMessage).width(widthMainTable - 0.5f * sizeRef - parentTable.getPadX()).pad(sizeRef*0.25f);
            labelMessage.setFontScale(fontScale * 1.1f);
        }

        // Unlike the label, this lookup has no null check, so configure must have added the
        // separator first.
        getCell(separator).height(sizeRef * 0.03f);

        // Only buttons listed by configure are sized; unused buttons are not children, and getCell
        // would return null for them.
        for(int i=0, n=buttons.size; i < n; i++) {
            getCell(buttons.get(i)).size(7.5f * sizeRef, 1.2f * sizeRef).pad(sizeRef * 0.25f);
            buttons.get(i).getLabel().setFontScale(fontScale * 1.1f);
        }

        // pack applies the cell sizes set above so getHeight returns the real content height.
        pack();
        // Content height plus the parent's vertical padding, capped at maxHeight.
        heightMainTable = Math.min(maxHeight, getHeight() + parentTable.getPadY());

        // Places the table inside the parent's padding, so its size is the capped width and height
        // less that padding.
        setBounds(parentTable.getPadLeft(),parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(),
                heightMainTable - parentTable.getPadY());

    }
}
