/*
 * Sets up a one-deck Raglan table with nine tableau piles, four foundations and six reserve cells,
 * and sizes and places them for the current sol.numLayout. initGameVariables fixes the counts,
 * index ranges and rule codes. getScaleCards then picks a card scale and stores coefAR, which the
 * layout 6 branches read later. initTableau derives spacing from the scaled card size and, only
 * while sol.solInitialized is false, moves the aces, takes pile objects from the free pools and
 * deals into them. On every call it positions piles, foundations and reserves through the three
 * coordinate methods and then repositions all cards; setInstructions fills the localized help
 * arrays.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Raglan extends GameClass
{
	/**
	 * Cards dealt into each tableau pile, indexed by the absolute pile index i, which matches the
	 * pile position only because initPile is 0. The nine counts sum to 42; with 4 foundation cards
	 * and 6 reserve cards the deal uses exactly 52 cards.
	 */
	int[] cardspile = { 7, 7, 7, 6, 5, 4, 3, 2, 1 };
	/**
	 * Written only in getScaleCards and read only by layout 6 branches, so getScaleCards must run
	 * before initTableau. It is 0 unless height/width exceeds 4/3, then equals 0.375·ratio − 0.5
	 * capped at 0.25: ratio 1.5 gives 0.0625, ratio 2 or more gives 0.25, and 4/3 itself would
	 * give 0, so the value has no jump at the threshold.
	 */
	float coefAR;	// коэффициент соотношения сторон экрана

	//--------------------------
	// Конструктор
	//--------------------------		
	public Game_Raglan(SolitaireClass sc)
	{
		super(sc);
	}
	

	//--------------------------
	// Инициализация игровых переменных
	//--------------------------	
	@Override
	void initGameVariables()
	{
		// раскладки
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(6, 7, 8, 9);
		layoutsPortrait.add(10);
		
		nDecks = 1;			// количество колод
		initPile = 0;		// индекс первой кучки
		nPiles = 9;			// количество кучек
		rulesBeginInPiles.add(0); // правила начальных карт кучек
		beginPiles = 0;		// начало раскладки кучек
		rulesCatchInPiles = 1; // ситуация, когда можно подхватить карту
		rulesInPiles.add(2, 24);	// правила кучек
		// Resulting sol.piles index ranges: piles 0–8, foundations 9–12 and reserves 13–18.
		// initTableau adds the objects in exactly that order, so each start index must equal the
		// previous start plus count.
		initFoundation = 9;	// индекс стопки первой фундации
		nFoundations = 4; // количество фундаций
		rulesBeginInFoundations.add(0); // правила начальных карт фундаций
		beginFoundations = 1; // начало раскладки фундаций
		rulesInFoundations.add(1, 21); // правила фундаций
		initReserve = 13;	// индекс стопки первого свободного места
		nReserves = 6;		// количество свободных мест
		coefSpcXPiles = 0.05f;	// коэффициент расстояния между кучками по горизонтали
		coefSpcYPiles = 0.035f;	// коэффициент расстояния между кучками по вертикали
		coefMountPileCardsY = 0.35f;	// коэффициент вертикального смещения стопки карт в кучках
		doubleTapRules = 1; 	// правила двойного касания
		optAutoPlayRules = 1;  // правила авто-розыгрыша
		finalGameRules = 1; // правила концовки игры
		reorderHintsMethods.add(2, 7, 6, 22); // правила переупорядочивания показа подсказок
		reorderHintsMethods.add(24, 1);
	}

	
	//--------------------------
	// Вычисление масштабирования карт в пикселях
	//-------------------------	
	@Override
	public void getScaleCards()
	{
		// высчитываем коэффициент отношения сторон игрового поля
		coefAR = sol.hS / sol.wS > 4f / 3 ? Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f) : 0f;
		// рассчитываем отступы spcX, spcY, mountY
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mountY = coefMountPileCardsY * sol.hCSrc;		
		
		// определяем масштаб карт
		float scl = 1f;
		// раскладки 0 и 1
		if (sol.numLayout == 0 || sol.numLayout == 1) 
		{ 
			// Fits the layout measured in source card units: nine widths plus nine gaps across,
			// two heights plus eight pile offsets plus 1.5 gaps down, and the smaller ratio wins.
			// E.g. wS 1800, wCSrc 100, spcX 5 gives 1800/945 ≈ 1.90 for the width term.
			scl = Math.min(sol.wS / (9 * sol.wCSrc + 9 * spcX),
				sol.hS / (2 * sol.hCSrc + 8 * mountY + 1.5f * spcY));
		// раскладки 2–5
		} else if (sol.numLayout >= 2 && sol.numLayout <= 5)
		{
			// Side columns widen the layout to 11 card widths and 13 gaps, while the height term
			// counts four card heights for the column of foundations and has no mountY part.
			scl = Math.min(sol.wS / (11 * sol.wCSrc + 13 * spcX),
				sol.hS / (4 * sol.hCSrc + 4 * spcY));
		// раскладка 6
		} else if (sol.numLayout == 6)
		{
			// Layout 6 stacks foundations, reserves and piles in rows; the 3·coefAR·hCSrc term
			// covers the extra row gaps the coordinate methods add on tall screens.
			scl = Math.min(sol.wS / (9 * sol.wCSrc + 9 * spcX),
				sol.hS / ((3 * coefAR + 3) * sol.hCSrc + 8 * mountY + 5 * spcY));
		// раскладки 7 и 8
		} else if (sol.numLayout == 7 || sol.numLayout == 8)
		{
			// Two-row portrait layouts: five piles plus one side column give six widths; the
			// following branch allows seven widths for the two foundation columns of layouts 9 and
			// 10.
			scl = Math.min(sol.wS / (6 * sol.wCSrc + 7 * spcX),
				sol.hS / (9 * sol.hCSrc + 8 * spcY));		
		// остальные раскладки
		} else {
			scl = Math.min(sol.wS / (7 * sol.wCSrc + 7 * spcX),
				sol.hS / (9 * sol.hCSrc + 8 * spcY));
		}	

		// выставляем соотношение масштабирования	
		setScaleCards(scl);
	}


	//--------------------------
	// Подготовка расположения стопок
	//--------------------------	
	@Override
	public void initTableau()
	{		
		// раскладки 0 и 1
		if (sol.numLayout == 0 || sol.numLayout == 1) 
		{
			// Uses the scaled wC and hC set by setScaleCards. The gap is the width left after nine
			// cards split over nine gaps, capped at (0.1 + 0.05·coefSpc)·wC so wide screens do not
			// spread the piles further.
			spcXPiles = Math.min(
				(sol.wS - 9 * sol.wC) / 9, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// Vertical offset between fanned pile cards: the height left after two card heights
			// and 1.5 gaps, shared by eight offsets and capped by the per-deck COEF_MOUNT_MAX
			// factor.
			mountPileCardsY = Math.min(
				(sol.hS - sol.hC * 2f - 1.5f * spcYPiles) / (8), Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		// раскладки 2–5
		} else if (sol.numLayout >= 2 && sol.numLayout <= 5)
		{
			spcXPiles = Math.min(
				(sol.wS - 11 * sol.wC) / 13, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - sol.hC - spcYPiles) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		// раскладка 6
		} else if (sol.numLayout == 6)
		{
			spcXPiles = Math.min(
				(sol.wS - 9 * sol.wC) / 9, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - (3 * coefAR + 3) * sol.hC - 5 * spcYPiles) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		// раскладки 7 и 8
		} else if (sol.numLayout == 7 || sol.numLayout == 8)
		{
			spcXPiles = Math.min(
				(sol.wS - 6 * sol.wC) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// Piles share the screen with a second row, so the free height is split into 16
			// offsets, eight per row.
			mountPileCardsY = Math.min(
				(sol.hS - 2 * sol.hC - 2 * spcYPiles) / 16, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		// остальные раскладки
		} else {
			spcXPiles = Math.min(
				(sol.wS - 7 * sol.wC) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - 2 * sol.hC - 2 * spcYPiles) / 16, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		// переносим тузы всех мастей на новое место в колоде
		if (!sol.solInitialized)
		{
			// decksize stays valid in the loop because every move removes one card and re-adds it.
			int decksize = sol.deck.size;
			for (int i = 0; i < 4; i++)
			{
				// ищем туза очередной масти
				for (int j = 0; j < decksize; j++)
				{
					// Aces are the cards with orderInDeck 1, 14, 27 and 40 (13·i + 1). Each one is
					// moved to the end, so afterwards the last four cards are the aces of suits 0
					// to 3 in that order.
					if (sol.deck.get(j).orderInDeck == 13 * i + 1)
					{
						// переносим в конец колоды
						sol.deck.add(sol.deck.removeIndex(j));
						break;
					}
				}
			} 
			
			// перемещаем 4 туза из конца колоды на позиции 6–9
			// (они поедут на фундации)
			for (int i = 0; i < 4; i++)
			{
				// pop takes the last card, so the suit 3 ace lands at index 6 and the suit 0 ace
				// at index 9. Of 52 cards, the 42 pile cards dealt first leave indices 9 down to 6
				// as the next four if dealing draws from the deck's end.
				sol.deck.insert(i + 6, sol.deck.pop());
			}			
		}

		// расставляем кучки
		for (int i = initPile; i < initPile + nPiles; i++)
		{
			// Pile objects are taken and filled only on the first run; later runs only reposition
			// them.
			if (!sol.solInitialized)
			{
				// добавляем стопку
				sol.piles.add(sol.freePiles.pop());
				// раздаём карты
				for (int j = 0; j < cardspile[i]; j++)
				{
					// i is used both as the sol.piles position and as the cardspile index, which
					// requires sol.piles to be empty when this loop starts.
					sol.dealCardFromDeck(sol.piles.get(i), true);
				}
			}
			// задаём координаты кучки
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			// var-метка
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			// ограничение высоты кучки для раскладок в два ряда
			if (sol.numLayout >= 7 && sol.numLayout <= 10)
			{
				// In layouts 7–10 the lower row starts at half the screen height, so each pile's
				// fan is limited to half the height minus one card and one gap.
				sol.piles.get(i).limitAdjust = sol.hS * 0.5f
					- sol.hC - spcYPiles;
			} else if (sol.numLayout == 11 || sol.numLayout == 12)
			{
				// Layouts 11 and 12 subtract another half card and half gap.
				sol.piles.get(i).limitAdjust = sol.hS * 0.5f
					- sol.hC * 1.5f - spcYPiles * 1.5f;
			} 
		}

		// расставляем фундации
		for (int i = initFoundation; i < initFoundation + nFoundations; i++)
		{
			// Foundations follow the nine piles in sol.piles, so get(i) from index 9 works only
			// after all piles were added.
			if (!sol.solInitialized)
			{
				// добавляем фундацию
				sol.piles.add(sol.freeFoundations.pop());
				// кладём карту на фундацию
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			// Configured on every run, so positions follow the current layout.
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			// var-метка
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		// расставляем свободные места
		for (int i = initReserve; i < initReserve + nReserves; i++)
		{
			// With 52 cards, 42 in piles and 4 on foundations, six cards remain, one for each
			// reserve.
			if (!sol.solInitialized)
			{
				// добавляем свободное место
				sol.piles.add(sol.freeReserves.pop());
				// кладём карту на свободное место
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			sol.piles.get(i).configure(calculateReserveCoords(i), i);
		}

		// расстановка всех карт
		sol.setPosAllCards();
	}


	//--------------------------
	// Вычисление координат кучки
	//--------------------------	
	protected Vector2 calculatePileCoords(int i)
	{
		// раскладки 0 и 1
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// For pile k = i − initPile the x is centre + (k − 4)·(wC + spcXPiles), so pile 4 sits
			// on the centre line and piles 0 and 8 four slots either side. Each branch returns the
			// shared prov vector, which the next call overwrites, so configure must use it first.
			return prov.set(sol.oX + sol.wS / 2 - 4 * sol.wC - 4 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles);
		// раскладки 2 и 3
		} else if (sol.numLayout == 2 || sol.numLayout == 3)
		{
			return prov.set(sol.oX + sol.wS / 2 - 4 * sol.wC - 4 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 4)
		{
			// Layout 4 shifts the row one card and two gaps left to clear the reserve and
			// foundation columns on the right; layout 5 shifts it the same amount right for
			// columns on the left.
			return prov.set(sol.oX + sol.wS / 2 - 5 * sol.wC - 6 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 5)
		{
			return prov.set(sol.oX + sol.wS / 2 - 3 * sol.wC - 2 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		// раскладка 6
		} else if (sol.numLayout == 6)
		{
			return prov.set(sol.oX + sol.wS / 2 - 4 * sol.wC - 4 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - (3 * coefAR + 2.5f) * sol.hC - 4.5f * spcYPiles);
		// раскладки в два ряда: 5 кучек сверху, 4 в середине
		} else if (sol.numLayout == 7)
		{
			// Piles k 0–4 form the top row; piles 5–8 form a second row at half the screen height,
			// restarting their offset with i − initPile − 5.
			if (i < initPile + 5) 
			{
				return prov.set(sol.oX + sol.wS / 2 - 2.5f * sol.wC - 3 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			} else {
				return prov.set(sol.oX + sol.wS / 2 - 2f * sol.wC - 2.5f * spcXPiles + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			}
		} else if (sol.numLayout == 8)
		{
			if (i < initPile + 5) 
			{
				return prov.set(sol.oX + sol.wS / 2 - 1.5f * sol.wC - 1 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			} else {
				return prov.set(sol.oX + sol.wS / 2 - 1.f * sol.wC - 0.5f * spcXPiles + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			}
		} else if (sol.numLayout == 9)
		{
			if (i < initPile + 5) 
			{
				return prov.set(sol.oX + sol.wS / 2 - 3 * sol.wC - 3 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			} else {
				return prov.set(sol.oX + sol.wS / 2 - 2.5f * sol.wC - 2.5f * spcXPiles + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			}
		} else if (sol.numLayout == 10) {
			if (i < initPile + 5) {
				return prov.set(sol.oX + sol.wS / 2 - sol.wC - spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			} else {
				return prov.set(sol.oX + sol.wS / 2 - 0.5f * sol.wC - 0.5f * spcXPiles + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			}
		} else {
			if (i < initPile + 5) {
				return prov.set(sol.oX + sol.wS / 2 - 2.5f * sol.wC - 3 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			} else {
				return prov.set(sol.oX + sol.wS / 2 - 2.f * sol.wC - 2.5f * spcXPiles + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles);
			}
		}
	}

	//--------------------------
	// Вычисление координат фундаций
	//--------------------------	
	protected Vector2 calculateFoundationCoords(int i)
	{
		// раскладка 0: фундации справа
		if (sol.numLayout == 0)
		{
			// Foundation k = 0 starts at centre + (wC + spcXPiles), the x of pile 5, so the four
			// foundations sit in the top row above piles 5–8.
			return prov.set(sol.oX + sol.wS / 2 + 1 * sol.wC + 1 * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		// раскладка 1: фундации слева
		} else if (sol.numLayout == 1)
		{
			return prov.set(sol.oX + sol.wS / 2 - 4 * sol.wC - 4 * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		// раскладки 2 и 4: фундации столбцом справа
		} else if (sol.numLayout == 2 || sol.numLayout == 4)
		{
			// A column at the right edge: k = 0 to 3 gives y from centre + 1.5·(hC + spcYPiles)
			// down to centre − 1.5·(hC + spcYPiles), symmetric about mid-height.
			return prov.set(sol.oX + sol.wS / 2 + 5 * sol.wC + 6 * spcXPiles,
				sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
		// раскладки 3 и 5: фундации столбцом слева
		} else if (sol.numLayout == 3 || sol.numLayout == 5)
		{
			return prov.set(sol.oX + sol.wS / 2 - 5 * sol.wC - 6 * spcXPiles,
				sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));				
		// раскладка 6
		} else if (sol.numLayout == 6)
		{
			// A wider step of wC + 1.5·spcXPiles puts the point k = 1.5 on the centre line, so the
			// four foundations are centred in the top row, lowered by coefAR·hC on tall screens.
			return prov.set(sol.oX + sol.wS / 2 - 1.5f * sol.wC - 2.25f * spcXPiles + (i - initFoundation) * (sol.wC + 1.5f * spcXPiles),
				sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 7)
		{
			return prov.set(sol.oX + sol.wS / 2 + 2.5f * sol.wC + 3 * spcXPiles,
				sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 8)
		{
			return prov.set(sol.oX + sol.wS / 2 - 2.5f * sol.wC - 3 * spcXPiles,
				sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 9)
		{
			// Layout 9 splits the foundations into two columns of two in the lower half; k 2 and 3
			// restart at the top of the second column.
			if (i < initFoundation + 2) 
			{
				return prov.set(sol.oX + sol.wS / 2 + 2 * sol.wC + 2 * spcXPiles,
					sol.oY + sol.hS * 0.5f - 1.5f * sol.hC  - spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			} else {
				return prov.set(sol.oX + sol.wS / 2 + 3 * sol.wC + 3 * spcXPiles,
					sol.oY + sol.hS * 0.5f - 1.5f * sol.hC  - spcYPiles * 0.5f - (i - initFoundation - 2) * (sol.hC + spcYPiles));
			} 
		} else if (sol.numLayout == 10)
		{
			if (i < initFoundation + 2) 
			{
				return prov.set(sol.oX + sol.wS / 2 - 3 * sol.wC - 3 * spcXPiles,
					sol.oY + sol.hS * 0.5f - 1.5f * sol.hC  - spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			} else {
				return prov.set(sol.oX + sol.wS / 2 - 2 * sol.wC - 2 * spcXPiles,
					sol.oY + sol.hS * 0.5f - 1.5f * sol.hC  - spcYPiles * 0.5f - (i - initFoundation - 2) * (sol.hC + spcYPiles));
			} 
		} else {
			return prov.set(sol.oX + sol.wS / 2 + 2.5f * sol.wC + 3 * spcXPiles,
				sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
		}
	}

	//--------------------------
	// Вычисление координат свободных мест
	//--------------------------	
	protected Vector2 calculateReserveCoords(int i)
	{
		// раскладка 0: свободные места слева
		if (sol.numLayout == 0)
		{
			// Six reserves overlap with a step of 0.6·(wC + spcXPiles): reserve 0 sits above pile
			// 0 and reserve 5 above pile 3, so the fan fits in three slots left of where layout 0
			// puts the foundations.
			return prov.set(sol.oX + sol.wS / 2 - 4 * sol.wC - 4 * spcXPiles +
				(i - initReserve) * (3 * sol.wC + 3 * spcXPiles) / 5,
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		// раскладка 1: свободные места справа
		} else if (sol.numLayout == 1)
		{
			return prov.set(sol.oX + sol.wS / 2 + 1 * sol.wC + 1 * spcXPiles + (i - initReserve) * (3 * sol.wC + 3 * spcXPiles) / 5,
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		// раскладка 2: свободные места столбцом слева
		} else if (sol.numLayout == 2)
		{
			// hr is the column's vertical step: the free height split into five steps, capped at
			// 0.8·hC so cards overlap. y runs from centre + 2.5·hr for reserve 0 to centre −
			// 2.5·hr for reserve 5.
			float hr = Math.min((sol.hS - 1.5f * sol.hC - spcYPiles) / 5, sol.hC * 0.8f);
			return prov.set(sol.oX + sol.wS / 2 - 5 * sol.wC - 6 * spcXPiles,
				sol.oY + sol.hS * 0.5f + 2.5f * hr - (i - initReserve) * hr);
		// раскладка 3: свободные места столбцом справа
		} else if (sol.numLayout == 3)
		{
			float hr = Math.min((sol.hS - 1.5f * sol.hC - spcYPiles) / 5, sol.hC * 0.8f);
			return prov.set(sol.oX + sol.wS / 2 + 5 * sol.wC + 6 * spcXPiles,
				sol.oY + sol.hS * 0.5f + 2.5f * hr - (i - initReserve) * hr);
		// раскладка 4: свободные места столбцом справа
		} else if (sol.numLayout == 4)
		{
			float hr = Math.min((sol.hS - 1.5f * sol.hC - spcYPiles) / 5, sol.hC * 0.8f);
			return prov.set(sol.oX + sol.wS / 2 + 4 * sol.wC + 4 * spcXPiles,
				sol.oY + sol.hS * 0.5f + 2.5f * hr - (i - initReserve) * hr);
		// раскладка 5: свободные места столбцом слева
		} else if (sol.numLayout == 5)
		{
			float hr = Math.min((sol.hS - 1.5f * sol.hC - spcYPiles) / 5, sol.hC * 0.8f);
			return prov.set(sol.oX + sol.wS / 2 - 4 * sol.wC - 4 * spcXPiles,
				sol.oY + sol.hS * 0.5f + 2.5f * hr - (i - initReserve) * hr);
		} else if (sol.numLayout == 6)
		{
			// Same wider step as the layout 6 foundations; reserve k = 2.5 falls on the centre, so
			// the six form a centred row between foundations and piles.
			return prov.set(sol.oX + sol.wS / 2 - 2.5f * sol.wC - 3.75f * spcXPiles + (i - initReserve) * (sol.wC + 1.5f * spcXPiles),
				sol.oY + sol.hS - (1.5f + 2 * coefAR) * sol.hC - 2.5f * spcYPiles);
		} else if (sol.numLayout == 7)
		{
			// The column continues below the middle, stepping by one fifth of the lower half's
			// free height so all six reserves fit.
			return prov.set(sol.oX + sol.wS / 2 + 2.5f * sol.wC + 3 * spcXPiles,
				sol.oY + sol.hS * 0.5f - sol.hC * 0.75f - spcYPiles * 0.5f
					- (i - initReserve) * (sol.hS * 0.5f - 1.5f * sol.hC - spcYPiles) / 5);
		} else if (sol.numLayout == 8)
		{
			return prov.set(sol.oX + sol.wS / 2 - 2.5f * sol.wC - 3 * spcXPiles,
				sol.oY + sol.hS * 0.5f - sol.hC * 0.75f - spcYPiles * 0.5f
					- (i - initReserve) * (sol.hS * 0.5f - 1.5f * sol.hC - spcYPiles) / 5);
		} else if (sol.numLayout == 9)
		{
			return prov.set(sol.oX + sol.wS / 2 + 2.5f * sol.wC + 2.5f * spcXPiles,
				sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f
					- (i - initReserve) * (sol.hS * 0.5f - 1.5f * sol.hC - spcYPiles) / 5);
		} else {
			return prov.set(sol.oX + sol.wS / 2 - 2.5f * sol.wC - 2.5f * spcXPiles,
				sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f
					- (i - initReserve) * (sol.hS * 0.5f - 1.5f * sol.hC - spcYPiles) / 5);
		}
	}


	//--------------------------
	// Установка данных инструкции
	//--------------------------	
	@Override
	public void setInstructions()
	{
		// Help text is fetched through gI by resource key; the objective has one entry.
		instr_obj = new String[] {
			gI("obj_mv_01") 
		};
		
		// Some keys take numeric arguments: 4 and 4 for the foundation text, and 6 for the reserve
		// text, matching nReserves.
		instr_lyt = new String[] {
			gI("lyt_fndtn_05", 4, 4),
			gI("lyt_pl_17"),
			gI("lyt_rsrv_03", 6) // 6 свободных мест
		};

		// Rule groups are ordered foundations, piles, reserves, each beginning with its title key.
		instr_rls = new String[][] {
			// фундации
			{
				gI("rls_fndtn_title2"),
				gI("rls_fndtn_bld_01"),
				gI("rls_fndtn_mv_01")
			}, 
			// кучки
			{
				gI("rls_pl_title2"),
				gI("rls_pl_bld_04"),
				gI("rls_pl_ply_03"),
				gI("rls_pl_empty_03")
			},
			// свободные места
			{
				gI("rls_rsrv_title1"),
				gI("rls_rsrv_ply_05"),
				gI("rls_rsrv_empty_02"),
			}
		};
	}
}
