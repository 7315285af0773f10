/*
 * A RoboSpice request with no parameters that fetches the score list through
 * NetworkInterface.getScores, the GET /get_scores endpoint.
 */
package com.calvirel.mindgame.network;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetScoresRequest extends RetrofitSpiceRequest<GetScoresResponse, NetworkInterface> {

    public GetScoresRequest() {
        super(GetScoresResponse.class, NetworkInterface.class);
    }

    @Override
    public GetScoresResponse loadDataFromNetwork() throws Exception {
        return getService().getScores();
    }
}
