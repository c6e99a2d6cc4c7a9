/*
 * Holds one achievement progress counter, starting at zero.
 */
package org.draladex.solitaire.master.pro;

public class RecAchievement {
    int count;

    public RecAchievement() {
        setRecAchievment(0);
    }

    public void setRecAchievment(int count_) {
        count = count_;
    }
}
