/*
 * Runs the app through Phone, opens the settings tab and checks, tap by tap, that each setting
 * changes the game's fields, the stored preferences, Resources, the activity window or the Intents
 * started. Most tests then create a fresh Phone to show the choice was kept. Reflection over
 * SolitaireMaster's boolean opt fields, together with a diff of the preference map, finds which
 * single option each check button moves. Helpers pick list rows and select-box elements, and
 * scroll to buttons before tapping them. Two shadows replace the consent service and the consent
 * form, so one test can hold the consent answer back and count form requests.
 */
package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.WindowInsets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The settings tab, by touch, from the start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Starts the program and opens the settings tab. */
    private static Phone settings() {
        Phone phone = new Phone();
        // Index 1 of the menu tab buttons opens the settings tab.
        phone.tap(phone.game.scrMenu.menuTabButtons.get(1));
        return phone;
    }

    private static Array<UIButtonCheck> checks(UISettings s) {
        // Joins the general, graphics and game checks in that order; the restart check compares
        // buttons by index, so both starts must build the same order.
        Array<UIButtonCheck> all = new Array<>(s.checkButtonsGeneral);
        all.addAll(s.checkButtonsGraphics);
        all.addAll(s.checkButtonsGame);
        return all;
    }

    /** The game's on/off options, by field name. */
    private static Map<String, Object> options(SolitaireMaster g) throws IllegalAccessException {
        Map<String, Object> out = new HashMap<>();
        // Snapshots the value of each declared boolean field whose name starts with opt, keyed by
        // name, so a tap can be diffed against it.
        for (Field f : SolitaireMaster.class.getDeclaredFields())
            if (f.getName().startsWith("opt") && f.getType() == boolean.class) out.put(f.getName(), f.get(g));
        return out;
    }

    /** The keys whose values differ between two maps. */
    private static Set<String> changed(Map<String, ?> a, Map<String, ?> b) {
        Set<String> keys = new HashSet<>(a.keySet());
        keys.addAll(b.keySet());
        // Comparing through String.valueOf makes a key missing on one side (null) differ from any
        // stored value; e.g. {a=true} against {a=false, b=1} gives {a, b}.
        keys.removeIf(k -> String.valueOf(a.get(k)).equals(String.valueOf(b.get(k))));
        return keys;
    }

    /** Each on/off option flips one option of the game and one stored preference, and holds after a restart. */
    @Test
    public void eachOptionIsStoredAndHoldsAfterRestart() throws Exception {
        Phone phone = settings();
        SolitaireMaster g = phone.game;
        Array<UIButtonCheck> checks = checks(g.settingsUI);
        // 22 check buttons across the three groups.
        assertEquals(22, checks.size);
        Set<String> fields = new HashSet<>();
        for (UIButtonCheck b : checks) {
            Map<String, Object> opts = options(g);
            Map<String, Object> stored = new HashMap<>(g.preferences.get());
            boolean was = b.isChecked();
            // Scrolls first, because a lower button may lie outside the visible part of the scroll
            // pane.
            phone.scrollTo(b);
            phone.tap(b);
            assertEquals(!was, b.isChecked());
            Set<String> field = changed(opts, options(g)), key = changed(stored, g.preferences.get());
            // Exactly one option field and one preference key must change for each tap, so a
            // button that also moved another option would fail here.
            assertEquals(1, field.size());
            assertEquals(1, key.size());
            assertEquals(!was, options(g).get(field.iterator().next()));
            assertEquals(!was, g.preferences.get().get(key.iterator().next()));
            fields.addAll(field);
        }
        // Every button must move a different field, so no two buttons share an option.
        assertEquals(checks.size, fields.size());

        // A new Phone reads the stored preferences, so equal options and equal check states show
        // that each choice persisted.
        Phone again = new Phone();
        assertEquals(options(g), options(again.game));
        Array<UIButtonCheck> shown = checks(again.game.settingsUI);
        for (int i = 0; i < checks.size; i++) assertEquals(checks.get(i).isChecked(), shown.get(i).isChecked());
    }

    /**
     * The options that depend on others: "several moves" is turned off and greyed while "one tap"
     * is off, and "all hints at once" while "always show hints" is on, after a tap and after a
     * restart alike.
     */
    @Test
    public void dependentOptionsGreyWithTheirMaster() {
        Phone phone = settings();
        UISettings s = phone.game.settingsUI;
        // From the starting state, one tap on each master puts both into the state that greys its
        // dependent.
        for (UIButtonCheck b : new UIButtonCheck[]{s.buttonPlayOneTap, s.buttonAlwaysShowHints}) {
            phone.scrollTo(b);
            phone.tap(b);
        }
        phone.run(300);
        assertGreyed(s, true);
        // A second start with the stored choices must grey the same widgets without any tap.
        Phone again = settings();
        s = again.game.settingsUI;
        assertGreyed(s, true);
        // Tapping both masters again lifts the greying in the new start.
        for (UIButtonCheck b : new UIButtonCheck[]{s.buttonPlayOneTap, s.buttonAlwaysShowHints}) {
            again.scrollTo(b);
            again.tap(b);
        }
        again.run(300);
        assertGreyed(s, false);
    }

    private static void assertGreyed(UISettings s, boolean greyed) {
        // Both dependent labels share one text colour, and the several-moves check also takes the
        // grey check colour.
        Color text = greyed ? Constants.COLOR_TXT_DISABLED : Constants.COLOR_TXT_GENERIC;
        assertEquals(text, s.labelPlayWithSeveralMoves.getColor());
        assertEquals(text, s.labelShowAllHintsAtOnce.getColor());
        assertEquals(greyed ? Constants.COLOR_CHECK_ENABLED_GREY : Constants.COLOR_CHECK_ENABLED, s.buttonPlayWithSeveralMoves.button.getColor());
    }

    /** Picks the language at index i in the settings tab's select box. */
    private static void pickLanguage(Phone phone, int i) {
        UISettings s = phone.game.settingsUI;
        phone.tap(s.selectBoxIdiom);
        List<String> list = s.selectBoxIdiom.getList();
        // The tap y counts up from the list's bottom, and row i's centre lies (i + 0.5) item
        // heights below its top; e.g. rows 40 high in a list 200 high put row 1 at y = 200 - 60 =
        // 140.
        phone.tap(list, list.getWidth() / 2, list.getHeight() - (i + 0.5f) * list.getItemHeight());
        phone.run(200);
    }

    /** Shows the texts of the given keys, each in the current language and not in English. */
    private static void assertShown(Phone phone, I18NBundle root, String... keys) {
        java.util.List<String> texts = phone.texts();
        for (String key : keys) {
            String text = phone.game.bundleStr.get(key);
            assertTrue(key, texts.contains(text));
            // Comparing with the root bundle's text catches a key that falls back to the root
            // text.
            assertNotEquals(key, root.get(key), text);
        }
    }

    /**
     * A first start follows the phone's language; a language picked in the select box
     * switches the tabs, the settings and a solitaire's instructions, and is kept.
     */
    @Test
    public void languageFollowsThePhoneThenThePickedOneIsKept() {
        Locale phoneLocale = Locale.getDefault();
        // The default locale is changed only around the first start and is restored in finally, so
        // later code sees the phone's locale again even if the start throws.
        Locale.setDefault(Locale.FRANCE);
        Phone phone;
        try {
            phone = settings();
        } finally {
            Locale.setDefault(phoneLocale);
        }
        SolitaireMaster g = phone.game;
        // Root bundles loaded apart from the game supply the English texts to compare with.
        I18NBundle root = I18NBundle.createBundle(Gdx.files.internal("locale/Strings"), Locale.ROOT);
        I18NBundle rootInstr = I18NBundle.createBundle(Gdx.files.internal("locale/Instructions"), Locale.ROOT);
        // French is stored as language index 3 on the first start.
        assertEquals(3, g.optLanguage);
        assertEquals(3, g.preferences.getInteger("LANGUAGE"));
        assertEquals(Locale.FRENCH, g.bundleStr.getLocale());
        assertEquals(Locale.FRENCH, g.bundleInstr.getLocale());
        assertShown(phone, root, "menu_games", "menu_settings", "cfgTitleOthers");

        // Index 1 of the select box is Spanish.
        pickLanguage(phone, 1);
        assertEquals("Español", g.settingsUI.selectBoxIdiom.getSelected());
        assertEquals(1, g.preferences.getInteger("LANGUAGE"));
        assertSame(g.bundleStr_es, g.bundleStr);
        assertEquals(new Locale("es"), g.bundleInstr.getLocale());
        assertShown(phone, root, "menu_games", "menu_settings", "menu_help", "cfgTitleOthers");
        assertEquals(g.bundleStr.get("cfgTitleOthers"), g.settingsUI.labelTitleOthers.getText().toString());

        phone = phone.restart();
        g = phone.game;
        assertEquals(1, g.optLanguage);
        assertSame(g.bundleStr_es, g.bundleStr);
        // Opens a solitaire's info from the games tab to check the instructions bundle, which must
        // switch along with the strings bundle.
        phone.tap(GamesTabTest.row(phone, GamesTabTest.MICROBE).label);
        phone.tap(g.scrMenu.menuGames.infoButton);
        assertShown(phone, root, "menu_games");
        String objective = g.infoUI.labelObjectiveDetails.getText().toString();
        // The objective formatted with argument 8 must come from the Spanish instructions and
        // differ from the root text.
        assertEquals(g.bundleInstr.format("obj_grp_06", 8), objective);
        assertNotEquals(rootInstr.format("obj_grp_06", 8), objective);
        assertTrue(phone.texts().contains(g.bundleInstr.get("labelRules")));
        assertNotEquals(rootInstr.get("labelRules"), g.bundleInstr.get("labelRules"));
        // The back key leaves the info screen, and the 300 ms let the menu return before the tab
        // is tapped.
        phone.key(KeyEvent.KEYCODE_BACK);
        phone.run(300);

        phone.tap(g.scrMenu.menuTabButtons.get(1));
        // Index 0 goes back to English, after which the root texts are shown.
        pickLanguage(phone, 0);
        assertEquals(0, g.preferences.getInteger("LANGUAGE"));
        assertSame(g.bundleStr_en, g.bundleStr);
        for (String key : new String[]{"menu_games", "menu_settings", "cfgTitleOthers"})
            assertTrue(key, phone.texts().contains(root.get(key)));
    }

    /** Every language's bundles hold exactly the keys of the root bundles, with the same {n} arguments in each text. */
    @Test
    public void everyBundleHasTheRootKeysAndArguments() throws IOException {
        // Language index 0 is English, the language of the root files, so comparison starts at
        // index 1.
        for (String name : new String[]{"Strings", "Instructions"}) {
            Properties root = load(name);
            for (int i = 1; i < Constants.CODES_LANGUAGE.length; i++) {
                String bundle = name + "_" + Constants.CODES_LANGUAGE[i];
                Properties texts = load(bundle);
                // The key sets must be equal, so a missing or extra key in either file fails.
                assertEquals(bundle, root.stringPropertyNames(), texts.stringPropertyNames());
                for (String key : root.stringPropertyNames())
                    assertEquals(bundle + " " + key, arguments(root.getProperty(key)), arguments(texts.getProperty(key)));
            }
        }
    }

    /**
     * Matches an opening brace, a digit and then any non-brace characters up to the closing brace,
     * so both {0} and {1,number} match.
     */
    private static final Pattern ARGUMENT = Pattern.compile("\\{\\d[^{}]*}");

    /** The text's {n} arguments, sorted. */
    private static java.util.List<String> arguments(String text) {
        java.util.List<String> found = new ArrayList<>();
        for (Matcher m = ARGUMENT.matcher(text); m.find(); ) found.add(m.group());
        Collections.sort(found);
        return found;
    }

    private static Properties load(String bundle) throws IOException {
        Properties p = new Properties();
        // Reads the source assets as UTF-8 through a Reader, so Properties does not decode them as
        // ISO-8859-1 as it does with a stream.
        try (Reader in = Files.newBufferedReader(Paths.get("src/main/assets/locale", bundle + ".properties"), StandardCharsets.UTF_8)) {
            p.load(in);
        }
        return p;
    }

    /** The last element of the select box in the given state, free or priced; null if none. */
    private static UISelectBoxElement element(SolitaireMaster g, int state, boolean free) {
        UISelectBoxElement last = null;
        for (UISelectBoxElement e : g.selectBoxUI.elementsSelectBox)
            if (e.state == state && (e.price == 0) == free) last = e;
        return last;
    }

    /** Scrolls the select box to the last free element not chosen yet, taps it and gives its id. */
    private static int choose(Phone phone) {
        // ST_NORMAL together with free means an element that is neither chosen nor locked.
        UISelectBoxElement e = element(phone.game, UISelectBox.ST_NORMAL, true);
        phone.scrollTo(e);
        phone.tap(e);
        assertEquals(UISelectBox.ST_SELECTED, e.state);
        return e.id;
    }

    /**
     * Deck, card back and marks, chosen in their select boxes, change what Resources draws and
     * are kept; CUSTOMIZE counts; a locked graphic stays locked, and GRAPHICS does not count, for an
     * unpaid user.
     */
    @Test
    public void graphicsChangeWhatIsDrawnAndAreKept() {
        Phone phone = settings();
        SolitaireMaster g = phone.game;
        Resources r = g.resources;
        phone.scrollTo(g.settingsUI.buttonDeck);
        phone.tap(g.settingsUI.buttonDeck);
        phone.run(500);
        // The tap opens the graphics menu, and the 500 ms give it time to appear; opening it
        // counts CUSTOMIZE once.
        assertTrue(g.settingsUI.isShowingGraphicsMenu);
        assertEquals(1, g.jsonManager.getAchievement("CUSTOMIZE").count);

        // Kept so the check below can show the deck texture was swapped.
        Object texture = r.cardsprites.get(0).getTexture();
        int deck = choose(phone);
        assertEquals(deck, g.optDeck);
        assertEquals(deck, g.preferences.getInteger("DECK"));
        assertEquals(deck, r.previousSetOfCards);
        assertNotSame(texture, r.cardsprites.get(0).getTexture());
        // Card sprites now draw from textureDeck.
        assertSame(r.textureDeck, r.cardsprites.get(0).getTexture());

        // The last locked element with a price.
        UISelectBoxElement locked = element(g, UISelectBox.ST_LOCKED, false);
        phone.scrollTo(locked);
        phone.tap(locked);
        // A short tap on a locked element only shows the long-tap hint, leaving the element's
        // state, the deck and the unlock flag as they were.
        assertTrue(phone.texts().contains(g.bundleStr.get("Unlock_LongTap")));
        assertEquals(UISelectBox.ST_LOCKED, locked.state);
        assertEquals(deck, g.optDeck);
        assertFalse(g.jsonManager.getGraphic(Constants.DECKS[locked.id]).unlocked);

        phone.tap(g.settingsGraphicsUI.buttonBackcards);
        // Choosing a card back must replace textureDeck as well.
        texture = r.textureDeck;
        int back = choose(phone);
        assertEquals(back, g.optBackcard);
        assertEquals(back, g.preferences.getInteger("BACKCARD"));
        assertNotSame(texture, r.textureDeck);
        // Regions are compared by their atlas position rather than by identity.
        assertEquals(r.atlasBackcards.findRegion(Constants.BACKCARDS[back]).getRegionX(), r.regionBackcard.getRegionX());
        assertEquals(r.atlasBackcards.findRegion(Constants.BACKCARDS[back]).getRegionY(), r.regionBackcard.getRegionY());

        phone.tap(g.settingsGraphicsUI.buttonMarks);
        int marks = choose(phone);
        assertEquals(marks, g.optMarks);
        assertEquals(marks, g.preferences.getInteger("MARKS"));
        assertMarks(g, marks);
        // GRAPHICS stays at zero for this unpaid user, even after three choices.
        assertEquals(0, g.jsonManager.getAchievement("GRAPHICS").count);

        Phone again = new Phone();
        assertEquals(deck, again.game.resources.previousSetOfCards);
        assertEquals(back, again.game.optBackcard);
        assertEquals(r.regionBackcard.getRegionX(), again.game.resources.regionBackcard.getRegionX());
        assertEquals(r.regionBackcard.getRegionY(), again.game.resources.regionBackcard.getRegionY());
        assertMarks(again.game, marks);
    }

    private static void assertMarks(SolitaireMaster g, int marks) {
        // The first mark of the chosen set is compared with the first tableau mark sprite.
        TextureRegion expected = g.skinBackground.getAtlas().findRegion(Constants.TABLEAUMARK_NAME[marks][0]);
        assertEquals(expected.getRegionX(), g.resources.tableaumarkssprites.get(0).getRegionX());
        assertEquals(expected.getRegionY(), g.resources.tableaumarkssprites.get(0).getRegionY());
    }

    /** Background type, tile, base, colour, wallpaper and light tiles change the background and are kept. */
    @Test
    public void backgroundChangesAndIsKept() {
        Phone phone = settings();
        SolitaireMaster g = phone.game;
        UISettingsBackground b = g.settingsBackgroundUI;
        BackgroundGame preview = b.previewBackground;
        phone.scrollTo(g.settingsUI.buttonBackground);
        phone.tap(g.settingsUI.buttonBackground);
        phone.run(500);
        assertTrue(g.settingsUI.isShowingBackgroundMenu);

        // The image type is stored as 2, and the select box switches to wallpapers.
        phone.tap(b.radioButtonImage);
        assertEquals(2, g.optBackgroundType);
        assertEquals(UISelectBox.TYPE_BACKGROUND_IMAGE, g.selectBoxUI.type);
        int wallpaper = choose(phone);
        assertEquals(wallpaper, g.optBackgroundWallpaper);
        assertEquals(wallpaper, preview.indexWallpaper);
        assertTrue(preview.stack.getChildren().contains(preview.imgWallPaper, true));

        // The texture type is stored as 1; colour, base and tile then each come from their own
        // select box.
        phone.tap(b.radioButtonTexture);
        assertEquals(1, g.optBackgroundType);
        assertEquals(UISelectBox.TYPE_BACKGROUND_COLOR, g.selectBoxUI.type);
        int colour = choose(phone);
        assertEquals(BackgroundGame.BG_COLORS[colour], preview.imgBackground.getColor());
        phone.tap(b.buttonBase);
        int base = choose(phone);
        assertSame(g.skinBackground.getDrawable(BackgroundGame.BG_BASES[base]), preview.imgBackground.getDrawable());
        phone.tap(b.buttonTexture);
        int tile = choose(phone);
        assertEquals(tile, preview.indexTiledTexture);
        assertSame(g.skinBackground.getRegion(BackgroundGame.BG_TILES[tile]).getTexture(), preview.tiledDrawableMod.getRegion().getTexture());
        assertEquals(g.skinBackground.getRegion(BackgroundGame.BG_TILES[tile]).getRegionX(), preview.tiledDrawableMod.getRegion().getRegionX());
        // Once the texture type is chosen, the wallpaper image has left the preview stack.
        assertFalse(preview.stack.getChildren().contains(preview.imgWallPaper, true));
        phone.tap(b.buttonLight);
        // Light tiles are stored and turn the tile colour to white.
        assertTrue(g.preferences.getBoolean("LIGHTTEXTURES"));
        assertEquals(Color.WHITE, preview.imgTile.getColor());

        // After the restart the type is 1, yet the earlier wallpaper choice is still kept.
        Phone again = new Phone();
        BackgroundGame shown = again.game.settingsBackgroundUI.previewBackground;
        assertEquals(1, again.game.optBackgroundType);
        assertEquals(wallpaper, again.game.optBackgroundWallpaper);
        assertEquals(colour, shown.indexTiledColor);
        assertEquals(base, shown.indexTiledBase);
        assertEquals(tile, shown.indexTiledTexture);
        assertEquals(BackgroundGame.BG_COLORS[colour], shown.imgBackground.getColor());
        assertEquals(Color.WHITE, shown.imgTile.getColor());
    }

    private static boolean shown(Phone phone, int type) {
        // Reads visibility from the root window insets of the activity's decor view.
        WindowInsets insets = phone.launcher.getWindow().getDecorView().getRootWindowInsets();
        return insets.isVisible(type);
    }

    /** The status bar, navigation bar and orientation options reach the activity's window. */
    @Test
    public void systemBarsAndOrientationReachTheWindow() {
        Phone phone = settings();
        UISettings s = phone.game.settingsUI;
        int status = WindowInsets.Type.statusBars(), nav = WindowInsets.Type.navigationBars();
        // Both bars start hidden.
        assertFalse(shown(phone, status));
        assertFalse(shown(phone, nav));
        // Each button toggles only its own bar.
        phone.tap(s.buttonStatusBar);
        assertTrue(shown(phone, status));
        assertFalse(shown(phone, nav));
        phone.tap(s.buttonNavBar);
        assertTrue(shown(phone, nav));
        phone.tap(s.buttonStatusBar);
        assertFalse(shown(phone, status));
        phone.tap(s.buttonScrOrientationPortrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, phone.launcher.getRequestedOrientation());
        phone.tap(s.buttonScrOrientationLandscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, phone.launcher.getRequestedOrientation());

        // The new start keeps the status bar hidden, the navigation bar shown and landscape
        // orientation.
        Phone again = settings();
        assertFalse(shown(again, status));
        assertTrue(shown(again, nav));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, again.launcher.getRequestedOrientation());
        again.tap(again.game.settingsUI.buttonScrOrientationRotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, again.launcher.getRequestedOrientation());
        // Rotate maps to SENSOR and is stored as 0.
        assertEquals(0, again.game.preferences.getInteger("SCREENORIENTATION"));
    }

    /** Taps the button at the end of the settings and gives the Intent it started. */
    private static Intent started(Phone phone, Actor button) {
        phone.scrollTo(button);
        phone.tap(button);
        // Gives null when nothing was started; each call takes the next started Intent off the
        // queue.
        return shadowOf(phone.launcher).getNextStartedActivity();
    }

    /** Rate, feedback mail, share, web, Facebook and privacy policy start their Intents; four of them count. */
    @Test
    public void linksStartTheirIntentsAndCount() {
        Phone phone = settings();
        SolitaireMaster g = phone.game;
        UISettings s = g.settingsUI;
        // The rate link opens the store page and also stores DONT_RATE_AGAIN.
        Intent rate = started(phone, s.buttonRateApp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=org.draladex.solitaire.master.pro", rate.getDataString());
        assertTrue(g.preferences.getBoolean(SolitaireMaster.DONT_RATE_AGAIN));

        // Mail and share go through a chooser, whose EXTRA_INTENT holds the actual Intent.
        Intent mail = started(phone, s.buttonContact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(g.bundleStr.get("cfgContactSubjectAndroid"), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = started(phone, s.buttonShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(g.bundleStr.get("cfgShareMessage"), share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("https://www.studio.example/apps", started(phone, s.buttonWeb).getDataString());
        // The web link is tapped twice, yet WEB counts 1 below.
        assertEquals("https://www.studio.example/apps", started(phone, s.buttonWeb).getDataString());
        assertEquals("fb://page/000000000000000", started(phone, s.buttonFacebook).getDataString());
        assertEquals("https://www.studio.example/apps/privacy-policy", started(phone, s.buttonPrivacyPolicy).getDataString());
        // Each of these four achievements must count exactly once after the taps above.
        for (String name : new String[]{"RATE_SM", "FEEDBACK", "SHARE", "WEB"})
            assertEquals(name, 1, g.jsonManager.getAchievement(name).count);
    }

    /**
     * The consent service of a user for whom privacy options are required, on a slow network: the
     * consent update answers only when the test lets it. Test code only, put in place of the
     * stand-in for the privacy form test.
     */
    @Implements(ConsentInformation.class)
    public static class SlowConsent {
        /**
         * Holds the success callback of the last update request; running it answers that request.
         */
        static Runnable answer;

        @Implementation
        protected void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener success,
                ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
            // Keeps the callback instead of calling it, so the update stays pending until the test
            // runs answer.
            answer = success::onConsentInfoUpdateSuccess;
        }

        @Implementation
        protected ConsentInformation.PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            // Privacy options are always reported as required, so the button goes on to ask for
            // the form.
            return ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        }
    }

    /** Counts the privacy options forms asked for. */
    @Implements(UserMessagingPlatform.class)
    public static class FormCounter {
        /**
         * Static, so the test resets it before use.
         */
        static int forms;

        @Implementation
        protected static void showPrivacyOptionsForm(Activity activity, UserMessagingPlatform.OnConsentFormDismissedListener listener) {
            forms++;
            // Dismisses at once with no error, so the app's flow goes on.
            listener.onConsentFormDismissed(null);
        }
    }

    /** Before the consent flow has finished the privacy form shows its toast; after, it is asked for. */
    @Test
    @Config(shadows = {SlowConsent.class, FormCounter.class}, instrumentedPackages = "com.google.android.ump")
    public void privacyFormWaitsForTheConsentFlow() {
        FormCounter.forms = 0;
        Phone phone = settings();
        SolitaireMaster g = phone.game;
        MyButton privacy = g.settingsUI.buttonPrivacySettings;
        phone.scrollTo(privacy);
        phone.tap(privacy);
        // Before answer runs, the tap shows the toast and asks for no form.
        assertTrue(phone.texts().contains(g.bundleStr.get("Cannot_Show_Privacy_Settings_Form")));
        assertEquals(0, FormCounter.forms);

        // Answering the update and running two frames lets the app mark UMP as initialized.
        SlowConsent.answer.run();
        phone.frames(2);
        assertTrue(g.UMPInitialized);
        phone.scrollTo(privacy);
        phone.tap(privacy);
        assertEquals(1, FormCounter.forms);
    }

    /** A long press on the last title opens the advanced menu, whose tools report, send and remove the data files. */
    @Test
    public void advancedMenuToolsWork() throws InterruptedException {
        Phone phone = settings();
        SolitaireMaster g = phone.game;
        // The user leaves the app, whose render thread then saves the data files, and comes back.
        phone.controller.pause();
        File prefs = g.jsonManager.getFile("data/GamesPrefs");
        // Polls up to 100 times every 20 ms, because the save happens on another thread.
        for (int i = 0; i < 100 && !prefs.exists(); i++) Thread.sleep(20);
        assertTrue(prefs.exists());
        phone.controller.resume();
        phone.frames(2);

        phone.scrollTo(g.settingsUI.labelTitleOthers);
        // A press of 5200 ms on the title opens the advanced menu.
        phone.longPress(g.settingsUI.labelTitleOthers, 5200);
        UIDevMenu_Advanced menu = g.devMenuAdvanedUI;
        assertSame(phone.stage(), menu.getStage());
        assertTrue(phone.texts().contains(g.bundleStr.get("labelDevAdvTitle")));

        Intent report = started(phone, menu.buttonSendFilesReport);
        Intent mail = report.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(g.bundleStr.get("subjectMailFilesReport"), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The report lists the prefs file's path and size and reports the Graphics file as not
        // found.
        assertTrue(text, text.contains(prefs.getPath()));
        assertTrue(text, text.contains("GamesPrefs: " + prefs.length()));
        assertTrue(text, text.contains("Graphics: file NOT found"));

        mail = started(phone, menu.buttonSendGamesPrefsContent).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(g.bundleStr.format("subjectMailFileContent", "data/GamesPrefs"), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("data/GamesPrefs"));
        // With no Graphics file nothing is started, and a not-found message is shown instead.
        assertNull(started(phone, menu.buttonSendGraphicsContent));
        assertTrue(phone.texts().contains(g.bundleStr.format("fileNotFound", "data/Graphics")));

        // Removing the file must also replace the loaded gamesPrefs object.
        Object loaded = g.jsonManager.gamesPrefs;
        phone.scrollTo(menu.buttonRemoveGamesPrefsFile);
        phone.tap(menu.buttonRemoveGamesPrefsFile);
        assertFalse(prefs.exists());
        assertNotSame(loaded, g.jsonManager.gamesPrefs);
        assertTrue(phone.texts().contains(g.bundleStr.format("messageDeletedFile", "GamesPrefs")));
        // A second removal, with the file already gone, reports that nothing was deleted.
        phone.tap(menu.buttonRemoveGamesPrefsFile);
        assertTrue(phone.texts().contains(g.bundleStr.format("messageNotDeletedFile", "GamesPrefs")));

        phone.tap(menu.buttonExit);
        // Exit takes the menu off the stage.
        assertNull(menu.getStage());
    }
}
