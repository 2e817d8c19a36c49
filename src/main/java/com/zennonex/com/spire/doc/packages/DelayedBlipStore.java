package com.zennonex.com.spire.doc.packages;

/** A blip store whose pictures are written to the delay stream of the document. */
public class DelayedBlipStore extends BlipStore {
}
