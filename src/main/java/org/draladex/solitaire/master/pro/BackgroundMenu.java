/*
 * Creates two non-touchable menu images, a background and a thin line, from game.skinUI.
 * addAndTintBackgroundActors colors them from Constants palettes and adds them to the menu stage,
 * and setDimensions places them. The constructor reads g.scrMenu, so that screen must exist first.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BackgroundMenu {
    
    public static final float COEF_LINE_THICKNESS = 0.15f;
    
    SolitaireMaster game;
    Screen_Menu screen;
    Image background;
    Image backgroundLine;
    
    BackgroundMenu(SolitaireMaster g) {
        this.game = g;
        screen = g.scrMenu;
        
        background = new Image(game.skinUI, "menu_bcg_circ_224");
        background.setTouchable(Touchable.disabled);
        backgroundLine = new Image(game.skinUI, "white");
        backgroundLine.setTouchable(Touchable.disabled);
    }
    
    public void addAndTintBackgroundActors(int num) {
        background.setColor(Constants.COLORS_BACKGROUND[num]);
        backgroundLine.setColor(Constants.COLORS_TABBUTTON[num]);
        
        screen.stage.addActor(background);
        screen.stage.addActor(backgroundLine);
    }
    
    public void setDimensions(float x, float y, float width, float height) {
        float sizRef = game.sizeRef;
        float lineThickness = COEF_LINE_THICKNESS * sizRef;
        background.setBounds(x, y, width, height - sizRef);
        // The line sits just inside the top edge of the background. With sizeRef 40 the line is 6
        // high and spans y + height - 46 to y + height - 40.
        backgroundLine.setBounds(x, y + height - sizRef - lineThickness, width, lineThickness);
    }
}
