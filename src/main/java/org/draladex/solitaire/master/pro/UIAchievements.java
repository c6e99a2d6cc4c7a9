/*
 * Builds a scene2d panel with two tabs: a scrolling list with one row per achievement, and a
 * game-services section with a login/logout button and buttons that open the platform's
 * achievement and leaderboard screens. The constructor creates every actor once. After that,
 * configureMenu records the active tab, configureActors rebuilds the child layout for landscape or
 * portrait from the screen's aspect ratio, and setUIElements sizes all cells from game.sizeRef.
 * setUIElements reads parentTable's padding, so parentTable must be assigned before it is called.
 * The tab listeners run those three steps in that order, and relocateMask then places the
 * highlight over the active tab button.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import de.golfgl.gdxgamesvcs.GameServiceException;
import de.golfgl.gdxgamesvcs.IGameServiceClient;

public class UIAchievements extends Table {

    public static final boolean DEVELOP = false;

    SolitaireMaster game;
    Skin skin;
    Array<UIAchievementsElement> arrayUIListAchievements;
    /**
     * Only one of tableAchivements (which wraps the scroll pane over tableInScroll) or
     * tableGameCenter is a child at any time, chosen by type inside configureActors.
     */
    Table mainTable, tableButtons, tableInScroll, tableAchivements, tableGameCenter;
    Label labelTitleGameCenter, labelMessageGameCenter;
    /**
     * Records which size variant of buttonLogInOut's style was last applied, so setUIElements
     * changes the style only when sizeRef crosses LIMIT_CHANGE_BACKGROUND.
     */
    boolean isHiRes;
    ScrollPane scrollPane;
    MyButton buttonAchievements;
    MyButton buttonGameCenter, buttonGCAchievements, buttonGCLeaderboards;
    MyTextButton buttonLogInOut;
    /**
     * The mask is a loose child of tableButtons, not a cell, so layout never moves it;
     * relocateMask positions it by hand.
     */
    Image selectMask;
    Image separator;

    /**
     * Active tab, one of the TYPE_ constants; it is written only by configureMenu.
     */
    int type;
    public static final int TYPE_ACHIEVEMENTS = 0;
    public static final int TYPE_GAMECENTER = 1;

    /**
     * The max values are stored so the tab listeners can rerun setUIElements with the last bounds
     * they were given.
     */
    float widthMainTable, heightMainTable;
    float maxWidthMainTable, maxHeightMainTable;
    Table parentTable;

    // CONFIG MISC
    public static final float COEF_CHANGE_LAYOUT = 1f;
    /**
     * Orientation that configureActors last built. Because it starts as NONE, the first
     * setUIElements call always triggers configureActors, whichever orientation the screen has.
     */
    int cfgLayout = 0;
    public static final int CFG_LAYOUT_NONE = 0;
    public static final int CFG_LAYOUT_LANDSCAPE = 1;
    public static final int CFG_LAYOUT_PORTRAIT = 2;

    public UIAchievements(SolitaireMaster game) {
        isHiRes = false;
        arrayUIListAchievements = new Array<UIAchievementsElement>();
        this.game = game;
        this.skin = game.skinUI;
        mainTable = new Table();
        tableButtons = new Table();
        tableInScroll = new Table();
        tableAchivements = new Table();
        tableGameCenter = new Table();
        // Horizontal scrolling is disabled, so the list scrolls only vertically.
        scrollPane = new ScrollPane(tableInScroll, skin, "scrollpane_no_bg");
        scrollPane.setScrollingDisabled(true, false);

        // One row widget per achievement element, in the same order as game.achievements.
        int size = game.achievements.arrayAchievementsElements.size;
        for(int i=0; i<size; i++) {
            arrayUIListAchievements.add(new UIAchievementsElement(game, game.achievements.arrayAchievementsElements.get(i)));
        }

        // GameCenter section
        labelTitleGameCenter = new Label(null, game.skinUI, "font_regular");
        labelTitleGameCenter.setColor(Constants.COLOR_TXT_TITLE_1);
        labelTitleGameCenter.setAlignment(Align.center);

        labelMessageGameCenter = new Label(null, game.skinUI, "font_regular");
        labelMessageGameCenter.setColor(Constants.COLOR_TXT_GENERIC);
        labelMessageGameCenter.setAlignment(Align.center);
        labelMessageGameCenter.setWrap(true);

        //buttons
        buttonAchievements = new MyButton(skin, "btn_achievements");
        // Taps on the tab already shown are ignored. Otherwise the tab is switched, the layout is
        // rebuilt with the stored bounds, and the list jumps to the top.
        buttonAchievements.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                if(type != TYPE_ACHIEVEMENTS) {
                    if(game.optSounds) game.resources.sound_submenu.play();
                    configureMenu(TYPE_ACHIEVEMENTS);
                    configureActors();
                    setUIElements(maxWidthMainTable, maxHeightMainTable);
                    // This must come after setUIElements, which saves the scroll percent at its
                    // start and restores it at its end; updateVisualScroll applies the jump at
                    // once instead of animating it.
                    scrollPane.setScrollPercentY(0);
                    scrollPane.updateVisualScroll();
                }
            }
        });

        // The skin style for each service button is chosen by platform, with one set of names for
        // iOS and another set for all other platforms.
        if(game.isIOS) buttonGameCenter = new MyButton(skin, "btn_gc");
        else buttonGameCenter = new MyButton(skin, "btn_gpg");
        buttonGameCenter.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                if(type != TYPE_GAMECENTER) {
                    if(game.optSounds) game.resources.sound_submenu.play();
                    configureMenu(TYPE_GAMECENTER);
                    configureActors();
                    setUIElements(maxWidthMainTable, maxHeightMainTable);
                }
            }
        });

        if(game.isIOS) buttonGCAchievements = new MyButton(skin,"btn_gc_achievements");
        else buttonGCAchievements = new MyButton(skin, "btn_gpg_achievements");
        buttonGCAchievements.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // Only mobile devices react. The achievements screen opens only when a client
                // exists, its session is active and the feature is supported; otherwise, or when
                // the call throws, an error sound plays and a platform-specific toast is shown.
                if(game.isMobileDevice()) {
                    if (game.gsClient != null && game.gsClient.isSessionActive()
                            && game.gsClient.isFeatureSupported(IGameServiceClient.GameServiceFeature.ShowAchievementsUI)) {
                        try {
                            if(game.optSounds) game.resources.sound_button.play();
                            game.gsClient.showAchievements();
                        } catch (GameServiceException e) {
                            if(game.optSounds) game.resources.sound_error.play();
                            game.toast.show(game.bundleStr.get(game.isIOS ? "NoActiveSessionIOS" : "NoActiveSessionAndroid"), 0, false);
                            e.printStackTrace();
                        }
                    } else {
                        if(game.optSounds) game.resources.sound_error.play();
                        game.toast.show(game.bundleStr.get(game.isIOS ? "NoActiveSessionIOS" : "NoActiveSessionAndroid"), 0, false);
                    }
                }
            }
        });

        if(game.isIOS) buttonGCLeaderboards = new MyButton(skin,"btn_gc_leaderboards");
        else buttonGCLeaderboards = new MyButton(skin, "btn_gpg_leaderboards");
        buttonGCLeaderboards.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                if (game.isMobileDevice()) {
                    if (game.gsClient != null && game.gsClient.isSessionActive()
                            && game.gsClient.isFeatureSupported(IGameServiceClient.GameServiceFeature.ShowAllLeaderboardsUI)) {
                        try {
                            if(game.optSounds) game.resources.sound_button.play();
                            // A null id asks the client for the screen with all leaderboards,
                            // which matches the ShowAllLeaderboardsUI feature checked above.
                            game.gsClient.showLeaderboards(null);
                        } catch (GameServiceException e) {
                            if(game.optSounds) game.resources.sound_error.play();
                            game.toast.show(game.bundleStr.get(game.isIOS ? "NoActiveSessionIOS" : "NoActiveSessionAndroid"), 0, false);
                            e.printStackTrace();
                        }
                    } else {
                        if(game.optSounds) game.resources.sound_error.play();
                        game.toast.show(game.bundleStr.get(game.isIOS ? "NoActiveSessionIOS" : "NoActiveSessionAndroid"), 0, false);
                    }
                }
            }
        });

        // The button starts in the low-res positive style with no text. On mobile with the login
        // pref on, setTextLabels below supplies its text.
        buttonLogInOut = new MyTextButton(null, game.skinUI, "btn_positive_lowres");
        // Desktop builds, or a stored login pref of false, start in the login state with the
        // service buttons dimmed.
        if(!game.optLogin || !game.isMobileDevice()) prepareButtonToLogIn();
        buttonLogInOut.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // With an active session, the tap logs off when the client supports it and stores
                // false for both the sync and login prefs. With no session, it logs in, cancels
                // the pending connect prompt and stores true for login. When gsClient is null, the
                // tap does nothing.
                if(game.isMobileDevice()) {
                    if (game.gsClient != null && game.gsClient.isSessionActive()) {
                        if(game.gsClient.isFeatureSupported(IGameServiceClient.GameServiceFeature.PlayerLogOut)) {
                            if (game.optSounds) game.resources.sound_button.play();
                            game.gsClient.logOff();
                            // The fields take setPrefs's return value.
                            game.optIsSyncAchsAndLeads = game.prefs.setPrefs("ISSINCACHSANDLEADS", false);
                            game.optLogin = game.prefs.setPrefs("LOGIN", false);
                        } else {
                            if (game.optSounds) game.resources.sound_error.play();
                            game.toast.show(game.bundleStr.get("LogoutGameCenter"), 0, false);
                        }
                    } else if (game.gsClient != null) {
                        if (game.optSounds) game.resources.sound_button.play();
                        game.gsClient.logIn();
                        game.cancelAskConnectGS();
                        game.optLogin = game.prefs.setPrefs("LOGIN", true);
                    }
                }
            }
        });

        selectMask = new Image(skin, "box_32");
        selectMask.setColor(Constants.COLOR_SELECT_MASK);

        //separator
        separator = new Image();

        setTextLabels();
        // The loop count comes from Achievements.ACHIEVEMENTS, so game.achievements must hold at
        // least that many elements, or get(i) fails.
        for (int i=0; i< Achievements.ACHIEVEMENTS.length; i++) {
            tableInScroll.add(arrayUIListAchievements.get(i)).fillX().expandX().row();
        }
        tableAchivements.add(scrollPane).fill().expand();
        // The title and message span both columns, the login button sits alone on a centered row,
        // and the two service buttons share the last row.
        tableGameCenter.add(labelTitleGameCenter).fillX().expandX().colspan(2).row();
        tableGameCenter.add(labelMessageGameCenter).fillX().expandX().colspan(2).row();
        tableGameCenter.add(buttonLogInOut).colspan(2).row();
        tableGameCenter.add(buttonGCAchievements).fillX().expandX();
        tableGameCenter.add(buttonGCLeaderboards).fillX().expandX();
        // This only records the tab; no child is added until configureActors runs, either directly
        // or through the orientation check in setUIElements.
        configureMenu(TYPE_ACHIEVEMENTS);
    }

    /**
     * Refreshes every text from bundleStr, including each row's labels. The login button's text is
     * set only on mobile, and it follows the session state at the time of the call.
     */
    public void setTextLabels() {
        //GC
        if(game.isIOS) {
            labelTitleGameCenter.setText(game.bundleStr.get("labelTitleGC"));
            labelMessageGameCenter.setText(game.bundleStr.get("labelMessageGC"));
        } else {
            labelTitleGameCenter.setText(game.bundleStr.get("labelTitleGPG"));
            labelMessageGameCenter.setText(game.bundleStr.get("labelMessageGPG"));
        }
        for (int i=0; i< Achievements.ACHIEVEMENTS.length; i++) arrayUIListAchievements.get(i).setTextLabels();
        if(game.isMobileDevice()) buttonLogInOut.setText(game.bundleStr.get(game.gsClient != null && game.gsClient.isSessionActive() ? "buttonLogOut" : "buttonLogIn"));
    }

    /**
     * Uses the positive style at the current size variant and dims both service buttons to 40%
     * alpha. On iOS the login button is made fully opaque again.
     */
    public void prepareButtonToLogIn() {
        if(isHiRes) buttonLogInOut.setStyle(game.skinUI.get("btn_positive_hires", TextButton.TextButtonStyle.class));
        else buttonLogInOut.setStyle(game.skinUI.get("btn_positive_lowres", TextButton.TextButtonStyle.class));
        buttonLogInOut.setText(game.bundleStr.get("buttonLogIn"));
        buttonGCAchievements.setColor(1,1,1,0.4f);
        buttonGCLeaderboards.setColor(1,1,1,0.4f);
        if(game.isIOS) buttonLogInOut.setColor(1,1,1,1);
    }

    /**
     * Mirrors prepareButtonToLogIn: negative style, both service buttons at full alpha, and on iOS
     * the logout button faded to 0.3 alpha.
     */
    public void prepareButtonToLogOut() {
        if(isHiRes) buttonLogInOut.setStyle(game.skinUI.get("btn_negative_hires", TextButton.TextButtonStyle.class));
        else buttonLogInOut.setStyle(game.skinUI.get("btn_negative_lowres", TextButton.TextButtonStyle.class));
        buttonLogInOut.setText(game.bundleStr.get("buttonLogOut"));
        buttonGCAchievements.setColor(1,1,1,1);
        buttonGCLeaderboards.setColor(1,1,1,1);
        if(game.isIOS) buttonLogInOut.setColor(1,1,1,0.3f);
    }

    public void configureMenu(int type) {
        this.type = type;
    }

    /**
     * Clears all children and rebuilds them. With wS/hS above COEF_CHANGE_LAYOUT, the tab buttons
     * are stacked at the left, then a vertical separator, then the content; for example 1920/1080
     * ≈ 1.78 gives landscape. Otherwise, including an exact ratio of 1, the buttons sit side by
     * side above a horizontal separator with the content below.
     */
    public void configureActors() {
        clearChildren();
        tableButtons.clear();
        // Adding the mask before the button cells makes it an earlier child, so it is drawn behind
        // the buttons.
        tableButtons.addActor(selectMask);
        if(game.actScr.wS/game.actScr.hS > COEF_CHANGE_LAYOUT) {
            cfgLayout = CFG_LAYOUT_LANDSCAPE;
            separator.setDrawable(skin, "separator_left");

            tableButtons.add(buttonAchievements).fillY().expandY().row();
            tableButtons.add(buttonGameCenter).fillY().expandY();

            add(tableButtons).fillY().expandY();
            add(separator).fillY().expandY();
            if(type == TYPE_ACHIEVEMENTS) add(tableAchivements).fillX().expand().top();
            else if(type == TYPE_GAMECENTER) add(tableGameCenter).fillX().expand().top();
        } else {
            cfgLayout = CFG_LAYOUT_PORTRAIT;
            separator.setDrawable(skin, "separator_up");

            tableButtons.add(buttonAchievements).fillX().expandX();
            tableButtons.add(buttonGameCenter).fillX().expandX();

            add(tableButtons).fillX().expandX().row();
            add(separator).fillX().expandX().row();
            if(type == TYPE_ACHIEVEMENTS) add(tableAchivements).fillX().expand().top();
            else if(type == TYPE_GAMECENTER) add(tableGameCenter).fillX().expand().top();
        }
    }

    /**
     * The mask grows past the active button by a quarter of sizeRef on every side. For example,
     * with sizeRef 40 and a 60×60 button at (10,10), the mask is at (0,0) with size 80×80. It uses
     * the button's coordinates inside tableButtons, so it must run after validation.
     */
    public void relocateMask() {
        Button buttonFrom;
        if(type == TYPE_ACHIEVEMENTS) buttonFrom = buttonAchievements;
        else buttonFrom = buttonGameCenter;
        float size1 = game.sizeRef;
        selectMask.setBounds(buttonFrom.getX()-1/4f*size1, buttonFrom.getY()-1/4f*size1, buttonFrom.getWidth()+1/2f*size1, buttonFrom.getHeight()+1/2f*size1);
    }

    public void setUIElements(float maxWidthMainTable, float maxHeightMainTable) {
        this.maxWidthMainTable = maxWidthMainTable;
        this.maxHeightMainTable = maxHeightMainTable;
        // The current scroll position is saved so that a relayout leaves the list where the user
        // had it.
        float scrollPercentY = scrollPane.getScrollPercentY();
        float wS = game.actScr.wS;
        float hS = game.actScr.hS;
        float size1 = game.sizeRef;
        float fontScale = game.fontScale;
        // Tab and service buttons are 1.5 × sizeRef, for example 60 when sizeRef is 40.
        float sizeButton = size1*3/2;
        float separatorWidth = 0.05f*size1;

        // The layout is rebuilt only when the orientation differs from the one configureActors
        // last built.
        if((wS/hS > COEF_CHANGE_LAYOUT && cfgLayout != CFG_LAYOUT_LANDSCAPE) || (wS/hS <= COEF_CHANGE_LAYOUT && cfgLayout != CFG_LAYOUT_PORTRAIT)) configureActors();

        getCell(tableButtons).pad(1/4f*size1);
        tableButtons.getCell(buttonAchievements).size(sizeButton, sizeButton).pad(1/4f*size1);
        tableButtons.getCell(buttonGameCenter).size(sizeButton, sizeButton).pad(1/4f*size1);

        // The game-services cells are sized only while that tab is active; the tab listener calls
        // setUIElements after switching, so they are sized whenever the tab opens.
        if(type == TYPE_GAMECENTER) {
            tableGameCenter.getCell(labelTitleGameCenter).pad(1/2f*size1, size1, 1/2f*size1, size1);
            labelTitleGameCenter.setFontScale(fontScale * 1.1f);
            tableGameCenter.getCell(labelMessageGameCenter).pad(1/2f*size1, size1, 1/2f*size1, size1);
            labelMessageGameCenter.setFontScale(fontScale);

            // The style changes only when size1 crosses LIMIT_CHANGE_BACKGROUND. On mobile, the
            // negative (log out) style is used while a session is active.
            if (size1 >= Constants.LIMIT_CHANGE_BACKGROUND && !isHiRes) {
                isHiRes = true;
                if(game.isMobileDevice()) {
                    if (game.gsClient != null && game.gsClient.isSessionActive())
                        buttonLogInOut.setStyle(game.skinUI.get("btn_negative_hires", TextButton.TextButtonStyle.class));
                    else buttonLogInOut.setStyle(game.skinUI.get("btn_positive_hires", TextButton.TextButtonStyle.class));
                } else buttonLogInOut.setStyle(game.skinUI.get("btn_positive_hires", TextButton.TextButtonStyle.class));
            } else if (size1 < Constants.LIMIT_CHANGE_BACKGROUND && isHiRes) {
                isHiRes = false;
                if(game.isMobileDevice()) {
                    if (game.gsClient != null && game.gsClient.isSessionActive())
                        buttonLogInOut.setStyle(game.skinUI.get("btn_negative_lowres", TextButton.TextButtonStyle.class));
                    else buttonLogInOut.setStyle(game.skinUI.get("btn_positive_lowres", TextButton.TextButtonStyle.class));
                } else buttonLogInOut.setStyle(game.skinUI.get("btn_positive_lowres", TextButton.TextButtonStyle.class));
            }
            tableGameCenter.getCell(buttonLogInOut).size(5 * size1, 1.2f * size1).pad(size1);
            buttonLogInOut.getLabel().setFontScale(fontScale);

            tableGameCenter.getCell(buttonGCAchievements).size(sizeButton).pad(1 / 2f * size1, size1, 1 / 2f * size1, size1);
            tableGameCenter.getCell(buttonGCLeaderboards).size(sizeButton).pad(1 / 2f * size1, size1, 1 / 2f * size1, size1);
        }
        // Width is capped at 21 × sizeRef. For example, with sizeRef 40 and a maximum of 1000, the
        // width is 840.
        widthMainTable = Math.min(maxWidthMainTable, 21*size1);
        heightMainTable = maxHeightMainTable;

        //LANDSCAPE
        if(wS/hS > COEF_CHANGE_LAYOUT) {
            // Room left for the list beside the buttons. For example, with width 840, padX 40 and
            // sizeRef 40, the steps give 800, then 720 after the 60+20 button column, then 718
            // after the 2-pixel separator, then 698 after the right margin. Each row is then
            // resized to 698 − 20 − 4 = 674.
            float width = widthMainTable - parentTable.getPadX();
            width -= (sizeButton + 1/2f*size1); // tableButtons
            width -= separatorWidth; // separator
            width -= 1/2f*size1; // right
            getCell(separator).width(separatorWidth);
            if (type == TYPE_ACHIEVEMENTS) {
                for (int i = 0; i < Achievements.ACHIEVEMENTS.length; i++) {
                    arrayUIListAchievements.get(i).resizeElement(width-1/2f*size1-4, fontScale);
                    tableInScroll.getCell(arrayUIListAchievements.get(i)).pad(1/8f*size1, 1/4f*size1, 1/8f*size1, 1/4f*size1-4);
                }
                // The first and last rows get a quarter-size outer margin in place of the loop's
                // eighth. This needs at least one achievement; with exactly one, the second call
                // wins and the top margin falls back to an eighth.
                tableInScroll.getCell(arrayUIListAchievements.get(0)).pad(1/4f*size1, 1/4f*size1, 1/8f*size1, 1/4f*size1-4);
                tableInScroll.getCell(arrayUIListAchievements.get(Achievements.ACHIEVEMENTS.length-1)).pad(1/8f*size1, 1/4f*size1, 1/4f*size1, 1/4f*size1-4);
            }
        } else { //PORTRAIT
            // In portrait the buttons sit above the content, so only the parent's padding is taken
            // from the width.
            float width = widthMainTable - parentTable.getPadX();
            getCell(separator).height(separatorWidth);
            if (type == TYPE_ACHIEVEMENTS) {
                for (int i = 0; i < Achievements.ACHIEVEMENTS.length; i++) {
                    arrayUIListAchievements.get(i).resizeElement(width-4-size1*1/2f-4, fontScale);
                    tableInScroll.getCell(arrayUIListAchievements.get(i)).pad(1/8f*size1, 1/4f*size1, 1/8f*size1, 1/4f*size1-4);
                }
                tableInScroll.getCell(arrayUIListAchievements.get(0)).pad(1/4f*size1, 1/4f*size1, 1/8f*size1, 1/4f*size1-4);
                tableInScroll.getCell(arrayUIListAchievements.get(Achievements.ACHIEVEMENTS.length-1)).pad(1/8f*size1, 1/4f*size1, 1/4f*size1, 1/4f*size1-4);
            }
        }

        // After packing, the panel is placed inside the parent's padding, sized to the width and
        // height above minus that padding.
        pack();
        setBounds(parentTable.getPadLeft(), parentTable.getPadBottom(), widthMainTable-parentTable.getPadX(), heightMainTable-parentTable.getPadY());
        // Validated twice before relocateMask reads the button positions.
        validate();
        validate();

        // mask
        relocateMask();
        // The scroll position saved at the start is restored, and applied immediately.
        scrollPane.setScrollPercentY(scrollPercentY);
        scrollPane.updateVisualScroll();
    }
}
