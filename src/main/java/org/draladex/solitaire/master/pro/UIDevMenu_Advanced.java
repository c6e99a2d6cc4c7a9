/*
 * Builds a full-screen developer panel over the active screen's stage. Each of its rows either
 * deletes one of eight JSON data files under "data/" or mails a report or one file's content
 * through the platform request handler. The constructor creates every widget, wires its listener
 * and lays out a fixed header above a vertically scrolling body of label–button rows. showMenu
 * must then attach the panel, fill the localized texts and size everything from current screen
 * metrics; hideMenu detaches it. The labels, buttons and separators arrays keep row order, which
 * setUIElements relies on to pad the first and last rows differently.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * The panel is itself the root Table: header cells go straight into it, and the scroll pane fills
 * its last row.
 */
@SuppressWarnings("WeakerAccess")
public class UIDevMenu_Advanced extends Table {
    // advanced dev menu
    
    public static final boolean DEVELOP = false;
    
    /**
     * Owner of the skins, bundle strings, sound option, JSON manager, toast and request handler
     * that every listener reaches through.
     */
    SolitaireMaster game;
    /**
     * UI skin taken from game.skinUI at construction; the constructor itself reads g.skinUI
     * directly.
     */
    Skin skin;
    
    /**
     * Body table holding all seventeen label–button rows and sixteen separators; it is the scroll
     * pane's content.
     */
    Table tableInScroll;
    /**
     * Only vertical scrolling is allowed, so rows keep the pane's width and overflow downward.
     */
    ScrollPane scrollPane;
    /**
     * Header title, kept out of the labels array so setUIElements can pad it in the outer table on
     * its own.
     */
    Label labelTitle;
    /**
     * Row labels have no text until setTextLabels runs; each shares a row with the button for the
     * same action.
     */
    Label labelRemoveAchievementsFile;
    Label labelRemoveGamesPrefsFile;
    Label labelRemoveGamesStatesFile;
    Label labelRemoveGamesStatisticsFile;
    Label labelRemoveGamesWonFile;
    Label labelRemoveGeneralDataFile;
    Label labelRemoveGraphicsFile;
    Label labelRemoveLeaderboardsFile;
    /**
     * Row whose button mails a report produced by the request handler rather than one file's
     * content.
     */
    Label labelSendFilesReport;
    /**
     * The eight send-content labels use the second title colour, setting them apart from the
     * generic-coloured delete rows.
     */
    Label labelSendAchievementsContent;
    Label labelSendGamesPrefsContent;
    Label labelSendGamesStatesContent;
    Label labelSendGamesStatisticsContent;
    Label labelSendGamesWonContent;
    Label labelSendGeneralDataContent;
    Label labelSendGraphicsContent;
    Label labelSendLeaderboardsContent;
    /**
     * Closes the panel; it is not in the buttons array because it sits in the header, not the
     * scroll body.
     */
    MyButton buttonExit;
    /**
     * Each delete button owns an anonymous listener bound to one fixed file path and one cached
     * field.
     */
    MyButton buttonRemoveAchievementsFile;
    MyButton buttonRemoveGamesPrefsFile;
    MyButton buttonRemoveGamesStatesFile;
    MyButton buttonRemoveGamesStatisticsFile;
    MyButton buttonRemoveGamesWonFile;
    MyButton buttonRemoveGeneralDataFile;
    MyButton buttonRemoveGraphicsFile;
    MyButton buttonRemoveLeaderBoardsFile;
    MyButton buttonSendFilesReport;
    /**
     * The eight send-content buttons share one listener that tells them apart by reference.
     */
    MyButton buttonSendAchievementsContent;
    MyButton buttonSendGamesPrefsContent;
    MyButton buttonSendGamesStatesContent;
    MyButton buttonSendGamesStatisticsContent;
    MyButton buttonSendGamesWonContent;
    MyButton buttonSendGeneralDataContent;
    MyButton buttonSendGraphicsContent;
    MyButton buttonSendLeaderboardsContent;

