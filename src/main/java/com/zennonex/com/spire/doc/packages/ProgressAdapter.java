package com.zennonex.com.spire.doc.packages;

/** Hands an encoder's progress on to a listener. */
public class ProgressAdapter {
    private final ProgressListener listener;

    public ProgressAdapter(ProgressListener listener) {
        this.listener = listener;
    }
}
