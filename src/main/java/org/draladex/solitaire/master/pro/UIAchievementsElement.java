/*
 * Renders one row of the achievements list: an icon table whose background shows the achievement's
 * state, with a progress bar while it is in progress, next to a name label and a wrapped
 * description label. The texts come from bundle keys built from the achievement's entry in
 * Achievements.ACHIEVEMENTS. resizeElement sizes the icon and labels from sizeRef and, for
 * in-progress rows, sizes and tints the bar.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class UIAchievementsElement extends Table {

    SolitaireMaster game;
    AchievementElement achievementElement;
    Table tableLabels, imageAchievement;
    Image progresBar;
    float sizeImage;

    Label labelName, labelDescription;
    /**
     * These codes are compared with achievementElement.state.
     */
    public static final int ST_LOCKED = 0;
    public static final int ST_INPROGRESS = 1;
    public static final int ST_UNLOCKED = 2;

    public UIAchievementsElement(SolitaireMaster game, AchievementElement achievementElement) {
        this.game = game;
        this.achievementElement = achievementElement;
        setBackground(game.skinUI.getDrawable("background_menu_light"));
        tableLabels = new Table();
        imageAchievement = new Table();
        configureImage();
        labelName = new Label(null, game.skinUI, "font_regular");
        labelName.setColor(Constants.COLOR_TXT_TITLE_1);
        labelDescription = new Label(null, game.skinUI, "font_regular");
        labelDescription.setColor(Constants.COLOR_TXT_GENERIC);
        labelDescription.setWrap(true);

        tableLabels.add(labelName).expandX().fillX().align(Align.left).row();
        tableLabels.add(labelDescription).expandX().fillX().align(Align.left);
        add(imageAchievement);
        add(tableLabels).expandX().fillX();
    }

    /**
     * The bar is created and added only on the first in-progress call, so repeated calls never
     * stack bars. An unlocked state removes the bar from the icon.
     */
    public void configureImage() {
        if(achievementElement.state == ST_LOCKED) imageAchievement.setBackground(game.skinUI.getDrawable("lock_key"));
        else if(achievementElement.state == ST_INPROGRESS) {
            imageAchievement.setBackground(game.skinUI.getDrawable("inprogress"));
            if(progresBar == null) {
                progresBar = new Image(game.skinUI.getDrawable("bar_16"));
                // The bar is anchored to the bottom-left corner of the icon.
                imageAchievement.add(progresBar).expand().bottom().left();
            }
        } else if(achievementElement.state == ST_UNLOCKED) {
            imageAchievement.setBackground(game.skinUI.getDrawable("btn_reward_joker"));
            if(progresBar != null) progresBar.remove();
        }
    }

    public void setTextLabels() {
        if(achievementElement.state == ST_INPROGRESS) {
            // In progress, the name is followed by the count and objective formatted through
            // textInProgress.
            labelName.setText(game.bundleStr.get("labelAchiev_" + Achievements.ACHIEVEMENTS[achievementElement.index]) +
                    " " + game.bundleStr.format("textInProgress", achievementElement.count, achievementElement.objective));
            labelDescription.setText(game.bundleStr.get("labelAchievDescr_" + Achievements.ACHIEVEMENTS[achievementElement.index]));
        } else {
            labelName.setText(game.bundleStr.get("labelAchiev_" + Achievements.ACHIEVEMENTS[achievementElement.index]));
            labelDescription.setText(game.bundleStr.get("labelAchievDescr_" + Achievements.ACHIEVEMENTS[achievementElement.index]));
        }
    }

    public void setProgresBarSizeAndColor() {
        // The ratio is count/objective; for example, 3/4 gives 0.75. This is only valid while the
        // row is in progress, because it needs progresBar and the sizeImage set by resizeElement.
        float ratio = achievementElement.count * 1f/achievementElement.objective;
        // Bar length is sizeImage × 0.7969 × ratio with a floor of 14, so a zero count still shows
        // a stub.
        imageAchievement.getCell(progresBar).size(Math.max(14, sizeImage * 0.7969f * ratio), sizeImage * 0.1016f).pad(0, sizeImage * 0.103f, sizeImage * 0.103f, 0);
        // The colour goes from red at 0 (1,0) to yellow at 0.5 (1,1) to green at 1 (0,1). For
        // example, 0.75 gives red 0.5 and green 1.
        progresBar.setColor(Math.min(2-ratio*2, 1), Math.min(ratio*2, 1), 0, 1);
        imageAchievement.invalidate();
    }

    public void setColorBar(float ratio) {
        progresBar.setColor(Math.min(2-ratio*2, 1), Math.min(ratio*2, 1), 0, 1);
    }

    public void resizeElement(float width, float fontScale) {
        float size1 = game.sizeRef;
        // sizeImage must be set before setProgresBarSizeAndColor, which reads it.
        sizeImage = size1*3/2;
        getCell(imageAchievement).size(sizeImage).pad(size1/4f);
        tableLabels.getCell(labelName).pad(0.15f*size1, size1/4f, size1*0.05f, size1/4f);
        labelName.setFontScale(fontScale);
        tableLabels.getCell(labelDescription).pad(size1*0.05f, size1/4f, size1/4f, size1/4f);
        // The description is drawn at 80% of the name's font scale.
        labelDescription.setFontScale(fontScale*0.8f);
        if(achievementElement.state == ST_INPROGRESS) setProgresBarSizeAndColor();
    }
}
