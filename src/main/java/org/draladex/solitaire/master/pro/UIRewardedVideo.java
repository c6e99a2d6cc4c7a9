/*
 * Shows a rewarded-video button beside a label naming a joker reward. configure stores the reward
 * type and sets the label to 10 jokers for TYPE_REWARD_WIN or 5 for TYPE_REWARD_NORMAL. Pressing
 * the button plays a sound when sounds are on, asks the request handler to show an ad and dims the
 * row. doActionAfterVideo grants the jokers for the stored type and refreshes the reward displays.
 * enableButton and disableButton switch the row between full and reduced opacity.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class UIRewardedVideo extends Table {
    // -----------------------------------------------------------------------------------------------------------------
    // -------------
    // CONSTANTS
    // -------------

    public static final boolean DEVELOP = false;

    public static final int TYPE_REWARD_NORMAL = 0;
    public static final int TYPE_REWARD_WIN    = 1;



    int typeOfReward;
    int initValueReward;
    int multiplier;

    /**
     * Set by configure to initValueReward times multiplierReward; the UIRewards call passes 0 and
     * 0, which gives 0.
     */
    int valueReward;


    SolitaireMaster game;

    Label labelReward;
    MyButton videoButton;
    /**
     * Loops forever, fading alpha to 0.5 over one second and back to 1 over one second.
     */
    Action blinkAction;


    public UIRewardedVideo(final SolitaireMaster game){
        this.game = game;

        labelReward = new Label(null, game.skinUI, "font_regular");

        // Animación de parpadeo para el botón.
        blinkAction = Actions.forever(
                        Actions.sequence(
                                Actions.alpha(0.5F, 1), Actions.alpha(1, 1)));

        videoButton = new MyButton(game.skinUI, "btn_video");
        // The row starts dimmed until enableButton is called.
        disableButton();
        videoButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_button.play();
                game.myRequestHandler.showRewardedAd();
                // Dims right after the ad is requested, before any result comes back.
                disableButton();
            }
        });


        add(videoButton);
        add(labelReward);

    }



    // Configura el tipo de recompensa y su texto
    public void configure(int typeOfReward, int initValueReward, int multiplierReward){

        this.typeOfReward   = typeOfReward;
        this.valueReward    = initValueReward * multiplierReward;

        // Only the label depends on the type; a value other than the two constants leaves the
        // previous text in place.
        switch ( this.typeOfReward ){
            case TYPE_REWARD_WIN:
                labelReward.setText(game.bundleStr.format("labelRewardJokers", 10));
                break;

            case TYPE_REWARD_NORMAL:
                labelReward.setText(game.bundleStr.format("labelRewardJokers", 5));
                break;
        }



    }

    public void enableButton(){
        videoButton.setColor(1F, 1F, 1F, 1F);
        labelReward.setColor(1F, 1F, 1F, 1F);

    }

    public void disableButton(){

        videoButton.setColor(1F, 1F, 1F, 0.3F);
        labelReward.setColor(1F, 1F, 1F, 0.3F);
    }

    /**
     * Grants the count shown by configure: 10 jokers for a win reward, 5 for a normal one, through
     * updateGeneralData. Only the normal case also refreshes rewardsUI's joker labels before the
     * games menu rewards. typeOfReward defaults to 0, so before any configure call this acts as a
     * normal reward.
     */
    public void doActionAfterVideo(){

        switch ( this.typeOfReward ){
            case TYPE_REWARD_WIN:
                // Actualiza los jokers
                game.jsonManager.updateGeneralData(true, 0, 10, false, 0);

                game.scrMenu.menuGames.setRewards();
                break;

            case TYPE_REWARD_NORMAL:
                // Actualiza los jokers
                game.jsonManager.updateGeneralData(true, 0, 5, false, 0);

                game.rewardsUI.updateTextJokers();
                game.scrMenu.menuGames.setRewards();

                break;
        }


    }





    // -----------------------------------------------------------------------------------------------------------------
    // --------------------------
    // ESTABLECER MEDIDAS UI
    // --------------------------
    public void setUIElements(){

        float sizeRef   = game.sizeRef;
        float fontScale = game.fontScale;

        // ----------------------------------
        // Aplicar cambios tamaño a celdas
        // ----------------------------------

            // ------------------------------
            // Informar tamaño componentes
            // ------------------------------

            // Botón vídeo
            getCell(videoButton)  .size(1.5F * sizeRef ).pad(0.25F * sizeRef);


            // Recompensa
            getCell(labelReward     ).pad(0.25F * sizeRef);

        labelReward.setFontScale(fontScale);


    }

}
