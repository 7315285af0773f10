/*
 * One entry of the score list from get_scores: a name, its score and its score id.
 */
package com.calvirel.mindgame.model;

public class Score {

    public String name;
    public int score;
    public long scoreId;

}
