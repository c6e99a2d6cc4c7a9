/*
 * Shows one selectable graphic in a settings select box (deck, card back, marks, win animation,
 * tiled background base, colour or texture, or wallpaper) as a tinted button with an image on top.
 * configure stores the kind, state, id and price, then calls setState and picks the drawables.
 * setState adds price or tick labels taken from the owning select box's pool, or marks the element
 * as the selection. Short taps go through a ChangeListener to doActionTap, long presses through a
 * gesture listener to doActionLongTap, and both end in selectElement, which saves the preference
 * and refreshes previews and the game screen. The element shares the preselected id and the label
 * pool and list with the other elements of the same select box.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Scaling;

/** ************************************************************************************************************************
 *
 * A UI component for the SelectBox, containing an Image: Deck, Backcard, Mark, Win Animation, Background base or color
 * - has several inner Actors, for proper customization for every type of data
 * - can be provided with various textures/backgrounds
 * - can be locked (price shown) or selected; Winning Animation elements can also be active or active-selected
 *
 * ************************************************************************************************************************ */
public class UISelectBoxElement extends Table {

    /**
     * Passed to setClip; with false the table does not clip children drawn outside its bounds.
     */
    public static final boolean DEVELOP = false;

    // DATA
    SolitaireMaster game;
    /**
     * Owning select box, which holds the label pool (freeStoreLabels), the labels in use
     * (storeLabels), the current selection and idPreselected, all shared with the other elements.
     */
    UISelectBox selectBox;
    /**
     * type is handled as 1 to 8 by the switches below; state 1 means locked with a price label, 3
     * selected, and 4 or 5 the two win-animation states with tick or empty box; id indexes the
     * constant arrays for the type; price is in jokers.
     */
    int type,state,id,price;
    /**
     * Set by a long press so that the ChangeListener, which also fires when the finger is
     * released, does not run the tap action as well; it is cleared on every touch down.
     */
    boolean isLongPressed;

    // UI
    Stack stack;
    Button button;
    /**
     * Kept as a field so configure can swap the up drawable of the same button later.
     */
    Button.ButtonStyle buttonStyle;
    /**
     * Kept so setUIElements can resize its tap square once sizeRef is known.
     */
    ActorGestureListener unlockGestureListener;
    /**
     * Preview image drawn over the button.
     */
    Image image;


/** ************************************************************************************************************************
 * Constructor
 * ************************************************************************************************************************ */
    public UISelectBoxElement(final SolitaireMaster game, UISelectBox selectBox) {
        this.game = game;
        this.selectBox = selectBox;

        // Clipping is only on when DEVELOP is true.
        setClip(DEVELOP);

        // Inner
        stack=new Stack();
        buttonStyle = new Button.ButtonStyle();
        button=new Button(buttonStyle);

        // Arguments are half tap square size 20, tap count interval 0.4 s, long press after 2 s,
        // and no practical fling delay limit.
        button.addListener(unlockGestureListener = new ActorGestureListener(20, 0.4f, 2, Integer.MAX_VALUE) {
            public void touchDown (InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                // Every new press starts as a possible short tap.
                isLongPressed=false;
            }
            public boolean longPress(Actor actor, float x, float y) {
                // A long press only counts while the button is still pressed, so a finger that has
                // slid off the button does not unlock.
                if(!(((Button)actor).isPressed())) return false;
                // Set before the action so the change event that follows on release is skipped.
                isLongPressed=true;
                doActionLongTap();
                return true;
            }
        });

        button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Runs the tap only when the same press did not already fire a long press.
                if(!isLongPressed){
                    if(game.optSounds) game.resources.sound_click.play();
                    doActionTap();
                }
            }
        });

        image=new Image();
        // The preview keeps its aspect ratio inside the cell.
        image.setScaling(Scaling.fit);
        // Touches pass through the image to the button below it.
        image.setTouchable(Touchable.disabled);

        // Stack order matters: button at the back, image over it, and labels added later by
        // setState sit on top of both.
        stack.add(button);
        stack.add(image);
        add(stack).fill().expand();
    }


