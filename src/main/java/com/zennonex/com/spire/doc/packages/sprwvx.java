package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/**
 * Makes a document the one the current thread works on until {@link #spr___2049()} is called, which
 * gives back the one before.
 */
public class sprwvx {

    private static final ThreadLocal<Document> CURRENT = new ThreadLocal<Document>();

    private final Document previous;
    private boolean closed;

    public sprwvx(Document doc) {
        // The outer document is saved first so that nested scopes unwind in reverse order.
        previous = CURRENT.get();
        CURRENT.set(doc);
    }

    /** Ends the scope. */
    public void spr___2049() {
        // A second call does nothing, so the outer document is restored only once.
        if (closed) {
            return;
        }
        closed = true;
        if (previous == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(previous);
        }
    }
}
