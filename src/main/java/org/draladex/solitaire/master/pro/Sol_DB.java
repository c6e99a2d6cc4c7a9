/*
 * Holds a fixed, static catalogue of solitaire variants and the integer codes used to classify
 * them, and offers lookups from a compact key to an array position or a display label. The codes
 * are plain int constants grouped by hundreds, and each catalogue entry passes six of them, always
 * in the same order of groups, to its SolDB_Element constructor. The games array is built once
 * when the class initialises and is never reassigned, so both lookups scan the same entries in the
 * same order on every call. Each lookup walks the array from the front and stops at the first
 * entry whose nameNoSpc field matches the key, answering -1 or null when none does.
 */
package org.draladex.solitaire.master.pro;

/**
 * Every member is static, so callers use the class by name and all of them share the one games
 * array; no per-instance state exists to set up or keep in step.
 */
public class Sol_DB {

	/**
	 * Codes 101 to 103 form a group of their own. No two constants in this class share a value,
	 * and no two groups share a hundreds digit, so integer division by 100 names the group: for
	 * example 403 / 100 = 4 for the luck group, and 702 / 100 = 7 for the time group. A single int
	 * can therefore carry both which attribute it belongs to and which level it is.
	 */
	public static final int F_C_ALL	 								= 101;
	public static final int F_C_NONE 								= 102;
	/**
	 * 103 closes the general group, and the next value used, 201, opens the type group, so any
	 * value from 104 to 200 matches no constant here.
	 */
	public static final int F_C_FAV 								= 103;

	/**
	 * Type codes run from 201 to 210 with no gaps. Each catalogue entry passes exactly one of them
	 * as the second of its six codes, right after the deck code.
	 */
	public static final int F_C_TYPE_KLONDIKE			 			= 201;
	public static final int F_C_TYPE_FREECELL 						= 202;
	public static final int F_C_TYPE_SPIDER 						= 203;
	public static final int F_C_TYPE_YUKON 							= 204;
	public static final int F_C_TYPE_CANFIELD 						= 205;
	public static final int F_C_TYPE_FORTY_THIEVES 					= 206;
	public static final int F_C_TYPE_ADDING_PAIRING					= 207;
	public static final int F_C_TYPE_FAN 							= 208;
	public static final int F_C_TYPE_SIR_TOMMY 						= 209;
	/**
	 * 210 is the last type code. A new family added as 211 would stay inside the 200s and keep the
	 * hundreds-digit grouping intact; a value of 300 or more would collide with the win group.
	 */
	public static final int F_C_TYPE_OTHERS 						= 210;

	/**
	 * Win codes rise from 301 to 305 in the same order as the level words, from VERY_LOW to
	 * VERY_HIGH. A numeric test such as code >= F_C_WIN_HIGH therefore selects exactly 304 and
	 * 305. Each entry passes its win code third.
	 */
	public static final int F_C_WIN_VERY_LOW						= 301;
	public static final int F_C_WIN_LOW								= 302;
	public static final int F_C_WIN_MEDIUM							= 303;
	public static final int F_C_WIN_HIGH							= 304;
	/**
	 * 305 caps the win scale. Because the steps are one unit apart, code - 300 gives a level from
	 * 1 to 5, for example 303 - 300 = 3 for MEDIUM.
	 */
	public static final int F_C_WIN_VERY_HIGH						= 305;

	/**
	 * Luck codes rise from 401 for NO_LUCK to 405 for ONLY_LUCK, and each entry passes one as its
	 * fourth code. Ordering comparisons work here just as they do for the win group.
	 */
	public static final int F_C_LUCK_NO_LUCK						= 401;
	public static final int F_C_LUCK_LITTLE_LUCK					= 402;
	public static final int F_C_LUCK_BALANCED						= 403;
	public static final int F_C_LUCK_MUCH_OF_LUCK					= 404;
	/**
	 * Subtracting 400 maps the scale onto 1 to 5, so BALANCED (403) lands on 3, the middle of the
	 * scale, and ONLY_LUCK lands on 5.
	 */
	public static final int F_C_LUCK_ONLY_LUCK						= 405;

	/**
	 * The difficulty group has only three codes, 501 to 503, unlike the five-step win and luck
	 * groups. Code that assumes five levels per group would find no constant at 504 or 505. Each
	 * entry passes its difficulty code fifth.
	 */
	public static final int F_C_DIFF_EASY							= 501;
	public static final int F_C_DIFF_MEDIUM							= 502;
	/**
	 * 503 is the top difficulty code, so code - 500 spans only 1 to 3.
	 */
	public static final int F_C_DIFF_COMPLEX						= 503;

