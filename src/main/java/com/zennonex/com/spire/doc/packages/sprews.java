package com.zennonex.com.spire.doc.packages;

/** The namespace prefixes of an XPath query. */
public class sprews extends XmlNamespaces {
    /**
     * The name table is passed straight to the superclass.
     */
    public sprews(NameTable nameTable) {
        super(nameTable);
    }

    /** Declares the prefix for the namespace URI. */
    public void spr___17624(String prefix, String uri) {
        // The argument order is prefix first, then URI.
        addNamespace(prefix, uri);
    }
}
