/*
 * Sets up Osmosis for one deck: four foundations, four reserves of four cards each, a deal pile
 * and a deck pile, across ten screen layouts. initGameVariables fixes the pile indices and the
 * sizing coefficients. getScaleCards turns those coefficients and the unscaled card size into one
 * card scale so the whole tableau fits the screen. initTableau then measures gaps and overlaps
 * with the scaled card size, creates and fills the piles on first setup, and places each pile
 * through the four coordinate methods. Those methods read the gap and overlap fields set at the
 * top of initTableau, so they are only valid after that step.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

// === GAME = OSMOSIS ===

public class Game_Osmosis extends GameClass
{

public Game_Osmosis( SolitaireClass s){ super( s); }

@Override void initGameVariables() 
	{
	// Layouts 0–3 serve landscape and 4–9 portrait; the sizing code handles them in pairs, 0/1,
	// 2/3, 4/5, 6/7 and 8/9.
	layoutsLandscape.add( 0, 1, 2, 3);
	layoutsPortrait.add( 4, 5, 6, 7);
	layoutsPortrait.add( 8, 9);
	nDecks = 1;
	// These indices fix the order in which initTableau must add piles to sol.piles: foundations
	// 0–3, reserves 4–7, deal pile 8, deck pile 9.
	initReserve = 4; nReserves = 4;
	initFoundation = 0; nFoundations = 4;
	initDealPile = 8; nDealPiles = 1;
	initDeckPile = 9; nDeckPiles = 1;
 	rulesBeginInFoundations.add( 0, 2);
	rulesInFoundations.add( 21, 101);
	returnFoundation = false;
	playCardsMethod = 1;
	playCardsParameter = 0;
	nPlayCards = 3;
	nVisiblePlayCards = 3;
	nVisibleRestCards = 1;
	// Cards are collected back into the deal pile, index 8.
	pileToCollectCards = initDealPile;

	// Each coefficient is a fraction of a card's width or height; getScaleCards applies them to
	// the source card size and initTableau to the scaled size.
	coefSpcXPiles = .05f;
	coefSpcYPiles = .035f;
	coefMountFoundationCardsX = .35f;
	coefMountFoundationCardsY = .35f;
	coefMountReserveCardsX = .2f;
	coefMountReserveCardsY = .15f;
	coefMountPlayCardsX = .35f;
	coefMountPlayCardsY = .38f;
	doubleTapRules = 1;
	finalGameRules = 13;
	}

// Card size rescaled for the tableau
@Override public void getScaleCards()
	{
	// These are locals built on the unscaled sol.wCSrc and sol.hCSrc; they shadow the fields of
	// the same name, which stay untouched until initTableau sets them.
	float spcXPiles = coefSpc*coefSpcXPiles*sol.wCSrc;
	float spcYPiles = coefSpc*coefSpcYPiles*sol.hCSrc;
	float mountFoundationCardsX = coefMountFoundationCardsX*sol.wCSrc;
	float mountFoundationCardsY = coefMountFoundationCardsY*sol.hCSrc;
	float mountReserveCardsX = coefMountReserveCardsX*sol.wCSrc;
	float mountReserveCardsY = coefMountReserveCardsY*sol.hCSrc;
	float mountPlayCardsX = coefMountPlayCardsX*sol.wCSrc;
	float sc, widthMap, heightMap;
	if( sol.numLayout==0||sol.numLayout==1)
		{
		// For layout 0 the width is 3.5w + 0.6w + 4.2w + 0.25·coefSpc·w = (8.3 + 0.25·coefSpc)·w,
		// and the height is (4 + 0.14·coefSpc)·h.
		widthMap = 3.5f*sol.wCSrc+3f*mountReserveCardsX+12f*mountFoundationCardsX+spcXPiles*5f;
		heightMap = 4f*sol.hCSrc+4f*spcYPiles;
		// Taking the smaller of the two ratios makes the tighter screen dimension decide, so the
		// map fits both ways at one aspect ratio.
		sc = Math.min( sol.wS/widthMap, sol.hS/heightMap);
		}
	else if( sol.numLayout==2||sol.numLayout==3)
		{
		widthMap = 8.25f*sol.wCSrc+spcXPiles*9f;
		heightMap = sol.hCSrc+12f*mountFoundationCardsY+spcYPiles;
		sc = Math.min( sol.wS/widthMap, sol.hS/heightMap);
		}
	else if( sol.numLayout==4||sol.numLayout==5)
		{
		widthMap = 3.5f*sol.wCSrc+6f*mountReserveCardsX+2f*mountPlayCardsX+5f*spcXPiles;
		heightMap = 6.15f*sol.hCSrc+7f*spcYPiles;
		sc = Math.min( sol.wS/widthMap, sol.hS/heightMap);
		}
	else if( sol.numLayout==6||sol.numLayout==7)
		{
		widthMap = 5.25f*sol.wCSrc+2f*mountPlayCardsX+6f*spcXPiles;
		heightMap = 6.15f*sol.hCSrc+7f*spcYPiles;
		sc = Math.min( sol.wS/widthMap, sol.hS/heightMap);
		}
	else
		{
		// The remaining layouts, 8 and 9, stack everything vertically: 2.15 card heights plus
		// three reserve overlaps and twelve foundation overlaps in height.
		widthMap = 5.25f*sol.wCSrc+6f*spcXPiles;
		heightMap = 2.15f*sol.hCSrc+3f*mountReserveCardsY+12f*mountFoundationCardsY+3f*spcYPiles;
		sc = Math.min( sol.wS/widthMap, sol.hS/heightMap);
		}
	// Every branch assigns sc, so exactly one scale is applied, whichever layout is active.
	setScaleCards( sc);
	}

// Tableau initialization.
@Override public void initTableau()
	{
	// The overlaps are zeroed first, so a direction that the current layout leaves unset adds
	// nothing to the coordinate formulas below.
	mountPlayCardsX = 0;
	mountPlayCardsY = 0;
	mountReserveCardsX = 0;
	mountReserveCardsY = 0;
	mountFoundationCardsX = 0;
	mountFoundationCardsY = 0;
	if( sol.numLayout==0||sol.numLayout==1)
		{
		mountPlayCardsY = coefMountPlayCardsY*sol.hC;
		mountReserveCardsX = coefMountReserveCardsX*sol.wC;
		// The foundation overlap is the width left after 3.5 cards, three reserve overlaps and
		// five nominal gaps, split into twelve steps and capped at 0.45 card widths.
		mountFoundationCardsX = Math.min( ( sol.wS-sol.wC*3.5f-mountReserveCardsX*3f
			-coefSpc*5f*coefSpcXPiles*sol.wC)/12f, 0.45f*sol.wC);
		// The gaps take whatever width the overlaps leave, split five ways; when the overlap hits
		// its 0.45 cap, the freed width goes to the gaps up to their own cap of (coefSpc·0.05+0.1)
		// card widths.
		spcXPiles = Math.min( ( sol.wS-sol.wC*3.5f-mountReserveCardsX*3f
			-12f*mountFoundationCardsX)/5f, ( coefSpc*0.05f+0.1f)*sol.wC);
		spcYPiles = Math.min( ( sol.hS-sol.hC*4f)/4f, (coefSpc*0.035f+0.07f)*sol.hC);
		}
	else if( sol.numLayout==2||sol.numLayout==3)
		{
		mountPlayCardsX = coefMountPlayCardsX*sol.wC;
		mountReserveCardsY = coefMountReserveCardsY*sol.hC;
		// The vertical foundation overlap is capped by the per-deck-option entry of
		// Constants.COEF_MOUNT_MAX instead of a fixed fraction.
		mountFoundationCardsY = Math.min(
			( sol.hS-sol.hC-coefSpc*coefSpcYPiles*sol.hC)/12f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		spcXPiles = Math.min(
			( sol.wS-sol.wC*8.25f)/9f, (coefSpc*0.05f+0.1f)*sol.wC);
		// Here the whole leftover height under the foundation column forms a single gap, still
		// capped by the same card-height fraction.
		spcYPiles = Math.min(
			( sol.hS-sol.hC-12f*mountFoundationCardsY), ( coefSpc*0.035f+0.07f)*sol.hC);
		}
	else if( sol.numLayout==4||sol.numLayout==5)
		{
		mountPlayCardsX = coefMountPlayCardsX*sol.wC;
		mountReserveCardsX = coefMountReserveCardsX*sol.wC;
		// Layouts 4–7 spread the foundation fan over the screen width minus one card and one
		// nominal gap, in twelve steps.
		mountFoundationCardsX = Math.min(
			( sol.wS-sol.wC-coefSpc*coefSpcXPiles*sol.wC)/12f, 0.45f*sol.wC);
		spcXPiles = Math.min(
			(sol.wS-sol.wC*3.5f-mountReserveCardsX*6f-mountPlayCardsX*2f)/5f,
			(coefSpc*0.05f+0.1f)*sol.wC);
		spcYPiles = Math.min(
			( sol.hS-sol.hC*6.15f)/7f, (coefSpc*0.035f+0.07f)*sol.hC);
		}
	else if( sol.numLayout==6||sol.numLayout==7)
		{
		mountPlayCardsX = coefMountPlayCardsX*sol.wC;
		mountReserveCardsY = coefMountReserveCardsY*sol.hC;
		mountFoundationCardsX = Math.min(
			( sol.wS-sol.wC-coefSpc*coefSpcXPiles*sol.wC)/12f, 0.45f*sol.wC);
		spcXPiles = Math.min(
			( sol.wS-sol.wC*5.25f-mountPlayCardsX*2f)/6f, (coefSpc*0.05f+0.1f)*sol.wC);
		spcYPiles = Math.min(
			( sol.hS-sol.hC*6.15f)/7f, (coefSpc*0.035f+0.07f)*sol.hC);
		}
	else
		{
		mountPlayCardsY = coefMountPlayCardsY*sol.hC;
		mountReserveCardsY = coefMountReserveCardsY*sol.hC;
		// Layouts 8 and 9 take the vertical foundation overlap from the height left after 2.15
		// cards, three reserve overlaps and three nominal gaps.
		mountFoundationCardsY = Math.min(
			( sol.hS-sol.hC*2.15f-3f*mountReserveCardsY-coefSpc*3f*coefSpcYPiles*sol.hC)/12f,
			Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		spcXPiles = Math.min(
			( sol.wS-sol.wC*5.25f)/6f, (coefSpc*0.05f+0.1f)*sol.wC);
		spcYPiles = Math.min(
			( sol.hS-sol.hC*2.15f-mountReserveCardsY*3f-mountFoundationCardsY*12f)/3f,
			(coefSpc*0.035f+0.07f)*sol.hC);
		}	
	// The rank of the card at deck index 51 is read before any card is dealt and stored as
	// beginFoundations.
	if( !sol.solInitialized) beginFoundations = sol.deck.get( 51).number;
	// Piles are appended in index order, so sol.piles.get(i) matches index i only if foundations
	// come first, then reserves, deal pile and deck pile.
	for( int i=initFoundation; i<initFoundation+nFoundations; i++)
		{
		// The pile objects come from the free pools only on first setup; later calls reuse the
		// piles already in sol.piles and just reposition them.
		if( !sol.solInitialized) sol.piles.add( sol.freeFoundations.pop());
		sol.piles.get( i).configure( calculateFoundationCoords( i), i);
		sol.piles.get( i).configureMark( sol.piles.get( i).begin);
		}
	// On first setup only the first foundation receives a card, dealt with the flag set to true.
	if( !sol.solInitialized) sol.dealCardFromDeck( sol.piles.get( initFoundation), true);
	for( int i=initReserve; i<initReserve+nReserves; i++)
		{
		if( !sol.solInitialized)
			{
			sol.piles.add( sol.freeReserves.pop());
			// Each reserve gets four cards, and the flag passed to dealCardFromDeck is true only
			// for the fourth.
			for( int k=0; k<4; k++) sol.dealCardFromDeck( sol.piles.get( i), k==3);
			}
		sol.piles.get( i).configure( calculateReserveCoords( i), i);
		}
	// The deal pile always receives mark 16, whatever the layout or state.
	if( !sol.solInitialized) sol.piles.add( sol.freeDeals.pop());
	sol.piles.get( initDealPile).configure( calculateDealCoords(), initDealPile);
	sol.piles.get( initDealPile).configureMark( 16);
	if( !sol.solInitialized)
		{
		sol.piles.add( sol.freeDecks.pop());
		// The loop bound is read once before the loop, so it runs once for every card in sol.deck
		// at entry and moves all remaining cards to the deck pile.
		for( int i=0, n=sol.deck.size; i<n; i++) sol.dealCardFromDeck( sol.piles.get( initDeckPile), false);
		}
	sol.piles.get( initDeckPile).configure( calculateDeckCoords(), initDeckPile);
	// The deck pile gets a mark only while redeals remain; needShuffleInRedeal chooses between
	// marks 18 and 17.
	if( sol.nReDeals<maxReDeals)
		sol.piles.get( initDeckPile).configureMark( needShuffleInRedeal?18:17);
	// Card positions are set only after every pile has its final coordinates.
	sol.setPosAllCards();
	}

// Position of the foundation pile at index cur.
protected Vector2 calculateFoundationCoords( int cur)
	{
	// In layouts 0 and 1 the four foundations form a column centred on the screen: pile offsets
	// 0–3 give y = centre + 1.5, 0.5, −0.5 and −1.5 steps of (hC + spcYPiles). Each branch returns
	// the shared prov vector, so the result must be used before the next call.
	if( sol.numLayout==0)
		return prov.set(
			sol.oX+0.5f*sol.wS+1.5f*mountReserveCardsX-6f*mountFoundationCardsX,
			sol.oY+0.5f*sol.hS+1.5f*sol.hC+1.5f*spcYPiles
				-(cur-initFoundation)*(sol.hC+spcYPiles));
	else if( sol.numLayout==1)
		return prov.set(
			sol.oX+0.5f*sol.wS+1.25f*sol.wC+2f*spcXPiles+1.5f*mountReserveCardsX-6f*mountFoundationCardsX,
			sol.oY+0.5f*sol.hS+1.5f*sol.hC+1.5f*spcYPiles
				-(cur-initFoundation)*(sol.hC+spcYPiles));
	else if( sol.numLayout==2)
		return prov.set(
			sol.oX+0.5f*sol.wS-3.625f*sol.wC-4f*spcXPiles+(cur-initFoundation)*(sol.wC+spcXPiles), 
			sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
	else if( sol.numLayout==3)
		return prov.set(
			sol.oX+0.5f*sol.wS+0.625f*sol.wC+spcXPiles+(cur-initFoundation)*(sol.wC+spcXPiles),  
			sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
	else if( sol.numLayout==4||sol.numLayout==5)
		return prov.set(
			sol.oX+0.5f*sol.wS-6f*mountFoundationCardsX,
			sol.oY+0.5f*sol.hS+0.425f*sol.hC-(cur-initFoundation)*(sol.hC+spcYPiles));
	else if( sol.numLayout==6||sol.numLayout==7)
		return prov.set(
			sol.oX+0.5f*sol.wS-6f*mountFoundationCardsX,
			sol.oY+0.5f*sol.hS+0.425f*sol.hC-(cur-initFoundation)*(sol.hC+spcYPiles));
	else if( sol.numLayout==8)
		return prov.set(
			sol.oX+0.5f*sol.wS-2.125f*sol.wC-2.5f*spcXPiles+(cur-initFoundation)*(sol.wC+spcXPiles), 
			sol.oY+0.5f*sol.hS-0.575f*sol.hC-1.5f*mountReserveCardsY
				+6f*mountFoundationCardsY-spcYPiles);
	else return prov.set(
			sol.oX+0.5f*sol.wS-0.875f*sol.wC-0.5f*spcXPiles+(cur-initFoundation)*(sol.wC+spcXPiles),  
			sol.oY+0.5f*sol.hS-0.575f*sol.hC-1.5f*mountReserveCardsY
				+6f*mountFoundationCardsY-spcYPiles);
	}

// Position of the reserve pile at index cur.
protected Vector2 calculateReserveCoords( int cur)
	{
	// Layouts 4 and 5 arrange the reserves in two rows of two: reserves 4 and 5 take columns 0 and
	// 1 of the upper row, and reserves 6 and 7, offset by −2, take the same columns one row lower.
	// The column step is 1.25·wC + 2·spcXPiles + 3·mountReserveCardsX. Layouts 8 and 9 share the
	// final branch and place all four reserves in one row, stepping 1.05·wC + spcXPiles.
	if( sol.numLayout==0)
		return prov.set(
			sol.oX+0.5f*sol.wS-1.25f*sol.wC-2f*spcXPiles-1.5f*mountReserveCardsX-6f*mountFoundationCardsX,
			sol.oY+0.5f*sol.hS+1.5f*sol.hC+1.5f*spcYPiles
				-(cur-initReserve)*(sol.hC+spcYPiles));
	else if( sol.numLayout==1)
		return prov.set(
			sol.oX+0.5f*sol.wS-1.5f*mountReserveCardsX-6f*mountFoundationCardsX,
			sol.oY+0.5f*sol.hS+1.5f*sol.hC+1.5f*spcYPiles
				-(cur-initReserve)*(sol.hC+spcYPiles));
	else if( sol.numLayout==2)
		return prov.set(
			sol.oX+0.5f*sol.wS+0.625f*sol.wC+spcXPiles+(cur-initReserve)*(sol.wC+spcXPiles), 
			0.5f*sol.hS);
	else if( sol.numLayout==3)
		return prov.set(
			sol.oX+0.5f*sol.wS-3.625f*sol.wC-4f*spcXPiles+(cur-initReserve)*(sol.wC+spcXPiles), 
			0.5f*sol.hS);
	else if( sol.numLayout==4)
		if( cur<sol.lyt.initReserve+2)
			return prov.set(
				sol.oX+0.5f*sol.wS-1.25f*sol.wC-2f*spcXPiles-3f*mountReserveCardsX-mountPlayCardsX
					+(cur-initReserve)*(sol.wC*1.25f+spcXPiles*2f+3f*mountReserveCardsX), 
				sol.oY+0.5f*sol.hS+2.575f*sol.hC+3f*spcYPiles);
		else
			return prov.set(
				sol.oX+0.5f*sol.wS-1.25f*sol.wC-2f*spcXPiles-3f*mountReserveCardsX-mountPlayCardsX
					+(cur-initReserve-2)*(sol.wC*1.25f+spcXPiles*2f+3f*mountReserveCardsX), 
				sol.oY+0.5f*sol.hS+1.575f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==5)
		if( cur<sol.lyt.initReserve+2)
			return prov.set(
				sol.oX+0.5f*sol.wS-3f*mountReserveCardsX+mountPlayCardsX
					+(cur-initReserve)*(sol.wC*1.25f+spcXPiles*2f+3f*mountReserveCardsX), 
				sol.oY+0.5f*sol.hS+2.575f*sol.hC+3f*spcYPiles);
		else
			return prov.set(
				sol.oX+0.5f*sol.wS-3f*mountReserveCardsX+mountPlayCardsX
					+(cur-initReserve-2)*(sol.wC*1.25f+spcXPiles*2f+3f*mountReserveCardsX), 
				sol.oY+0.5f*sol.hS+1.575f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==6)
		return prov.set(
			sol.oX+0.5f*sol.wS-2.125f*sol.wC-2.5f*spcXPiles-mountPlayCardsX+(cur-initReserve)*(sol.wC+spcXPiles), 
			sol.oY+0.5f*sol.hS+2.075f*sol.hC+2.5f*spcYPiles+1.5f*mountReserveCardsY);		
	else if( sol.numLayout==7)
		return prov.set(
			sol.oX+0.5f*sol.wS-0.875f*sol.wC-0.5f*spcXPiles+mountPlayCardsX+(cur-initReserve)*(sol.wC+spcXPiles), 
			sol.oY+0.5f*sol.hS+2.075f*sol.hC+2.5f*spcYPiles+1.5f*mountReserveCardsY);		
	else return prov.set(
			sol.oX+0.5f*sol.wS-1.575f*sol.wC-1.5f*spcXPiles+(cur-initReserve)*(sol.wC*1.05f+spcXPiles),
			sol.oY+0.5f*sol.hS+0.575f*sol.hC+1.5f*mountReserveCardsY+6f*mountFoundationCardsY+spcYPiles);
	}

// Position of the deal pile.
protected Vector2 calculateDealCoords()
	{
	// Each pair of layouts puts the deal pile on opposite sides of the horizontal centre; in
	// layouts 0 and 1 it sits at the vertical centre, level with the middle of the foundation and
	// reserve columns.
	if( sol.numLayout==0)
		return prov.set(
			sol.oX+0.5f*sol.wS+1.25f*sol.wC+2f*spcXPiles+1.5f*mountReserveCardsX+6f*mountFoundationCardsX, 
			sol.oY+0.5f*sol.hS);
	else if( sol.numLayout==1)
		return prov.set(
			sol.oX+0.5f*sol.wS-1.25f*sol.wC-2f*spcXPiles-1.5f*mountReserveCardsX-6f*mountFoundationCardsX,  
			sol.oY+0.5f*sol.hS);
	else if( sol.numLayout==2)
		return prov.set( 
			sol.oX+0.5f*sol.wS+1.625f*sol.wC+2f*spcXPiles-mountPlayCardsX, 
			sol.oY+0.5f*sol.hS+1.25f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==3)
		return prov.set( 
			sol.oX+0.5f*sol.wS-1.625f*sol.wC-2f*spcXPiles-mountPlayCardsX, 
			sol.oY+0.5f*sol.hS+1.25f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==4)
		return prov.set( 
			sol.oX+0.5f*sol.wS+1.25f*sol.wC+2f*spcXPiles+3f*mountReserveCardsX-mountPlayCardsX, 
			sol.oY+0.5f*sol.hS+1.575f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==5)
		return prov.set( 
			sol.oX+0.5f*sol.wS-1.25f*sol.wC-2f*spcXPiles-3f*mountReserveCardsX-mountPlayCardsX, 
			sol.oY+0.5f*sol.hS+1.575f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==6)
		return prov.set( 
			sol.oX+0.5f*sol.wS+2.125f*sol.wC+2.5f*spcXPiles-mountPlayCardsX, 
			sol.oY+0.5f*sol.hS+1.575f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==7)
		return prov.set( 
			sol.oX+0.5f*sol.wS-2.125f*sol.wC-2.5f*spcXPiles-mountPlayCardsX, 
			sol.oY+0.5f*sol.hS+1.575f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==8)
		return prov.set( 
			sol.oX+0.5f*sol.wS+2.125f*sol.wC+2.5f*spcXPiles, 
			sol.oY+0.5f*sol.hS-1.825f*sol.hC-1.5f*mountReserveCardsY+6f*mountFoundationCardsY-2f*spcYPiles);
	else return prov.set( 
			sol.oX+0.5f*sol.wS-2.125f*sol.wC-2.5f*spcXPiles, 
			sol.oY+0.5f*sol.hS-1.825f*sol.hC-1.5f*mountReserveCardsY+6f*mountFoundationCardsY-2f*spcYPiles);
	}
	
// Calculates the deck position.
protected Vector2 calculateDeckCoords()
	{
	// The deck pile shares the deal pile's x in every layout except 2 and 3, where it sits one
	// card width plus a gap and two play-card overlaps further out. In layouts 0 and 1 it is one
	// card height plus a gap above the deal pile, and in the others one card height plus a gap
	// above or below it.
	if( sol.numLayout==0)
		return prov.set(
			sol.oX+0.5f*sol.wS+1.25f*sol.wC+2f*spcXPiles+1.5f*mountReserveCardsX+6f*mountFoundationCardsX, 
			sol.oY+0.5f*sol.hS+sol.hC+spcYPiles);
	else if( sol.numLayout==1)
		return prov.set(
			sol.oX+0.5f*sol.wS-1.25f*sol.wC-2f*spcXPiles-1.5f*mountReserveCardsX-6f*mountFoundationCardsX,  
			sol.oY+0.5f*sol.hS+sol.hC+spcYPiles);
	else if( sol.numLayout==2)
		return prov.set( 
			sol.oX+0.5f*sol.wS+2.625f*sol.wC+3f*spcXPiles+mountPlayCardsX, 
			sol.oY+0.5f*sol.hS+1.25f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==3)
		return prov.set( 
			sol.oX+0.5f*sol.wS-2.625f*sol.wC-3f*spcXPiles-mountPlayCardsX, 
			sol.oY+0.5f*sol.hS+1.25f*sol.hC+2f*spcYPiles);
	else if( sol.numLayout==4)
		return prov.set( 
			sol.oX+0.5f*sol.wS+1.25f*sol.wC+2f*spcXPiles+3f*mountReserveCardsX, 
			sol.oY+0.5f*sol.hS+2.575f*sol.hC+3f*spcYPiles);
	else if( sol.numLayout==5)
		return prov.set( 
			sol.oX+0.5f*sol.wS-1.25f*sol.wC-2f*spcXPiles-3f*mountReserveCardsX, 
			sol.oY+0.5f*sol.hS+2.575f*sol.hC+3f*spcYPiles);
	else if( sol.numLayout==6)
		return prov.set( 
			sol.oX+0.5f*sol.wS+2.125f*sol.wC+2.5f*spcXPiles, 
			sol.oY+0.5f*sol.hS+2.575f*sol.hC+3f*spcYPiles);
	else if( sol.numLayout==7)
		return prov.set( 
			sol.oX+0.5f*sol.wS-2.125f*sol.wC-2.5f*spcXPiles, 
			sol.oY+0.5f*sol.hS+2.575f*sol.hC+3f*spcYPiles);
	else if( sol.numLayout==8)
		return prov.set( 
			sol.oX+0.5f*sol.wS+2.125f*sol.wC+2.5f*spcXPiles, 
			sol.oY+0.5f*sol.hS-0.825f*sol.hC-1.5f*mountReserveCardsY+6f*mountFoundationCardsY-spcYPiles);
	else return prov.set( 
			sol.oX+0.5f*sol.wS-2.125f*sol.wC-2.5f*spcXPiles, 
			sol.oY+0.5f*sol.hS-0.825f*sol.hC-1.5f*mountReserveCardsY+6f*mountFoundationCardsY-spcYPiles);
	}

/**
 * Builds the objective, layout and rule texts from text keys; the counts passed with two of the
 * keys, 4 and 3, equal nFoundations and nPlayCards.
 */
@Override public void setInstructions()
	{
	instr_obj = new String[] { gI( "obj_mv_01")};
	instr_lyt = new String[] { gI( "lyt_fndtn_09", 4), gI( "lyt_rsrv_08"),
		gI( "lyt_stck_01"), gI( "lyt_dscrd_01")}; 
	instr_rls = new String[][] { 
		{ gI( "rls_fndtn_title2"), gI( "rls_fndtn_bld_10"), gI( "rls_fndtn_bld_20"),
			gI( "rls_fndtn_bld_21"), gI( "rls_fndtn_mv_01")}, 
		{ gI( "rls_rsrv_title2"), gI( "rls_rsrv_ply_02"), gI( "rls_pl_auto_01")},
		{ gI( "rls_stck_title1"), gI( "rls_stck_tap_02", 3), gI( "rls_stck_rdl_04")},
		{ gI( "rls_dscrd_title1"), gI( "rls_dscrd_mv_01")}};
	}
}
