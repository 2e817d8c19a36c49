/*
 * Represents the XML declaration as a node of its own, built with no DOM node behind it. Its name
 * is always "xml", and it has no prefix, namespace, children or attributes. The owner document
 * serves as both its owner and its parent. getValue builds the pseudo-attribute text, and
 * getInnerText and getOuterXml reuse it. Encoding and standalone are stored as empty strings
 * rather than null, so getValue can leave out an absent pseudo-attribute by testing isEmpty.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

/** The XML declaration of a document: its version, encoding and standalone flag. */
public class XmlDeclaration extends XmlNode {
    private final String version;
    private String encoding;
    private String standalone;
    private final XmlDocument owner;

    public XmlDeclaration(String version, String encoding, String standalone, XmlDocument owner) {
        super(null);
        this.version = version;
        // Null becomes empty here and in both setters, so getValue never sees null for these two.
        // The version is kept exactly as given.
        this.encoding = encoding == null ? "" : encoding;
        this.standalone = standalone == null ? "" : standalone;
        this.owner = owner;
    }

    public String getVersion() {
        return version;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding == null ? "" : encoding;
    }

    /** "yes", "no", or empty when the declaration has no standalone flag. */
    public String getStandalone() {
        return standalone;
    }

    public void setStandalone(String standalone) {
        this.standalone = standalone == null ? "" : standalone;
    }

    @Override
    public int getNodeType() {
        return 17;
    }

    @Override
    public String getName() {
        return "xml";
    }

    @Override
    public String getLocalName() {
        return "xml";
    }

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getNamespaceURI() {
        return "";
    }

    /** The pseudo-attributes, as in version="1.0" encoding="UTF-8". */
    @Override
    public String getValue() {
        // The order is fixed as version, then encoding, then standalone. For example, "1.0",
        // "UTF-8" and "" give version="1.0" encoding="UTF-8".
        StringBuilder sb = new StringBuilder("version=\"").append(version).append('"');
        if (!encoding.isEmpty()) {
            sb.append(" encoding=\"").append(encoding).append('"');
        }
        if (!standalone.isEmpty()) {
            sb.append(" standalone=\"").append(standalone).append('"');
        }
        return sb.toString();
    }

    @Override
    public String getInnerText() {
        return getValue();
    }

    @Override
    public String getOuterXml() {
        // With version "1.0" and no other values, this gives <?xml version="1.0"?>.
        return "<?xml " + getValue() + "?>";
    }

    @Override
    public String getInnerXml() {
        return "";
    }

    @Override
    public XmlDocument getOwnerDocument() {
        return owner;
    }

    @Override
    public XmlNode getParentNode() {
        return owner;
    }

    @Override
    public XmlNode getFirstChild() {
        return null;
    }

    @Override
    public XmlNode getLastChild() {
        return null;
    }

    @Override
    public XmlNode getPreviousSibling() {
        return null;
    }

    /** The first node of the document after the declaration. */
    @Override
    public XmlNode getNextSibling() {
        // The next sibling is the document DOM's first child, so the declaration is placed before
        // every other node. Without an owner there is none.
        return owner == null ? null : XmlNode.wrap(owner.getDomNode().getFirstChild());
    }

    @Override
    public XmlNodeList getChildNodes() {
        // Each call returns a new empty list, so adding to it changes nothing here.
        return new XmlNodeList(new java.util.ArrayList<XmlNode>());
    }

    @Override
    public AttributeList getAttributes() {
        return null;
    }

    @Override
    public boolean hasChildNodes() {
        return false;
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The deep flag makes no difference because there are no children. The copy shares the
        // owner and the normalized strings.
        return new XmlDeclaration(version, encoding, standalone, owner);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by identity, so two declarations with the same values are unequal.
        // identityHashCode below keeps hashCode consistent with this.
        return obj == this;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
