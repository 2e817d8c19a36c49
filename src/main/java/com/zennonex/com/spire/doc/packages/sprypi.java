package com.zennonex.com.spire.doc.packages;

/** Receives the errors found while reading or compiling a schema. */
public interface sprypi {

    /**
     * cause may be null when no exception lies behind the error.
     */
    void onError(String message, Exception cause);
}
