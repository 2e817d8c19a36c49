package com.zennonex.com.spire.doc.packages;

/** Handles an event raised by a sender. */
public interface EventHandler {

    /**
     * Events without data pass EventArgs.EMPTY as args.
     */
    void invoke(Object sender, EventArgs args);
}
