package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Child elements kept as read so that they are written back unchanged. */
public class PreservedElements {
    private final List<Element> elements = new ArrayList<>();

    /** Keeps copies of all child elements of the element (none if it is null). */
    public void read(PptxBaseXmlElement element) {
        readChildren(element, null);
    }

    /** Keeps copies of the child elements of the element in the namespace (any if null). */
    public void readChildren(PptxBaseXmlElement element, String namespaceURI) {
        // Each read replaces whatever an earlier read kept.
        elements.clear();
        if (element == null) {
            return;
        }
        for (Node n = element.getDomNode().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE
                    && (namespaceURI == null || namespaceURI.equals(n.getNamespaceURI()))) {
                elements.add((Element) n.cloneNode(true));
            }
        }
    }

    /** Appends the kept elements the target does not have a child of the same name for. */
    public void write(PptxBaseXmlElement target) {
        if (target == null) {
            return;
        }
        Node parent = target.getDomNode();
        for (Element e : elements) {
            // Elements created without namespaces have no local name, so the node name is used
            // instead.
            String name = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
            // Skipping names the target already has stops write from adding a second copy of a
            // child.
            if (target.getSubElementByName(name, e.getNamespaceURI()) == null) {
                parent.appendChild(parent.getOwnerDocument().importNode(e, true));
            }
        }
    }
}
