/*
 * A settings panel for the current solitaire's layout. It has two sliders that set the spacing and
 * margin coefficients, plus previous/next buttons that step through the layouts for the current
 * orientation. A slider change writes the coefficient into game.sol.lyt, saves both coefficients
 * together with both layout indices for the selected game, and rebuilds the solitaire within the
 * current screen bounds. A button press plays a sound, records a one-time achievement, hides any
 * showing hint and asks the game screen to change layout. setUIElements sizes everything from
 * game.sizeRef and refreshes the "layout n of m" label.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class UIChangeLayout extends Table {

    public static final boolean DEVELOP = false;

    public static final float COEF_SPACING_DEF = 1.0f;
    public static final float COEF_MARGIN_DEF = 0.15f;
    /**
     * isAchievement is true once CHANGE_LAYOUT has been recorded, which stops checkAchievement
     * from reporting it again.
     */
    boolean showHintAfterArrange, isAchievement;
    SolitaireMaster game;
    Skin skin;

    Table tableGeneral, tableButtons;
    Label labelChangeLayout, labelSliderSpacing, labelSliderMargin;
    MyButton previousLayoutButton, nextLayoutButton;
    Slider sliderSpacing, sliderMargin;
    Container<Slider> contSliderSpacing, contSliderMargin;
    Image separator1, separator2;

    public UIChangeLayout(final SolitaireMaster game) {

        this.game = game;
        skin = game.skinUI;

        // A stored count of 1 is read as already unlocked.
        isAchievement = game.jsonManager.getAchievement("CHANGE_LAYOUT").count == 1;

        tableGeneral = new Table();
        tableButtons = new Table();

        labelSliderSpacing = new Label("", game.skinUI, "font_regular");
        labelSliderSpacing.setColor(Constants.COLOR_YELLOW_WINDOW_SECONDARY_LABEL);
        labelSliderMargin = new Label("", game.skinUI, "font_regular");
        labelSliderMargin.setColor(Constants.COLOR_YELLOW_WINDOW_SECONDARY_LABEL);

        labelChangeLayout = new Label("", game.skinUI, "font_regular");
        labelChangeLayout.setColor(Constants.COLOR_YELLOW_WINDOW_SECONDARY_LABEL);
        // Only the two slider labels are filled here; labelChangeLayout gets its text from
        // setTextNumLayout, which setUIElements calls.
        setTextLabels();

        nextLayoutButton = new MyButton(game.skinUI, "btn_layout_next");
        nextLayoutButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        nextLayoutButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds)
                    game.resources.sound_button.play();
                checkAchievement();

                // Any hint on screen is hidden before the layout switch.
                if (game.sol.hints.isShowing)
                    game.sol.hints.setShowing(false);
               // Steps one layout forward; the previous button passes -1.
               game.scrGame.changeLayout(1);
            }
        });

        previousLayoutButton = new MyButton(game.skinUI, "btn_layout_previous");
        previousLayoutButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        previousLayoutButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds)
                    game.resources.sound_button.play();
                checkAchievement();

                if (game.sol.hints.isShowing)
                    game.sol.hints.setShowing(false);
              game.scrGame.changeLayout(-1);
            }
        });

        // Spacing runs from 1 to 5 in steps of 0.2, which gives 21 positions.
        sliderSpacing = new Slider(1.0f, 5.0f, 0.2f, false, game.skinUI, "slider_h");
        sliderSpacing.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // This listener can also fire from setCoefs under libGDX's default programmatic
                // change events; the solInitialized check skips the save and the rebuild before
                // the solitaire exists.
                if (game.sol.solInitialized) {
                    game.sol.lyt.coefSpc = sliderSpacing.getValue();
                    // Both coefficients are saved on every change, along with both orientation
                    // layout indices, under the selected game's nameNoSpc.
                    game.jsonManager.updateGamePrefs_Game(Sol_DB.games[game.gameSelected].nameNoSpc,
                            game.sol.numLayoutLandscape, game.sol.numLayoutPortrait, game.sol.lyt.coefSpc, game.sol.lyt.coefMrgn);
                    game.sol.resizeAndCreateSolitaire(game.scrGame.oX, game.scrGame.oY, game.scrGame.wS, game.scrGame.hS, game.optTopBar, !game.optMainBarFloating, false);
                }
            }
        });

        contSliderSpacing = new Container<>(sliderSpacing);
        // Transform is needed for setScale in setUIElements to take effect on the slider.
        contSliderSpacing.setTransform(true);

        // Margin runs from 0 to 1 in steps of 0.05, which also gives 21 positions.
        sliderMargin = new Slider(0.0f, 1.0f, 0.05f, false, game.skinUI, "slider_h");
        sliderMargin.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.sol.solInitialized) {
                    game.sol.lyt.coefMrgn = sliderMargin.getValue();
                    game.jsonManager.updateGamePrefs_Game(Sol_DB.games[game.gameSelected].nameNoSpc,
                            game.sol.numLayoutLandscape, game.sol.numLayoutPortrait, game.sol.lyt.coefSpc, game.sol.lyt.coefMrgn);
                    game.sol.resizeAndCreateSolitaire(game.scrGame.oX, game.scrGame.oY, game.scrGame.wS, game.scrGame.hS, game.optTopBar, !game.optMainBarFloating, false);
                }
            }
        });

        contSliderMargin = new Container<>(sliderMargin);
        contSliderMargin.setTransform(true);

        separator2 = new Image(game.skinUI, "separator1_100");
        separator2.setColor(Constants.COLOR_YELLOW_WINDOW_SECONDARY_LABEL);

        tableButtons.add(previousLayoutButton);
        tableButtons.add(nextLayoutButton);

        tableGeneral.add(labelSliderSpacing);
        tableGeneral.add(contSliderSpacing).row();
        tableGeneral.add(labelSliderMargin);
        tableGeneral.add(contSliderMargin).row();

        // The separator spans both columns, so it runs under both the label column and the slider
        // column.
        tableGeneral.add(separator2).fillX().expandX().colspan(2).row();

        tableGeneral.add(labelChangeLayout).colspan(2).row();
        tableGeneral.add(tableButtons).fill().expand().colspan(2);

        add(tableGeneral).fillX().expandX();

    }

    public void setTextLabels() {
        labelSliderSpacing.setText(game.bundleStr.get("labelSliderSpacing"));
        labelSliderMargin.setText(game.bundleStr.get("labelSliderMargin"));
    }

    /**
     * Returns the zero-based layout index for the current screen orientation.
     */
    public int getOrderLayout() {
        return game.scrGame.screenIsLandscape ? game.sol.numLayoutLandscape : game.sol.numLayoutPortrait;
    }

    public int getTotalLayouts() {
        return game.scrGame.screenIsLandscape ? game.sol.lyt.layoutsLandscape.size : game.sol.lyt.layoutsPortrait.size;
    }

    public void setCoefs(float s, float m) {
        sliderSpacing.setValue(s);
        sliderMargin.setValue(m);
    }

    public void setTextNumLayout() {
        // The index is shown one-based; for example, index 0 of 3 layouts passes 1 and 3 to the
        // format string.
        labelChangeLayout.setText(game.bundleStr.format("labelChangeLayout", getOrderLayout() + 1, getTotalLayouts()));
    }

    public void checkAchievement() {

        // Reports the achievement at most once per panel, and not at all if it was already
        // unlocked at construction.
        if (!isAchievement) {
            game.achievements.updateAchievement("CHANGE_LAYOUT", 1);
            isAchievement = true;
        }

    }

    public void setUIElements() {

        float sizRef = game.sizeRef;
        float fontScale = game.fontScale;

        float sepW1 = 0.03f * sizRef;
        // Caps the slider width at 35% of the screen; for example, sizeRef 50 and wS 800 give
        // min(300, 280) = 280.
        float sliW = Math.min(6 * sizRef, game.scrGame.wS * 0.35f);
        float sliH = 0.6f * sizRef;

        // The scale that brings the slider's preferred height up to sliH; for example, sliH 30
        // over a preferred height of 20 gives 1.5.
        float sliS = sliH / sliderMargin.getPrefHeight();

        tableGeneral.getCell(labelSliderSpacing).pad(0.25f * sizRef);
        labelSliderSpacing.setFontScale(fontScale * 1.1f);
        tableGeneral.getCell(labelSliderMargin).pad(0.25f * sizRef);
        labelSliderMargin.setFontScale(fontScale * 1.1f);

        setTextNumLayout();
        tableGeneral.getCell(labelChangeLayout).pad(0.25f * sizRef);
        labelChangeLayout.setFontScale(fontScale * 1.1f);

        contSliderSpacing.setScale(sliS);
        // The width is divided by the scale so the drawn slider spans sliW; 280 / 1.5 ≈ 186.7
        // scales back to 280, with the origin at the centre of the sliW × sliH cell.
        contSliderSpacing.width(sliW / sliS);
        contSliderSpacing.setOrigin(sliW * 0.5f, sliH * 0.5f);

        tableGeneral.getCell(contSliderSpacing).size(sliW, sliH).pad(0.25f * sizRef);

        contSliderMargin.setScale(sliS);
        contSliderMargin.width(sliW / sliS);
        contSliderMargin.setOrigin(sliW * 0.5f, sliH * 0.5f);

        tableGeneral.getCell(contSliderMargin).size(sliW, sliH).pad(0.25f * sizRef);

        float sizLay = 1 * sizRef;
        // The pad order is top, left, bottom, right: next gets 0.75 on its left and previous gets
        // 0.75 on its right, leaving a 1.5 × sizeRef gap between them and 0.25 at the outer edges.
        tableButtons.getCell(nextLayoutButton).size(sizLay, sizLay).pad(0.25f * sizRef, 0.75f * sizRef, 0.25f * sizRef, 0.25f * sizRef);
        tableButtons.getCell(previousLayoutButton).size(sizLay, sizLay).pad(0.25f * sizRef, 0.25f * sizRef, 0.25f * sizRef, 0.75f * sizRef);

        tableGeneral.getCell(separator2).height(sepW1).pad(0.25f * sizRef, 0, 0.25f * sizRef, 0);

    }

}
