/*
 * Carries a game's mistake count and elapsed seconds, and is Serializable so it can travel in a
 * Bundle.
 */
package com.calvirel.mindgame.model;

import java.io.Serializable;

public class GameResults implements Serializable {

    public int mistakes;
    public int seconds;

}
