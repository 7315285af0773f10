/*
 * The score list returned by get_scores, as Score entries.
 */
package com.calvirel.mindgame.network;

import com.calvirel.mindgame.model.Score;

import java.util.List;

public class GetScoresResponse {

    public List<Score> scores;

}
