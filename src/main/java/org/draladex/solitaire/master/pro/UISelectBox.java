/*
 * Shows a scrollable grid of pooled, tappable elements for picking one kind of game graphic:
 * decks, card backs, marks, win animations, or one of the background variants. configure(type,
 * addElements) sends the current elements and labels back to their pools. It then rebuilds the
 * list for the new type, giving each element a state from the game's current options and the
 * unlock data read through game.jsonManager. setUIElements works out columns, rows and element
 * size from the box width, fills the inner table, and places the selection mask over
 * selectedElement. The unlock helpers write unlock and purchase flags, update the graphics
 * achievement and rebuild the grid for the current type.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class UISelectBox extends Table {

    /**
     * Each pool starts with room for the initial count and keeps at most the max count of freed
     * objects. The backing arrays are unordered and presized to the same max.
     */
    public static final int INITIAL_ELEMENTS_POOL = 20;
    public static final int MAX_ELEMENTS_POOL = 100;
    public static final int INITIAL_STORELABELS_POOL = 10;
    public static final int MAX_STORELABELS_POOL = 20;

    /**
     * Type ids read by the switches in configure, setUIElements and unlockAllGraphics.
     * TYPE_LANGUAGE has no case in any of them, so configuring it leaves the grid empty and keeps
     * sizeElements from the previous layout.
     */
    public static final int TYPE_LANGUAGE = 0;
    public static final int TYPE_DECK = 1;
    public static final int TYPE_BACKCARD = 2;
    public static final int TYPE_MARKS = 3;
    public static final int TYPE_WIN_ANIMATION = 4;
    public static final int TYPE_BACKGROUND_BASE = 5;
    public static final int TYPE_BACKGROUND_COLOR = 6;
    public static final int TYPE_BACKGROUND_TEXTURE = 7;
    public static final int TYPE_BACKGROUND_IMAGE = 8;

    /**
     * States passed to UISelectBoxElement.configure. Only win animations use ST_ACTIVE and
     * ST_INACTIVE, since several of them can be on at once; every other type uses selected, locked
     * or normal.
     */
    public static final int ST_NORMAL = 0;
    public static final int ST_LOCKED = 1;
    public static final int ST_SELECTED = 3;
    public static final int ST_ACTIVE = 4;
    public static final int ST_INACTIVE = 5;

    public static final String[] TITLE = {"titleWindowLanguage",  // general options (language)
                                           "titleWindowDeck",  // menu graphics (decks)
                                           "titleWindowBackcard",  // menu graphics (backcards)
                                           "titleWindowBaseBackground", // background (base)
                                           "titleWindowColorBackground", // background (color)
                                           "titleWindowTextureBackground", // background scenario (texture)

    };
    /**
     * Filled by configure in catalogue order, so the element at index i was configured with id i;
     * adjustScrollToSelection relies on that id to find its row.
     */
    final public Array<UISelectBoxElement> elementsSelectBox;
    /**
     * Each pooled element is built with a reference to this box, so elements created here can
     * reach it.
     */
    final public Pool<UISelectBoxElement> freeElements;
    /**
     * Stays -1 until the first configure call.
     */
    int type = -1;
    /**
     * configure resets this to -1, so checkSelectionAvailable does nothing until something else
     * sets a real id.
     */
    int idPreselected = -1;
    Table mainTable;
    /**
     * Nothing here adds to these labels; configure only frees and clears them, and setUIElements
     * lays them out.
     */
    public final Array<UISelectBoxLabel> storeLabels;
    public final Pool<UISelectBoxLabel> freeStoreLabels;
    SolitaireMaster game;
    ScrollPane scrollPane;

    /**
     * Not touchable, so taps on the mask fall through to the element under it.
     */
    Image selectMask;
    /**
     * Set by setUIElements and read by adjustScrollToSelection, so a layout must run before
     * scrolling to the selection.
     */
    int rows;
    int columns;
    float sizeElements;
    UISelectBoxElement selectedElement;

    boolean isInitialized;
    /**
     * Cached so the GRAPHICS achievement is reported at most once per box.
     */
    boolean isAchievementGraphics;

    UISelectBox(SolitaireMaster game) {

        this.game = game;
        // A count of 1 means the achievement was already earned, so checkAchievementGraphics will
        // not report it again.
        isAchievementGraphics = game.jsonManager.getAchievement("GRAPHICS").count == 1;

        selectMask = new Image(game.skinUI, "select_round");
        selectMask.setColor(Constants.COLOR_TXT_GENERIC);
        selectMask.setTouchable(Touchable.disabled);

        elementsSelectBox = new Array<>(false, MAX_ELEMENTS_POOL);
        freeElements = new Pool<UISelectBoxElement>(INITIAL_ELEMENTS_POOL, MAX_ELEMENTS_POOL) {
            @Override
            protected UISelectBoxElement newObject() {
                return new UISelectBoxElement(game, UISelectBox.this);
            }
        };

        storeLabels = new Array<>(false, MAX_STORELABELS_POOL);
        freeStoreLabels = new Pool<UISelectBoxLabel>(INITIAL_STORELABELS_POOL, MAX_STORELABELS_POOL) {
            @Override
            protected UISelectBoxLabel newObject() {
                return new UISelectBoxLabel(game);
            }
        };

        mainTable = new Table();
        scrollPane = new ScrollPane(mainTable, game.skinUI, "scrollpane_no_bg");
        // Only horizontal scrolling is turned off; the grid scrolls vertically.
        scrollPane.setScrollingDisabled(true, false);
        add(scrollPane).fill().expand();
    }

    /**
     * Rebuilds the element list for _type. Old elements and labels are freed and removed first, so
     * the array only ever holds the new set. Layout runs only when addElements is true, which lets
     * a caller defer it until the box has its final width.
     */
    public void configure(int _type, boolean addElements) {

        type = _type;
        idPreselected = -1;

        // clear elements
        for (int i = 0; i < elementsSelectBox.size; i++) {
            // Freeing returns the element to the pool for reuse, and remove detaches it from
            // mainTable so it is not drawn twice once it is obtained again.
            freeElements.free(elementsSelectBox.get(i));
            elementsSelectBox.get(i).remove();
        }
        elementsSelectBox.clear();

        // clear labels
        for (int i = 0; i < storeLabels.size; i++) {
            freeStoreLabels.free(storeLabels.get(i));
            storeLabels.get(i).remove();
        }
        storeLabels.clear();

        // This hook is empty in this class.
        updateTextLabels();

        // populate table switch...
        switch (_type) {
            default:
                break;

            case TYPE_DECK:
                for (int i = 0; i < Constants.DECKS.length; i++) {
                    UISelectBoxElement sbe = freeElements.obtain();
                    // The nested ternary picks the state. The current option wins as ST_SELECTED.
                    // Otherwise an item is locked only if not all graphics are owned, its price is
                    // non-zero and it is not unlocked. For example, a deck with price 0 is always
                    // ST_NORMAL.
                    sbe.configure(_type, i == game.optDeck ? ST_SELECTED :
                            !game.isAllGraphics() &&
                                    Constants.DECKS_PRICE[i] != 0 &&
                                    !game.jsonManager.getGraphic(Constants.DECKS[i]).unlocked ? ST_LOCKED : ST_NORMAL, i, Constants.DECKS_PRICE[i]);
                    elementsSelectBox.add(sbe);

                    // Runs once per deck inside the loop, refreshing the graphics settings labels
                    // while the menu screen or graphics settings are showing.
                    if (game.actScr instanceof Screen_Menu || game.settingsUI.isShowingGraphicsMenu) {
                        game.settingsGraphicsUI.setTextLabels();
                    }
                }
                break;

            case TYPE_BACKCARD:
                for (int i = 0; i < Constants.BACKCARDS.length; i++) {
                    UISelectBoxElement sbe = freeElements.obtain();
                    sbe.configure(_type, i == game.optBackcard ? ST_SELECTED :
                            !game.isAllGraphics() &&
                                    Constants.BACKCARDS_PRICE[i] != 0 &&
                                    !game.jsonManager.getGraphic(Constants.BACKCARDS[i]).unlocked ? ST_LOCKED : ST_NORMAL, i, Constants.BACKCARDS_PRICE[i]);
                    elementsSelectBox.add(sbe);

                    if (game.actScr instanceof Screen_Menu || game.settingsUI.isShowingGraphicsMenu) {
                        game.settingsGraphicsUI.setTextLabels();
                    }
                }
                break;

            case TYPE_MARKS:
                for (int i = 0; i < Constants.MARKS.length; i++) {
                    UISelectBoxElement sbe = freeElements.obtain();
                    sbe.configure(_type, i == game.optMarks ? ST_SELECTED :
                            !game.isAllGraphics() &&
                                    Constants.MARKS_PRICE[i] != 0 &&
                                    !game.jsonManager.getGraphic(Constants.MARKS[i]).unlocked ? ST_LOCKED : ST_NORMAL, i, Constants.MARKS_PRICE[i]);
                    elementsSelectBox.add(sbe);

                    if (game.actScr instanceof Screen_Menu || game.settingsUI.isShowingGraphicsMenu) {
                        game.settingsGraphicsUI.setTextLabels();
                    }
                }
                break;

            case TYPE_WIN_ANIMATION:

                // Win animations have no single choice, so the selection mask is taken off the
                // table. A locked item stays ST_LOCKED; any other item is active or inactive based
                // on its stored inactive flag.
                selectMask.remove();
                for (int i = 0; i < Constants.WIN_ANIMATIONS.length; i++) {
                    UISelectBoxElement sbe = freeElements.obtain();
                    sbe.configure(_type, !game.isAllGraphics() &&
                            Constants.WIN_ANIMATIONS_PRICE[i] != 0 &&
                            !game.jsonManager.getGraphic(Constants.WIN_ANIMATIONS[i]).unlocked ? ST_LOCKED :
                            (game.jsonManager.getGraphic(Constants.WIN_ANIMATIONS[i]).inactive ? ST_INACTIVE : ST_ACTIVE), i, Constants.WIN_ANIMATIONS_PRICE[i]);
                    elementsSelectBox.add(sbe);

                    if (game.actScr instanceof Screen_Menu || game.settingsUI.isShowingGraphicsMenu) {
                        game.settingsGraphicsUI.setTextLabels();
                    }
                }
                break;

            case TYPE_BACKGROUND_BASE:
                for (int i = 0; i < BackgroundGame.BG_BASES.length; i++) {
                    UISelectBoxElement sbe = freeElements.obtain();
                    // Base colours have no price and are never locked; only the current option is
                    // marked selected.
                    sbe.configure(_type, i == game.optBackgroundTiledBase ? ST_SELECTED : ST_NORMAL, i, 0);
                    elementsSelectBox.add(sbe);
                }
                break;

            case TYPE_BACKGROUND_COLOR:
                for (int i = 0; i < BackgroundGame.BG_COLORS.length; i++) {
                    UISelectBoxElement sbe = freeElements.obtain();
                    sbe.configure(_type, i == game.optBackgroundTiledColor ? ST_SELECTED : ST_NORMAL, i, 0);
                    elementsSelectBox.add(sbe);
                }
                break;

            case TYPE_BACKGROUND_TEXTURE:
                for (int i = 0; i < BackgroundGame.BG_TILES.length; i++) {
                    UISelectBoxElement sbe = freeElements.obtain();
                    sbe.configure(_type, i == game.optBackgroundTiledTexture ? ST_SELECTED :
                            !game.isAllGraphics() &&
                                    BackgroundGame.BG_TILES_PRICE[i] != 0 &&
                                    !game.jsonManager.getGraphic(BackgroundGame.BG_TILES[i]).unlocked ? ST_LOCKED : ST_NORMAL, i, BackgroundGame.BG_TILES_PRICE[i]);
                    elementsSelectBox.add(sbe);
                }
                break;

            case TYPE_BACKGROUND_IMAGE:
                for (int i = 0; i < BackgroundGame.BG_IMAGES.length; i++) {
                    UISelectBoxElement sbe = freeElements.obtain();
                    sbe.configure(_type, i == game.optBackgroundWallpaper ? ST_SELECTED :
                            !game.isAllGraphics() &&
                                    BackgroundGame.BG_IMAGES_PRICE[i] != 0 &&
                                    !game.jsonManager.getGraphic(BackgroundGame.BG_IMAGES[i]).unlocked ? ST_LOCKED : ST_NORMAL, i, BackgroundGame.BG_IMAGES_PRICE[i]);
                    elementsSelectBox.add(sbe);
                }
                break;
        }

        if (addElements) {
            setUIElements();
        }
    }

    /**
     * Repeats a tap on the selected element, but only when a preselected id exists and a selection
     * was recorded through setSelection.
     */
    public void checkSelectionAvailable() {
        if (idPreselected != -1 && selectedElement != null) {
            selectedElement.doActionTap();
        }
    }

    /**
     * Counts enabled win animations. For any other type the result is 0, because only win
     * animations are given ST_ACTIVE.
     */
    public int getActiveElements() {
        int count = 0;
        for (int i = 0; i < elementsSelectBox.size; i++) {
            if (elementsSelectBox.get(i).state == ST_ACTIVE) count++;
        }
        return count;
    }

    /**
     * Marks every still-locked entry in the six priced catalogues as unlocked, free entries
     * included. It then stores isAll in game.isAllGraphics while always setting
     * isAllGraphicsUnlocked, and saves the purchase data. The game flags are set before
     * checkAchievementGraphics, which reads game.isAllGraphics().
     */
    public void unlockAllGraphics(boolean isAll) {

        int i;
        for (i = 0; i < Constants.DECKS.length; i++) {
            if (!game.jsonManager.getGraphic(Constants.DECKS[i]).unlocked)
                game.jsonManager.updateGraphics(Constants.DECKS[i], true, true, false, false, false, 0);
        }
        for (i = 0; i < Constants.BACKCARDS.length; i++) {
            if (!game.jsonManager.getGraphic(Constants.BACKCARDS[i]).unlocked)
                game.jsonManager.updateGraphics(Constants.BACKCARDS[i], true, true, false, false, false, 0);
        }
        for (i = 0; i < Constants.MARKS.length; i++) {
            if (!game.jsonManager.getGraphic(Constants.MARKS[i]).unlocked)
                game.jsonManager.updateGraphics(Constants.MARKS[i], true, true, false, false, false, 0);
        }
        for (i = 0; i < Constants.WIN_ANIMATIONS.length; i++) {
            if (!game.jsonManager.getGraphic(Constants.WIN_ANIMATIONS[i]).unlocked)
                game.jsonManager.updateGraphics(Constants.WIN_ANIMATIONS[i], true, true, false, false, false, 0);
        }
        for (i = 0; i < BackgroundGame.BG_TILES.length; i++) {
            if (!game.jsonManager.getGraphic(BackgroundGame.BG_TILES[i]).unlocked)
                game.jsonManager.updateGraphics(BackgroundGame.BG_TILES[i], true, true, false, false, false, 0);
        }
        for (i = 0; i < BackgroundGame.BG_IMAGES.length; i++) {
            if (!game.jsonManager.getGraphic(BackgroundGame.BG_IMAGES[i]).unlocked)
                game.jsonManager.updateGraphics(BackgroundGame.BG_IMAGES[i], true, true, false, false, false, 0);
        }

        game.isAllGraphics = isAll;
        game.isAllGraphicsUnlocked = true;
        game.jsonManager.updateGeneralDataPurchase(false, false, isAll, true,
                false, false, false, false, false);

        checkAchievementGraphics();

        checksAfterUnlockSolitairesOrGraphics();

        // Only types that can show locked items are rebuilt, so their padlocks disappear. Base,
        // colour and language grids stay as they are.
        switch (type) {
            case TYPE_DECK:
            case TYPE_BACKCARD:
            case TYPE_MARKS:
            case TYPE_WIN_ANIMATION:
            case TYPE_BACKGROUND_TEXTURE:
            case TYPE_BACKGROUND_IMAGE:
                configure(type, true);
                break;

        }
    }

    /**
     * Returns false at the first priced item still locked. Items with price 0 are skipped, so free
     * items never block a true result.
     */
    public boolean checkAllGraphicsUnlocked() {

        int i;
        for (i = 0; i < Constants.DECKS.length; i++) {
            if (Constants.DECKS_PRICE[i] == 0) continue;

            if (!game.jsonManager.getGraphic(Constants.DECKS[i]).unlocked)
                return false;
        }
        for (i = 0; i < Constants.BACKCARDS.length; i++) {
            if (Constants.BACKCARDS_PRICE[i] == 0) continue;

            if (!game.jsonManager.getGraphic(Constants.BACKCARDS[i]).unlocked)
                return false;
        }
        for (i = 0; i < Constants.MARKS.length; i++) {
            if (Constants.MARKS_PRICE[i] == 0) continue;

            if (!game.jsonManager.getGraphic(Constants.MARKS[i]).unlocked)
                return false;
        }
        for (i = 0; i < Constants.WIN_ANIMATIONS.length; i++) {
            if (Constants.WIN_ANIMATIONS_PRICE[i] == 0) continue;

            if (!game.jsonManager.getGraphic(Constants.WIN_ANIMATIONS[i]).unlocked)
                return false;
        }
        for (i = 0; i < BackgroundGame.BG_TILES.length; i++) {
            if (BackgroundGame.BG_TILES_PRICE[i] == 0) continue;

            if (!game.jsonManager.getGraphic(BackgroundGame.BG_TILES[i]).unlocked)
                return false;
        }
        for (i = 0; i < BackgroundGame.BG_IMAGES.length; i++) {
            if (BackgroundGame.BG_IMAGES_PRICE[i] == 0) continue;

            if (!game.jsonManager.getGraphic(BackgroundGame.BG_IMAGES[i]).unlocked)
                return false;
        }

        return true;
    }

    /**
     * Turns off the ad buttons once the game is premium. When no jokers are needed, it refreshes
     * the menu rewards and the store labels.
     */
    public void checksAfterUnlockSolitairesOrGraphics() {

        if (game.isPremium()) {
            game.settingsUI.disableAdsButtons(true, true);
        }

        if (!game.neededJokers()) {
            game.scrMenu.menuGames.setRewards();
            game.storeUI.setTextLabels();
        }
    }

    /**
     * Reports the GRAPHICS achievement the first time all graphics are owned or the game is
     * premium, then sets the cached flag so it is not reported again.
     */
    public void checkAchievementGraphics() {
        if (!isAchievementGraphics && (game.isAllGraphics() || game.isPremium())) {
            game.achievements.updateAchievement("GRAPHICS", 1);
            isAchievementGraphics = true;
        }
    }

    public void setSelection(UISelectBoxElement elem) {
        selectedElement = elem;
    }

    /**
     * Grows the mask by 0.1 sizeRef on every side of the selected element. For example, with
     * sizeRef 40 and a 100×100 element at (20, 30), the mask is 108×108 at (16, 26). It expects
     * setSelection and a validated layout to have happened first.
     */
    public void relocateSelection() {

        float sizeRef = game.sizeRef;

        selectMask.setBounds(selectedElement.getX() - 0.1f * sizeRef, selectedElement.getY() - 0.1f * sizeRef,
                selectedElement.getWidth() + 0.2f * sizeRef, selectedElement.getHeight() + 0.2f * sizeRef);
    }

    /**
     * The row is id / columns in integer division, and the scroll offset is that row's share of
     * the full content height. For example, id 7 with 3 columns gives row 2; with maxY +
     * scrollHeight of 600 and 4 rows, scrollY is 300.
     */
    public void adjustScrollToSelection() {
        scrollPane.setScrollY((selectedElement.id / columns) *
                (scrollPane.getMaxY() + scrollPane.getScrollHeight()) / rows);
        // The visual update goes through game.selectBoxUI's pane, not necessarily this.scrollPane.
        game.selectBoxUI.scrollPane.updateVisualScroll();
    }

    /**
     * The percentage is the ScrollPane fraction from 0 (top) to 1 (bottom), applied to
     * game.selectBoxUI's pane.
     */
    public void adjustScrollPercentage(float percentage) {
        game.selectBoxUI.scrollPane.setScrollPercentY(percentage);
        game.selectBoxUI.scrollPane.updateVisualScroll();
    }

    /**
     * Tints every element image white or black to match the light-texture option; null slots are
     * skipped.
     */
    public void setLightTextureElements() {
        Color c = game.optBackgroundLightTextures ? Color.WHITE : Color.BLACK;

        UISelectBoxElement sbe;
        for (int i = 0; i < elementsSelectBox.size; i++) {
            sbe = elementsSelectBox.get(i);
            if (sbe == null)
                continue;
            sbe.image.setColor(c);
        }
    }

    /**
     * Lays the elements out in rows and columns, sizes each cell, then restores the selection
     * mask. Call it after the box has a width, because the column count is based on getWidth().
     */
    public void setUIElements() {

        scrollPane.getScrollPercentY();
        float sizeRef = game.sizeRef;
        // Clearing also drops the mask from the table, which is why it is added back at the end.
        mainTable.clearChildren();

        switch (type) {
            case TYPE_DECK:
                sizeElements = 3.5f * sizeRef;
                break;
            case TYPE_BACKCARD:
                sizeElements = 2.5f * sizeRef;
                break;
            case TYPE_MARKS:
                sizeElements = 2.5f * sizeRef;
                break;
            case TYPE_WIN_ANIMATION:
                sizeElements = 2.5f * sizeRef;
                break;
            case TYPE_BACKGROUND_BASE:
                sizeElements = 2.5f * sizeRef;
                break;
            case TYPE_BACKGROUND_COLOR:
                sizeElements = 2.0f * sizeRef;
                break;
            case TYPE_BACKGROUND_TEXTURE:
                sizeElements = 3.2f * sizeRef;
                break;
            case TYPE_BACKGROUND_IMAGE:
                sizeElements = 3.2f * sizeRef;
                break;
        }
        int length = elementsSelectBox.size;

        // get the number of elements per row and the number of rows
        columns = (int) ((getWidth() - getPadX()) / (sizeElements + 0.5f * sizeRef));
        sizeElements = Math.min(sizeElements * 1.1f, (getWidth() - getPadX()) / columns - 0.5f * sizeRef);
        // One extra row is always added. For example, 10 elements in 3 columns give 4 rows, and 9
        // elements also give 4 rows, the last one empty.
        rows = length / columns + 1;

        // add the slots to the table
        int rr = -1;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                // rr is the flat index across the grid. The break only leaves the inner loop, so
                // any rows after the last element are still closed with row().
                if (++rr >= length)
                    break;
                mainTable.add(elementsSelectBox.get(rr)).expandX();
            }
            mainTable.row();
        }

        // set the size of the slots table
        for (int i = 0; i < elementsSelectBox.size; i++) {
            // Padding of 0.25 sizeRef on each side adds up to the 0.5 sizeRef gap used when
            // counting columns.
            mainTable.getCell(elementsSelectBox.get(i)).size(sizeElements, sizeElements).pad(0.25f * sizeRef);
            elementsSelectBox.get(i).setUIElements(sizeElements, sizeElements);
        }

        // store labels
        for (int i = 0; i < storeLabels.size; i++) {
            storeLabels.get(i).setUIElements();
        }

        if (type != TYPE_WIN_ANIMATION) {
            mainTable.addActor(selectMask);

            // Validating lays out mainTable first, so the selected element's position is current
            // before the mask is moved onto it.
            validate();
            relocateSelection();
        }
    }

    /**
     * Empty here; configure calls it before repopulating.
     */
    public void updateTextLabels() {}

}
