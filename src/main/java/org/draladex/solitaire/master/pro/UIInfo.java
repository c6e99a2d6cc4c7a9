/*
 * Shows the instructions for the selected solitaire game inside a vertically scrolling pane: a
 * general-info panel with optional video buttons, then objective, layout and rules sections. The
 * constructor builds every actor and the fixed table structure once. setInstructions fills the
 * text from game.sol.lyt and Sol_DB and rebuilds the video and rules tables. setUIElements then
 * sets pads, font scales and wrap widths from game.sizeRef, packs the table and places it inside
 * parentTable's padding. setUIElements looks up cells that setInstructions adds, so
 * setInstructions must run first after a game change, and parentTable must be non-null by then.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class UIInfo extends Table {

	public static final boolean DEVELOP = false;

	/**
	 * Bundle keys indexed by element.filterType % 200 - 1; for example, filterType 203 gives index
	 * 2, "labelType_3".
	 */
	public static final String[] TYPE = {
			"labelType_1",
			"labelType_2",
			"labelType_3",
			"labelType_4",
			"labelType_5",
			"labelType_6",
			"labelType_7",
			"labelType_8",
			"labelType_9",
			"labelType_10"};

	/**
	 * Chosen from the layout's nDecks rather than a database filter: 1 deck maps to index 0, 2
	 * decks to index 1, and any other count falls back to index 0.
	 */
	public static final String[] DECKS = {
			"labelDecks_1",
			"labelDecks_2",
			"labelDecks_3"};

	/**
	 * Indexed by filterWin % 300 - 1; for example, 305 gives index 4, "labelWin_5_Ext".
	 */
	public static final String[] WIN = {
			"labelWin_1_Ext",
			"labelWin_2_Ext",
			"labelWin_3_Ext",
			"labelWin_4_Ext",
			"labelWin_5_Ext"};

	/**
	 * Indexed by filterTime % 700 - 1, so 701 gives "labelTime_1_Ext".
	 */
	public static final String[] TIME = {
			"labelTime_1_Ext",
			"labelTime_2_Ext",
			"labelTime_3_Ext",
			"labelTime_4_Ext",
			"labelTime_5_Ext"};

	/**
	 * Indexed by filterLuck % 400 - 1.
	 */
	public static final String[] LUCK = {
			"labelLuck_1",
			"labelLuck_2",
			"labelLuck_3",
			"labelLuck_4",
			"labelLuck_5"};

	/**
	 * Indexed by filterDiff % 500 - 1; a filter value whose remainder is 0 would give index -1 and
	 * throw.
	 */
	public static final String[] DIFFICULTY = {
			"labelDifficulty_1",
			"labelDifficulty_2",
			"labelDifficulty_3"};

	/***************************************************************************/
	//							FIELDS
	/***************************************************************************/
	
	float heightMainTable, widthMainTable;
	/**
	 * Container whose pads are subtracted from every width in setUIElements and used as the offset
	 * in setBounds, so it must be assigned before that method runs.
	 */
	Table parentTable;
	
	/**
	 * Shared buffer for joining instruction lines; each join in setInstructions clears it first.
	 */
	com.badlogic.gdx.utils.StringBuilder tempString = new com.badlogic.gdx.utils.StringBuilder();

	/**
	 * Five title/text label pairs are created up front and reused, so a layout with more than five
	 * rules would make get(i) throw.
	 */
	Array<Label> labelsRulesDetailsTitle = new Array<>();
	Array<Label> labelsRulesDetailsText = new Array<>();
	
	/**
	 * Separator i-1 goes above rule i, so n rules use n-1 of these.
	 */
	Array<Image> separators = new Array<>();
		
	/**
	 * Set only when a layout's instructions are generated for the first time; setUIElements reads
	 * it to scroll back to the top and then clears it.
	 */
	boolean isNewInstructions = false;
	/**
	 * These two flags record which video cells exist in tableGeneralInfoVideos, because
	 * Table.getCell returns null for an actor that was not added.
	 */
	boolean isHowToPlayVideo = false;
	boolean isTipsAndTricks = false;

	SolitaireMaster game;
	
	Table tableInScroll;
	ScrollPane scrollPane;

	Table
	tableGeneralInfo,
	tableGeneralInfoText,
	tableGeneralInfoVideos,
	tableObjective,
	tableLayout,
	tableRules;
	
	Label 	
	labelObjective,
	labelLayout,
	labelRules,
	labelGeneralInfo,
	labelHowToPlay,
	labelTipsAndTricks,
	labelObjectiveDetails,
	labelLayoutDetails;
	MyButton
	buttonVideoHowToPlay,
	buttonVideoTipsAndTricks;
	
	/***************************************************************************/
	//							CONSTRUCTOR
	/***************************************************************************/
	
    public UIInfo(final SolitaireMaster game) {
    	
    	this.game = game;

    	tableInScroll = new Table();
    	// All sections live in tableInScroll; the scroll pane wraps it and is the only child of
    	// this table.
    	scrollPane = new ScrollPane(tableInScroll,game.skinUI,"scrollpane_no_bg");
    	// Horizontal scrolling is off, so content keeps the pane's width and wrapped labels grow
    	// downward.
    	scrollPane.setScrollingDisabled(true, false);
    	    	
    	tableGeneralInfo = new Table();
    	tableGeneralInfo.setBackground(game.skinUI.getDrawable("background_menu_light_50"));
    	
    	tableGeneralInfoText = new Table();
    	tableGeneralInfoVideos = new Table();
    	
    	tableObjective = new Table();
    	tableObjective.setBackground(game.skinUI.getDrawable("background_menu_light"));
    	
    	tableLayout = new Table();
    	tableLayout.setBackground(game.skinUI.getDrawable("background_menu_light"));
    	
    	tableRules = new Table();
    	tableRules.setBackground(game.skinUI.getDrawable("background_menu_light"));
    	    	
    	//Title labels
    	labelObjective = new Label(null,game.skinUI,"font_regular");
    	labelObjective.setColor(Constants.COLOR_TXT_TITLE_2);

    	labelLayout = new Label(null,game.skinUI,"font_regular");
    	labelLayout.setColor(Constants.COLOR_TXT_TITLE_2);
    	
    	labelRules = new Label(null,game.skinUI,"font_regular");
    	labelRules.setColor(Constants.COLOR_TXT_TITLE_2);
    	
    	buttonVideoHowToPlay = new MyButton(game.skinUI, "btn_youtube");
    	buttonVideoHowToPlay.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The game index is read at click time, so the button always opens the video of
				// the game currently shown.
				if (game.optSounds) game.resources.sound_submenu.play();
				game.myRequestHandler.showVideo(Sol_DB.games[game.gameSelected].howToPlay);
			}    		
		});

    	buttonVideoTipsAndTricks = new MyButton(game.skinUI, "btn_youtube");
    	buttonVideoTipsAndTricks.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (game.optSounds) game.resources.sound_submenu.play();
				game.myRequestHandler.showVideo(Sol_DB.games[game.gameSelected].tipsAndTricks);
			}    		
		});

    	// Only the three section titles exist at this point; the other labels get their text in
    	// setInstructions.
    	setTextLabels();
    	
    	//Information labels
    	labelGeneralInfo  = new Label(null, game.skinUI, "font_regular");
    	labelGeneralInfo.setColor(Constants.COLOR_TXT_GENERIC);

    	labelHowToPlay = new Label(null, game.skinUI, "font_regular");
    	labelHowToPlay.setColor(Constants.COLOR_TXT_GENERIC);

    	labelTipsAndTricks = new Label(null, game.skinUI, "font_regular");
    	labelTipsAndTricks.setColor(Constants.COLOR_TXT_GENERIC);
    	
    	labelObjectiveDetails = new Label(null,game.skinUI,"font_regular");
    	labelObjectiveDetails.setColor(Constants.COLOR_TXT_GENERIC);
    	// A wrapped label needs a fixed cell width to wrap; setUIElements sets it.
    	labelObjectiveDetails.setWrap(true);

    	labelLayoutDetails = new Label(null,game.skinUI,"font_regular");
    	labelLayoutDetails.setColor(Constants.COLOR_TXT_GENERIC);
    	labelLayoutDetails.setWrap(true);

    	// One title and one body label for each of up to five rule groups.
    	for (int i = 0; i < 5; i++) {
        	labelsRulesDetailsTitle.add(new Label(null,game.skinUI,"font_regular"));
        	labelsRulesDetailsTitle.get(i).setColor(Constants.COLOR_TXT_TITLE_1);
        	labelsRulesDetailsTitle.get(i).setWrap(false);
        	
        	labelsRulesDetailsText.add(new Label(null,game.skinUI,"font_regular"));
        	labelsRulesDetailsText.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        	labelsRulesDetailsText.get(i).setWrap(true);
    	}
    	
    	for (int i = 0; i < 5; i++) {    	
    		separators.add(new Image(game.skinUI, "separator1_25"));
    	}

    	//TABLES    		
    	tableGeneralInfoText.add(labelGeneralInfo).expandX().fillX();

    	// The text column takes all spare space, while the video column keeps only its own width.
    	tableGeneralInfo.add(tableGeneralInfoText).expand().fill().left();
    	tableGeneralInfo.add(tableGeneralInfoVideos).expandY().fillY();
    	
    	tableObjective.add(labelObjectiveDetails).expandX().left();
    	
    	tableLayout.add(labelLayoutDetails).expandX().left();
    	
    	//TABLE IN SCROLL
    	tableInScroll.add(tableGeneralInfo).fillX().expandX().row();
    	
    	tableInScroll.add(labelObjective).fillX().expandX().align(Align.left).row();
    	tableInScroll.add(tableObjective).fillX().expandX().row();
    	
    	tableInScroll.add(labelLayout).fillX().expandX().align(Align.left).row();
    	tableInScroll.add(tableLayout).fillX().expandX().row();

    	tableInScroll.add(labelRules).fillX().expandX().align(Align.left).row();
    	tableInScroll.add(tableRules).fillX().expandX().row();
    	
    	
    	add(scrollPane).fill().expand();
    	
    }
    
    /*******************************************************************************************************************************
	 								() TEXT LABELS 
	 *******************************************************************************************************************************/
    
    public void setTextLabels() {
    	
    	// Only the section titles come from bundleInstr; game-specific text is set in
    	// setInstructions.
    	labelObjective.setText(game.bundleInstr.get("labelObjective"));
    	labelLayout.setText(game.bundleInstr.get("labelLayout"));
    	labelRules.setText(game.bundleInstr.get("labelRules"));

    }

	/*******************************************************************************************************************************
	 								() SET INSTRUCTIONS
	 *******************************************************************************************************************************/
    
    public void setInstructions() {
    	
    	// Layout instructions are built lazily, once per layout object, and the flag prevents
    	// repeat work on later visits.
    	if (!game.sol.lyt.instructionsInitialized) {
    		game.sol.lyt.setInstructions();
    		game.sol.lyt.instructionsInitialized = true;
    		isNewInstructions = true;
    	}

    	tableGeneralInfoVideos.setVisible(true);
    	
    	SolDB_Element element = Sol_DB.games[game.gameSelected];
    	
    	labelHowToPlay.setText(game.bundleStr.get("howToPlayLabel"));
    	labelTipsAndTricks.setText(game.bundleStr.get("tipsAndTricksLabel"));

    	// The format arguments are, in order: type, decks, win, time, luck and difficulty.
    	labelGeneralInfo.setText(game.bundleStr.format("generalInfoLabel",
    			game.bundleStr.get(TYPE[(element.filterType % 200) - 1]),
    			game.bundleStr.get(DECKS[(game.sol.lyt.nDecks == 1) ? 0 : (game.sol.lyt.nDecks == 2) ? 1 : 0]),
    			game.bundleStr.get(WIN[(element.filterWin % 300) - 1]),
    			game.bundleStr.get(TIME[(element.filterTime % 700) - 1]),
    			game.bundleStr.get(LUCK[(element.filterLuck % 400) - 1]),
    			game.bundleStr.get(DIFFICULTY[(element.filterDiff % 500) - 1])));
    	
    	// Removes the previous game's video cells so only the videos the current game has are
    	// added back.
    	tableGeneralInfoVideos.clearChildren();
    	if (element.howToPlay != null) {
    		isHowToPlayVideo = true;
    		tableGeneralInfoVideos.add(labelHowToPlay).row();
    		tableGeneralInfoVideos.add(buttonVideoHowToPlay).row();
    	} else {
    		isHowToPlayVideo = false;
    	}
    	if (element.tipsAndTricks != null) {
    		isTipsAndTricks = true;
    		tableGeneralInfoVideos.add(labelTipsAndTricks).row();
    		tableGeneralInfoVideos.add(buttonVideoTipsAndTricks);
    	} else {
    		isTipsAndTricks = false;
    	}

    	tempString.clear();
    	// Lines are joined with a newline between them and none at the end; an empty array leaves
    	// the label empty.
    	for (int i = 0; i < game.sol.lyt.instr_obj.length; i++) {
    		if (i > 0) tempString.append("\n");
    		tempString.append(game.sol.lyt.instr_obj[i]);
    	}    	
    	labelObjectiveDetails.setText(tempString);
    	
    	tempString.clear();
    	for (int i = 0; i < game.sol.lyt.instr_lyt.length; i++) {
    		if (i > 0) tempString.append("\n");
    		tempString.append(game.sol.lyt.instr_lyt[i]);
    	}    	
    	labelLayoutDetails.setText(tempString);
    	
    	// Each instr_rls[i] row holds the rule title at index 0 and its body lines after it.
    	tableRules.clearChildren();
    	for (int i = 0; i < game.sol.lyt.instr_rls.length; i++) {
    		
    		tempString.clear();
    		// Starts at 1 to skip the title, and puts the newline before every line but the first;
    		// a row of length 1 gives an empty body.
    		for (int i2 = 1; i2 < game.sol.lyt.instr_rls[i].length; i2++) {
    			if (i2 > 1) tempString.append("\n");
    			tempString.append(game.sol.lyt.instr_rls[i][i2]);
    		}

    		labelsRulesDetailsTitle.get(i).setText(game.sol.lyt.instr_rls[i][0]);
    		labelsRulesDetailsText.get(i).setText(tempString);
    		
    		// A separator goes before every rule but the first, which is why setUIElements sizes
    		// only length - 1 separators.
    		if (i > 0) {
        		tableRules.add(separators.get(i-1)).fillX().expandX().row();
    		}
    		tableRules.add(labelsRulesDetailsTitle.get(i)).expandX().left().row();
    		tableRules.add(labelsRulesDetailsText.get(i)).expandX().left().row();
    	}

    }

	/*******************************************************************************************************************************
	 								() SETUIELEMENTS
	 *******************************************************************************************************************************/
	
    public void setUIElements(float sideScreenW, float sideScreenH) {

    	// Saved before the layout changes so the reader's position can be restored afterwards.
    	float scrollPercentY = scrollPane.getScrollPercentY();
    	
    	float sz = game.sizeRef;
    	float f = game.fontScale;

    	float separatorHeight = sz * 0.03f;

    	// Width is capped at 19 size units; for example, with sideScreenW 800 and sz 50 this is
    	// min(800, 950) = 800.
    	widthMainTable = Math.min(sideScreenW, sz * 19);

    	//PADS
    	tableInScroll.getCell(tableGeneralInfo).pad(sz * 0.25f, sz * 0.25f, 0.0f, sz * 0.18f);
    	
    	tableInScroll.getCell(labelObjective).pad(sz * 0.4f, sz * 0.4f, sz * 0.25f, sz * 0.25f);
    	labelObjective.setFontScale(f * 1.1f);
    	tableInScroll.getCell(tableObjective).pad(0, sz * 0.25f, 0.0f, sz * 0.18f);
    	
    	tableInScroll.getCell(labelLayout).pad(sz * 0.4f, sz * 0.4f, sz * 0.25f, sz * 0.25f);
    	labelLayout.setFontScale(f * 1.1f);
    	tableInScroll.getCell(tableLayout).pad(0, sz * 0.25f, 0.0f, sz * 0.18f);
    	
    	tableInScroll.getCell(labelRules).pad(sz * 0.4f, sz * 0.4f, sz * 0.25f, sz * 0.25f);
    	labelRules.setFontScale(f * 1.1f);
    	tableInScroll.getCell(tableRules).pad(0, sz * 0.25f, sz * 0.25f, sz * 0.18f);
   	
    	labelGeneralInfo.setFontScale(f * 0.7f);
    	tableGeneralInfoText.getCell(labelGeneralInfo).pad(sz * 0.25f);
    	
		labelHowToPlay.setFontScale(f * 0.7f);
		if (isHowToPlayVideo)
			tableGeneralInfoVideos.getCell(labelHowToPlay).pad(0.25f * sz, 0.25f * sz, sz * 0.12f, 0.25f * sz);
		labelTipsAndTricks.setFontScale(f * 0.7f);
		if (isTipsAndTricks)
			tableGeneralInfoVideos.getCell(labelTipsAndTricks).pad(0.25f * sz, 0.25f * sz, 0.12f * sz, 0.25f * sz);    	
    	
    	// Wrap width is the main width minus one sz and the horizontal pads; for example, 800 - 50
    	// - 40 - 0 gives 710 for a parent padX of 40.
    	tableObjective.getCell(labelObjectiveDetails).width(widthMainTable - sz - parentTable.getPadX() - tableObjective.getPadX()).pad(sz * 0.25f);
    	labelObjectiveDetails.setFontScale(f * 1.0f);
    	
    	tableLayout.getCell(labelLayoutDetails).width(widthMainTable - sz - parentTable.getPadX() - tableLayout.getPadX()).pad(sz * 0.25f);
    	labelLayoutDetails.setFontScale(f * 1.0f);
    	
    	// The cells looked up here exist only because setInstructions added one title and one text
    	// cell per rule.
    	for (int i = 0; i < game.sol.lyt.instr_rls.length; i++) {
    		tableRules.getCell(labelsRulesDetailsTitle.get(i)).pad(sz * 0.25f);
    		labelsRulesDetailsTitle.get(i).setFontScale(f * 1.0f);
    		
    		tableRules.getCell(labelsRulesDetailsText.get(i)).width(widthMainTable - sz - parentTable.getPadX() - tableRules.getPadX()).pad(sz * 0.00f,sz * 0.25f,sz * 0.25f,sz * 0.25f);
    		labelsRulesDetailsText.get(i).setFontScale(f * 1.0f);
    		
    	}
    	
		if (isHowToPlayVideo)
			tableGeneralInfoVideos.getCell(buttonVideoHowToPlay).size(sz * 1.5f, sz * 1.125f);
		if (isTipsAndTricks)
			tableGeneralInfoVideos.getCell(buttonVideoTipsAndTricks).size(1.5f * sz, sz * 1.125f).padBottom(sz*0.25f);
    	
    	// Runs one fewer time than there are rules, matching the separators added in
    	// setInstructions.
    	for (int i = 0; i < game.sol.lyt.instr_rls.length - 1; i++) {
    		tableRules.getCell(separators.get(i)).height(separatorHeight);
    	}
    	
    	// Packing computes the preferred height of all content before it is clamped to the screen
    	// height.
    	this.pack();
    	
    	// Height is the content's preferred height plus the parent's vertical pads, capped by the
    	// available screen height.
    	heightMainTable = Math.min(sideScreenH, this.getHeight() + parentTable.getPadY());

    	// The table sits inside the parent's padding, so both pads are taken off the width and
    	// height.
    	setBounds(parentTable.getPadLeft(), parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(), heightMainTable - parentTable.getPadY());
    	// Layout must be done before the scroll percent is set, or the pane would use the old
    	// content size.
    	validate();
    	

    	//Keep scroll at the same position after changes in tables sizes, except when the instructions were changed
    	scrollPane.setScrollPercentY((isNewInstructions)? 0.0f : scrollPercentY);
    	// Applies the position at once instead of animating to it.
    	scrollPane.updateVisualScroll();

    	if (isNewInstructions) isNewInstructions = false;

    }
    
}
