package com.zennonex.com.spire.doc.packages;

/**
 * A page of an XPS package: the part name of the page, the type it reads as and the root of the
 * document that holds it.
 */
public class PageEntry {
    private final String path;
    private final Class<?> type;
    private final String documentRoot;

    public PageEntry(String path, Class<?> type, String documentRoot) {
        // All three are final and kept as given.
        this.path = path;
        this.type = type;
        this.documentRoot = documentRoot;
    }

    public String getPath() {
        return path;
    }

    public Class<?> getType() {
        return type;
    }

    public String getDocumentRoot() {
        return documentRoot;
    }
}