/** ************************************************************************************************************************
 * Configures the Element
 * ************************************************************************************************************************ */
    public void configure(int type, int state, int idBoxElement, int price) {
        // id and price must be stored before setState, because the labels it sets up are keyed by
        // id and show the price.
        this.type=type;
        this.id =idBoxElement;
        this.price=price;

        // Runs before the drawables are chosen; for state 3 this already registers the element as
        // the select box's selection.
        setState(state);

        switch(type) {
            case 1:
                // A white pixel tinted black at 10% alpha gives a faint backdrop behind the
                // preview.
                buttonStyle.up = game.skinMini.getDrawable("pixel_255");
                button.setColor(Color.BLACK.r,Color.BLACK.g,Color.BLACK.b,0.1f);
                image.setVisible(true);
                // id indexes DECKS_MINI, so it must be within that array's range.
                image.setDrawable(game.skinMini, Constants.DECKS_MINI[id]);
                image.setColor(Color.WHITE);
                break;

            case 2:
                buttonStyle.up = game.skinMini.getDrawable("pixel_255");
                button.setColor(Color.BLACK.r,Color.BLACK.g,Color.BLACK.b,0.1f);
                image.setVisible(true);
                image.setDrawable(game.skinMini, Constants.BACKCARDS_MINI[id]);
                image.setColor(Color.WHITE);
                break;

            case 3:
                buttonStyle.up = game.skinMini.getDrawable("pixel_255");
                button.setColor(Color.BLACK.r,Color.BLACK.g,Color.BLACK.b,0.1f);
                image.setVisible(true);
                image.setDrawable(game.skinMini, Constants.MARKS_MINI[id]);
                image.setColor(Color.WHITE);
                break;

            case 4:
                buttonStyle.up = game.skinMini.getDrawable("pixel_255");
                button.setColor(Color.BLACK.r,Color.BLACK.g,Color.BLACK.b,0.1f);
                image.setVisible(true);
                // A locked win animation (state 1) shows a lock key instead of its preview.
                image.setDrawable(game.skinMini, state==1 ? "lock_key" : Constants.WIN_ANIMATIONS_MINI[id]);
                image.setColor(Color.WHITE);
                break;

            case 5:
                // Previews tiled base id in the currently chosen background colour; no image is
                // needed.
                buttonStyle.up = game.skinBackground.getDrawable(BackgroundGame.BG_BASES[id]);
                button.setColor(BackgroundGame.BG_COLORS[game.optBackgroundTiledColor]);
                image.setVisible(false);
                break;

            case 6:
                // The reverse of type 5: the current base tinted with colour id.
                buttonStyle.up = game.skinBackground.getDrawable(BackgroundGame.BG_BASES[game.optBackgroundTiledBase]);
                button.setColor(BackgroundGame.BG_COLORS[id]);
                image.setVisible(false);
                break;

            case 7:
                buttonStyle.up = game.skinMini.getDrawable("pixel_255");
                button.setColor(BackgroundGame.BG_COLORS[game.optBackgroundTiledColor]);
                image.setVisible(true);
                // Texture id 0 shows no texture, only the current background colour on the button.
                if(idBoxElement>0) {
                    image.setDrawable(game.skinMini, BackgroundGame.BG_TILES_MINI[id]);
                    // The texture is drawn white or black depending on the light textures option.
                    image.setColor(game.optBackgroundLightTextures ? Color.WHITE : Color.BLACK);
                } else image.setDrawable(null);
                break;

            case 8:
                buttonStyle.up = game.skinMini.getDrawable("pixel_255");
                // Fully transparent button, so only the wallpaper image is seen.
                button.setColor(1,1,1,0);
                image.setVisible(true);
                image.setDrawable(game.skinMini, BackgroundGame.BG_IMAGES_MINI[id]);
                image.setColor(Color.WHITE);
                break;
        }
    }


