/*
 * Builds a promotional-code panel: a wrapped explanation, a separator, then one row with a title,
 * a ten-character text field and a validate button. Pressing the button plays a sound when sounds
 * are on and runs checkCode. checkCode matches the typed text against CODE and checks the current
 * time against that entry's start and end days. On success doAction applies the matching GIFT;
 * otherwise a toast reports an invalid code. setUIElements reads parentTable's padding to size and
 * place the panel, so parentTable must be assigned before it runs.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UIPromoCode extends Table{

    // -----------------------------------------------------------------------------------------------------------------
    // -------------
    // CONSTANTS
    // -------------
    
    public static final boolean DEVELOP = false;

    /**
     * Gift identifier stored in GIFT and dispatched by doAction's switch; a value with no case
     * there does nothing and shows no message.
     */
    public static final int TYPE_UNLOCK_ALL_SOLITAIRES = 1;

    /**
     * Entry i of CODE pairs with GIFT[i], INIT_TIME[i] and END_TIME[i]. All four arrays must keep
     * the same length and order, or checkCode reads a mismatched entry or throws
     * ArrayIndexOutOfBoundsException. The text field accepts at most ten characters, so a longer
     * code could never be typed.
     */
    public static final String[] CODE        = new String[]{ // MAXIMO 10 CARACTERES (el TextField y el array debe tener el mismo número de elementos)
        "100SOLGIFT"
    };
    public static final int[]    GIFT        = new int   []{
        TYPE_UNLOCK_ALL_SOLITAIRES
    };
    /**
     * Day strings are parsed with the pattern dd-MM-yyyy. A string that fails to parse makes
     * checkCode throw a RuntimeException when its code is entered.
     */
    public static final String[] INIT_TIME   = new String[]{
        "08-05-2024" // Fecha de inicio
    };
    public static final String[] END_TIME    = new String[]{
        "13-05-2024" // Fecha de fin
    };


    /**
     * widthMainTable is set in setUIElements and capped at twelve sizeRef units; heightMainTable
     * is the packed height, capped by the height passed in.
     */
    float widthMainTable, heightMainTable;


    // -----------------------------------------------------------------------------------------------------------------
    // ----------------------------------
    // OWN VARIABLES FOR CHANGING UI
    // ----------------------------------

    SolitaireMaster game;

    Skin skin;
    Label labelTitlePromoCode;
    Image separator;
    TextField textFieldPromoCode;
    MyButton buttonValidateCode;
    Label labelMessage;




    // -----------------------------------------------------------------------------------------------------------------
    // ------------------
    // PARENT CONTAINER
    // -----------------
    Table parentTable;




    /*
    GLOBAL CONTAINER (3 columnas):
            |---- labelMessage (colspan 3)
            |---- separator    (colspan 3)
            |---- labelTitlePromoCode
            |---- textFieldPromoCode
            |---- buttonValidateCode

     */





    // -----------------------------------------------------------------------------------------------------------------
    // --------------
    // CONSTRUCTOR
    // --------------

    public UIPromoCode(final SolitaireMaster game) {
        this.game = game;
        skin = game.skinUI;

        // --------------------
        // Create components
        // --------------------

        // Explicacion
        labelMessage = new Label(null, skin, "font_regular");
        // Label text starts empty and is filled by setTextLabels, which runs at the end of
        // construction and can be called again to reload the bundle strings.
        labelMessage.setColor(Constants.COLOR_TXT_GENERIC);
        labelMessage.setWrap(true);

        // Título código promocional
        labelTitlePromoCode = new Label(null, skin, "font_regular");
        labelTitlePromoCode.setColor(Constants.COLOR_TXT_TITLE_2);

        // Separador
        separator         = new Image(game.skinUI, "separator1_25");

        // Text field para introducir el código promocional
        textFieldPromoCode = new TextField(null, game.skinUI, "text_field");
        textFieldPromoCode.setAlignment(Align.center);
        // Same limit as the entries in CODE. The comparison in checkCode is exact and
        // case-sensitive, and the input is not trimmed.
        textFieldPromoCode.setMaxLength(10);

        // Aceptar código promocional
        buttonValidateCode = new MyButton(game.skinUI, "btn_filter_check");
        // Every change event plays the button sound when sounds are enabled, then validates
        // whatever text the field holds.
        buttonValidateCode.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_button.play();
                checkCode();
            }
        });

        // -----------------------------------------------------------------------------------------------------------------
        // ------------------------------------------------------
        // Añadir componentes al contenedor
        // -----------------------------------------------------

        // Poner Textos en componentes
        setTextLabels();

                // The message and the separator each take a full row spanning all three columns;
                // the third row puts title, field and button one per column. setUIElements finds
                // these cells with getCell, so each actor must stay added here.
                add(labelMessage         ).fillX().expandX().colspan(3).row();
                add(separator            ).fillX().expandX().colspan(3).row();
                add(labelTitlePromoCode  ).expandX().align(Align.center);
                add(textFieldPromoCode  ).expandX().align(Align.center);
                add(buttonValidateCode ).expandX().align(Align.center);


    }



    // -----------------------------------------------------------------------------------------------------------------
    // -----------------------------
    // GET TEXTS FROM PROPERTIES
    // -----------------------------
    public void setTextLabels() {

        // Labels
        labelMessage.setText(game.bundleStr.get("promoMessage"));
        labelTitlePromoCode.setText(game.bundleStr.get("promoEnterCode"));

    }



    // -----------------------------------------------------------------------------------------------------------------
    // ------------------------------------------
    // COMPROBAR QUE EL CÓDIGO ES VÁLIDO
    // ------------------------------------------

    public void checkCode(){

        // An empty field matches no entry and falls through to the invalid-code toast.
        String codeGiven = textFieldPromoCode.getText();

        // ** Comprobar sólo código ** //
        int index = 0;

        // Comparar con cada código.
        for (String code : CODE) {

            // index follows the loop position so the parallel arrays are read for the matching
            // entry.
            if (codeGiven.equals(code)) {

                Gdx.app.log(" *** Screen_Game *** ", "GIFT: " + index + " CODIGO CORRECTO");

                // ** Si la fecha es correcta ejecutar acción ** //
                try {

                    // curDate is the current instant, while each parsed day is midnight at its
                    // start in the default time zone. Because both comparisons are strict, a
                    // window from day S to day E accepts codes from just after midnight of S until
                    // just before midnight of E, so day E itself is outside the window.
                    Date curDate = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    Date fechaInicial = formatter.parse(INIT_TIME[index]);
                    Date fechaFinal = formatter.parse(END_TIME[index]);

                    if (curDate.compareTo(fechaInicial) > 0 && curDate.compareTo(fechaFinal) < 0) {

                        Gdx.app.log(" *** Screen_Game *** ", "GIFT: " + index + " FECHAS CORRECTAS");

                        // ACCIÓN REGALO CÓDIGO
                        doAction(GIFT[index]);

                        // Returning skips the invalid-code toast. A matching code outside its
                        // window keeps looping and ends with that toast.
                        return;
                    } else {
                        Gdx.app.log(" *** Screen_Game *** ", "GIFT: " + index + " FECHAS INCORRECTAS");
                    }

                } catch (ParseException e) {
                    // A malformed day string in the constant arrays surfaces as an unchecked
                    // exception instead of a toast.
                    throw new RuntimeException(e);
                }

            }

            index++;

        }

        // Sino es un código válido o no ha pasado la fecha, informar.
        game.toast.show(game.bundleStr.get("Invalid_Code"), 0.0F, false);

    }


    /**
     * For TYPE_UNLOCK_ALL_SOLITAIRES it calls unlockSolitairePack with 0 and false, writes the
     * JSON data to disk, then shows the purchased message. Any other value falls through the
     * switch with no effect and no message.
     */
    public void doAction(int gift){

        switch ( gift ){

            case TYPE_UNLOCK_ALL_SOLITAIRES:

                // Desbloquear todos solitarios
                game.iAPs.unlockSolitairePack(0, false);

                // Guarda cambios en JSON
                game.jsonManager.saveJsonToDisk();

                // Muestra mensaje por Toast
                game.toast.show(game.bundleStr.get("itemAllSolitairesPurchased"), 0.0F, false);

                break;

        }
    }




    // -----------------------------------------------------------------------------------------------------------------
    // --------------------------
    // ESTABLECER MEDIDAS UI
    // --------------------------
    public void setUIElements(float maxWidthMainTable, float actualHeightMainTable) {

        // All sizes are multiples of game.sizeRef. For example, with sizeRef 100 and
        // maxWidthMainTable 1500, widthMainTable is min(1500, 1200) = 1200.
        float sizeRef = game.sizeRef;
        float fontScale = game.fontScale;

        // Medida base para ancho breakpoint
        final float BASE_WIDTH = 12F;

        // Ancho total del contenedor
        widthMainTable  = Math.min(maxWidthMainTable , BASE_WIDTH * sizeRef );

        // -----------------------------------------------
        // Establecer tamaño fuentes
        // -----------------------------------------------

        // Tamaño labels.
        labelMessage.setFontScale(0.9F * fontScale);
        labelTitlePromoCode.setFontScale(1.2F * fontScale);

        // -----------------------------------------------------------------------------------------------------------------
        // ----------------------------------
        // Aplicar cambios tamaño a celdas
        // ----------------------------------

            // Titulo promo código
            getCell(labelTitlePromoCode    ).pad(0.25F * sizeRef);

            // Explicación promo código
            getCell(labelMessage           ).width(widthMainTable - parentTable.getPadX() - 0.5F * sizeRef).pad(0.25F * sizeRef);


            // Separador
            getCell(separator              ).height(sizeRef * 0.03F);

            // Text field para introducir código
            getCell(textFieldPromoCode     ).size( sizeRef * 5.5F, sizeRef ).pad(0.25F * sizeRef);


        // Propiedades
        TextField.TextFieldStyle textFieldStyle = textFieldPromoCode.getStyle();
            // setScale sets an absolute scale on the BitmapFont's data, so repeated calls do not
            // compound. Every actor drawing with that same font object sees the new scale.
            textFieldStyle.font.getData().setScale(1.3F * fontScale);
            // Assigning the style again makes the field pick up the scaled font when it next lays
            // out.
            textFieldPromoCode.setStyle(textFieldStyle);


            // Botón validar código
            getCell(buttonValidateCode     ).size( sizeRef ).pad(0.25F * sizeRef);


        // -----------------------------------------------------------------------------------------------------------------
        // Hacer pack, obtener actualHeightMainTable y establecer tamaños finales
        pack();

        // pack gives the preferred height; adding the parent's vertical padding and capping by the
        // allowed height gives heightMainTable. For example, preferred 300, padY 40 and limit 500
        // give 340. setBounds then removes the padding again and offsets by the parent's left and
        // bottom pads.
        heightMainTable = Math.min(actualHeightMainTable, getHeight() + parentTable.getPadY() );

        // Posición y tamaño dentro del contenedor padre
        setBounds(parentTable.getPadLeft(), parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(), heightMainTable - parentTable.getPadY());

    }

}
