package com.zennonex.com.spire.doc.packages;

/** Looks up the namespace URI bound to a prefix. */
public interface NamespaceResolver {
    /** The URI of the prefix, or null when it is not bound. */
    String lookupNamespace(String prefix);
}
