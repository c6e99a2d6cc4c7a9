// Stand-in for gdx-pay's Google Play Billing purchase manager (PurchaseManagerGoogleBilling),
// which no registry here serves: a store without payments. install keeps the config's offers and
// reports installed; each offer's information is its identifier and a plain price from its place
// in the config (the first $0.99, the second $1.99, ...); a purchase is never paid and answers as
// canceled; a restore finds no transactions.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

public class PurchaseManagerGoogleBilling implements PurchaseManager {

    private PurchaseObserver observer;
    private PurchaseManagerConfig config;
    private boolean installed;

    /** There is no billing connection to open, so the activity is unused. */
    public PurchaseManagerGoogleBilling(Activity activity) {
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        installed = true;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return installed;
    }

    @Override
    public void dispose() {
        installed = false;
        observer = null;
        config = null;
    }

    @Override
    public void purchase(String identifier) {
        observer.handlePurchaseCanceled();
    }

    @Override
    public void purchaseRestore() {
        observer.handleRestore(new Transaction[0]);
    }

    @Override
    public Information getInformation(String identifier) {
        if (config != null)
            for (int i = 0; i < config.getOfferCount(); i++)
                if (config.getOffer(i).getIdentifier().equals(identifier))
                    return Information.newBuilder()
                            .localName(identifier)
                            .localPricing("$" + i + ".99")
                            .build();
        return Information.UNAVAILABLE;
    }
}
