/*
 * Event carrying whether the game board is now complete.
 */
package com.calvirel.mindgame;

public class GameBoardStateChangedEvent {
    public boolean complete;

    public GameBoardStateChangedEvent(boolean complete) {
        this.complete = complete;
    }
}
