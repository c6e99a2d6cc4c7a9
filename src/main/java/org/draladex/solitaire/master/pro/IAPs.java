/*
 * Maps ten in-game product keys to per-platform store identifiers and offer types, builds the
 * gdx-pay configuration from them, and turns store events into in-game grants and store UI
 * updates. The observer built in the constructor defers every callback with Gdx.app.postRunnable,
 * then routes purchased transactions through purchaseAction and refreshes buttons and prices
 * through updateIAPElements. checkPurchase decides whether a product can still be bought and can
 * toast why not. game.isIOS selects which identifier map every lookup uses.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;

public class IAPs {
    SolitaireMaster game;

    /**
     * These key values are repeated as string literals in the switch labels of checkPurchase and
     * purchaseAction, so a renamed key must be changed there too or its case silently stops
     * matching.
     */
    public static final String IAP_PREMIUM              = "PREMIUM";
    public static final String IAP_ADS                  = "ADS";
    public static final String IAP_JOKERS_500           = "JOKERS_500";
    public static final String IAP_JOKERS_1250          = "JOKERS_1250";
    public static final String IAP_JOKERS_2500          = "JOKERS_2500";
    public static final String IAP_GRAPHICS             = "GRAPHICS";
    public static final String IAP_PACKS_ALL            = "PACKS_ALL";
    public static final String IAP_PACKS_01             = "PACKS_01";
    public static final String IAP_PACKS_02             = "PACKS_02";
    public static final String IAP_PACKS_03             = "PACKS_03";

    /**
     * Array position is the store slot index passed to storeUI.setDisableIAP, returned by
     * getIndexOfIAP and followed when prices are appended. Every key here needs an entry in idGPG,
     * idGC and offerType, because getIdFromIdSystem calls equals on the mapped value.
     */
    public static final String[] IAPS = {IAP_PREMIUM, IAP_ADS, IAP_JOKERS_500, IAP_JOKERS_1250, IAP_JOKERS_2500, IAP_GRAPHICS,
            IAP_PACKS_ALL, IAP_PACKS_01, IAP_PACKS_02, IAP_PACKS_03};

    public static final String[] IAP_JOKERS = {IAP_JOKERS_500, IAP_JOKERS_1250, IAP_JOKERS_2500};

    public static final String[] IAP_SOL_PACKS = {IAP_PACKS_ALL, IAP_PACKS_01, IAP_PACKS_02, IAP_PACKS_03};

    /**
     * Filled by updateIAPElements with each product's local price, or "--" when the store has no
     * information for it.
     */
    Array<String> priceStr = new Array<String>();
    /**
     * Store identifiers used when game.isIOS is false, keyed by product key.
     */
    HashMap<String, String> idGPG = new HashMap<String, String>();
    /**
     * Store identifiers used when game.isIOS is true, keyed by product key.
     */
    HashMap<String, String> idGC = new HashMap<String, String>();
    /**
     * Only the three jokers bundles are CONSUMABLE, so they can be bought again; every other
     * product is a one-time ENTITLEMENT.
     */
    HashMap<String, OfferType> offerType = new HashMap<String, OfferType>();

    /**
     * Set on the render thread: true when the store installs, false when installation fails.
     */
    boolean isInitialized = false;
    /**
     * Each callback only posts a Runnable, so game state, saves and UI are touched on the render
     * thread, whatever thread the store calls from.
     */
    public PurchaseObserver purchaseObserver;

    public IAPs (SolitaireMaster game) {
        this.game = game;

        // Must run before any observer callback or getPurchaseManagerConfig, since both look up
        // identifiers in these maps.
        createInitialMaps();

        purchaseObserver = new PurchaseObserver() {
            @Override
            public void handleInstall () {
                Gdx.app.postRunnable(new Runnable() { @Override public void run () {
                    game.iAPs.isInitialized = true;
                    // A null message tells updateIAPElements to load prices and button states.
                    updateIAPElements(null);
                }});
            }

            @Override
            public void handleInstallError (final Throwable e) {
                Gdx.app.postRunnable(new Runnable() { @Override public void run () {
                    game.iAPs.isInitialized = false;
                    // A non-null message makes updateIAPElements do nothing, so the store UI keeps
                    // its current state.
                    updateIAPElements(e.getMessage());
                }});
            }

            @Override
            public void handleRestore (final Transaction[] transactions) {
                Gdx.app.postRunnable(new Runnable() { @Override public void run () {
                    // Each restored transaction is granted as if newly bought. The stored restored
                    // flag then makes updateIAPElements disable the restore button.
                    if (transactions != null && transactions.length > 0) {
                        for (Transaction transaction : transactions) {
                            handleIndividualPurchase(transaction);
                        }
                        game.toast.show(game.bundleStr.get("PurchasesRestored"), 0, false);

                        game.jsonManager.generalData.isPurchasesRestored = true;
                    } else {
                        // An empty restore is reported only after the user pressed restore, so
                        // restores not started from that button stay silent. The flag is cleared
                        // so the next such restore also stays quiet.
                        if (game.storeUI.isRestoreButtonPressed) {
                            game.toast.show(game.bundleStr.get("NoPurchasesToRestore"), 0, false);

                            game.storeUI.isRestoreButtonPressed = false;
                        }
                    }

                    // Runs in both branches so prices and buttons reflect whatever was just
                    // granted.
                    updateIAPElements(null);
                }});
            }

            @Override
            public void handleRestoreError (final Throwable e) {
                Gdx.app.postRunnable(new Runnable() { @Override public void run () {
                    // Same rule as an empty restore: the error is shown only for a user-started
                    // restore, and the flag is reset.
                    if (game.storeUI.isRestoreButtonPressed) {
                        game.toast.show(game.bundleStr.get("errorRestoring"), 0, false);

                        game.storeUI.isRestoreButtonPressed = false;
                    }
                }});
            }

            @Override
            public void handlePurchase (final Transaction transaction) {
                Gdx.app.postRunnable(new Runnable() { @Override public void run () {
                    handleIndividualPurchase(transaction);

                    updateIAPElements(null);

                    // The store identifier is translated back to a product key. The detail
                    // screen's buy button is disabled when checkPurchase says that product can no
                    // longer be bought. For example, a jokers bundle stays enabled only while
                    // game.neededJokers() is still true.
                    game.storeDetailsUI.setDisablePurchaseButton(!game.iAPs.checkPurchase(getIdFromIdSystem(transaction.getIdentifier()), false));
                }});
            }

            @Override
            public void handlePurchaseError (final Throwable e) {
                Gdx.app.postRunnable(new Runnable() { @Override public void run () {
                    game.toast.show(game.bundleStr.get("errorBuying"), 0, false);
                }});
            }

            @Override
            public void handlePurchaseCanceled () {
                Gdx.app.postRunnable(new Runnable() { @Override public void run () {
                    game.toast.show(game.bundleStr.get("cancelBuying"), 0, false);
                }});
            }

            // Transactions for which isPurchased is false grant nothing.
            private void handleIndividualPurchase (Transaction transaction) {
                if (transaction.isPurchased()) {
                    purchaseAction(getIdFromIdSystem(transaction.getIdentifier()));
                }
            }
        };
    }

    /**
     * A new product needs a key constant, an IAPS entry and one entry in each of the three maps
     * filled here.
     */
    private void createInitialMaps () {
        idGPG.put(IAP_PREMIUM, "iap_premium");
        idGPG.put(IAP_ADS, "iap_ads");
        idGPG.put(IAP_JOKERS_500, "iap_jokers_500");
        idGPG.put(IAP_JOKERS_1250, "iap_jokers_1250");
        idGPG.put(IAP_JOKERS_2500, "iap_jokers_2500");
        idGPG.put(IAP_GRAPHICS, "iap_graphics");
        idGPG.put(IAP_PACKS_ALL, "iap_packs_all");
        idGPG.put(IAP_PACKS_01, "iap_packs_01");
        idGPG.put(IAP_PACKS_02, "iap_packs_02");
        idGPG.put(IAP_PACKS_03, "iap_packs_03");

        idGC.put(IAP_PREMIUM, "IAP_PREMIUM");
        idGC.put(IAP_ADS, "IAP_ADS");
        idGC.put(IAP_JOKERS_500, "IAP_JOKERS_500");
        idGC.put(IAP_JOKERS_1250, "IAP_JOKERS_1250");
        idGC.put(IAP_JOKERS_2500, "IAP_JOKERS_2500");
        idGC.put(IAP_GRAPHICS, "IAP_GRAPHICS");
        idGC.put(IAP_PACKS_ALL, "IAP_PACKS_ALL");
        idGC.put(IAP_PACKS_01, "IAP_PACKS_01");
        idGC.put(IAP_PACKS_02, "IAP_PACKS_02");
        idGC.put(IAP_PACKS_03, "IAP_PACKS_03");

        offerType.put(IAP_PREMIUM, OfferType.ENTITLEMENT);
        offerType.put(IAP_ADS, OfferType.ENTITLEMENT);
        offerType.put(IAP_JOKERS_500, OfferType.CONSUMABLE);
        offerType.put(IAP_JOKERS_1250, OfferType.CONSUMABLE);
        offerType.put(IAP_JOKERS_2500, OfferType.CONSUMABLE);
        offerType.put(IAP_GRAPHICS, OfferType.ENTITLEMENT);
        offerType.put(IAP_PACKS_ALL, OfferType.ENTITLEMENT);
        offerType.put(IAP_PACKS_01, OfferType.ENTITLEMENT);
        offerType.put(IAP_PACKS_02, OfferType.ENTITLEMENT);
        offerType.put(IAP_PACKS_03, OfferType.ENTITLEMENT);
    }

    /**
     * Adds one Offer per IAPS entry, with the identifier for the current platform. game.isIOS must
     * therefore be set before this runs.
     */
    public PurchaseManagerConfig getPurchaseManagerConfig () {
        PurchaseManagerConfig config = new PurchaseManagerConfig();

        for (int i = 0; i < IAPS.length; i++) {
            config.addOffer(new Offer().setType(offerType.get(IAPS[i])).setIdentifier(getIdSystem(IAPS[i])));
        }

        return config;
    }

    /**
     * Does nothing unless the purchase manager is installed and no error was given. Each index i
     * in IAPS is handled as follows: with no store information it is disabled and "--" is
     * appended. Otherwise it is disabled only when checkPurchase returns false, and its local
     * price is appended. For example, missing information for PACKS_02 disables slot 8.
     */
    public void updateIAPElements (String errorMsg) {
        if (game.purchaseManager.installed() && errorMsg == null) {
            for (int i = 0; i < IAPS.length; i++) {
                Information information = game.purchaseManager.getInformation(getIdSystem(IAPS[i]));

                if (information == null || information.equals(Information.UNAVAILABLE)) {
                    game.storeUI.setDisableIAP(i, true);

                    priceStr.add("--");
                } else {
                    game.storeUI.setDisableIAP(i, !checkPurchase(IAPS[i], false));

                    priceStr.add(information.getLocalPricing());
                }
            }

            // Called only after every product's price has been appended.
            game.storeUI.setTextLabels();

            // The restore button stays enabled until a restore with transactions has been
            // recorded.
            game.storeUI.setDisableRestoreButton(game.jsonManager.generalData.isPurchasesRestored);
        }
    }

    /**
     * Returns true when the product can still be bought and false otherwise. With printMessage
     * set, it toasts the reason for a false result. An unmatched key falls through to false
     * without a message.
     */
    public boolean checkPurchase (String productId, boolean printMessage) {
        switch (productId) {
            case "PREMIUM":
                // Availability comes from the isPremium() call, while the isPremium field only
                // picks the message: "already purchased" when the field is set, otherwise the
                // all-improvements-unlocked text.
                if (!game.isPremium()) {
                    return true;
                }
                if (printMessage) {
                    if (game.isPremium) {
                        game.toast.show(game.bundleStr.get("itemAlreadyPurchased"), 0, false);
                    } else {
                        game.toast.show(game.bundleStr.get("itemAllImprovementsUnlocked"), 0, false);
                    }
                }
                break;

            case "ADS":
                if (!game.isNoAds()) {
                    return true;
                }
                if (printMessage) {
                    game.toast.show(game.bundleStr.get("itemAlreadyPurchased"), 0, false);
                }
                break;

            case "JOKERS_500":
            case "JOKERS_1250":
            case "JOKERS_2500":
                // All three bundle sizes share one rule: they are buyable only while
                // game.neededJokers() is true.
                if (game.neededJokers()) {
                    return true;
                }
                if (printMessage) {
                    game.toast.show(game.bundleStr.get("itemJokersNoNeeded"), 0, false);
                }
                break;

            case "GRAPHICS":
                if (!game.isAllGraphics()) {
                    return true;
                }
                if (printMessage) {
                    if (game.isAllGraphics) {
                        game.toast.show(game.bundleStr.get("itemAlreadyPurchased"), 0, false);
                    } else {
                        game.toast.show(game.bundleStr.get("itemAllGraphicsUnlocked"), 0, false);
                    }
                }
                break;

            case "PACKS_ALL":
                if (!game.isAllSolitaires()) {
                    return true;
                }
                if (printMessage) {
                    if (game.isAllSolitaires) {
                        game.toast.show(game.bundleStr.get("itemAlreadyPurchased"), 0, false);
                    } else {
                        game.toast.show(game.bundleStr.get("itemAllSolitairesUnlocked"), 0, false);
                    }
                }
                break;

            case "PACKS_01":
                // A single pack is buyable only when the full set is not owned and this pack's own
                // flag is unset. If isSolitairePack01 is true, PACKS_01 returns false with
                // "already purchased", while PACKS_02 may still return true.
                if (!game.isAllSolitaires() && !game.jsonManager.generalData.isSolitairePack01) {
                    return true;
                }
                if (printMessage) {
                    if (game.jsonManager.generalData.isSolitairePack01) {
                        game.toast.show(game.bundleStr.get("itemAlreadyPurchased"), 0, false);
                    } else {
                        game.toast.show(game.bundleStr.get("itemAllSolitairesUnlocked"), 0, false);
                    }
                }
                break;

            case "PACKS_02":
                if (!game.isAllSolitaires() && !game.jsonManager.generalData.isSolitairePack02) {
                    return true;
                }
                if (printMessage) {
                    if (game.jsonManager.generalData.isSolitairePack02) {
                        game.toast.show(game.bundleStr.get("itemAlreadyPurchased"), 0, false);
                    } else {
                        game.toast.show(game.bundleStr.get("itemAllSolitairesUnlocked"), 0, false);
                    }
                }
                break;

            case "PACKS_03":
                if (!game.isAllSolitaires() && !game.jsonManager.generalData.isSolitairePack03) {
                    return true;
                }
                if (printMessage) {
                    if (game.jsonManager.generalData.isSolitairePack03) {
                        game.toast.show(game.bundleStr.get("itemAlreadyPurchased"), 0, false);
                    } else {
                        game.toast.show(game.bundleStr.get("itemAllSolitairesUnlocked"), 0, false);
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Applies the grant for a product key, saves to disk so it survives a restart, then toasts.
     * Unknown keys do nothing.
     */
    public void purchaseAction (String productId) {
        switch (productId) {
            case "PREMIUM":
                // Only the first of the nine flags is set; elsewhere in this class that position
                // is used for premium.
                game.jsonManager.updateGeneralDataPurchase(true, false, false, false, false, false, false, false, false);

                game.isPremium = true;

                // Premium also unlocks any locked solitaires and graphics. Pack 0 with false marks
                // everything unlocked without recording an all-solitaires purchase.
                if (!game.isAllSolitaires()) {
                    unlockSolitairePack(0, false);
                }

                if (!game.isAllGraphics()) {
                    game.selectBoxUI.unlockAllGraphics(false);
                }

                game.storeUI.setTextLabels();

                game.jsonManager.saveJsonToDisk();

                // Re-lays out the menu now that the ad state has changed.
                disableBanners();

                game.toast.show(game.bundleStr.get("itemPremium"), 0, false);
                break;

            case "ADS":
                game.jsonManager.updateGeneralDataPurchase(false, true, false, false, false, false, false, false, false);

                game.isNoAds = true;

                game.jsonManager.saveJsonToDisk();

                disableBanners();

                // With premium, both ads buttons are disabled. Without it, the rewarded video
                // button is enabled and the toast says removal can be reactivated.
                if (game.isPremium()) {
                    game.settingsUI.disableAdsButtons(true, true);
                }

                if (game.isPremium()) {
                    game.toast.show(game.bundleStr.get("itemAdsRemovedForever"), 0, false);
                } else {
                    game.settingsUI.enableRewardedVideoButton();

                    game.toast.show(game.bundleStr.get("itemAdsRemovedReactivatable"), 0, false);
                }
                break;

            case "JOKERS_500":
                // The bundle size, here 500, is passed as the third argument. The menu's rewards
                // are refreshed before saving.
                game.jsonManager.updateGeneralData(true, 0, 500, false, 0);

                game.scrMenu.menuGames.setRewards();

                game.jsonManager.saveJsonToDisk();

                game.toast.show(game.bundleStr.format("itemJokersAdded", 500), 0, false);
                break;

            case "JOKERS_1250":
                game.jsonManager.updateGeneralData(true, 0, 1250, false, 0);

                game.scrMenu.menuGames.setRewards();

                game.jsonManager.saveJsonToDisk();

                game.toast.show(game.bundleStr.format("itemJokersAdded", 1250), 0, false);
                break;

            case "JOKERS_2500":
                game.jsonManager.updateGeneralData(true, 0, 2500, false, 0);

                game.scrMenu.menuGames.setRewards();

                game.jsonManager.saveJsonToDisk();

                game.toast.show(game.bundleStr.format("itemJokersAdded", 2500), 0, false);
                break;

            case "GRAPHICS":
                game.selectBoxUI.unlockAllGraphics(true);

                game.jsonManager.saveJsonToDisk();

                game.toast.show(game.bundleStr.get("itemGraphics"), 0, false);
                break;

            case "PACKS_ALL":
                // Unlike premium, passing true here records the all-solitaires purchase itself.
                unlockSolitairePack(0, true);

                game.jsonManager.saveJsonToDisk();

                game.toast.show(game.bundleStr.get("itemAllSolitairesPurchased"), 0, false);
                break;

            case "PACKS_01":
                // Packs 1 to 3 map directly to the pack argument of unlockSolitairePack.
                unlockSolitairePack(1, true);

                game.jsonManager.saveJsonToDisk();

                game.toast.show(game.bundleStr.format("itemPackSolitairesPurchased", 1), 0, false);
                break;

            case "PACKS_02":
                unlockSolitairePack(2, true);

                game.jsonManager.saveJsonToDisk();

                game.toast.show(game.bundleStr.format("itemPackSolitairesPurchased", 2), 0, false);
                break;

            case "PACKS_03":
                unlockSolitairePack(3, true);

                game.jsonManager.saveJsonToDisk();

                game.toast.show(game.bundleStr.format("itemPackSolitairesPurchased", 3), 0, false);
                break;
        }
    }

    // pack 0 unlocks every solitaire; packs 1..3 unlock the games listed in Constants.SOL_PACKS
    public void unlockSolitairePack (int pack, boolean isAllSolitaires) {
        // Assumes arrayUIListGamesElements holds one element per Sol_DB.games entry at the same
        // index. Games already unlocked are skipped.
        if (pack == 0) {
            for (int i = 0; i < Sol_DB.games.length; i++) {
                if (!game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements.get(i).isUnlocked) {
                    game.scrMenu.menuGames.listGamesAndFilters.unlockSolitaire(i, true, false, false);
                }
            }

            game.isAllSolitaires = isAllSolitaires;
            game.isAllSolitairesUnlocked = true;

            game.jsonManager.updateGeneralDataPurchase(false, false, false, false, isAllSolitaires, true, false, false, false);

            game.achievements.updateUnlockSolAchievements();
        } else {
            // Pack numbers are 1-based, so pack 2 reads row Constants.SOL_PACKS[1]. Each name is
            // resolved to a list index through Sol_DB.getIndexFromNameNoSpc.
            for (int j = 0; j < Constants.SOL_PACKS[pack - 1].length; j++) {
                int index = Sol_DB.getIndexFromNameNoSpc(Constants.SOL_PACKS[pack - 1][j]);

                if (!game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements.get(index).isUnlocked) {
                    game.scrMenu.menuGames.listGamesAndFilters.unlockSolitaire(index, true, false, false);
                }
            }

            // When a pack completes the set, the same unlocked flag and achievement update as pack
            // 0 apply, but game.isAllSolitaires is left unchanged.
            if (game.scrMenu.menuGames.listGamesAndFilters.checkAllSolitairesUnlocked()) {
                game.isAllSolitairesUnlocked = true;

                game.jsonManager.updateGeneralDataPurchase(false, false, false, false, false, true, false, false, false);

                game.achievements.updateUnlockSolAchievements();
            }

            // Here isAllSolitaires only decides whether the pack's own purchase flag is stored.
            // For pack 3, only the ninth flag is set.
            if (isAllSolitaires) {
                game.jsonManager.updateGeneralDataPurchase(false, false, false, false, false, false, (pack == 1), (pack == 2), (pack == 3));
            }
        }

        // Runs on both paths, after every unlock and flag update.
        game.selectBoxUI.checksAfterUnlockSolitairesOrGraphics();
    }

    /**
     * Removes nothing directly; it reruns the menu's resize at the current screen size so the
     * layout is recomputed.
     */
    public void disableBanners () {
        game.scrMenu.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    /**
     * Linear search over IAPS; returns -1 for an unknown key.
     */
    public int getIndexOfIAP (String productId) {
        for (int i = 0; i < IAPS.length; i++) {
            if (IAPS[i].equals(productId)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Scans the current platform's map for a matching identifier and returns null if none matches.
     * "iap_ads" yields "ADS" when isIOS is false, but null when it is true, because that map holds
     * "IAP_ADS".
     */
    public String getIdFromIdSystem (String idSystem) {
        if (game.isIOS) {
            for (int i = 0; i < IAPS.length; i++) {
                if (idGC.get(IAPS[i]).equals(idSystem)) {
                    return IAPS[i];
                }
            }
        } else {
            for (int i = 0; i < IAPS.length; i++) {
                if (idGPG.get(IAPS[i]).equals(idSystem)) {
                    return IAPS[i];
                }
            }
        }

        return null;
    }

    /**
     * Returns null for a key with no map entry.
     */
    public String getIdSystem (String id) {
        if (game.isIOS) {
            return idGC.get(id);
        }

        return idGPG.get(id);
    }
}
