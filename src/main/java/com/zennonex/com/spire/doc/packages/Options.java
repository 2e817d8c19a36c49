package com.zennonex.com.spire.doc.packages;

/** Options given when a task is created. */
public class Options {
    /**
     * There are no fields, so every instance carries the same empty set of options.
     */
    public Options() {
    }
}
