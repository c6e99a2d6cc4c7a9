/*
 * Builds and lays out the store's detail panel for one purchasable item: a title row with a back
 * button, a separator, a details area and a purchase button. configureItemDetail stores the item
 * id, rebuilds the details area and refreshes the texts through setTextLabels. For pack items it
 * spreads the pack's game names over two or three column tables, chosen from the screen's aspect
 * ratio. setUIElements then scales pads, fonts and sizes from game.sizeRef and places the panel,
 * and it rebuilds the list itself when the aspect ratio has crossed the column threshold since the
 * last build. parentTable must be assigned before setUIElements runs, because its pads feed the
 * widths and bounds.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class UIStoreDetails extends Table {

    //------------------------------------------------------------

    public static final boolean DEVELOP = false; // debug purposes

    /**
     * Ids from ITEM_PACK_1 upward are treated as solitaire packs. A pack may list at most
     * MAX_SOLS_IN_PACK names, because only that many list labels are created.
     */
    public static final int MAX_SOLS_IN_PACK = 15, ITEM_PACK_1 = 7;
    public static final int MAX_COLUMNS = 3;
    public static final float LIMIT_CHANGE_COLUMNS = 0.9f; // relation between width and height of the screen

    /**
     * columns holds the count used by the last pack build, and setUIElements compares it with the
     * current aspect ratio to decide on a rebuild.
     */
    int columns = 0, itemId = 0; // item id currently configured
    Array<Table> tableColumns = new Array<Table>();
    Array<Label> labelsColumns = new Array<Label>();

    /**
     * isHiRes records which purchase button style is applied, so the style is swapped only when
     * sizeRef crosses the threshold.
     */
    boolean isSolitairePack = false, isHiRes = false;

    SolitaireMaster game;
    Table tableTitle, tableDown, tableDetails, parentTable;
    Label labelTitle, labelDetails;
    MyButton backButton;
    Label labelExtra;
    TextButton buttonPurchase;
    Image separator;

    float widthMainTable, heightMainTable;

    public UIStoreDetails(final SolitaireMaster game) {

        this.game = game;

        tableTitle = new Table(); // TABLE TITLE + BACK BUTTON
        tableDown = new Table();
        tableDetails = new Table(); // TABLE DETAILS / SOLS LIST TABLE
        tableDetails.setBackground(game.skinUI.getDrawable("background_menu_light")); // to reinforce the background color

        for (int i=0; i< MAX_COLUMNS; i++) {
            tableColumns.add(new Table()); // columns for sols pack list
        }

        labelTitle = new Label(null, game.skinUI, "font_regular");
        labelTitle.setColor(Constants.COLOR_TXT_TITLE_1);

        labelDetails = new Label(null, game.skinUI, "font_regular");
        labelDetails.setColor(Constants.COLOR_TXT_GENERIC);
        labelDetails.setWrap(true);

        labelExtra = new Label(null, game.skinUI, "font_regular");
        labelExtra.setColor(Constants.COLOR_TXT_GENERIC);
        labelExtra.setWrap(true);

        for (int i=0; i<MAX_SOLS_IN_PACK; i++) {
            labelsColumns.add(new Label(null, game.skinUI, "font_regular")); // for sol pack list
        }

        backButton = new MyButton(game.skinUI,"btn_previous");
        backButton.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_back.play();
                game.storeUI.hideItemDetails();
            }
        });

        buttonPurchase = new TextButton(null, game.skinUI, "btn_positive_lowres");
        buttonPurchase.getLabel().setColor(Constants.COLOR_TXT_GRAY);
        buttonPurchase.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {

                // A click goes ahead only if checkPurchase accepts the item; otherwise the error
                // sound plays and nothing is bought.
                if (game.iAPs.checkPurchase(IAPs.IAPS[itemId], true)) {

                    if (game.optSounds) game.resources.sound_button.play();

                    // On mobile the platform purchase manager is asked with the system id;
                    // elsewhere the purchase action runs at once and the button is faded.
                    if (game.isMobileDevice()) {

                        game.purchaseManager.purchase(game.iAPs.getIdSystem(IAPs.IAPS[itemId]));
                    }
                    else {
                        game.iAPs.purchaseAction(IAPs.IAPS[itemId]);
                        game.storeDetailsUI.setDisablePurchaseButton(true);
                    }
                }
                else {
                    if (game.optSounds) game.resources.sound_error.play();
                }
            }
        });

        separator = new Image(game.skinUI, "separator_up");

        tableTitle.add(backButton).align(Align.left);
        tableTitle.add(labelTitle).expandX().row();

        tableDown.add(tableDetails).fillX().expandX().row();
        tableDown.add(buttonPurchase).fill().expand().align(Align.top);

            // PARENT TABLE (this)
        add(tableTitle).fillX().expandX().row();
        add(separator).fillX().expandX().row();
        add(tableDown).fill().expand().row();

        // Builds the first item so every label and cell exists before setUIElements looks them up
        // with getCell.
        configureItemDetail(0);
    }



    public void setTextLabels() {

        boolean price = game.iAPs.isInitialized;

        // Prices appear only once the IAP data is initialized; before that an empty string fills
        // the format argument.
        labelTitle.setText(game.bundleStr.format(UIStore.STORE_ITEMS[itemId], price ? game.iAPs.priceStr.get(itemId) : ""));
        labelDetails.setText(game.bundleStr.get(game.neededJokers() ? UIStore.STORE_DETAILS_EXT_JOKERS[itemId] : UIStore.STORE_DETAILS_EXT_NO_JOKERS[itemId]));
        buttonPurchase.setText(game.bundleStr.format("labelTextButton", price ? game.iAPs.priceStr.get(itemId) : ""));

        // labelExtra is filled only for packs; for other items it keeps its old text but is not
        // placed in the table.
        if (isSolitairePack) {
            labelExtra.setText(game.bundleStr.get("labelExtra"));
        }
    }



    /**
     * Only the alpha changes, 0.4 when faded and 1 otherwise; clicks still reach the listener,
     * where checkPurchase decides.
     */
    public void setDisablePurchaseButton(boolean disable) {

        // If the item is purchased, then disable the button (fade it)
        if (disable) buttonPurchase.setColor(1,1,1,0.4f);
        else buttonPurchase.setColor(1,1,1,1f);
    }




    public void configureItemDetail(int itemId_) {

        this.itemId = itemId_;
        // With ITEM_PACK_1 at 7, id 7 maps to index 0 of Constants.SOL_PACKS, id 8 to index 1, and
        // so on.
        isSolitairePack = (itemId_ >= ITEM_PACK_1) ? true : false;

            // CONFIGURE TABLES
        tableDetails.clearChildren();

        if (isSolitairePack) {

            // Three columns when the aspect ratio is above 0.9, two otherwise; tableColumns holds
            // only MAX_COLUMNS tables, so the count may not exceed three.
            columns = game.actScr.wS/game.actScr.hS>LIMIT_CHANGE_COLUMNS?3:2;

            // colspan stretches the description across every list column.
            tableDetails.add(labelDetails).fillX().expandX().colspan(columns).row();;

            int k = 0;
            for (int j=0; j<columns; j++){

                tableColumns.get(j).clearChildren();
                tableDetails.add(tableColumns.get(j)).expandX();

                int sizeList = Constants.SOL_PACKS[itemId-ITEM_PACK_1].length;
                int realSize = Constants.SOL_PACKS[itemId-ITEM_PACK_1].length;
                // Ceiling division: 10 names over 3 columns gives (10+2)/3 = 4, so the columns
                // take 4, 4 and 2 names. k keeps counting across columns, so each name is placed
                // once.
                int sizeColumn = ((realSize+columns-1)/columns);

                for (int i=0; i<sizeColumn && k<sizeList; i++, k++){

                    tableColumns.get(j).add(labelsColumns.get(k)).expandX().row();

                    labelsColumns.get(k).setText(Sol_DB.getNameFromNameNoSpc(Constants.SOL_PACKS[itemId-ITEM_PACK_1][k]));
                    // Unlocked games are drawn in COLOR_TXT_TITLE_2, locked ones in
                    // COLOR_TXT_GENERIC.
                    labelsColumns.get(k).setColor(game.jsonManager.getGamePrefs(Constants.SOL_PACKS[itemId-ITEM_PACK_1][k]).isUnlocked?Constants.COLOR_TXT_TITLE_2:Constants.COLOR_TXT_GENERIC);
                }
            }

            tableDetails.row();
            tableDetails.add(labelExtra).fillX().expandX().colspan(columns).row();
            tableDetails.row();
        }
        else {
            tableDetails.add(labelDetails).fillX().expandX().row();
        }

        setTextLabels();
    }



    public void setUIElements(float maxWidthMainTable, float maxHeightMainTable) {

        float sizeRef = game.sizeRef, fontScale = game.fontScale;

        widthMainTable = Math.min(maxWidthMainTable, 21*sizeRef);
        heightMainTable = game.storeUI.heightMainTable; // it is common to all items

        // switch the button style depending on the resolution
        if (sizeRef >= Constants.LIMIT_CHANGE_BACKGROUND && !isHiRes) {
            isHiRes = true;

            buttonPurchase.setStyle(game.skinUI.get("btn_positive_hires", TextButton.TextButtonStyle.class)); // rematch the button size and font

        }
        else if (sizeRef < Constants.LIMIT_CHANGE_BACKGROUND && isHiRes) {
            isHiRes = false;

            buttonPurchase.setStyle(game.skinUI.get("btn_positive_lowres", TextButton.TextButtonStyle.class)); // rematch the button size and font
        }

        // Rebuilds when the stored column count no longer matches the aspect rule. For example, a
        // two-column list is rebuilt once the ratio rises above 0.9.
        if (isSolitairePack && (columns==2 && game.actScr.wS/game.actScr.hS>LIMIT_CHANGE_COLUMNS || columns==3 && game.actScr.wS/game.actScr.hS<=LIMIT_CHANGE_COLUMNS)) {

            // that change requires the reconstruction of sols pack list
            configureItemDetail(itemId);
        }

        getCell(tableTitle).pad(0.15f*sizeRef, 0.25f*sizeRef, 0.15f*sizeRef, 0.25f*sizeRef);
        tableDown.getCell(tableDetails).pad(0.25f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef);

        if (isSolitairePack) {
            for (int j=0;j<columns;j++) {
                tableDetails.getCell(tableColumns.get(j)).pad(0.25f*sizeRef);
            }
        }

        tableTitle.getCell(labelTitle).padRight(sizeRef*1);
        labelTitle.setFontScale(fontScale*1.1f);

        tableTitle.getCell(backButton).size(sizeRef, sizeRef);

        // Width left for the text is the main width (capped at 21 sizeRef) minus the parent's
        // horizontal pads, 1.05 sizeRef and the details table's own pads.
        float widthDetailsTable = widthMainTable - parentTable.getPadX() - sizeRef*1.05f - tableDetails.getPadX() ;
        tableDetails.getCell(labelDetails).width(widthDetailsTable).pad(0.25f*sizeRef);
        labelDetails.setFontScale(fontScale*0.9f);

        float widthListTable = (widthMainTable - parentTable.getPadX() - sizeRef*1.05f - tableDetails.getPadX());

        if (isSolitairePack) {

            tableDetails.getCell(labelExtra).width(widthListTable).pad(0.25f*sizeRef);
            labelExtra.setFontScale(fontScale*0.9f);

            int k = 0;

            for (int j=0; j<columns; j++){

                int sizeList = Constants.SOL_PACKS[itemId-ITEM_PACK_1].length;
                int realSize = Constants.SOL_PACKS[itemId-ITEM_PACK_1].length;
                int sizeColumn = ((realSize+columns-1)/columns);

                // Walks the same column split as configureItemDetail, so each cell found here
                // holds the label that was placed there.
                for (int i=0; i<sizeColumn && k<sizeList; i++, k++){

                    tableColumns.get(j).getCell(labelsColumns.get(k)).pad(0.05f*sizeRef,0.25f*sizeRef,0.05f*sizeRef,0.25f*sizeRef);
                    labelsColumns.get(k).setFontScale(fontScale*0.9f);
                }
            }
        }


        tableDown.getCell(buttonPurchase).size(sizeRef*6, sizeRef*1.2f).pad(0, 0.25f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef);
        buttonPurchase.getLabel().setFontScale(fontScale*1.1f);

        getCell(separator).height(sizeRef*0.05f);

        // pack applies the preferred sizes; setBounds below then sets the final size and position.
        pack();

        // POSITION AND SIZE
        float x = parentTable.getPadLeft() + (game.storeUI.isShowingItemDetails?0:game.storeUI.widthMainTable);
        // maxHeightMainTable is the top edge; subtracting the shared height gives the bottom.
        float y = parentTable.getPadBottom() + maxHeightMainTable - heightMainTable;

        // The parent's pads are subtracted from the width and height so the panel fits inside
        // them.
        this.setBounds(x, y, widthMainTable-parentTable.getPadX(), heightMainTable-parentTable.getPadY());
    }

}
