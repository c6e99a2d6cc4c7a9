/*
 * Builds a scrollable settings panel with four titled sections. Its check boxes, orientation
 * buttons, language select box and link buttons write options through game.prefs into fields of
 * game, then push each change to the live menu or game screen. The constructor creates the actors,
 * keeps them in per-section arrays, lays them out through the addActorsTo methods and fills their
 * texts with setTextLabels. setUIElements sizes every cell from game.sizeRef and places the panel;
 * it needs parentTable and animationTable set, and it is run again when the rewarded-video or
 * privacy rows are added or removed. Paired show and hide methods swap the background and graphics
 * sub-panels in and out by sliding them horizontally for TIME_ANIMATION seconds, and isAnimating
 * blocks a second transition while one runs.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;

/**
 * The panel itself holds a single cell, the scroll pane, which fills and expands; the four section
 * tables and their titles live inside tableInScroll.
 */
public class UISettings extends Table {

	/**
	 * Values stored under the SCREENORIENTATION preference and passed to setOrientation; the
	 * shared orientation listener maps the pressed button to one of them, and
	 * configureScreenOrientation compares game.optScreenOrientation with them to tint the buttons.
	 */
	public final static int
			SCR_ORIENTATION_ROTATE = 0,
			SCR_ORIENTATION_PORTRAIT = 1,
			SCR_ORIENTATION_LANDSCAPE = 2;

	/**
	 * Duration in seconds of the slide, fade and resize actions used when swapping to and from the
	 * sub-panels; window titles fade out and in over half of it each, 0.175 s per half.
	 */
	public final static float TIME_ANIMATION = 0.35f;
	public final static boolean DEVELOP = false;

	/**
	 * Row tables placed as single colspan cells in tableGeneral: one holds the language label,
	 * flag preview and select box, the other the orientation label and its three buttons.
	 */
	Table tableAuxIdiom, tableAuxScrOrientation;

	/**
	 * The max values are the limits last passed to setUIElements, kept so the panel can be laid
	 * out again after rows are added or removed; widthMainTable and heightMainTable are the
	 * clamped size derived from them and set the slide distances in the show and hide methods.
	 */
	float maxWidthMainTable, maxHeightMainTable, widthMainTable, heightMainTable;

	SolitaireMaster game;
	Skin skin;

	/**
	 * parentTable and animationTable are not assigned in this class, yet the show and hide methods
	 * and setUIElements dereference them, so they must hold the containing tables before those
	 * calls. tableInScroll is the scroll pane's content.
	 */
	Table tableInScroll, parentTable, animationTable;
	ScrollPane scrollPane;

	SelectBox<String> selectBoxIdiom;

	/**
	 * One background table per section, stacked with their title labels inside tableInScroll.
	 */
	Table tableGeneral, tableGraphics, tableGame, tableOthers;

	/**
	 * Preview images shown beside the graphics picker rows; each is refreshed by its configure
	 * method when the matching option changes.
	 */
	Image
			flag_mini,
			deck_mini,
			backcard_mini,
			marks_mini,
			animation_mini,
			background_mini;

	/**
	 * Created lazily by configureBackgroundImage and reused on later calls, so recropping the
	 * wallpaper preview on each layout does not allocate new objects.
	 */
	TextureRegion textRegBackgrMini;
	TextureRegionDrawable textRegDrawBackgrMini;

	Label
			labelTitleGeneral,
			labelTitleGraphics,
			labelTitleGame,
			labelTitleOthers;

	/**
	 * Kept so setUIElements can resize its tap square to the current sizeRef.
	 */
	ActorGestureListener labelGestureListener;

	Label
			labelLanguage,
			labelScrOrientation,
			labelStatusBar,
			labelNavBar,
			labelSound,
			labelConfirmSave,
			labelRewardedVideo,
			labelDeck,
			labelBackCard,
			labelMarks,
			labelTypeAnimation,
			labelBackground,
			labelWinAnimations,
			labelParticles,
			labelMainBarFloating,
			labelShowTopBar,
			labelShowTimer,
			labelShowScore,
			labelShowMoves,
			labelDarkenPiles,
			labelGreyedPiles,
			labelShowCardsInDeck,
			labelShowCardsInDeal,
			labelPlayOneTap,
			labelPlayWithSeveralMoves,
			labelGestures,
			labelDoubleTap,
			labelAutoPlay,
			labelAlwaysShowHints,
			labelShowAllHintsAtOnce,
			labelRateApp,
			labelContact,
			labelShare,
			labelWeb,
			labelFacebook,
			labelPrivacySettings,
			labelPrivacyPolicy,
			labelVersion,
			labelVersionNumber;

	/**
	 * Per-section lists that setUIElements walks to apply padding and font scale; their entries
	 * must match what the addActorsTo methods put into the tables, because the layout code looks
	 * up the cell of each entry.
	 */
	Array<Label>
			labelsGeneral = new Array<Label>(),
			labelsGraphics = new Array<Label>(),
			labelsGame = new Array<Label>(),
			labelsOthers = new Array<Label>();

	/**
	 * The rewarded-video check box is added to or removed from checkButtonsGeneral together with
	 * its label and one separator, keeping the three general lists in step with the rows of
	 * tableGeneral.
	 */
	Array<UIButtonCheck>
			checkButtonsGeneral = new Array<UIButtonCheck>(),
			checkButtonsGraphics = new Array<UIButtonCheck>(),
			checkButtonsGame = new Array<UIButtonCheck>();

	/**
	 * buttonsGeneral holds the three orientation buttons, whose cells are in
	 * tableAuxScrOrientation rather than tableGeneral.
	 */
	Array<MyButton>
			buttonsGeneral = new Array<MyButton>(),
			buttonsGraphics = new Array<MyButton>(),
			buttonsOthers = new Array<MyButton>();

	/**
	 * Separator images; the constructor creates one fewer than the rows of each section, and the
	 * addActorsTo methods index into these lists.
	 */
	Array<Image>
			separatorsGeneral = new Array<Image>(),
			separatorsGraphics = new Array<Image>(),
			separatorsGame = new Array<Image>(),
			separatorsOthers = new Array<Image>();

	/**
	 * Tinted by configureScreenOrientation to show which orientation is stored.
	 */
	MyButton buttonScrOrientationRotate, buttonScrOrientationPortrait, buttonScrOrientationLandscape;

	UIButtonCheck
			buttonStatusBar,
			buttonNavBar,
			buttonSound,
			buttonConfirmSave,
			buttonRewardedVideo,
			buttonWinAnimations,
			buttonParticles,
			buttonDarkenPiles,
			buttonGreyedPiles,
			buttonMainBarFloating,
			buttonShowTopBar,
			buttonShowTimer,
			buttonShowScore,
			buttonShowMoves,
			buttonShowCardsInDeck,
			buttonShowCardsInPiles,
			buttonPlayOneTap,
			buttonPlayWithSeveralMoves,
			buttonGestures,
			buttonDoubleTap,
			buttonAutoPlay,
			buttonAlwaysShowHints,
			buttonShowAllHintsAtOnce;

	MyButton
			buttonBackground,
			buttonDeck,
			buttonBackCard,
			buttonMarks,
			buttonTypeAnimation,
			buttonRateApp,
			buttonContact,
			buttonShare,
			buttonWeb,
			buttonFacebook,
			buttonPrivacySettings,
			buttonPrivacyPolicy;

	/**
	 * isAnimating is set at the start of a sub-panel transition and cleared by the action that
	 * ends it, so taps during the slide return early. The two showing flags are set once a
	 * sub-panel is fully in place; setUIElements uses them to keep this panel shifted left by half
	 * its width while it is hidden.
	 */
	boolean isAnimating = false, isShowingBackgroundMenu = false, isShowingGraphicsMenu = false;

	/**
	 * Achievement state cached so each achievement is reported at most once per panel instance;
	 * the listeners set the flag to true right after updateAchievement. The two enabled flags
	 * decide whether the rewarded-video and privacy-settings rows, with their separators, are laid
	 * out.
	 */
	boolean
			isAchievementCustomizeGraphics,
			isAchievementRate,
			isAchievementContact,
			isAchievementShare,
			isAchievementWeb,
			isRewardedButtonEnabled,
			isPrivacySettingsButtonEnabled;


