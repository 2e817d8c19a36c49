package com.zennonex.com.spire.doc.packages;

/** An object holding resources that are released by {@link #dispose()}. */
public interface Disposable {

    void dispose();
}
