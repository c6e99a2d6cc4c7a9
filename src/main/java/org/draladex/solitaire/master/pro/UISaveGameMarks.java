package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

public class UISaveGameMarks extends Table {

	public static final boolean DEVELOP = false;

	int orderMark, orderMove, lastOrderMove, turnAtOpenWindow, totalMarks, totalMoves;
	int hintAtOpenWindow, scoreLostHintAtOpenWindow;
	float stepSlider;
	
	boolean updateSliderAction = true;
	boolean previousMarkEnabled = true, nextMarkEnabled = true, addMarkEnabled = true, removeMarkEnabled = true;
	boolean undoMoveEnabled = true, redoMoveEnabled = true;

	SolitaireMaster game;
	SolitaireClass sol;
	Skin skin;

	// Has the "Save Mark" achievement been completed
	boolean isAchievement;

	Table tableGeneral, tableButtonsMoves;
	Label labelMarks, labelMoves;
	MyButton previousMark, nextMark, addMark, removeMark, undoMove, redoMove;
	Slider sliderMoves;
	Container<Slider> contSliderMoves;
	Image separator1;


	public UISaveGameMarks(final SolitaireMaster game) {

		this.game = game;
		this.sol = game.sol;
		skin = game.skinUI;

		isAchievement = game.jsonManager.getAchievement("SAVE_MARK").count == 1 ? true:false;

		tableGeneral = new Table();
		tableButtonsMoves = new Table();

		// Labels

		labelMarks = new Label("", game.skinUI, "font_regular");
		labelMarks.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);

