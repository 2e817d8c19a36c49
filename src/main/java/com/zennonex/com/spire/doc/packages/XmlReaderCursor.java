package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A forward-only pull reader of XML: it steps through the nodes of a document (read), and through the
 * attributes of an element (moveToFirstAttribute, moveToNextAttribute, moveToElement). Node kinds:
 * 1 element, 2 attribute, 3 text, 4 CDATA, 7 processing instruction, 8 comment, 10 document type,
 * 13 white space, 14 significant white space, 15 end of element, 17 XML declaration. Read states:
 * 0 initial, 1 reading, 3 at the end, 4 closed.
 */
public abstract class XmlReaderCursor {
    /** Moves to the next node; false at the end. */
    public abstract boolean read();

    public abstract int getNodeKind();

    /** The qualified name of the current node. */
    public abstract String getName();

    public abstract String getLocalNameRaw();

    public abstract String getPrefix();

    /** The namespace URI of the current node. */
    public abstract String lookupPrefix();

    public abstract String getValue();

    public abstract boolean hasValue();

    public abstract boolean hasNodeValue();

    public abstract int getDepthLevel();

    public abstract int getAttributeCount();

    /** The value of the attribute at the index. */
    public abstract String getAttributeAt(int index);

    /** The value of the named attribute, or null. */
    public abstract String getAttributeIndexValue(String name);

    /** The value of the attribute of the local name and namespace, or null. */
    public abstract String lookupNamespaceUri(String localName, String namespaceURI);

    public abstract boolean moveToAttribute(String name);

    public abstract boolean moveToAttribute(String localName, String namespaceURI);

    public abstract void moveToAttributeIndex(int index);

    public abstract boolean moveToFirstAttribute();

    public abstract boolean moveToNextAttribute();

    /** Moves back from an attribute to its element. */
    public abstract boolean moveToElement();

    /** Steps into the value of the current attribute: true once, then false. */
    public abstract boolean nextAttribute();

    /** The namespace URI bound to the prefix in scope, or null. */
    public abstract String lookupNamespace(String prefix);

    public abstract NameTable getNameTable();

    public abstract String getSourceUri();

    public abstract int getReadState();

    public abstract boolean isEof();

    public abstract void resolveEntity();

    public abstract String readInnerXml();

    public abstract String readOuterXml();

    public boolean hasAttributes() {
        return getAttributeCount() > 0;
    }

    /** The xml:space scope level of the current node; 0 when none applies. */
    public int getTextLevel() {
        return 0;
    }

    /** The xml:lang value in scope. */
    public String getPrefixValue() {
        return "";
    }

    public char getQuoteChar() {
        return '"';
    }

    public void close() {
    }

    /** Reads the text of the current element, or of the current text node, and moves past it. */
    public String readString() {
        StringBuilder sb = new StringBuilder();
        if (getNodeKind() == 1) {
            if (isEmptyElement()) {
                return "";
            }
            while (read()) {
                int kind = getNodeKind();
                if (kind == 3 || kind == 4 || kind == 13 || kind == 14) {
                    sb.append(getValue());
                } else {
                    break;
                }
            }
            return sb.toString();
        }
        while (true) {
            int kind = getNodeKind();
            if (kind != 3 && kind != 4 && kind != 13 && kind != 14) {
                return sb.toString();
            }
            sb.append(getValue());
            if (!read()) {
                return sb.toString();
            }
        }
    }

    /** Whether the current element has no content (it is written as an empty element). */
    public boolean isEmptyElement() {
        return false;
    }

    public boolean advance() {
        return read();
    }

    public boolean isAtEnd() {
        return isEof();
    }

    public int getNodeType() {
        return getNodeKind();
    }

    public int getNodeDepth() {
        return getDepthLevel();
    }

    public String getLocalName() {
        return getLocalNameRaw();
    }

    public String getNamespaceUri() {
        String uri = lookupPrefix();
        return uri == null ? "" : uri;
    }

    public String getNamespace() {
        return getNamespaceUri();
    }

    /** The name table the names of the reader are kept in. */
    public NameTable getLocation() {
        return getNameTable();
    }

    /** A reader of the XML document in the stream, from its current position. */
    public static XmlReaderCursor create(SeekableStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return new DocumentReader(out.toByteArray());
    }

    /** Reads a parsed document, node by node. */
    private static final class DocumentReader extends XmlReaderCursor {
        private static final class Event {
            final int kind;
            final Node node;
            final int depth;
            final boolean empty;
            final String value;

            Event(int kind, Node node, int depth, boolean empty, String value) {
                this.kind = kind;
                this.node = node;
                this.depth = depth;
                this.empty = empty;
                this.value = value;
            }
        }

        private final List<Event> events = new ArrayList<>();
        private final NameTable nameTable = new NameTable();
        private int index = -1;
        private int attribute = -1;
        private boolean inAttributeValue;
        private boolean closed;

