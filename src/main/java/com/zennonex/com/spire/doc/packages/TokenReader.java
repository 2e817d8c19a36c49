package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads an XML element by its child elements and attributes, by local name. Over a document,
 * isStartTag steps through the child elements of the root; over one element, hasNext steps through
 * its attributes.
 */
public class TokenReader {
    private Element root;
    private Element current;
    private Node nextChild;
    private boolean started;
    private int attribute = -1;
    private byte[] pending;

    /** Reads a document from a stream (a DataStream, SeekableStream, InputStream or byte array). */
    public TokenReader(Object source) {
        // Over an element, started is already set and nextChild is never filled, so isStartTag
        // returns false and clears current.
        if (source instanceof Element) {
            root = (Element) source;
            current = root;
            started = true;
        } else {
            // The whole source is read now; parsing waits until load.
            pending = readAll(source);
        }
    }

    private static byte[] readAll(Object source) {
        // The array itself is kept, so changes to it before parsing are seen.
        if (source instanceof byte[]) {
            return (byte[]) source;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        if (source instanceof DataStream) {
            DataStream stream = (DataStream) source;
            // The loop ends at the first read of 0 or less.
            while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, n);
            }
        } else if (source instanceof InputStream) {
            try {
                while ((n = ((InputStream) source).read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            // Any other type, including null, is rejected.
            throw new IllegalArgumentException("source");
        }
        return out.toByteArray();
    }

    private void load() {
        // pending is cleared after a parse, so the data is parsed at most once.
        if (pending == null) {
            return;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Needed so that elements and attributes carry local names and namespace URIs.
            factory.setNamespaceAware(true);
            // Secure processing turns on the parser's limits, such as on entity expansion.
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(pending)).getDocumentElement();
        } catch (Exception e) {
            // Any parse or setup failure becomes IllegalArgumentException. pending stays set, so
            // the next call parses again.
            throw new IllegalArgumentException("The data is not a well-formed XML document.", e);
        }
        pending = null;
    }

    private static String localName(Node node) {
        String name = node.getLocalName();
        // Nodes built without namespace support have no local name, so the prefix before ':' is
        // dropped: "a:bodyPr" gives "bodyPr".
        if (name == null) {
            name = node.getNodeName();
            name = name.substring(name.indexOf(':') + 1);
        }
        return name;
    }

    /**
     * Moves to the next child element of the root element of the given local name; false when there
     * is none, or when the root has another name.
     */
    public boolean isStartTag(String rootName) {
        load();
        // The root name is checked only on the first call. After a mismatch, nextChild stays null,
        // so every later call returns false.
        if (!started) {
            started = true;
            if (root == null || !localName(root).equals(rootName)) {
                return false;
            }
            nextChild = root.getFirstChild();
        }
        // The attribute position starts over for each element.
        attribute = -1;
        // Text, comments and other non-element nodes between elements are passed over.
        while (nextChild != null && nextChild.getNodeType() != Node.ELEMENT_NODE) {
            nextChild = nextChild.getNextSibling();
        }
        if (nextChild == null) {
            current = null;
            return false;
        }
        current = (Element) nextChild;
        // Moves along the siblings, so only direct children of the root are visited.
        nextChild = nextChild.getNextSibling();
        return true;
    }

    /** Skips the content of the current element. */
    public void skip() {
        // Only resets the attribute position; the next isStartTag moves on either way.
        attribute = -1;
    }

    /** Moves to the next attribute of the current element; false after the last. */
    public boolean nextAttribute() {
        if (current == null) {
            return false;
        }
        NamedNodeMap map = current.getAttributes();
        do {
            attribute++;
        } while (attribute < map.getLength() && XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(map.item(attribute).getNamespaceURI()));
        // After false the index stays past the end, so getName and getText fall back to the
        // element.
        return attribute < map.getLength();
    }

    public boolean hasNext() {
        return nextAttribute();
    }

    private Attr currentAttr() {
        // No current attribute before the first nextAttribute or after the last.
        if (current == null || attribute < 0 || attribute >= current.getAttributes().getLength()) {
            return null;
        }
        return (Attr) current.getAttributes().item(attribute);
    }

    /** The local name of the current attribute, or of the current element. */
    public String getName() {
        Attr attr = currentAttr();
        if (attr != null) {
            return localName(attr);
        }
        // Empty, not null, when there is no current element.
        return current == null ? "" : localName(current);
    }

    /** The local name of the current attribute. */
    public String getEventType() {
        Attr attr = currentAttr();
        // Empty when no attribute is current, unlike getName, which falls back to the element.
        return attr == null ? "" : localName(attr);
    }

    /** The value of the current attribute, or the text of the current element. */
    public String getText() {
        Attr attr = currentAttr();
        if (attr != null) {
            return attr.getValue();
        }
        // The text of all descendants, joined together.
        return current == null ? "" : current.getTextContent();
    }

    public String getValue() {
        return getText();
    }

    /** The value of the attribute of the local name on the current element, or the default. */
    public String getAttribute(String localName, String defaultValue) {
        if (current != null) {
            NamedNodeMap map = current.getAttributes();
            for (int i = 0; i < map.getLength(); i++) {
                // Matched by local name only, whatever the namespace, and namespace declarations
                // are not skipped. The first match wins.
                if (localName(map.item(i)).equals(localName)) {
                    return map.item(i).getNodeValue();
                }
            }
        }
        return defaultValue;
    }
}
