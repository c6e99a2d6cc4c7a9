/*
 * Holds the app's fixed settings and lookup tables: build switches, millisecond intervals,
 * animation timings, asset name prefixes with prices, colour palettes and lists of game names.
 * There are no methods; other code reads these static fields directly. Many arrays are parallel:
 * the skin tables have one entry per deck in the order of DECKS, and the language tables have one
 * entry per LANGUAGE_ index from 0 to 4. Times come in two kinds, long millisecond counts built
 * from SECONDSTOMILLIS and small float durations for animation, and the two must not be mixed.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.Color;

/**
 * Holds only static members. Primitive and String static final fields are compile-time constants,
 * so javac copies their values into every class that reads them, and changing one means rebuilding
 * those readers too.
 */
public class Constants {

	// 旗
	public static final boolean DEVELOP = false;
	/**
	 * Like DEVELOP above, these switches are compile-time constants, so javac drops any branch
	 * guarded by one set to false. Only CONTINUOUS_RENDER is on in this block.
	 */
	public static final boolean ENABLE_PROMO_CODES = false;
	public static final boolean CONTINUOUS_RENDER = true;
	public static final boolean COPY_CLIPBOARD = false;
	public static final boolean LOGS = false;
	public static final boolean SHOWFPS = false;


	/**
	 * All five FORCE_ switches are false, and they follow the same rebuild rule as the flags
	 * above.
	 */
	public static final boolean FORCE_ALL_GRAPHICS = false;
	public static final boolean FORCE_ALL_SOLITAIRES = false;
	public static final boolean FORCE_ADS = false;
	public static final boolean FORCE_PREMIUM = false;
	public static final boolean FORCE_NO_ADS = false;


	// 各種情報
	public static final String VERSION_NAME = "1.2.3";
	/**
	 * VERSION_NAME and VERSION_CODE are separate literals and neither is derived from the other,
	 * so both must be edited together.
	 */
	public static final int VERSION_CODE = 20;

	public static final String packageName = "org.draladex.solitaire.master.pro";
	public static final String developerMail = "contact@mail.example";

	public static final String urlWeb = "https://www.studio.example/catalog";
	public static final String urlFacebookApp = "fb://page/000000000000000";
	public static final String urlFacebookWeb = "https://facebook.com/ExampleStudioPage";
	public static final String urlPrivacyPolicy = "https://www.studio.example/catalog/privacy-policy";

	/**
	 * FourWinds and RoamingProils also appear in SOLITAIRES_UNLOCKED, while Flamboyant and
	 * ThreeBlindMice do not.
	 */
	public static final String[] NEW_SOLITAIRES = {"Flamboyant", "FourWinds", "RoamingProils", "ThreeBlindMice"};
	/**
	 * Lists 49 names, and none of them occurs in any row of SOL_PACKS.
	 */
	public static final String[] SOLITAIRES_UNLOCKED = {"AcesSquare", "Accordion", "AcesUp", "AliBaba", "Ants", "AustralianPatience", "BakersGame", "Bisley", "BusyAces", "Canfield", "Carpet", "Cruel", "CurdsAndWhey", "EagleWing", "EightOffRelaxed", "Fan", "FifteenPuzzle", "FortyThieves", "FourWinds", "FreeCell", "Golf", "GrandfathersClock", "HouseOnTheHill", "Klondike", "KlondikeByThrees", "KlondikePanoramic", "LadyJane", "LadyOfTheManor", "Martha", "MonteCarlo", "MrsMop2Suits", "Osmosis", "Penguin", "PersianRug", "Pyramid", "QueenOfItaly", "RoamingProils", "Russian", "Scorpion", "Shamrocks", "SirTommy", "Snail", "Spider1Suit", "Strategy", "TabbyCat", "TriPeaks", "Westcliff", "Whitehead", "Yukon"};

