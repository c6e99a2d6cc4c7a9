/*
 * Record of purchase and unlock flags plus joker, star and coin counters. The constructor starts
 * jokersAvailable at 100 and the other counters at 0. setRecData sets only the joker and star
 * counts, so coins, flags and lastFinal keep their values.
 */
package org.draladex.solitaire.master.pro;

public class RecData {
    boolean isPremium;
    boolean isNoAds;
    boolean isPurchasesRestored;
    boolean isSolitairePack01;
    boolean isSolitairePack02;
    boolean isSolitairePack03;
    boolean isAllSolitairesUnlocked;
    boolean isAllSolitaires;
    boolean isAllGraphicsUnlocked;
    boolean isAllGraphics;

    int jokersEarned;
    int jokersAvailable;
    int starsEarned;
    int coinsEarned;
    int coinsAvailable;

    int lastFinal;

    public RecData() {
        setRecData(0, 100, 0);
    }

    public void setRecData(int jokersEarned_, int jokersAvailable_, int starsEarned_) {
        jokersEarned = jokersEarned_;
        jokersAvailable = jokersAvailable_;
        starsEarned = starsEarned_;
    }
}
