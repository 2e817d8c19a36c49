package com.zennonex.com.spire.doc.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An XML writer of one part of a package. Namespaces added before the root element are declared
 * on it.
 */
public class XmlOutputWriter extends XmlWriter {

    /** The namespaces to declare on the root element, by prefix. */
    public static class Namespaces {
        private final Map<String, String> byPrefix = new LinkedHashMap<>();

        public void addNamespace(String prefix, String namespaceUri) {
            byPrefix.put(prefix, namespaceUri);
        }

        public String lookupNamespace(String prefix) {
            return byPrefix.get(prefix);
        }
    }

    private final Namespaces namespaces = new Namespaces();
    private boolean rootWritten;

    public XmlOutputWriter(DataStream stream) {
        super(stream, false);
    }

    public Namespaces getNamespaceManager() {
        return namespaces;
    }

    @Override
    public void writeStartElement(String name) {
        super.writeStartElement(name);
        if (!rootWritten) {
            rootWritten = true;
            for (Map.Entry<String, String> ns : namespaces.byPrefix.entrySet()) {
                String prefix = ns.getKey();
                writeAttribute(prefix == null || prefix.isEmpty() ? "xmlns" : "xmlns:" + prefix, ns.getValue());
                getContext().getNamespaces().set_Item(prefix == null ? "" : prefix, ns.getValue());
            }
        }
    }

    /** Ends every open element and writes the part out. */
    @Override
    public void writeEndDocument() {
        super.writeEndDocument();
        flush();
    }

    /** Writes text content. */
    public void writeString(String text) {
        writeText(text);
    }

    /** Ends the open element; the name is that of the element. */
    public void writeEndElement(String name) {
        writeEndElement();
    }
}
