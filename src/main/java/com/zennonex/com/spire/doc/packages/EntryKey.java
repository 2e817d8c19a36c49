package com.zennonex.com.spire.doc.packages;

/** The object identifier that names an entry (such as a certificate extension). */
public class EntryKey extends ObjectIdentifier {

    public EntryKey(String identifier) {
        // Adds nothing to ObjectIdentifier; only the type differs.
        super(identifier);
    }
}
