package com.zennonex.com.spire.doc.packages;

/** An object that may hold resources, released by {@link #dispose()}. */
public interface Disposable {

    /** Releases the resources of the object; objects that hold none need not override this. */
    default void dispose() {
    }
}
