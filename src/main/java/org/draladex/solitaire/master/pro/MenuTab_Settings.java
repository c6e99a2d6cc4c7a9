/*
 * Menu tab for settings: one background table hosts whichever of three views is active, the main
 * settings view or its background or graphics sub-menu, chosen by two flags on the main view.
 * Adding actors and laying out both read these flags. The background flag is checked first, so it
 * wins if both are set. The table takes the active view's size after that view has been laid out
 * in the space the tab allows.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class MenuTab_Settings extends MenuTabClass {
	
    // UI elements
    Table mainTable;
    
    
    public MenuTab_Settings(SolitaireMaster g) { 
    	
    	super(g, 1);

        mainTable = new Table();
        mainTable.setBackground(g.skinUI.getDrawable("box_32_20"));
	}
	
	
	@Override
	public void updateTextLabels() {
    	setTabLabels();
        game.settingsUI.setTextLabels();
        game.settingsBackgroundUI.setTextLabels();
        game.settingsGraphicsUI.setTextLabels();
    } 
	
	
	@Override
	public void addSpecificActors() {	    	
    	// To refresh Selection Boxes
		if (game.settingsUI.isShowingBackgroundMenu || game.settingsUI.isShowingGraphicsMenu) {
			game.selectBoxUI.checkSelectionAvailable();			
		}
		
    	screen.stage.addActor(mainTable);
    	// All three views share this table as parent, and the main view also animates it, so
    	// switching views needs no rewiring.
    	game.settingsUI.parentTable = mainTable;
    	game.settingsBackgroundUI.parentTable = mainTable;
    	game.settingsGraphicsUI.parentTable = mainTable;
    	game.settingsUI.animationTable = mainTable;
    	
    	// Only one view is placed in the table, in the same order of priority as setUIElements
    	// uses.
    	if (game.settingsUI.isShowingBackgroundMenu) {
    		mainTable.addActor(game.settingsBackgroundUI);
    	} else if (game.settingsUI.isShowingGraphicsMenu) {
    		mainTable.addActor(game.settingsGraphicsUI);
    	} else {
    		mainTable.addActor(game.settingsUI);
    	}
    }
	
    
    @Override
    public void setUIElements() {
        
        float sw = screen.wS;
        float sh = screen.hS;
        float sx = screen.oX;
        float sy = screen.oY;
        float wh = game.sizeRef;                    // Width & Height

        // The content band is the screen height less 1.15 sizeRef; the table may use that less
        // another half sizeRef, and the screen width less one sizeRef.
        float contentHeight = sh - wh * 1.15f;
        
        maxWidthMainTable = sw - wh;
        maxHeightMainTable = contentHeight - 0.5f * wh;
        
        relocateTabButtons(sx, sy, sw, sh);
                
        
        // set UI elements for sub menu
        game.settingsUI.setUIElements(maxWidthMainTable, maxHeightMainTable);
        
    	if (game.settingsUI.isShowingBackgroundMenu) {
    		game.settingsBackgroundUI.setUIElements(maxWidthMainTable, maxHeightMainTable);
    	} else if (game.settingsUI.isShowingGraphicsMenu) {
    		game.settingsGraphicsUI.setUIElements(maxWidthMainTable, maxHeightMainTable);
    	}
        		
        
        // Set position and size of mainTable
    	float maxWidthContentMainTable;
    	float maxHeightContentMainTable;
    	
    	// Each branch centres the table on the active view's size. A view of 600 by 400 on a
    	// 1000-wide screen with a 685-high band gets offsets of 200 and 142.5.
    	if (game.settingsUI.isShowingBackgroundMenu) {
    		maxWidthContentMainTable = game.settingsBackgroundUI.widthMainTable;
    		maxHeightContentMainTable = game.settingsBackgroundUI.heightMainTable;
    		
    		float tablePosX = sx + (sw - maxWidthContentMainTable) * 0.5f;
    		float tablePosY = sy + (contentHeight - maxHeightContentMainTable) * 0.5f;	        
    		mainTable.setBounds(tablePosX, tablePosY, maxWidthContentMainTable, maxHeightContentMainTable);    		
    		
    	} else if (game.settingsUI.isShowingGraphicsMenu) {
    		maxWidthContentMainTable = game.settingsGraphicsUI.widthMainTable;
    		maxHeightContentMainTable = game.settingsGraphicsUI.heightMainTable;
    		
    		float tablePosX = sx + (sw - maxWidthContentMainTable) * 0.5f;
    		float tablePosY = sy + (contentHeight - maxHeightContentMainTable) * 0.5f;	        
    		mainTable.setBounds(tablePosX, tablePosY, maxWidthContentMainTable, maxHeightContentMainTable);
    		
    	} else {
    		maxWidthContentMainTable = game.settingsUI.widthMainTable;
    		maxHeightContentMainTable = game.settingsUI.heightMainTable;
    		
    		float tablePosX = sx + (sw - maxWidthContentMainTable) * 0.5f;
    		float tablePosY = sy + (contentHeight - maxHeightContentMainTable) * 0.5f;	        
    		mainTable.setBounds(tablePosX, tablePosY, maxWidthContentMainTable, maxHeightContentMainTable);    
    	}
    }
}