/** ************************************************************************************************************************
 * Sets visually the current state of the Element
 * ************************************************************************************************************************ */
    public void setState(int state) {
        // Stored before the switch because cases 4 and 5 pass this.state on.
        this.state=state;

        switch (state) {
            case 1:
                // A locked element gets a pooled label on top of its stack; it is listed in
                // storeLabels so unlockElement and getSelectBoxLabel can find it by id.
                UISelectBoxLabel storeLabelLocked=selectBox.freeStoreLabels.obtain();
                stack.add(storeLabelLocked);
                selectBox.storeLabels.add(storeLabelLocked);
                storeLabelLocked.configureLocked(id,price);
                break;

            case 3:
                // The select box records this element and moves its selection marker onto it.
                selectBox.setSelection(this);
                selectBox.relocateSelection();
                break;

            case 4:
            case 5:
                UISelectBoxLabel storeLabelXACTIVE;
                // Reuses the label already made for this id, so toggling between 4 and 5 does not
                // stack a second label.
                if(getSelectBoxLabel(id)==null) {
                    storeLabelXACTIVE=selectBox.freeStoreLabels.obtain();
                    stack.add(storeLabelXACTIVE);
                    selectBox.storeLabels.add(storeLabelXACTIVE);
                }else storeLabelXACTIVE=getSelectBoxLabel(id);

                // configureSelectable only rebuilds the label's layout when it was in the locked
                // layout before.
                storeLabelXACTIVE.configureSelectable(id,this.state);
                // State 4 shows a tick, state 5 an empty box.
                storeLabelXACTIVE.selectImage(this.state);
                storeLabelXACTIVE.setUIElements();

                // Records the new state in the JSON data for this win animation, with the fifth
                // flag true only for state 5.
                game.jsonManager.updateGraphics(
                    Constants.WIN_ANIMATIONS[id],
                    false,false,true,this.state==5,false,0);
                break;
        }
    }


/** ************************************************************************************************************************
 * Action for the short tap on the Element
 * (synonyms - Preselect & Preview & Deselect/Unselect/Select)
 * ************************************************************************************************************************ */
    public void doActionTap() {
        // a tap on the currently selected element is ignored while nothing is preselected (never for Win Animations)
        if ((type != 1 || id == game.optDeck) && (type != 2 || id == game.optBackcard) && (type != 3 || id == game.optMarks)
                && type != 4
                && (type != 5 || id == game.optBackgroundTiledBase) && (type != 6 || id == game.optBackgroundTiledColor)
                && (type != 7 || id == game.optBackgroundTiledTexture) && (type != 8 || id == game.optBackgroundWallpaper)
                && selectBox.idPreselected == -1) return;

        // Tapping a locked element never unlocks it; it shows a hint and only previews.
        if(state == 1) {
            // With 5 jokers and a price of 3 the long-tap hint is shown; with a price of 6 the
            // not-enough-jokers message with the price is shown.
            if(game.jsonManager.generalData.jokersAvailable >=price) game.toast.show(game.bundleStr.get("Unlock_LongTap"), 0, false);
            else game.toast.show(game.bundleStr.format("Unlock_No_Jokers",price), 0, false);

            // Only the first tap on a locked element changes the preview; repeat taps on the same
            // id skip it.
            if(selectBox.idPreselected !=id) {
                selectBox.idPreselected =id;
                if(type == 7) {
                    // The preview takes id as its first argument for textures and as its second
                    // for wallpapers (type 8), with -1 in the other slot.
                    game.settingsBackgroundUI.previewBackground.configure(id,-1);
                    game.settingsBackgroundUI.setCoefSlider(this.id);
                }

                else if(type == 8) {
                    game.settingsBackgroundUI.previewBackground.configure(-1,id);
                    // A wallpaper preview is given the preview area's size again after being
                    // configured.
                    game.settingsBackgroundUI.previewBackground.setDimensions(game.settingsBackgroundUI.widthPreview,game.settingsBackgroundUI.heightPreview);
                }
            }

        }
        else {
            // An unlocked element drops any preview and applies its selection at once.
            selectBox.idPreselected =-1;
            selectElement(false);
        }
    }


/** ************************************************************************************************************************
 * Action for the long press on the Element
 * (synonym - Select/Unlock)
 * ************************************************************************************************************************ */
    public void doActionLongTap() {
        // Only locked elements react to a long press.
        if(state!= 1) return;

        // Unlocks when the joker count is at least the price; 3 jokers against a price of 3 is
        // enough.
        if(game.jsonManager.generalData.jokersAvailable >=price) {
            if(game.optSounds) game.resources.sound_unlock.play();

            // Spends the jokers, updates and saves the JSON data, then clears the preselection.
            unlockElement(false);
            boolean reconfigure=false;
            if(type == 4) {
                // Saves id-1 under LASTFINAL; reconfigure makes selectElement call configure again
                // so the lock key is replaced by the preview.
                game.optLastFinal =game.prefs.setPrefs("LASTFINAL",id-1);
                reconfigure = true;
            }

            // After each unlock the select box checks whether every graphic is now unlocked; if
            // so, it records that, saves and runs the related checks.
            if(selectBox.checkAllGraphicsUnlocked()) {
                game.jsonManager.updateGeneralDataPurchase(false,false,false,true,false,false,false,false,false);
                game.isAllGraphicsUnlocked=true;
                game.jsonManager.saveJsonToDisk();
                selectBox.checksAfterUnlockSolitairesOrGraphics();
                selectBox.checkAchievementGraphics();
            }

            // An unlock also selects the element straight away.
            selectElement(reconfigure);
        }
        else {
            if(game.optSounds) game.resources.sound_error.play();
            game.toast.show(game.bundleStr.format("Unlock_No_Jokers",price), 0, false);
        }
    }


