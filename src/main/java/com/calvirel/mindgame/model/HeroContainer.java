package com.calvirel.mindgame.model;

import com.calvirel.mindgame.Constants;

public class HeroContainer {

    /**
     * Constants.NONE marks an empty container, and the no-arg constructor keeps this value.
     */
    public int heroId = Constants.NONE; //for void container
    public int heroIcon;

    public HeroContainer() {
    }

    public HeroContainer(int heroIcon, int heroId) {
        this.heroId = heroId;
        this.heroIcon = heroIcon;
    }
}
