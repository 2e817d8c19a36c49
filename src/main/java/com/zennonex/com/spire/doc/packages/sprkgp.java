package com.zennonex.com.spire.doc.packages;

/** The root node of a document's page tree, as the page renderer holds it. */
public class sprkgp {

    public sprkgp() {
    }
}
