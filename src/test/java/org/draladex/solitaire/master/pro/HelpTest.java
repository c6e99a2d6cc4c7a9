package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.MissingResourceException;

/** The help tab and the in-game help window show each block's numbered texts. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** The texts of a block as the Strings bundle numbers them, without the two-letter tags. */
    static java.util.List<String> bundleTexts(SolitaireMaster game, String block) {
        java.util.List<String> out = new ArrayList<>();
        try {
            for (int i = 0; ; i++) {
                String s = game.bundleStr.get(block + "_" + i);
                if (!s.startsWith("--")) out.add(s.substring(3));
            }
        } catch (MissingResourceException end) {
            return out;
        }
    }

    /** Opens the help panel's select box and taps the block's entry in its list. */
    static void pickBlock(Phone phone, int block) {
        UIHelp help = phone.game.helpUI;
        phone.tap(help.selectBox);
        List<String> list = help.selectBox.getList();
        Drawable bg = list.getStyle().background;
        float top = bg == null ? 0 : bg.getTopHeight();
        phone.tap(list, list.getWidth() / 2, list.getHeight() - top - (block + 0.5f) * list.getItemHeight());
        // The list fades out; while it is still there a tap on the box only closes it.
        phone.runUntil(() -> !help.selectBox.getScrollPane().hasParent());
    }

    /**
     * In block order: the list's first opening is sized before its font is scaled, so it only
     * shows the first entries until it has been laid out once.
     */
    static void assertShowsEveryBlock(Phone phone) {
        UIHelp help = phone.game.helpUI;
        for (int b = 0; b < UIHelp.HELP_BLOCKS.length; b++) {
            pickBlock(phone, b);
            assertEquals(phone.game.bundleStr.get(UIHelp.HELP_BLOCKS[b]), help.selectBox.getSelected());
            assertEquals(UIHelp.HELP_BLOCKS[b], bundleTexts(phone.game, UIHelp.HELP_BLOCKS[b]), phone.texts(help.scrollPane));
        }
    }

    @Test
    public void helpTabShowsEveryBlock() {
        Phone phone = new Phone();
        phone.tap(phone.game.scrMenu.menuInfo.tabButton);
        assertEquals(4, phone.game.scrMenu.activeMenu);
        assertShowsEveryBlock(phone);
    }

    @Test
    public void gameHelpWindowShowsEveryBlock() {
        Phone phone = new Phone();
        phone.tap(phone.game.scrMenu.menuGames.startButton);
        ButtonsBar bar = phone.game.scrGame.buttonsBar;
        phone.tap(bar.moreButton);
        phone.runUntil(() -> !bar.isAnimatingLateralBars);
        phone.tap(bar.helpButton);
        assertEquals(phone.game.bundleStr.get("Help_Title"), phone.game.winFloat.labelTitle.getText().toString());
        assertShowsEveryBlock(phone);
    }
}
