/*
 * Wraps the DOM of a package's extended-properties part and keeps handles to eight known child
 * elements of its root. initialize gives an empty document a Properties root in the
 * extended-properties namespace and then runs afterLoad. afterLoad fills the public element fields
 * from the root's direct children. getElementsByTagName searches the whole document instead, in
 * any namespace.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlElement;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlDocument;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** The extended properties part (docProps/app.xml) of a package. */
public class AppProperties extends PptxBaseXmlDocument {
    /**
     * Namespace of the root element that initialize creates.
     */
    public static final String NS = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";

    private final OpcPackage opcPackage;
    public XmlElement template;
    public XmlElement company;
    public XmlElement presentationFormat;
    public XmlElement hiddenSlides;
    public XmlElement scaleCrop;
    public XmlElement appVersion;
    public XmlElement slides;
    public XmlElement docSecurity;

    public AppProperties(OpcPackage opcPackage) {
        this.opcPackage = opcPackage;
    }

    public OpcPackage getPackage() {
        return opcPackage;
    }

    /** Gives the document an empty Properties root if it has none. */
    public void initialize() {
        if (getDomDocument().getDocumentElement() == null) {
            getDomDocument().appendChild(getDomDocument().createElementNS(NS, "Properties"));
        }
        // Runs even when the root was just created; with no children, the fields keep their old
        // values.
        afterLoad();
    }

    /**
     * Assumes the wrapped node is a Document; any other node fails the cast.
     */
    private org.w3c.dom.Document getDomDocument() {
        return (org.w3c.dom.Document) getDomNode();
    }

    /** Finds the known properties among the children of the root. */
    @Override
    public void afterLoad() {
        Element root = getDomDocument().getDocumentElement();
        if (root == null) {
            return;
        }
        // Only direct children of the root are scanned, and text or comment nodes are skipped.
        // Fields are not cleared first, so one found earlier stays set if it is now absent.
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            XmlElement e = new XmlElement((Element) n);
            // Falls back to the node name when the node has no local name, which happens for nodes
            // built without namespace support. With duplicate names, the last one wins.
            switch (n.getLocalName() != null ? n.getLocalName() : n.getNodeName()) {
                case "Template": template = e; break;
                case "Company": company = e; break;
                case "PresentationFormat": presentationFormat = e; break;
                case "HiddenSlides": hiddenSlides = e; break;
                case "ScaleCrop": scaleCrop = e; break;
                case "Application": appVersion = e; break;
                case "Slides": slides = e; break;
                case "DocSecurity": docSecurity = e; break;
                default: break;
            }
        }
    }

    /** A list of elements. */
    public static class ElementList {
        private final List<XmlElement> items;

        ElementList(List<XmlElement> items) {
            this.items = items;
        }

        public int size() {
            return items.size();
        }

        public XmlElement item(int index) {
            return items.get(index);
        }
    }

    /** The elements of the given local name, in document order. */
    public ElementList getElementsByTagName(String name) {
        List<XmlElement> list = new ArrayList<>();
        // Matches any namespace at any depth, the root included; the list is empty when none
        // match.
        NodeList nodes = getDomDocument().getElementsByTagNameNS("*", name);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(new XmlElement((Element) nodes.item(i)));
        }
        return new ElementList(list);
    }
}
