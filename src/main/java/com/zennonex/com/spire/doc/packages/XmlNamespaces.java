package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The namespace prefixes XPath expressions use, with their URIs. */
public class XmlNamespaces {

    private final NameTable nameTable;
    private final Map<String, String> namespaces = new HashMap<String, String>();

    public XmlNamespaces(NameTable nameTable) {
        this.nameTable = nameTable;
    }

    public NameTable getNameTable() {
        return nameTable;
    }

    public void addNamespace(String prefix, String uri) {
        namespaces.put(prefix, uri);
    }

    /** The URI of the prefix, or null when it is not known. */
    public String lookupNamespace(String prefix) {
        return namespaces.get(prefix);
    }

    /** The prefixes declared, in alphabetical order. */
    public String[] getPrefixes() {
        String[] prefixes = namespaces.keySet().toArray(new String[0]);
        java.util.Arrays.sort(prefixes);
        return prefixes;
    }
}
