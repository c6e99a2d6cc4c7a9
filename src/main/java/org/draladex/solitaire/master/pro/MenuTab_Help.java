/*
 * Menu tab for help: a background table on the screen's stage hosts the shared help view, and
 * takes the size that view reports after laying itself out in the space available.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class MenuTab_Help extends MenuTabClass {

    public static final boolean DEVELOP = false;
    
    // UI elements
    Table mainTable;
    
    public MenuTab_Help(SolitaireMaster g) {
    	super(g, 4);
    	
        mainTable = new Table();
        mainTable.setBackground(g.skinUI.getDrawable("box_32_20"));
    }
    
    
    @Override
    public void updateTextLabels() {
    	setTabLabels();
        game.helpUI.setTextLabels();
    } 
    
	
	@Override
	public void addSpecificActors() {
    	
    	screen.stage.addActor(mainTable);
    	game.helpUI.parentTable = mainTable;
    	// The parent link is set before the view is added, so it always points at this tab's
    	// table.
    	mainTable.addActor(game.helpUI);
    }
    
    
    @Override
    public void setUIElements() {
    	
        float sw = screen.wS;
        float sh = screen.hS;
        float sx = screen.oX;
        float sy = screen.oY;
        float wh = game.sizeRef;                    // Width & Height

        // With width 1000, height 800 and sizeRef 100 this gives a content height of 685 and a
        // maximum table size of 900 by 635.
        float contentHeight = sh - wh * 1.15f;
        
        maxWidthMainTable = sw - wh;
        maxHeightMainTable = contentHeight - 0.5f * wh;
        
        relocateTabButtons(sx, sy, sw, sh);
                
        
        // set UI elements for sub menu
        game.helpUI.setUIElements(maxWidthMainTable, maxHeightMainTable, false);

        
        // Set position and size of mainTable
        float tablePosX = sx + (sw - game.helpUI.widthMainTable) * 0.5f;
        // The table is centred horizontally on the screen and vertically in the content band; a
        // help view of 800 by 600 gets offsets of 100 and 42.5.
        float tablePosY = sy + (contentHeight - game.helpUI.heightMainTable) * 0.5f;
        mainTable.setBounds(tablePosX, tablePosY, game.helpUI.widthMainTable, game.helpUI.heightMainTable);
    }
   
}
