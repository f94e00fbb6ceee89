package com.u888.OPDHcore;

import loader.Main;

/** The mod, loaded once by the stand-in loader as the game loads it. */
final class Game {
    static final Main MAIN;

    static {
        try {
            MAIN = Main.load("Tester");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
