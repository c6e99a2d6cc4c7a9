/*
 * Builds a developer overlay panel that, once shown on the active screen's stage, lets the user
 * shrink the render resolution, force the deal seed for the next game, step through seeds of
 * previously won games, and enter an unlock code. The constructor creates and wires every widget.
 * showMenu adds the panel, counts the recorded wins for the selected game, fills the localized
 * labels and then sizes each cell relative to game.sizeRef. Button listeners write the shared game
 * flags partialResolution and forcedSeed, or call actScr.resize. The fields numForcedSeed,
 * numWinGame and isCustomSeed carry the seed choice from one click to the next.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Laid out as a two-column table: the title and exit button on top, a separator, then a scroll
 * pane whose inner table holds the resolution, seed and unlock rows.
 */
public class UIDevMenu extends Table {

	public static final boolean DEVELOP=false;

	SolitaireMaster game;
	Skin skin;
	Table tableInScroll;
	ScrollPane scrollPane;
	Label labelTitle, labelResolution, labelResX, labelResY, labelActualSeed, labelNewSeed,labelUnlockPremium;
	TextField textFieldMaxRes, textFieldMinRes, textFieldSeed,textFieldPremium;
	SelectBox<String> selectBoxRes;
	MyButton buttonSetResolution, buttonRestoreResolution, buttonSetSeed,buttonNextWinSeed,buttonPreviousWinSeed,buttonPremium,buttonExit;
	Array<Image> separators = new Array<>();
	Table tableRes, tableGraphics, tablePacks,tableJokers,tableAds;

	Array<String> selectBoxTexts = new Array<>();
	/**
	 * Entries line up by index with RES_X and RES_Y, nine each, and the selected index picks the
	 * width and height copied into the two resolution fields.
	 */
	public static final String TEXT_RESOLUTIONS[] = {"V:FullHD:1920x1080", "V:iPhone67:1920x886", "V:iPhone55:1334x750","V:iPad:1600x1200","V:iPad:1200x900",
			"S:FullHD:1920x1080", "S:iPhone67:2796x1290", "S:iPhone55:2208x1242","S:iPad:2732x2048"};


	public static final int RES_X[] = {2048, 2048, 1423, 1707, 1280, 1920, 2796, 2208,2732};
	public static final int RES_Y[] = {1152, 945, 800, 1280, 960, 1080, 1290, 1242,2048};

	/**
	 * Only numWinGame has an initializer, and the other ints start at 0. Its value -1 means no
	 * won-game seed has been stepped to yet, so the first next or previous click lands on index 0.
	 */
	int minRes, maxRes, numForcedSeed, numTotalWinGames, numWinGame = -1;

	float heightMainTable, widthMainTable, maxHeightMainTable, maxWidthMainTable;

	boolean isCustomSeed;
	
