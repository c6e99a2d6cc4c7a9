/*
 * Turns a game key string into a newly built game object. A generator is created once around a
 * SolitaireClass. Each call to generateGameClass looks the key up in a string switch and
 * constructs the matching Game_ class, passing it that same SolitaireClass. Control runs straight
 * from the caller's string through one case to one constructor, with no lookup table, cache or
 * registry in between. The only shared state is the SolitaireClass reference kept from
 * construction, which every game built by one generator receives, so callers must handle a null
 * result when the key matches no case.
 */
package org.draladex.solitaire.master.pro;

import org.draladex.solitaire.master.pro.games.GameClass;
import org.draladex.solitaire.master.pro.games.Game_Accordion;
import org.draladex.solitaire.master.pro.games.Game_AceOfHearts;
import org.draladex.solitaire.master.pro.games.Game_AcesSquare;
import org.draladex.solitaire.master.pro.games.Game_AcesUp;
import org.draladex.solitaire.master.pro.games.Game_Addiction;
import org.draladex.solitaire.master.pro.games.Game_AgnesSorel;
import org.draladex.solitaire.master.pro.games.Game_Alaska;
import org.draladex.solitaire.master.pro.games.Game_Alhambra;
import org.draladex.solitaire.master.pro.games.Game_AliBaba;
import org.draladex.solitaire.master.pro.games.Game_Alternations;
import org.draladex.solitaire.master.pro.games.Game_AmericanToad;
import org.draladex.solitaire.master.pro.games.Game_Antares;
import org.draladex.solitaire.master.pro.games.Game_Ants;
import org.draladex.solitaire.master.pro.games.Game_AustralianPatience;
import org.draladex.solitaire.master.pro.games.Game_AutumnLeaves;
import org.draladex.solitaire.master.pro.games.Game_BakersDozen;
import org.draladex.solitaire.master.pro.games.Game_BakersGame;
import org.draladex.solitaire.master.pro.games.Game_Baroness;
import org.draladex.solitaire.master.pro.games.Game_Beehive;
import org.draladex.solitaire.master.pro.games.Game_BeleagueredCastle;
import org.draladex.solitaire.master.pro.games.Game_Bisley;
import org.draladex.solitaire.master.pro.games.Game_BlackHole;
import org.draladex.solitaire.master.pro.games.Game_Bristol;
import org.draladex.solitaire.master.pro.games.Game_BuffaloBill;
import org.draladex.solitaire.master.pro.games.Game_BusyAces;
import org.draladex.solitaire.master.pro.games.Game_Calculation;
import org.draladex.solitaire.master.pro.games.Game_Canfield;
import org.draladex.solitaire.master.pro.games.Game_Canister;
import org.draladex.solitaire.master.pro.games.Game_Carpet;
import org.draladex.solitaire.master.pro.games.Game_ChineseSolitaire;
import org.draladex.solitaire.master.pro.games.Game_ClockPatience;
import org.draladex.solitaire.master.pro.games.Game_Colorado;
import org.draladex.solitaire.master.pro.games.Game_CrazyQuilt;
import org.draladex.solitaire.master.pro.games.Game_Cruel;
import org.draladex.solitaire.master.pro.games.Game_CurdsAndWhey;
import org.draladex.solitaire.master.pro.games.Game_DemonsAndThieves;
import org.draladex.solitaire.master.pro.games.Game_DoubleCanfield;
import org.draladex.solitaire.master.pro.games.Game_DoubleKlondike;
import org.draladex.solitaire.master.pro.games.Game_Doublets;
import org.draladex.solitaire.master.pro.games.Game_EagleWing;
import org.draladex.solitaire.master.pro.games.Game_Easthaven;
import org.draladex.solitaire.master.pro.games.Game_EightOff;
import org.draladex.solitaire.master.pro.games.Game_EightOffRelaxed;
import org.draladex.solitaire.master.pro.games.Game_Eliminator;
import org.draladex.solitaire.master.pro.games.Game_Fan;
import org.draladex.solitaire.master.pro.games.Game_FifteenPuzzle;
import org.draladex.solitaire.master.pro.games.Game_Flamboyant;
import org.draladex.solitaire.master.pro.games.Game_FlowerGarden;
import org.draladex.solitaire.master.pro.games.Game_FortunesFavor;
import org.draladex.solitaire.master.pro.games.Game_FortyThieves;
import org.draladex.solitaire.master.pro.games.Game_FourSeasons;
import org.draladex.solitaire.master.pro.games.Game_FourWinds;
import org.draladex.solitaire.master.pro.games.Game_FourteenOut;
import org.draladex.solitaire.master.pro.games.Game_FreeCell;
import org.draladex.solitaire.master.pro.games.Game_Frog;
import org.draladex.solitaire.master.pro.games.Game_Gaps;
import org.draladex.solitaire.master.pro.games.Game_Golf;
import org.draladex.solitaire.master.pro.games.Game_GrandfathersClock;
import org.draladex.solitaire.master.pro.games.Game_Harp;
import org.draladex.solitaire.master.pro.games.Game_HouseOnTheHill;
import org.draladex.solitaire.master.pro.games.Game_Indian;
import org.draladex.solitaire.master.pro.games.Game_Interregnum;
import org.draladex.solitaire.master.pro.games.Game_KingAlbert;
import org.draladex.solitaire.master.pro.games.Game_KingsInTheCorners;
import org.draladex.solitaire.master.pro.games.Game_Klondike;
import org.draladex.solitaire.master.pro.games.Game_KlondikeByThrees;
import org.draladex.solitaire.master.pro.games.Game_KlondikePanoramic;
import org.draladex.solitaire.master.pro.games.Game_LaBelleLucie;
import org.draladex.solitaire.master.pro.games.Game_LadyJane;
import org.draladex.solitaire.master.pro.games.Game_LadyOfTheManor;
import org.draladex.solitaire.master.pro.games.Game_LineUp;
import org.draladex.solitaire.master.pro.games.Game_LuckyThirteen;
import org.draladex.solitaire.master.pro.games.Game_Martha;
import org.draladex.solitaire.master.pro.games.Game_Maze;
import org.draladex.solitaire.master.pro.games.Game_Microbe;
import org.draladex.solitaire.master.pro.games.Game_MonteCarlo;
import org.draladex.solitaire.master.pro.games.Game_MrsMop;
import org.draladex.solitaire.master.pro.games.Game_MrsMop1Suit;
import org.draladex.solitaire.master.pro.games.Game_MrsMop2Suits;
import org.draladex.solitaire.master.pro.games.Game_Nestor;
import org.draladex.solitaire.master.pro.games.Game_OddAndEven;
import org.draladex.solitaire.master.pro.games.Game_Osmosis;
import org.draladex.solitaire.master.pro.games.Game_Penguin;
import org.draladex.solitaire.master.pro.games.Game_PerpetualMotion;
import org.draladex.solitaire.master.pro.games.Game_PersianRug;
import org.draladex.solitaire.master.pro.games.Game_PuttPutt;
import org.draladex.solitaire.master.pro.games.Game_Pyramid;
import org.draladex.solitaire.master.pro.games.Game_QueenOfItaly;
import org.draladex.solitaire.master.pro.games.Game_Raglan;
import org.draladex.solitaire.master.pro.games.Game_RankAndFile;
import org.draladex.solitaire.master.pro.games.Game_RectangularRovers;
import org.draladex.solitaire.master.pro.games.Game_RedAndBlack;
import org.draladex.solitaire.master.pro.games.Game_RoamingProils;
import org.draladex.solitaire.master.pro.games.Game_RoyalMarriage;
import org.draladex.solitaire.master.pro.games.Game_Russian;
import org.draladex.solitaire.master.pro.games.Game_RussianCell;
import org.draladex.solitaire.master.pro.games.Game_Saratoga;
import org.draladex.solitaire.master.pro.games.Game_Scorpion;
import org.draladex.solitaire.master.pro.games.Game_SeahavenTowers;
import org.draladex.solitaire.master.pro.games.Game_Shamrocks;
import org.draladex.solitaire.master.pro.games.Game_Simplicity;
import org.draladex.solitaire.master.pro.games.Game_SirTommy;
import org.draladex.solitaire.master.pro.games.Game_Snail;
import org.draladex.solitaire.master.pro.games.Game_SpanishPatience;
import org.draladex.solitaire.master.pro.games.Game_Spider;
import org.draladex.solitaire.master.pro.games.Game_Spider1Suit;
import org.draladex.solitaire.master.pro.games.Game_Spider2Suits;
import org.draladex.solitaire.master.pro.games.Game_Spiderette;
import org.draladex.solitaire.master.pro.games.Game_Stonewall;
import org.draladex.solitaire.master.pro.games.Game_Strategy;
import org.draladex.solitaire.master.pro.games.Game_TabbyCat;
import org.draladex.solitaire.master.pro.games.Game_Thirteens;
import org.draladex.solitaire.master.pro.games.Game_ThreeBlindMice;
import org.draladex.solitaire.master.pro.games.Game_TowerOfHanoi;
import org.draladex.solitaire.master.pro.games.Game_TriPeaks;
import org.draladex.solitaire.master.pro.games.Game_Twenty;
import org.draladex.solitaire.master.pro.games.Game_WaningMoon;
import org.draladex.solitaire.master.pro.games.Game_Wasp;
import org.draladex.solitaire.master.pro.games.Game_Westcliff;
import org.draladex.solitaire.master.pro.games.Game_Whitehead;
import org.draladex.solitaire.master.pro.games.Game_WillOTheWisp;
import org.draladex.solitaire.master.pro.games.Game_Windmill;
import org.draladex.solitaire.master.pro.games.Game_Yukon;

