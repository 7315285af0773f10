/*
 * Carries the score id the server returns for a sent score.
 */
package com.calvirel.mindgame.network;

public class SendScoreResponse {

    public long scoreId;

}
