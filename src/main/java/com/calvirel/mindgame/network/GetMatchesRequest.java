/*
 * A RoboSpice request that calls GET /get_matches through NetworkInterface with a start id, a
 * limit and the fixed client version 2. It returns the map of match ids to strings.
 */
package com.calvirel.mindgame.network;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class GetMatchesRequest extends RetrofitSpiceRequest<GetMatchesResponse, NetworkInterface> {

    long startId;
    int limit;
    private static final int VERSION = 2;

    public GetMatchesRequest(long startId, int limit) {
        super(GetMatchesResponse.class, NetworkInterface.class);
        this.startId = startId;
        this.limit = limit;
    }

    @Override
    public GetMatchesResponse loadDataFromNetwork() throws Exception {
        return getService().getMatches(startId, limit, VERSION);
    }
}
