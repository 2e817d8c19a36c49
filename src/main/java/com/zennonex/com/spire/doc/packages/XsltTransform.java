package com.zennonex.com.spire.doc.packages;

/** The settings of a stylesheet transform: the resolver of the resources it refers to. */
public class XsltTransform {

    /**
     * Replaced by each call to setResolver, and may be null.
     */
    private ResourceResolver resolver;

    public void setResolver(ResourceResolver value) {
        resolver = value;
    }
}
