package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/** ************************************************************************************************************************
 * A Label at the bottom of the UISelectBoxElement: Price (in Jokers) or Tick/empty box (Win Animation)
 * ************************************************************************************************************************ */
public class UISelectBoxLabel extends Table {

    // DATA
    public static final boolean DEVELOP = false;
    SolitaireMaster game;
    int type,idBoxElement,id,state;
    boolean isSelectable;
    UISelectBox selectBox;

    // UI
    Table table;
    Button button;
    Button.ButtonStyle buttonStyle;
    Stack stack;
    Image image;
    Label label;


/** ************************************************************************************************************************
 * CONSTRUCTOR
 * ************************************************************************************************************************ */
    public UISelectBoxLabel(final SolitaireMaster game) {
        this.game=game;

        // Overlays the element's button, so touches must pass through to it.
        setTouchable(Touchable.disabled);

        table=new Table();
        table.setBackground(game.skinMini.getDrawable("pixel_255"));
        // Black at 75% alpha behind the price or tick.
        table.setColor(0,0,0,0.75f);

        image=new Image();
        image.setTouchable(Touchable.disabled);

        label=new Label(null, game.skinUI, "font_regular");
        // A new label starts in the locked layout, which matches isSelectable starting false.
        configureActors(1);

        // Spans the full width and sits at the bottom of the element.
        add(table).fillX().expand().bottom();
    }


/** ************************************************************************************************************************
 * Configuring the UI non-selectable - when the Element need to be unlocked: price in Jokers shown
 * ************************************************************************************************************************ */
    public void configureLocked(int idBoxElement, int price) {
        this.idBoxElement=idBoxElement;
        // The table is rebuilt only when switching from tick box to price; the text is updated
        // every time.
        if(isSelectable) {
            table.clear();
            configureActors(1);
        }
        label.setText(Tools.NumberToStringBuilder(price,3));
        isSelectable =false;
    }



/** ************************************************************************************************************************
 * Configuring the UI selectable - when the Element is already unlocked: a tick or an empty box is shown
 * - used for Winning animations only
 * ************************************************************************************************************************ */
    public void configureSelectable(int idBoxElement, int state) {
        this.idBoxElement=idBoxElement;
        // The table is rebuilt only when coming from the locked layout; the tick or box drawable
        // is set afterwards by selectImage.
        if(!isSelectable) {
            table.clear();
            configureActors(state);
        }
        isSelectable =true;
    }


/** ************************************************************************************************************************
 * Configures what UIComponents the Label will show: the Image only, or Label&Image (Jokers) for the price
 * ************************************************************************************************************************ */
    public void configureActors(int state) {
        // Any state other than 1, 4 or 5 leaves the table empty.
        switch(state) {
            case 4:
            case 5:
                table.add(image).expandX().align(Align.right);
                break;

            case 1:// Locked - shows the Label (with the number of Jokers) & the image (Jokers)
                image.setDrawable(game.skinMini.getDrawable("joker"));
                table.add(label).expandX().align(Align.right);
                table.add(image);
                break;
        }
    }


/** ************************************************************************************************************************
 * Selects the image - Tick or empty box, depending on the state - used only for Winning animation
 * ************************************************************************************************************************ */
    public void selectImage(int state) {
        // State 4 shows a tick, any other state an empty box.
        image.setDrawable(game.skinMini.getDrawable(state==4 ? "tick" : "box_16"));
    }


/** ************************************************************************************************************************
 * set up Cell layout
 * ************************************************************************************************************************ */
    public void setUIElements() {
        float sizeRef=game.sizeRef;
        float fontScale= game.fontScale;

        // The image cell always exists after configureActors; the label cell exists only in the
        // locked layout, hence the null check.
        table.getCell(image).size(0.6f* sizeRef,0.6f* sizeRef).pad(0.1f* sizeRef);
        if(table.getCell(label)!=null) table.getCell(label).padRight(0.15f* sizeRef);
        label.setFontScale(fontScale*0.85f);
    }


}
