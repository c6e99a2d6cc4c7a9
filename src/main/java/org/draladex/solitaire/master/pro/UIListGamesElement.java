/*
 * Builds one row of the games list as a scene2d Table holding a favourite icon, the game title, an
 * optional new-game badge and either a medals image or a lock image, whose sizes are set later by
 * resizeElement. The row keeps its own copy of the favourite, unlocked and medal state.
 * setFavourite and setUnlocked write that state back through the game's jsonManager, under the
 * entry of Sol_DB.games at this row's index. Selection only changes the title colour, and that
 * colour also depends on the unlocked flag.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class UIListGamesElement extends Table {
	
	Screen_Menu screen;
	Image favImage;
	Image newGameImage;
	Image medalsImage;
	Label label;
	
	int index;
	boolean isFavourite;
	boolean isUnlocked;
	boolean isNewGame;
	boolean isSelected;
	int medals;
	
	long dateStopNew;
	
	public static final boolean DEVELOP=false;
	
	public UIListGamesElement(Screen_Menu screen, String title, int index, int medals, boolean isFavourite, boolean isNewGame, boolean isUnlocked) {
		this.screen=screen;
		this.index=index;
		this.isUnlocked=isUnlocked;
		this.isNewGame=isNewGame;
		this.medals=medals;
		
		
		// The row itself takes touches, while each child image and the label is made untouchable,
		// so a hit anywhere on the row lands on the row.
		this.setTouchable(Touchable.enabled);
		this.setBackground(screen.game.skinUI.getDrawable("background_bars5"));
		
		favImage=new Image();
		favImage.setTouchable(Touchable.disabled);
		// This runs before the label exists, which works because passing false for setGameSelected
		// skips the preferences write and nothing here touches the label.
		this.setFavourite(isFavourite,false, false);
		
		if (isNewGame){
			newGameImage=new Image(screen.game.skinUI.getDrawable("new_game_rot"));
			newGameImage.setTouchable(Touchable.disabled);
		}
		label = new Label(title, screen.game.skinUI, "font_regular");
		label.setTouchable(Touchable.disabled);
		
		// This must come after the label is created, since setSelected colours it.
		setSelected(false);
		
		if (isUnlocked){
			// Medal counts 0, 1 and 2 map to their own images; any other value, including one
			// above 3 or a negative one, shows medals_3.
			if (medals==0)medalsImage=new Image(screen.game.skinUI.getDrawable("medals_0"));
			else if (medals==1)medalsImage=new Image(screen.game.skinUI.getDrawable("medals_1"));
			else if (medals==2)medalsImage=new Image(screen.game.skinUI.getDrawable("medals_2"));
			else medalsImage=new Image(screen.game.skinUI.getDrawable("medals_3"));
			medalsImage.setTouchable(Touchable.disabled);
		}
		else{
			medalsImage=new Image(screen.game.skinUI.getDrawable("lock_key"));
		}
		
		// With the badge present, the badge cell takes the spare width, so the title keeps its
		// natural width and the medals image is pushed to the right edge; without it, the title
		// cell expands instead.
		if (this.isNewGame) {
			this.add(favImage);
			this.add(label);
			this.add(newGameImage).expandX().align(Align.topLeft);
			this.add(medalsImage);
		} else {
			this.add(favImage);
			this.add(label).expandX().align(Align.left);
			this.add(medalsImage);
		}	
	}
	public void setSelected(boolean isSelected){
		this.isSelected=isSelected;
		if (isSelected)
			label.setColor(Constants.COLOR_LISTGAMES_ELEMENT_SELECTED);
		else{
			if (isUnlocked)
				label.setColor(Constants.COLOR_LISTGAMES_ELEMENT_DESELECTED);
			else
				label.setColor(Constants.COLOR_LISTGAMES_ELEMENT_LOCKED);
		}
	}
	public void setFavourite(boolean isFavourite, boolean setGameSelected, boolean sound){
		if (sound && screen.game.optSounds)
			screen.game.resources.sound_pop.play();
		this.isFavourite=isFavourite;
		if (isFavourite)
			favImage.setDrawable(screen.game.skinUI, "favourites_on");
		else
			favImage.setDrawable(screen.game.skinUI, "favourites_off");
		if (setGameSelected)
			screen.game.jsonManager.updateGamePrefs_Menu(Sol_DB.games[index].nameNoSpc, true, this.isFavourite, false, this.isUnlocked, false, this.dateStopNew, false, this.medals);
	}
	public void setUnlocked(boolean isUnlocked, boolean dispatchJokers){
		this.isUnlocked=isUnlocked;
		// Reapplying the deselected colour lets a row that changes lock state switch between the
		// locked and deselected colours, while a selected row keeps its selected colour.
		if (!this.isSelected)
			setSelected(false);
		medalsImage.setDrawable(screen.game.skinUI.getDrawable("medals_0"));
		// The row is resized because the medals cell gets a different size when unlocked than when
		// locked.
		resizeElement(screen.menuGames.listGamesAndFilters.heightCell,screen.game.heightFont);
		
		screen.game.jsonManager.updateGamePrefs_Menu(Sol_DB.games[index].nameNoSpc, false, this.isFavourite, true, this.isUnlocked, false, this.dateStopNew, false, this.medals);
		//dispatch the jokers for unlocking the solitaire:
		if (dispatchJokers){
			// The unlock cost is passed negated, so the joker count drops by jokersUnlock. The
			// data is then saved to disk and the menu's rewards display is refreshed.
			screen.game.jsonManager.updateGeneralData(true, 0, Sol_DB.games[index].jokersUnlock*-1, false, 0);
			screen.game.jsonManager.saveJsonToDisk();
			screen.menuGames.setRewards();
		}
	}


	public void updateMedals(){
		// The count is read from the preferences of game.gameSelected, not from this row's index.
		// The image changes only when that count differs from the medals value stored at
		// construction.
		int score=screen.game.jsonManager.getGamePrefs(Sol_DB.games[screen.game.gameSelected].nameNoSpc).medals;

		if (this.medals!=score){
			if (score==0)medalsImage.setDrawable(screen.game.skinUI.getDrawable("medals_0"));
			else if (score==1)medalsImage.setDrawable(screen.game.skinUI.getDrawable("medals_1"));
			else if (score==2)medalsImage.setDrawable(screen.game.skinUI.getDrawable("medals_2"));
			else medalsImage.setDrawable(screen.game.skinUI.getDrawable("medals_3"));
		}
	}

	/**
	 * All sizes scale with the cell size. For example, size 100 and heightFont 50 give a 55 icon
	 * with 10 left padding, 30 padding before the title, a font scale of 55/50 = 1.1, and a 218.5
	 * by 95 medals cell, or a 70 lock cell, with 25 right padding.
	 */
	public void resizeElement(float size, float heightFont){
		Cell favCell=this.getCell(favImage);
		favCell.size(size*0.55f).padLeft(size*0.1f);
		this.getCell(label).padLeft(size*0.3f);
		
		if (isNewGame)
			this.getCell(newGameImage).size(size*0.9f);
		
		label.setFontScale(size*0.55f/heightFont);
		
		if (isUnlocked)
			this.getCell(medalsImage).size(2.185f*size,size*0.95f).padRight(size*0.25f);
		else
			this.getCell(medalsImage).size(size*0.7f).padRight(size*0.25f);
	}
	
}
