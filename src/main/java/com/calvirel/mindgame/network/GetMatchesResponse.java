/*
 * Match ids mapped to strings, kept in a LinkedHashMap so the JSON key order survives.
 */
package com.calvirel.mindgame.network;

import java.util.LinkedHashMap;

public class GetMatchesResponse {

    public LinkedHashMap<Long, String> matches;

}
