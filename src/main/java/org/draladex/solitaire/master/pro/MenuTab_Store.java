/*
 * Menu tab for the store: one background table hosts either the item list or the details of one
 * item, chosen by a flag on the list view. Adding actors and laying out both read that flag. The
 * table takes the active view's size after layout. The list is centred in the content band, and
 * the details view sits a fixed distance above the bottom edge.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class MenuTab_Store extends MenuTabClass {

	
    public static final boolean DEVELOP = false;
    
    public static final float TIME_ANIMATION = 0.25f;
    
    boolean isIAPInitialized = false;
    
    // UI elements
    Table mainTable;
	
    public MenuTab_Store(SolitaireMaster g) { 
    	
    	super(g, 3);

        mainTable = new Table();
        mainTable.setBackground(g.skinUI.getDrawable("box_32_20"));        
    }	
    
    
    @Override
    public void updateTextLabels() {
    	setTabLabels();
        game.storeUI.setTextLabels();
        game.storeDetailsUI.setTextLabels();
    }   
    
	
	@Override
	public void addSpecificActors() {
    	screen.stage.addActor(mainTable);
    	game.storeUI.parentTable = mainTable;
    	game.storeDetailsUI.parentTable = mainTable;
    	// The list view also animates the shared table, so both store views use one parent and one
    	// animation target.
    	game.storeUI.animationTable = mainTable;
    	
    	// The details view replaces the list rather than stacking on it, so only one is ever a
    	// child of the table.
    	Actor contentTable = game.storeUI.isShowingItemDetails ? game.storeDetailsUI : game.storeUI;
    	mainTable.addActor(contentTable);
    }
	
    
    
    @Override
    public void setUIElements() {
        
        float sw = screen.wS;
        float sh = screen.hS;
        float sx = screen.oX;
        float sy = screen.oY;
        float wh = game.sizeRef;                    // Width & Height

        float contentHeight = sh - wh * 1.15f;
        
        maxWidthMainTable = sw - wh;
        maxHeightMainTable = contentHeight - 0.5f * wh;
        
        relocateTabButtons(sx, sy, sw, sh);
                
        
        // set UI elements for sub menu
        game.storeUI.setUIElements(maxWidthMainTable, maxHeightMainTable);        
        
    	// The list is always laid out, but the details view only while it is shown, so its sizes
    	// may be stale otherwise.
    	if (game.storeUI.isShowingItemDetails) {
    		game.storeDetailsUI.setUIElements(maxWidthMainTable, maxHeightMainTable);  
    	}
        		
        
        // Set position and size of mainTable
    	float widthMainTable;
    	float heightMainTable;    	
    	if (game.storeUI.isShowingItemDetails) {
    		widthMainTable = game.storeDetailsUI.widthMainTable;
    		heightMainTable = game.storeDetailsUI.heightMainTable;
    		
    		float tablePosX = sx + (sw - widthMainTable) * 0.5f;
    		// The details view is anchored rather than centred: with sizeRef 100 its bottom sits
    		// 25 units above the screen origin, whatever its height.
    		float tablePosY = sy + wh * 0.25f;	        
    		mainTable.setBounds(tablePosX, tablePosY, widthMainTable, heightMainTable);
    	} else {
    		widthMainTable = game.storeUI.widthMainTable;
    		heightMainTable = game.storeUI.heightMainTable;
    		
    		float tablePosX = sx + (sw - widthMainTable) * 0.5f;
    		// With a 685-high band and a list 500 high the list sits 92.5 units above the origin.
    		float tablePosY = sy + (contentHeight - heightMainTable) * 0.5f;	        
    		mainTable.setBounds(tablePosX, tablePosY, widthMainTable, heightMainTable);
    	}    		    	
    }

}