		labelMoves = new Label("", game.skinUI, "font_regular");
		labelMoves.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);

		// Previous Mark Button

		previousMark = new MyButton(game.skinUI, "btn_mark_previous");
		previousMark.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
		previousMark.addListener(new ChangeListener() {
		@Override
			public void changed (ChangeEvent event, Actor actor) {
				if (previousMarkEnabled) {
					if (game.optSounds) {game.resources.sound_button.play();}
					// Try to go to previous mark in the current playthrough
					// If we are on the initial state or before the first mark in the recorded moves
					if (sol.turn <= getTurnInMark(1)) {
						doMoves(-orderMove);
					}
					else {
						// If on mark, go to previous mark
						if (isMark()) {
						    // Standing on a mark means orderMark is that mark, so the target is
						    // the one before it.
						    doMoves(sol.getMovesUntil(getTurnInMark(orderMark - 1)) - orderMove);
						}
						// If not on mark, go to current mark
						else {
						    doMoves(sol.getMovesUntil(getTurnInMark(orderMark)) - orderMove);
						}
					}
					checkAchievement();
					checkButtons();
				}
				else {
					if (game.optSounds) {game.resources.sound_error.play();}
					game.toast.show(game.bundleStr.get("No_Previous_Mark"), 0f, false);
				}
			}
		});

		// Next Mark Button

		nextMark = new MyButton(game.skinUI, "btn_mark_next");
		nextMark.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
		nextMark.addListener(new ChangeListener() {
		@Override
			public void changed (ChangeEvent event, Actor actor) {
				if (nextMarkEnabled) {
					if (game.optSounds) {game.resources.sound_button.play();}
					// Try to go to next mark in the current playthrough
					// If we are on or after the last mark in the recorded moves, go to the last move
					if (sol.turn >= getTurnInMark(totalMarks)) {
						doMoves(totalMoves - orderMove);
					}
					else {
						doMoves(sol.getMovesUntil(getTurnInMark(orderMark + 1)) - orderMove);
					}
					checkAchievement();
					checkButtons();
				}
				else {
					if (game.optSounds) {game.resources.sound_error.play();}
					game.toast.show(game.bundleStr.get("No_Next_Mark"), 0f, false);
				}
			}
		});


		// Add Mark Button

		addMark = new MyButton(game.skinUI, "btn_mark_add");
		addMark.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
		addMark.addListener(new ChangeListener() {
		@Override
			public void changed (ChangeEvent event, Actor actor) {
				if (addMarkEnabled) {
					if (game.optSounds) {game.resources.sound_button.play();}
					// Insert a mark at the current turn position if there are recorded moves after it
					if (sol.turn < sol.recMoves.size) {
						// Inserting at index turn places the mark right after the current entry
						// (index turn-1); the turn increment below then makes the mark the current
						// entry.
						sol.recMoves.insert(sol.turn, new int[] {5, 0, 0, 0, 0, 0, 0});
					}
					// Else, add it
					else {
						sol.recMoves.add(new int[] {5, 0, 0, 0, 0, 0, 0});
					}
					// Increment variables and set current marks
					sol.nRecMoves++;
					sol.turn++;
					// totalMarks must be incremented before setMark so the label shows the new
					// total.
					totalMarks++;
					setMark(sol.getMarksUntil(sol.turn));
					// Make sure buttons are properly enabled
					checkButtons();
				}
				else {
					if (game.optSounds) {game.resources.sound_error.play();}
					if (sol.turn == 1) {
						game.toast.show(game.bundleStr.get("No_Add_Mark_Turn_1"), 0f, false);
					}
					else if (isMark()) {
						game.toast.show(game.bundleStr.get("No_Add_Mark_Existing_Mark"), 0f, false);
					}
				}
			}
		});

		// Remove Mark Button

		removeMark = new MyButton(game.skinUI, "btn_mark_remove");
		removeMark.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
		removeMark.addListener(new ChangeListener() {
		@Override
			public void changed (ChangeEvent event, Actor actor) {
				if (removeMarkEnabled) {
					if (game.optSounds) {game.resources.sound_button.play();}
					// Delete current mark
					sol.recMoves.removeIndex(sol.turn - 1);
					// Decrement variables and set current marks
					sol.nRecMoves--;
					sol.turn--;
					totalMarks--;
					setMark(sol.getMarksUntil(sol.turn));
					// Make sure buttons are properly enabled
					checkButtons();
				}
				else {
					if (game.optSounds) {game.resources.sound_error.play();}
					game.toast.show(game.bundleStr.get("No_Remove_Mark"), 0f, false);
				}
			}
		});

		// Undo Move Button

		undoMove = new MyButton(game.skinUI, "btn_undo");
		undoMove.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
		undoMove.addListener(new ChangeListener() {
		@Override
			public void changed (ChangeEvent event, Actor actor) {
				if (undoMoveEnabled) {
					if (game.optSounds) {game.resources.sound_button.play();}
					doMoves(-1);
					checkButtons();
				}
				else {
					if (game.optSounds) {game.resources.sound_error.play();}
					game.toast.show(game.bundleStr.get("No_Undo"), 0f, false);
				}
			}
		});

		// Redo Move Button

		redoMove = new MyButton(game.skinUI, "btn_redo");
		redoMove.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
		redoMove.addListener(new ChangeListener() {
		@Override
			public void changed (ChangeEvent event, Actor actor) {
				if (redoMoveEnabled) {
					if (game.optSounds) {game.resources.sound_button.play();}
					doMoves(1);
					checkButtons();
				}
				else {
					if (game.optSounds) {game.resources.sound_error.play();}
					game.toast.show(game.bundleStr.get("No_Redo"), 0f, false);
				}
			}
		});

		// Moves Slider

		sliderMoves = new Slider(0, 1, 1, false, game.skinUI, "slider_h");
		sliderMoves.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				// setMove clears this flag around its own setValue, because a programmatic
				// setValue also fires a ChangeEvent and would otherwise replay moves in a loop.
				if (updateSliderAction) {
					// Slider values run 0..1, so this maps back to a move count, e.g. 8 total
					// moves with value 0.375 gives round(3.0) = 3.
					orderMove = Math.round(sliderMoves.getValue() * totalMoves);
					// The slider reports an absolute position, but doMoves takes a relative count,
					// so the change is measured from lastOrderMove, the position after the last
					// doMoves.
					doMoves(orderMove - lastOrderMove);
					checkButtons();
				}
			}
		});
		contSliderMoves = new Container<Slider>(sliderMoves);
		contSliderMoves.setTransform(true);

		// Separator Line

		separator1 = new Image(game.skinUI, "separator1_100");
		separator1.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);

		// Build UI

		tableGeneral.add(labelMarks).colspan(3).row();
		tableGeneral.add(addMark).fillX().expandX().colspan(3).row();
		tableGeneral.add(previousMark).fillX().expandX();
		tableGeneral.add(removeMark);
		tableGeneral.add(nextMark).fillX().expandX().row();
		tableGeneral.add(separator1).colspan(3).fillX().expandX().row();
		tableGeneral.add(labelMoves).colspan(3).row();
		tableGeneral.add(contSliderMoves).colspan(3).fillX().expandX().row();

		tableButtonsMoves.add(undoMove).fillX().expandX().align(Align.right);
		tableButtonsMoves.add(redoMove).fillX().expandX().align(Align.left);
		tableGeneral.add(tableButtonsMoves).colspan(3).fillX().expandX();

		add(tableGeneral).fillX().expandX();
	}


	// Check if current move is a mark

	public boolean isMark() {
		// turn is 1-based, so the current entry is at turn-1; turn must be at least 1 here.
		// Entries whose first element is 5 are marks.
		return sol.recMoves.get(sol.turn-1)[0] == 5 ? true:false;
	}


	// Set marks UI text

	public void setMark(int orderMark) {
		this.orderMark = orderMark;
		if (isMark())
			labelMarks.setText(game.bundleStr.get("Marks") + " ( " + orderMark + " / " + totalMarks + " )");
		else
			labelMarks.setText(game.bundleStr.get("Marks") + " ( - / " + totalMarks + " )");
	}


	// Set moves UI text and slider

	public void setMove(int orderMove) {
		this.orderMove = orderMove;
		// Keep this off until after setValue so the slider listener ignores this update.
		updateSliderAction = false;
		if (totalMoves == 0)
			sliderMoves.setValue(0.5f);
		else
			sliderMoves.setValue(orderMove * stepSlider);
		updateSliderAction = true;
		labelMoves.setText(game.bundleStr.get("Moves") + " ( " + orderMove + " / " + totalMoves + " )");
	}


	// Returns the turn corresponding to the number passed by order in the current playthrough

	public int getTurnInMark(int orderMark) {
		// Returns 0 when fewer than orderMark marks exist, including orderMark 0; callers compare
		// against that 0.
		int count = 0;
		// Start from 1, since the initial state cannot be a mark
		for (int i = 1; i < sol.nRecMoves; i++) {
			if (sol.recMoves.get(i)[0] == 5) {
				count++;
				// If the mark is the desired, return current turn
				if (count == orderMark) {
					// recMoves array starts with moveNr=0, so i already is the next move after the mark
					return i + 1;
				}
			}
		}
		return 0;
	}


	// Do (or undo if negative) moves, set marks and moves

	public void doMoves(int moves) {
		sol.doMoves(moves);
		// setMove overwrites orderMove, so lastOrderMove must be copied after it and not before.
		setMove(sol.getMovesUntil(sol.turn));
		lastOrderMove = orderMove;
		setMark(sol.getMarksUntil(sol.turn));
	}


	// Check if I have to enable or disable the next, previous, add, remove, undo, redo buttons

	public void checkButtons() {
		// Buttons Previous Mark
		// If the current move is beyond the move 1 (initially recorded), the button is enabled
		if (previousMarkEnabled != (sol.turn > 1)) {
			// Flags start true and only flip when the state differs, so setColor runs only on an
			// actual change.
			previousMarkEnabled = !previousMarkEnabled;
			previousMark.setColor(previousMarkEnabled ? Constants.COLOR_BUTTONSBAR_ICONS_ENABLED : Constants.COLOR_BUTTONSBAR_ICONS_DISABLED);
		}
		// Button Next Mark
		// If the current move is less than the total number of recorded moves, the button is enabled
		if (nextMarkEnabled != (sol.turn < sol.nRecMoves)) {
			nextMarkEnabled = !nextMarkEnabled;
			nextMark.setColor(nextMarkEnabled ? Constants.COLOR_BUTTONSBAR_ICONS_ENABLED : Constants.COLOR_BUTTONSBAR_ICONS_DISABLED);
		}
		// Button Add Mark
		// If the current move is beyond the move 1 and the current move is not already a mark, the button is enabled
		if (addMarkEnabled != ((sol.turn > 1) && (sol.recMoves.get(sol.turn-1)[0] != 5))) {
			addMarkEnabled = !addMarkEnabled;
			addMark.setColor(addMarkEnabled ? Constants.COLOR_BUTTONSBAR_ICONS_ENABLED : Constants.COLOR_BUTTONSBAR_ICONS_DISABLED);
		}
		// Button Remove Mark
		// If the current move is a mark, the button is enabled
		if (removeMarkEnabled != isMark()) {
			removeMarkEnabled = !removeMarkEnabled;
			removeMark.setColor(removeMarkEnabled ? Constants.COLOR_BUTTONSBAR_ICONS_ENABLED : Constants.COLOR_BUTTONSBAR_ICONS_DISABLED);
		}
		// Buttons Undo Move
		// If the current move is beyond the move 1 (initially recorded), the button is enabled
		if (undoMoveEnabled != (sol.turn > 1)) {
			undoMoveEnabled = !undoMoveEnabled;
			undoMove.setColor(undoMoveEnabled ? Constants.COLOR_BUTTONSBAR_ICONS_ENABLED : Constants.COLOR_BUTTONSBAR_ICONS_DISABLED);
		}
		// Buttons Redo Move
		// If the current move is less than the total number of recorded moves, the button is enabled
		if (redoMoveEnabled != (sol.turn < sol.nRecMoves)) {
			redoMoveEnabled = !redoMoveEnabled;
			redoMove.setColor(redoMoveEnabled ? Constants.COLOR_BUTTONSBAR_ICONS_ENABLED : Constants.COLOR_BUTTONSBAR_ICONS_DISABLED);
		}
		// Also check undo and redo buttons at the game scene (of the game behind the popup)
		sol.game.scrGame.buttonsBar.checkUndoRedoButtons();
	}


	// Prepare UI with moves and marks information

	public void updateUIWithMovesAndMarks() {
		// Total moves in the current game and current moves
		totalMoves = sol.getMovesUntil(sol.nRecMoves);
		orderMove = sol.getMovesUntil(sol.turn);
		lastOrderMove = orderMove;
		// Step Slider
		stepSlider = totalMoves == 0 ? 0.5f : 1f / totalMoves;
		sliderMoves.setStepSize(stepSlider);
		setMove(orderMove);
		// Mark position
		totalMarks = sol.getMarksUntil(sol.nRecMoves);
		orderMark = sol.getMarksUntil(sol.turn);
		setMark(orderMark);
		// Buttons
		checkButtons();
	}


	// Complete the "Save Mark" achievement if it is not yet completed and the current move is a mark

	public void checkAchievement() {
		// Only the mark-navigation buttons call this, so the achievement is granted when
		// navigation lands on a mark, not when a mark is added.
		if (!isAchievement) {
			if (isMark()) {
				game.achievements.updateAchievement("SAVE_MARK", 1);
				isAchievement = true;
			}
		}
	}


	// Place the UI elements with right positions, sizes, pads, fonts, etc.

	public void setUIElements() {
		float finalCardWidth = game.sizeRef;
		float fontScale = game.fontScale;
		float height_separators = 0.03f * finalCardWidth;
		// The slider is at most 12 card widths and never more than three quarters of the screen
		// width.
		float width_slider = Math.min(12f * finalCardWidth, game.scrGame.wS * 0.75f);
		float height_slider = 0.5f * finalCardWidth;
		// The slider is enlarged by transform scaling, not by resizing, e.g. a preferred height of
		// 20 and a target of 50 give a scale of 2.5.
		float scale_slider = height_slider / sliderMoves.getPrefHeight();
		tableGeneral.getCell(labelMarks).pad(0.4f * finalCardWidth, 0.25f * finalCardWidth, 0.2f * finalCardWidth, 0.25f * finalCardWidth);
		labelMarks.setFontScale(1.1f * fontScale);
		tableGeneral.getCell(labelMoves).pad(0.4f * finalCardWidth, 0.25f * finalCardWidth, 0.2f * finalCardWidth, 0.25f * finalCardWidth);
		labelMoves.setFontScale(1.1f * fontScale);
		contSliderMoves.setScale(scale_slider);
		// Width is given in unscaled units, so after scaling it spans width_slider, e.g. 1200 /
		// 2.5 = 480.
		contSliderMoves.width(width_slider / scale_slider);
		contSliderMoves.setOrigin(width_slider * 0.5f, height_slider * 0.5f);
		tableGeneral.getCell(contSliderMoves).size(width_slider, height_slider).pad(0.2f * finalCardWidth, 0.25f * finalCardWidth, 0.4f * finalCardWidth, 0.25f * finalCardWidth);
		tableGeneral.getCell(addMark).size(finalCardWidth, finalCardWidth).pad(0.2f * finalCardWidth, 0.25f * finalCardWidth, 0.4f * finalCardWidth, 0.25f * finalCardWidth);
		tableGeneral.getCell(previousMark).size(finalCardWidth, finalCardWidth).pad(0.2f * finalCardWidth, 0.25f * finalCardWidth, 0.4f * finalCardWidth, 0.25f * finalCardWidth);
		tableGeneral.getCell(nextMark).size(finalCardWidth, finalCardWidth).pad(0.2f * finalCardWidth, 0.25f * finalCardWidth, 0.4f * finalCardWidth, 0.25f * finalCardWidth);
		tableGeneral.getCell(removeMark).size(finalCardWidth, finalCardWidth).pad(0.2f * finalCardWidth, 0.25f * finalCardWidth, 0.4f * finalCardWidth, 0.25f * finalCardWidth);
		tableGeneral.getCell(tableButtonsMoves).pad(0.2f * finalCardWidth, 0.25f * finalCardWidth, 0.4f * finalCardWidth, 0.25f * finalCardWidth);
		Cell cellUndoMove = tableButtonsMoves.getCell(undoMove).size(finalCardWidth, finalCardWidth);
		cellUndoMove.padRight(1.5f * finalCardWidth);
		tableButtonsMoves.getCell(redoMove).size(finalCardWidth, finalCardWidth).padLeft(1.5f * finalCardWidth);
		tableGeneral.getCell(separator1).height(height_separators);
	}
}
