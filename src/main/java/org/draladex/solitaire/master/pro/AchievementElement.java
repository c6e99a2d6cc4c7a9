/*
 * Tracks one achievement's count toward its objective and derives a locked, in-progress or
 * unlocked state from it; each update also refreshes the achievements UI entry stored at the same
 * index.
 */
package org.draladex.solitaire.master.pro;

public class AchievementElement {
    public static final int ST_LOCKED = 0;
    public static final int ST_INPROGRESS = 1;
    public static final int ST_UNLOCKED = 2;
    SolitaireMaster game;
    int count, objective,state,index;


    public AchievementElement(SolitaireMaster game, int count, int objective,int index)
    {
        this.game=game;
        this.count=count;
        this.objective=objective;
        this.index=index;
        configureState();
    }

    public void updateElement(int val)
    {
        // Unlocked is final, so later updates change nothing.
        if (state==ST_UNLOCKED) return;
        // Clamped at the objective: with objective 10, count 8 and val 5, count becomes 10.
        count=Math.min(objective,count+val);
        // State and image are reworked only when progress first leaves locked or reaches the
        // objective.
        if ((count>0 && state==ST_LOCKED) || (count>=objective))
        {
            configureState();
            game.achievementsUI.arrayUIListAchievements.get(index).configureImage();
        }
        if (state==ST_INPROGRESS) game.achievementsUI.arrayUIListAchievements.get(index).setProgresBarSizeAndColor();
        game.achievementsUI.arrayUIListAchievements.get(index).setTextLabels();
    }

    public void configureState()
    {
        if (count==0) state=ST_LOCKED;
        else
            if (count>=objective) state=ST_UNLOCKED;
            else
                state=ST_INPROGRESS;
    }
}
