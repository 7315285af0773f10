package com.calvirel.mindgame.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One player of a match. realHeroId is the hero actually played; heroId and heroIcon, inherited,
 * hold the hero placed on this player's row during the game.
 */
public class Player extends HeroContainer implements Serializable {

    @SerializedName("player_slot")
    public int playerSlot;
    @SerializedName("hero_id")
    public int realHeroId;
    @SerializedName("item_0")
    public int item0;
    @SerializedName("item_1")
    public int item1;
    @SerializedName("item_2")
    public int item2;
    @SerializedName("item_3")
    public int item3;
    @SerializedName("item_4")
    public int item4;
    @SerializedName("item_5")
    public int item5;
    @SerializedName("level")
    public int level;
    @SerializedName("kills")
    public int kills;
    @SerializedName("deaths")
    public int deaths;
    @SerializedName("assists")
    public int assists;
    @SerializedName("last_hits")
    public int lastHits;
    @SerializedName("denies")
    public int denies;

}
