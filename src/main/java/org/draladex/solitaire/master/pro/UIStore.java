/*
 * Builds the store's main list view as a scene2d Table: a restore-purchases row on top, a
 * separator, then a vertically scrolling list of purchasable items grouped into five titled
 * sections, each row showing a name with its price, a one-line detail and a button. The
 * constructor creates and wires every actor once. setTextLabels fills texts from the string bundle
 * and price list, setDisableIAP and setDisableRestoreButton tint rows, and setUIElements sizes
 * everything from game.sizeRef and needs parentTable assigned first. Tapping an item button
 * configures game.storeDetailsUI and calls showItemDetails, which slides this view out and the
 * details view in; hideItemDetails reverses that. Item index i is shared by labelsItems,
 * labelsDetails, tablesItems, buttonsArray, the STORE_* key arrays, priceStr and IAPs.IAPS, so all
 * of them must keep the same order.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class UIStore extends Table {

    // =========================================================================
    // VARIABLES
    // =========================================================================
    // -------------------------------------------------------------------------
    // CONSTANTS
    // -------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="CONSTANTS">
    public static final boolean DEVELOP = false;

    /**
     * Duration in seconds shared by every slide, fade and resize in showItemDetails and
     * hideItemDetails, so the parallel animations and the closing runnable finish together.
     */
    public static final float TIME_ANIMATION = 0.35f;

    /**
     * Bundle keys for the five section titles, read by index into labelsTitles; the order must
     * match the order the constructor fills labelsTitles (SMP, Ads, Jokers, Graphics, Packs).
     */
    public static final String[] STORE_TITLES={"labelTitleSMP", "labelTitleAds", "labelTitleJokers",
                                                "labelTitleGraphicPack", "labelTitlePacks"};

    /**
     * Bundle keys for item names, formatted with each item's price; its length sets how many rows
     * the constructor creates, and position i is the item index used by buttons, detail keys and
     * priceStr.
     */
    public static final String[] STORE_ITEMS={"labelItemSMP", "labelItemAds", "labelItemJokers01",
                                               "labelItemJokers02", "labelItemJokers03",
                                               "labelItemGraphicPack", "labelItemAllPacks", "labelItemPack01",
                                               "labelItemPack02", "labelItemPack03"};

    /**
     * Detail keys used when game.neededJokers() is true; only the three joker entries differ from
     * STORE_DETAILS_NO_JOKERS, and both arrays must keep STORE_ITEMS' length and order.
     */
    public static final String[] STORE_DETAILS_JOKERS={"labelDetailsSMP", "labelDetailsAds",
                                                        "labelDetailsJokers01Jokers", "labelDetailsJokers02Jokers",
                                                        "labelDetailsJokers03Jokers", "labelDetailsGraphicPack",
                                                        "labelDetailsAllPacks", "labelDetailsPack01", "labelDetailsPack02",
                                                        "labelDetailsPack03"};

    public static final String[] STORE_DETAILS_NO_JOKERS={"labelDetailsSMP", "labelDetailsAds",
                                                           "labelDetailsJokers01NoJokers", "labelDetailsJokers02NoJokers",
                                                           "labelDetailsJokers03NoJokers", "labelDetailsGraphicPack",
                                                           "labelDetailsAllPacks", "labelDetailsPack01", "labelDetailsPack02",
                                                           "labelDetailsPack03"};

    /**
     * Extended detail keys in the same item order, with the same joker and no-joker split as the
     * short detail arrays.
     */
    public static final String[] STORE_DETAILS_EXT_JOKERS={"labelDetailsExtSMP", "labelDetailsExtAds",
                                                           "labelDetailsExtJokers01Jokers", "labelDetailsExtJokers02Jokers",
                                                           "labelDetailsExtJokers03Jokers", "labelDetailsExtGraphicPack",
                                                           "labelDetailsExtAllPacks", "labelDetailsExtPack01", "labelDetailsExtPack02",
                                                           "labelDetailsExtPack03"};

    public static final String[] STORE_DETAILS_EXT_NO_JOKERS={"labelDetailsExtSMP", "labelDetailsExtAds",
                                                              "labelDetailsExtJokers01NoJokers", "labelDetailsExtJokers02NoJokers",
                                                              "labelDetailsExtJokers03NoJokers", "labelDetailsExtGraphicPack",
                                                              "labelDetailsExtAllPacks", "labelDetailsExtPack01", "labelDetailsExtPack02",
                                                              "labelDetailsExtPack03"};
    // </editor-fold>

    // -------------------------------------------------------------------------
    // MANAGERS
    // -------------------------------------------------------------------------
    SolitaireMaster game;

    // -------------------------------------------------------------------------
    // RESOURCES
    // -------------------------------------------------------------------------
    Skin skin;

    // -------------------------------------------------------------------------
    // VARIABLES
    // -------------------------------------------------------------------------
    Array<Label>           labelsTitles=new Array<Label>();
    /**
     * Per-item lists filled together in one constructor loop, so index i in each refers to the
     * same store item.
     */
    Array<Table>           tablesItems=new Array<Table>();
    Array<Label>           labelsItems=new Array<Label>();
    Array<Label>           labelsDetails=new Array<Label>();
    /**
     * Per-IAP disabled flag, sized to IAPs.IAPS.length, starting true and then kept in step with
     * the tint applied by setDisableIAP.
     */
    Array<Boolean>         isDisabledArray=new Array<Boolean>();
    Array<MyButton>        buttonsArray=new Array<MyButton>();
    /**
     * Index 0 is the line under the restore row; the rest go between rows of the joker section and
     * then the pack section, in that order.
     */
    Array<Image>           separators=new Array<Image>();
    ActorGestureListener   labelGestureListener;

    // -------------------------------------------------------------------------
    // FLAGS
    // -------------------------------------------------------------------------
    boolean isAnimating=false;
    /**
     * True while the details view is the visible one; setUIElements reads it to keep this table
     * shifted left by half its width.
     */
    boolean isShowingItemDetails=false;
    /**
     * Set when a restore request is started from the restore button.
     */
    boolean isRestoreButtonPressed=false;

    // -------------------------------------------------------------------------
    // DRAWING VARIABLES
    // -------------------------------------------------------------------------
    Table parentTable;      // Used to get the paddings
    /**
     * Actor whose x and width are animated so it follows the width change between this view and
     * the details view.
     */
    Table animationTable;
    /**
     * Limits passed to setUIElements; also handed to storeDetailsUI when an item button is tapped.
     */
    float maxWidthMainTable, maxHeightMainTable;
    /**
     * Size after capping and packing; widthMainTable is also the slide distance in both
     * animations.
     */
    float widthMainTable, heightMainTable;


    // =========================================================================
    // ACTORS
    // =========================================================================
    Table tableInScroll;
    ScrollPane scrollPane;
    Label labelRestore;
    MyButton buttonRestore;
    /**
     * One background panel per section; item rows are added to them in item-index order.
     */
    Table tableSMP, tableAds, tableJokers, tableGraphics, tablePacks;
    Label labelTitleSMP, labelTitleAds, labelTitleJokers, 
          labelTitleGraphics, labelTitlePacks;

    // =========================================================================
    // CONSTRUCTOR
    // =========================================================================
    public UIStore(final SolitaireMaster game) {
        // All actors are built here once; texts are filled by setTextLabels after the item loop,
        // while sizes and paddings are left to setUIElements.
        super();

        // ---------------------------------------------------------------------
        // TEMP VARIABLES
        // ---------------------------------------------------------------------
        int i, len;

        // ---------------------------------------------------------------------
        // SET THE MANAGERS
        // ---------------------------------------------------------------------
        this.game = game;

        // ---------------------------------------------------------------------
        // SET THE RESOURCES
        // ---------------------------------------------------------------------
        skin = game.skinUI;

        // =====================================================================
        // VARIABLES
        // =====================================================================
        for(i=0; i<IAPs.IAPS.length; i++) isDisabledArray.add(true);

        // =====================================================================
        // STORE - ITEMS AND BUTTONS
        // =====================================================================
        // ---------------------------------------------------------------------
        // SCROLLPANE
        // ---------------------------------------------------------------------
        tableInScroll=new Table();
        // The scroll pane wraps only the section list, so the restore row above it stays fixed
        // while the items scroll.
        scrollPane=new ScrollPane(tableInScroll, game.skinUI, "scrollpane_no_bg");
        // Horizontal scrolling is off, so content follows the pane's width and long detail texts
        // are cut by ellipsis rather than scrolled sideways.
        scrollPane.setScrollingDisabled(true, false);

        // ---------------------------------------------------------------------
        // RESTORE PURCHASES
        // ---------------------------------------------------------------------
        labelRestore=new Label(null, game.skinUI, "font_regular");

        buttonRestore=new MyButton(game.skinUI, "btn_restore_purchases");
        // Restore acts only on mobile devices; elsewhere a tap has no effect.
        buttonRestore.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if(game.isMobileDevice())   {
                    // If generalData already records purchases as restored, an error sound and a
                    // toast are shown and no new request is sent.
                    if(!game.jsonManager.generalData.isPurchasesRestored)   {
                        if(game.optSounds) game.resources.sound_button.play();
                        isRestoreButtonPressed=true;
                        // The button is dimmed before the request goes out;
                        // setDisableRestoreButton only changes the tint of the label and button.
                        setDisableRestoreButton(true);
                        game.purchaseManager.purchaseRestore();
                    }
                    else    {
                        if(game.optSounds) game.resources.sound_error.play();
                        game.toast.show(game.bundleStr.get("PurchasesAlreadyRestored"), 0, false);
                    }
                }
            }
        });
        // Starts dimmed; it is brightened only by a later setDisableRestoreButton(false) call.
        setDisableRestoreButton(true);

        // ---------------------------------------------------------------------
        // SECTION TABLES
        // ---------------------------------------------------------------------
        tableSMP=new Table();
        // All five section panels share the same light menu background, which setUIElements relies
        // on when it uses tableSMP's padding for every row.
        tableSMP.setBackground(skin.getDrawable("background_menu_light"));
        tableAds=new Table();
        tableAds.setBackground(skin.getDrawable("background_menu_light"));
        tableJokers=new Table();
        tableJokers.setBackground(skin.getDrawable("background_menu_light"));
        tableGraphics=new Table();
        tableGraphics.setBackground(skin.getDrawable("background_menu_light"));
        tablePacks=new Table();
        tablePacks.setBackground(skin.getDrawable("background_menu_light"));

        // ---------------------------------------------------------------------
        // LABELS AND BUTTONS
        // ---------------------------------------------------------------------
        labelsTitles.add(labelTitleSMP=new Label(null, skin, "font_regular"));
        // Each title is stored both in labelsTitles and in its own field, in STORE_TITLES order,
        // so setTextLabels fills them by index while setUIElements finds their cells through the
        // fields.
        labelTitleSMP.setColor(Constants.COLOR_TXT_TITLE_2);
        labelsTitles.add(labelTitleAds=new Label(null, skin, "font_regular"));
        labelTitleAds.setColor(Constants.COLOR_TXT_TITLE_2);
        labelsTitles.add(labelTitleJokers=new Label(null, skin, "font_regular"));
        labelTitleJokers.setColor(Constants.COLOR_TXT_TITLE_2);
        labelsTitles.add(labelTitleGraphics=new Label(null, skin, "font_regular"));
        labelTitleGraphics.setColor(Constants.COLOR_TXT_TITLE_2);
        labelsTitles.add(labelTitlePacks=new Label(null, skin, "font_regular"));
        labelTitlePacks.setColor(Constants.COLOR_TXT_TITLE_2);

        // One row per STORE_ITEMS entry: a two-line text table (name above detail) plus a button,
        // all appended together so index i matches across the lists.
        for(i=0, len=STORE_ITEMS.length; i<len; i++)    {
            labelsItems.add(new Label(null, game.skinUI, "font_regular"));
            labelsDetails.add(new Label(null, game.skinUI, "font_regular"));
            // Ellipsis lets the detail text be cut to one line once setUIElements gives its cell a
            // fixed width.
            labelsDetails.get(i).setEllipsis(true);

            tablesItems.add(new Table());
            tablesItems.get(i).add(labelsItems.get(i)).left().row();
            tablesItems.get(i).add(labelsDetails.get(i)).expandX().fillX().left();

            buttonsArray.add(new MyButton(game.skinUI, "btn_next"));
            // Copied into a final local so each listener keeps its own item index, since the loop
            // variable i is reused.
            final int buttonIndex=i;
            buttonsArray.get(i).addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    if(game.optSounds) game.resources.sound_button.play();
                    // The details view is configured for this item first; its purchase button is
                    // disabled when checkPurchase(IAPS[index], false) returns false, and it is
                    // laid out before showItemDetails reads storeDetailsUI.widthMainTable.
                    game.storeDetailsUI.configureItemDetail(buttonIndex);
                    game.storeDetailsUI.setDisablePurchaseButton(!game.iAPs.checkPurchase(
                        IAPs.IAPS[buttonIndex], false));
                    game.storeDetailsUI.setUIElements(game.storeUI.maxWidthMainTable, game.storeUI.maxHeightMainTable);
                    showItemDetails();
                }
            });

            // On mobile every item starts tinted as disabled; on other devices every item starts
            // enabled.
            setDisableIAP(i, game.isMobileDevice());
        }
        // Runs after the loop because setTextLabels indexes labelsItems and labelsDetails for
        // every STORE_ITEMS entry.
        setTextLabels();

        // ---------------------------------------------------------------------
        // SEPARATORS
        // ---------------------------------------------------------------------
        separators.add(new Image(game.skinUI, "separator_up"));                         // 0
        // The joker and pack sections each need one separator fewer than their item count, giving
        // jokers+packs-2; for example, 3 jokers and 4 packs need 2+3=5, stored at indices 1 to 5
        // after the top one.
        int nSep=IAPs.IAP_JOKERS.length+IAPs.IAP_SOL_PACKS.length-2;
        for(i=0; i<nSep; i++)  {
            separators.add(new Image(game.skinUI, "separator1_25"));
        }

        // =====================================================================
        // STORE - TABLES
        // =====================================================================
        // ---------------------------------------------------------------------
        // SMP
        // ---------------------------------------------------------------------
        i=0;
        // i walks SMP 0, Ads 1, each joker, graphics, then each pack; this must follow STORE_ITEMS
        // order, and STORE_ITEMS.length must equal 3 plus the joker and pack counts for every row
        // to be placed.
        tableSMP.add(tablesItems.get(i)).expandX().fillX().left();
        tableSMP.add(buttonsArray.get(i)).right();

        // ---------------------------------------------------------------------
        // ADS
        // ---------------------------------------------------------------------
        i++;
        tableAds.add(tablesItems.get(i)).expandX().fillX().left();
        tableAds.add(buttonsArray.get(i)).right();

        // ---------------------------------------------------------------------
        // JOKERS
        // ---------------------------------------------------------------------
        int iSeparator=0;
        // Each joker row is an item table plus its button, then row(); a separator spanning both
        // columns goes between rows but not after the last one.
        for(int j=0; j<IAPs.IAP_JOKERS.length; j++)   {
            i++;
            tableJokers.add(tablesItems.get(i)).expandX().fillX().left();
            tableJokers.add(buttonsArray.get(i)).right().row();
            if(j<IAPs.IAP_JOKERS.length-1)   {
                iSeparator++;
                tableJokers.add(separators.get(iSeparator)).fillX().expandX().colspan(2).row();
            }
        }

        // ---------------------------------------------------------------------
        // GRAPHICS
        // ---------------------------------------------------------------------
        i++;
        tableGraphics.add(tablesItems.get(i)).expandX().fillX().left();
        tableGraphics.add(buttonsArray.get(i)).right();

        // ---------------------------------------------------------------------
        // PACKS
        // ---------------------------------------------------------------------
        for(int j=0; j<IAPs.IAP_SOL_PACKS.length; j++)   {
            // iSeparator carries on from the joker section, so the pack separators follow the
            // joker ones in the separators list.
            i++;
            tablePacks.add(tablesItems.get(i)).expandX().fillX().left();
            tablePacks.add(buttonsArray.get(i)).right().row();
            if(j<IAPs.IAP_SOL_PACKS.length-1)    {
                iSeparator++;
                tablePacks.add(separators.get(iSeparator)).fillX().expandX().colspan(2).row();
            }
        }

        // ---------------------------------------------------------------------
        // STORE - TABLE IN SCROLL
        // ---------------------------------------------------------------------
        tableInScroll.add(labelTitleSMP).fillX().expandX().row();
        tableInScroll.add(tableSMP).fillX().expandX().row();
        tableInScroll.add(labelTitleAds).fillX().expandX().row();
        tableInScroll.add(tableAds).fillX().expandX().row();
        tableInScroll.add(labelTitleJokers).fillX().expandX().row();
        tableInScroll.add(tableJokers).fillX().expandX().row();
        tableInScroll.add(labelTitleGraphics).fillX().expandX().row();
        tableInScroll.add(tableGraphics).fillX().expandX().row();
        tableInScroll.add(labelTitlePacks).fillX().expandX().row();
        // Titles and panels alternate one per row; the last cell has no row() because nothing
        // follows it.
        tableInScroll.add(tablePacks).fillX().expandX();

        // ---------------------------------------------------------------------
        // MAIN TABLE
        // ---------------------------------------------------------------------
        add(labelRestore).expandX().align(Align.right);
        // The main table has two columns, the restore label pushed right by expandX and the
        // button; the top separator and the scroll pane each span both columns, and setUIElements
        // finds these cells by actor.
        add(buttonRestore).row();
        add(separators.get(0)).fillX().expandX().colspan(2).row();
        add(scrollPane).fill().expand().colspan(2);
    }

    // =========================================================================
    // METHODS
    // =========================================================================
    // -------------------------------------------------------------------------
    // PUBLIC METHODS
    // -------------------------------------------------------------------------
    public void setTextLabels()  {
        // Refills every text from the current bundle; the price argument stays empty until
        // game.iAPs.isInitialized is true, so a later call shows the prices.
        labelRestore.setText(game.bundleStr.get("labelRestore"));

        for(int i=0, len=STORE_TITLES.length; i<len; i++)    {
            labelsTitles.get(i).setText(game.bundleStr.get(STORE_TITLES[i]));
        }

        for(int i=0, len=STORE_ITEMS.length; i<len; i++)    {
            // Item names are format patterns that take the price at index i of priceStr, which
            // must follow STORE_ITEMS order.
            labelsItems.get(i).setText(game.bundleStr.format(STORE_ITEMS[i],
                                       game.iAPs.isInitialized?game.iAPs.priceStr.get(i):""));
            // The detail key comes from the joker or no-joker array, depending on
            // game.neededJokers() at the time of the call.
            labelsDetails.get(i).setText(game.bundleStr.get(
                                         game.neededJokers()?STORE_DETAILS_JOKERS[i]:
                                         STORE_DETAILS_NO_JOKERS[i]));
        }
    }

    /**
     * Disabled rows keep their base colours at alpha 0.3 for both texts and 0.4 for the button,
     * and enabling restores full opacity; only the tint and isDisabledArray change.
     */
    public void setDisableIAP(int index, boolean value)  {
        if(value)  {
            labelsItems.get(index).setColor(Constants.COLOR_TXT_TITLE_1.r,
                Constants.COLOR_TXT_TITLE_1.g, Constants.COLOR_TXT_TITLE_1.b, 0.3f);
            labelsDetails.get(index).setColor(Constants.COLOR_TXT_GENERIC.r,
                Constants.COLOR_TXT_GENERIC.g, Constants.COLOR_TXT_GENERIC.b, 0.3f);
            buttonsArray.get(index).setColor(1, 1, 1, 0.4f);
        }
        else  {
            labelsItems.get(index).setColor(Constants.COLOR_TXT_TITLE_1);
            labelsDetails.get(index).setColor(Constants.COLOR_TXT_GENERIC);
            buttonsArray.get(index).setColor(1, 1, 1, 1);
        }

        // index must be below both STORE_ITEMS.length and IAPs.IAPS.length, since it addresses the
        // row lists and this flag list.
        isDisabledArray.set(index, value);
    }

    /**
     * The dimmed state uses the title colour at alpha 0.4 for the label and alpha 0.5 for the
     * button.
     */
    public void setDisableRestoreButton(boolean value)  {
        if(value)  {
            labelRestore.setColor(Constants.COLOR_TXT_TITLE_2.r,
                Constants.COLOR_TXT_TITLE_2.g, Constants.COLOR_TXT_TITLE_2.b, 0.4f);
            buttonRestore.setColor(1, 1, 1, 0.5f);
        }
        else  {
            labelRestore.setColor(Constants.COLOR_TXT_TITLE_2);
            buttonRestore.setColor(1, 1, 1, 1);
        }
    }

    /**
     * Calls made while a slide is running are ignored; isAnimating is cleared only by the runnable
     * at the end of the details view's sequence.
     */
    public void showItemDetails()  {
        if(isAnimating) return;
        isAnimating=true;

        // Clipping hides both views where they slide past the menu's bounds; the runnable turns it
        // off again when the animation ends.
        game.scrMenu.menuStore.mainTable.setClip(true);
        // The details view joins parentTable before moving, so both views are drawn during the
        // slide.
        parentTable.addActor(game.storeDetailsUI);

        RunnableAction ra=new RunnableAction();
        ra.setRunnable(new Runnable() {
            public void run() {
                isAnimating=false;
                isShowingItemDetails=true;
                game.scrMenu.menuStore.mainTable.setClip(false);
                game.storeUI.remove();
            }
        });
        // Keeps animationTable centred while its width changes: with widthMainTable 800 and a
        // details width of 600, moveBy(+100) and sizeBy(-200) move the left edge 100 right and the
        // right edge 100 left.
        animationTable.addAction(Actions.parallel(
            Actions.moveBy((widthMainTable-game.storeDetailsUI.widthMainTable)*0.5f, 0, TIME_ANIMATION),
            Actions.sizeBy(game.storeDetailsUI.widthMainTable-widthMainTable, 0, TIME_ANIMATION)));
        // This view fades out while moving left by half its width; setUIElements applies the same
        // -0.5 offset while isShowingItemDetails is true.
        addAction(Actions.parallel(Actions.alpha(0, TIME_ANIMATION),
                                   Actions.moveBy(widthMainTable*-0.5f, 0, TIME_ANIMATION)));
        // The details view moves left by one store width, then the runnable sets the flags, turns
        // clipping off and removes game.storeUI from its parent.
        game.storeDetailsUI.addAction(Actions.sequence(
            Actions.moveBy(-widthMainTable, 0, TIME_ANIMATION), ra));
    }

    /**
     * Mirror of showItemDetails with every distance reversed, so a show followed by a hide returns
     * each actor to its starting position and size.
     */
    public void hideItemDetails()  {
        if(isAnimating) return;
        isAnimating=true;

        game.scrMenu.menuStore.mainTable.setClip(true);
        // Re-adds game.storeUI, which the show runnable removed, before it fades back in.
        parentTable.addActor(game.storeUI);

        RunnableAction ra=new RunnableAction();
        ra.setRunnable(new Runnable() {
            public void run() {
                isAnimating=false;
                isShowingItemDetails=false;
                game.scrMenu.menuStore.mainTable.setClip(false);
                game.storeDetailsUI.remove();
            }
        });
        // With the same numbers as in showItemDetails, this gives moveBy(-100) and sizeBy(+200),
        // restoring animationTable's left edge and width.
        animationTable.addAction(Actions.parallel(
            Actions.moveBy((game.storeDetailsUI.widthMainTable-widthMainTable)*0.5f, 0, TIME_ANIMATION),
            Actions.sizeBy(widthMainTable-game.storeDetailsUI.widthMainTable, 0, TIME_ANIMATION)));
        addAction(Actions.parallel(Actions.alpha(1, TIME_ANIMATION),
                                   Actions.moveBy(widthMainTable*0.5f, 0, TIME_ANIMATION)));
        // The details view slides right by one store width; only after that does the runnable
        // remove it and clear isAnimating.
        game.storeDetailsUI.addAction(Actions.sequence(
            Actions.moveBy(widthMainTable, 0, TIME_ANIMATION), ra));
    }

    /**
     * Recomputes every size and padding from game.sizeRef and game.fontScale, then places this
     * table inside parentTable's padding; it only overwrites cell values, so it can run again with
     * new limits.
     */
    public void setUIElements(float mW, float mH) {
        // ---------------------------------------------------------------------
        // TEMP VARIABLES
        // ---------------------------------------------------------------------
        int i;
        // The scroll position is saved as a fraction before relayout changes the content height,
        // and restored at the end.
        float scrollYPercent=scrollPane.getScrollPercentY();

        // ---------------------------------------------------------------------
        // VARIABLES
        // ---------------------------------------------------------------------
        float sizeRef=game.sizeRef;
        float fontScale=game.fontScale;
        // Paddings scale with sizeRef; with sizeRef 40 these are 2, 6 and 1.2.
        float pad2=sizeRef*0.05f;
        float pad6=sizeRef*0.15f;
        float padLittle=sizeRef*0.03f;

        // ---------------------------------------------------------------------
        // SET THE MAIN MAX SIZE
        // ---------------------------------------------------------------------
        maxWidthMainTable=mW; maxHeightMainTable=mH;
        // Width is capped at 21 sizeRef: with mW 1200 and sizeRef 40, min(1200, 840) gives 840.
        widthMainTable=Math.min(maxWidthMainTable, 21f*sizeRef);

        // ---------------------------------------------------------------------
        // SET THE MAIN TABLE
        // ---------------------------------------------------------------------
        getCell(labelRestore).pad(sizeRef*0.25f);
        labelRestore.setFontScale(fontScale);
        // The restore button is a sizeRef square with a larger right pad (0.65 against 0.25
        // sizeRef).
        getCell(buttonRestore).size(sizeRef).pad(sizeRef*0.25f, sizeRef*0.25f, 
                                                 sizeRef*0.25f, sizeRef*0.65f);

        // ---------------------------------------------------------------------
        // SET THE STORE'S TABLE IN THE SCROLLPANE
        // ---------------------------------------------------------------------
        tableInScroll.getCell(labelTitleSMP).pad(sizeRef*0.4f, sizeRef*0.4f, 0, sizeRef*0.25f);
        labelTitleSMP.setFontScale(fontScale*1.1f);
        // Each section panel's right pad is 4 less than its other pads; the detail width below
        // also subtracts 4.
        tableInScroll.getCell(tableSMP).pad(sizeRef*0.25f, 
                                            sizeRef*0.25f, 
                                            sizeRef*0.25f, 
                                            sizeRef*0.25f-4f);
        tableInScroll.getCell(labelTitleAds).pad(pad6, sizeRef*0.4f, 0, sizeRef*0.25f);
        labelTitleAds.setFontScale(fontScale*1.1f);
        tableInScroll.getCell(tableAds).pad(sizeRef*0.25f, 
                                            sizeRef*0.25f, 
                                            sizeRef*0.25f, 
                                            sizeRef*0.25f-4f);
        tableInScroll.getCell(labelTitleJokers).pad(pad6, sizeRef*0.4f, 0, sizeRef*0.25f);
        labelTitleJokers.setFontScale(fontScale*1.1f);
        tableInScroll.getCell(tableJokers).pad(sizeRef*0.25f,
                                               sizeRef*0.25f, 
                                               sizeRef*0.25f, 
                                               sizeRef*0.25f-4f);
        tableInScroll.getCell(labelTitleGraphics).pad(pad6, sizeRef*0.4f, 0, sizeRef*0.25f);
        labelTitleGraphics.setFontScale(fontScale*1.1f);
        tableInScroll.getCell(tableGraphics).pad(sizeRef*0.25f, 
                                                 sizeRef*0.25f, 
                                                 sizeRef*0.25f, 
                                                 sizeRef*0.25f-4f);
        tableInScroll.getCell(labelTitlePacks).pad(pad6, sizeRef*0.4f, 0, sizeRef*0.25f);
        labelTitlePacks.setFontScale(fontScale*1.1f);
        tableInScroll.getCell(tablePacks).pad(sizeRef*0.25f, 
                                              sizeRef*0.25f, 
                                              sizeRef*0.25f, 
                                              sizeRef*0.25f-4f);

        // ---------------------------------------------------------------------
        // TABLES ITEMS
        // ---------------------------------------------------------------------
        for(i=0; i<labelsItems.size; i++)  {
            tablesItems.get(i).getCell(labelsItems.get(i)).pad(sizeRef*0.15f, 
                                                                          sizeRef*0.25f, 
                                                                          pad2, 
                                                                          sizeRef*0.25f);
            labelsItems.get(i).setFontScale(fontScale);

            // Detail labels get a fixed width so ellipsis can cut them: widthMainTable minus the
            // parent's horizontal pad, 2.5 sizeRef (button 1 plus 0.5 each for the pads of button,
            // detail label and panel), 4, and tableSMP's pad; with 840, pad 20, sizeRef 40 and
            // panel pad 0 that is 840-20-100-4-0=716.
            tablesItems.get(i).getCell(labelsDetails.get(i)).width(
                widthMainTable-parentTable.getPadX()-2.5f*sizeRef-4f-
                tableSMP.getPadX()).pad(pad2, 
                                        sizeRef*0.25f, 
                                        sizeRef*0.25f, 
                                        sizeRef*0.25f);
            labelsDetails.get(i).setFontScale(fontScale*0.8f);
        }

        // ---------------------------------------------------------------------
        // BUTTONS
        // ---------------------------------------------------------------------
        //SMP
        i=0;
        // Button cells are sized with the same index walk as the constructor, so a change to the
        // section order there needs the same change here.
        tableSMP.getCell(buttonsArray.get(i)).size(sizeRef, sizeRef).pad(sizeRef*0.25f);

        //ADS
        i++;
        tableAds.getCell(buttonsArray.get(i)).size(sizeRef, sizeRef).pad(sizeRef*0.25f);

        //JOKERS
        for(int j=0; j<IAPs.IAP_JOKERS.length; j++)   {
            i++;
            tableJokers.getCell(buttonsArray.get(i)).size(sizeRef, sizeRef).pad(sizeRef*0.25f);
        }

        //GRAPHICS
        i++;
        tableGraphics.getCell(buttonsArray.get(i)).size(sizeRef, sizeRef).pad(sizeRef*0.25f);

        //PACKS
        for(int j=0; j<IAPs.IAP_SOL_PACKS.length; j++)   {
            i++;
            tablePacks.getCell(buttonsArray.get(i)).size(sizeRef, sizeRef).pad(sizeRef*0.25f);
        }

        // ---------------------------------------------------------------------
        // SEPARATORS
        // ---------------------------------------------------------------------
        i=0;
        // The top separator is pad2 high and those inside sections are padLittle high, taken in
        // the order they were created.
        getCell(separators.get(i)).height(pad2);    // Up separator - Main table

        for(int j=0; j<IAPs.IAP_JOKERS.length-1; j++)  {    // Jokers
            i++;
            tableJokers.getCell(separators.get(i)).height(padLittle);
        }

        for(int j=0; j<IAPs.IAP_SOL_PACKS.length-1; j++)    {    // Packs
            i++;
            tablePacks.getCell(separators.get(i)).height(padLittle);
        }

        // ---------------------------------------------------------------------
        // CALCULATE MAIN TABLE DIMENSIONS
        // ---------------------------------------------------------------------
        pack();
        // pack() first computes the preferred height; the table is then capped at
        // maxHeightMainTable including the parent's paddings, leaving any overflow to the scroll
        // pane.
        heightMainTable=Math.min(maxHeightMainTable, getHeight()+parentTable.getPadY());
        // Placed inside parentTable's padding; while the details view is shown it stays shifted
        // left by half its width, where showItemDetails left it.
        setBounds(parentTable.getPadLeft()+(isShowingItemDetails?widthMainTable*-0.5f:0),
                  parentTable.getPadBottom(), widthMainTable-parentTable.getPadX(),
                  heightMainTable-parentTable.getPadY());
        // validate lays out the scroll pane so the saved fraction maps onto the new content
        // height, and updateVisualScroll then jumps straight there instead of easing.
        validate();
        scrollPane.setScrollPercentY(scrollYPercent);
        scrollPane.updateVisualScroll();
    }
}
