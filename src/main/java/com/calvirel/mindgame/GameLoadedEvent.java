/*
 * Event carrying the Match that has just been loaded for play.
 */
package com.calvirel.mindgame;

import com.calvirel.mindgame.model.Match;

public class GameLoadedEvent {
    public Match match;

    public GameLoadedEvent(Match match) {
        this.match = match;
    }
}
