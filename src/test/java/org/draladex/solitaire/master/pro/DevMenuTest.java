/*
 * Robolectric tests that drive the dev menu by touch through a Phone and check what the game shows
 * and stores. openDevMenu taps the info tab, holds the hidden help button, checks that the dev
 * title label appears and returns the game's devMenuUI. enter replaces a text field's contents,
 * and the tests use it to set resolution bounds, a seed or a premium code. Each test starts from a
 * new Phone, so nothing carries over between tests.
 */
package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The dev menu behind a 5-second press on the help tab's hidden button. */
@RunWith(RobolectricTestRunner.class)
public class DevMenuTest {

    static UIDevMenu openDevMenu(Phone phone) {
        phone.tap(phone.game.scrMenu.menuInfo.tabButton);
        // 5500 ms is half a second more than the hold the button needs, so the press is not cut
        // short at the limit.
        phone.longPress(phone.game.helpUI.devButton, 5500);
        // The label is found by its bundle text, so the menu is known to be on screen before any
        // of its buttons are tapped.
        assertNotNull(phone.label(phone.game.bundleStr.get("labelDevTitle")));
        return phone.game.devMenuUI;
    }

    /** Taps the field at its right end, deletes what it holds and types the text. */
    static void enter(Phone phone, TextField field, String text) {
        // Tapping two pixels from the right edge puts the cursor after the last character, so each
        // DEL removes one character backwards. For example, "1920" needs four presses and leaves
        // the field empty.
        phone.tap(field, field.getWidth() - 2, field.getHeight() / 2);
        for (int i = field.getText().length(); i > 0; i--) phone.key(KeyEvent.KEYCODE_DEL);
        phone.type(text);
        assertEquals(text, field.getText());
    }

    @Test
    public void smallerResolutionResizesTheScreenAndRestoreUndoesIt() {
        Phone phone = new Phone();
        Screen_Menu menu = phone.game.scrMenu;
        UIDevMenu dev = openDevMenu(phone);
        phone.tap(dev.buttonSetResolution); // the fields' 1920 x 1080 is larger than the phone
        // With the default 1920 x 1080 the request is refused, and the error names the phone's own
        // 1280 x 720.
        assertNotNull(phone.label(phone.game.bundleStr.format("DevErrorRes", 1280, 720)));
        // The refused request leaves the width at 720.
        assertEquals(720, menu.wSAll, 0);
        // A 1000 maximum and a 600 minimum give a 600-wide, 1000-high screen, and the viewport
        // follows that height.
        enter(phone, dev.textFieldMaxRes, "1000");
        enter(phone, dev.textFieldMinRes, "600");
        phone.tap(dev.buttonSetResolution);
        assertEquals(600, menu.wSAll, 0);
        assertEquals(1000, menu.hSAll, 0);
        assertEquals(1000, menu.stage.getViewport().getScreenHeight());
        // Restore returns to the phone's 720 x 1280, viewport included.
        phone.tap(dev.buttonRestoreResolution);
        assertEquals(720, menu.wSAll, 0);
        assertEquals(1280, menu.hSAll, 0);
        assertEquals(1280, menu.stage.getViewport().getScreenHeight());
    }

    @Test
    public void typedSeedIsUsedByTheNextDeal() {
        Phone phone = new Phone();
        UIDevMenu dev = openDevMenu(phone);
        enter(phone, dev.textFieldSeed, "12345");
        // The seed takes effect only for the next deal started from the games tab after leaving
        // the menu.
        phone.tap(dev.buttonSetSeed);
        phone.tap(dev.buttonExit);
        phone.tap(phone.game.scrMenu.menuGames.tabButton);
        phone.tap(phone.game.scrMenu.menuGames.startButton);
        assertEquals(12345, phone.game.sol.seed);
    }

    @Test
    public void nextAndPreviousStepThroughTheSeedsOfRecordedWins() throws Exception {
        // The file is written before the Phone is built, so the game loads three recorded Klondike
        // wins at start.
        File won = new File(RuntimeEnvironment.getApplication().getFilesDir(), JsonManager.fileGamesWon);
        won.getParentFile().mkdirs();
        Files.writeString(won.toPath(), "{\"Klondike\":{\"class\":\"GameWon\",\"recGamesWon\":[111,222,333]}}");
        Phone phone = new Phone();
        UIDevMenu dev = openDevMenu(phone);
        // Buttons and expected seeds are paired by index. Next twice gives 111 then 222, Previous
        // gives 111, and Previous again wraps to the last seed, 333.
        MyButton[] buttons = {dev.buttonNextWinSeed, dev.buttonNextWinSeed, dev.buttonPreviousWinSeed, dev.buttonPreviousWinSeed};
        String[] seeds = {"111", "222", "111", "333"};
        for (int i = 0; i < seeds.length; i++) {
            phone.tap(buttons[i]);
            assertEquals(seeds[i], dev.textFieldSeed.getText());
        }
        // "3/3" gives the shown seed's place among the three wins.
        assertNotNull(phone.label(phone.game.bundleStr.format("labelNewSeed", "3/3")));
    }

    @Test
    public void wrongPremiumCodeShowsTheError() {
        Phone phone = new Phone();
        UIDevMenu dev = openDevMenu(phone);
        // "1111" is refused, the error label shows, and premium stays off.
        enter(phone, dev.textFieldPremium, "1111");
        phone.tap(dev.buttonPremium);
        assertNotNull(phone.label(phone.game.bundleStr.get("DevErrorPremium")));
        assertFalse(phone.game.isPremium());
    }
}
