/*
 * A floating end-of-game window that hosts the shared finish UI inside a background table, with a
 * banner and title drawn on top of it. configureAndEnable fills the finish UI only the first time
 * it is called, then enable puts the window on the game stage and suspends gesture detection. A
 * listener closes the window on clicks outside it while the finisher is running. setUIElements
 * sizes and centres everything from the screen area and sizeRef.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class WindowFloatingFinish extends Table{

	public static final boolean DEVELOP = false; 

	boolean isConfigurated, isShowing;

	SolitaireMaster game;

	Table titleTable, windowTable, mainTable;
	Image bannerImage;
	Label labelTitle;

	ClickListener disableListener;


	/*********************************** INITIALIZE *************************************/

	WindowFloatingFinish(final SolitaireMaster game){

		this.game = game;

		titleTable = new Table();
		titleTable.setBackground(game.skinUI.getDrawable("prueba_win"));

		windowTable = new Table();
		windowTable.setBackground(game.skinUI.getDrawable("prueba_win2"));

		mainTable = new Table();
		mainTable.setBackground(game.skinUI.getDrawable("box_32_15"));

		bannerImage = new Image(game.skinUI.getDrawable("bannerwin512"));

		labelTitle = new Label(game.bundleStr.get("Finish_Title"), game.skinUI, "font_regular");
		labelTitle.setAlignment(Align.center);

		// The finish UI is told which table contains it before being added to that table.
		game.finishUI.parentTable = mainTable;


		/**** placing the actors *****/

		windowTable.add(mainTable).fill().expand();
		// Added as a plain child, not a cell, so the table layout does not place it; its size
		// comes from its own setUIElements.
		mainTable.addActor(game.finishUI);

		add(windowTable).fill().expand();

		// Banner and title are plain children too, so pack() ignores them and setUIElements
		// positions them by hand over the window.
		addActor(bannerImage);
		addActor(labelTitle);


		/**** adding the listener ****/

		// closes the window when clicking outside of it
		disableListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Coordinates are local to this window, so any point outside 0..width and
				// 0..height is a click beside it.
				if (game.scrGame.finisher.state == Finisher.ST_RUNNING && (y < 0 || y > getHeight() || x < 0 || x > getWidth())) { 
					disable();
				}
			}
		};

	}


	void configureAndEnable() {

		boolean isLabelsSet = false;

		// The flag is never cleared here, so stats and rewards are computed once per instance and
		// particles appear only on that first show.
		if(!isConfigurated){

			game.finishUI.configureActors();

			game.finishUI.configureRewards();

			game.finishUI.calculateStatsAndRewards();

			isLabelsSet = true;
			isConfigurated = true;
		}

		enable();

		// show the particles
		if(isLabelsSet && game.optParticles) { 

			game.confettiParticles.addConfetti();

			game.brightStarParticles.addBrightStars(50);
		}

	}


	/**** padding zone should not be considered as part of the actor ****/

	@Override
	public Actor hit (float x, float y, boolean touchable) {

		// Claiming points outside the bounds makes the window receive every stage click beside it,
		// which is what lets disableListener see them.
		if (y < 0 || y > this.getHeight() || x < 0 || x > this.getWidth()){ 
			return this; 
		}
		else {
			return super.hit(x, y, touchable);
		}

	}


	/*************************************** ENABLING / DISABLING ******************************************/

	public void enable () {
		isShowing = true;
		// The layout is rebuilt only when the screen reports a resize.
		if(game.scrGame.screenResized) setUIElements();
		game.scrGame.stage.addActor(this);
		// Gestures stay off while the window is shown and are turned back on in disable.
		game.scrGame.disableGestureDetector();
		addListener(disableListener);
	}

	public void disable() {
		remove();
		isShowing = false;
		game.scrGame.enableGestureDetector();
		removeListener(disableListener);
	}


	/** 
	 *   UPDATE TEXT LABELS 
	 */

	public void updateTextLabels(){

		labelTitle.setText(game.bundleStr.get("Finish_Title"));

		game.finishUI.setTextLabels();

	}


	/******************************* UI ELEMENTS *********************************/

	public void setUIElements(){

		float wS = game.scrGame.wS;
		float hS = game.scrGame.hS;
		float oX = game.scrGame.oX;
		float oY = game.scrGame.oY;

		float sizeRef = game.sizeRef;

		float indic = Math.min(12*sizeRef, 0.9f*game.scrGame.wS);

		// font of title label
		labelTitle.setFontScale(0.6f*sizeRef/game.heightFont);

		// widths and heights of main table
		float widthWindows = wS - 3*sizeRef - windowTable.getPadX();
		// The height leaves 2 sizeRef plus the title and window padding free.
		float heightWindows = hS - 2*sizeRef - titleTable.getPadY() - windowTable.getPadY(); 

		// set UI elements of main table
		game.finishUI.setUIElements(widthWindows - sizeRef, heightWindows - 0.5f*sizeRef);

		// adjust padding of table
		windowTable.getCell(mainTable).pad(0.25f*sizeRef);

		// pack table
		pack();

		// adjust indicator
		widthWindows = game.finishUI.widthMainTable + 0.5f*sizeRef;
		// After pack, the window size follows the main table measured by the finish UI plus a 0.5
		// sizeRef margin.
		heightWindows = game.finishUI.heightMainTable + 0.5f*sizeRef;

		float skinWidthFind = 171;  
		float indFinH = 110;
		float indFinW = 138;

		// set size banner-indicator
		indic = 4*sizeRef; 
		float indicSca = indic/skinWidthFind;
		bannerImage.setScale(indicSca);
		// Width and height are divided by the scale so the drawn size is the wanted one; e.g.
		// sizeRef 40 gives indic 160, a scale of 160/171 ≈ 0.94, and a drawn height of exactly
		// 160, with the banner overhanging the window equally on both sides.
		bannerImage.setBounds(-0.5f*indFinW*indicSca, heightWindows - indFinH*indicSca, (indFinW*indicSca + widthWindows)/indicSca, indic/indicSca);

		// position label
		labelTitle.setPosition((widthWindows - labelTitle.getWidth())*0.5f, bannerImage.getY() + 0.76f*indic - labelTitle.getHeight()*0.5f);


		// set size of window and position
		setBounds(oX + (wS - widthWindows)*0.5f, oY + (hS - heightWindows - 0.35f*indic)*0.5f, widthWindows, heightWindows);

	}


}
