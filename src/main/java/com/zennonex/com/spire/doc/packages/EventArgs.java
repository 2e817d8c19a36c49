package com.zennonex.com.spire.doc.packages;

/** The data of an event; events that carry none pass {@link #EMPTY}. */
public class EventArgs {

    /**
     * Carries no state, so this one instance serves every event.
     */
    public static final EventArgs EMPTY = new EventArgs();
}
