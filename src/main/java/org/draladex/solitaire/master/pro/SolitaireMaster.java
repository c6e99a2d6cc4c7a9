/*
 * Acts as the libGDX entry point that builds the shared state for the rest of the program and
 * hands itself to each collaborator, which then reads its public fields and options. create() runs
 * in a fixed order: preferences, skins, resources, language bundles, then JsonManager, whose
 * license flags are copied here. After that it builds the shared windows and particle emitters,
 * handles ad consent and version-update bookkeeping, schedules the rating and game-service
 * prompts, and finally shows the menu. The license getters combine purchased and unlocked flags,
 * and the ad and reward decisions are derived from them. pause, resume and dispose forward to the
 * game-service client, the JSON store and the owned resources.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import de.golfgl.gdxgamesvcs.IGameServiceClient;

import java.util.Locale;

import org.draladex.solitaire.master.pro.particles.BorderParticleEmitter;
import org.draladex.solitaire.master.pro.particles.BrightStarParticleEmitter;
import org.draladex.solitaire.master.pro.particles.ConfettiParticleEmitter;
import org.draladex.solitaire.master.pro.particles.StarParticleEmitter;

public class SolitaireMaster extends Game {

	/**
	 * Ad kind codes; delayInterstitialAds reacts to TYPE_INTERSTITIAL and TYPE_REWARDED and
	 * ignores any other value.
	 */
	public static final int TYPE_BANNER = 1;
	public static final int TYPE_INTERSTITIAL = 2;
	public static final int TYPE_REWARDED = 3;
	// Devs
	boolean isIOS;
	boolean isAndroid;
	/**
	 * Set in create() once the launch count and date rules are met; delayAskRateApp and
	 * cancelAskRateApp clear them again.
	 */
	boolean askRateInAppStore = false;
	boolean canRateInGame = false;
	boolean wasRatedInGame;
	/**
	 * Becomes true in create() only on a mobile device, when not logged in and not opted out, from
	 * the third launch on and once the stored date has passed.
	 */
	boolean askConnectGS = false;
	boolean adsInitialized = false;
	boolean UMPInitialized = false;
	/**
	 * Copied from jsonManager.generalData in create(). The Unlocked variants are ORed in by the
	 * getters below, so decisions should go through isAllGraphics() and the other getters rather
	 * than these raw fields.
	 */
	public boolean isPremium, isNoAds, isAllGraphics, isAllGraphicsUnlocked, isAllSolitaires, isAllSolitairesUnlocked; // Licenses
	boolean partialResolution = false;
	boolean forcedSeed = false;
	/**
	 * Mirrors preference key ISSINCACHSANDLEADS; setSyncAchsAndLeads writes it only when the
	 * combined value changes.
	 */
	public boolean optIsSyncAchsAndLeads;

	// Options
	public boolean optAlwaysShowHints;
	public boolean optAutoPlay;
	public int optBackcard;
	public boolean optBackgroundLightTextures;
	public int optBackgroundTiledBase;
	public int optBackgroundTiledColor;
	public int optBackgroundTiledTexture;
	public int optBackgroundType;
	public int optBackgroundWallpaper;
	public boolean optConfirmSave;
	public boolean optDarkenPiles;
	public int optDeck;
	public boolean optDoubleTap;
	public boolean optGestures;
	public boolean optGreyedPiles;
	/**
	 * -1 means follow the default bundle locale; 0 to 4 select English, Spanish, Portuguese,
	 * French and Russian in setLanguage.
	 */
	public int optLanguage;
	public int optLastFinal;
	public boolean optLogin;
	public boolean optMainBarFloating;
	public int optMarks;
	public boolean optMoves;
	public boolean optNavBar;
	public boolean optParticles;
	public boolean optPlayWithOneTap;
	public boolean optPlayWithSeveralMoves;
	public boolean optScore;
	public boolean optScreenAlwaysOn;
	public int optScreenOrientation;
	public boolean optShowAllHintsAtOnce;
	public boolean optShowCardsInDeckPile;
	public boolean optShowCardsInPiles;
	public boolean optShowRewardedVideos;
	public boolean optSounds;
	public boolean optStatusBar;
	public boolean optSuperMoves;
	public boolean optTimer;
	public boolean optTopBar;
	public boolean optWinAnimation;
	public int auxPrefTimePlayed;

	IActivityRequestHandler myRequestHandler;
	public IGameServiceClient gsClient;
	public PurchaseManager purchaseManager;

	public SolitaireClass sol;
	SpriteBatch batch;
	OrthographicCamera camera;
	Viewport viewport;
	public Resources resources;

	// Other
	public float sizeRef;
	float fontScale, heightFont;

	Skin skinUI, skinMini, skinBackground;

	// Interstitial Ads
	long timeNextInterstitial;

	// Texts and Messages
	public I18NBundle bundleInstr;
	I18NBundle bundleStr;
	I18NBundle bundleStr_def, bundleStr_en, bundleStr_es,
			bundleStr_fr, bundleStr_pt, bundleStr_ru;
	I18NBundle bundleInstr_def, bundleInstr_en, bundleInstr_es,
			bundleInstr_fr, bundleInstr_pt, bundleInstr_ru;
	FileHandle baseFileHandleStr, baseFileHandleInstr;

	public Screen_Menu scrMenu;
	public Screen_Game scrGame;
	FrameBufferSM fbo;
	WindowFloating winFloat;
	WindowFloatingTrans winFloatTrans;
	WindowFloatingFinish winFloatFinish;
	Toast toast;
	UIRewardedVideo rewardedVideo;
	Achievements achievements;
	Leaderboards leaderboards;
	JsonManager jsonManager;
	IAPs iAPs;
	public UIGameOptions gameOptionsUI;
	UIStore storeUI;
	UIStoreDetails storeDetailsUI;
	UIPromoCode promoCodeUI;
	UIFinish finishUI;
	UISelectBox selectBoxUI;
	UISettings settingsUI;
	UIAchievements achievementsUI;
	UIRewards rewardsUI;
	UISettingsGraphics settingsGraphicsUI;
	UISettingsBackground settingsBackgroundUI;
	UIStats statisticsUI;
	UIDevMenu devMenuUI;
	UIDevMenu_Advanced devMenuAdvanedUI;
	UIFilter filterUI;
	UIInfo infoUI;
	UIHelp helpUI;
	UIDialogTextButtons dialogTextButtonUI;
	Prefs prefs;
	Preferences preferences;
	/**
	 * Epoch milliseconds, persisted under DATE_NEXT_CONNECT_GS, DATE_NEXT_RATE and
	 * DATE_FIRST_LAUNCH.
	 */
	long dateNextConnectGS, dateNextRate, dateFirstLaunch;

	public BorderParticleEmitter borderParticles;
	public BrightStarParticleEmitter brightStarParticles;
	public StarParticleEmitter starParticles;
	public ConfettiParticleEmitter confettiParticles;

	// Keys Preferences
	public static final String VERSION_CODE = "VERSIONCODE";
	public static final String VERSION_NAME = "VERSIONNAME";
	public static final String DONT_RATE_AGAIN = "DONTRATEAGAIN";
	public static final String DATE_NEXT_RATE = "DATENEXTRATE";
	public static final String DATE_FIRST_LAUNCH = "DATEFIRSTLAUNCH";
	public static final String NEXT_INTERSTITIAL = "NEXTINTERSTITIAL";
	public static final String DONT_CONNECT_GS_AGAIN = "DONTCONNECTGSAGAIN";
	public static final String DATE_NEXT_CONNECT_GS = "DATENEXTCONNECTGS";
	public static final String WAS_RATED_IN_GAME = "WASRATEDINGAME";
	public static final String LAUNCH_COUNTER = "LAUNCHCOUNTER";
	/**
	 * Incremented and persisted once per create(), so 1 marks the first launch on this install.
	 */
	int launchCounter;

	// Game state
	public int gameSelected;
	public ScreenClass actScr;
	/**
	 * Only stores the platform handler; everything that needs Gdx is deferred to create().
	 */
	public SolitaireMaster(IActivityRequestHandler requestHandler) {
		this.myRequestHandler = requestHandler;
	} // SolitaireMaster()

	@Override
	public void create() {
		isIOS = Gdx.app.getType() == Application.ApplicationType.iOS;
		isAndroid = Gdx.app.getType() == Application.ApplicationType.Android;

		// Prefs must exist first: later steps read preferences, and setLanguage writes through
		// prefs.setPrefs.
		prefs = new Prefs(this);
		preferences = prefs.prefs;

		skinUI = new Skin(Gdx.files.internal("uiskin.json"));
		skinBackground = new Skin(Gdx.files.internal("skinbackground.json"));
		skinMini = new Skin(Gdx.files.internal("skinminis.json"));
		heightFont = skinUI.getFont("font_regular").getCapHeight();

		resources = new Resources(this);

		batch = new SpriteBatch();

		camera = new OrthographicCamera();
		viewport = new ScreenViewport(camera);

		// sol is built before jsonManager because JsonManager is constructed from it.
		sol = new SolitaireClass(this);

		// Messages and Texts
		baseFileHandleStr = Gdx.files.internal("locale/Strings");
		baseFileHandleInstr = Gdx.files.internal("locale/Instructions");
		// Needs both base file handles set just above, since the bundles are created from them; it
		// passes the current optLanguage field.
		setLanguage(optLanguage);

		jsonManager = new JsonManager(sol);
		fbo = new FrameBufferSM();

		// License flags are copied only after jsonManager has loaded, so showAds() and the checks
		// below see the stored licenses.
		isPremium = jsonManager.generalData.isPremium;
		isNoAds = jsonManager.generalData.isNoAds;
		isAllGraphics = jsonManager.generalData.isAllGraphics;
		isAllGraphicsUnlocked = jsonManager.generalData.isAllGraphicsUnlocked;
		isAllSolitaires = jsonManager.generalData.isAllSolitaires;
		isAllSolitairesUnlocked = jsonManager.generalData.isAllSolitairesUnlocked;

		/*************************** Variables de uso general *********************************/

		toast = new Toast(this);
		rewardedVideo = new UIRewardedVideo(this);
		achievements = new Achievements(this);
		leaderboards = new Leaderboards(this);
		iAPs = new IAPs(this);

		/*************** Inicialización de ventanas e interfaces de usuario *******************/

		selectBoxUI = new UISelectBox(this);
		settingsBackgroundUI = new UISettingsBackground(this);
		settingsGraphicsUI = new UISettingsGraphics(this);
		settingsUI = new UISettings(this);
		statisticsUI = new UIStats(this);
		infoUI = new UIInfo(this);
		gameOptionsUI = new UIGameOptions(this);
		storeDetailsUI = new UIStoreDetails(this);
		storeUI = new UIStore(this);
		helpUI = new UIHelp(this);
		dialogTextButtonUI = new UIDialogTextButtons(this);
		finishUI = new UIFinish(this);
		achievementsUI = new UIAchievements(this);
		rewardsUI = new UIRewards(this);

		filterUI = new UIFilter(this);
		winFloat = new WindowFloating(this);
		winFloatTrans = new WindowFloatingTrans(this);
		winFloatFinish = new WindowFloatingFinish(this);

		starParticles = new StarParticleEmitter(this, 300);
		borderParticles = new BorderParticleEmitter(this, 10);
		confettiParticles = new ConfettiParticleEmitter(this, 400);
		brightStarParticles = new BrightStarParticleEmitter(this, 50);

		/**************************** Configuración de parámetros iniciales de la app *******************************/

		if (showAds()) {
			myRequestHandler.requestConsentInformation(false);
			timeNextInterstitial = preferences.getLong(NEXT_INTERSTITIAL, 0);
			// A stored 0 means no schedule yet, so the first interstitial is set 480000 ms (8
			// minutes) ahead; the value setPrefs returns is assigned, so the field matches the
			// stored key.
			if (timeNextInterstitial == 0) timeNextInterstitial = prefs.setPrefs(
					NEXT_INTERSTITIAL, System.currentTimeMillis() + 480000L);
		} else if (showVideoRewards()) {
			myRequestHandler.requestConsentInformation(true);
		} // if (...) else if...

		myRequestHandler.initGSClient();
		myRequestHandler.initPurchaseManager();

		// De momento comprobamos el mensaje de la última versión
		int prefVersionCode = preferences.getInteger(VERSION_CODE, 0);
		int actualVersionCode = myRequestHandler.getVersionCode();

		// Runs only when the stored code is lower than the current one, so once per install or
		// update.
		if (prefVersionCode < actualVersionCode) {
			// La app se ha actualizado hay que comprobar novedades
			String prefVersionName = preferences.getString(VERSION_NAME, "1.0.0");
			String actualVersionName = myRequestHandler.getVersionName();

			// Without full solitaire access, each entry of SOLITAIRES_UNLOCKED that is not yet
			// unlocked gets its menu prefs rewritten.
			if (!isAllSolitaires()) {
				for (int i = 0; i < Constants.SOLITAIRES_UNLOCKED.length; i++) {
					if (!jsonManager.getGamePrefs(Constants.SOLITAIRES_UNLOCKED[i]).isUnlocked)
						jsonManager.updateGamePrefs_Menu(
							Constants.SOLITAIRES_UNLOCKED[i], false, false, true,
							true, false, 0, false, 0);
				} // for
			} // if

			// Sin código de versión guardado es la primera ejecución; si no, es una actualización
			if (prefVersionCode != 0) {
				// The date is now plus 20*24*60*60*1000 = 1,728,000,000 ms. That product is
				// computed in int and stays below Integer.MAX_VALUE before being added to the
				// long.
				for (int i = 0; i < Constants.NEW_SOLITAIRES.length; i++) {
					jsonManager.updateGamePrefs_Menu(Constants.NEW_SOLITAIRES[i], false, false,
							false, false, true,
							System.currentTimeMillis() + 20 * 24 * 60 * 60 * 1000, false, 0);
				} // for

				// Presentar al usuario el log con las novedades introducidas por la actualización
				new UpdateClass(this).checkUpdates(prefVersionName);
			} // if (...)

			// These puts are committed by the single flush() further down.
			preferences.putInteger(VERSION_CODE, actualVersionCode);
			preferences.putString(VERSION_NAME, actualVersionName);
		} // if (...)

		/**************** Preparación de los datos para preguntar de rating y gs  *********************/

		boolean dontRateAgain = preferences.getBoolean(DONT_RATE_AGAIN, false);
		launchCounter = preferences.getInteger(LAUNCH_COUNTER, 0);
		launchCounter++;
		preferences.putInteger(LAUNCH_COUNTER, launchCounter);

		// A permanent opt-out skips the whole rating schedule, leaving both rating flags false.
		if (!dontRateAgain) {
			dateFirstLaunch = preferences.getLong(DATE_FIRST_LAUNCH, 0);
			dateNextRate = preferences.getLong(DATE_NEXT_RATE, 0);
			wasRatedInGame = preferences.getBoolean(WAS_RATED_IN_GAME, false);

			// La primera fecha para preguntar se fija a los 5 días del primer lanzamiento
			if (launchCounter == 1) {
				dateFirstLaunch = System.currentTimeMillis();
				dateNextRate = dateFirstLaunch + 432000000L;
				preferences.putLong(DATE_FIRST_LAUNCH, dateFirstLaunch);
				preferences.putLong(DATE_NEXT_RATE, dateNextRate);
			} // if

			// Needs at least 10 launches and a passed date. The else belongs to the inner if, so
			// the in-game rating is offered first and the store once WAS_RATED_IN_GAME is set.
			// Example: launch 12, date passed, never rated gives canRateInGame true.
			if (launchCounter >= 10 && System.currentTimeMillis() >= dateNextRate)
				if (wasRatedInGame) askRateInAppStore = true;
					// Si ya te hemos ofrecido rateInGame podemos ofrecerte hacerlo en la app store
				else canRateInGame = true;

		} // if (!dontRateAgain)

		if (isMobileDevice() && !optLogin && !preferences.getBoolean(
				DONT_CONNECT_GS_AGAIN, false)) {
			dateNextConnectGS = preferences.getLong(DATE_NEXT_CONNECT_GS, 0);
			if (launchCounter == 1) {
				// Due 259200000 ms (3 days) after dateFirstLaunch, which the rating block above
				// set on this same first launch.
				dateNextConnectGS = dateFirstLaunch + 259200000L;
				preferences.putLong(DATE_NEXT_CONNECT_GS, dateNextConnectGS);
			} // if (...)
			if (launchCounter >= 3 && System.currentTimeMillis() >= dateNextConnectGS) askConnectGS = true;
		} // if (...)

		// One flush commits every putX write made in create().
		preferences.flush();

		// Shown last, after all windows, flags and prompt decisions exist, since the menu consumes
		// them.
		setScreenMenu();

		myRequestHandler.configureSystemBars();
	} // create()

	/**
	 * Sums only the star and border emitters; confetti and bright-star particles are not counted.
	 */
	public int getParticlesRunning() {
		int counter = 0;
		counter += starParticles.getParticlesRunning();
		counter += borderParticles.getParticlesRunning();
		return counter;
	}

	/**
	 * After an in-game rating offer, WAS_RATED_IN_GAME is stored so the next due prompt targets
	 * the store; otherwise the store prompt is dropped. Either way the next ask moves 3888000000
	 * ms (45 days) ahead.
	 */
	public void delayAskRateApp() {
		if (canRateInGame) {

			canRateInGame = false;
			prefs.setPrefs(WAS_RATED_IN_GAME, true);

		} else askRateInAppStore = false;
		prefs.setPrefs(DATE_NEXT_RATE, System.currentTimeMillis() +
				3888000000L);
	} // delayAskRateApp()

	/**
	 * Permanent opt-out: create() skips the rating schedule on later launches once DONT_RATE_AGAIN
	 * is stored.
	 */
	public void cancelAskRateApp() {
		askRateInAppStore = false;
		prefs.setPrefs(DONT_RATE_AGAIN, true);
	} // cancelAskRateApp()

	/**
	 * Pushes the next game-service prompt 1296000000 ms (15 days) ahead.
	 */
	public void delayAskConnectGS() {
		prefs.setPrefs(DATE_NEXT_CONNECT_GS, System.currentTimeMillis() +
				1296000000L);
	}

	public void cancelAskConnectGS() {
		prefs.setPrefs(DONT_CONNECT_GS_AGAIN, true);
	}

	/**
	 * An interstitial always resets the schedule to now plus TIME_INTER_INTERSTITIALS. A rewarded
	 * video can only push it later: if newTime is earlier than the current schedule, nothing
	 * changes.
	 */
	public void delayInterstitialAds (int type) {
		if (type == TYPE_INTERSTITIAL) timeNextInterstitial = prefs.setPrefs(NEXT_INTERSTITIAL,
				System.currentTimeMillis() + Constants.TIME_INTER_INTERSTITIALS);
		else if (type == TYPE_REWARDED) {
			long newTime = System.currentTimeMillis() + Constants.TIME_INTERSTITIALS_AFTER_REWARDED;
			if (newTime > timeNextInterstitial) timeNextInterstitial = prefs.setPrefs(NEXT_INTERSTITIAL, newTime);
		} // else if
	}

	/**
	 * Caches one bundle per language and creates it lazily on first use. The parameter shadows the
	 * field, and a value outside -1..4 leaves the current bundles unchanged.
	 */
	public void setLanguage(int optLanguage) {
		if (optLanguage == -1) {
			if (bundleStr_def == null) bundleStr_def = I18NBundle.createBundle(baseFileHandleStr);
			bundleStr = bundleStr_def;
			if (bundleInstr_def == null) bundleInstr_def =
					I18NBundle.createBundle(baseFileHandleInstr);
			bundleInstr = bundleInstr_def;
			// Matches the default bundle's locale string against CODES_LANGUAGE and stores that
			// index; the -1 check below stays true only when nothing matched, which falls back to
			// 0.
			for (int i = 0; i < Constants.CODES_LANGUAGE.length; i++)
				if (bundleStr.getLocale().toString().equals(Constants.CODES_LANGUAGE[i])) {
					this.optLanguage = prefs.setPrefs("LANGUAGE", i);
				} // if (...)
			if (this.optLanguage == -1) this.optLanguage = prefs.setPrefs("LANGUAGE", 0); // English
		} // if
		else if (optLanguage == 0) {
			// Locale.ROOT selects the base bundle file without a locale suffix, which the code
			// treats as English.
			if (bundleStr_en == null) bundleStr_en = I18NBundle.createBundle(baseFileHandleStr,
					Locale.ROOT);
			bundleStr = bundleStr_en;
			if (bundleInstr_en == null) bundleInstr_en = I18NBundle.createBundle(
					baseFileHandleInstr, Locale.ROOT);
			bundleInstr = bundleInstr_en;
		} // else if (...)
		else if (optLanguage == 1) {
			if (bundleStr_es == null) bundleStr_es = I18NBundle.createBundle(
					baseFileHandleStr, new Locale("es"));
			bundleStr = bundleStr_es;
			if (bundleInstr_es == null) bundleInstr_es = I18NBundle.createBundle(
					baseFileHandleInstr, new Locale("es"));
			bundleInstr = bundleInstr_es;
		} // else if (...)
		else if (optLanguage == 2) {
			if (bundleStr_pt == null) bundleStr_pt = I18NBundle.createBundle(
					baseFileHandleStr, new Locale("pt"));
			bundleStr = bundleStr_pt;
			if (bundleInstr_pt == null) bundleInstr_pt = I18NBundle.createBundle(
					baseFileHandleInstr, new Locale("pt"));
			bundleInstr = bundleInstr_pt;
		} // else if (...)
		else if (optLanguage == 3) {
			if (bundleStr_fr == null) bundleStr_fr = I18NBundle.createBundle(
					baseFileHandleStr, new Locale("fr"));
			bundleStr = bundleStr_fr;
			if (bundleInstr_fr == null) bundleInstr_fr = I18NBundle.createBundle(
					baseFileHandleInstr, new Locale("fr"));
			bundleInstr = bundleInstr_fr;
		} // else if (...)
		else if (optLanguage == 4) {
			if (bundleStr_ru == null) bundleStr_ru = I18NBundle.createBundle(
					baseFileHandleStr, new Locale("ru"));
			bundleStr = bundleStr_ru;
			if (bundleInstr_ru == null) bundleInstr_ru = I18NBundle.createBundle(
					baseFileHandleInstr, new Locale("ru"));
			bundleInstr = bundleInstr_ru;
		} // else if (...)
	}

	/**
	 * Premium either from a direct purchase or from owning all three parts; the parts themselves
	 * count as owned when bought or unlocked.
	 */
	public boolean isPremium() {
		return isPremium || (isAllGraphics() && isNoAds && isAllSolitaires());
	}
	public boolean isNoAds() {
		return isPremium || isNoAds;
	}
	public boolean isAllGraphics() {
		return isAllGraphics || isAllGraphicsUnlocked;
	}
	public boolean isAllSolitaires() {
		return isAllSolitaires || isAllSolitairesUnlocked;
	}
	/**
	 * True when not premium and graphics or solitaires are still locked.
	 */
	public boolean neededJokers() {
		return !isPremium() && (!isAllGraphics() || !isAllSolitaires());
	}
	/**
	 * Rewarded videos show for anyone not premium. With no-ads bought, they show only if
	 * optShowRewardedVideos is on; without it they always show.
	 */
	public boolean showVideoRewards() {
		return (!isPremium() && (!isNoAds() || optShowRewardedVideos));
	}
	/**
	 * isNoAds() already includes isPremium, so this is simply the negation of isNoAds().
	 */
	public boolean showAds() {
		return !(isPremium() || isNoAds());
	}
	public boolean isMobileDevice() {
		return isIOS || isAndroid;
	}
	/**
	 * Desktop is neither phone nor tablet; on mobile the split follows the handler's dimension
	 * check.
	 */
	public boolean isPhone() {
		return (isIOS || isAndroid) && myRequestHandler.isPhoneDimensions();
	}
	public boolean isTablet() {
		return (isIOS || isAndroid) && !myRequestHandler.isPhoneDimensions();
	}
	public boolean isSyncAchsAndLeads() {
		return achievements.isAchievementsSynchronized && leaderboards.isLeaderboardsSynchronized;
	}

	/**
	 * Sets both runtime flags, but persists only their conjunction, and only when it differs from
	 * the stored option.
	 */
	public void setSyncAchsAndLeads(boolean achSync, boolean leadSync) {
		achievements.isAchievementsSynchronized = achSync;
		leaderboards.isLeaderboardsSynchronized = leadSync;
		if ((achSync && leadSync) != optIsSyncAchsAndLeads)
			optIsSyncAchsAndLeads = prefs.setPrefs("ISSINCACHSANDLEADS", achSync && leadSync);
	}

	/**
	 * The screen is built and initialised on first use and refreshed afterwards. solInitialized is
	 * reset so the game setup runs again, and state is forced to running before the screen is
	 * shown.
	 */
	public void setScreenGame() {
		if (scrGame == null) {
			scrGame = new Screen_Game(this);
			scrGame.init();
		} else scrGame.updateScreenGame();
		sol.solInitialized = false;
		scrGame.state = Screen_Game.ST_RUNNING;
		setScreen(scrGame);
	} // setScreenGame()

	/**
	 * doNextActionMenu runs after setScreen, so any pending menu action sees the menu as the
	 * active screen.
	 */
	public void setScreenMenu() {
		if (scrMenu == null) {
			scrMenu = new Screen_Menu(this);
			scrMenu.init();
		} else scrMenu.updateScreenMenu();
		sol.solInitialized = false;
		setScreen(scrMenu);
		scrMenu.doNextActionMenu();
	} // setScreenMenu()

	/**
	 * The JSON data is saved on every pause, so progress survives if the app is killed while in
	 * the background.
	 */
	@Override
	public void pause() {
		super.pause();
		if (optLogin) {
			if (gsClient != null) gsClient.pauseSession();
		} // if (optLogin)
		jsonManager.saveJsonToDisk();
	} // pause()

	@Override
	public void resume() {
		Gdx.app.log(" *** SOLITAIRE MASTER - GAME *** ", " ******** Entramos en resume ********");
		super.resume();
		if (optLogin) {
			if (gsClient != null) gsClient.resumeSession();
		} // if (optLogin)
	} // resume()

	/**
	 * Disposes the current screen through Game's screen field, and the purchase manager only if
	 * the platform set one.
	 */
	@Override
	public void dispose () {
		super.dispose();
		batch.dispose();
		resources.dispose();
		sol.dispose();
		skinUI.dispose();
		skinBackground.dispose();
		skinMini.dispose();
		screen.dispose();
		starParticles.dispose();
		borderParticles.dispose();
		confettiParticles.dispose();
		brightStarParticles.dispose();
		if (purchaseManager != null) purchaseManager.dispose();
	} // dispose()

} // class SolitaireMaster
