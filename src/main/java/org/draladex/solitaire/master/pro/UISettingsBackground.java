/*
 * Builds and lays out a background settings panel as a libGDX Table. It holds a title row, three
 * category buttons with a highlight mask, the shared select box, a live preview and, for textures,
 * a light toggle with a scale slider. The constructor creates the widgets and listeners once.
 * configureActors rebuilds the table tree for the current screen, aspect ratio and background
 * type, and setUIElements sizes everything, calling configureActors first when any of those has
 * changed. Listeners store choices through game.prefs and push them to this preview, the graphics
 * settings preview and the running game's background when one exists; parentTable must be set
 * before setUIElements reads its padding.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

public class UISettingsBackground extends Table{

    /**
     * Aspect threshold for choosing the arrangement: when width divided by height is above 0.85
     * the side-by-side landscape layout is built, otherwise the stacked portrait one. For example
     * 1280x720 gives 1.78 and is landscape, while 720x1280 gives 0.5625 and is portrait.
     */
    public static final float COEF_CHANGE_LAYOUT = 0.850f;
    public static final boolean DEVELOP = false;

    /**
     * The NONE values are what cfgLayout and cfgType hold before the first build, so the first
     * setUIElements call always finds a mismatch and runs configureActors.
     */
    public static final int CFG_LAYOUT_NONE = 0;
    public static final int CFG_LAYOUT_LANDSCAPE = 1;
    public static final int CFG_LAYOUT_PORTRAIT = 2;
    public static final int CFG_TYPE_NONE = 0;
    public static final int CFG_TYPE_TEXTURE = 1;
    public static final int CFG_TYPE_IMAGE = 2;

    SolitaireMaster game;
    Table tableTitle, tableSelection, tablePreview, tableRadioButtons, tableTextureButtons, tableButtons;
    BackgroundGame previewBackground;
    Table parentTable;
    Label labelTitle;
    MyButton backButton, buttonBase, buttonColor, buttonTexture;
    Button buttonLight;
    ButtonGroup<ImageTextButton> radioButtonGroup;
    ImageTextButton radioButtonTexture, radioButtonImage;
    /**
     * sliderTexture points at whichever of the horizontal or vertical slider the current layout
     * shows; only that one carries sliderListener.
     */
    Slider sliderTexture, sliderTextureH, sliderTextureV;
    ChangeListener sliderListener;
    Container<Slider> contSliderTexture;
    Image selectMask, separator1, separator2, sliderImage1, sliderImage2;
    /**
     * cfg is 1 when the tree was built for the menu screen, 2 for the game screen, and 0 before
     * any build; cfgLayout and cfgType likewise record the last built arrangement for comparison
     * in setUIElements.
     */
    int lastType, cfg = 0, cfgLayout = 0, cfgType = 0;
    /**
     * Computed by setUIElements; widthMainTable and heightMainTable are reused by the radio button
     * listeners when they re-run the layout after a type change.
     */
    float widthMainTable, heightMainTable, widthPreview, heightPreview, widthSelectBox;

    /**
     * Creates every widget and listener once; the layout-dependent placement is deferred to
     * configureActors and the sizing to setUIElements.
     */
    public UISettingsBackground(final SolitaireMaster game) {
        this.game = game;
        tableTitle = new Table();
        tableSelection = new Table();
        tableSelection.setBackground(game.skinUI.getDrawable("pruebanaranja2"));

        tablePreview = new Table();
        tableRadioButtons = new Table();
        tableRadioButtons.setBackground(game.skinUI.getDrawable("background_menu_light"));
        tableTextureButtons = new Table();
        tableButtons = new Table();

        previewBackground = new BackgroundGame(game, false);
        labelTitle = new Label(null, game.skinUI,"font_regular");
        labelTitle.setColor(Constants.COLOR_TXT_TITLE_1);

        backButton = new MyButton(game.skinUI, "btn_previous");
        // Plays the back sound only when sounds are enabled, then asks the settings UI to hide
        // this panel.
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds)
                    game.resources.sound_back.play();
                game.settingsUI.hideBackgroundSettings();
            }
        });

        buttonBase = new MyButton(game.skinUI, "btn_backg_light");
        buttonBase.setColor(Constants.COLOR_TXT_GENERIC);
        // Each category button only acts when the shared select box is not already showing its
        // category, so a repeated tap neither replays the sound nor resets the list; after
        // switching, it scrolls to the selected entry and moves the highlight mask onto this
        // button.
        buttonBase.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.selectBoxUI.type != UISelectBox.TYPE_BACKGROUND_BASE) {
                    if (game.optSounds)
                        game.resources.sound_submenu.play();
                    game.selectBoxUI.configure(UISelectBox.TYPE_BACKGROUND_BASE, true);
                    game.selectBoxUI.adjustScrollToSelection();
                    relocateMask();
                }
            }
        });

        buttonColor = new MyButton(game.skinUI, "btn_backg_color");
        buttonColor.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.selectBoxUI.type != UISelectBox.TYPE_BACKGROUND_COLOR) {
                    if (game.optSounds)
                        game.resources.sound_submenu.play();
                    game.selectBoxUI.configure(UISelectBox.TYPE_BACKGROUND_COLOR, true);
                    game.selectBoxUI.adjustScrollToSelection();
                    relocateMask();
                }
            }
        });

        buttonTexture = new MyButton(game.skinUI, "btn_backg_texture");
        buttonTexture.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.selectBoxUI.type != UISelectBox.TYPE_BACKGROUND_TEXTURE) {
                    if (game.optSounds)
                        game.resources.sound_submenu.play();
                    game.selectBoxUI.configure(UISelectBox.TYPE_BACKGROUND_TEXTURE, true);
                    game.selectBoxUI.adjustScrollToSelection();
                    relocateMask();
                }
            }
        });


        buttonLight = new Button();
        // Programmatic change events are off so setting the checked state from the saved
        // preference here does not fire the listener, which would re-save it and play a sound.
        buttonLight.setProgrammaticChangeEvents(false);
        buttonLight.setChecked(game.optBackgroundLightTextures);
        buttonLight.setStyle(game.skinUI.get("btn_light_textures_h", Button.ButtonStyle.class));
        buttonLight.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds)
                    game.resources.sound_clickclick.play();
                // The value returned by setPrefs becomes the in-memory option, keeping both in
                // step; the new light setting is then pushed to each background view: this
                // preview, the graphics settings preview, the select box thumbnails only while the
                // texture list is shown, and the game background only when a game screen exists.
                game.optBackgroundLightTextures = game.prefs.setPrefs("LIGHTTEXTURES", buttonLight.isChecked());
                previewBackground.setLightTexture();
                game.settingsGraphicsUI.previewBackground.setLightTexture();
                if (game.selectBoxUI.type == UISelectBox.TYPE_BACKGROUND_TEXTURE)
                    game.selectBoxUI.setLightTextureElements();
                if (game.scrGame != null)
                    game.scrGame.background.setLightTexture();
            }
        });


        // The ButtonGroup keeps the two radio buttons mutually exclusive; their programmatic
        // events are disabled so the constructor's setChecked calls do not run the type-change
        // code.
        radioButtonGroup = new ButtonGroup<ImageTextButton>();
        radioButtonTexture = new ImageTextButton(null, game.skinUI, "radio_button");
        radioButtonTexture.getLabel().setColor(Constants.COLOR_TXT_GENERIC);
        radioButtonTexture.setProgrammaticChangeEvents(false);
        radioButtonGroup.add(radioButtonTexture);
        radioButtonTexture.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Runs only when the type actually changes to 1. It stores the type, switches the
                // select box to the colour list, resets both previews, then calls setUIElements,
                // which sees the cfgType mismatch and rebuilds with the category buttons and
                // slider. It also resets and resizes the game background when present, and finally
                // shows the current tiled texture's scale on the slider.
                if (game.optBackgroundType != 1) {
                    if (game.optSounds)
                        game.resources.sound_submenu.play();
                    game.optBackgroundType = game.prefs.setPrefs("BACKGROUNDTYPE", 1);
                    game.settingsUI.configureBackgroundImage();
                    game.selectBoxUI.configure(UISelectBox.TYPE_BACKGROUND_COLOR, false);
                    previewBackground.configure(-1, -1);
                    game.settingsGraphicsUI.previewBackground.configure(-1, -1);

                    setUIElements(widthMainTable, heightMainTable);
                    game.selectBoxUI.adjustScrollToSelection();
                    if (game.scrGame != null) {
                        game.scrGame.background.configure(-1, -1);
                        game.scrGame.background.setDimensions(game.scrGame.wSAll, game.scrGame.hSAll);
                    }
                    setCoefSlider(game.optBackgroundTiledTexture);
                }
            }
        });

        radioButtonImage = new ImageTextButton(null, game.skinUI, "radio_button");
        radioButtonImage.getLabel().setColor(Constants.COLOR_TXT_GENERIC);
        radioButtonImage.setProgrammaticChangeEvents(false);
        radioButtonGroup.add(radioButtonImage);
        radioButtonImage.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Same sequence as the texture radio button but for type 2 and the image list; no
                // slider sync is needed because the image arrangement has no slider.
                if (game.optBackgroundType != 2) {
                    if (game.optSounds)
                        game.resources.sound_submenu.play();
                    game.optBackgroundType = game.prefs.setPrefs("BACKGROUNDTYPE", 2);
                    game.settingsUI.configureBackgroundImage();
                    game.selectBoxUI.configure(UISelectBox.TYPE_BACKGROUND_IMAGE, false);
                    previewBackground.configure(-1, -1);
                    game.settingsGraphicsUI.previewBackground.configure(-1, -1);

                    setUIElements(widthMainTable, heightMainTable);
                    game.selectBoxUI.adjustScrollToSelection();
                    if (game.scrGame != null) {
                        game.scrGame.background.configure(-1, -1);
                        game.scrGame.background.setDimensions(game.scrGame.wSAll, game.scrGame.hSAll);
                    }
                }
            }
        });


        // Both sliders run from 0 to 1 in steps of 0.02, giving 51 positions; only one is placed
        // in the tree at a time, horizontal in landscape and vertical in portrait.
        sliderTextureH = new Slider(0.0f, 1.0f, 0.02f, false, game.skinUI, "slider_h");
        sliderTextureV = new Slider(0.0f, 1.0f, 0.02f, true, game.skinUI, "slider_v");
        // Sends the active slider's value to jsonManager.updateGraphics for the tiled texture
        // currently selected in the preview, then re-applies the preview and game background
        // dimensions so the new scale is visible immediately.
        sliderListener = new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.jsonManager.updateGraphics(previewBackground.BG_TILES[previewBackground.indexTiledTexture], false, false, false,
                        false, true, sliderTexture.getValue());
                previewBackground.setDimensions(widthPreview, heightPreview);
                if (game.scrGame != null)
                    game.scrGame.background.setDimensions(game.scrGame.wSAll, game.scrGame.hSAll);
            }
        };

        contSliderTexture = new Container<Slider>();
        // Transform is enabled so the scale set on the container in setUIElements is applied when
        // drawing, letting the skin-sized slider be shrunk or enlarged to the target size.
        contSliderTexture.setTransform(true);

        // The mask is added to tableButtons with addActor rather than as a cell, so the table
        // layout ignores it and relocateMask positions it by hand; being added first, it is drawn
        // beneath the buttons.
        selectMask = new Image(game.skinUI, "box_32");
        selectMask.setColor(Constants.COLOR_SELECT_MASK);

        separator1 = new Image(game.skinUI, "separator_up");
        separator2 = new Image(game.skinUI, "separator_up");
        sliderImage1 = new Image(game.skinUI, "slider_texture_small");
        sliderImage2 = new Image(game.skinUI, "slider_texture_big");

        setTextLabels();

        tableTitle.add(backButton).align(Align.left);
        tableTitle.add(labelTitle).expandX().row();


        tableRadioButtons.add(radioButtonTexture).expandX();
        tableRadioButtons.add(radioButtonImage).expandX();

        // Three category buttons in one row, with the separator below spanning all three columns.
        tableButtons.addActor(selectMask);
        tableButtons.add(buttonBase).fillX().expandX();
        tableButtons.add(buttonColor).fillX().expandX();
        tableButtons.add(buttonTexture).fillX().expandX().row();
        tableButtons.add(separator2).fillX().expandX().colspan(3);

        // The initial radio state follows the saved type; any value other than 1 is treated as the
        // image type.
        if (game.optBackgroundType == 1) {
            lastType = 6;
            radioButtonTexture.setChecked(true);
        } else {
            lastType = 8;
            radioButtonImage.setChecked(true);
        }
    }

    /**
     * Reads the title and both radio labels from game.bundleStr; the constructor calls it once
     * before the tables are filled.
     */
    public void setTextLabels() {
        labelTitle.setText(game.bundleStr.get("cfgBackgroundTitle"));
        radioButtonTexture.getLabel().setText(game.bundleStr.get("cfgBackgroundButtonTexture"));
        radioButtonImage.getLabel().setText(game.bundleStr.get("cfgBackgroundButtonImage"));
    }

    /**
     * Looks up the scale coefficient of the given tiled texture index in the preview and writes it
     * to both sliders, so whichever one is shown starts at the right position.
     */
    public void setCoefSlider(int index) {
        float c = previewBackground.getCoefScaleTexture(index);
        sliderTextureH.setValue(c);
        sliderTextureV.setValue(c);
    }

    /**
     * Clears this table and the selection and preview tables, then refills them. Landscape puts
     * the selection on the left and a column on the right with radio buttons, preview and a
     * horizontal slider row. Portrait stacks radio buttons, selection and a preview row whose left
     * column holds the light button and vertical slider. The title and separator appear only on
     * the menu screen, and the category buttons and slider only for the texture type.
     */
    public void configureActors() {
        cfg = (game.actScr instanceof Screen_Menu) ? 1 : 2;
        // With a 1280x720 screen the ratio is 1.78, above 0.85, so the landscape arrangement is
        // chosen.
        cfgLayout = (game.actScr.wS / game.actScr.hS > COEF_CHANGE_LAYOUT) ?
                CFG_LAYOUT_LANDSCAPE : CFG_LAYOUT_PORTRAIT;
        cfgType = (game.optBackgroundType == 1) ? CFG_TYPE_TEXTURE : CFG_TYPE_IMAGE;
        clearChildren();
        tableSelection.clear();
        tablePreview.clear();
        if (cfgLayout == CFG_LAYOUT_LANDSCAPE) {
            if (cfgType == CFG_TYPE_TEXTURE)
                tableSelection.add(tableButtons).fillX().row();
            // The shared select box is re-added here on every rebuild, since clearing
            // tableSelection detached it.
            tableSelection.add(game.selectBoxUI).fill().expand();
            tablePreview.add(tableRadioButtons).fillX().expandX().row();
            tablePreview.add(previewBackground).fillX().expand().row();
            if (cfgType == CFG_TYPE_TEXTURE) {
                // The listener is removed from the other slider, and the value is set before the
                // listener is attached to the active one. Setting a slider value fires a change
                // event, so attaching first would send the restored value back through
                // updateGraphics.
                sliderTextureV.removeListener(sliderListener);
                setCoefSlider(game.settingsBackgroundUI.previewBackground.indexTiledTexture);
                sliderTexture = sliderTextureH;
                sliderTexture.addListener(sliderListener);
                contSliderTexture.setActor(sliderTexture);
                tableTextureButtons.clear();
                tableTextureButtons.add(buttonLight).expandX().align(Align.right);
                tableTextureButtons.add(sliderImage1).expandX().align(Align.right);
                tableTextureButtons.add(contSliderTexture);
                tableTextureButtons.add(sliderImage2).expandX().align(Align.left);
                tablePreview.add(tableTextureButtons).fillX().expandX();
            }

            // Title and separator span both columns so they sit above the selection and preview
            // pair.
            if (cfg == 1) {
                add(tableTitle).fillX().expandX().colspan(2).row();
                add(separator1).fillX().expandX().colspan(2).row();
            }
            add(tableSelection).fill().expand();
            add(tablePreview).fillY().expandY();
        } else {
            if (cfgType == CFG_TYPE_TEXTURE)
                tableSelection.add(tableButtons).fillX().row();
            tableSelection.add(game.selectBoxUI).fill().expand();

            // In portrait the vertical slider sits between its two icons, with the big icon above
            // and the small one below, so the top end of the slider lies next to the big icon.
            if (cfgType == CFG_TYPE_TEXTURE) {
                sliderTextureH.removeListener(sliderListener);
                setCoefSlider(game.settingsBackgroundUI.previewBackground.indexTiledTexture);
                sliderTexture = sliderTextureV;
                sliderTexture.addListener(sliderListener);
                contSliderTexture.setActor(sliderTexture);
                tableTextureButtons.clear();
                tableTextureButtons.add(buttonLight).expandY().align(Align.bottom).row();
                tableTextureButtons.add(sliderImage2).expandY().align(Align.bottom).row();
                tableTextureButtons.add(contSliderTexture).row();
                tableTextureButtons.add(sliderImage1).expandY().align(Align.top);
                tablePreview.add(tableTextureButtons).fill();
            }
            tablePreview.add(previewBackground).fill().expand();

            if (cfg == 1) {
                add(tableTitle).fillX().expandX().row();
                add(separator1).fillX().expandX().row();
            }
            add(tableRadioButtons).fillX().row();
            add(tableSelection).fill().expand().row();
            add(tablePreview).fillX().expandX();
        }
    }

    /**
     * Positions the highlight mask around the category button that matches the select box type
     * code 5, 6 or 7. It relies on the button's laid-out position, so it must run after the table
     * has been validated. With sizeRef 100 and a 125-wide button at (50, 20), the mask sits at
     * (25, 5) with size 175x155, extending 25 beyond each side horizontally and 15 vertically.
     */
    public void relocateMask() {
        float x, y, w, h, size = game.sizeRef;
        Button b = null;
        switch (game.selectBoxUI.type) {
            case 5:
                b = buttonBase;
                break;
            case 6:
                b = buttonColor;
                break;
            case 7:
                b = buttonTexture;
                break;
        }
        x = b.getX() - size * 0.25f;
        y = b.getY() - size * 0.15f;
        w = 1.75f * size;
        h = 1.55f * size;
        selectMask.setBounds(x, y, w, h);
    }

    /**
     * Sizes every cell for the current arrangement, rebuilding the tree first when the screen
     * kind, aspect layout, background type or select box placement no longer matches what was
     * built. It then packs, places itself inside parentTable and restores the select box scroll
     * position.
     */
    public void setUIElements(float widthContainer, float heightContainer) {
        float sliderWidth, sliderHeight;
        // The vertical scroll percentage is saved before any rebuild or resize, because these can
        // reset the scroll pane; it is restored as the last step.
        float scrollVPercentage = game.selectBoxUI.scrollPane.getScrollPercentY();
        float wS = game.actScr.wS;
        float hS = game.actScr.hS;
        float sizeRef = game.sizeRef;
        float fontScale = game.fontScale;

        sliderWidth = 4.0f * sizeRef;
        sliderHeight = 0.75f * sizeRef;

        // Width is capped at 30 sizeRef; with sizeRef 50 and a 2000-wide container the table is
        // 1500 wide.
        widthMainTable = Math.min(widthContainer, 30.0f * sizeRef);
        heightMainTable = game.settingsUI.heightMainTable;


        // The final condition also forces a rebuild when the shared select box is no longer in
        // tableSelection.
        if ((game.actScr instanceof Screen_Menu) && cfg != 1 ||
                (game.actScr instanceof Screen_Game) && cfg != 2 ||
                ((wS / hS > COEF_CHANGE_LAYOUT) &&  (cfgLayout != CFG_LAYOUT_LANDSCAPE)) ||
                ((wS / hS <= COEF_CHANGE_LAYOUT) &&  (cfgLayout != CFG_LAYOUT_PORTRAIT)) ||
                game.optBackgroundType == 1 && (cfgType != CFG_TYPE_TEXTURE) ||
                game.optBackgroundType == 2 && (cfgType != CFG_TYPE_IMAGE) ||
                (tableSelection.getCell(game.selectBoxUI) == null)) {
            configureActors();
        }


        // Table Title
        if (game.actScr instanceof Screen_Menu) {
            getCell(tableTitle).pad(0.15f * sizeRef, 0.25f * sizeRef, 0.15f * sizeRef, 0.25f * sizeRef);
            tableTitle.getCell(labelTitle).padRight(sizeRef);
            tableTitle.getCell(backButton).size(sizeRef, sizeRef);
            labelTitle.setFontScale(fontScale * 1.1f);
            getCell(separator1).height(0.05f * sizeRef);
        }

        // Table Buttons
        tableButtons.getCell(buttonBase).size(1.25f * sizeRef, 1.25f * sizeRef).pad(0.25f * sizeRef);
        tableButtons.getCell(buttonColor).size(1.25f * sizeRef, 1.25f * sizeRef).pad(0.25f * sizeRef);
        tableButtons.getCell(buttonTexture).size(1.25f * sizeRef, 1.25f * sizeRef).pad(0.25f * sizeRef);
        tableButtons.getCell(separator2).height(0.05f * sizeRef);
        tableButtons.getCell(separator2).height(0.05f * sizeRef);

        // Preview Size
        if (cfgLayout == CFG_LAYOUT_LANDSCAPE) {
            // Landscape preview takes 55% of the width and keeps the screen's aspect: with width
            // 1500 on a 1280x720 screen it is 825 by about 464, and the select box gets the
            // remainder minus slider height and both tables' horizontal padding.
            widthPreview = widthMainTable * 0.55f;
            heightPreview = widthPreview * game.actScr.hSAll / game.actScr.wSAll;
            widthSelectBox = widthMainTable - widthPreview - sliderHeight - parentTable.getPadX() - tableSelection.getPadX();
            if (cfgType == CFG_TYPE_TEXTURE) {
                sliderWidth = 4.0f * sizeRef;
                sliderHeight = 0.75f * sizeRef;
                // The container is sized in unscaled units, sliderWidth / s by sliderHeight / s,
                // so after scaling by s it occupies sliderWidth x sliderHeight. For example with
                // sizeRef 40 and a skin preferred height of 20, s is 1.5 and the container is
                // about 106.7 by 20 before scaling.
                float s = sliderHeight / sliderTextureH.getPrefHeight();
                contSliderTexture.setScale(s);
                contSliderTexture.width(sliderWidth / s);
                contSliderTexture.height(sliderHeight / s);
                contSliderTexture.setOrigin(sliderWidth * 0.5f, sliderHeight * 0.5f);
                tableTextureButtons.getCell(contSliderTexture).size(sliderWidth, sliderHeight);
                tableTextureButtons.getCell(buttonLight).size(2.2125f * sizeRef, 0.6f * sizeRef);
                tableTextureButtons.getCell(sliderImage1).size(0.7f * sizeRef).padRight(0.1f * sizeRef);
                tableTextureButtons.getCell(sliderImage2).size(0.7f * sizeRef).padLeft(0.1f * sizeRef);
            }
            getCell(tableSelection).pad(0.25f * sizeRef, 0.25f * sizeRef, 0.25f * sizeRef, 0.125f * sizeRef);
            // tableButtons is only present in the texture arrangement, hence the null check before
            // sizing it.
            if (tableSelection.getCell(tableButtons) != null)
                tableSelection.getCell(tableButtons).width(widthSelectBox);
            tableSelection.getCell(game.selectBoxUI).width(widthSelectBox);
            getCell(tablePreview).pad(0.25f * sizeRef, 0.125f * sizeRef, 0.25f * sizeRef, 0.25f * sizeRef);
            tablePreview.getCell(tableRadioButtons).padBottom(0.25f * sizeRef);
            tableRadioButtons.getCell(radioButtonTexture).pad(0.25f * sizeRef);
            tableRadioButtons.getCell(radioButtonImage).pad(0.25f * sizeRef);
            radioButtonTexture.getImageCell().size(0.6f * sizeRef).padRight(0.5f * sizeRef);
            radioButtonImage.getImageCell().size(0.6f * sizeRef).padRight(0.5f * sizeRef);
            radioButtonTexture.getLabel().setFontScale(fontScale * 0.9f);
            radioButtonImage.getLabel().setFontScale(fontScale * 0.9f);
            tablePreview.getCell(previewBackground).size(widthPreview, heightPreview);
            if (tablePreview.getCell(tableTextureButtons) != null)
                tablePreview.getCell(tableTextureButtons).pad(0.25f * sizeRef, 0, 0.25f * sizeRef, 0);
        } else {    // CFG_LAYOUT_PORTRAIT
            // Portrait preview takes 45% of the width after half a sizeRef of margin; its height
            // again follows the screen aspect.
            widthPreview = (widthMainTable - sizeRef * 0.5f) * 0.45f;
            heightPreview = widthPreview * game.actScr.hSAll / game.actScr.wSAll;
            widthSelectBox = widthMainTable - sliderHeight - parentTable.getPadX() - tableSelection.getPadX();
            if (cfgType == CFG_TYPE_TEXTURE) {
                sliderWidth = 4.0f * sizeRef;
                sliderHeight = 0.75f * sizeRef;
                // The vertical slider is measured by its preferred width and the width and height
                // are swapped, so the scaled container is sliderHeight wide and sliderWidth tall.
                float s = sliderHeight / sliderTextureV.getPrefWidth();
                contSliderTexture.setScale(s);
                contSliderTexture.width(sliderHeight / s);
                contSliderTexture.height(sliderWidth / s);
                contSliderTexture.setOrigin(sliderHeight * 0.5f, sliderWidth * 0.5f);
                tableTextureButtons.getCell(contSliderTexture).size(sliderHeight, sliderWidth);
                tableTextureButtons.getCell(buttonLight).size(2.2125f * sizeRef, 0.6f * sizeRef);
                tableTextureButtons.getCell(sliderImage1).size(0.7f * sizeRef).padTop(0.1f * sizeRef);
                tableTextureButtons.getCell(sliderImage2).size(0.7f * sizeRef).padBottom(0.1f * sizeRef);
            }
            getCell(tableRadioButtons).pad(0.25f * sizeRef, 0.25f * sizeRef, 0.125f * sizeRef, 0.25f * sizeRef);
            tableRadioButtons.getCell(radioButtonTexture).pad(0.25f * sizeRef);
            tableRadioButtons.getCell(radioButtonImage).pad(0.25f * sizeRef);
            radioButtonTexture.getImageCell().size(sizeRef * 0.5f).padRight(sizeRef * 0.5f);
            radioButtonImage.getImageCell().size(sizeRef * 0.5f).padRight(sizeRef * 0.5f);
            radioButtonTexture.getLabel().setFontScale(fontScale * 0.9f);
            radioButtonImage.getLabel().setFontScale(fontScale * 0.9f);
            getCell(tableSelection).pad(0.125f * sizeRef, 0.25f * sizeRef, 0.125f * sizeRef, 0.25f * sizeRef);
            if (tableSelection.getCell(tableButtons) != null)
                tableSelection.getCell(tableButtons).width(widthSelectBox);
            tableSelection.getCell(game.selectBoxUI).width(widthSelectBox);
            getCell(tablePreview).pad(0.125f * sizeRef, 0.25f * sizeRef, 0.25f * sizeRef, 0.25f * sizeRef);
            tablePreview.getCell(previewBackground).size(widthPreview, heightPreview);
            if (tablePreview.getCell(tableTextureButtons) != null)
                tablePreview.getCell(tableTextureButtons).pad(0, 0.25f * sizeRef, 0, 0.25f * sizeRef);
        }

        // The preview is shrunk to 1x1 before packing; its real size is applied after validate
        // from the size its cell gave it.
        previewBackground.setDimensions(1, 1);


        pack();
        // The x position starts at the parent's left padding and is moved right by the settings
        // UI's main width while isShowingBackgroundMenu is false; the size fills the main table
        // minus the parent's padding.
        setBounds(parentTable.getPadLeft() + (game.settingsUI.isShowingBackgroundMenu ? 0.0f : game.settingsUI.widthMainTable),
                parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(),
                heightMainTable - parentTable.getPadY());
        // Order matters here: the select box is sized once bounds are known, validate lays out the
        // children, and only then are the mask and selection highlight placed from final
        // positions. The preview then gets its laid-out size, and the saved scroll percentage is
        // restored.
        game.selectBoxUI.setUIElements();
        validate();
        // No mask is placed for the image list, which has no category buttons.
        if (game.selectBoxUI.type != UISelectBox.TYPE_BACKGROUND_IMAGE)
            relocateMask();
        game.selectBoxUI.relocateSelection();
        previewBackground.setDimensions(previewBackground.getWidth(), previewBackground.getHeight());
        game.selectBoxUI.adjustScrollPercentage(scrollVPercentage);
    }
}
