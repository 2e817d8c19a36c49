package com.zennonex.com.spire.doc.packages;

/** Called when an asynchronous stream operation finishes. */
public interface AsyncCallback {
}