	/**
	 * LANGUAGE_DEFAULT is -1, outside the 0 to 4 range of the codes below, so using it as an index
	 * into the language arrays would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int LANGUAGE_DEFAULT = -1;
	/**
	 * Indexes 0 to 4 pick the same language in FLAGS_LANGUAGE, LANGUAGE and CODES_LANGUAGE; for
	 * example LANGUAGE_FRANCES = 3 gives "Française" with code "fr".
	 */
	public static final int LANGUAGE_INGLES = 0;
	public static final int LANGUAGE_ESPANOL = 1;
	public static final int LANGUAGE_PORTUGUES = 2;
	public static final int LANGUAGE_FRANCES = 3;
	public static final int LANGUAGE_RUSO = 4;

	/**
	 * All five entries name the same asset, so the flag image does not vary by language. Adding a
	 * language means adding one entry at the same index in all three arrays.
	 */
	public static final String[] FLAGS_LANGUAGE = {"language", "language", "language", "language", "language"};
	public static final String[] LANGUAGE = {"English", "Español", "Português", "Française", "Русский"};
	public static final String[] CODES_LANGUAGE = {"en", "es", "pt", "fr", "ru"};

	public static final String NAME_PREFERENCES = "SolitaireMaster";


	// ----| INVARIABLES GENERALES |---------------------------------------------------------------
	public static final int CFG_NONE = 0; 					//Sin screen
	public static final int CFG_MENU = 1; 					//Menu
	public static final int CFG_GAME = 2; 					//Jugar


	/**
	 * SECONDSTOMILLIS is a long, so every product built on it uses long arithmetic: DAYSTOMILLIS =
	 * 24 * 60 * 60,000 = 86,400,000. Even 60 days, 5,184,000,000 ms, is past int range and still
	 * cannot overflow.
	 */
	public static final long SECONDSTOMILLIS = 1000;
	public static final long MINUTESTOMILLIS = 60 * SECONDSTOMILLIS;
	public static final long DAYSTOMILLIS = 24 * 60 * MINUTESTOMILLIS;
	/**
	 * Ad waits in milliseconds: 5,000 before a retry, 480,000 before the first interstitial and
	 * 180,000 after a rewarded ad.
	 */
	public static final long TIME_RETRY_REQUEST_ADS = 5 * SECONDSTOMILLIS;
	public static final long TIME_FIRST_INTERSTITIAL = 8 * MINUTESTOMILLIS;
	public static final long TIME_INTERSTITIALS_AFTER_REWARDED = 3 * MINUTESTOMILLIS;


	// ----| INVARIABLES GRÁFICAS |----------------------------------------------------------------
	public static final int HEIGHTCARD_SRC = 315;
	/**
	 * The source card art is 315 high by 225 wide, a ratio of 315 / 225 = 1.4.
	 */
	public static final int WIDTHCARD_SRC = 225;

	public static final float COEF_MOUNT_CARDS_HIDE = 0.15f;

	/**
	 * These floats are not built from the millisecond factors, so they are in a different unit
	 * from the long times above.
	 */
	public static final float TIME_DELAY_FACEUP = .1f;
	/**
	 * TIME_DELAY_DEAL is defined from TIME_DELAY_FACEUP, so it follows any change to that value,
	 * currently 0.1.
	 */
	public static final float TIME_DELAY_DEAL = TIME_DELAY_FACEUP;
	public static final float TIME_DELAY_SERIES = .06f;
	/**
	 * Works out to 0.1 * 1.5 = 0.15, and it also follows TIME_DELAY_FACEUP.
	 */
	public static final float TIME_DELAY_TURN_DEAL = Constants.TIME_DELAY_FACEUP * 1.5f;

	public static final float TIME_CHANGE_LAYOUT = .45f;
	public static final float TIME_DEAL_CARDS = .40f;
	public static final float TIME_MOVE_MIN = .18f;
	public static final float TIME_MOVE_MAX = .35f;
	public static final float TIME_MOVE_AUTOPLAY = .2f;
	public static final float TIME_ADJUSTING = .18f;
	public static final float TIME_STAGE_FADEIN = .35f;

	public static final float TIME_HIDE_MARKS = .45f;

	/**
	 * 540 is one and a half turns per second, so a 1/60 step allows 9 degrees.
	 */
	public static final float VELOC_ROT_DRAG = 540; //Grados/segundo

	public static final String DECKS_DIR = "images/decks/";
	/**
	 * Decks and card backs share the directory images/decks/, so their file names must not
	 * collide.
	 */
	public static final String BACKCARDS_DIR = "images/decks/";
	public static final String BACKGROUNDS_DIR = "images/wallpapers/";

