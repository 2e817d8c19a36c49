package com.zennonex.com.spire.doc.packages;

/** The base of command processors. */
public abstract class CommandProcessorBase {
    /**
     * Protected, so the class is made only through a subclass; it holds no state.
     */
    protected CommandProcessorBase() {
    }
}