/** ************************************************************************************************************************
 * Shared performance - for the different types select the data
 * ************************************************************************************************************************ */
    public void selectElement(boolean reconfigure) {
        // Each type saves its preference, reloads what depends on it and marks this element
        // selected with state 3.
        switch(type) {
            case 1:
                game.optDeck= game.prefs.setPrefs("DECK",id);
                // A new deck is loaded together with the current card back; type 2 does the
                // reverse.
                game.resources.selectSetOfCards(id, game.optBackcard);
                game.settingsUI.configureDeckImage();
                setState(3);
                break;

            case 2:
                game.optBackcard= game.prefs.setPrefs("BACKCARD",id);
                game.resources.selectSetOfCards(game.optDeck, id);
                game.settingsUI.configureBackcardImage();
                setState(3);
                break;

            case 3:
                game.optMarks= game.prefs.setPrefs("MARKS",id);
                game.resources.selectMarks(id);
                // Every pile re-applies its mark so the new mark set shows at once.
                for(int i=0; i<game.sol.piles.size; i++) game.sol.piles.get(i).configureMark(game.sol.piles.get(i).typeOfMark);
                game.settingsGraphicsUI.previewBackground.previewGraphics.scaleMarks();
                game.settingsUI.configureMarksImage();
                setState(3);
                break;

            case 4:
                // Win animations toggle between states 4 and 5 instead of being selected, but
                // leaving state 4 is refused while the select box counts exactly one active
                // element.
                if(state==4 && selectBox.getActiveElements()==1) {
                    game.toast.show(game.bundleStr.get("Unlock_Active_One"), 0, false);
                }
                else {
                    setState(state==4 ? 5 : 4 );
                }
                // After an unlock the state is 4 or 5, so configure now shows the preview; its
                // setState call reuses the existing label.
                if(reconfigure) configure(type, state, id, Constants.WIN_ANIMATIONS_PRICE[id]);
                break;

            case 5:
                game.optBackgroundTiledBase= game.prefs.setPrefs("BACKGROUNDTILEDBASE",id);
                game.settingsUI.configureBackgroundImage();
                game.settingsBackgroundUI.previewBackground.selectTiledBase(id);
                game.settingsGraphicsUI.previewBackground.selectTiledBase(id);
                // The game screen is only updated while it exists.
                if(game.scrGame!=null) game.scrGame.background.selectTiledBase(id);
                setState(3);
                break;

            case 6:
                game.optBackgroundTiledColor= game.prefs.setPrefs("BACKGROUNDTILEDCOLOR",id);
                game.settingsUI.configureBackgroundImage();
                game.settingsBackgroundUI.previewBackground.selectTiledColor(id);
                game.settingsGraphicsUI.previewBackground.selectTiledColor(id);
                if(game.scrGame!=null) game.scrGame.background.selectTiledColor(id);
                setState(3);
                break;

            case 7:
                game.optBackgroundTiledTexture= game.prefs.setPrefs("BACKGROUNDTILEDTEXTURE",id);
                game.settingsBackgroundUI.previewBackground.configure(-1,-1);
                game.settingsGraphicsUI.previewBackground.configure(-1,-1);
                if(game.scrGame!=null) {
                    game.scrGame.background.configure(-1,-1);
                    // The game background is resized to the full screen size after being
                    // configured.
                    game.scrGame.background.setDimensions(game.scrGame.wSAll,game.scrGame.hSAll);
                }
                // The texture slider follows the newly selected texture.
                game.settingsBackgroundUI.setCoefSlider(this.id);
                setState(3);
                break;

            case 8:
                game.optBackgroundWallpaper= game.prefs.setPrefs("BACKGROUNDWALLPAPER",id);
                game.settingsUI.configureBackgroundImage();
                game.settingsBackgroundUI.previewBackground.configure(-1,-1);
                game.settingsBackgroundUI.previewBackground.setDimensions(game.settingsBackgroundUI.widthPreview,game.settingsBackgroundUI.heightPreview);
                game.settingsGraphicsUI.previewBackground.configure(-1,-1);
                if(game.scrGame!=null) {
                    game.scrGame.background.configure(-1,-1);
                    game.scrGame.background.setDimensions(game.scrGame.wSAll,game.scrGame.hSAll);
                }
                setState(3);
                break;
        }
    }


