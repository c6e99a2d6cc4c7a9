/*
 * Achievements menu tab: one framed table that hosts the shared achievements UI. addSpecificActors
 * puts the table on the stage and makes it that UI's parent. setUIElements then sizes the UI in
 * the space under the tab buttons and centres the table on the size the UI reports.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class MenuTab_Achievements extends MenuTabClass {

    // UI elements
    Table mainTable;

    public MenuTab_Achievements(SolitaireMaster g) {
    	super(g, 2);

        mainTable = new Table();
        mainTable.setBackground(g.skinUI.getDrawable("box_32_20"));
    }
    
    
    @Override
    public void updateTextLabels() {
    	setTabLabels();
        game.achievementsUI.setTextLabels();
    } 
    
	
	@Override
	public void addSpecificActors() {
    	screen.stage.addActor(mainTable);
    	game.achievementsUI.parentTable = mainTable;
    	mainTable.addActor(game.achievementsUI);
    }
    
    
    @Override
    public void setUIElements() {
    	
        float sw = screen.wS;
        float sh = screen.hS;
        float sx = screen.oX;
        float sy = screen.oY;
        float wh = game.sizeRef;                    // Width & Height

        // The tab buttons fill the top 1.15 sizeRef, so this is the height left below them; the
        // achievements UI gets half a sizeRef less than that, and a full sizeRef less than the
        // width.
        float contentHeight = sh - wh * 1.15f;
        
        maxWidthMainTable = sw - wh;
        maxHeightMainTable = contentHeight - 0.5f * wh;
        
        relocateTabButtons(sx, sy, sw, sh);
                
        
        // set UI elements for sub menu
        game.achievementsUI.setUIElements(maxWidthMainTable, maxHeightMainTable);

        
        // Set position and size of mainTable
        float tablePosX = sx + (sw - game.achievementsUI.widthMainTable) * 0.5f;
        // This is read only after achievementsUI.setUIElements has set widthMainTable and
        // heightMainTable, so the centring follows the size that UI chose.
        float tablePosY = sy + (contentHeight - game.achievementsUI.heightMainTable) * 0.5f;
        mainTable.setBounds(tablePosX, tablePosY, game.achievementsUI.widthMainTable, game.achievementsUI.heightMainTable);
    }
   
}
