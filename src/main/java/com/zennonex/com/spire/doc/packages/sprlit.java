package com.zennonex.com.spire.doc.packages;

/** Reads schema documents: steps over the elements of a schema and the attributes of each. */
public class sprlit {

    /**
     * Attributes in this namespace are namespace declarations, which the attribute walk passes
     * over.
     */
    private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    private final XmlReaderCursor reader;
    private final sprypi handler;

    public sprlit(XmlReaderCursor reader, sprypi handler) {
        this.reader = reader;
        this.handler = handler;
    }

    /** Moves back from an attribute to its element. */
    public boolean spr___11091() {
        return reader.moveToElement();
    }

    /** The namespace URI of the current node. */
    public String spr___10072() {
        return reader.getNamespaceUri();
    }

    /** The local name of the current node. */
    public String spr___4676() {
        return reader.getLocalName();
    }

    /** The qualified name of the current node. */
    public String spr____203() {
        return reader.getName();
    }

    /** The value of the current node. */
    public String spr____116() {
        return reader.getValue();
    }

    /** The URI of the document. */
    public String spr___10538() {
        return reader.getSourceUri();
    }

    /** The node kind (1 element, 15 end of element, ...). */
    public int spr___10077() {
        return reader.getNodeType();
    }

    /** Whether the current element is written as an empty element. */
    public boolean spr___14375() {
        return reader.isEmptyElement();
    }

    /** The reader has no line information: 0. */
    public int getLineNumber() {
        return 0;
    }

    /** The reader has no line information: 0. */
    public int getLinePosition() {
        return 0;
    }

    /** The namespace URI the prefix is bound to at the current node, or null. */
    public String lookupNamespace(String prefix) {
        return reader.lookupNamespace(prefix);
    }

    /** Moves to the next attribute that is not a namespace declaration; false when there is none. */
    public boolean spr___11085() {
        while (reader.moveToNextAttribute()) {
            if (!XMLNS.equals(reader.getNamespaceUri())) {
                return true;
            }
        }
        return false;
    }

    /** Moves to the next start or end of an element; false at the end of the document. */
    public boolean spr__⃡_124() {
        // Leaves any attribute first, so reading continues from the element and not from inside
        // its attributes.
        reader.moveToElement();
        while (reader.read()) {
            int kind = reader.getNodeType();
            // 1 is a start and 15 an end of an element; text, comments and white space are passed
            // over.
            if (kind == 1 || kind == 15) {
                return true;
            }
        }
        return false;
    }

    /** Skips the current element with its content: the reader stays on its end. */
    public void spr__⃡_123() {
        reader.moveToElement();
        // An empty element has no end node, and a node that is not a start has nothing to skip, so
        // the reader stays where it is.
        if (reader.getNodeType() != 1 || reader.isEmptyElement()) {
            return;
        }
        // The end is found by depth, so nested elements of the same name are passed over; if input
        // ends first, the loop just stops.
        int depth = reader.getDepthLevel();
        while (reader.read()) {
            if (reader.getNodeType() == 15 && reader.getDepthLevel() == depth) {
                return;
            }
        }
    }

    /** Reports the current element as not allowed where it stands, and skips it. */
    public void spr____1318() {
        // Reports before skipping, so the name given is the element's and not that of its end.
        sprzft.spr____518(handler, spr____203(), null);
        spr__⃡_123();
    }
}
