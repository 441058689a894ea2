package com.dd2007.app.ddlife2018.tools;

/**
 * The app's build-wide switches.
 */
public class AppConfig {
    /**
     * 0 by default. 1: the start shows no start-page ad once a home is known, face collection loads the
     * house's property list for adding members, and the home sends no house update (updateProperty).
     */
    public static int modeSwitch = 0;
}
