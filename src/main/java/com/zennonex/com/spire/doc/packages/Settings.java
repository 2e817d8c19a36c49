package com.zennonex.com.spire.doc.packages;

/** Settings of the content processors shared by the whole program. */
public final class Settings {

    private static final Settings INSTANCE = new Settings();

    /** The shared settings. */
    public static final Settings DEFAULT = INSTANCE;

    /** Whether failures are reported on the console. */
    public boolean debugEnabled;

    /** The Code-128 code set to force: 0 (A), 1 (B), 2 (C); any other value lets the encoder choose. */
    private int codeSet = -1;

    private Settings() {
    }

    public int getCodeSet() {
        return codeSet;
    }

    public static Settings getInstance() {
        return INSTANCE;
    }
}
