package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store tab with the billing stand-in, and one paid offer. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void listsPricedOffersAndUnpaidPurchasesUnlockNothing() {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        // Menu tab 3 opens the store, and the assertions read the texts on screen after that tap.
        phone.tap(game.scrMenu.menuTabButtons.get(3));
        List<String> texts = phone.texts();
        // The stand-in prices the config's offers in order: $0.99, $1.99, ...
        for (int i = 0; i < IAPs.IAPS.length; i++)
            assertTrue(IAPs.IAPS[i], texts.contains(game.bundleStr.format(UIStore.STORE_ITEMS[i], "$" + i + ".99")));

        phone.tap(game.storeUI.buttonRestore);
        assertTrue(phone.texts().contains(game.bundleStr.get("NoPurchasesToRestore")));
        assertFalse(game.jsonManager.generalData.isPurchasesRestored);

        // Offer 1 is priced "$1" + ".99" by its index in the config, and run(500) gives the
        // details view time to open.
        phone.tap(game.storeUI.buttonsArray.get(1));
        phone.run(500);
        texts = phone.texts();
        assertTrue(texts.contains(game.bundleStr.get("labelDetailsExtAds")));
        assertTrue(texts.contains(game.bundleStr.format("labelTextButton", "$1.99")));
        phone.tap(game.storeDetailsUI.buttonPurchase);
        assertTrue(phone.texts().contains(game.bundleStr.get("cancelBuying")));
        assertFalse(game.isNoAds() || game.jsonManager.generalData.isNoAds);
        assertTrue(game.scrMenu.needBanner);
    }

    /** Billing that answers every purchase paid: test code only, in place of the stand-in. */
    static class PaidBilling extends PurchaseManagerGoogleBilling {
        final SolitaireMaster game;

        PaidBilling(Phone phone) {
            super(phone.launcher);
            game = phone.game;
        }

        /**
         * Skips the store entirely and hands a Transaction carrying only the identifier to the
         * game's observer, as a paid purchase would.
         */
        @Override
        public void purchase(String identifier) {
            Transaction transaction = new Transaction();
            transaction.setIdentifier(identifier);
            game.iAPs.purchaseObserver.handlePurchase(transaction);
        }
    }

    @Test
    public void aPaidSolitairePackUnlocksItsSolitaires() {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        // The billing is replaced and installed before the store opens. The inherited install
        // keeps the config, so offers are still priced, and it calls handleInstall.
        game.purchaseManager = new PaidBilling(phone);
        game.purchaseManager.install(game.iAPs.purchaseObserver, game.iAPs.getPurchaseManagerConfig(), true);
        String[] pack = Constants.SOL_PACKS[0];
        assertFalse(game.jsonManager.getGamePrefs(pack[0]).isUnlocked);
        phone.tap(game.scrMenu.menuTabButtons.get(3));
        // Two upward drags scroll the store list before the pack button is tapped, and run(300)
        // lets the scroll settle.
        for (int i = 0; i < 2; i++) phone.drag(360, 1000, 360, 300);
        phone.run(300);
        phone.tap(game.storeUI.buttonsArray.get(UIStoreDetails.ITEM_PACK_1));
        phone.run(500);
        List<String> texts = phone.texts();
        // The details page lists each solitaire of the pack by the display name derived from its
        // name without spaces.
        for (String name : pack) assertTrue(name, texts.contains(Sol_DB.getNameFromNameNoSpc(name)));

        phone.tap(game.storeDetailsUI.buttonPurchase);
        // One paid pack sets its flag and unlocks each of its solitaires, both in the saved prefs
        // and in the menu's game list. Owning one pack does not count as owning all solitaires.
        assertTrue(phone.texts().contains(game.bundleStr.format("itemPackSolitairesPurchased", 1)));
        assertTrue(game.jsonManager.generalData.isSolitairePack01);
        for (String name : pack) {
            assertTrue(name, game.jsonManager.getGamePrefs(name).isUnlocked);
            assertTrue(name, game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements
                    .get(Sol_DB.getIndexFromNameNoSpc(name)).isUnlocked);
        }
        assertFalse(game.isAllSolitaires());
    }
}