    /**
     * The seventeen row labels in row order, index 0 first and index 16 last; setUIElements pads
     * by these positions.
     */
    Array<Label> labels = new Array<Label>();
    /**
     * The seventeen row buttons in row order, exit excluded, used for the same positional padding.
     */
    Array<MyButton> buttons = new Array<MyButton>();
    /**
     * Seventeen separator images: indices 0 to 15 go between body rows, and index 16 goes under
     * the header.
     */
    Array<Image> separators = new Array<Image>();

    /**
     * Builds widgets and layout only; sizes and texts wait for showMenu, so every cell exists
     * before setUIElements looks it up with getCell.
     */
    public UIDevMenu_Advanced(final SolitaireMaster g) {

        game = g;
        skin = game.skinUI;
        // A one-pixel drawable stretched over the panel; the Table colour set next tints it when
        // the background is drawn.
        setBackground(game.skinMini.getDrawable("pixel_255"));
        // Near-black, fully opaque tint, so the screen beneath is hidden.
        setColor(0.1f, 0.1f, 0.1f, 1f);
        // A Table by default passes input only to its children; enabling the whole panel makes
        // touches on empty areas stop here instead of reaching actors underneath.
        setTouchable(Touchable.enabled);

        tableInScroll = new Table();

        // The style has no background, so the panel's own dark background shows through the list.
        scrollPane = new ScrollPane(tableInScroll, g.skinUI, "scrollpane_no_bg");
        // The first argument disables x scrolling; the second leaves y scrolling on.
        scrollPane.setScrollingDisabled(true, false);

        // =============    LABELS    =============
        labelTitle = new Label(null, g.skinUI, "font_regular");
        // Null text is a placeholder; setTextLabels fills every label each time the menu opens.
        labelTitle.setColor(Constants.COLOR_LISTGAMES_ELEMENT_SELECTED);

        // Each label is added to the array in the same expression that assigns its field, so array
        // order, creation order and row order all match.
        labels.add(labelRemoveAchievementsFile = new Label(null, g.skinUI, "font_regular"));
        labelRemoveAchievementsFile.setColor(Constants.COLOR_TXT_GENERIC);

        labels.add(labelRemoveGamesPrefsFile = new Label(null, g.skinUI, "font_regular"));
        labelRemoveGamesPrefsFile.setColor(Constants.COLOR_TXT_GENERIC);

        labels.add(labelRemoveGamesStatesFile = new Label(null, g.skinUI, "font_regular"));
        labelRemoveGamesStatesFile.setColor(Constants.COLOR_TXT_GENERIC);

        labels.add(labelRemoveGamesStatisticsFile = new Label(null, g.skinUI, "font_regular"));
        labelRemoveGamesStatisticsFile.setColor(Constants.COLOR_TXT_GENERIC);

        labels.add(labelRemoveGamesWonFile = new Label(null, g.skinUI, "font_regular"));
        labelRemoveGamesWonFile.setColor(Constants.COLOR_TXT_GENERIC);

        labels.add(labelRemoveGeneralDataFile = new Label(null, g.skinUI, "font_regular"));
        labelRemoveGeneralDataFile.setColor(Constants.COLOR_TXT_GENERIC);

        labels.add(labelRemoveGraphicsFile = new Label(null, g.skinUI, "font_regular"));
        labelRemoveGraphicsFile.setColor(Constants.COLOR_TXT_GENERIC);

        labels.add(labelRemoveLeaderboardsFile = new Label(null, g.skinUI, "font_regular"));
        labelRemoveLeaderboardsFile.setColor(Constants.COLOR_TXT_GENERIC);

        // Only the report row uses the first title colour.
        labels.add(labelSendFilesReport = new Label(null, g.skinUI, "font_regular"));
        labelSendFilesReport.setColor(Constants.COLOR_TXT_TITLE_1);

        labels.add(labelSendAchievementsContent = new Label(null, g.skinUI, "font_regular"));
        labelSendAchievementsContent.setColor(Constants.COLOR_TXT_TITLE_2);

        labels.add(labelSendGamesPrefsContent = new Label(null, g.skinUI, "font_regular"));
        labelSendGamesPrefsContent.setColor(Constants.COLOR_TXT_TITLE_2);

        labels.add(labelSendGamesStatesContent = new Label(null, g.skinUI, "font_regular"));
        labelSendGamesStatesContent.setColor(Constants.COLOR_TXT_TITLE_2);

        labels.add(labelSendGamesStatisticsContent = new Label(null, g.skinUI, "font_regular"));
        labelSendGamesStatisticsContent.setColor(Constants.COLOR_TXT_TITLE_2);

        labels.add(labelSendGamesWonContent = new Label(null, g.skinUI, "font_regular"));
        labelSendGamesWonContent.setColor(Constants.COLOR_TXT_TITLE_2);

        labels.add(labelSendGeneralDataContent = new Label(null, g.skinUI, "font_regular"));
        labelSendGeneralDataContent.setColor(Constants.COLOR_TXT_TITLE_2);

        labels.add(labelSendGraphicsContent = new Label(null, g.skinUI, "font_regular"));
        labelSendGraphicsContent.setColor(Constants.COLOR_TXT_TITLE_2);

        labels.add(labelSendLeaderboardsContent = new Label(null, g.skinUI, "font_regular"));
        labelSendLeaderboardsContent.setColor(Constants.COLOR_TXT_TITLE_2);

        // ============= BUTTONS =============
        buttonExit = new MyButton(g.skinUI, "btn_exit");
        buttonExit.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The sound depends on the option, but hiding happens either way.
                if (g.optSounds)
                    g.resources.sound_exit.play();
                // Removes the panel from the stage; the widgets stay built, so showMenu can attach
                // the same instance again.
                hideMenu();
            }
        });

        buttons.add(buttonRemoveAchievementsFile = new MyButton(g.skinUI, "btn_next"));
        buttonRemoveAchievementsFile.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // FileHandle.delete returns false when nothing was removed, for example when the
                // file does not exist; that result drives every later branch.
                boolean deleted = g.jsonManager.getFile("data/Achievements").delete();
                // Only on success is the cached object dropped and reloaded, so a failed delete
                // leaves the in-memory achievements untouched.
                if (deleted) {
                    g.jsonManager.achievements = null;
                    g.jsonManager.loadAchievements();
                }
                // The toast shows only the file name from getName, without the "data/" prefix; the
                // 0 and false arguments are the same in every toast here.
                g.toast.show(deleted
                        ? g.bundleStr.format("messageDeletedFile", g.jsonManager.getFile("data/Achievements").getName())
                        : g.bundleStr.format("messageNotDeletedFile", g.jsonManager.getFile("data/Achievements").getName()), 0, false);
                // The delete or error sound mirrors the toast result and plays only when sounds
                // are enabled.
                if (g.optSounds) {
                    if (deleted)
                        g.resources.sound_delete.play();
                    else
                        g.resources.sound_error.play();
                }
            }
        });

        // Same delete, reset, reload and toast sequence as the achievements row, for the games
        // preferences file and field.
        buttons.add(buttonRemoveGamesPrefsFile = new MyButton(g.skinUI, "btn_next"));
        buttonRemoveGamesPrefsFile.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                boolean deleted = g.jsonManager.getFile("data/GamesPrefs").delete();
                if (deleted) {
                    g.jsonManager.gamesPrefs = null;
                    g.jsonManager.loadGamesPrefs();
                }
                g.toast.show(deleted
                        ? g.bundleStr.format("messageDeletedFile", g.jsonManager.getFile("data/GamesPrefs").getName())
                        : g.bundleStr.format("messageNotDeletedFile", g.jsonManager.getFile("data/GamesPrefs").getName()), 0, false);
                if (g.optSounds) {
                    if (deleted)
                        g.resources.sound_delete.play();
                    else
                        g.resources.sound_error.play();
                }
            }
        });

        // Same sequence for the games states file and field.
        buttons.add(buttonRemoveGamesStatesFile = new MyButton(g.skinUI, "btn_next"));
        buttonRemoveGamesStatesFile.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                boolean deleted = g.jsonManager.getFile("data/GamesStates").delete();
                if (deleted) {
                    g.jsonManager.gamesStates = null;
                    g.jsonManager.loadGamesStates();
                }
                g.toast.show(deleted
                        ? g.bundleStr.format("messageDeletedFile", g.jsonManager.getFile("data/GamesStates").getName())
                        : g.bundleStr.format("messageNotDeletedFile", g.jsonManager.getFile("data/GamesStates").getName()), 0, false);
                if (g.optSounds) {
                    if (deleted)
                        g.resources.sound_delete.play();
                    else
                        g.resources.sound_error.play();
                }
            }
        });

        // Same sequence for the games statistics file and field.
        buttons.add(buttonRemoveGamesStatisticsFile = new MyButton(g.skinUI, "btn_next"));
        buttonRemoveGamesStatisticsFile.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                boolean deleted = g.jsonManager.getFile("data/GamesStatistics").delete();
                if (deleted) {
                    g.jsonManager.gamesStatistics = null;
                    g.jsonManager.loadGamesStatistics();
                }
                g.toast.show(deleted
                        ? g.bundleStr.format("messageDeletedFile", g.jsonManager.getFile("data/GamesStatistics").getName())
                        : g.bundleStr.format("messageNotDeletedFile", g.jsonManager.getFile("data/GamesStatistics").getName()), 0, false);
                if (g.optSounds) {
                    if (deleted)
                        g.resources.sound_delete.play();
                    else
                        g.resources.sound_error.play();
                }
            }
        });

        // Same sequence for the games won file and field.
        buttons.add(buttonRemoveGamesWonFile = new MyButton(g.skinUI, "btn_next"));
        buttonRemoveGamesWonFile.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                boolean deleted = g.jsonManager.getFile("data/GamesWon").delete();
                if (deleted) {
                    g.jsonManager.gamesWon = null;
                    g.jsonManager.loadGamesWon();
                }
                g.toast.show(deleted
                        ? g.bundleStr.format("messageDeletedFile", g.jsonManager.getFile("data/GamesWon").getName())
                        : g.bundleStr.format("messageNotDeletedFile", g.jsonManager.getFile("data/GamesWon").getName()), 0, false);
                if (g.optSounds) {
                    if (deleted)
                        g.resources.sound_delete.play();
                    else
                        g.resources.sound_error.play();
                }
            }
        });

        // Same sequence for the general data file and field.
        buttons.add(buttonRemoveGeneralDataFile = new MyButton(g.skinUI, "btn_next"));
        buttonRemoveGeneralDataFile.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                boolean deleted = g.jsonManager.getFile("data/GeneralData").delete();
                if (deleted) {
                    g.jsonManager.generalData = null;
                    g.jsonManager.loadGeneralData();
                }
                g.toast.show(deleted
                        ? g.bundleStr.format("messageDeletedFile", g.jsonManager.getFile("data/GeneralData").getName())
                        : g.bundleStr.format("messageNotDeletedFile", g.jsonManager.getFile("data/GeneralData").getName()), 0, false);
                if (g.optSounds) {
                    if (deleted)
                        g.resources.sound_delete.play();
                    else
                        g.resources.sound_error.play();
                }
            }
        });

        // Same sequence for the graphics file and field.
        buttons.add(buttonRemoveGraphicsFile = new MyButton(g.skinUI, "btn_next"));
        buttonRemoveGraphicsFile.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                boolean deleted = g.jsonManager.getFile("data/Graphics").delete();
                if (deleted) {
                    g.jsonManager.graphics = null;
                    g.jsonManager.loadGraphics();
                }
                g.toast.show(deleted
                        ? g.bundleStr.format("messageDeletedFile", g.jsonManager.getFile("data/Graphics").getName())
                        : g.bundleStr.format("messageNotDeletedFile", g.jsonManager.getFile("data/Graphics").getName()), 0, false);
                if (g.optSounds) {
                    if (deleted)
                        g.resources.sound_delete.play();
                    else
                        g.resources.sound_error.play();
                }
            }
        });

        // Same sequence for the leaderboards file and field, ending the eight delete rows.
        buttons.add(buttonRemoveLeaderBoardsFile = new MyButton(g.skinUI, "btn_next"));
        buttonRemoveLeaderBoardsFile.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                boolean deleted = g.jsonManager.getFile("data/Leaderboards").delete();
                if (deleted) {
                    g.jsonManager.leaderboards = null;
                    g.jsonManager.loadLeaderboards();
                }
                g.toast.show(deleted
                        ? g.bundleStr.format("messageDeletedFile", g.jsonManager.getFile("data/Leaderboards").getName())
                        : g.bundleStr.format("messageNotDeletedFile", g.jsonManager.getFile("data/Leaderboards").getName()), 0, false);
                if (g.optSounds) {
                    if (deleted)
                        g.resources.sound_delete.play();
                    else
                        g.resources.sound_error.play();
                }
            }
        });

        // Unlike the delete rows, this one plays the button sound first and never shows a toast.
        buttons.add(buttonSendFilesReport = new MyButton(g.skinUI, "btn_next"));
        buttonSendFilesReport.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (g.optSounds) g.resources.sound_button.play();
                // The report text comes from the platform request handler; this class does not
                // build it.
                String filesInfo = g.myRequestHandler.getFilesInfo();
                // Recipient, localized subject, report body and a localized chooser title go to
                // the request handler, which composes the mail.
                g.myRequestHandler.sendMail("contact@mail.example", g.bundleStr.get("subjectMailFilesReport"), filesInfo, g.bundleStr.get("cfgContactChooser"));
            }
        });

        // One listener serves eight buttons: the actor argument is the button that fired, compared
        // by reference to pick its data file path.
        ChangeListener changeListenerSendContent = new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (g.optSounds) g.resources.sound_button.play();
                String content;
                // Starts as null; each of the eight buttons this listener is attached to matches
                // one branch, so clicks on them always set a path.
                String filePath = null;
                // Example: a click on buttonSendGraphicsContent fails the first six tests and sets
                // "data/Graphics".
                if (actor == buttonSendAchievementsContent)
                    filePath = "data/Achievements";
                else if (actor == buttonSendGamesPrefsContent)
                    filePath = "data/GamesPrefs";
                else if (actor == buttonSendGamesStatesContent)
                    filePath = "data/GamesStates";
                else if (actor == buttonSendGamesStatisticsContent)
                    filePath = "data/GamesStatistics";
                else if (actor == buttonSendGamesWonContent)
                    filePath = "data/GamesWon";
                else if (actor == buttonSendGeneralDataContent)
                    filePath = "data/GeneralData";
                else if (actor == buttonSendGraphicsContent)
                    filePath = "data/Graphics";
                else if (actor == buttonSendLeaderboardsContent)
                    filePath = "data/Leaderboards";
                // The second argument is true for every file except the games won file, which
                // alone is read with false.
                content = g.jsonManager.getContentFromFile(filePath, actor!=buttonSendGamesWonContent);
                // A null result means no content was obtained, so the full relative path is
                // toasted and no mail is sent.
                if (content==null) {
                    g.toast.show(g.bundleStr.format("fileNotFound", filePath), 0, false);
                } else
                    g.myRequestHandler.sendMail("contact@mail.example",
                            g.bundleStr.format("subjectMailFileContent", filePath),
                            content, g.bundleStr.get("cfgContactChooser"));
            }
        };

        // The listener compares button fields only when clicked, after all eight are assigned
        // here, so sharing it before the later fields exist is fine.
        buttons.add(buttonSendAchievementsContent = new MyButton(g.skinUI, "btn_next"));
        buttonSendAchievementsContent.addListener(changeListenerSendContent);

        buttons.add(buttonSendGamesPrefsContent = new MyButton(g.skinUI, "btn_next"));
        buttonSendGamesPrefsContent.addListener(changeListenerSendContent);

        buttons.add(buttonSendGamesStatesContent = new MyButton(g.skinUI, "btn_next"));
        buttonSendGamesStatesContent.addListener(changeListenerSendContent);

        buttons.add(buttonSendGamesStatisticsContent = new MyButton(g.skinUI, "btn_next"));
        buttonSendGamesStatisticsContent.addListener(changeListenerSendContent);

        buttons.add(buttonSendGamesWonContent = new MyButton(g.skinUI, "btn_next"));
        buttonSendGamesWonContent.addListener(changeListenerSendContent);

        buttons.add(buttonSendGeneralDataContent = new MyButton(g.skinUI, "btn_next"));
        buttonSendGeneralDataContent.addListener(changeListenerSendContent);

        buttons.add(buttonSendGraphicsContent = new MyButton(g.skinUI, "btn_next"));
        buttonSendGraphicsContent.addListener(changeListenerSendContent);

        buttons.add(buttonSendLeaderboardsContent = new MyButton(g.skinUI, "btn_next"));
        buttonSendLeaderboardsContent.addListener(changeListenerSendContent);

