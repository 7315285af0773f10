/*
 * A RoboSpice request that posts itself as the body of POST /send_score. Its three fields go into
 * the JSON under the keys named in their SerializedName annotations, and the reply carries a score
 * id.
 */
package com.calvirel.mindgame.network;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class SendScoreRequest extends RetrofitSpiceRequest<SendScoreResponse, NetworkInterface> {

    @SerializedName("name6m0CauTo")
    String name;
    @SerializedName("score5PnQ8EFf")
    int score;
    @SerializedName("score_idvKBr8bsC")
    long scoreId;

    public SendScoreRequest(String name, int score, long scoreId) {
        super(SendScoreResponse.class, NetworkInterface.class);
        this.name = name;
        this.score = score;
        this.scoreId = scoreId;
    }

    @Override
    public SendScoreResponse loadDataFromNetwork() throws Exception {
        // Passes this object as the body, so only the fields the Gson converter includes are sent.
        return getService().sendScore(this);
    }
}
