/*
 * Main menu screen with five tabs (games, settings, achievements, store, help) on one Stage over a
 * menu background. init must run after construction and before the screen is shown: it builds the
 * tabs, restores the saved filter, adds a back-key handler behind the stage and queues start-up
 * dialogs. doNextActionMenu then opens those dialogs one per call. resize lays out the usable
 * area, banner and font scale for the active tab. show and resume install input; hide and pause
 * remove it, and hide also saves the selected game and filter.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

public class Screen_Menu extends ScreenClass {
	BackgroundMenu backgroundMenu;

    Preferences preferences;
	MenuTab_Achievements menuAchievements;
	MenuTab_Games menuGames;
	MenuTab_Help menuInfo;
	MenuTab_Settings menuSettings;
	MenuTab_Store menuStore;

	/**
	 * Index into menuTabs, in init's order: 0 games, 1 settings, 3 store, which the back-key
	 * handler relies on.
	 */
	int activeMenu;

	Array<MenuTabClass> menuTabs;
	Array<ImageTextButton> menuTabButtons;

	// actions to perform after startup, like opening a dialog
	IntArray actionsAtStart;

	boolean tabButtonsWithText;

    InputMultiplexer inputMultiplexer;
    InputAdapter inputAdapter;

	public static final int ACT_RATE_APP = 1, ACT_CUSTOM_ADS = 2, ACT_CONNECT_GS = 3, ACT_WIN_MEDALS = 4;


	public Screen_Menu (final SolitaireMaster game) {
		super(game);

		actionsAtStart = new IntArray ();
		menuTabs = new Array<> ();
		menuTabButtons = new Array<> ();

		tabButtonsWithText = true;
	}


	public void init () {
		inputMultiplexer = new InputMultiplexer ();

        preferences = game.prefs.prefs;

		menuTabs.add(menuGames = new MenuTab_Games(game));
		menuTabs.add(menuSettings = new MenuTab_Settings(game));
		menuTabs.add(menuAchievements = new MenuTab_Achievements(game));
		menuTabs.add(menuStore = new MenuTab_Store(game));
		menuTabs.add(menuInfo = new MenuTab_Help(game));

		// this needs to be done after creating the button tabs
		for (int i=0; i<menuTabs.size; i++) menuTabButtons.add(menuTabs.get(i).tabButton);

		backgroundMenu = new BackgroundMenu(game);

		menuGames.enable (false);

		// Restores the filter that saveMenuPreferences stores under FILTER, 0 when none was saved;
		// it goes through game.scrMenu, so that field must already be set.
		game.scrMenu.menuGames.listGamesAndFilters.setFilter(preferences.getInteger("FILTER", 0), false);

		// The stage comes first, so widgets see keys before the back handler, which returns true
		// for every key it receives.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputAdapter=new InputAdapter(){
            @Override
            public boolean keyDown(final int keycode) {
                // Back or Escape closes the innermost open layer: the floating window, then a
                // settings or store sub-page, then any tab other than games; on the games tab it
                // exits the app, on Android only.
                if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
                    if (game.winFloat.isShowing) {
                        game.winFloat.exitButton.toggle();
                    } else if (game.scrMenu.activeMenu == 1 && (game.settingsUI.isShowingGraphicsMenu || game.settingsUI.isShowingBackgroundMenu)) {
                        if (game.settingsUI.isShowingGraphicsMenu) {
                            game.settingsGraphicsUI.backButton.toggle();
                        } else if (game.settingsUI.isShowingBackgroundMenu) {
                            game.settingsBackgroundUI.backButton.toggle();
                        }
                    } else if (game.scrMenu.activeMenu == 3 && game.storeUI.isShowingItemDetails) {
                        game.storeDetailsUI.backButton.toggle();
                    } else if (game.scrMenu.activeMenu != 0) {
                        game.scrMenu.menuTabButtons.get(0).toggle();
                    } else {
                        if (game.isAndroid) Gdx.app.exit();
                    }
                }
                return true;
            }
        });

		// Queued in this order, so the rate dialog, when asked for, opens before the connect
		// dialog.
		if (game.askRateInAppStore) actionsAtStart.add(ACT_RATE_APP);
		if (game.isMobileDevice() && game.askConnectGS) actionsAtStart.add(ACT_CONNECT_GS);
	}

	
	/**
	 * Makes this the active screen again when returning to the menu and recalculates the game
	 * statistics.
	 */
	public void updateScreenMenu () {
		game.actScr = this;
		sol.screen = this;
		
		menuGames.gameStats.calculateStats();
	}

	
	public void saveMenuPreferences () {
		preferences.putInteger("GAME_SELECTED", game.gameSelected);
		preferences.putInteger("FILTER", menuGames.listGamesAndFilters.filter);
		preferences.flush();
	}


	public void updateTextLabels() {
		for (int i=0; i<menuTabs.size; i++) menuTabs.get(i).updateTextLabels();
        game.winFloat.updateTextLabels();
	}


	/**
	 * Opens at most one queued dialog per call; codes without a case are dropped without opening
	 * anything.
	 */
	public void doNextActionMenu () {
		if (actionsAtStart.isEmpty()) return;

		switch (actionsAtStart.first()){
			case ACT_RATE_APP: game.winFloat.configureAndEnable(WindowFloating.TYPE_RATE_APP);
				break;
			case ACT_CUSTOM_ADS: game.winFloat.configureAndEnable(WindowFloating.TYPE_CUSTOM_ADS);
				break;
			case ACT_CONNECT_GS: game.winFloat.configureAndEnable(WindowFloating.TYPE_CONNECT_GS);
				break;
		}
		actionsAtStart.removeIndex(0);	// removes the first element moving the remaining down by one index
	}

	
	@Override
	public void resize (final int width, final int height) {
		// the safe areas must be known before computing oY

		int tempWidth = width;
		int tempHeight = height;

		// Partial resolution lays out for the developer menu's fixed sizes instead of the real
		// ones, keeping the real orientation.
		if (game.partialResolution) {
			if (width > height) {
				tempWidth = game.devMenuUI.maxRes;
				tempHeight = game.devMenuUI.minRes;
			} else {
				tempWidth = game.devMenuUI.minRes;
				tempHeight =  game.devMenuUI.maxRes;
			}
		}
		
		if (game.isIOS) {
			getSafeAreas ();
		}

		final boolean previousNeedBanner = needBanner;
		// Integer division: height 1920 over width 1080 gives 1 and 1080 over 1920 gives 0, so the
		// banner is wanted when ads are on and the height is at least the width.
		needBanner = game.showAds() && tempHeight / tempWidth >= 1f;

		// The banner is shown or hidden only when the need changes, not on every resize.
		if (needBanner && !previousNeedBanner) {
			game.myRequestHandler.showBanner();

		} else if (!needBanner && previousNeedBanner) {
			game.myRequestHandler.hideBanner();
		}

		oX = safeLeft;
		oY = safeBottom + (needBanner ? heightBanner : 0);

		// for the background menu
		oXAll = safeLeft;
		oYAll = safeBottom;

		wS = tempWidth - safeLeft - safeRight;
		hS = tempHeight - safeTop - safeBottom - (needBanner ? heightBanner : 0);
		wSAll = tempWidth - safeLeft - safeRight;
		hSAll = tempHeight - safeTop - safeBottom;

		// The reference size is 5% of the smaller of the area's square root and √2 times the short
		// side: 1080 × 1920 gives min(1440, 1527) × 0.05 = 72.
		game.sizeRef = (float) ((wS > hS ?
            Math.min(Math.sqrt(wS * hS),
                Math.sqrt(hS * 2f * hS)) :
            Math.min(Math.sqrt(wS * hS),
                Math.sqrt(wS * 2f * wS))) * 0.05f);

		
		// Scales fonts so that heightFont × fontScale is half of sizeRef, 36 when sizeRef is 72.
		game.fontScale = game.sizeRef * 0.5f / game.heightFont;
		
		screenResized = true;

		backgroundMenu.setDimensions(oXAll, oYAll, wSAll, hSAll);
		
		// Only the active tab, plus the floating window when open, and the toast are laid out
		// here.
		menuTabs.get(activeMenu).setUIElements();
		if (game.winFloat.isShowing) game.winFloat.setUIElements();
		game.toast.setUIElements();

		// true centres the camera on the new viewport size.
		stage.getViewport().update(tempWidth, tempHeight, true);
	}
	
	
	@Override
	public void render (final float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The camera covers origin plus usable size, so under partial resolution the view matches
		// the laid-out area rather than the window.
		if (game.partialResolution) {
			game.camera.setToOrtho(false, oX + wS, oY + hS);

		} else {
			game.camera.setToOrtho (false);
		}

		stage.act();
		stage.draw();
	}


	@Override
	public void resume () {
		Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Keys.BACK, true);
	}


	@Override
	public void pause () {
		Gdx.input.setInputProcessor(null);
        Gdx.input.setCatchKey(Keys.BACK, false);
    }


	@Override
	public void show() {
		Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchKey(Keys.BACK, true);
	}


	@Override
	public void hide() {
		// Leaving the menu releases input and the back key and saves the selected game and filter;
		// pause releases them without saving.
		Gdx.input.setInputProcessor (null);
        Gdx.input.setCatchKey(Keys.BACK, false);
        saveMenuPreferences();
	}


	@Override
	public void dispose () {
		super.dispose();
	}

}