        DocumentReader(byte[] data) {
            Document doc;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
                doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(data));
            } catch (Exception e) {
                throw new IllegalArgumentException("The data is not a well-formed XML document.", e);
            }
            String head = new String(data, 0, Math.min(data.length, 64), java.nio.charset.StandardCharsets.ISO_8859_1);
            int lt = head.indexOf('<');
            if (lt >= 0 && head.startsWith("<?xml", lt)) {
                StringBuilder decl = new StringBuilder("version=\"").append(doc.getXmlVersion()).append('"');
                if (doc.getXmlEncoding() != null) {
                    decl.append(" encoding=\"").append(doc.getXmlEncoding()).append('"');
                }
                if (doc.getXmlStandalone()) {
                    decl.append(" standalone=\"yes\"");
                }
                events.add(new Event(17, null, 0, false, decl.toString()));
            }
            for (Node child = doc.getFirstChild(); child != null; child = child.getNextSibling()) {
                add(child, 0);
            }
        }

        private void add(Node node, int depth) {
            switch (node.getNodeType()) {
                case Node.ELEMENT_NODE: {
                    boolean empty = node.getFirstChild() == null;
                    events.add(new Event(1, node, depth, empty, null));
                    if (!empty) {
                        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                            add(child, depth + 1);
                        }
                        events.add(new Event(15, node, depth, false, null));
                    }
                    break;
                }
                case Node.TEXT_NODE: {
                    String text = node.getNodeValue();
                    events.add(new Event(text.trim().isEmpty() ? 13 : 3, node, depth, false, text));
                    break;
                }
                case Node.CDATA_SECTION_NODE:
                case Node.PROCESSING_INSTRUCTION_NODE:
                case Node.COMMENT_NODE:
                case Node.DOCUMENT_TYPE_NODE:
                    events.add(new Event(node.getNodeType(), node, depth, false, node.getNodeValue()));
                    break;
                default:
                    break;
            }
        }

        private Event current() {
            return index >= 0 && index < events.size() ? events.get(index) : null;
        }

        private Attr currentAttr() {
            Event e = current();
            if (e == null || e.kind != 1 || attribute < 0) {
                return null;
            }
            return (Attr) e.node.getAttributes().item(attribute);
        }

        @Override
        public boolean read() {
            if (closed || index >= events.size()) {
                return false;
            }
            attribute = -1;
            inAttributeValue = false;
            index++;
            return index < events.size();
        }

        @Override
        public int getNodeKind() {
            if (currentAttr() != null) {
                return inAttributeValue ? 3 : 2;
            }
            Event e = current();
            return e == null ? 0 : e.kind;
        }

        @Override
        public String getName() {
            Attr attr = currentAttr();
            if (attr != null) {
                return inAttributeValue ? "" : attr.getName();
            }
            Event e = current();
            if (e == null) {
                return "";
            }
            switch (e.kind) {
                case 1:
                case 15:
                case 7:
                case 10:
                    return e.node.getNodeName();
                case 17:
                    return "xml";
                default:
                    return "";
            }
        }

        @Override
        public String getLocalNameRaw() {
            String name = getName();
            int colon = name.indexOf(':');
            return colon >= 0 ? name.substring(colon + 1) : name;
        }

        @Override
        public String getPrefix() {
            String name = getName();
            int colon = name.indexOf(':');
            if (colon >= 0) {
                return name.substring(0, colon);
            }
            return "";
        }

        @Override
        public String lookupPrefix() {
            Attr attr = currentAttr();
            Node n = attr != null ? attr : (current() == null ? null : current().node);
            if (n == null || (attr != null && inAttributeValue)) {
                return "";
            }
            String uri = n.getNamespaceURI();
            return uri == null ? "" : uri;
        }

        @Override
        public String getValue() {
            Attr attr = currentAttr();
            if (attr != null) {
                return attr.getValue();
            }
            Event e = current();
            return e == null || e.value == null ? "" : e.value;
        }

        @Override
        public boolean hasValue() {
            if (currentAttr() != null) {
                return true;
            }
            Event e = current();
            return e != null && e.kind != 1 && e.kind != 15 && e.kind != 10 || (e != null && e.kind == 10 && e.value != null);
        }

        @Override
        public boolean hasNodeValue() {
            return hasValue();
        }

        @Override
        public int getDepthLevel() {
            Event e = current();
            if (e == null) {
                return 0;
            }
            if (currentAttr() != null) {
                return e.depth + (inAttributeValue ? 2 : 1);
            }
            return e.depth;
        }

        @Override
        public boolean isEmptyElement() {
            Event e = current();
            return e != null && e.kind == 1 && e.empty && currentAttr() == null;
        }

        @Override
        public int getAttributeCount() {
            Event e = current();
            return e != null && e.kind == 1 ? e.node.getAttributes().getLength() : 0;
        }

        @Override
        public String getAttributeAt(int i) {
            Event e = current();
            if (e == null || e.kind != 1 || i < 0 || i >= getAttributeCount()) {
                throw new IndexOutOfBoundsException("index");
            }
            return ((Attr) e.node.getAttributes().item(i)).getValue();
        }

        @Override
        public String getAttributeIndexValue(String name) {
            Event e = current();
            if (e == null || e.kind != 1) {
                return null;
            }
            Attr attr = (Attr) e.node.getAttributes().getNamedItem(name);
            return attr == null ? null : attr.getValue();
        }

        @Override
        public String lookupNamespaceUri(String localName, String namespaceURI) {
            Event e = current();
            if (e == null || e.kind != 1) {
                return null;
            }
            String ns = namespaceURI == null || namespaceURI.isEmpty() ? null : namespaceURI;
            Attr attr = (Attr) e.node.getAttributes().getNamedItemNS(ns, localName);
            return attr == null ? null : attr.getValue();
        }

        private boolean moveTo(Node attr) {
            if (attr == null) {
                return false;
            }
            NamedNodeMap map = current().node.getAttributes();
            for (int i = 0; i < map.getLength(); i++) {
                if (map.item(i) == attr) {
                    attribute = i;
                    inAttributeValue = false;
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean moveToAttribute(String name) {
            Event e = current();
            return e != null && e.kind == 1 && moveTo(e.node.getAttributes().getNamedItem(name));
        }

        @Override
        public boolean moveToAttribute(String localName, String namespaceURI) {
            Event e = current();
            String ns = namespaceURI == null || namespaceURI.isEmpty() ? null : namespaceURI;
            return e != null && e.kind == 1 && moveTo(e.node.getAttributes().getNamedItemNS(ns, localName));
        }

        @Override
        public void moveToAttributeIndex(int i) {
            if (i < 0 || i >= getAttributeCount()) {
                throw new IndexOutOfBoundsException("index");
            }
            attribute = i;
            inAttributeValue = false;
        }

        @Override
        public boolean moveToFirstAttribute() {
            if (getAttributeCount() == 0) {
                return false;
            }
            attribute = 0;
            inAttributeValue = false;
            return true;
        }

        @Override
        public boolean moveToNextAttribute() {
            int count = getAttributeCount();
            if (attribute + 1 >= count) {
                return false;
            }
            attribute++;
            inAttributeValue = false;
            return true;
        }

        @Override
        public boolean moveToElement() {
            if (attribute < 0) {
                return false;
            }
            attribute = -1;
            inAttributeValue = false;
            return true;
        }

        @Override
        public boolean nextAttribute() {
            if (currentAttr() == null || inAttributeValue) {
                return false;
            }
            inAttributeValue = true;
            return true;
        }

        @Override
        public String lookupNamespace(String prefix) {
            if ("xml".equals(prefix)) {
                return XMLConstants.XML_NS_URI;
            }
            if ("xmlns".equals(prefix)) {
                return XMLConstants.XMLNS_ATTRIBUTE_NS_URI;
            }
            Event e = current();
            if (e == null || e.node == null) {
                return null;
            }
            Node scope = e.node.getNodeType() == Node.ELEMENT_NODE ? e.node : e.node.getParentNode();
            return scope == null ? null : scope.lookupNamespaceURI(prefix == null || prefix.isEmpty() ? null : prefix);
        }

        @Override
        public NameTable getNameTable() {
            return nameTable;
        }

        @Override
        public String getSourceUri() {
            return "";
        }

        @Override
        public int getReadState() {
            if (closed) {
                return 4;
            }
            if (index < 0) {
                return 0;
            }
            return index >= events.size() ? 3 : 1;
        }

        @Override
        public boolean isEof() {
            return index >= events.size();
        }

        @Override
        public void resolveEntity() {
            throw new IllegalStateException("There is no entity reference to resolve.");
        }

        @Override
        public String readInnerXml() {
            Event e = current();
            if (e == null) {
                return "";
            }
            if (currentAttr() != null) {
                return currentAttr().getValue();
            }
            if (e.kind != 1) {
                read();
                return "";
            }
            String xml = new XmlNode(e.node).getInnerXml();
            skip(e);
            return xml;
        }

        @Override
        public String readOuterXml() {
            Event e = current();
            if (e == null) {
                return "";
            }
            Attr attr = currentAttr();
            if (attr != null) {
                return XmlNode.serialize(attr);
            }
            if (e.kind != 1) {
                String xml = e.node == null ? "<?xml " + e.value + "?>" : XmlNode.serialize(e.node);
                read();
                return xml;
            }
            String xml = XmlNode.serialize(e.node);
            skip(e);
            return xml;
        }

        /** Moves past the element of the start event. */
        private void skip(Event start) {
            if (!start.empty) {
                while (read()) {
                    Event e = current();
                    if (e.kind == 15 && e.node == start.node) {
                        break;
                    }
                }
            }
            read();
        }

        @Override
        public void close() {
            closed = true;
            index = events.size();
        }
    }
}
