package com.zennonex.com.spire.doc.packages;

/** The state of an asynchronous stream operation. */
public interface AsyncResult {
}
