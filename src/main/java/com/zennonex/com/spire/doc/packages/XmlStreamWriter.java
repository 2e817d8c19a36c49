package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

import java.util.Map;
import java.util.UUID;

/** An XML writer of one part of a package, with the value elements and attributes of WordprocessingML. */
public class XmlStreamWriter extends XmlWriter {

    /** The namespaces the part may use, by prefix. */
    public static class NamespaceScope {
        /**
         * This map is the one getPrefixMap returns, so callers see every later addition.
         */
        private final Dictionary<String, String> prefixMap = new Dictionary<String, String>();

        /** Adds every prefix and namespace of the map. */
        public void addNamespaces(Map<?, ?> namespaces) {
            if (namespaces != null) {
                for (Map.Entry<?, ?> entry : namespaces.entrySet()) {
                    // Keys and values of any type are kept as their String.valueOf text, so a null
                    // key or value becomes "null".
                    prefixMap.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }

        /** The namespaces by prefix. */
        public Dictionary<String, String> getPrefixMap() {
            return prefixMap;
        }
    }

    private final String partName;
    private final NamespaceScope namespaces = new NamespaceScope();

    public XmlStreamWriter(DataStream stream, String partName) {
        // Uses no indentation and a null encoding, so the part is written as UTF-8 without a
        // byte-order mark.
        super(stream, false);
        this.partName = partName;
    }

    /** The name of the part written. */
    public String getPartName() {
        return partName;
    }

    public NamespaceScope getNamespaceManager() {
        return namespaces;
    }

    /** The text with the characters XML reserves written as entities. */
    public String escape(String text) {
        return sprwjo.spr___35399(text);
    }

    /** Writes the declaration and starts the root element. */
    public void writeRootElement(String name) {
        writeStartRootElement(name);
    }

    /** Writes an empty element whose value is in its value attribute (a name the part writers hide). */
    public void writeValueElement(String name, String value) {
        writeStartElement(name);
        writeAttribute(TagNames.decodeString(""), value);
        writeEndElement();
    }

    /**
     * Marks the extension namespaces of the word processor version (14 and later) as ignorable;
     * attribute and prefixes are names the part writers hide.
     */
    public void writeVersionAttributes(int version) {
        // Versions below 14 get no attribute.
        if (version >= 14) {
            writeAttribute(TagNames.decodeString(""), TagNameSet.decodeString(""));
        }
    }

    /** Writes a key as a braced upper-case GUID. */
    public void writeKeyAttribute(String name, UUID key) {
        // UUID.toString gives lower-case hex, which is upper-cased and braced here, e.g.
        // "{1B4E28BA-2FA1-11D2-883F-0016D3CCA427}".
        writeAttribute(name, "{" + key.toString().toUpperCase() + "}");
    }
}
