package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's five tabs, switched by their buttons and by the Back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTabsTest {

    @Test
    public void tabButtonsSwitchTabsAndBackReturnsToGames() {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        Screen_Menu menu = game.scrMenu;
        Actor[] content = {menu.menuGames.listGamesAndFilters, game.settingsUI, game.achievementsUI, game.storeUI, game.helpUI};

        showsTab(phone, 0, content);
        for (int tab = 1; tab < 5; tab++) {
            phone.tap(menu.menuTabButtons.get(tab));
            showsTab(phone, tab, content);
        }
        phone.key(KeyEvent.KEYCODE_BACK);
        showsTab(phone, 0, content);

        // Turned to landscape, the active tab lays out again: the tab row spans the new width and
        // the tab's table is centred below it.
        phone.tap(menu.menuTabButtons.get(2));
        phone.resize(1280, 720);
        ImageTextButton last = menu.menuTabButtons.get(4);
        assertEquals(1280, last.getX() + last.getWidth(), 1);
        Table table = menu.menuAchievements.mainTable;
        assertEquals(640, table.getX() + table.getWidth() / 2, 1);
        assertTrue(table.getTop() <= menu.menuTabButtons.get(2).getY() + 1);
        assertTrue(phone.shows(game.achievementsUI));
    }

    @Test
    public void toastStaysOnScreenThroughATabSwitch() {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        // The medals of the selected game tell in a toast the wins needed for the next one.
        phone.tap(game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements.get(game.gameSelected).medalsImage);
        String message = game.toast.labelText.getText().toString();
        assertTrue(phone.texts().contains(message));
        phone.tap(game.scrMenu.menuTabButtons.get(1));
        assertTrue(phone.texts().contains(message));
    }

    /**
     * Only the tab's own content is on screen, only its button's label has the tab's colour, and
     * the background's line under the buttons has the tab's colour.
     */
    private static void showsTab(Phone phone, int tab, Actor[] content) {
        Screen_Menu menu = phone.game.scrMenu;
        assertEquals(tab, menu.activeMenu);
        assertEquals(Constants.COLORS_TABBUTTON[tab], menu.backgroundMenu.backgroundLine.getColor());
        for (int i = 0; i < content.length; i++) {
            assertEquals("tab " + i, i == tab, phone.shows(content[i]));
            Color label = menu.menuTabButtons.get(i).getLabel().getColor();
            assertEquals("tab " + i, i == tab ? Constants.COLORS_TEXT_TAB_ENABLED[i] : Color.WHITE, label);
        }
    }
}