// =============    SEPARATORS    =============
        for (int i = 0; i <= 16; i++)
            separators.add(new Image(g.skinUI, "separator1_25"));

        // ============= STRUCTURE =============
        tableInScroll.add(labelRemoveAchievementsFile).expandX().align(Align.left);
        // Each row puts the label in column one, left-aligned and taking the spare width, and the
        // button in column two; row() then ends the row.
        tableInScroll.add(buttonRemoveAchievementsFile).row();

        // Separators span both columns and stretch to full width between rows.
        tableInScroll.add(separators.get(0)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelRemoveGamesPrefsFile).expandX().align(Align.left);
        tableInScroll.add(buttonRemoveGamesPrefsFile).row();

        tableInScroll.add(separators.get(1)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelRemoveGamesStatesFile).expandX().align(Align.left);
        tableInScroll.add(buttonRemoveGamesStatesFile).row();

        tableInScroll.add(separators.get(2)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelRemoveGamesStatisticsFile).expandX().align(Align.left);
        tableInScroll.add(buttonRemoveGamesStatisticsFile).row();

        tableInScroll.add(separators.get(3)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelRemoveGamesWonFile).expandX().align(Align.left);
        tableInScroll.add(buttonRemoveGamesWonFile).row();

        tableInScroll.add(separators.get(4)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelRemoveGeneralDataFile).expandX().align(Align.left);
        tableInScroll.add(buttonRemoveGeneralDataFile).row();

        tableInScroll.add(separators.get(5)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelRemoveGraphicsFile).expandX().align(Align.left);
        tableInScroll.add(buttonRemoveGraphicsFile).row();

        tableInScroll.add(separators.get(6)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelRemoveLeaderboardsFile).expandX().align(Align.left);
        tableInScroll.add(buttonRemoveLeaderBoardsFile).row();

        // Separator 7 divides the eight delete rows from the report and send rows.
        tableInScroll.add(separators.get(7)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendFilesReport).expandX().align(Align.left);
        tableInScroll.add(buttonSendFilesReport).row();

        tableInScroll.add(separators.get(8)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendAchievementsContent).expandX().align(Align.left);
        tableInScroll.add(buttonSendAchievementsContent).row();

        tableInScroll.add(separators.get(9)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendGamesPrefsContent).expandX().align(Align.left);
        tableInScroll.add(buttonSendGamesPrefsContent).row();

        tableInScroll.add(separators.get(10)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendGamesStatesContent).expandX().align(Align.left);
        tableInScroll.add(buttonSendGamesStatesContent).row();

        tableInScroll.add(separators.get(11)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendGamesStatisticsContent).expandX().align(Align.left);
        tableInScroll.add(buttonSendGamesStatisticsContent).row();

        tableInScroll.add(separators.get(12)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendGamesWonContent).expandX().align(Align.left);
        tableInScroll.add(buttonSendGamesWonContent).row();

        tableInScroll.add(separators.get(13)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendGeneralDataContent).expandX().align(Align.left);
        tableInScroll.add(buttonSendGeneralDataContent).row();

        tableInScroll.add(separators.get(14)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendGraphicsContent).expandX().align(Align.left);
        tableInScroll.add(buttonSendGraphicsContent).row();

        tableInScroll.add(separators.get(15)).colspan(2).fillX().expandX().row();

        tableInScroll.add(labelSendLeaderboardsContent).expandX().align(Align.left);
        tableInScroll.add(buttonSendLeaderboardsContent).row();

        // Header row in the outer table: a centred title taking the spare width, with the exit
        // button at its right.
        add(labelTitle).expandX().align(Align.center);
        add(buttonExit).row();

        // Index 16, the last separator, sits under the header, outside the scroll body.
        add(separators.get(16)).colspan(2).fillX().expandX().row();

        // The scroll pane takes all remaining space across both columns, so the body scrolls while
        // the header stays fixed.
        add(scrollPane).expand().fill().colspan(2);
    }

    /**
     * Reads every text from the bundle again on each call, so a language change shows the next
     * time the menu opens.
     */
    public void setTextLabels() {
        labelTitle.setText(game.bundleStr.get("labelDevAdvTitle"));
        labelRemoveAchievementsFile.setText(game.bundleStr.get("labelRemoveAchievementsFile"));
        labelRemoveGamesPrefsFile.setText(game.bundleStr.get("labelRemoveGamesPrefsFile"));
        labelRemoveGamesStatesFile.setText(game.bundleStr.get("labelRemoveGamesStatesFile"));
        labelRemoveGamesStatisticsFile.setText(game.bundleStr.get("labelRemoveGamesStatisticsFile"));
        labelRemoveGamesWonFile.setText(game.bundleStr.get("labelRemoveGamesWonFile"));
        labelRemoveGeneralDataFile.setText(game.bundleStr.get("labelRemoveGeneralDataFile"));
        labelRemoveGraphicsFile.setText(game.bundleStr.get("labelRemoveGraphicsFile"));
        labelRemoveLeaderboardsFile.setText(game.bundleStr.get("labelRemoveLeaderboardsFile"));
        labelSendFilesReport.setText(game.bundleStr.get("labelSendFilesReport"));
        labelSendAchievementsContent.setText(game.bundleStr.get("labelSendAchievementsContent"));
        labelSendGamesPrefsContent.setText(game.bundleStr.get("labelSendGamesPrefsContent"));
        labelSendGamesStatesContent.setText(game.bundleStr.get("labelSendGamesStatesContent"));
        labelSendGamesStatisticsContent.setText(game.bundleStr.get("labelSendGamesStatisticsContent"));
        labelSendGamesWonContent.setText(game.bundleStr.get("labelSendGamesWonContent"));
        labelSendGeneralDataContent.setText(game.bundleStr.get("labelSendGeneralDataContent"));
        labelSendGraphicsContent.setText(game.bundleStr.get("labelSendGraphicsContent"));
        labelSendLeaderboardsContent.setText(game.bundleStr.get("labelSendLeaderboardsContent"));
    }

    public void showMenu() {

        // Added to the active screen's stage, so it draws above actors added earlier.
        game.actScr.stage.addActor(this);

        // Texts and sizes are reapplied on every show, following the current language and screen
        // metrics.
        setTextLabels();
        setUIElements();
    }

    public void hideMenu() {
        // Actor.remove detaches the panel from its parent; calling it while already hidden changes
        // nothing.
        remove();
    }

    /**
     * All cells were created by the constructor, so only bounds, font scale, pads and sizes change
     * here; getCell relies on those cells being present.
     */
    public void setUIElements() {
        // Covers the active screen's area, from origin oX, oY with size wS by hS.
        setBounds(game.actScr.oX, game.actScr.oY, game.actScr.wS, game.actScr.hS);

        float sizeRef = game.sizeRef;
        float fontScale = game.fontScale;
        // Every size is a fraction of sizeRef. With sizeRef 100, the separators are 5 and 3 tall,
        // the pads are 25, 12.5 and 50, and the buttons are 100 square.
        float separatorHeightTop = 0.05f * sizeRef;
        float separatorHeight = 0.03f * sizeRef;
        float padLarge = 0.25f * sizeRef;
        float padSmall = 0.125f * sizeRef;
        float padExtra = 0.5f * sizeRef;

        // The title gets the large pad on all four sides.
        getCell(labelTitle).pad(padLarge);
        labelTitle.setFontScale(fontScale);

        // The exit button is a square, sizeRef on each side.
        getCell(buttonExit).size(sizeRef);
        getCell(buttonExit).pad(padLarge);

        // Pad order is top, left, bottom, right. The first label gets a large top pad, 25 with
        // sizeRef 100, against 12.5 for middle rows, and a sizeRef left indent.
        tableInScroll.getCell(labelRemoveAchievementsFile).pad(padLarge, sizeRef, padSmall, padLarge);
        // Indices 1 to 15 cover all but the first and last of the seventeen labels, which are
        // padded separately.
        for (int i = 1; i < labels.size - 1; i++)
            tableInScroll.getCell(labels.get(i)).pad(padSmall, sizeRef, padSmall, padLarge);
        // The last label closes the list with a large bottom pad.
        tableInScroll.getCell(labelSendLeaderboardsContent).pad(padSmall, sizeRef, padLarge, padLarge);
        // The font scale applies to all seventeen labels, including both ends.
        for (int i = 0; i < labels.size; i++)
            labels.get(i).setFontScale(fontScale);

        tableInScroll.getCell(buttonRemoveAchievementsFile).size(sizeRef);
        // The first button gets padExtra on top, 50 with sizeRef 100, and sizeRef on the right,
        // matching the labels' sizeRef left indent.
        tableInScroll.getCell(buttonRemoveAchievementsFile).pad(padExtra, padLarge, padLarge, sizeRef);
        // Buttons 1 to 15 get the same size and uniform pads; indices 0 and 16 are handled on
        // their own lines.
        for (int i = 1; i < buttons.size - 1; i++)
            tableInScroll.getCell(buttons.get(i)).size(sizeRef).pad(padLarge, padLarge, padLarge, sizeRef);
        // The last button closes the list with padExtra below, mirroring the first.
        tableInScroll.getCell(buttonSendLeaderboardsContent).size(sizeRef).pad(padLarge, padLarge, padExtra, sizeRef);

        // the last separator sits in the outer table, the others in the scrolled table
        getCell(separators.peek()).height(separatorHeightTop);
        // Stops before the last index because separator 16 has no cell in tableInScroll. Indices 0
        // to 15 get the thinner height, 3 with sizeRef 100, against 5 for the header separator.
        for (int i = 0; i < separators.size - 1; i++)
            tableInScroll.getCell(separators.get(i)).height(separatorHeight);
    }
}