	/**
	 * Eleven steps of 0.05 from 0 to 0.50, where entry i is i * 0.05; index 7 gives 0.35. Valid
	 * indexes are 0 to 10.
	 */
	public static final float[] TIME_MOVE =
			{0, .05f, .10f, .15f, .20f, .25f, .30f, .35f, .40f, .45f, .50f};

	/**
	 * Twenty-one steps of 0.02 from 0 to 0.40, where entry i is i * 0.02; index 9 gives 0.18.
	 * Valid indexes are 0 to 20.
	 */
	public static final float[] DELAY_MOVE =
			{0, .02f, .04f, .06f, .08f, .10f, .12f, .14f, .16f, .18f, .20f, .22f, .24f, .26f, .28f,
					.30f, .32f, .34f, .36f, .38f, .40f};

	public static final float moviolaParticles = 1;


	//閾値
	public static final float LIMIT_CHANGE_BACKGROUND = 70;
	public static final float WIDTH_SCROLLBAR = 4;

	// ----| CONSTANTES PARA LA SKIN |------------------------------------------------------------
	public static final String[] DECKS =
			{"deck_01", "deck_09", "deck_02", "deck_07", "deck_06", "deck_03", "deck_04", "deck_05",
					"deck_08", "deck_10"};
	/**
	 * DECKS, DECKS_PRICE, COEF_MOUNT_MAX and DECKS_MINI each hold ten entries in the same order,
	 * so one index picks a deck's name, price, height coefficient and preview. The first three
	 * decks cost 0 and the other seven cost 100.
	 */
	public static final int[] DECKS_PRICE = {0, 0, 0, 100, 100, 100, 100, 100, 100, 100};
	public static final float[] COEF_MOUNT_MAX =
			{.44f, .36f, .26f, .44f, .34f, .46f, .36f, .36f, .42f, .38f}; //Porcentaje de la altura media de pantalla que puede ocupar un montón de cartas, según baraja (altura máxima ocupada / altura total de la pantalla)
	public static final float COEF_HEIGHT_FONT =
			0.5f; //Porcentaje del ancho de la carta que será el ancho vertical de la fuente

	/**
	 * Follows DECKS position by position: DECKS[1] is deck_09 and DECKS_MINI[1] is deck09_mini.
	 * Reordering one deck array therefore means reordering all of them.
	 */
	public static final String[] DECKS_MINI =
			{"deck01_mini", "deck09_mini", "deck02_mini", "deck07_mini", "deck06_mini", "deck03_mini",
					"deck04_mini", "deck05_mini", "deck08_mini", "deck10_mini"};

	public static final String[] BACKCARDS =
			{"backcard_01_", "backcard_02_", "backcard_03_", "backcard_04_", "backcard_05_", "backcard_06_",
					"backcard_07_", "backcard_08_", "backcard_09_", "backcard_10_"};
	/**
	 * Of the ten card backs, the first two are free and the other eight cost 25; BACKCARDS_MINI
	 * pairs with them by index.
	 */
	public static final int[] BACKCARDS_PRICE = {0, 0, 25, 25, 25, 25, 25, 25, 25, 25};
	public static final String[] BACKCARDS_MINI =
			{"backcard_01_mini", "backcard_02_mini", "backcard_03_mini", "backcard_04_mini",
					"backcard_05_mini", "backcard_06_mini", "backcard_07_mini", "backcard_08_mini",
					"backcard_09_mini", "backcard_10_mini"};

	public static final String[] MARKS =
			{"mark_01_", "mark_02_", "mark_03_", "mark_04_", "mark_05_", "mark_06_", "mark_07_",
					"mark_08_", "mark_09_", "mark_10_"};
	/**
	 * Uses the same price pattern as BACKCARDS_PRICE, with two free marks and eight at 25;
	 * MARKS_MINI pairs with MARKS by index.
	 */
	public static final int[] MARKS_PRICE = {0, 0, 25, 25, 25, 25, 25, 25, 25, 25};
	public static final String[] MARKS_MINI =
			{"mark_mini_01_", "mark_mini_02_", "mark_mini_03_", "mark_mini_04_",
					"mark_mini_05_", "mark_mini_06_", "mark_mini_07_", "mark_mini_08_",
					"mark_mini_09_", "mark_mini_10_"};

