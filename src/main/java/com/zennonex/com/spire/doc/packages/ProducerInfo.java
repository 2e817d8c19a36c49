package com.zennonex.com.spire.doc.packages;

/** The security handlers that produce the encryption of a PDF document. */
public enum ProducerInfo {

    /** The standard password-based security handler. */
    DEFAULT("Standard");

    private final String name;

    ProducerInfo(String name) {
        this.name = name;
    }

    /** The name of the handler, as the /Filter entry of the encryption dictionary gives it. */
    public String getName() {
        return name;
    }
}
