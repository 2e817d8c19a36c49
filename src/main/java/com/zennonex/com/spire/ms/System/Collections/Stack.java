package com.zennonex.com.spire.ms.System.Collections;

/**
 * A non-generic last-in first-out collection; the generic stack does the work.
 */
public class Stack extends com.zennonex.com.spire.ms.System.Collections.Generic.Stack<Object> {

    /**
     * All behaviour, including walking from the top down, comes from the generic stack.
     */
    public Stack() {
        super();
    }
}
