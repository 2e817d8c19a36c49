package com.zennonex.com.spire.doc.packages;

/** A schema document. */
public interface XsdSchema {
    /**
     * The namespace in which the schema defines its components.
     */
    String getTargetNamespace();
}
