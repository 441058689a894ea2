package com.dd2007.app.ddlife2018.tools;

/**
 * The app's build-wide switches.
 */
public class AppConfig {
    /** 0: the resident app; 1: the property-staff mode, which shows no start-page ad. */
    public static int modeSwitch = 0;
}
