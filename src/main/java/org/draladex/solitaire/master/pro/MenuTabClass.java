package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * Base of the menu tabs. tabIndex is the tab's place in Screen_Menu.menuTabs and indexes the
 * icon, label and colour tables. Subclasses build their widgets after this constructor returns,
 * so it calls none of the abstract methods.
 */
public abstract class MenuTabClass {

    public static final String[] TAB_ICONS = {"btn_games", "btn_settings", "btn_achievements", "btn_store", "btn_help"};
    public static final String[] TAB_LABELS = {"menu_games", "menu_settings", "menu_achievements", "menu_shop", "menu_help"};

    SolitaireMaster game;
    Screen_Menu screen;
    int tabIndex;

    ImageTextButton tabButton;

    float maxWidthMainTable, maxHeightMainTable;


    public MenuTabClass(final SolitaireMaster game, int tabIndex) {
        this.game = game;
        this.tabIndex = tabIndex;
        screen = game.scrMenu;

        ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle(game.skinUI.getDrawable("box_32_20"), null, null, game.skinUI.getFont("font_regular"));
        style.imageUp = game.skinUI.getDrawable(TAB_ICONS[tabIndex]);
        tabButton = new ImageTextButton(null, style);
        tabButton.setColor(Constants.COLORS_TABBUTTON[tabIndex]);
        // A text too long for the button is cut with an ellipsis instead of spilling over the next.
        tabButton.getLabel().setEllipsis(true);
        tabButton.getLabelCell().minWidth(0);
        // Clicks and toggle() both fire this, so the Back key's toggle switches tabs as well.
        tabButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Touching the tab that is already shown does nothing.
                if (screen.activeMenu != tabIndex) {
                    if (game.optSounds) game.resources.sound_submenu.play();
                    enable(true);
                }
            }
        });
        setTabLabels();
    }


    public abstract void updateTextLabels();

    public abstract void addSpecificActors();

    public abstract void setUIElements();


    public void setTabLabels() {
        tabButton.setText(screen.tabButtonsWithText ? game.bundleStr.get(TAB_LABELS[tabIndex]) : "");
    }


    /**
     * Shows this tab. The layout is skipped while the screen has no size yet (at init), since the
     * first resize lays out the active tab.
     */
    public void enable(boolean setLayout) {
        screen.activeMenu = tabIndex;
        screen.stage.clear();

        for (int i=0; i<screen.menuTabButtons.size; i++) {
            screen.menuTabButtons.get(i).getLabel().setColor(i == tabIndex ? Constants.COLORS_TEXT_TAB_ENABLED[i] : Color.WHITE);
            screen.stage.addActor(screen.menuTabButtons.get(i));
        }
        // The background and its line go over the tab buttons' lower edge, below the tab's actors.
        screen.backgroundMenu.addAndTintBackgroundActors(tabIndex);
        addSpecificActors();
        // A toast still showing goes back on top, or it would stay marked as showing off stage.
        if (game.toast.isShowing) screen.stage.addActor(game.toast);

        if (setLayout) setUIElements();
    }


    /**
     * Lays the tab buttons out side by side in the band above the tabs' content, which ends at
     * hS - 1.15 * sizeRef. The lowest 0.15 * sizeRef of each button lies under the background
     * line, so the content is padded up by that much.
     */
    public void relocateTabButtons(float oX, float oY, float wS, float hS) {
        float sizeRef = game.sizeRef;
        float widthButton = wS / screen.menuTabButtons.size;

        for (int i=0; i<screen.menuTabButtons.size; i++) {
            ImageTextButton button = screen.menuTabButtons.get(i);
            button.setBounds(oX + i * widthButton, oY + hS - 1.15f * sizeRef, widthButton, 1.15f * sizeRef);
            button.padBottom(0.15f * sizeRef);
            button.getImageCell().size(0.6f * sizeRef);
            button.getLabel().setFontScale(game.fontScale);
        }
    }
}
