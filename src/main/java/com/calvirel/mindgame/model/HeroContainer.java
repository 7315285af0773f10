package com.calvirel.mindgame.model;

public class HeroContainer {

    /**
     * -123456 marks an empty container, and the no-arg constructor keeps this value.
     */
    public int heroId = -123456; //for void container
    public int heroIcon;

    public HeroContainer() {
    }

    public HeroContainer(int heroIcon, int heroId) {
        this.heroId = heroId;
        this.heroIcon = heroIcon;
    }
}
