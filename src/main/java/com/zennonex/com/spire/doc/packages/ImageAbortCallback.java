package com.zennonex.com.spire.doc.packages;

/** Asked while an image is drawn whether to stop. */
public interface ImageAbortCallback {
}
