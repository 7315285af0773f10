/*
 * Retrofit interface for the three server calls: fetching matches by start id and limit, posting a
 * score as the JSON request body, and fetching the scores.
 */
package com.calvirel.mindgame.network;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface NetworkInterface {

    @GET("/get_matches")
    GetMatchesResponse getMatches(@Query("start_id") long startId, @Query("limit") int limit,
                                  @Query("version") int clientVersion);

    @POST("/send_score")
    SendScoreResponse sendScore(@Body SendScoreRequest request);

    @GET("/get_scores")
    GetScoresResponse getScores();

}
