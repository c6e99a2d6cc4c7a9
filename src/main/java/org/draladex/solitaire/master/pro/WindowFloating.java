/*
 * Shows one popup window at a time on top of the active screen: a title row (back button, title
 * label, exit button) above a framed content area. configureAndEnable(type) stores the type, sets
 * the title and places one of the game's panels into mainTable, then enable adds the window to the
 * stage. setUIElements gives the panel a maximum width and height, sizes the window around the
 * size the panel reports, and centres it. disable detaches the window and the panel and undoes the
 * pause applied on the game screen. The stored type is read by both button listeners, disable and
 * setUIElements, so configureAndEnable must run before any of them.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class WindowFloating extends Table
{
	public static final boolean DEVELOP = false;

	/**
	 * Codes passed to configureAndEnable and kept in type; the exit listener tests 11, 12 and 13
	 * as literals, which match TYPE_RATE_APP, TYPE_RATE_APP_2 and TYPE_CONNECT_GS, so renumbering
	 * these constants means updating that listener too.
	 */
	public static final int TYPE_GAME_STARTED			= 1;
	public static final int TYPE_NEW_GAME				= 2;
	public static final int TYPE_CONFIRM_SAVE			= 3;
	public static final int TYPE_SETTINGS				= 4;
	public static final int TYPE_STATISTICS			= 5;
	public static final int TYPE_INFO					= 6;
	public static final int TYPE_HELP					= 7;
	public static final int TYPE_UNLOCK_SOLITAIRE		= 8;
	public static final int TYPE_UNLOCK_ITEM			= 9;
	public static final int TYPE_CUSTOM_ADS			= 10;
	public static final int TYPE_RATE_APP				= 11;
	public static final int TYPE_RATE_APP_2			= 12;
	public static final int TYPE_CONNECT_GS			= 13;
	public static final int TYPE_JOKERS				= 14;
	public static final int TYPE_MEDALS				= 15;
	public static final int TYPE_STARS					= 16;
	public static final int TYPE_FILTER				= 17;
	public static final int TYPE_GAME_OPTIONS			= 18;
	public static final int TYPE_PROMO_CODE			= 19;

	SolitaireMaster game;
	Table titleTable;
	Table windowTable;
	/**
	 * Receives the panel that configureAndEnable adds for the current type, and is emptied again
	 * by disable.
	 */
	Table mainTable;

	Label labelTitle;
	MyButton backButton;
	MyButton exitButton;

	/**
	 * Room left for a panel inside the window, recomputed on every setUIElements call from the
	 * area size minus margins and paddings.
	 */
	float maxWidthChildrenTable;
	float maxHeightChildrenTable;

	int type;

	/**
	 * True from enable until disable.
	 */
	boolean isShowing;

	WindowFloating(SolitaireMaster game)
	{
		super();

		this.game = game;

		titleTable = new Table();
		titleTable.setBackground(game.skinUI.getDrawable("prueba_win"));
		windowTable = new Table();
		windowTable.setBackground(game.skinUI.getDrawable("prueba_win2"));
		mainTable = new Table();

		mainTable.setBackground(game.skinUI.getDrawable("box_32_15"));

		labelTitle = new Label(null, game.skinUI, "font_regular");

		exitButton = new MyButton(game.skinUI, "btn_exit");
		exitButton.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				// Plays the sound first, then postpones the matching prompt for rate or connect
				// windows, and closes the window last.
				if(game.optSounds) game.resources.sound_exit.play();

				if(type == 11 || type == 12)
				{
					game.delayAskRateApp();
				}
				else if(type == 13) game.delayAskConnectGS();

				disable();
			}
		});

		backButton = new MyButton(game.skinUI, "btn_previous");
		// Starts fully transparent; configureAndEnable makes it opaque only when a settings
		// submenu is open.
		backButton.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, 0.f);
		backButton.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				// Acts only while a settings submenu is open and steps back out of it; for other
				// types the button is also disabled by configureAndEnable.
				if(type == TYPE_SETTINGS)
				{
					if(game.settingsUI.isShowingBackgroundMenu)
					{
						if(game.optSounds) game.resources.sound_back.play();
						game.settingsUI.hideBackgroundSettings();
					}
					else if(game.settingsUI.isShowingGraphicsMenu)
					{
						if(game.optSounds) game.resources.sound_back.play();
						game.settingsUI.hideGraphicsSettings();
					}
				}
			}
		});
		titleTable.add(backButton);
		// expandX on the label takes the free width, which pushes the two buttons to the ends of
		// the title row.
		titleTable.add(labelTitle).expandX();
		titleTable.add(exitButton);

		windowTable.add(mainTable).fill().expand();

		// The title row spans the full width; the window frame below fills the remaining space.
		add(titleTable).fillX().expandX().row();
		add(windowTable).fill().expand();
	}

	void configureAndEnable(int type)
	{
		// Set before anything else, because disable, setUIElements and both listeners branch on
		// it.
		this.type = type;

		switch(type)
		{
			case TYPE_GAME_STARTED:
				labelTitle.setText(game.bundleStr.get("Game_Started_Title"));
				labelTitle.setColor(Color.WHITE);
				// The dialog panel is a single game-wide instance used by several types, so its
				// parent table and mode are reassigned on every call before it is added.
				game.dialogTextButtonUI.parentTable = mainTable;
				game.dialogTextButtonUI.configure(UIDialogTextButtons.TYPE_GAME_STARTED);
				mainTable.addActor(game.dialogTextButtonUI);
				break;
			case TYPE_NEW_GAME:
				labelTitle.setText(game.bundleStr.get("New_Game_Title"));
				labelTitle.setColor(Color.WHITE);
				game.dialogTextButtonUI.parentTable = mainTable;
				game.dialogTextButtonUI.configure(UIDialogTextButtons.TYPE_NEW_GAME);
				mainTable.addActor(game.dialogTextButtonUI);
				break;
			case TYPE_CONFIRM_SAVE:
				labelTitle.setText(game.bundleStr.get("Confirm_Save_Title"));
				labelTitle.setColor(Color.WHITE);
				game.dialogTextButtonUI.parentTable = mainTable;
				game.dialogTextButtonUI.configure(UIDialogTextButtons.TYPE_CONFIRM_SAVE);
				mainTable.addActor(game.dialogTextButtonUI);
				break;
			case TYPE_SETTINGS:
				// In settings, the submenu flags choose both the title and which of the three
				// settings panels is added; all three still get mainTable as parent and this
				// window as animationTable.
				if(game.settingsUI.isShowingBackgroundMenu || game.settingsUI.isShowingGraphicsMenu) game.selectBoxUI.checkSelectionAvailable();

				// With the graphics submenu open, this method leaves the title text as it is and
				// calls settingsGraphicsUI.setTextLabels instead.
				if(game.settingsUI.isShowingGraphicsMenu) game.settingsGraphicsUI.setTextLabels();
				else labelTitle.setText(game.bundleStr.get(game.settingsUI.isShowingBackgroundMenu ? "Settings_Background_Title" : "Settings_Title"));
				labelTitle.setColor(Color.WHITE);
				game.settingsUI.parentTable = mainTable;
				game.settingsBackgroundUI.parentTable = mainTable;
				game.settingsGraphicsUI.parentTable = mainTable;
				game.settingsUI.animationTable = this;
				if(game.settingsUI.isShowingBackgroundMenu) mainTable.addActor(game.settingsBackgroundUI);
				else if(game.settingsUI.isShowingGraphicsMenu) mainTable.addActor(game.settingsGraphicsUI);
				else mainTable.addActor(game.settingsUI);
				break;
			case TYPE_STATISTICS:
				// The title is formatted with the name of the game at index gameSelected in
				// Sol_DB.games.
				labelTitle.setText(game.bundleStr.format("Statistics_Title", Sol_DB.games[game.gameSelected].name));
				labelTitle.setColor(Color.WHITE);
				game.statisticsUI.parentTable = mainTable;
				// The individual stats mode is set before the stats are calculated.
				game.statisticsUI.setTypeOfStats(UIStats.TYPE_STATS_INDIVIDUAL);
				game.statisticsUI.calculateIndividualStats();
				mainTable.addActor(game.statisticsUI);
				break;
			case TYPE_INFO:
				labelTitle.setText(game.bundleStr.format("Rules_Title", Sol_DB.games[game.gameSelected].name));
				labelTitle.setColor(Color.WHITE);
				game.infoUI.parentTable = mainTable;
				game.infoUI.setInstructions();
				mainTable.addActor(game.infoUI);
				break;
			case TYPE_HELP:
				labelTitle.setText(game.bundleStr.get("Help_Title"));
				labelTitle.setColor(Color.WHITE);
				game.helpUI.parentTable = mainTable;
				mainTable.addActor(game.helpUI);
				break;
			case TYPE_UNLOCK_SOLITAIRE:
				labelTitle.setText(game.bundleStr.get("Unlock_Solitaire_Title"));
				labelTitle.setColor(Color.WHITE);
				game.dialogTextButtonUI.parentTable = mainTable;
				game.dialogTextButtonUI.configure(4);
				mainTable.addActor(game.dialogTextButtonUI);
				break;
			case TYPE_CUSTOM_ADS:
			{
				labelTitle.setText(game.bundleStr.get("Custom_Ads_Title"));
				labelTitle.setColor(Color.WHITE);
				game.dialogTextButtonUI.parentTable = mainTable;
				game.dialogTextButtonUI.configure(UIDialogTextButtons.TYPE_CUSTOM_ADS);
				mainTable.addActor(game.dialogTextButtonUI);
				break;
			}
			case TYPE_RATE_APP:
			{
				labelTitle.setText(game.bundleStr.get("Rate_App_Title"));
				labelTitle.setColor(Color.WHITE);
				game.dialogTextButtonUI.parentTable = mainTable;
				game.dialogTextButtonUI.configure(UIDialogTextButtons.TYPE_RATE_APP);
				mainTable.addActor(game.dialogTextButtonUI);
				break;
			}
			case TYPE_RATE_APP_2:
			{
				labelTitle.setText(game.bundleStr.get("Rate_App_2_Title"));
				labelTitle.setColor(Color.WHITE);
				game.dialogTextButtonUI.parentTable = mainTable;
				game.dialogTextButtonUI.configure(UIDialogTextButtons.TYPE_RATE_APP_2);
				mainTable.addActor(game.dialogTextButtonUI);
				break;
			}
			case TYPE_CONNECT_GS:
			{
				labelTitle.setText(game.bundleStr.get(game.isIOS ? "Connect_GC_Title" : "Connect_GPG_Title"));
				labelTitle.setColor(Color.WHITE);
				game.dialogTextButtonUI.parentTable = mainTable;
				game.dialogTextButtonUI.configure(UIDialogTextButtons.TYPE_CONNECT_GS);
				mainTable.addActor(game.dialogTextButtonUI);
				break;
			}
			case TYPE_JOKERS:
			case TYPE_MEDALS:
			case TYPE_STARS:
			{
				labelTitle.setText(game.bundleStr.get("Rewards_Title"));
				labelTitle.setColor(Color.WHITE);

				game.rewardsUI.parentTable = mainTable;
				// Maps the window type to the rewards panel type: jokers to 1, medals to 2, and
				// stars (the only remaining case here) to 3.
				if(type == TYPE_JOKERS) game.rewardsUI.type = 1;
				else if(type == TYPE_MEDALS) game.rewardsUI.type = 2;
				else game.rewardsUI.type = 3;

				mainTable.addActor(game.rewardsUI);
				break;
			}
			case TYPE_FILTER:
			{
				// The title gets two numbers, the count of games now shown by the list and the
				// total in Sol_DB.games, for example 12 and 40.
				labelTitle.setText(game.bundleStr.format("Filter_Title", game.scrMenu.menuGames.listGamesAndFilters.showingGames.size, Sol_DB.games.length));
				labelTitle.setColor(Color.WHITE);

				game.filterUI.parentTable = mainTable;
				mainTable.addActor(game.filterUI);
				break;
			}
			case TYPE_GAME_OPTIONS:
			{
				labelTitle.setText(game.bundleStr.format("Solitaire_Options_Title", Sol_DB.games[game.gameSelected].name));
				labelTitle.setColor(Color.WHITE);

				game.gameOptionsUI.parentTable = mainTable;
				game.gameOptionsUI.configure();
				mainTable.addActor(game.gameOptionsUI);
				break;
			}
			case TYPE_PROMO_CODE:
			{
				labelTitle.setText(game.bundleStr.get("Promo_Code_Title"));
				labelTitle.setColor(Color.WHITE);

				game.promoCodeUI.parentTable = mainTable;
				mainTable.addActor(game.promoCodeUI);
				break;
			}
		}

		// Visibility, alpha and disabled state use the same test, so the back button is usable
		// exactly when a settings submenu is open and hidden otherwise.
		backButton.setVisible(type == TYPE_SETTINGS && (game.settingsUI.isShowingBackgroundMenu || game.settingsUI.isShowingGraphicsMenu));
		backButton.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, type == TYPE_SETTINGS && (game.settingsUI.isShowingBackgroundMenu || game.settingsUI.isShowingGraphicsMenu) ? 1.f : 0.f);
		backButton.setDisabled(type != TYPE_SETTINGS || !(game.settingsUI.isShowingBackgroundMenu || game.settingsUI.isShowingGraphicsMenu));

		// Called last so the panel is attached and configured before any layout runs.
		enable();
	}

	// Touches outside the window are routed to the exit button
	@Override
	public Actor hit(float x, float y, boolean touchable)
	{
		if(y < 0.f || y > getHeight() || x < 0.f || x > getWidth()) return exitButton;
		else
		{
			final Actor hit = super.hit(x, y, touchable);
			// Inside the window, an empty spot or an actor outside this window resolves to the
			// window itself, so touches inside its bounds never reach actors beneath it.
			if(hit == null || !hit.isDescendantOf(this)) return this;
			else return hit;
		}
	}

	public void enable()
	{
		isShowing = true;

		// Layout is recomputed here only when the active screen reports a resize; otherwise it is
		// not re-run by this method.
		if(game.actScr.screenResized) setUIElements();
		// Adding to the stage appends the window to the end of the root's children, so it draws
		// over the screen's other actors.
		game.actScr.stage.addActor(this);

		// On the game screen the gesture detector and game timer are paused while the window
		// shows; disable reverses both.
		if(game.actScr instanceof Screen_Game)
		{
			game.scrGame.disableGestureDetector();
			game.sol.timer.setState(Timer.ST_PAUSED);
		}
	}

	public void disable()
	{
		// Removing from the stage and clearing mainTable detaches the current panel, so it can be
		// placed in a window again later.
		remove();
		mainTable.clearChildren();

		isShowing = false;

		// The dialog panel is reset only for the types that use it.
		if(type == TYPE_GAME_STARTED || type == TYPE_NEW_GAME || type == TYPE_CONFIRM_SAVE || type == TYPE_UNLOCK_SOLITAIRE || type == TYPE_UNLOCK_ITEM || type == TYPE_CUSTOM_ADS || type == TYPE_RATE_APP || type == TYPE_RATE_APP_2 || type == TYPE_CONNECT_GS) game.dialogTextButtonUI.reset();

		// For custom ads, rate app and connect windows, closing goes on to the menu's next action.
		if(type == TYPE_CUSTOM_ADS || type == TYPE_RATE_APP || type == TYPE_CONNECT_GS)
		{
			game.scrMenu.doNextActionMenu();
		}

		if(game.actScr instanceof Screen_Game)
		{
			game.scrGame.enableGestureDetector();
			game.sol.timer.setState(Timer.ST_RUNNING);
		}
	}

	public void updateTextLabels() // Refreshes the titles and labels of the child UIs
	{
		if(type == TYPE_SETTINGS) labelTitle.setText(game.bundleStr.get("Settings_Title"));
		game.statisticsUI.setTextLabels();
		game.infoUI.setTextLabels();
		game.sol.lyt.instructionsInitialized = false;
		game.gameOptionsUI.setTextLabels();
		game.filterUI.setTextLabels();
	}

	public void setUIElements()
	{
		// Size and lower-left offset of the area the window is centred in.
		final float wS = game.actScr.wS;
		final float hS = game.actScr.hS;
		final float oX = game.actScr.oX;
		final float oY = game.actScr.oY;

		final float sizeRef = game.sizeRef;
		final float fontScale = game.fontScale;
		// The title is drawn at 1.2 times the game's font scale.
		labelTitle.setFontScale(1.2f*fontScale);

		titleTable.getCell(backButton).size(sizeRef).pad(0.25f*sizeRef);
		titleTable.getCell(exitButton).size(sizeRef).pad(0.25f*sizeRef);

		// For example, with wS 1000, sizeRef 50 and a window padding of 20, panels get at most 930
		// wide; the height budget also removes 2.5 sizeRef and both tables' vertical padding.
		maxWidthChildrenTable = wS - sizeRef - windowTable.getPadX();
		maxHeightChildrenTable = hS - 2.5f*sizeRef - titleTable.getPadY() - windowTable.getPadY();

		if(type == TYPE_GAME_STARTED || type == TYPE_NEW_GAME || type == TYPE_CONFIRM_SAVE || type == TYPE_UNLOCK_SOLITAIRE || type == TYPE_UNLOCK_ITEM || type == TYPE_CUSTOM_ADS || type == TYPE_RATE_APP || type == TYPE_RATE_APP_2 || type == TYPE_CONNECT_GS)
		{
			// Each panel kind gets its own width margin: 1.5 sizeRef here, 0.5 for most, 1 for the
			// filter and 2 for rewards.
			game.dialogTextButtonUI.setUIElements(maxWidthChildrenTable - 1.5f*sizeRef, maxHeightChildrenTable);
			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			// pack lays the tables out so titleTable.getHeight is current before it is used in the
			// size below.
			pack();
			// Window size is the panel's reported size plus 0.5 sizeRef for the 0.25 sizeRef
			// padding on each side of mainTable, with the title row height added to the height.
			setSize(game.dialogTextButtonUI.widthMainTable + 0.5f*sizeRef, game.dialogTextButtonUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			// Centres the window in the area: with oX 0, wS 1000 and a width of 600, x becomes
			// 200.
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
		else if(type == TYPE_STATISTICS)
		{
			game.statisticsUI.setUIElements(maxWidthChildrenTable - 0.5f*sizeRef, maxHeightChildrenTable);
			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			pack();
			setSize(game.statisticsUI.widthMainTable + 0.5f*sizeRef, game.statisticsUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
		else if(type == TYPE_INFO)
		{
			game.infoUI.setUIElements(maxWidthChildrenTable - 0.5f*sizeRef, maxHeightChildrenTable);
			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			pack();
			setSize(game.infoUI.widthMainTable + 0.5f*sizeRef, game.infoUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
		else if(type == TYPE_HELP)
		{
			game.helpUI.setUIElements(maxWidthChildrenTable - 0.5f*sizeRef, maxHeightChildrenTable, false);
			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			pack();
			setSize(game.helpUI.widthMainTable + 0.5f*sizeRef, game.helpUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
		else if(type == TYPE_SETTINGS)
		{
			game.settingsUI.setUIElements(maxWidthChildrenTable, maxHeightChildrenTable);
			// The main settings panel is always laid out, plus whichever submenu is open; the
			// window is then sized to the panel actually shown.
			if(game.settingsUI.isShowingBackgroundMenu) game.settingsBackgroundUI.setUIElements(maxWidthChildrenTable, maxHeightChildrenTable);
			else if(game.settingsUI.isShowingGraphicsMenu) game.settingsGraphicsUI.setUIElements(maxWidthChildrenTable, maxHeightChildrenTable);

			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			pack();
			if(game.settingsUI.isShowingBackgroundMenu) setSize(game.settingsBackgroundUI.widthMainTable + 0.5f*sizeRef, game.settingsBackgroundUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			else if(game.settingsUI.isShowingGraphicsMenu) setSize(game.settingsGraphicsUI.widthMainTable + 0.5f*sizeRef, game.settingsGraphicsUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			else setSize(game.settingsUI.widthMainTable + 0.5f*sizeRef, game.settingsUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
		else if(type == TYPE_JOKERS || type == TYPE_MEDALS || type == TYPE_STARS)
		{
			game.rewardsUI.setUIElements(maxWidthChildrenTable - 2f*sizeRef, maxHeightChildrenTable, true);
			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			pack();
			setSize(game.rewardsUI.widthMainTable + 0.5f*sizeRef, game.rewardsUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
		else if(type == TYPE_FILTER)
		{
			game.filterUI.setUIElements(maxWidthChildrenTable - sizeRef, maxHeightChildrenTable);
			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			pack();
			setSize(game.filterUI.widthMainTable + 0.5f*sizeRef, game.filterUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
		else if(type == TYPE_GAME_OPTIONS)
		{
			game.gameOptionsUI.setUIElements(maxWidthChildrenTable - 0.5f*sizeRef, maxHeightChildrenTable);
			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			pack();
			setSize(game.gameOptionsUI.widthMainTable + 0.5f*sizeRef, game.gameOptionsUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
		else if(type == TYPE_PROMO_CODE)
		{
			// The promo panel recomputes the width budget with a 2 sizeRef margin instead of 1;
			// the field keeps this smaller value until the next setUIElements call.
			maxWidthChildrenTable = wS - 2f*sizeRef - windowTable.getPadX();
			game.promoCodeUI.setUIElements(maxWidthChildrenTable - 0.5f*sizeRef, maxHeightChildrenTable);
			windowTable.getCell(mainTable).pad(0.25f*sizeRef);
			pack();
			setSize(game.promoCodeUI.widthMainTable + 0.5f*sizeRef, game.promoCodeUI.heightMainTable + titleTable.getHeight() + 0.5f*sizeRef);
			setPosition(oX + 0.5f*(wS - getWidth()), oY + 0.5f*(hS - getHeight()));
		}
	}
}
