/*
 * Loads every saved setting from the platform preferences store into fields of the game object
 * when it is constructed. Each key that was never written gets its own default. The string
 * constants are the stored key names, so changing one loses the value saved under the old name.
 * Later changes go through the setPrefs overloads, which write and flush one value and return it,
 * so a caller can assign and persist in a single expression.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefs {

	SolitaireMaster game;
	/**
	 * A libGDX Preferences store named SolitaireMaster; every read and write in this class goes
	 * through it.
	 */
	Preferences prefs;

	public static final String OPT_LANGUAGE = "LANGUAGE";
	public static final String OPT_DARKENPILES = "DARKENPILES";
	public static final String OPT_GREYEDPILES = "GREYEDPILES";
	public static final String OPT_LASTFINAL = "LASTFINAL";
	public static final String OPT_SCREENORIENTATION = "SCREENORIENTATION";
	public static final String OPT_DECK = "DECK";
	public static final String OPT_BACKCARD = "BACKCARD";
	public static final String OPT_MARKS = "MARKS";
	public static final String OPT_BACKGROUNDWALLPAPER = "BACKGROUNDWALLPAPER";
	public static final String OPT_BACKGROUNDTYPE = "BACKGROUNDTYPE";
	public static final String OPT_BACKGROUNDTILEDBASE = "BACKGROUNDTILEDBASE";
	public static final String OPT_BACKGROUNDTILEDCOLOR = "BACKGROUNDTILEDCOLOR";
	public static final String OPT_BACKGROUNDTILEDTEXTURE = "BACKGROUNDTILEDTEXTURE";
	public static final String OPT_MAINBARFLOATING = "MAINBARFLOATING";
	public static final String OPT_TOPBAR = "TOPBAR";
	public static final String OPT_TIMER = "TIMER";
	public static final String OPT_SCORE = "SCORE";
	public static final String OPT_MOVES = "MOVES";
	public static final String OPT_SHOWCARDSINDECK = "SHOWCARDSINDECK";
	public static final String OPT_SHOWCARDSINPILES = "SHOWCARDSINPILES";
	public static final String OPT_WINANIMATION = "WINANIMATION";
	public static final String OPT_STATUSBAR = "STATUSBAR";
	public static final String OPT_NAVBAR = "NAVIGATIONBAR";
	public static final String OPT_LOGIN = "LOGIN";
	public static final String OPT_ISSINCACHSANDLEADS = "ISSINCACHSANDLEADS";
	public static final String OPT_CUSTOMADS = "CUSTOMADS";
	public static final String OPT_FILTEREDADS = "FILTEREDADS";
	public static final String OPT_REWARDEDVIDEOS = "REWARDEDVIDEOS";
	public static final String OPT_SOUNDS = "SOUNDS";
	public static final String OPT_SCREENALWAYSON = "SCREENALWAYSON";
	public static final String OPT_PARTICLES = "PARTICLES";
	public static final String OPT_CONFIRMSAVE = "CONFIRMSAVE";
	/**
	 * Unlike the other keys, this stored name keeps the OPT_ prefix.
	 */
	public static final String OPT_VERSIONCODE = "OPT_VERSIONCODE";
	public static final String OPT_PLAYWITHONETAP = "PLAYWITHONETAP";
	public static final String OPT_PLAYWITHSEVERALMOVES = "PLAYWITHSEVERALMOVES";
	public static final String OPT_GESTURES = "GESTURES";
	public static final String OPT_DOUBLETAP = "DOUBLETAP";
	public static final String OPT_AUTOPLAY = "AUTOPLAY";
	public static final String OPT_SUPERMOVES = "SUPERMOVES";
	public static final String OPT_ALWAYSSHOWHINTS = "ALWAYSSHOWHINTS";
	public static final String OPT_SHOWALLHINTSATONCE = "SHOWALLHINTSATONCE";
	public static final String OPT_LIGHTTEXTURES = "LIGHTTEXTURES";

	/**
	 * Key for an accumulated play-time counter, which is loaded into game.auxPrefTimePlayed with a
	 * default of 0.
	 */
	public static final String AUX_TIMEPLAYEDALL = "TIMEPLAYEDALL";

	public Prefs(SolitaireMaster game_) {
		game = game_;
		// Must run before the reads below, and needs Gdx.app, so this object can only be built
		// after libGDX has started.
		prefs = Gdx.app.getPreferences("SolitaireMaster");

		// -1 is the default when no language was ever stored; the last-final setting uses the same
		// default.
		game.optLanguage = prefs.getInteger(OPT_LANGUAGE, -1);
		game.optScreenOrientation = prefs.getInteger(OPT_SCREENORIENTATION, 0);
		// The default deck depends on the device: 1 when isPhone is true, 0 otherwise.
		game.optDeck = prefs.getInteger(OPT_DECK, game.isPhone() ? 1 : 0);
		game.optBackcard = prefs.getInteger(OPT_BACKCARD, 0);
		game.optMarks = prefs.getInteger(OPT_MARKS, 0);
		game.optLastFinal = prefs.getInteger(OPT_LASTFINAL, -1);


		game.optBackgroundType = prefs.getInteger(OPT_BACKGROUNDTYPE, 1);
		game.optBackgroundTiledBase = prefs.getInteger(OPT_BACKGROUNDTILEDBASE, 5);
		game.optBackgroundTiledColor = prefs.getInteger(OPT_BACKGROUNDTILEDCOLOR, 27);
		game.optBackgroundTiledTexture = prefs.getInteger(OPT_BACKGROUNDTILEDTEXTURE, 1);
		game.optBackgroundWallpaper = prefs.getInteger(OPT_BACKGROUNDWALLPAPER, 0);

		// Booleans are read with per-key defaults. On a fresh install, for example, sounds and the
		// timer start on, while super moves and screen-always-on start off.
		game.optLogin = prefs.getBoolean(OPT_LOGIN, false);
		game.optIsSyncAchsAndLeads = prefs.getBoolean(OPT_ISSINCACHSANDLEADS, false);
		game.optStatusBar = prefs.getBoolean(OPT_STATUSBAR, false);
		game.optNavBar = prefs.getBoolean(OPT_NAVBAR, false);
		game.optSounds = prefs.getBoolean(OPT_SOUNDS, true);
		game.optConfirmSave = prefs.getBoolean(OPT_CONFIRMSAVE, false);
		game.optShowRewardedVideos = prefs.getBoolean(OPT_REWARDEDVIDEOS, false);
		game.optWinAnimation = prefs.getBoolean(OPT_WINANIMATION, true);
		game.optParticles = prefs.getBoolean(OPT_PARTICLES, true);

		game.optDarkenPiles =
			prefs.getBoolean(OPT_DARKENPILES, true);
		game.optGreyedPiles =
			prefs.getBoolean(OPT_GREYEDPILES, false);

		game.optMainBarFloating = prefs.getBoolean(OPT_MAINBARFLOATING, true);
		game.optTopBar = prefs.getBoolean(OPT_TOPBAR, true);
		game.optTimer = prefs.getBoolean(OPT_TIMER, true);
		game.optScore = prefs.getBoolean(OPT_SCORE, true);
		game.optMoves = prefs.getBoolean(OPT_MOVES, true);
		game.optShowCardsInDeckPile = prefs.getBoolean(OPT_SHOWCARDSINDECK, false);
		game.optShowCardsInPiles = prefs.getBoolean(OPT_SHOWCARDSINPILES, false);
		game.optPlayWithOneTap = prefs.getBoolean(OPT_PLAYWITHONETAP, true);
		game.optPlayWithSeveralMoves = prefs.getBoolean(OPT_PLAYWITHSEVERALMOVES, true);
		game.optGestures = prefs.getBoolean(OPT_GESTURES, true);
		game.optDoubleTap = prefs.getBoolean(OPT_DOUBLETAP, true);
		game.optAutoPlay = prefs.getBoolean(OPT_AUTOPLAY, true);
		game.optSuperMoves = prefs.getBoolean(OPT_SUPERMOVES, false);
		game.optAlwaysShowHints = prefs.getBoolean(OPT_ALWAYSSHOWHINTS, false);
		game.optShowAllHintsAtOnce = prefs.getBoolean(OPT_SHOWALLHINTSATONCE, false);
		game.optScreenAlwaysOn = prefs.getBoolean(OPT_SCREENALWAYSON, false);
		game.optBackgroundLightTextures = prefs.getBoolean(OPT_LIGHTTEXTURES, false);

		// Total play time, which starts at 0 on the first launch.
		game.auxPrefTimePlayed = prefs.getInteger(AUX_TIMEPLAYEDALL, 0);
	}

	public boolean setPrefs(String key, boolean val) {
		prefs.putBoolean(key, val);
		// Flushes after every single put, so each change is written to storage immediately rather
		// than batched.
		prefs.flush();
		// Returns the value passed in, so a caller can write game.optSounds =
		// prefs.setPrefs(OPT_SOUNDS, false).
		return val;
	}

	public int setPrefs(String key, int val) {
		prefs.putInteger(key, val);
		// Integer variant, with the same immediate flush and returned value.
		prefs.flush();
		return val;
	}

	public long setPrefs(String key, long val) {
		// Long variant, for values that may exceed the int range.
		prefs.putLong(key, val);
		prefs.flush();
		return val;
	}
}