	public static final String[] WIN_ANIMATIONS =
			{"final_anim_smile", "final_anim_crown", "final_anim_trophy", "final_anim_hand",
					"final_anim_star", "final_anim_heart", "final_anim_spade", "final_anim_diamond",
					"final_anim_club"};
	/**
	 * Of the nine win animations, the first is free and the other eight cost 50;
	 * WIN_ANIMATIONS_MINI pairs with them by index.
	 */
	public static final int[] WIN_ANIMATIONS_PRICE = {0, 50, 50, 50, 50, 50, 50, 50, 50};
	public static final String[] WIN_ANIMATIONS_MINI =
			{"win01_mini", "win02_mini", "win03_mini", "win04_mini", "win05_mini",
					"win06_mini", "win07_mini", "win08_mini", "win09_mini"};

	/**
	 * Holds 52 names in four runs of 13, suffixed h, s, d and c. Run k and rank r (1 to 13) sit at
	 * index 13 * k + r - 1, so index 14 is "02s" and index 51 is "13c". The trailing comma adds no
	 * element.
	 */
	public static final String[] CARD_NAME =
			{"01h", "02h", "03h", "04h", "05h", "06h", "07h", "08h", "09h", "10h", "11h", "12h", "13h",
					"01s", "02s", "03s", "04s", "05s", "06s", "07s", "08s", "09s", "10s", "11s", "12s", "13s",
					"01d", "02d", "03d", "04d", "05d", "06d", "07d", "08d", "09d", "10d", "11d", "12d", "13d",
					"01c", "02c", "03c", "04c", "05c", "06c", "07c", "08c", "09c", "10c", "11c", "12c", "13c",};