	public UIDevMenu(SolitaireMaster game) {
		this.game = game;
		skin = game.skinUI;

		setBackground(game.skinMini.getDrawable("pixel_255"));
		setColor(0.1f, 0.1f, 0.1f, 1);
		
		setTouchable(Touchable.enabled);

		tableInScroll = new Table();
		scrollPane = new ScrollPane(tableInScroll, game.skinUI, "scrollpane_no_bg");
		// Horizontal scrolling is disabled and vertical is kept, so the inner table only scrolls
		// up and down.
		scrollPane.setScrollingDisabled(true, false);


		labelTitle = new Label(null, game.skinUI, "font_regular");
		labelTitle.setColor(Constants.COLOR_TXT_TITLE_1);
		labelResolution = new Label(null, game.skinUI, "font_regular");
		labelResX = new Label(null, game.skinUI, "font_regular");
		labelResY = new Label(null, game.skinUI, "font_regular");
		labelActualSeed = new Label(null, game.skinUI, "font_regular");
		labelNewSeed = new Label(null, game.skinUI, "font_regular");
		labelUnlockPremium = new Label(null, game.skinUI, "font_regular");


		textFieldMaxRes = new TextField("1920", game.skinUI,"default");
		textFieldMaxRes.setColor(0.2f, 0.2f, 0.2f, 1);
		textFieldMaxRes.setAlignment(Align.center);
		textFieldMinRes = new TextField("1080", game.skinUI,"default");
		textFieldMinRes.setColor(0.2f, 0.2f, 0.2f, 1);
		textFieldMinRes.setAlignment(Align.center);
		textFieldSeed = new TextField("", game.skinUI,"default");
		textFieldSeed.setColor(0.2f, 0.2f, 0.2f, 1);
		textFieldSeed.setAlignment(Align.center);
		textFieldPremium = new TextField("", game.skinUI,"default");
		textFieldPremium.setColor(0.2f, 0.2f, 0.2f, 1);
		textFieldPremium.setAlignment(Align.center);

		selectBoxRes = new SelectBox<String>(skin, "select_box");
		for (int i = 0; i < TEXT_RESOLUTIONS.length; i++)
			selectBoxTexts.add(TEXT_RESOLUTIONS[i]);
		selectBoxRes.setItems(selectBoxTexts);
		// Programmatic changes no longer fire this box's listener, so the setSelected calls inside
		// it and just below don't recurse. As a result the initial selection of entry 0 leaves the
		// fields at 1920 and 1080 instead of 2048 and 1152.
		selectBoxRes.getSelection().setProgrammaticChangeEvents(false);
		selectBoxRes.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// On a user pick, the same entry is reselected and the sizes at that index are
				// copied into the fields, for example the third entry writes 1423 and 800.
				selectBoxRes.setSelected(selectBoxTexts.get(selectBoxRes.getSelectedIndex()));
				textFieldMaxRes.setText(Integer.toString(RES_X[selectBoxRes.getSelectedIndex()]));
				textFieldMinRes.setText(Integer.toString(RES_Y[selectBoxRes.getSelectedIndex()]));

			}
		});
		selectBoxRes.setSelected(selectBoxTexts.get(0));

		buttonSetResolution = new MyButton(game.skinUI, "btn_menu_play");
		buttonSetResolution.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (textFieldMaxRes.getText() != null && textFieldMinRes.getText() != null) {
					try {
						int resA = Integer.parseInt(textFieldMaxRes.getText());
						int resB = Integer.parseInt(textFieldMinRes.getText());
						
						// Field order doesn't matter, since the larger value becomes maxRes and
						// the smaller minRes. Both are assigned only after both parse, so a bad
						// entry leaves the previous values in place.
						maxRes = Math.max(resA, resB);
						minRes = Math.min(resA, resB);
						
					} catch (Exception e) {
						game.toast.show(game.bundleStr.get("DevErrorFormatRes"), 0, false);
						return;
					}

					// Rejects a size larger than the screen on either axis. Example: on a
					// 2400x1080 screen, 1920 and 1080 pass, while 1920 and 1200 fail because 1200
					// exceeds 1080.
					if (maxRes > Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()) || minRes > Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight())) {
						game.toast.show(game.bundleStr.format("DevErrorRes",  Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()),  Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight())), 0, false);
						return;
					}
					
					game.partialResolution = true;
					
					// Keeps the screen's own orientation: on that landscape screen the call is
					// resize(1920, 1080), on a portrait one resize(1080, 1920).
					if (Gdx.graphics.getWidth() > Gdx.graphics.getHeight())
						game.actScr.resize(maxRes, minRes);
					else
						game.actScr.resize(minRes, maxRes);

				}
			}
		});

		buttonRestoreResolution = new MyButton(game.skinUI, "btn_exit");
		buttonRestoreResolution.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Clears the partial flag and resizes back to the full backbuffer size.
				game.partialResolution = false;
				game.actScr.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			}
		});
		
		buttonSetSeed = new MyButton(game.skinUI, "btn_menu_play");
		buttonSetSeed.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (textFieldSeed.getText() != null) {

					try {
						// Non-numeric text clears forcedSeed, so no seed is forced. A valid number
						// is marked custom, so the label shows the number itself rather than a
						// won-game position.
						numForcedSeed = Integer.parseInt(textFieldSeed.getText());
					} catch (Exception e) {
						game.toast.show(game.bundleStr.get("DevErrorSeed"), 0, false);
						game.forcedSeed = false;
						return;
					}
					isCustomSeed=true;
					game.forcedSeed = true;
					setTextLabels();

				}
			}
		});

		
		buttonNextWinSeed = new MyButton(game.skinUI, "btn_next");
		buttonNextWinSeed.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (numTotalWinGames > 0) {
					// Steps forward with wrap-around: with 3 wins, index 2 becomes (2+3+1)%3 = 0.
					numWinGame = numWinGame == -1 ? 0 : (numWinGame + numTotalWinGames + 1) % numTotalWinGames;

					// The seed comes from the won-games record of the selected game and is echoed
					// into the seed field, so Set seed can reapply it later.
					numForcedSeed = game.jsonManager.getGameWon(Sol_DB.games[game.gameSelected].nameNoSpc).recGamesWon.get(numWinGame);
					textFieldSeed.setText(Integer.toString(numForcedSeed));
					
					isCustomSeed=false;
					game.forcedSeed = true;
					setTextLabels();
				} else {
					// With no recorded wins there is nothing to step through, so forcing is turned
					// off.
					game.forcedSeed = false;
					setTextLabels();
				}
			}
		});

		buttonPreviousWinSeed = new MyButton(game.skinUI, "btn_previous");
		buttonPreviousWinSeed.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (numTotalWinGames > 0) {
					// Steps back with wrap-around: with 3 wins, index 0 becomes (0+3-1)%3 = 2;
					// adding the total first keeps the operand from going negative.
					numWinGame = numWinGame == -1 ? 0 : (numWinGame + numTotalWinGames - 1) % numTotalWinGames;

					numForcedSeed = game.jsonManager.getGameWon(Sol_DB.games[game.gameSelected].nameNoSpc).recGamesWon.get(numWinGame);
					textFieldSeed.setText(Integer.toString(numForcedSeed));
					
					isCustomSeed=false;
					game.forcedSeed = true;
					setTextLabels();
				} else {
					game.forcedSeed = false;
					setTextLabels();
				}
			}
		});
		
		buttonPremium = new MyButton(game.skinUI, "btn_menu_play");
		buttonPremium.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (textFieldPremium.getText() != null) {

					try {
						if(textFieldPremium.getText().equals("562004")) {
							game.iAPs.purchaseAction("PREMIUM");
						}
						else {
							game.toast.show(game.bundleStr.get("DevErrorPremium"), 0, false);
						}
					} catch (Exception e) {
					}

				}
			}
		});

		
		buttonExit = new MyButton(game.skinUI, "btn_exit");
		buttonExit.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The exit sound plays only when sounds are enabled, but the panel is removed
				// either way.
				if (game.optSounds)
					game.resources.sound_exit.play();
				
				hideMenu();
			}
		});

		// Three separators are created: the first two go in the scroll table between sections, and
		// the last sits under the title in the outer table.
		for (int i=0;i<3;i++)
			separators.add(new Image(game.skinUI,"separator1_25"));
		// ---------------
		// add elements to tables
		// ---------------
		tableInScroll.add(labelResolution).expandX().align(Align.left);
		tableInScroll.add(selectBoxRes).row();
		tableInScroll.add(labelResX).expandX().align(Align.left);
		tableInScroll.add(textFieldMaxRes).row();
		tableInScroll.add(labelResY).expandX().align(Align.left);
		tableInScroll.add(textFieldMinRes).row();
		tableInScroll.add(buttonRestoreResolution).expandX().fillX();
		tableInScroll.add(buttonSetResolution).expandX().fillX().row();
		
		tableInScroll.add(separators.get(0)).colspan(2).fillX().expandX().row();
		tableInScroll.add(labelActualSeed).expandX().align(Align.left);
		tableInScroll.add(buttonSetSeed).expandX().fillX().row();
		tableInScroll.add(labelNewSeed).expandX().align(Align.left);
		tableInScroll.add(textFieldSeed).row();
		tableInScroll.add(buttonPreviousWinSeed).expandX().fillX();
		tableInScroll.add(buttonNextWinSeed).expandX().fillX().row();
		
		tableInScroll.add(separators.get(1)).colspan(2).fillX().expandX().row();
		tableInScroll.add(labelUnlockPremium).expandX().align(Align.left);
		tableInScroll.add(textFieldPremium).row();
		tableInScroll.add(buttonPremium).expandX().fillX().row();
		
	
		add(labelTitle).expandX().align(Align.center);
		add(buttonExit).row();
		add(separators.get(2)).colspan(2).fillX().expandX().row();
		// The scroll pane spans both columns and takes all remaining space below the title row.
		add(scrollPane).expand().fill().colspan(2);
	}

	
	
	
	
	
	
	
	
	
	/**
	 * Rebuilds every label from the string bundle; the new-seed text depends on numTotalWinGames,
	 * so getWinGames must have run first for the count to be current.
	 */
	public void setTextLabels() {
		labelTitle.setText(game.bundleStr.get("labelDevTitle"));
		labelResolution.setText(game.bundleStr.get("labelDevRes"));
		labelResX.setText(game.bundleStr.get("labelDevXRes"));
		labelResY.setText(game.bundleStr.get("labelDevYRes"));
		labelActualSeed.setText(game.bundleStr.format("labelActualSeed",game.sol.seed));
		// Three cases: a forced custom seed shows its number; a forced won-game seed shows its
		// position, for example index 1 of 5 shows "2/5"; otherwise it shows "0 / " and the total.
		// With zero wins, even a custom seed falls to the last case.
		if ( game.forcedSeed && numTotalWinGames!=0 && (isCustomSeed))
			labelNewSeed.setText(game.bundleStr.format("labelNewSeed",""+numForcedSeed));
		else if ( game.forcedSeed && numTotalWinGames!=0)
			labelNewSeed.setText(game.bundleStr.format("labelNewSeed",(numWinGame+1)+"/"+numTotalWinGames));
		else
			labelNewSeed.setText(game.bundleStr.format("labelNewSeed","0 / "+numTotalWinGames));
		labelUnlockPremium.setText(game.bundleStr.format("labelUnlockPremium",game.sol.seed));
		
	}

	public void getWinGames() {
		// Counts the same list that the next and previous handlers index into, keyed by the
		// selected game's nameNoSpc.
		numTotalWinGames = game.jsonManager.getGameWon(Sol_DB.games[game.gameSelected].nameNoSpc).recGamesWon.size;
	}

	/**
	 * Adds the panel first, then refreshes the win count before the labels use it, and sizes the
	 * cells last.
	 */
	public void showMenu() {
		game.actScr.stage.addActor(this);
		getWinGames();
		setTextLabels();
		setUIElements();
	}

	public void hideMenu() {
		remove();
	}

	public void setUIElements() {
		// Covers exactly the active screen's origin and size, so the panel overlays the whole play
		// area.
		setBounds(game.actScr.oX, game.actScr.oY, game.actScr.wS, game.actScr.hS);
		final float size = game.sizeRef;
		final float FONT_SCALE = game.fontScale;
		final float PAD_SEPARATOR = 0.05f * size;
		final float PAD_SEPARATOR_2 = 0.03f * size;

		getCell(labelTitle).pad(0.25f * size);
		labelTitle.setFontScale(FONT_SCALE);
		getCell(buttonExit).size(size).pad(0.25f * size);
		
		tableInScroll.getCell(labelResolution).pad(0.25f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(labelResX).pad(0.125f * size, size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(labelResY).pad(0.125f * size, size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(labelActualSeed).pad(0.25f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(labelNewSeed).pad(0.125f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(labelUnlockPremium).pad(0.25f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		labelResolution.setFontScale(FONT_SCALE);
		labelResX.setFontScale(FONT_SCALE);
		labelResY.setFontScale(FONT_SCALE);
		labelActualSeed.setFontScale(FONT_SCALE);
		labelNewSeed.setFontScale(FONT_SCALE);
		labelUnlockPremium.setFontScale(FONT_SCALE);

		
		tableInScroll.getCell(buttonSetResolution).size(size).pad(0.125f * size, 0.25f * size, 0.25f * size, 0.25f * size);
		tableInScroll.getCell(buttonRestoreResolution).size(size).pad(0.125f * size, 0.25f * size, 0.25f * size, 0.25f * size);
		tableInScroll.getCell(buttonSetSeed).size(size).pad(0.25f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(buttonPreviousWinSeed).size(size).pad(0.125f * size, 0.25f * size, 0.25f * size, 0.25f * size);
		tableInScroll.getCell(buttonNextWinSeed).size(size).pad(0.125f * size, 0.25f * size, 0.25f * size, 0.25f * size);
		tableInScroll.getCell(buttonPremium).size(size).pad(0.125f * size, 0.25f * size, 0.25f * size, 0.25f * size);
		
		tableInScroll.getCell(selectBoxRes).height(size).pad(0.25f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		SelectBox.SelectBoxStyle selectBoxStyle = selectBoxRes.getStyle();
		// The scale is set on the style's font itself, so any other widget drawing with that same
		// font also picks up the 1.1 times font scale.
		selectBoxStyle.font.getData().setScale(FONT_SCALE*1.1f);
		selectBoxRes.setStyle(selectBoxStyle);
		
		tableInScroll.getCell(textFieldMaxRes).size(size*5f, size).pad(0.125f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(textFieldMinRes).size(size*5f, size).pad(0.125f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(textFieldSeed).size(size*5f, size).pad(0.125f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		tableInScroll.getCell(textFieldPremium).size(size*5f, size).pad(0.25f * size, 0.25f * size, 0.125f * size, 0.25f * size);
		// All four text fields share the first field's style object, so one font scale applies to
		// each of them.
		TextField.TextFieldStyle textFieldStyle=textFieldMaxRes.getStyle();
		textFieldStyle.font.getData().setScale(FONT_SCALE*1.1f);
		textFieldMaxRes.setStyle(textFieldStyle);
		textFieldMinRes.setStyle(textFieldStyle);
		textFieldSeed.setStyle(textFieldStyle);
		textFieldPremium.setStyle(textFieldStyle);
		
		// peek returns the last separator, which lives in the outer table and gets the thicker
		// height; the loop covers the others, which sit in tableInScroll.
		getCell(separators.peek()).height(PAD_SEPARATOR);
		for (int i=0;i<separators.size-1;i++)
			tableInScroll.getCell(separators.get(i)).height(PAD_SEPARATOR_2);
	}
}