	/**
	 * Time codes sit in the 700s even though they are declared before the deck codes in the 600s.
	 * Declaration order has no effect on the values, only the literals do. Each entry passes its
	 * time code last of its six.
	 */
	public static final int F_C_TIME_SHORT							= 701;
	public static final int F_C_TIME_MEDIUM							= 702;
	/**
	 * 703 ends the time group, so code - 700 spans 1 to 3, for example 702 - 700 = 2 for MEDIUM.
	 */
	public static final int F_C_TIME_LONG							= 703;

	/**
	 * Deck codes run from 601 to 603, and each entry passes one of them first among its six codes.
	 * Every entry in games uses either 601 or 602.
	 */
	public static final int F_C_DECKS_1								= 601;
	public static final int F_C_DECKS_2								= 602;
	/**
	 * 603 ends the deck group, so the deck codes map to 1 to 3 after subtracting 600.
	 */
	public static final int F_C_DECKS_MORE_2						= 603;

	/**
	 * Each element gets two strings, two ints, six codes in the order decks, type, win, luck,
	 * difficulty, time, and then two nulls. For example, the Klondike entry passes 601, 201, 303,
	 * 403, 502, 702. In each entry the first string has no spaces and the second is the spaced
	 * form. The second int is 50 in every entry, and the first ranges from 4 (Thirteens) up to 50,
	 * so it never exceeds the second. Array order fixes the indices that getIndexFromNameNoSpc
	 * returns: inserting, removing or reordering an entry shifts every index after it. Because the
	 * lookups stop at the first match, a repeated key would hide any later entry that carries it.
	 */
	public static final SolDB_Element[] games = {

		new SolDB_Element("Accordion", "Accordion", 46, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_LOW,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),
					
		new SolDB_Element("AceOfHearts", "Ace of Hearts", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("AcesSquare", "Aces Square", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_LOW,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("AcesUp", "Aces Up", 16, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_LOW,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Addiction", "Addiction", 32, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("AgnesSorel", "Agnes Sorel", 20, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Alaska", "Alaska", 16, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Alhambra", "Alhambra", 50, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_LOW,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("AliBaba", "Ali Baba", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),


		new SolDB_Element("Alternations", "Alternations", 50, 50,
					F_C_DECKS_2,
					F_C_TYPE_FORTY_THIEVES,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("AmericanToad", "American Toad", 12, 50,
					F_C_DECKS_2,
					F_C_TYPE_CANFIELD,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Antares", "Antares", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_FREECELL,
					F_C_WIN_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_COMPLEX,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Ants", "Ants", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("AustralianPatience", "Australian Patience", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("AutumnLeaves", "Autumn Leaves", 24, 50,
					F_C_DECKS_1,
					F_C_TYPE_SPIDER,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("BakersDozen", "Baker's Dozen", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("BakersGame", "Baker's Game", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_FREECELL,
					F_C_WIN_LOW,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Baroness", "Baroness", 16, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_VERY_LOW,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Beehive", "Beehive", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("BeleagueredCastle", "Beleaguered Castle", 14, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_LOW,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Bisley", "Bisley", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_LOW,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("BlackHole", "Black Hole", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_LOW,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Bristol", "Bristol", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_FAN,
					F_C_WIN_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("BuffaloBill", "Buffalo Bill", 8, 50,
					F_C_DECKS_2,
					F_C_TYPE_FAN,
					F_C_WIN_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("BusyAces", "Busy Aces", 10, 50,
					F_C_DECKS_2,
					F_C_TYPE_FORTY_THIEVES,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Calculation", "Calculation", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_SIR_TOMMY,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_COMPLEX,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Canfield", "Canfield", 18, 50,
					F_C_DECKS_1,
					F_C_TYPE_CANFIELD,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Canister", "Canister", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Carpet", "Carpet", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("ChineseSolitaire", "Chinese Solitaire", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("ClockPatience", "Clock Patience", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_LOW,
					F_C_LUCK_ONLY_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Colorado", "Colorado", 18, 50,
					F_C_DECKS_2,
					F_C_TYPE_SIR_TOMMY,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("CrazyQuilt", "Crazy Quilt", 28, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_LOW,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_COMPLEX,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Cruel", "Cruel", 16, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("CurdsAndWhey", "Curds and Whey", 14, 50,
					F_C_DECKS_1,
					F_C_TYPE_SPIDER,
					F_C_WIN_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("DemonsAndThieves", "Demons and Thieves", 16, 50,
					F_C_DECKS_2,
					F_C_TYPE_CANFIELD,
					F_C_WIN_HIGH,
					F_C_LUCK_BALANCED,
					F_C_DIFF_COMPLEX,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("DoubleCanfield", "Double Canfield", 20, 50,
					F_C_DECKS_2,
					F_C_TYPE_CANFIELD,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("DoubleKlondike", "Double Klondike", 20, 50,
					F_C_DECKS_2,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Doublets", "Doublets", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("EagleWing", "Eagle Wing", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_CANFIELD,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Easthaven", "Easthaven", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_SPIDER,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("EightOff", "Eight Off", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_FREECELL,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("EightOffRelaxed", "Eight Off (relaxed)", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_FREECELL,
					F_C_WIN_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Eliminator", "Eliminator", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Fan", "Fan", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_FAN,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("FifteenPuzzle", "Fifteen Puzzle", 14, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Flamboyant", "Flamboyant", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_HIGH,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("FlowerGarden", "Flower Garden", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("FortunesFavor", "Fortune's Favor", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("FortyThieves", "Forty Thieves", 30, 50,
					F_C_DECKS_2,
					F_C_TYPE_FORTY_THIEVES,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("FourSeasons", "Four Seasons", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("FourWinds", "Four Winds", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("FourteenOut", "Fourteen Out", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("FreeCell", "FreeCell", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_FREECELL,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Frog", "Frog", 16, 50,
					F_C_DECKS_2,
					F_C_TYPE_SIR_TOMMY,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Gaps", "Gaps", 20, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Golf", "Golf", 16, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_VERY_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("GrandfathersClock", "Grandfather's Clock", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Harp", "Harp", 28, 50,
					F_C_DECKS_2,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("HouseOnTheHill", "House on the Hill", 20, 50,
					F_C_DECKS_2,
					F_C_TYPE_FAN,
					F_C_WIN_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Indian", "Indian", 24, 50,
					F_C_DECKS_2,
					F_C_TYPE_FORTY_THIEVES,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Interregnum", "Interregnum", 10, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("KingAlbert", "King Albert", 22, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_LOW,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("KingsInTheCorners", "Kings in the Corners", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Klondike", "Klondike", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("KlondikeByThrees", "Klondike by Threes", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("KlondikePanoramic", "Klondike (Panoramic)", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("LaBelleLucie", "La Belle Lucie", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_FAN,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("LadyJane", "Lady Jane", 16, 50,
					F_C_DECKS_2,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("LadyOfTheManor", "Lady of the Manor", 8, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("LineUp", "Line Up", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("LuckyThirteen", "Lucky Thirteen", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_HIGH,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Martha", "Martha", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Maze", "Maze", 20, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Microbe", "Microbe", 18, 50,
					F_C_DECKS_2,
					F_C_TYPE_SPIDER,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("MonteCarlo", "Monte Carlo", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("MrsMop", "Mrs. Mop", 50, 50,
					F_C_DECKS_2,
					F_C_TYPE_SPIDER,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("MrsMop1Suit", "Mrs. Mop 1 Suit", 12, 50,
					F_C_DECKS_2,
					F_C_TYPE_SPIDER,
					F_C_WIN_HIGH,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("MrsMop2Suits", "Mrs. Mop 2 Suits", 24, 50,
					F_C_DECKS_2,
					F_C_TYPE_SPIDER,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Nestor", "Nestor", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_LOW,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("OddAndEven", "Odd and Even", 40, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_LOW,
					F_C_LUCK_ONLY_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Osmosis", "Osmosis", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),
					
		new SolDB_Element("Penguin", "Penguin", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_FREECELL,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("PerpetualMotion", "Perpetual Motion", 22, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_HIGH,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("PersianRug", "Persian Rug", 16, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("PuttPutt", "Putt Putt", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Pyramid", "Pyramid", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_LOW,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("QueenOfItaly", "Queen of Italy", 12, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Raglan", "Raglan", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_LOW,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("RankAndFile", "Rank and File", 20, 50,
					F_C_DECKS_2,
					F_C_TYPE_FORTY_THIEVES,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("RectangularRovers", "Rectangular Rovers", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("RedAndBlack", "Red and Black", 10, 50,
					F_C_DECKS_2,
					F_C_TYPE_FORTY_THIEVES,
					F_C_WIN_HIGH,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("RoamingProils", "Roaming Proils", 18, 50,
					F_C_DECKS_1,
					F_C_TYPE_FAN,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("RoyalMarriage", "Royal Marriage", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Russian", "Russian", 20, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_VERY_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("RussianCell", "Russian Cell", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Saratoga", "Saratoga", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_HIGH,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Scorpion", "Scorpion", 20, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("SeahavenTowers", "Seahaven Towers", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_FREECELL,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Shamrocks", "Shamrocks", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_FAN,
					F_C_WIN_MEDIUM,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Simplicity", "Simplicity", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("SirTommy", "Sir Tommy", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_SIR_TOMMY,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("SpanishPatience", "Spanish Patience", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Snail", "Snail", 10, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_HIGH,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Spider", "Spider", 50, 50,
					F_C_DECKS_2,
					F_C_TYPE_SPIDER,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Spider1Suit", "Spider 1 Suit", 12, 50,
					F_C_DECKS_2,
					F_C_TYPE_SPIDER,
					F_C_WIN_HIGH,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Spider2Suits", "Spider 2 Suits", 24, 50,
					F_C_DECKS_2,
					F_C_TYPE_SPIDER,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Spiderette", "Spiderette", 26, 50,
					F_C_DECKS_1,
					F_C_TYPE_SPIDER,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Stonewall", "Stonewall", 18, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Strategy", "Strategy", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_SIR_TOMMY,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("TabbyCat", "Tabby Cat", 8, 50,
					F_C_DECKS_1,
					F_C_TYPE_SPIDER,
					F_C_WIN_HIGH,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Thirteens", "Thirteens", 4, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_HIGH,
					F_C_LUCK_ONLY_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("ThreeBlindMice", "Three Blind Mice", 14, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("TowerOfHanoi", "Tower of Hanoi", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_OTHERS,
					F_C_WIN_VERY_HIGH,
					F_C_LUCK_NO_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("TriPeaks", "Tri Peaks", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_ADDING_PAIRING,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Twenty", "Twenty", 14, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("WaningMoon", "Waning Moon", 14, 50,
					F_C_DECKS_2,
					F_C_TYPE_FORTY_THIEVES,
					F_C_WIN_MEDIUM,
					F_C_LUCK_LITTLE_LUCK,
					F_C_DIFF_EASY,
					F_C_TIME_LONG,
					null, null),

		new SolDB_Element("Wasp", "Wasp", 10, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_MEDIUM,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Westcliff", "Westcliff", 6, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_HIGH,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("Whitehead", "Whitehead", 12, 50,
					F_C_DECKS_1,
					F_C_TYPE_KLONDIKE,
					F_C_WIN_LOW,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_SHORT,
					null, null),

		new SolDB_Element("WillOTheWisp", "Will o' the Wisp", 18, 50,
					F_C_DECKS_1,
					F_C_TYPE_SPIDER,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Windmill", "Windmill", 14, 50,
					F_C_DECKS_2,
					F_C_TYPE_OTHERS,
					F_C_WIN_MEDIUM,
					F_C_LUCK_MUCH_OF_LUCK,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

		new SolDB_Element("Yukon", "Yukon", 14, 50,
					F_C_DECKS_1,
					F_C_TYPE_YUKON,
					F_C_WIN_LOW,
					F_C_LUCK_BALANCED,
					F_C_DIFF_MEDIUM,
					F_C_TIME_MEDIUM,
					null, null),

	};

	/**
	 * This constructor is package-private, so code outside org.draladex.solitaire.master.pro
	 * cannot create instances. An instance would hold nothing anyway, since every field is static.
	 */
	Sol_DB() {}

	/**
	 * Returns the position in games of the first entry whose nameNoSpc equals the argument, or -1
	 * when nothing matches. At most games.length comparisons run, so the cost grows with the
	 * catalogue. The result indexes games directly and stays meaningful only while the array order
	 * is unchanged. Callers must test for -1 before indexing, because games[-1] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getIndexFromNameNoSpc(String nameNoSpc) {
		// The scan runs front to back, so the first entry is checked first and the last entry
		// costs a full pass, as does a missing key.
		for(int i = 0; i<games.length; i++) {
			// equals is called on each entry's field with the argument, so a null argument is
			// passed into equals rather than dereferenced. For a String field, String.equals
			// compares exactly and case-sensitively and returns false for null, so a null key ends
			// at -1.
			if(games[i].nameNoSpc.equals(nameNoSpc)) return i;
		}
		// Reached only after every entry has been compared. -1 can never be confused with a real
		// position, because array indices start at 0.
		return -1;
	}

	/**
	 * Uses the same front-to-back scan and match rule as getIndexFromNameNoSpc, but returns the
	 * matched entry's name field instead of its position, and null instead of -1 on a miss.
	 * Callers that display or concatenate the result must handle null first. A caller that already
	 * holds a valid index can read games[index].name directly instead of scanning the array a
	 * second time.
	 */
	public static String getNameFromNameNoSpc(String nameNoSpc) {
		// The loop bound is games.length, so the scan always covers the whole catalogue as
		// currently built, with no separate count to keep in step.
		for(int i = 0; i<games.length; i++) {
			// Returns as soon as a key matches, so with duplicate keys the label of the earliest
			// entry wins, just as the earliest index wins in getIndexFromNameNoSpc.
			if(games[i].nameNoSpc.equals(nameNoSpc)) return games[i].name;
		}
		// null is the only signal of an unknown key. Because a match returns name directly, a
		// matched entry whose name field is null would return null too, and callers could not tell
		// that apart from a miss.
		return null;
	}
}