	/**
	 * Has one row per deck in DECKS order, as the row tags 01, 09, 02 and so on show against
	 * deck_01, deck_09, deck_02. Each row has 20 names: a frame at column 0, ranks 1 to 13 at
	 * columns 1 to 13, then o, x, a no-line frame, redeal, shuffle and interrog at columns 14 to
	 * 19. Only column 0 differs between rows.
	 */
	public static final String[][] TABLEAUMARK_NAME = {
			{"mark_box_bt_5_85_30", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //01
			{"mark_box_miw_5_85_30", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //09
			{"mark_box_miw_5_85_30", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //02
			{"mark_box_bw_5_85_30", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //07
			{"mark_box_b_10_85_20", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //06
			{"mark_box_bwv_3_85_30", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //03
			{"mark_box_bw_5_85_40_d", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //04
			{"mark_box_miwt_5_85_30_d", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //05
			{"mark_box_miwb_b_5_85_30_d", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //08
			{"mark_box_bwv_5_85_30_d", "mark_01_01_", "mark_01_02_", "mark_01_03_", "mark_01_04_", "mark_01_05_",
					"mark_01_06_", "mark_01_07_", "mark_01_08_", "mark_01_09_", "mark_01_10_", "mark_01_11_",
					"mark_01_12_", "mark_01_13_", "mark_01_o", "mark_01_x", "01_box_no_line_mark", "mark_01_redeal",
					"mark_01_shuffle", "mark_01_interrog"}, //10
	};

	/**
	 * Holds ten colours in DECKS order, read by the deck index; a libGDX Color takes red, green,
	 * blue and alpha as floats from 0 to 1. Color objects can be changed in place and this array
	 * shares them with every reader, so a reader should copy one before tinting it.
	 */
	public static final Color[] COLOR_MARKS_EXT = {
			new Color(.7647059f, .67058825f, .2000f, 1),    //01 KING
			new Color(1, 1, 1, .75f),                //09 KING
			new Color(0, 0, 0, .75f),                //02 KING
			new Color(.8784314f, .8784314f, .8784314f, 1),    //07 KING
			new Color(.75686276f, .7647059f, .16078432f, 1),        //06 KING
			new Color(1, 1, 1, 1),                    //03 KING
			new Color(1, 1, 1, 1),                    //04 KING
			new Color(1, 1, 1, .75f),                //05 KING
			new Color(1, 1, 1, 1),                    //08 KING
			new Color(.7647059f, .67058825f, .2000f, 1),    //10 KING
	};

	/**
	 * Parallel to COLOR_MARKS_EXT. Six of the ten decks reuse that array's RGB; deck 01, for
	 * example, keeps the same RGB but uses alpha 0.85 instead of 1.
	 */
	public static final Color[] COLOR_MARKS_NUMBER = {
			new Color(.7647059f, .67058825f, .2000f, .85f),        //01 KING
			new Color(1, 1, 1, .5f),                    //09 KING
			new Color(.0627451f, .0627451f, .0627451f, .5f),    //02 KING
			new Color(1, 1, 1, .5f),                    //07 KING
			new Color(.75686276f, .7647059f, .16078432f, 1),        //06 KING
			new Color(1, 1, 1, .5f),                    //03 KING
			new Color(.75686276f, .7647059f, .16078432f, .85f),    //04 KING
			new Color(.89411765f, 1, .0000f, .5f),                    //05 KING
			new Color(1, 1, 1, .5f),                    //08 KING
			new Color(.7647059f, .67058825f, .2000f, .85f),    //10 KING
	};

	/**
	 * Gives a factor for each cell of TABLEAUMARK_NAME and has the same 10 x 20 shape. The frames
	 * at columns 0 and 16 stay at 1, and redeal and shuffle use 0.85. The ranks, o, x and interrog
	 * share one factor per deck: 0.7 for deck_09 and deck_08, 0.9 for deck_06 and 0.8 for the
	 * rest.
	 */
	public static final float[][] SCALE_MARKS_REDUCTION = {
			{1, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, 1, .85f, .85f, .8f},
			{1, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, 1, .85f, .85f, .7f},
			{1, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, 1, .85f, .85f, .8f},
			{1, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, 1, .85f, .85f, .8f},
			{1, .9f, .9f, .9f, .9f, .9f, .9f, .9f, .9f, .9f, .9f, .9f, .9f, .9f, .9f, .9f, 1, .85f, .85f, .9f},
			{1, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, 1, .85f, .85f, .8f},
			{1, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, 1, .85f, .85f, .8f},
			{1, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, 1, .85f, .85f, .8f},
			{1, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, .7f, 1, .85f, .85f, .7f},
			{1, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, .8f, 1, .85f, .85f, .8f}
	};

	public final static int MAX_CELLS = 8;
	public final static int MAX_DEALS = 8;
	public final static int MAX_PILES = 72;
	public final static int MAX_WASTES = 1;
	public final static int MAX_PILES_PILES = 20;
	public final static int MAX_FOUNDATIONS = 24;
	public final static int MAX_RESERVES = 16;
	public final static int MAX_DECKS = 13;
	/**
	 * Computed as 13 * 4 * 4 in int arithmetic, so it rises in step with MAX_DECKS.
	 */
	public final static int MAX_CARDS = MAX_DECKS * 4 * 4; //208 cartas máximas en juego


	public final static int COINS_AVAILABLE_INIT = 100;
	public final static int COINS_BY_STAR = 50;
	public final static int JOKERS_AVAILABLE_INIT = 100;
	public final static int COINS_BY_JOKER = 10;

	// ----| INVARIABLES PARA LA VENTANA DE MEDALLAS |---------------------------------------------
	public static final int REWARD_JOKERS_WIN = 10;
	public static final int REWARD_JOKERS_NORMAL = 5;
	/**
	 * Three rows of three ascending values, and each row starts at 1.
	 */
	public static final int[][] MEDALS_WIN = {{1, 5, 10}, {1, 3, 5}, {1, 2, 3}};
	public static final int[] LIMIT_MEDALS_DIF = {20, 30};
	public static final int LAUNCHES_UNTIL_RATE = 10; //Enviar Dialog Calificar App tras n lanzamientos
	/**
	 * Rating waits in milliseconds: 432,000,000 (5 days) before the first prompt, 3,888,000,000
	 * (45 days) between prompts and 5,184,000,000 (60 days) after an in-app rating. The last two
	 * are past int range, so they must stay long.
	 */
	public static final long TIME_UNTIL_RATE_INIT = 5 * DAYSTOMILLIS;
	public static final long TIME_NEXT_RATE = 45 * DAYSTOMILLIS;
	public static final long TIME_AFTER_RATE_INAPP = 60 * DAYSTOMILLIS;
	public static final int LAUNCHES_UNTIL_CUSTOM_ADS = 3; //Enviar Dialog Ver Compras de APP tras n lanzamientos
	/**
	 * Equals 1 * 86,400,000 = 86,400,000 ms.
	 */
	public static final long TIME_UNTIL_CUSTOM_ADS_INIT = 1 * DAYSTOMILLIS;

	// ----| INVARIABLES PARA ACEPTAR CONECTAR/NADA EN GOOGLE SERVICES |---------------------------
	public static final int LAUNCHES_UNTIL_CONNECT_GS = 3;
	/**
	 * Gives 3 days = 259,200,000 ms, then 15 days = 1,296,000,000 ms and 20 days = 1,728,000,000
	 * ms.
	 */
	public static final long TIME_UNTIL_CONNECT_GS_INIT = 3 * DAYSTOMILLIS;
	public static final long TIME_NEXT_CONNECT_GS = 15 * DAYSTOMILLIS;
	public static final long TIME_GAME_NEW = 20 * DAYSTOMILLIS;

	/**
	 * Multiplying 4.5f by MINUTESTOMILLIS promotes the long to float, giving 270000.0f, and the
	 * cast brings it back to 270,000 ms. No rounding occurs because float holds whole numbers this
	 * small exactly.
	 */
	public static final long TIME_INTER_INTERSTITIALS = (long) (4.5f * MINUTESTOMILLIS);

	// ----| INVARIABLES PARA COLORES WINDOWS |----------------------------------------------------
	public static final Color[] COLORS_TABBUTTON = {
			new Color(.11764706f, .5411765f, 0.0000f, 1), //GREEN
			new Color(.9098039f, .49411765f, 0.0000f, 1), //ORANGE
			new Color(0.0000f, .5568628f, .7607843f, 1), //BLUE
			new Color(.8784314f, .2509804f, .2509804f, 1), //RED
			new Color(.28235295f, .43529412f, .42352942f, 1) //GREY
	};

	/**
	 * Uses the same five colours in the same order as COLORS_TABBUTTON, but as separate Color
	 * objects, so changing an entry in one array leaves the other unchanged.
	 */
	public static final Color[] COLORS_BACKGROUND = {
			new Color(.11764706f, .5411765f, 0.0000f, 1), //GREEN
			new Color(.9098039f, .49411765f, 0.0000f, 1), //ORANGE
			new Color(0.0000f, .5568628f, .7607843f, 1), //BLUE
			new Color(.8784314f, .2509804f, .2509804f, 1), //RED
			new Color(.28235295f, .43529412f, .42352942f, 1) //GREY
	};

	/**
	 * Indexes match COLORS_TABBUTTON, and each entry is a darker version of that colour with every
	 * component lower or zero; GREEN, for example, drops from 0.54 to 0.26 in its green component.
	 */
	public static final Color[] COLORS_TEXT_TAB_ENABLED = {
			new Color(.05490196f, .25882354f, 0.0000f, 1), //GREEN
			new Color(.34117648f, .20392157f, 0.0000f, 1), //ORANGE
			new Color(0.0000f, .2509804f, .34117648f, 1), //BLUE
			new Color(.37254903f, .09803922f, .09803922f, 1), //RED
			new Color(.08627451f, .14509805f, .14117648f, 1) //GREY
	};

	public static final Color COLOR_SELECT_MASK = new Color(1, 1, 0, .4f);
	public static final Color COLOR_CHECK_ENABLED = new Color(.09411765f, .627451f, 0, 1);
	/**
	 * Has the same values as COLOR_TXT_DISABLED but is a separate object.
	 */
	public static final Color COLOR_CHECK_ENABLED_GREY = new Color(.5019608f, .5019608f, .5019608f, 1);
	/**
	 * Has the same values as COLOR_TXT_GENERIC and COLOR_LISTGAMES_ELEMENT_DESELECTED.
	 */
	public static final Color COLOR_CHECK_DISABLED = new Color(1, 1, .8f, 1);
	public static final Color COLOR_BUTTONSBAR_ICONS_ENABLED = new Color(1, 1, .2509804f, 1);
	/**
	 * Uses the same RGB as COLOR_BUTTONSBAR_ICONS_ENABLED at half alpha.
	 */
	public static final Color COLOR_BUTTONSBAR_ICONS_DISABLED = new Color(1, 1, .2509804f, .5f);
	public static final Color COLOR_HOME = new Color(.8784314f, .36078432f, .0627451f, 1);

	// ----| INVARIABLES PARA COLORES BUTTON BAR |---------------------------------------------
	public static final Color COLOR_BUTTONSBAR_MTS = new Color(.74509805f, 1, .40784314f, 1);
	public static final Color COLOR_TOPBAR_TEXT_SOLITAIRE = new Color(.56078434f, .74509805f, 0, 1);
	/**
	 * MTS1 and MTS2 swap their red and green components, 0.76 and 0.84.
	 */
	public static final Color COLOR_TOPBAR_TEXT_MTS1 = new Color(.7647059f, .8352941f, 0, 1);
	public static final Color COLOR_TOPBAR_TEXT_MTS2 = new Color(.8352941f, .7647059f, 0, 1);
	/**
	 * Has the same values as COLOR_TOPBAR_TEXT_SOLITAIRE.
	 */
	public static final Color COLOR_TOPBAR_TEXT_MTS3 = new Color(.56078434f, .74509805f, 0, 1);


	// ----| INVARIABLES PARA COLORES TEXT TAGS |--------------------------------------------
	public static final Color COLOR_TXT_TITLE_2 = new Color(.99215686f, .84705883f, .2784314f, 1);
	public static final Color COLOR_TXT_TITLE_1 = new Color(1, 1, .45490196f, 1);
	public static final Color COLOR_TXT_GENERIC = new Color(1, 1, .8f, 1);
	public static final Color COLOR_TXT_GRAY = new Color(.9411765f, .9411765f, .9411765f, 1);
	public static final Color COLOR_TXT_DISABLED = new Color(.5019608f, .5019608f, .5019608f, 1);

	public static final Color COLOR_YELLOW_WINDOW_SECONDARY_LABEL = new Color(1, 1, .5019608f, 1);
	public static final Color COLOR_YELLOW_WINDOW_MAIN_LABEL = new Color(1, .7529412f, 0.0000f, 1);
	public static final Color COLOR_WINDOW_MAIN_LABEL = new Color(1, .5411765f, .17254902f, 1);

	public static final Color COLOR_LISTGAMES_ELEMENT_SELECTED = new Color(1, .47058824f, .22745098f, 1);
	public static final Color COLOR_LISTGAMES_ELEMENT_DESELECTED = new Color(1, 1, .8f, 1);
	public static final Color COLOR_LISTGAMES_ELEMENT_LOCKED = new Color(.627451f, .627451f, .627451f, 1);


	/**
	 * Three packs of fifteen names each, and no name here appears in SOLITAIRES_UNLOCKED.
	 */
	public static final String[][] SOL_PACKS =
			{    //Note: keep names sorted
					{"AceOfHearts", "Alhambra", "BakersDozen", "BlackHole", "Calculation", "ClockPatience", "DoubleKlondike",
							"EightOff", "Gaps", "Indian", "PerpetualMotion", "RedAndBlack", "Spider",
							"Stonewall", "Wasp"},
									{"Alaska", "Antares", "BuffaloBill", "CrazyQuilt", "Eliminator", "FlowerGarden",
											"FourteenOut", "KingAlbert", "OddAndEven", "RankAndFile", "RussianCell", "Simplicity",
											"Spider2Suits", "Twenty", "Windmill"},
									{"Addiction", "Alternations", "BeleagueredCastle", "ChineseSolitaire", "Colorado", "FourSeasons",
										"Harp", "LaBelleLucie", "LuckyThirteen", "Nestor", "Raglan", "SeahavenTowers",
										"Spiderette", "TowerOfHanoi", "WaningMoon"}
					};
}
