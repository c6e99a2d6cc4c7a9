package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

/**
 * Floating window that shows either the layout panel or the save-marks panel, chosen by
 * configure(type), under a title row with an exit button.
 */
public class WindowFloatingTrans extends Table{

	public static final boolean DEVELOP = false; 

	public static final int TYPE_LAYOUT = 1;
	public static final int TYPE_SAVEMARKS = 2;

	boolean isShowing;

	SolitaireMaster game;

	Table mainTable;
	UIChangeLayout changeLayoutTable;
	UISaveGameMarks saveGameMarks;

	Label labelTitle;
	Image separator;
	MyButton exitButton;

	int type;


	/*********************************** INITIALIZE *************************************/

	WindowFloatingTrans(final SolitaireMaster game){

		this.game = game;


		/**** main table  *****/

		changeLayoutTable = new UIChangeLayout(game);
		saveGameMarks = new UISaveGameMarks(game);


		/**** labels ****/

		labelTitle = new Label("", game.skinUI, "font_regular");
		labelTitle.setAlignment(Align.center);
		labelTitle.setColor(Constants.COLOR_YELLOW_WINDOW_MAIN_LABEL);

		separator = new Image(game.skinUI, "pixel");
		separator.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);


		/**** button *****/

		exitButton = new MyButton(game.skinUI, "btn_exit_trans");
		exitButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				if(game.optSounds) game.resources.sound_exit.play();
				disable();
			}
		});


	}


	/**
	 * Adds the cells again on every call, and only disable() clears them. Each configure must
	 * therefore be followed by a disable before the next one, or the rows are added twice. A type
	 * other than the two constants keeps the previous mainTable.
	 */
	void configure(int type){

		this.type = type;

		if(type == TYPE_LAYOUT) {

			labelTitle.setText(game.bundleStr.get("Configure_Layout_Title"));

			mainTable = changeLayoutTable;

			// set flag to show hint when exiting
			changeLayoutTable.showHintAfterArrange = game.sol.hints.isShowing; 

		}
		else if (type == TYPE_SAVEMARKS) {

			labelTitle.setText(game.bundleStr.get("Save_Marks_Title"));

			mainTable = saveGameMarks;

			saveGameMarks.updateUIWithMovesAndMarks();

		}
		
		add(labelTitle).expandX();
		add(exitButton).align(Align.right);
		row();
		add(separator).fillX().expand().colspan(2);
		row();
		add(mainTable).colspan(2).expand().fill();

		// enable() may call setUIElements, which looks up the cells just added with getCell, so it
		// must come after them.
		enable();
	}


	/**** padding zone should not be considered as part of the actor ****/

	@Override
	public Actor hit (float x, float y, boolean touchable) {
		
		// outside region
		if (y < 0 || y > this.getHeight() || x < 0 || x > this.getWidth()){ 
			// return exit button, to avoid clicks from other UI's 
			return exitButton;
		}
		
		// inside region
		else {
			// Anything hit inside that is not part of this window resolves to the window itself,
			// so touches do not fall through to actors beneath it.
			Actor act = super.hit(x, y, touchable);
			if(act != null && act.isDescendantOf(this)){
				return act;
			}
			else{
				return this;
			}

		}

	}


	/*************************************** ENABLING / DISABLING ******************************************/

	public void enable () {
		isShowing = true;
		// Layout is redone only after a resize; otherwise the last size and position are kept.
		if(game.actScr.screenResized) setUIElements();
		game.actScr.stage.addActor(this);
		game.scrGame.disableGestureDetector();
	}

	public void disable() {
		remove();
		// Clears the cells so the next configure starts from an empty table.
		clearChildren();
		isShowing = false;
		game.scrGame.enableGestureDetector();

		// should calculate, show or reorder hints
		if(type == TYPE_SAVEMARKS) {

			// Hints saved when the window opened are restored only if no turn has passed since
			// then.
			boolean turnEqual = false; 

			// still in the same turn?
			if(saveGameMarks.turnAtOpenWindow == game.sol.turn) turnEqual = true;

			// the game has not hints calculated? Do it now
			if(!game.sol.hints.isCalculated) game.sol.hints.calculate(); 

			// same turn: restore hints
			if(turnEqual) {
				game.sol.hints.hintToShow = saveGameMarks.hintAtOpenWindow;
				game.sol.hints.scoreLostHintInThisTurn = saveGameMarks.scoreLostHintAtOpenWindow;
			}

			// should show hints automatically?
			if(game.sol.hints.hints.notEmpty() && game.optAlwaysShowHints) {
				// Passes true only when the turn changed while the window was open.
				game.sol.hints.show(!turnEqual);
			}

		}
	}


	/** 
	 *   UPDATE TEXT LABELS 
	 */

	public void updateTextLabels(){

		// Only the layout panel's labels are refreshed here. The title text is set again on the
		// next configure.
		if(changeLayoutTable != null) changeLayoutTable.setTextLabels();

	}


	/******************************* UI ELEMENTS *********************************/

	public void setUIElements(){

		float wS = game.actScr.wS;
		float hS = game.actScr.hS;
		float oX = game.actScr.oX;
		float oY = game.actScr.oY;

		float sizeRef = game.sizeRef;

		// set background
		if(sizeRef > Constants.LIMIT_CHANGE_BACKGROUND) setBackground(game.skinUI.getDrawable("bg_trans_64_75_line"));
		else setBackground(game.skinUI.getDrawable("bg_trans_32_75_line")); 

		// set label table size and position 
		getCell(labelTitle).padLeft(sizeRef*1.5f);
		labelTitle.setFontScale(0.6f*sizeRef/game.heightFont);

		// set button size and position
		getCell(exitButton).size(sizeRef, sizeRef).pad(sizeRef*0.25f);

		// separator
		getCell(separator).height(2);

		// elements of main table
		getCell(mainTable).pad(sizeRef*0.25f, sizeRef*0.5f, sizeRef*0.25f, sizeRef*0.5f);
		// The panel is laid out before pack() so that its size is included.
		if(type == TYPE_LAYOUT) changeLayoutTable.setUIElements();
		else if(type == TYPE_SAVEMARKS) saveGameMarks.setUIElements();

		// pack
		pack();

		// set position and size
		setWidth(Math.min(getWidth(), 0.95f*wS));
		// Width is capped at 95% of wS, then the window is centred in the area. With wS 1000 and a
		// packed width of 1100: width 950, x = oX + 25.
		setPosition(oX + (wS - getWidth())*0.5f, oY + (hS - getHeight())*0.5f);

	}


}
