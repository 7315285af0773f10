/*
 * Match data read from JSON. SerializedName maps snake_case keys such as radiant_win onto the
 * fields, while players has no annotation and so maps under its own name. The class is
 * Serializable, so FragmentGameBoard can pass it as a fragment argument.
 */
package com.calvirel.mindgame.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Match implements Serializable {

    @SerializedName("duration")
    public long duration;
    @SerializedName("radiant_win")
    public boolean radiantWin;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("radiant_name")
    public String radiantName;
    @SerializedName("dire_name")
    public String direName;
    @SerializedName("dire_logo")
    public String direLogo;
    @SerializedName("radiant_logo")
    public String radiantLogo;
    public List<Player> players;

}
