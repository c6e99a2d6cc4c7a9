/*
 * Per-game settings record: a layout for each orientation, spacing and margin coefficients, four
 * option slots, favourite and unlock flags, medals and a timestamp. The defaults are coefSpc 1 and
 * coefMrgn 0.15.
 */
package org.draladex.solitaire.master.pro;

public class RecGamePrefs {
    int lytPortrait, lytLandscape;
    float coefSpc, coefMrgn;
    int[] options = new int[4];
    boolean isFav, isUnlocked;
    int medals;
    long timeStopNewSol;

    public RecGamePrefs() {
        setRecPrefs(0, 0, 0, new int[4], 1, 0.15f, false, 0, false);
    }

    public void setRecPrefs(int lytPortrait_, int lytLandscape_, int medals_, int[] options_, float coefSpc_,
                            float coefMrgn_, boolean isFav_, long timeStopNewSol_, boolean isUnlocked_) {
        lytPortrait = lytPortrait_;
        lytLandscape = lytLandscape_;
        medals = medals_;
        // Copies element by element into this record's own four-slot array, so the caller's array
        // is not kept. A longer input throws ArrayIndexOutOfBoundsException, and a shorter one
        // leaves the later slots unchanged.
        for (int i = 0; i < options_.length; i++) options[i] = options_[i];
        coefSpc = coefSpc_;
        coefMrgn = coefMrgn_;
        isFav = isFav_;
        timeStopNewSol = timeStopNewSol_;
        isUnlocked = isUnlocked_;
    }
}