/** ************************************************************************************************************************
 * Makes an unlocking: removes the label, subtracts the jokers, updates the preferences
 * ************************************************************************************************************************ */
    public void unlockElement(boolean unlockAll) {
        // An unlocked element needs no pending preview.
        selectBox.idPreselected =-1;

        // Finds the first label with this id; other types return it to the pool and take it off
        // the stage and the list, while win animations keep it to reuse as their tick or empty
        // box.
        for(int i = 0; i< selectBox.storeLabels.size; i++) {
            if(selectBox.storeLabels.get(i).idBoxElement == id) {
                if(type!=4) {
                    selectBox.freeStoreLabels.free(selectBox.storeLabels.get(i));
                    selectBox.storeLabels.get(i).remove();
                    selectBox.storeLabels.removeIndex(i);
                }
                break;
            }
        }

        // update JSONManager
        game.jsonManager.updateGeneralData(true,0,-price,false,0);

        // Switches on the select box's type and records the unlock for that graphic; types 5 and 6
        // have no case here.
        switch(selectBox.type) {
            case 1:
                game.jsonManager.updateGraphics(Constants.DECKS[id],true,true,false,false,false,0);
                break;
            case 2:
                game.jsonManager.updateGraphics(Constants.BACKCARDS[id],true,true,false,false,false,0);
                break;
            case 3:
                game.jsonManager.updateGraphics(Constants.MARKS[id],true,true,false,false,false,0);
                break;
            case 4:
                game.jsonManager.updateGraphics(Constants.WIN_ANIMATIONS[id],true,true,true,false,false,0);
                break;
            case 7:
                game.jsonManager.updateGraphics(BackgroundGame.BG_TILES[id],true,true,false,false,false,0);
                break;
            case 8:
                game.jsonManager.updateGraphics(BackgroundGame.BG_IMAGES[id],true,true,false,false,false,0);
                break;
        }

        // save JSON
        game.jsonManager.saveJsonToDisk();
        // The menu's rewards display is refreshed because the joker count changed.
        game.scrMenu.menuGames.setRewards();
    }


/** ************************************************************************************************************************
 * Return UISelectBoxLabel if there is such
 * ************************************************************************************************************************ */
    public UISelectBoxLabel getSelectBoxLabel(int id) {
        // Linear search over the shared label list; returns the first match or null.
        for(int i=0; i<selectBox.storeLabels.size; i++) if(selectBox.storeLabels.get(i).idBoxElement==id) return selectBox.storeLabels.get(i);
        return null;
    }


/** ************************************************************************************************************************
 * Set Cell size in the list (Table) of Actors
 * ************************************************************************************************************************ */
    public void setUIElements(float widthCard, float heightCard) {
        // The tap square scales with sizeRef, for example sizeRef 100 gives 40.
        unlockGestureListener.getGestureDetector().setTapSquareSize(game.sizeRef * 0.4f);

        switch(type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // These types fill a fixed card-sized cell.
                getCell(stack).size(widthCard, heightCard);
                break;

            case 8:
                // The wallpaper's own aspect ratio is kept within widthCard: a 200×100 drawable
                // with widthCard 80 gives 80×40, and 100×200 gives 40×80. configure must have set
                // the drawable first.
                if(image.getDrawable().getMinWidth()>image.getDrawable().getMinHeight())
                    getCell(stack).size(widthCard, image.getDrawable().getMinHeight()*widthCard/image.getDrawable().getMinWidth());
                else getCell(stack).size(image.getDrawable().getMinWidth()*widthCard/image.getDrawable().getMinHeight(), widthCard);
                break;
        }
    }
}