	/**
	 * Reads options and achievement state from game, then builds, wires and places the actors;
	 * cell sizes are applied later by setUIElements.
	 */
	public UISettings(final SolitaireMaster game) {
		super();

		this.game = game;
		this.skin = game.skinUI;

		// An achievement counts as done when its stored count equals 1; the click handlers then
		// skip updateAchievement for it.
		isAchievementCustomizeGraphics = game.jsonManager.getAchievement("CUSTOMIZE").count == 1;
		isAchievementRate = game.jsonManager.getAchievement("RATE_SM").count == 1;
		isAchievementContact= game.jsonManager.getAchievement("FEEDBACK").count == 1;
		isAchievementShare = game.jsonManager.getAchievement("SHARE").count == 1;
		isAchievementWeb = game.jsonManager.getAchievement("WEB").count == 1;

		// The rewarded row needs both a non-premium game and game.isNoAds, while the privacy row
		// needs only a non-premium game; enableRewardedVideoButton and disableAdsButtons change
		// both flags later.
		isRewardedButtonEnabled = !game.isPremium() && game.isNoAds;
		isPrivacySettingsButtonEnabled = !game.isPremium();

		tableAuxIdiom = new Table();
		tableAuxScrOrientation = new Table();

		tableInScroll = new Table();
		scrollPane = new ScrollPane(tableInScroll, skin, "scrollpane_no_bg");
		// Horizontal scrolling is disabled and vertical scrolling left on, so the sections scroll
		// up and down only.
		scrollPane.setScrollingDisabled(true, false);

		selectBoxIdiom = new SelectBox<String>(skin, "select_box");
		selectBoxIdiom.setItems(Constants.LANGUAGE);
		// With programmatic change events turned off before setSelected, the initial selection
		// does not fire the listener below, which would play a sound and rewrite the LANGUAGE
		// preference.
		selectBoxIdiom.getSelection().setProgrammaticChangeEvents(false);
		selectBoxIdiom.setSelected(Constants.LANGUAGE[game.optLanguage]);
		// The select box index is the language index: it is stored in prefs and game.optLanguage,
		// passed to setLanguage and then used to pick the flag, so Constants.LANGUAGE and
		// Constants.FLAGS_LANGUAGE must share one order.
		selectBoxIdiom.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_click.play();

				game.optLanguage = game.prefs.setPrefs("LANGUAGE", selectBoxIdiom.getSelectedIndex());
				game.setLanguage(selectBoxIdiom.getSelectedIndex());
				// After the switch, the flag preview and the menu screen texts are refreshed, and
				// the game screen texts too when scrGame is non-null.
				game.settingsUI.configureFlagImage();
				game.scrMenu.updateTextLabels();
				if (game.scrGame != null)
					game.scrGame.updateTextLabels();
			}

		});


		// The four section tables share the light menu background drawable.
		tableGeneral = new Table();
		tableGeneral.setBackground(skin.getDrawable("background_menu_light"));
		tableGraphics = new Table();
		tableGraphics.setBackground(skin.getDrawable("background_menu_light"));
		tableGame = new Table();
		tableGame.setBackground(skin.getDrawable("background_menu_light"));
		tableOthers = new Table();
		tableOthers.setBackground(skin.getDrawable("background_menu_light"));

		flag_mini = new Image();
		flag_mini.setScaling(Scaling.fit);
		deck_mini = new Image();
		deck_mini.setScaling(Scaling.fit);
		backcard_mini = new Image();
		backcard_mini.setScaling(Scaling.fit);
		marks_mini = new Image();
		marks_mini.setScaling(Scaling.fit);
		animation_mini = new Image();
		animation_mini.setDrawable(skin, "win00_mini");
		animation_mini.setScaling(Scaling.fit);
		background_mini = new Image();

		// The previews get their drawables before layout; the background preview is filled here
		// for the tiled type only, because the wallpaper branch reads the active screen's size and
		// is run from setUIElements instead.
		configureFlagImage();
		configureDeckImage();
		configureBackcardImage();
		configureMarksImage();
		if (game.optBackgroundType == 1)
			configureBackgroundImage ();

		// Labels start with null text; setTextLabels at the end of the constructor fills them from
		// game.bundleStr.
		labelTitleGeneral = new Label(null, skin, "font_regular");
		labelTitleGeneral.setColor(Constants.COLOR_TXT_TITLE_2);
		labelTitleGraphics = new Label(null, skin, "font_regular");
		labelTitleGraphics.setColor(Constants.COLOR_TXT_TITLE_2);
		labelTitleGame = new Label(null, skin, "font_regular");
		labelTitleGame.setColor(Constants.COLOR_TXT_TITLE_2);
		labelTitleOthers = new Label(null, skin, "font_regular");
		labelTitleOthers.setColor(Constants.COLOR_TXT_TITLE_2);
		// The arguments are half tap square 20, tap count interval 0.4 s, long press duration 5 s
		// and an unlimited fling delay, so the title must be held for five seconds; the dev menu
		// is created on first use and reused afterwards.
		labelTitleOthers.addListener(labelGestureListener = new ActorGestureListener(20, 0.4f, 5, Integer.MAX_VALUE) {
			@Override
			public boolean longPress(Actor actor, float x, float y) {	// Long press on the title opens the advanced menu
				if (game.devMenuAdvanedUI == null)
					game.devMenuAdvanedUI = new UIDevMenu_Advanced(game);
				game.devMenuAdvanedUI.showMenu();
				return true;
			}
		});

		labelsGeneral.add(labelLanguage = new Label(null, skin, "font_regular"));
		// Orientation, status bar and navigation bar rows exist only on Android; elsewhere these
		// labels stay null, and setTextLabels, addActorsToGeneralTable and setUIElements check
		// game.isAndroid before touching them.
		if (game.isAndroid) {
			labelsGeneral.add(labelScrOrientation = new Label(null, skin, "font_regular"));
			labelsGeneral.add(labelStatusBar = new Label(null, skin, "font_regular"));
			labelsGeneral.add(labelNavBar = new Label(null, skin, "font_regular"));
		}
		labelsGeneral.add(labelSound = new Label(null, skin, "font_regular"));
		labelsGeneral.add(labelConfirmSave = new Label(null, skin, "font_regular"));
		// For non-premium games the rewarded label is created even while its row is hidden, so
		// enableRewardedVideoButton can add it later without building actors.
		if (!game.isPremium()) {
			labelRewardedVideo = new Label(null, skin, "font_regular");
			if (isRewardedButtonEnabled)
				labelsGeneral.add(labelRewardedVideo);
		}
		for (int i = 0; i < labelsGeneral.size; i++)
			labelsGeneral.get(i).setColor(Constants.COLOR_TXT_GENERIC);

		labelsGraphics.add(labelDeck = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelBackCard = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelMarks = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelTypeAnimation = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelBackground = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelWinAnimations = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelParticles = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelMainBarFloating = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelShowTopBar = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelShowTimer = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelShowScore = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelShowMoves = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelDarkenPiles = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelGreyedPiles = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelShowCardsInDeck = new Label(null, skin, "font_regular"));
		labelsGraphics.add(labelShowCardsInDeal = new Label(null, skin, "font_regular"));
		for (int i = 0; i < labelsGraphics.size; i++)
			labelsGraphics.get(i).setColor(Constants.COLOR_TXT_GENERIC);

		labelsGame.add(labelPlayOneTap = new Label(null, skin, "font_regular"));
		labelsGame.add(labelPlayWithSeveralMoves = new Label(null, skin, "font_regular"));
		labelsGame.add(labelGestures = new Label(null, skin, "font_regular"));
		labelsGame.add(labelDoubleTap = new Label(null, skin, "font_regular"));
		labelsGame.add(labelAutoPlay = new Label(null, skin, "font_regular"));
		labelsGame.add(labelAlwaysShowHints = new Label(null, skin, "font_regular"));
		labelsGame.add(labelShowAllHintsAtOnce = new Label(null, skin, "font_regular"));
		for (int i = 0; i < labelsGame.size; i++)
			labelsGame.get(i).setColor(Constants.COLOR_TXT_GENERIC);

		labelsOthers.add(labelRateApp = new Label(null, skin, "font_regular"));
		labelsOthers.add(labelContact = new Label(null, skin, "font_regular"));
		labelsOthers.add(labelShare = new Label(null, skin, "font_regular"));
		labelsOthers.add(labelWeb = new Label(null, skin, "font_regular"));
		labelsOthers.add(labelFacebook = new Label(null, skin, "font_regular"));
		if (!game.isPremium())
			labelsOthers.add(labelPrivacySettings = new Label(null, skin, "font_regular"));
		labelsOthers.add(labelPrivacyPolicy = new Label(null, skin, "font_regular"));
		labelsOthers.add(labelVersion = new Label(null, skin, "font_regular"));
		labelsOthers.add(labelVersionNumber = new Label(null, skin, "font_regular"));
		for (int i = 0; i < labelsOthers.size; i++)
			labelsOthers.get(i).setColor(Constants.COLOR_TXT_GENERIC);

		// One listener serves the three orientation buttons. The nested conditional maps the
		// pressed actor to its constant, and any actor other than the rotate or portrait button
		// counts as landscape. The value setPrefs returns is stored in the option, and
		// configureScreenOrientation then retints the buttons and applies it.
		ChangeListener buttonScrOrientationListener = new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_submenu.play();

				game.optScreenOrientation = game.prefs.setPrefs("SCREENORIENTATION", (actor == buttonScrOrientationRotate ? SCR_ORIENTATION_ROTATE : actor == buttonScrOrientationPortrait ? SCR_ORIENTATION_PORTRAIT : SCR_ORIENTATION_LANDSCAPE));
				configureScreenOrientation();
			}

		};
		// The orientation buttons are built on every platform and placed in
		// tableAuxScrOrientation, but that row is added to tableGeneral only on Android.
		buttonsGeneral.add(buttonScrOrientationRotate = new MyButton(skin, "btn_scr_rotate"));
		buttonScrOrientationRotate.addListener(buttonScrOrientationListener);
		buttonsGeneral.add(buttonScrOrientationPortrait = new MyButton(skin, "btn_scr_portrait"));
		buttonScrOrientationPortrait.addListener(buttonScrOrientationListener);
		buttonsGeneral.add(buttonScrOrientationLandscape = new MyButton(skin, "btn_scr_landscape"));
		buttonScrOrientationLandscape.addListener(buttonScrOrientationListener);
		// On Android the stored orientation is applied once at construction, which also tints the
		// buttons.
		if (game.isAndroid)
			configureScreenOrientation();

		if (game.isAndroid) {
			checkButtonsGeneral.add(buttonStatusBar = new UIButtonCheck(game, game.optStatusBar));
			buttonStatusBar.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// The check-box listeners share one pattern: changeState runs first, then
					// isChecked is read and saved with setPrefs, and the returned value goes into
					// the game option field. Status and navigation bar changes are then applied
					// through configureSystemBars.
					buttonStatusBar.changeState(true, true);
					game.optStatusBar = game.prefs.setPrefs("STATUSBAR", buttonStatusBar.isChecked());
					game.myRequestHandler.configureSystemBars();
				}

			});

			checkButtonsGeneral.add(buttonNavBar = new UIButtonCheck(game, game.optNavBar));
			buttonNavBar.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					buttonNavBar.changeState(true, true);
					game.optNavBar = game.prefs.setPrefs("NAVIGATIONBAR", buttonNavBar.isChecked());
					game.myRequestHandler.configureSystemBars();
				}

			});
		}
		checkButtonsGeneral.add(buttonSound = new UIButtonCheck(game, game.optSounds));
		buttonSound.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonSound.changeState(true, true);

				// The click handlers in this panel test game.optSounds before playing, so turning
				// it off silences them at once; the game bar's sound icon is resynced when a game
				// screen exists.
				game.optSounds = game.prefs.setPrefs("SOUNDS", buttonSound.isChecked());

				if (game.scrGame != null)
					game.scrGame.buttonsBar.selectSoundIcon();
			}

		});

		checkButtonsGeneral.add(buttonConfirmSave = new UIButtonCheck(game, game.optConfirmSave));
		buttonConfirmSave.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonConfirmSave.changeState(true, true);
				game.optConfirmSave = game.prefs.setPrefs("CONFIRMSAVE", buttonConfirmSave.isChecked());
			}

		});

		// The rewarded button exists for every non-premium game, but it enters the layout list
		// only when its row is enabled.
		if (!game.isPremium()) {
			buttonRewardedVideo = new UIButtonCheck(game, game.optShowRewardedVideos);
			if (isRewardedButtonEnabled)
				checkButtonsGeneral.add(buttonRewardedVideo);
			buttonRewardedVideo.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					buttonRewardedVideo.changeState(true, true);

					game.optShowRewardedVideos = game.prefs.setPrefs("REWARDEDVIDEOS", buttonRewardedVideo.isChecked());
					// After storing the option, the finish screen's actors are rebuilt; if ads
					// were not initialized yet, switching the option on starts the consent
					// request.
					game.finishUI.configureActors();

					if (!game.adsInitialized && game.optShowRewardedVideos)
						game.myRequestHandler.requestConsentInformation(true);

				}

			});
		}

		// The picker buttons open a sub-panel, and checkAchievement records the customize
		// achievement on the first such click.
		buttonsGraphics.add(buttonBackground = new MyButton(skin, "btn_next"));
		buttonBackground.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				checkAchievement();

				// Reopens the background sub-panel on the tab it was closed on, because
				// hideBackgroundSettings saves selectBoxUI.type into lastType.
				showBackgroundSettings (game.settingsBackgroundUI.lastType);
			}

		});
		buttonsGraphics.add(buttonDeck = new MyButton(skin, "btn_next"));
		buttonDeck.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				checkAchievement();
				// The number passed to showGraphicsSettings picks the list: 1 deck, 2 card back, 3
				// marks and 4 animation, as the four picker buttons pass them.
				showGraphicsSettings (1);
			}

		});
		buttonsGraphics.add(buttonBackCard = new MyButton(skin, "btn_next"));
		buttonBackCard.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				checkAchievement();
				showGraphicsSettings (2);
			}

		});
		buttonsGraphics.add(buttonMarks = new MyButton(skin, "btn_next"));
		buttonMarks.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				checkAchievement();
				showGraphicsSettings (3);
			}

		});

		buttonsGraphics.add(buttonTypeAnimation = new MyButton(skin, "btn_next"));
		buttonTypeAnimation.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				checkAchievement();
				showGraphicsSettings (4);
			}

		});

		checkButtonsGraphics.add(buttonWinAnimations = new UIButtonCheck(game, game.optWinAnimation));
		buttonWinAnimations.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonWinAnimations.changeState(true, true);

				game.optWinAnimation = game.prefs.setPrefs("WINANIMATION", buttonWinAnimations.isChecked());
			}

		});

		checkButtonsGraphics.add(buttonParticles = new UIButtonCheck(game, game.optParticles));
		buttonParticles.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonParticles.changeState(true, true);

				game.optParticles = game.prefs.setPrefs("PARTICLES", buttonParticles.isChecked());
			}

		});

		checkButtonsGraphics.add(buttonDarkenPiles = new UIButtonCheck(game, game.optDarkenPiles));
		buttonDarkenPiles.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonDarkenPiles.changeState(true, true);

				game.optDarkenPiles = game.prefs.setPrefs("DARKENPILES", buttonDarkenPiles.isChecked());

				// The option is stored from any screen, but cards are darkened or cleared only
				// while the game screen is the active screen.
				if (game.actScr instanceof Screen_Game) {
					if (game.optDarkenPiles)
						game.sol.checkAllDarkenCards();
					else
						game.sol.clearAllDarkenedCards(false);
				}
			}

		});

		checkButtonsGraphics.add(buttonGreyedPiles = new UIButtonCheck(game, game.optGreyedPiles));
		buttonGreyedPiles.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonGreyedPiles.changeState(true, true);

				game.optGreyedPiles = game.prefs.setPrefs("GREYEDPILES", buttonGreyedPiles.isChecked());

				if (game.actScr instanceof Screen_Game) {
					if (game.optGreyedPiles)
						game.sol.checkAllGreyedCards();
					else
						game.sol.clearAllGreyedCards();
				}
			}

		});

		checkButtonsGraphics.add(buttonMainBarFloating = new UIButtonCheck(game, game.optMainBarFloating));
		buttonMainBarFloating.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonMainBarFloating.changeState(true, true);

				game.optMainBarFloating = game.prefs.setPrefs("MAINBARFLOATING", buttonMainBarFloating.isChecked());

				// The floating bar and top bar both change the space left for the cards. The text
				// info table is rebuilt when a game screen exists, and the solitaire is resized to
				// the screen area only while it is active; the sixth argument is the negated
				// floating flag.
				if (game.scrGame != null) {
					game.scrGame.buttonsBar.configureTableTextInfo();
					if (game.actScr instanceof Screen_Game)
						game.sol.resizeAndCreateSolitaire(game.scrGame.oX, game.scrGame.oY, game.scrGame.wS, game.scrGame.hS, game.optTopBar, !game.optMainBarFloating, false);
				}
			}

		});

		checkButtonsGraphics.add(buttonShowTopBar = new UIButtonCheck(game, game.optTopBar));
		buttonShowTopBar.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonShowTopBar.changeState(true, true);

				game.optTopBar = game.prefs.setPrefs("TOPBAR", buttonShowTopBar.isChecked());

				if (game.scrGame != null) {
					game.scrGame.buttonsBar.configureTableTextInfo();
					if (game.actScr instanceof Screen_Game)
						game.sol.resizeAndCreateSolitaire(game.scrGame.oX, game.scrGame.oY, game.scrGame.wS, game.scrGame.hS, game.optTopBar, !game.optMainBarFloating, false);
				}
			}

		});

		checkButtonsGraphics.add(buttonShowTimer = new UIButtonCheck(game, game.optTimer));
		buttonShowTimer.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonShowTimer.changeState(true, true);

				// Timer, score and moves changes only rebuild the game bar's text info table, and
				// only when scrGame is non-null.
				game.optTimer = game.prefs.setPrefs("TIMER", buttonShowTimer.isChecked());
				if (game.scrGame != null) {
					game.scrGame.buttonsBar.configureTableTextInfo();
				}

			}

		});

		checkButtonsGraphics.add(buttonShowScore = new UIButtonCheck(game, game.optScore));
		buttonShowScore.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonShowScore.changeState(true, true);

				game.optScore = game.prefs.setPrefs("SCORE", buttonShowScore.isChecked());
				if (game.scrGame != null) {
					game.scrGame.buttonsBar.configureTableTextInfo();
				}
			}

		});

		checkButtonsGraphics.add(buttonShowMoves = new UIButtonCheck(game, game.optMoves));
		buttonShowMoves.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonShowMoves.changeState(true, true);

				game.optMoves = game.prefs.setPrefs("MOVES", buttonShowMoves.isChecked());
				if (game.scrGame != null) {
					game.scrGame.buttonsBar.configureTableTextInfo();
				}
			}

		});

		checkButtonsGraphics.add(buttonShowCardsInDeck = new UIButtonCheck(game, game.optShowCardsInDeckPile));
		buttonShowCardsInDeck.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonShowCardsInDeck.changeState(true, true);

				game.optShowCardsInDeckPile = game.prefs.setPrefs("SHOWCARDSINDECK", buttonShowCardsInDeck.isChecked());

				if (game.actScr instanceof Screen_Game) {
					// Deck piles occupy indices initDeckPile up to initDeckPile + nDeckPiles - 1;
					// for example, initDeckPile 0 and nDeckPiles 1 updates pile 0 alone. The next
					// listener updates the piles outside this range.
					for (int i = game.sol.lyt.initDeckPile; i < (game.sol.lyt.initDeckPile + game.sol.lyt.nDeckPiles); i++)
						game.sol.piles.get(i).configureLabelCardsInPile();

					// checkHackLabelOnWindow runs only when the counts are being turned on.
					if (game.optShowCardsInDeckPile)
						game.scrGame.checkHackLabelOnWindow();
				}

			}

		});

		checkButtonsGraphics.add(buttonShowCardsInPiles = new UIButtonCheck(game, game.optShowCardsInPiles));
		buttonShowCardsInPiles.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonShowCardsInPiles.changeState(true, true);

				game.optShowCardsInPiles = game.prefs.setPrefs("SHOWCARDSINPILES", buttonShowCardsInPiles.isChecked());

				if (game.actScr instanceof Screen_Game) {
					// Walks the piles and skips those that isDeckPile reports, the inverse of the
					// deck range above.
					for (int p = 0; p < game.sol.piles.size; p++) {
						if (!game.sol.isDeckPile (p))
							game.sol.piles.get (p).configureLabelCardsInPile();
					}

					if (game.optShowCardsInPiles)
						game.scrGame.checkHackLabelOnWindow();
				}
			}

		});


		checkButtonsGame.add(buttonPlayOneTap = new UIButtonCheck(game, game.optPlayWithOneTap));
		buttonPlayOneTap.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonPlayOneTap.changeState(true, true);
				game.optPlayWithOneTap = game.prefs.setPrefs("PLAYWITHONETAP", buttonPlayOneTap.isChecked());

				// A card held under the old mode is released before the mode change takes effect.
				if (game.sol.isCardCatched) {
					game.sol.releaseCardsCatched();
				}

				// Several-moves depends on one-tap: it is turned off while one-tap is unchecked
				// and its label fades to the disabled color over 0.2 s, or back to the normal
				// color when one-tap is checked.
				buttonPlayWithSeveralMoves.setTurnedOff(!buttonPlayOneTap.isChecked(), true);
				labelPlayWithSeveralMoves.addAction(Actions.color(buttonPlayOneTap.isChecked() ? Constants.COLOR_TXT_GENERIC : Constants.COLOR_TXT_DISABLED, 0.2f));
			}

		});

		checkButtonsGame.add(buttonPlayWithSeveralMoves = new UIButtonCheck(game, game.optPlayWithSeveralMoves));
		buttonPlayWithSeveralMoves.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonPlayWithSeveralMoves.changeState(true, true);

				game.optPlayWithSeveralMoves = game.prefs.setPrefs("PLAYWITHSEVERALMOVES", buttonPlayWithSeveralMoves.isChecked());
			}

		});

		checkButtonsGame.add(buttonGestures = new UIButtonCheck(game, game.optGestures));
		buttonGestures.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonGestures.changeState(true, true);

				game.optGestures = game.prefs.setPrefs("GESTURES", buttonGestures.isChecked());
			}

		});

		checkButtonsGame.add(buttonDoubleTap = new UIButtonCheck(game, game.optDoubleTap));
		buttonDoubleTap.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonDoubleTap.changeState(true, true);

				game.optDoubleTap = game.prefs.setPrefs("DOUBLETAP", buttonDoubleTap.isChecked());
			}

		});

		checkButtonsGame.add(buttonAutoPlay = new UIButtonCheck(game, game.optAutoPlay));
		buttonAutoPlay.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonAutoPlay.changeState(true, true);

				game.optAutoPlay = game.prefs.setPrefs("AUTOPLAY", buttonAutoPlay.isChecked());
				if (game.scrGame != null) {
					game.scrGame.buttonsBar.selectAutoPlayIcon();
				}
			}

		});

		checkButtonsGame.add(buttonAlwaysShowHints = new UIButtonCheck(game, game.optAlwaysShowHints));
		buttonAlwaysShowHints.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonAlwaysShowHints.changeState(true, true);
				game.optAlwaysShowHints = game.prefs.setPrefs("ALWAYSSHOWHINTS", buttonAlwaysShowHints.isChecked());

				// Show-all-at-once is the inverse case: it is turned off while always-show is
				// checked, and its label fades to the disabled color.
				buttonShowAllHintsAtOnce.setTurnedOff(buttonAlwaysShowHints.isChecked(), true);
				labelShowAllHintsAtOnce.addAction(Actions.color(buttonAlwaysShowHints.isChecked() ? Constants.COLOR_TXT_DISABLED : Constants.COLOR_TXT_GENERIC, 0.2f));

				if (game.actScr instanceof Screen_Game) {
					// During a game there are three outcomes. Showing hints are hidden when
					// always-show goes off, unless they are a single hint shown before settings
					// opened. Otherwise, because && binds tighter than ||, hints are shown again
					// when always-show goes on while hints are hidden or not all shown, or when it
					// goes off while a pre-settings hint is shown in a mode that differs from the
					// show-all option. show gets hintToShow == -1, and the bar icon is resynced in
					// every game-screen case.
					if (!game.optAlwaysShowHints && game.sol.hints.isShowing && !game.sol.hints.showingOneHintBeforeSettings)
						game.sol.hints.setShowing(false);
					else if (game.optAlwaysShowHints && (!game.sol.hints.isShowing || !game.sol.hints.showAllHints) ||
								(!game.optAlwaysShowHints && game.sol.hints.showingOneHintBeforeSettings && game.sol.hints.showAllHints != game.optShowAllHintsAtOnce))	// Tornar a mostrar hints perqu√®: 1) Passem de no mostrar-les a mostrar-les. 2) Passem de mostrar una pista a mostrar-les totes.
						game.sol.hints.show (game.sol.hints.hintToShow == -1);
					game.scrGame.buttonsBar.selectHintIcon();
				}

			}

		});

		checkButtonsGame.add(buttonShowAllHintsAtOnce = new UIButtonCheck(game, game.optShowAllHintsAtOnce));
		buttonShowAllHintsAtOnce.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				buttonShowAllHintsAtOnce.changeState(true, true);

				game.optShowAllHintsAtOnce = game.prefs.setPrefs("SHOWALLHINTSATONCE", buttonShowAllHintsAtOnce.isChecked());

				if (game.actScr instanceof Screen_Game) {
					// Showing hints are hidden unless always-show is on or the hint was shown
					// before settings opened. A pre-settings hint is shown again when hints are
					// hidden, or when always-show is off and the shown mode no longer matches the
					// new show-all option.
					if (game.sol.hints.isShowing && !game.optAlwaysShowHints && !game.sol.hints.showingOneHintBeforeSettings)
						game.sol.hints.setShowing(false);
					else if (game.sol.hints.showingOneHintBeforeSettings &&
								(!game.sol.hints.isShowing || !game.optAlwaysShowHints && game.optShowAllHintsAtOnce != game.sol.hints.showAllHints))
						game.sol.hints.show (game.sol.hints.hintToShow == -1);
					game.scrGame.buttonsBar.selectHintIcon();
				}
			}

		});

		buttonsOthers.add(buttonRateApp = new MyButton(skin, "btn_next"));
		buttonRateApp.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				// The rate achievement is sent at most once per panel instance; the store rating
				// request follows, then cancelAskRateApp.
				if (!isAchievementRate) {
					game.achievements.updateAchievement("RATE_SM", 1);
					isAchievementRate = true;
				}

				game.myRequestHandler.rateAppInStore();
				game.cancelAskRateApp();
			}

		});
		buttonsOthers.add(buttonContact = new MyButton(skin, "btn_next"));
		buttonContact.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				if (!isAchievementContact) {
					game.achievements.updateAchievement("FEEDBACK", 1);
					isAchievementContact = true;
				}

				// The mail subject is taken from the bundle by platform: the iOS key on iOS, the
				// Android key on Android and a generic key elsewhere; the body is empty and the
				// last argument is the chooser title.
				game.myRequestHandler.sendMail("feedback@studio.example", (game.isIOS ? game.bundleStr.get("cfgContactSubjectIOS") : game.isAndroid ? game.bundleStr.get("cfgContactSubjectAndroid") : game.bundleStr.get("cfgContactSubject")), "", game.bundleStr.get("cfgContactChooser"));
			}

		});
		buttonsOthers.add(buttonShare = new MyButton(skin, "btn_next"));
		buttonShare.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				if (!isAchievementShare) {
					game.achievements.updateAchievement("SHARE", 1);
					isAchievementShare = true;
				}

				// Subject, message and chooser title come from the bundle, so they follow the
				// current language.
				game.myRequestHandler.share(game.bundleStr.get("cfgShareSubject"), game.bundleStr.get("cfgShareMessage"), game.bundleStr.get("cfgShareChooser"));

			}

		});
		buttonsOthers.add(buttonWeb = new MyButton(skin, "btn_next"));
		buttonWeb.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				if (!isAchievementWeb) {
					game.achievements.updateAchievement("WEB", 1);
					isAchievementWeb = true;
				}

				game.myRequestHandler.visitWeb("https://www.studio.example/apps");
			}

		});
		buttonsOthers.add(buttonFacebook = new MyButton(skin, "btn_next"));
		buttonFacebook.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				game.myRequestHandler.facebook();
			}

		});
		// The privacy settings button exists only for non-premium games, matching its label above
		// and the extra separator counted for tableOthers.
		if (!game.isPremium()) {
			buttonsOthers.add(buttonPrivacySettings = new MyButton(skin, "btn_next"));
			buttonPrivacySettings.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {

					if (game.optSounds)
						game.resources.sound_button.play();

					game.myRequestHandler.showPrivacySettingsForm();
				}

			});
		}
		buttonsOthers.add(buttonPrivacyPolicy = new MyButton(skin, "btn_next"));
		buttonPrivacyPolicy.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				if (game.optSounds)
					game.resources.sound_button.play();

				game.myRequestHandler.privacyPolicy("https://www.studio.example/apps/privacy-policy");
			}

		});

		// The initial dependent states use setColor rather than the 0.2 s color action of the
		// listeners, and setTurnedOff gets false as its second argument where the listeners pass
		// true.
		if (!buttonPlayOneTap.isChecked()) {
			labelPlayWithSeveralMoves.setColor(Constants.COLOR_TXT_DISABLED);
			buttonPlayWithSeveralMoves.setTurnedOff(true, false);
		}

		if (buttonAlwaysShowHints.isChecked()) {
			labelShowAllHintsAtOnce.setColor(Constants.COLOR_TXT_DISABLED);
			buttonShowAllHintsAtOnce.setTurnedOff(true, false);
		}

		// Separators sit between rows, so each section gets one fewer than its rows. Example:
		// Android with the rewarded row gives 3 + 3 = 6, with indices 0 to 2 before the
		// orientation, status bar and navigation bar rows and 3 to 5 before sound, confirm save
		// and rewarded video; a non-Android game without that row gives 2.
		int nSeparatorsMax = (!game.isPremium() && isRewardedButtonEnabled ? 3 : 2) + (game.isAndroid ? 3 : 0);
		for (int i = 0; i < nSeparatorsMax; i++)
			separatorsGeneral.add(new Image(skin, "separator1_25"));
		// Graphics has 16 rows and 15 separators; game has 7 rows and 6 separators.
		for (int i = 0; i < 15; i++)
			separatorsGraphics.add(new Image(skin, "separator1_25"));
		for (int i = 0; i < 6; i++)
			separatorsGame.add(new Image(skin, "separator1_25"));
		// Others has the rate, contact, share, web, buttonFacebook, privacy policy and version
		// rows, plus privacy settings when enabled: 7 or 8 rows, so 6 or 7 separators.
		for (int i = 0; i < (isPrivacySettingsButtonEnabled ? 7 : 6); i++)
			separatorsOthers.add(new Image(skin, "separator1_25"));

		// expandX pushes the language label left, followed by the flag preview and the select box
		// on the right.
		tableAuxIdiom.add(labelLanguage).expandX().left();
		tableAuxIdiom.add(flag_mini);
		tableAuxIdiom.add(selectBoxIdiom).right();
		tableAuxScrOrientation.add(labelScrOrientation).expandX().left();
		tableAuxScrOrientation.add(buttonScrOrientationRotate);
		tableAuxScrOrientation.add(buttonScrOrientationPortrait);
		tableAuxScrOrientation.add(buttonScrOrientationLandscape);

		// Each section table is filled before the sections are stacked in tableInScroll, so a
		// rebuild method can later clear and refill one section table without touching the stack.
		addActorsToGeneralTable();
		addActorsToGraphicsTable();
		addActorsToGameTable();
		addActorsToOthersTable();

		// Each title and section spans the scroll width; setUIElements later sets their pads
		// through these same cells.
		tableInScroll.add(labelTitleGeneral).fillX().expandX().row();
		tableInScroll.add(tableGeneral).fillX().expandX().row();
		tableInScroll.add(labelTitleGraphics).fillX().expandX().row();
		tableInScroll.add(tableGraphics).fillX().expandX().row();
		tableInScroll.add(labelTitleGame).fillX().expandX().row();
		tableInScroll.add(tableGame).fillX().expandX().row();
		tableInScroll.add(labelTitleOthers).fillX().expandX().row();
		tableInScroll.add(tableOthers).fillX().expandX();

		add(scrollPane).fill().expand();

		// Text is set last, after the labels it writes have been created.
		setTextLabels();

	}

	/**
	 * Fills the labels from game.bundleStr, except labelVersionNumber, which shows the request
	 * handler's version name; labels that exist only on Android or only in non-premium games are
	 * skipped when absent.
	 */
	public void setTextLabels() {
		labelTitleGeneral.setText(game.bundleStr.get("cfgTitleGeneral"));
		labelTitleGraphics.setText(game.bundleStr.get("cfgTitleGraphics"));
		labelTitleGame.setText(game.bundleStr.get("cfgTitleGame"));
		labelTitleOthers.setText(game.bundleStr.get("cfgTitleOthers"));
		labelLanguage.setText(game.bundleStr.get("cfgLanguage"));
		if (game.isAndroid) {
			labelScrOrientation.setText(game.bundleStr.get("cfgScrOrientation"));
			labelStatusBar.setText(game.bundleStr.get("cfgStatusBar"));
			labelNavBar.setText(game.bundleStr.get("cfgNavBar"));
		}
		labelSound.setText(game.bundleStr.get("cfgSound"));
		labelConfirmSave.setText(game.bundleStr.get("cfgConfirmSave"));
		if (!game.isPremium())
			labelRewardedVideo.setText(game.bundleStr.get("cfgRewardedVideo"));
		labelDeck.setText(game.bundleStr.get("cfgDeck"));
		labelBackCard.setText(game.bundleStr.get("cfgBackCard"));
		labelMarks.setText(game.bundleStr.get("cfgMarks"));
		labelTypeAnimation.setText(game.bundleStr.get("cfgTypeAnimation"));
		labelBackground.setText(game.bundleStr.get("cfgBackground"));
		labelWinAnimations.setText(game.bundleStr.get("cfgWinAnimations"));
		labelParticles.setText(game.bundleStr.get("cfgParticles"));
		labelMainBarFloating.setText(game.bundleStr.get("cfgMainBarFloating"));
		labelShowTopBar.setText(game.bundleStr.get("cfgShowTopBar"));
		labelShowTimer.setText(game.bundleStr.get("cdgShowTimer"));
		labelShowScore.setText(game.bundleStr.get("cfgShowScore"));
		labelShowMoves.setText(game.bundleStr.get("cfgShowMoves"));
		labelDarkenPiles.setText(game.bundleStr.get("cfgDarkenPiles"));
		labelGreyedPiles.setText(game.bundleStr.get("cfgGreyedPiles"));
		labelShowCardsInDeck.setText(game.bundleStr.get("cfgShowCardsInDeck"));
		labelShowCardsInDeal.setText(game.bundleStr.get("cfgShowCardsInPiles"));
		labelPlayOneTap.setText(game.bundleStr.get("cfgPlayOneTap"));
		labelPlayWithSeveralMoves.setText(game.bundleStr.get("cfgPlayWithSeveralMoves"));
		labelGestures.setText(game.bundleStr.get("cfgGestures"));
		labelDoubleTap.setText(game.bundleStr.get("cfgDoubleTap"));
		labelAutoPlay.setText(game.bundleStr.get("cfgAutoPlay"));
		labelAlwaysShowHints.setText(game.bundleStr.get("cfgAlwaysShowHints"));
		labelShowAllHintsAtOnce.setText(game.bundleStr.get("cfgShowAllHintsAtOnce"));
		labelRateApp.setText(game.bundleStr.get("cfgRateApp"));
		labelContact.setText(game.bundleStr.get("cfgContact"));
		labelShare.setText(game.bundleStr.get("cfgShare"));
		labelWeb.setText(game.bundleStr.get("cfgWeb"));
		labelFacebook.setText(game.bundleStr.get("cfgFacebook"));
		if (!game.isPremium())
			labelPrivacySettings.setText(game.bundleStr.get("cfgPrivacySettings"));
		labelPrivacyPolicy.setText(game.bundleStr.get("cfgPrivacyPolicy"));
		labelVersion.setText(game.bundleStr.get("cfgVersion"));
		labelVersionNumber.setText(game.myRequestHandler.getVersionName());

	}

	/**
	 * Slides this panel out to the left and the background sub-panel in, after configuring
	 * selectBoxUI for the given tab. The sub-panel is sized from the limits of the active
	 * container: the menu screen's settings table, or the floating window during a game, where the
	 * back button is made visible at alpha 0 so it can fade in.
	 */
	public void showBackgroundSettings(int type) {

		// A transition already running makes this a no-op; the flag is cleared by the runnable at
		// the end of the slide.
		if (isAnimating)
			return;

		game.selectBoxUI.checkSelectionAvailable();

		isAnimating = true;

		game.selectBoxUI.configure(type, false);

		// The container is clipped during the slide so the parts of both panels moving outside it
		// are not drawn; clipping is turned off again when the slide ends.
		if (game.actScr instanceof Screen_Menu) {
			game.settingsBackgroundUI.setUIElements(game.scrMenu.menuSettings.maxWidthMainTable, game.scrMenu.menuSettings.maxHeightMainTable);
			game.scrMenu.menuSettings.mainTable.setClip(true);
		} else {
			game.settingsBackgroundUI.setUIElements(game.winFloat.maxWidthChildrenTable, game.winFloat.maxHeightChildrenTable);
			game.winFloat.mainTable.setClip(true);
			game.winFloat.backButton.setVisible(true);
			game.winFloat.backButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
		}
		// Runs after setUIElements has sized the sub-panel for the current container.
		game.selectBoxUI.adjustScrollToSelection();

		// The sub-panel joins parentTable while this panel is still there, so both can move at
		// once; this panel is detached only when the slide finishes.
		parentTable.addActor(game.settingsBackgroundUI);

		RunnableAction runnableAction = new RunnableAction();
		runnableAction.setRunnable(new Runnable() {

			@Override
			public void run() {
				// Runs once the sub-panel's move ends: it unlocks transitions, marks the sub-panel
				// as shown, unclips the container, enables the window's back button during a game
				// and detaches game.settingsUI.
				isAnimating = false;
				isShowingBackgroundMenu = true;
				if (game.actScr instanceof Screen_Menu)
					game.scrMenu.menuSettings.mainTable.setClip(false);
				else {
					game.winFloat.mainTable.setClip(false);
					game.winFloat.backButton.setDisabled(false);
				}
				game.settingsUI.remove();
			}

		});
		// animationTable moves by half the width change and resizes by the full change, so its
		// center stays put. Example: widthMainTable 800 and a sub-panel width of 600 give moveBy
		// 100 and sizeBy -200. Meanwhile this panel fades out while moving left by half its width,
		// and the sub-panel moves left by the full width, with the runnable queued after its move.
		animationTable.addAction(Actions.parallel (Actions.moveBy((widthMainTable - game.settingsBackgroundUI.widthMainTable) * 0.5f, 0.0f, TIME_ANIMATION), Actions.sizeBy(game.settingsBackgroundUI.widthMainTable - widthMainTable, 0.0f, TIME_ANIMATION)));
		addAction(Actions.parallel (Actions.alpha(0.0f, TIME_ANIMATION), Actions.moveBy(widthMainTable * -0.5f, 0.0f, TIME_ANIMATION)));
		game.settingsBackgroundUI.addAction(Actions.sequence(Actions.moveBy(-widthMainTable, 0.0f, TIME_ANIMATION), runnableAction));

		if (game.actScr instanceof Screen_Game) {
			RunnableAction runnableAction1 = new RunnableAction();
			runnableAction1.setRunnable(new Runnable() {

				@Override
				public void run() {
					game.winFloat.backButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}

			});
			// The back button fades in over the slide time, and its color is then set to opaque
			// white.
			game.winFloat.backButton.addAction(Actions.sequence(Actions.alpha(1.0f, TIME_ANIMATION), runnableAction1));

			RunnableAction runnableAction2 = new RunnableAction();
			runnableAction2.setRunnable(new Runnable() {

				@Override
				public void run() {
					game.winFloat.labelTitle.setText(game.bundleStr.get("Settings_Background_Title"));
				}

			});
			// The window title fades out over half the slide time, changes text, then fades back
			// in over the other half.
			game.winFloat.labelTitle.addAction(Actions.sequence(Actions.alpha(0.0f, TIME_ANIMATION * 0.5f), runnableAction2, Actions.alpha(1.0f, TIME_ANIMATION * 0.5f)));
		}
	}

	/**
	 * Reverses showBackgroundSettings: this panel is re-added to parentTable and fades in while
	 * moving right by half its width, animationTable resizes back around the same center, and the
	 * sub-panel slides right by the full width before it is removed.
	 */
	public void hideBackgroundSettings() {
		if (isAnimating)
			return;

		isAnimating = true;

		// Saving the tab here lets the background button reopen the sub-panel on it.
		game.settingsBackgroundUI.lastType = game.selectBoxUI.type;

		if (game.actScr instanceof Screen_Menu)
			game.scrMenu.menuSettings.mainTable.setClip(true);
		else {
			game.winFloat.mainTable.setClip(true);
			// During a game the back button is disabled at once, faded to alpha 0 over the slide
			// and hidden when the slide ends.
			game.winFloat.backButton.setDisabled(true);
			game.winFloat.backButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}

		parentTable.addActor(game.settingsUI);

		RunnableAction runnableAction = new RunnableAction();
		runnableAction.setRunnable(new Runnable() {

			@Override
			public void run() {
				isAnimating = false;
				isShowingBackgroundMenu = false;
				if (game.actScr instanceof Screen_Menu)
					game.scrMenu.menuSettings.mainTable.setClip(false);
				else {
					game.winFloat.mainTable.setClip(false);
					game.winFloat.backButton.setVisible(false);
				}
				game.settingsBackgroundUI.remove();
			}

		});
		animationTable.addAction(Actions.parallel (Actions.moveBy((game.settingsBackgroundUI.widthMainTable - widthMainTable) * 0.5f, 0.0f, TIME_ANIMATION), Actions.sizeBy(widthMainTable - game.settingsBackgroundUI.widthMainTable, 0.0f, TIME_ANIMATION)));
		addAction(Actions.parallel (Actions.alpha(1.0f, TIME_ANIMATION), Actions.moveBy(widthMainTable * 0.5f, 0.0f, TIME_ANIMATION)));
		game.settingsBackgroundUI.addAction(Actions.sequence(Actions.moveBy(widthMainTable, 0.0f, TIME_ANIMATION), runnableAction));

		if (game.actScr instanceof Screen_Game) {
			game.winFloat.backButton.addAction(Actions.alpha(0.0f, TIME_ANIMATION));

			RunnableAction runnableAction2 = new RunnableAction();
			runnableAction2.setRunnable(new Runnable() {

				@Override
				public void run() {
					game.winFloat.labelTitle.setText(game.bundleStr.get("Settings_Title"));
				}

			});
			game.winFloat.labelTitle.addAction(Actions.sequence(Actions.alpha(0.0f, TIME_ANIMATION * 0.5f), runnableAction2, Actions.alpha(1.0f, TIME_ANIMATION * 0.5f)));
		}

	}

	/**
	 * Same transition as showBackgroundSettings but for the graphics sub-panel; scroll picks the
	 * list shown, and during a game the window title text comes from
	 * settingsGraphicsUI.setTextLabels at the midpoint of the title fade.
	 */
	public void showGraphicsSettings(int scroll) {

		if (isAnimating)
			return;

		game.selectBoxUI.checkSelectionAvailable();

		isAnimating = true;

		game.selectBoxUI.configure(scroll, false);

		if (game.actScr instanceof Screen_Menu) {
			game.settingsGraphicsUI.setUIElements(game.scrMenu.menuSettings.maxWidthMainTable, game.scrMenu.menuSettings.maxHeightMainTable);
			game.scrMenu.menuSettings.mainTable.setClip(true);
		} else {
			game.settingsGraphicsUI.setUIElements(game.winFloat.maxWidthChildrenTable, game.winFloat.maxHeightChildrenTable);
			game.winFloat.mainTable.setClip(true);
			game.winFloat.backButton.setVisible(true);
			game.winFloat.backButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
		}

		if (scroll == 4)	// Si √©s animaci√≥ no mirem la selecci√≥
			game.selectBoxUI.adjustScrollPercentage (0.0f);
		else
			game.selectBoxUI.adjustScrollToSelection();

		parentTable.addActor(game.settingsGraphicsUI);

		RunnableAction runnableAction = new RunnableAction();
		runnableAction.setRunnable(new Runnable() {

			@Override
			public void run() {
				isAnimating = false;
				isShowingGraphicsMenu = true;
				if (game.actScr instanceof Screen_Menu)
					game.scrMenu.menuSettings.mainTable.setClip(false);
				else {
					game.winFloat.mainTable.setClip(false);
					game.winFloat.backButton.setDisabled(false);
				}
				game.settingsUI.remove();
			}

		});
		animationTable.addAction(Actions.parallel (Actions.moveBy((widthMainTable - game.settingsGraphicsUI.widthMainTable) * 0.5f, 0.0f, TIME_ANIMATION), Actions.sizeBy(game.settingsGraphicsUI.widthMainTable - widthMainTable, 0.0f, TIME_ANIMATION)));
		addAction(Actions.parallel (Actions.alpha(0.0f, TIME_ANIMATION), Actions.moveBy(widthMainTable * -0.5f, 0.0f, TIME_ANIMATION)));
		game.settingsGraphicsUI.addAction(Actions.sequence(Actions.moveBy(-widthMainTable, 0.0f, TIME_ANIMATION), runnableAction));

		if (game.actScr instanceof Screen_Game) {
			RunnableAction runnableAction1 = new RunnableAction();
			runnableAction1.setRunnable(new Runnable() {

				@Override
				public void run() {
					game.winFloat.backButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}

			});
			game.winFloat.backButton.addAction(Actions.sequence(Actions.alpha(1.0f, TIME_ANIMATION), runnableAction1));

			RunnableAction runnableAction2 = new RunnableAction();
			runnableAction2.setRunnable(new Runnable() {

				@Override
				public void run() {
					game.settingsGraphicsUI.setTextLabels();
				}

			});
			game.winFloat.labelTitle.addAction(Actions.sequence(Actions.alpha(0.0f, TIME_ANIMATION * 0.5f), runnableAction2, Actions.alpha(1.0f, TIME_ANIMATION * 0.5f)));
		}
	}

	/**
	 * Reverses showGraphicsSettings; unlike hideBackgroundSettings it saves no tab, because each
	 * graphics button passes its own list number.
	 */
	public void hideGraphicsSettings() {
		if (isAnimating)
			return;

		isAnimating = true;

		if (game.actScr instanceof Screen_Menu)
			game.scrMenu.menuSettings.mainTable.setClip(true);
		else {
			game.winFloat.mainTable.setClip(true);
			game.winFloat.backButton.setDisabled(true);
			game.winFloat.backButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}

		parentTable.addActor(game.settingsUI);

		RunnableAction runnableAction = new RunnableAction();
		runnableAction.setRunnable(new Runnable() {

			@Override
			public void run() {
				isAnimating = false;
				isShowingGraphicsMenu = false;
				if (game.actScr instanceof Screen_Menu)
					game.scrMenu.menuSettings.mainTable.setClip(false);
				else {
					game.winFloat.mainTable.setClip(false);
					game.winFloat.backButton.setVisible(false);
				}
				game.settingsGraphicsUI.remove();
			}

		});
		animationTable.addAction(Actions.parallel (Actions.moveBy((game.settingsGraphicsUI.widthMainTable - widthMainTable) * 0.5f, 0.0f, TIME_ANIMATION), Actions.sizeBy(widthMainTable - game.settingsGraphicsUI.widthMainTable, 0.0f, TIME_ANIMATION)));
		addAction(Actions.parallel (Actions.alpha(1.0f, TIME_ANIMATION), Actions.moveBy(widthMainTable * 0.5f, 0.0f, TIME_ANIMATION)));
		game.settingsGraphicsUI.addAction(Actions.sequence(Actions.moveBy(widthMainTable, 0.0f, TIME_ANIMATION), runnableAction));

		if (game.actScr instanceof Screen_Game) {
			game.winFloat.backButton.addAction(Actions.alpha(0.0f, TIME_ANIMATION));

			RunnableAction runnableAction2 = new RunnableAction();
			runnableAction2.setRunnable(new Runnable() {

				@Override
				public void run() {
					game.winFloat.labelTitle.setText(game.bundleStr.get("Settings_Title"));
				}

			});
			game.winFloat.labelTitle.addAction(Actions.sequence(Actions.alpha(0.0f, TIME_ANIMATION * 0.5f), runnableAction2, Actions.alpha(1.0f, TIME_ANIMATION * 0.5f)));
		}
	}

	/**
	 * Indexes Constants.FLAGS_LANGUAGE with game.optLanguage, which is the select box index, so
	 * both arrays must share one order.
	 */
	public void configureFlagImage() {
		flag_mini.setDrawable (skin.getDrawable (Constants.FLAGS_LANGUAGE[game.optLanguage]));
	}

	/**
	 * For optScreenOrientation 0, 1 or 2 exactly one button gets the enabled tint; the value is
	 * then handed to the request handler for the platform to apply.
	 */
	public void configureScreenOrientation() {
		buttonScrOrientationRotate.setColor(game.optScreenOrientation == SCR_ORIENTATION_ROTATE ? Constants.COLOR_CHECK_ENABLED : Constants.COLOR_CHECK_DISABLED);
		buttonScrOrientationPortrait.setColor(game.optScreenOrientation == SCR_ORIENTATION_PORTRAIT ? Constants.COLOR_CHECK_ENABLED : Constants.COLOR_CHECK_DISABLED);
		buttonScrOrientationLandscape.setColor(game.optScreenOrientation == SCR_ORIENTATION_LANDSCAPE ? Constants.COLOR_CHECK_ENABLED : Constants.COLOR_CHECK_DISABLED);

		game.myRequestHandler.setOrientation(game.optScreenOrientation);
	}

	/**
	 * The deck, card back and marks previews each take a skin drawable by option index from the
	 * matching Constants array.
	 */
	public void configureDeckImage() {
		deck_mini.setDrawable (skin.getDrawable (Constants.DECKS_MINI[game.optDeck]));
	}

	public void configureBackcardImage() {
		backcard_mini.setDrawable (skin.getDrawable (Constants.BACKCARDS_MINI[game.optBackcard]));
	}

	public void configureMarksImage() {
		marks_mini.setDrawable (skin.getDrawable (Constants.MARKS_MINI[game.optMarks]));
	}

	/**
	 * A tiled background shows its base drawable tinted with the chosen color. A wallpaper copies
	 * the mini image's region and crops it to the active screen's aspect, keeping the center.
	 */
	public void configureBackgroundImage () {
		if (game.optBackgroundType == 1) {				// Tiled
			background_mini.setDrawable (game.skinBackground.getDrawable (BackgroundGame.BG_BASES[game.optBackgroundTiledBase]));
			background_mini.setColor (BackgroundGame.BG_COLORS[game.optBackgroundTiledColor]);
		} else {										// Wallpaper
			// Reused across calls; setRegion copies the source region's coordinates each time, so
			// a new crop starts from the full mini image instead of shrinking the previous crop.
			if (textRegBackgrMini == null)
				textRegBackgrMini = new TextureRegion();
			textRegBackgrMini.setRegion(((TextureRegionDrawable) game.skinMini.getDrawable(BackgroundGame.BG_IMAGES_MINI[game.optBackgroundWallpaper])).getRegion());

			// Correcci√≥ imatge respecte al mon√≠tor
			float wU = game.actScr.wS, wV = game.actScr.hS;
			// Width and height of the region in texture coordinates.
			float wTU = textRegBackgrMini.getU2() - textRegBackgrMini.getU(), wTV = textRegBackgrMini.getV2() - textRegBackgrMini.getV();
			// When the screen is wider than the image, the full width is kept and the height
			// cropped. Pixel width times screen height over width gives the pixel height to keep,
			// then converted back to a V span. Example: a 300 by 300 region in a 1024-pixel
			// texture on a 1920 by 1080 screen keeps 168.75 pixels of height, and V moves by
			// 65.625 pixels so the kept band is centered.
			if (wU / wV > (float) textRegBackgrMini.getRegionWidth() / (float) textRegBackgrMini.getRegionHeight()) {	// Aspect de la imatge-textura completa m√©s petit que el monitor, retallem per dalt i per baix.
				float wFinalTV = (wTU * textRegBackgrMini.getTexture().getWidth()) * (wV / wU) / (float) textRegBackgrMini.getTexture().getHeight();
				// V moves by half the removed span first, and V2 is then computed from the new V,
				// so these two lines must stay in this order.
				textRegBackgrMini.setV(textRegBackgrMini.getV() + (wTV - wFinalTV) * 0.5f);
				textRegBackgrMini.setV2(textRegBackgrMini.getV() + wFinalTV);
			} else {																										// Aspect de la imatge-textura completa m√©s gran que el monitor, retallem per esquerra i dreta.
				// When the image is wider than the screen, the full height is kept and the width
				// cropped the same way, with U set before U2.
				float wFinalTU = (wTV * textRegBackgrMini.getTexture().getHeight()) * (wU / wV) / (float) textRegBackgrMini.getTexture().getWidth();
				textRegBackgrMini.setU(textRegBackgrMini.getU() + (wTU - wFinalTU) * 0.5f);
				textRegBackgrMini.setU2(textRegBackgrMini.getU() + wFinalTU);
			}
			// Fi de la correcci√≥ de la imatge
			if (textRegDrawBackgrMini == null)
				textRegDrawBackgrMini = new TextureRegionDrawable();
			// The drawable wraps the cropped region, and the color is reset to white so a tint
			// left from the tiled branch does not carry over.
			textRegDrawBackgrMini.setRegion(textRegBackgrMini);
			background_mini.setDrawable (textRegDrawBackgrMini);
			background_mini.setColor (1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	/**
	 * Two columns: a label pushed left and a check box on the right, with separators spanning both
	 * columns between rows.
	 */
	public void addActorsToGeneralTable() {
		tableGeneral.add(tableAuxIdiom).fillX().expandX().colspan(2).row();
		if (game.isAndroid) {
			tableGeneral.add(separatorsGeneral.get(0)).fillX().expandX().colspan(2).row();
			tableGeneral.add(tableAuxScrOrientation).fillX().expandX().colspan(2).row();
			tableGeneral.add(separatorsGeneral.get(1)).fillX().expandX().colspan(2).row();
			tableGeneral.add(labelStatusBar).expandX().left();
			tableGeneral.add(buttonStatusBar).right().row();
			tableGeneral.add(separatorsGeneral.get(2)).fillX().expandX().colspan(2).row();
			tableGeneral.add(labelNavBar).expandX().left();
			tableGeneral.add(buttonNavBar).right().row();
		}
		// The separator index starts at 3 on Android, after the three separators used above, and
		// at 0 elsewhere.
		int i = game.isAndroid ? 3 : 0;
		tableGeneral.add(separatorsGeneral.get(i)).fillX().expandX().colspan(2).row();
		tableGeneral.add(labelSound).expandX().left();
		tableGeneral.add(buttonSound).right().row();
		tableGeneral.add(separatorsGeneral.get(i + 1)).fillX().expandX().colspan(2).row();
		tableGeneral.add(labelConfirmSave).expandX().left();
		tableGeneral.add(buttonConfirmSave).right().row();
		// The rewarded row takes the last separator, which is why the enable and disable methods
		// add or pop a separator at the end of the list.
		if (isRewardedButtonEnabled) {
			tableGeneral.add(separatorsGeneral.get(i + 2)).fillX().expandX().colspan(2).row();
			tableGeneral.add(labelRewardedVideo).expandX().left();
			tableGeneral.add(buttonRewardedVideo).right().row();
		}

	}

	/**
	 * Three columns: label, preview and button for the picker rows, while check-box rows let the
	 * label span two columns; separators span three, and indices 0 to 14 match the 15 created.
	 */
	public void addActorsToGraphicsTable() {
		tableGraphics.add(labelBackground).expandX().left();
		tableGraphics.add(background_mini);
		tableGraphics.add(buttonBackground).right().row();
		tableGraphics.add(separatorsGraphics.get(0)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelDeck).expandX().left();
		tableGraphics.add(deck_mini);
		tableGraphics.add(buttonDeck).right().row();
		tableGraphics.add(separatorsGraphics.get(1)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelBackCard).expandX().left();
		tableGraphics.add(backcard_mini);
		tableGraphics.add(buttonBackCard).right().row();
		tableGraphics.add(separatorsGraphics.get(2)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelMarks).expandX().left();
		tableGraphics.add(marks_mini);
		tableGraphics.add(buttonMarks).right().row();
		tableGraphics.add(separatorsGraphics.get(3)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelTypeAnimation).expandX().left();
		tableGraphics.add(animation_mini);
		tableGraphics.add(buttonTypeAnimation).right().row();
		tableGraphics.add(separatorsGraphics.get(4)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelWinAnimations).expandX().left().colspan(2);
		tableGraphics.add(buttonWinAnimations).right().row();
		tableGraphics.add(separatorsGraphics.get(5)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelParticles).expandX().left().colspan(2);
		tableGraphics.add(buttonParticles).right().row();
		tableGraphics.add(separatorsGraphics.get(6)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelDarkenPiles).expandX().left().colspan(2);
		tableGraphics.add(buttonDarkenPiles).right().row();
		tableGraphics.add(separatorsGraphics.get(7)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelGreyedPiles).expandX().left().colspan(2);
		tableGraphics.add(buttonGreyedPiles).right().row();
		tableGraphics.add(separatorsGraphics.get(8)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelMainBarFloating).expandX().left().colspan(2);
		tableGraphics.add(buttonMainBarFloating).right().row();
		tableGraphics.add(separatorsGraphics.get(9)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelShowTopBar).expandX().left().colspan(2);
		tableGraphics.add(buttonShowTopBar).right().row();
		tableGraphics.add(separatorsGraphics.get(10)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelShowTimer).expandX().left().colspan(2);
		tableGraphics.add(buttonShowTimer).right().row();
		tableGraphics.add(separatorsGraphics.get(11)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelShowScore).expandX().left().colspan(2);
		tableGraphics.add(buttonShowScore).right().row();
		tableGraphics.add(separatorsGraphics.get(12)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelShowMoves).expandX().left().colspan(2);
		tableGraphics.add(buttonShowMoves).right().row();
		tableGraphics.add(separatorsGraphics.get(13)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelShowCardsInDeck).expandX().left().colspan(2);
		tableGraphics.add(buttonShowCardsInDeck).right().row();
		tableGraphics.add(separatorsGraphics.get(14)).fillX().expandX().colspan(3).row();
		tableGraphics.add(labelShowCardsInDeal).expandX().left().colspan(2);
		tableGraphics.add(buttonShowCardsInPiles).right();
	}

	/**
	 * Two columns and seven rows, with separators 0 to 5 between them.
	 */
	public void addActorsToGameTable() {
		tableGame.add(labelPlayOneTap).expandX().left();
		tableGame.add(buttonPlayOneTap).right().row();
		tableGame.add(separatorsGame.get(0)).fillX().expandX().colspan(2).row();
		tableGame.add(labelPlayWithSeveralMoves).expandX().left();
		tableGame.add(buttonPlayWithSeveralMoves).right().row();
		tableGame.add(separatorsGame.get(1)).fillX().expandX().colspan(2).row();
		tableGame.add(labelGestures).expandX().left();
		tableGame.add(buttonGestures).right().row();
		tableGame.add(separatorsGame.get(2)).fillX().expandX().colspan(2).row();
		tableGame.add(labelDoubleTap).expandX().left();
		tableGame.add(buttonDoubleTap).right().row();
		tableGame.add(separatorsGame.get(3)).fillX().expandX().colspan(2).row();
		tableGame.add(labelAutoPlay).expandX().left();
		tableGame.add(buttonAutoPlay).right().row();
		tableGame.add(separatorsGame.get(4)).fillX().expandX().colspan(2).row();
		tableGame.add(labelAlwaysShowHints).expandX().left();
		tableGame.add(buttonAlwaysShowHints).right().row();
		tableGame.add(separatorsGame.get(5)).fillX().expandX().colspan(2).row();
		tableGame.add(labelShowAllHintsAtOnce).expandX().left();
		tableGame.add(buttonShowAllHintsAtOnce).right();
	}

	/**
	 * The version row shows a text label on the right instead of a button; labelVersionNumber is
	 * in labelsOthers, so it also gets padding and font scale.
	 */
	public void addActorsToOthersTable() {
		tableOthers.add(labelRateApp).expandX().left();
		tableOthers.add(buttonRateApp).right().row();
		tableOthers.add(separatorsOthers.get(0)).fillX().expandX().colspan(2).row();
		tableOthers.add(labelContact).expandX().left();
		tableOthers.add(buttonContact).right().row();
		tableOthers.add(separatorsOthers.get(1)).fillX().expandX().colspan(2).row();
		tableOthers.add(labelShare).expandX().left();
		tableOthers.add(buttonShare).right().row();
		tableOthers.add(separatorsOthers.get(2)).fillX().expandX().colspan(2).row();
		tableOthers.add(labelWeb).expandX().left();
		tableOthers.add(buttonWeb).right().row();
		tableOthers.add(separatorsOthers.get(3)).fillX().expandX().colspan(2).row();
		tableOthers.add(labelFacebook).expandX().left();
		tableOthers.add(buttonFacebook).right().row();
		// Privacy settings goes before the privacy policy row when enabled, shifting the last two
		// separator indices by one: 4 and 5 without it, 5 and 6 with it.
		int i = 4;
		if (isPrivacySettingsButtonEnabled) {
			tableOthers.add(separatorsOthers.get(i)).fillX().expandX().colspan(2).row();
			tableOthers.add(labelPrivacySettings).expandX().left();
			tableOthers.add(buttonPrivacySettings).right().row();
			i++;
		}
		tableOthers.add(separatorsOthers.get(i)).fillX().expandX().colspan(2).row();
		tableOthers.add(labelPrivacyPolicy).expandX().left();
		tableOthers.add(buttonPrivacyPolicy).right().row();
		tableOthers.add(separatorsOthers.get(i + 1)).fillX().expandX().colspan(2).row();
		tableOthers.add(labelVersion).expandX().left();
		tableOthers.add(labelVersionNumber).right().row();
	}

	/**
	 * Adds the rewarded-video row after construction. For non-premium games the label and button
	 * already exist, so only a separator is created, the lists are extended and tableGeneral is
	 * rebuilt.
	 */
	public void enableRewardedVideoButton() {
		separatorsGeneral.add(new Image(skin, "separator1_25"));
		labelsGeneral.add(labelRewardedVideo);
		checkButtonsGeneral.add(buttonRewardedVideo);
		isRewardedButtonEnabled = true;
		// clear removes the section's cells, so the whole section is re-added and the new cells
		// need setUIElements for their sizes.
		tableGeneral.clear();
		addActorsToGeneralTable();
		// Layout is redone only once the screen has been resized and the panel has a parent table,
		// because setUIElements reads the active screen and parentTable's pads.
		if (game.actScr != null && game.actScr.screenResized && game.settingsUI.parentTable != null)
			setUIElements(maxWidthMainTable, maxHeightMainTable);

		// Same consent request as the rewarded check box, made when the option is on and ads are
		// not initialized.
		if (!game.adsInitialized && game.optShowRewardedVideos)
			game.myRequestHandler.requestConsentInformation(true);

	}

	/**
	 * Removes the rewarded row, the privacy settings row, or both, when shown; a false argument or
	 * a row already removed skips that part. Both section tables are rebuilt in either case.
	 */
	public void disableAdsButtons(boolean rewardedButton, boolean privacyButton) {
		if (rewardedButton && isRewardedButtonEnabled) {
			checkButtonsGeneral.removeValue(buttonRewardedVideo, true);
			labelsGeneral.removeValue(labelRewardedVideo, true);
			// pop takes the last separator and remove detaches it from its table; the separators
			// are identical images, so the count again matches the rows.
			separatorsGeneral.pop().remove();
			isRewardedButtonEnabled = false;
			// Removing the row also saves REWARDEDVIDEOS as false and copies that into the game
			// option.
			game.optShowRewardedVideos = game.prefs.setPrefs("REWARDEDVIDEOS", false);
		}
		if (privacyButton && isPrivacySettingsButtonEnabled) {
			labelsOthers.removeValue(labelPrivacySettings, true);
			buttonsOthers.removeValue(buttonPrivacySettings, true);
			separatorsOthers.pop().remove();
			isPrivacySettingsButtonEnabled = false;
		}
		tableGeneral.clear();
		addActorsToGeneralTable();
		tableOthers.clear();
		addActorsToOthersTable();
		if (game.actScr.screenResized && game.settingsUI.parentTable != null)
			setUIElements(maxWidthMainTable, maxHeightMainTable);
	}

	/**
	 * Sends the customize achievement on the first picker click, then skips it for this panel
	 * instance.
	 */
	public void checkAchievement() {
		if (!isAchievementCustomizeGraphics) {
			game.achievements.updateAchievement("CUSTOMIZE", 1);
			isAchievementCustomizeGraphics = true;
		}
	}

	/**
	 * Lays the panel out within the given limits using game.sizeRef and game.fontScale, from which
	 * the pads and sizes are derived; needs parentTable set and game.actScr non-null.
	 */
	public void setUIElements(float maxWidthMainTable, float maxHeightMainTable) {
		this.maxWidthMainTable = maxWidthMainTable;
		this.maxHeightMainTable = maxHeightMainTable;
		// The scroll position is read before the layout changes and restored after validate, so a
		// re-layout keeps the user's place.
		float valueScrollY = scrollPane.getScrollPercentY();

		float wU = game.actScr.wS, wV = game.actScr.hS;
		float sizeRef = game.sizeRef, fontScale = game.fontScale;

		float pad = 0.03f * sizeRef;
		// The long-press tap square scales with sizeRef, and moving outside it cancels the press;
		// for example, sizeRef 40 gives 16.
		labelGestureListener.getGestureDetector().setTapSquareSize(sizeRef * 0.4f);	// Gesture doLongPress
		// Pads are top, left, bottom, right; the general title gets a larger top pad than the
		// other three titles.
		tableInScroll.getCell(labelTitleGeneral).pad(sizeRef * 0.4f, sizeRef * 0.4f, 0.0f, sizeRef * 0.25f);
		labelTitleGeneral.setFontScale(1.1f * fontScale);
		// Section tables get 0.25 sizeRef on three sides and 4 less on the right: with sizeRef 40
		// that is 10, 10, 10 and 6.
		tableInScroll.getCell(tableGeneral).pad(sizeRef * 0.25f, sizeRef * 0.25f, sizeRef * 0.25f, sizeRef * 0.25f - 4);
		tableInScroll.getCell(labelTitleGraphics).pad(sizeRef * 0.15f, sizeRef * 0.4f, 0.0f, sizeRef * 0.25f);
		labelTitleGraphics.setFontScale(1.1f * fontScale);
		tableInScroll.getCell(tableGraphics).pad(sizeRef * 0.25f, sizeRef * 0.25f, sizeRef * 0.25f, sizeRef * 0.25f - 4);
		tableInScroll.getCell(labelTitleGame).pad(sizeRef * 0.15f, sizeRef * 0.4f, 0.0f, sizeRef * 0.25f);
		labelTitleGame.setFontScale(1.1f * fontScale);
		tableInScroll.getCell(tableGame).pad(sizeRef * 0.25f, sizeRef * 0.25f, sizeRef * 0.25f, sizeRef * 0.25f - 4);
		tableInScroll.getCell(labelTitleOthers).pad(sizeRef * 0.15f, sizeRef * 0.4f, 0.0f, sizeRef * 0.25f);
		labelTitleOthers.setFontScale(1.1f * fontScale);
		tableInScroll.getCell(tableOthers).pad(sizeRef * 0.25f, sizeRef * 0.25f, sizeRef * 0.25f, sizeRef * 0.25f - 4);
		tableAuxIdiom.getCell(labelLanguage).pad(sizeRef * 0.25f);
		if (game.isAndroid)
			tableAuxScrOrientation.getCell(labelScrOrientation).pad(sizeRef * 0.25f);
		for (int i = 0; i < labelsGeneral.size; i++) {
			// labelLanguage and labelScrOrientation sit in the auxiliary row tables, so
			// tableGeneral has no cell for them and getCell returns null; the check skips their
			// padding while their font is still scaled.
			if (tableGeneral.getCell(labelsGeneral.get(i)) != null)
				tableGeneral.getCell(labelsGeneral.get(i)).pad(sizeRef * 0.25f);
			labelsGeneral.get(i).setFontScale(fontScale);
		}
		for (int i = 0; i < labelsGraphics.size; i++) {
			tableGraphics.getCell(labelsGraphics.get(i)).pad(sizeRef * 0.25f);
			labelsGraphics.get(i).setFontScale(fontScale);
		}
		for (int i = 0; i < labelsGame.size; i++) {
			tableGame.getCell(labelsGame.get(i)).pad(sizeRef * 0.25f);
			labelsGame.get(i).setFontScale(fontScale);
		}
		// Replaces the uniform pad of the several-moves label with a left pad of 0.75 sizeRef,
		// indenting it under the one-tap row it depends on.
		tableGame.getCell(labelPlayWithSeveralMoves).pad(sizeRef * 0.25f, sizeRef * 0.75f, sizeRef * 0.25f, sizeRef * 0.25f);
		for (int i = 0; i < labelsOthers.size; i++) {
			tableOthers.getCell(labelsOthers.get(i)).pad(sizeRef * 0.25f);
			labelsOthers.get(i).setFontScale(fontScale);
		}

		// The orientation buttons' cells are in tableAuxScrOrientation; the size set here is
		// replaced by 1.2 sizeRef a few lines below.
		for (int i = 0; i < buttonsGeneral.size; i++)
			tableAuxScrOrientation.getCell(buttonsGeneral.get(i)).size(sizeRef, sizeRef).pad(sizeRef * 0.25f);
		for (int i = 0; i < buttonsGraphics.size; i++)
			tableGraphics.getCell(buttonsGraphics.get(i)).size(sizeRef, sizeRef).pad(sizeRef * 0.25f);
		for (int i = 0; i < buttonsOthers.size; i++)
			tableOthers.getCell(buttonsOthers.get(i)).size(sizeRef, sizeRef).pad(sizeRef * 0.25f);

		// The select box font scale is set on the font data of its style.
		tableAuxIdiom.getCell(selectBoxIdiom).height(sizeRef).pad(sizeRef * 0.25f);
		selectBoxIdiom.getStyle().font.getData().setScale(fontScale);
		// The flag preview is 1.3 by 1 sizeRef; card previews are 3 sizeRef wide, 2.1 high for the
		// deck and 1.8 for the others.
		tableAuxIdiom.getCell(flag_mini).size(sizeRef * 1.3f, sizeRef * 1.0f).pad(sizeRef * 0.25f);
		tableAuxScrOrientation.getCell(buttonScrOrientationRotate).size(sizeRef * 1.2f, sizeRef * 1.2f).pad(sizeRef * 0.25f);
		tableAuxScrOrientation.getCell(buttonScrOrientationPortrait).size(sizeRef * 1.2f, sizeRef * 1.2f).pad(sizeRef * 0.25f);
		tableAuxScrOrientation.getCell(buttonScrOrientationLandscape).size(sizeRef * 1.2f, sizeRef * 1.2f).pad(sizeRef * 0.25f);
		tableGraphics.getCell(deck_mini).size(sizeRef * 3.0f, sizeRef * 2.1f).pad(sizeRef * 0.25f);
		tableGraphics.getCell(backcard_mini).size(sizeRef * 3.0f, sizeRef * 1.8f).pad(sizeRef * 0.25f);
		tableGraphics.getCell(marks_mini).size(sizeRef * 3.0f, sizeRef * 1.8f).pad(sizeRef * 0.25f);
		tableGraphics.getCell(animation_mini).size(sizeRef * 3.0f, sizeRef * 1.8f).pad(sizeRef * 0.25f);
		// With sizeRef 40 on a 1920 by 1080 screen, the cell is min(149.3, 120) = 120 wide and
		// min(67.5, 84) = 67.5 high; on 1080 by 1920 it is 47.25 wide and 84 high, matching the
		// screen ratio inside a 3 by 2.1 sizeRef box.
		tableGraphics.getCell(background_mini).size(Math.min (sizeRef * 2.1f * wU / wV, sizeRef * 3.0f), Math.min (sizeRef * 3.0f * wV / wU, sizeRef * 2.1f)).pad(sizeRef * 0.25f);	// Keeps the screen aspect ratio
		if (game.optBackgroundType == 2)
			configureBackgroundImage();			// Recrops the wallpaper preview to the current screen aspect

		// Check boxes are 0.65 sizeRef square, and each gets its own setUIElements after its cell
		// size is set.
		for (int i = 0; i < checkButtonsGeneral.size; i++) {
			tableGeneral.getCell(checkButtonsGeneral.get(i)).size(sizeRef * 0.65f, sizeRef * 0.65f).pad(sizeRef * 0.25f);
			checkButtonsGeneral.get(i).setUIElements();
		}
		for (int i = 0; i < checkButtonsGraphics.size; i++) {
			tableGraphics.getCell(checkButtonsGraphics.get(i)).size(sizeRef * 0.65f, sizeRef * 0.65f).pad(sizeRef * 0.25f);
			checkButtonsGraphics.get(i).setUIElements();
		}
		for (int i = 0; i < checkButtonsGame.size; i++) {
			tableGame.getCell(checkButtonsGame.get(i)).size(sizeRef * 0.65f, sizeRef * 0.65f).pad(sizeRef * 0.25f);
			checkButtonsGame.get(i).setUIElements();
		}

		// Separator height is 0.03 sizeRef, which is 1.2 for sizeRef 40.
		for (int i = 0; i < separatorsGeneral.size; i++)
			tableGeneral.getCell(separatorsGeneral.get(i)).height(pad);
		for (int i = 0; i < separatorsGraphics.size; i++)
			tableGraphics.getCell(separatorsGraphics.get(i)).height(pad);
		for (int i = 0; i < separatorsGame.size; i++)
			tableGame.getCell(separatorsGame.get(i)).height(pad);
		for (int i = 0; i < separatorsOthers.size; i++)
			tableOthers.getCell(separatorsOthers.get(i)).height(pad);

		// pack computes the preferred height that heightMainTable uses just below.
		pack();

		// Width is capped at 21 sizeRef: with sizeRef 40 the cap is 840, so a 700 limit gives 700
		// and a 1000 limit gives 840. Height is the packed height plus the parent's vertical pad,
		// capped by its limit.
		widthMainTable = Math.min(maxWidthMainTable, 21 * sizeRef);
		heightMainTable = Math.min(maxHeightMainTable, getHeight() + parentTable.getPadY());
		// The bounds sit inside parentTable's padding. While a sub-panel is shown, x shifts left
		// by half the width, the same offset the show slide applied, so the hide slide's move of
		// half the width brings the panel back to the left pad.
		setBounds(parentTable.getPadLeft() + ((isShowingBackgroundMenu || isShowingGraphicsMenu) ? widthMainTable * -0.5f : 0.0f), parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(), heightMainTable - parentTable.getPadY());

		validate();
		// Restoring the percentage needs the validated layout; updateVisualScroll jumps there
		// directly instead of easing toward it.
		this.scrollPane.setScrollPercentY(valueScrollY);
		this.scrollPane.updateVisualScroll();

		// If the dev menu has been created, it is laid out again with the new sizes.
		if (game.devMenuAdvanedUI != null)
			game.devMenuAdvanedUI.setUIElements();
	}

}
