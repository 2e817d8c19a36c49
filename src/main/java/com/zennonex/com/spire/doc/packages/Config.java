package com.zennonex.com.spire.doc.packages;

/** Settings of the font code. */
public final class Config {
    /**
     * One shared instance; debug is volatile so a change is seen by all threads.
     */
    private static final Config INSTANCE = new Config();

    /** Whether failures that are passed over print their stack traces. */
    public volatile boolean debug;

    private Config() {
    }

    public static Config get() {
        return INSTANCE;
    }
}
