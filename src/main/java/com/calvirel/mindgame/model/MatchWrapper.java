/*
 * Holds a single Match in its result field.
 */
package com.calvirel.mindgame.model;

public class MatchWrapper {

    public Match result;

}
