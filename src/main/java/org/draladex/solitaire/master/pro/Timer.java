package org.draladex.solitaire.master.pro;

public class Timer {
	public static final int ST_PAUSED = 0, ST_RUNNING = 1;
	public static final char[] NUMBERS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
	SolitaireMaster game;
	int state, timeInt;
	float time;

	public Timer (SolitaireMaster game) {
		this.game = game;
		// The timer counts from the moment it is created.
		setState(ST_RUNNING); // Empieza a contar desde su creación
	} // Timer()

	public void update (float delta) {
		// It advances at most one second per call. For example, time 2.98 plus 0.05 gives 3.03, so
		// the display becomes 3 and the score drops by 1. A frame longer than a second catches up
		// over later frames.
		if (state == ST_RUNNING) if ((time += delta) >= timeInt + 1) {
			timeInt++;
			sendTimeToScreen();
			game.sol.score.addScore(Score.SCORE_TIME); // We want to subtract 1 point for every second
		} // if
	} // update()

	public void setState(int newState) {
		state = newState;
	} // setState()

	/**
	 * The float and int are set together so update() does not replay the missing seconds and their
	 * penalties.
	 */
	public void setTime(int newTimeInt) {
		time = newTimeInt;
		timeInt = newTimeInt;
		sendTimeToScreen();
	} // setTime()

	public float getTimeFloat() {
		return time;
	} // getTimeFloat()

	public int getTime() {
		return timeInt;
	} // getTime()

	/**
	 * This needs scrGame and its buttonsBar to exist.
	 */
	public void sendTimeToScreen () {
		game.scrGame.buttonsBar.setTextTimer(timeInt);
	} // sendTimeToScreen()

	public void reInit() {
		time = 0;
		timeInt = 0;
		sendTimeToScreen();
	} // reInit()

} // class Timer
