package com.zennonex.com.spire.doc.packages;

/** Settings of the content processors shared by the whole program. */
public final class Settings {

    private static final Settings INSTANCE = new Settings();

    /** Whether failures are reported on the console. */
    public boolean debugEnabled;

    private Settings() {
    }

    public static Settings getInstance() {
        return INSTANCE;
    }
}