/**
 * Works as a factory with a single entry point. It keeps no per-game state, so one instance can
 * serve any number of calls. Two calls with the same key give two separate objects, never one
 * shared game, so any state a game builds up is not carried into the next object made for that
 * key.
 */
public class GameClassGenerator
{

    /**
     * Package-private and not final, so code in the same package could replace it after
     * construction. Games created before such a change were constructed with the old reference,
     * and only later calls would pass the new one.
     */
    SolitaireClass sol;

    /**
     * Takes the SolitaireClass that every game from this generator will be constructed with.
     * Nothing is checked here: a null is stored as given and later handed to each game
     * constructor, which then decides what a null means.
     */
    public GameClassGenerator(SolitaireClass s)
    {
        // This assignment is the generator's only setup step. generateGameClass reads the field on
        // every call, so the field must hold the intended object before the first game is
        // requested.
        sol = s;
    }

    // Creates the game matching the given name; null for an unknown name
    public GameClass generateGameClass(String nameNoSpc)
    {
        // A Java switch on a String hashes the value and then compares it with equals, so matching
        // is exact and case-sensitive. For example, "klondike" or "Klondike " with a trailing
        // space returns null. So does "Klondike By Threes", because no label contains a space. A
        // null argument is not treated as an unknown name: switching on a null String throws
        // NullPointerException before any case is tried.
        switch (nameNoSpc)
        {
            // The labels run roughly alphabetically for readability only. Their order has no
            // effect on which case is chosen, and the compiler rejects two labels with the same
            // string, so each key leads to exactly one class.
            case "Accordion" :
                // Each case ends in a return, and that is what stops control from falling through
                // to the next label. A new case written without a return would run on into the
                // case below it and build that game instead.
                return new Game_Accordion(sol);
            case "AceOfHearts" :
                return new Game_AceOfHearts(sol);
            case "AcesSquare" :
                return new Game_AcesSquare(sol);
            case "AcesUp" :
                return new Game_AcesUp(sol);
            case "Addiction" :
                return new Game_Addiction(sol);
            case "AgnesSorel" :
                return new Game_AgnesSorel(sol);
            case "Alaska" :
                return new Game_Alaska(sol);
            case "Alhambra" :
                return new Game_Alhambra(sol);
            case "AliBaba" :
                return new Game_AliBaba(sol);
            case "Alternations" :
                return new Game_Alternations(sol);
            case "AmericanToad" :
                return new Game_AmericanToad(sol);
            case "Antares" :
                return new Game_Antares(sol);
            case "Ants" :
                return new Game_Ants(sol);
            case "AustralianPatience" :
                return new Game_AustralianPatience(sol);
            case "AutumnLeaves" :
                return new Game_AutumnLeaves(sol);
            case "BakersDozen" :
                return new Game_BakersDozen(sol);
            case "BakersGame" :
                return new Game_BakersGame(sol);
            case "Baroness" :
                return new Game_Baroness(sol);
            case "Beehive" :
                return new Game_Beehive(sol);
            case "BeleagueredCastle" :
                return new Game_BeleagueredCastle(sol);
            case "Bisley" :
                return new Game_Bisley(sol);
            case "BlackHole" :
                return new Game_BlackHole(sol);
            case "Bristol" :
                return new Game_Bristol(sol);
            case "BuffaloBill" :
                return new Game_BuffaloBill(sol);
            case "BusyAces" :
                return new Game_BusyAces(sol);
            case "Calculation" :
                return new Game_Calculation(sol);
            case "Canfield" :
                return new Game_Canfield(sol);
            case "Canister" :
                return new Game_Canister(sol);
            case "Carpet" :
                return new Game_Carpet(sol);
            case "ChineseSolitaire" :
                return new Game_ChineseSolitaire(sol);
            case "ClockPatience" :
                return new Game_ClockPatience(sol);
            case "Colorado" :
                return new Game_Colorado(sol);
            case "CrazyQuilt" :
                return new Game_CrazyQuilt(sol);
            case "Cruel" :
                return new Game_Cruel(sol);
            case "CurdsAndWhey" :
                return new Game_CurdsAndWhey(sol);
            case "DemonsAndThieves" :
                return new Game_DemonsAndThieves(sol);
            case "DoubleCanfield" :
                return new Game_DoubleCanfield(sol);
            case "DoubleKlondike" :
                return new Game_DoubleKlondike(sol);
            case "Doublets" :
                return new Game_Doublets(sol);
            case "EagleWing" :
                return new Game_EagleWing(sol);
            case "Easthaven" :
                return new Game_Easthaven(sol);
            case "EightOff" :
                return new Game_EightOff(sol);
            // EightOff and EightOffRelaxed are separate labels. Supplying the shorter key never
            // yields the relaxed class, and the longer key never yields the plain one.
            case "EightOffRelaxed" :
                return new Game_EightOffRelaxed(sol);
            case "Eliminator" :
                return new Game_Eliminator(sol);
            case "Fan" :
                return new Game_Fan(sol);
            // FifteenPuzzle is dispatched exactly like the card games. It receives sol and is
            // returned as a GameClass, so nothing in this method treats it differently.
            case "FifteenPuzzle" :
                return new Game_FifteenPuzzle(sol);
            case "Flamboyant" :
                return new Game_Flamboyant(sol);
            case "FlowerGarden" :
                return new Game_FlowerGarden(sol);
            case "FortunesFavor" :
                return new Game_FortunesFavor(sol);
            case "FortyThieves" :
                return new Game_FortyThieves(sol);
            case "FourSeasons" :
                return new Game_FourSeasons(sol);
            // FourteenOut sits ahead of FourWinds here, although the imports list them the other
            // way round. Either placement behaves the same, because the switch selects by
            // equality, not by position.
            case "FourteenOut" :
                return new Game_FourteenOut(sol);
            case "FourWinds" :
                return new Game_FourWinds(sol);
            case "FreeCell" :
                return new Game_FreeCell(sol);
            case "Frog" :
                return new Game_Frog(sol);
            case "Gaps" :
                return new Game_Gaps(sol);
            case "Golf" :
                return new Game_Golf(sol);
            case "GrandfathersClock" :
                return new Game_GrandfathersClock(sol);
            case "Harp" :
                return new Game_Harp(sol);
            case "HouseOnTheHill" :
                return new Game_HouseOnTheHill(sol);
            case "Indian" :
                return new Game_Indian(sol);
            case "Interregnum" :
                return new Game_Interregnum(sol);
            case "KingAlbert" :
                return new Game_KingAlbert(sol);
            case "KingsInTheCorners" :
                return new Game_KingsInTheCorners(sol);
            // Klondike, KlondikeByThrees and KlondikePanoramic are distinct keys. There is no
            // prefix matching, so Game_Klondike is built only when the whole string is exactly
            // "Klondike". Longer variants reach their own cases below.
            case "Klondike" :
                return new Game_Klondike(sol);
            case "KlondikeByThrees" :
                return new Game_KlondikeByThrees(sol);
            case "KlondikePanoramic" :
                return new Game_KlondikePanoramic(sol);
            case "LaBelleLucie" :
                return new Game_LaBelleLucie(sol);
            case "LadyJane" :
                return new Game_LadyJane(sol);
            case "LadyOfTheManor" :
                return new Game_LadyOfTheManor(sol);
            case "LineUp" :
                return new Game_LineUp(sol);
            case "LuckyThirteen" :
                return new Game_LuckyThirteen(sol);
            case "Martha" :
                return new Game_Martha(sol);
            case "Maze" :
                return new Game_Maze(sol);
            case "Microbe" :
                return new Game_Microbe(sol);
            case "MonteCarlo" :
                return new Game_MonteCarlo(sol);
            // The MrsMop keys follow the same pattern as the Spider keys further down: a digit
            // plus "Suit" or "Suits" is appended to the base name. The singular and plural
            // spellings matter, because the key must match the label character for character.
            case "MrsMop" :
                return new Game_MrsMop(sol);
            case "MrsMop1Suit" :
                return new Game_MrsMop1Suit(sol);
            case "MrsMop2Suits" :
                return new Game_MrsMop2Suits(sol);
            case "Nestor" :
                return new Game_Nestor(sol);
            case "OddAndEven" :
                return new Game_OddAndEven(sol);
            case "Osmosis" :
                return new Game_Osmosis(sol);
            case "Penguin" :
                return new Game_Penguin(sol);
            case "PerpetualMotion" :
                return new Game_PerpetualMotion(sol);
            case "PersianRug" :
                return new Game_PersianRug(sol);
            case "PuttPutt" :
                return new Game_PuttPutt(sol);
            case "Pyramid" :
                return new Game_Pyramid(sol);
            case "QueenOfItaly" :
                return new Game_QueenOfItaly(sol);
            case "Raglan" :
                return new Game_Raglan(sol);
            case "RankAndFile" :
                return new Game_RankAndFile(sol);
            case "RectangularRovers" :
                return new Game_RectangularRovers(sol);
            case "RedAndBlack" :
                return new Game_RedAndBlack(sol);
            case "RoamingProils" :
                return new Game_RoamingProils(sol);
            case "RoyalMarriage" :
                return new Game_RoyalMarriage(sol);
            case "Russian" :
                return new Game_Russian(sol);
            // RussianCell is its own label, not a modifier of Russian. The two keys build
            // different classes, and neither one falls back to the other when it is misspelled.
            case "RussianCell" :
                return new Game_RussianCell(sol);
            case "Saratoga" :
                return new Game_Saratoga(sol);
            case "Scorpion" :
                return new Game_Scorpion(sol);
            case "SeahavenTowers" :
                return new Game_SeahavenTowers(sol);
            case "Shamrocks" :
                return new Game_Shamrocks(sol);
            case "Simplicity" :
                return new Game_Simplicity(sol);
            case "SirTommy" :
                return new Game_SirTommy(sol);
            case "Snail" :
                return new Game_Snail(sol);
            case "SpanishPatience" :
                return new Game_SpanishPatience(sol);
            case "Spider" :
                return new Game_Spider(sol);
            case "Spider1Suit" :
                return new Game_Spider1Suit(sol);
            // Worked example: "Spider2Suits" reaches this case and yields a Game_Spider2Suits.
            // "Spider2Suit", without the final s, matches no label, leaves the switch and ends in
            // the null return at the bottom.
            case "Spider2Suits" :
                return new Game_Spider2Suits(sol);
            case "Spiderette" :
                return new Game_Spiderette(sol);
            case "Stonewall" :
                return new Game_Stonewall(sol);
            case "Strategy" :
                return new Game_Strategy(sol);
            case "TabbyCat" :
                return new Game_TabbyCat(sol);
            case "Thirteens" :
                return new Game_Thirteens(sol);
            case "ThreeBlindMice" :
                return new Game_ThreeBlindMice(sol);
            // TowerOfHanoi is handled like every other entry. The method only maps the string to a
            // constructor call, so whatever makes each game different is decided by its own class,
            // not here.
            case "TowerOfHanoi" :
                return new Game_TowerOfHanoi(sol);
            case "TriPeaks" :
                return new Game_TriPeaks(sol);
            case "Twenty" :
                return new Game_Twenty(sol);
            case "WaningMoon" :
                return new Game_WaningMoon(sol);
            case "Wasp" :
                return new Game_Wasp(sol);
            case "Westcliff" :
                return new Game_Westcliff(sol);
            case "Whitehead" :
                return new Game_Whitehead(sol);
            case "WillOTheWisp" :
                return new Game_WillOTheWisp(sol);
            case "Windmill" :
                return new Game_Windmill(sol);
            // To add a game, import its class, add a label whose string equals the key callers
            // will pass, and return a new instance built with sol. The new class must be
            // assignable to GameClass and must have a constructor that accepts sol, or this method
            // will not compile. Until a label exists, the new key quietly produces null.
            case "Yukon" :
                return new Game_Yukon(sol);

        }
        // Reached only when none of the 123 labels equals the key, since every case returns before
        // this point. Null is the only signal of an unknown game. A caller that uses the result
        // without checking it fails later, with a NullPointerException at its first method call on
        // the result, rather than here.
        return null;
    }
}
