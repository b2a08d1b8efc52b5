package com.example.selfinspection;

public class AppConfig {
    /**
     * Default of the demo_mode preference: false talks to the live server.
     */
    public static boolean demoMode = false;
}
