package com.zennonex.com.spire.pdf.general.paper.presentation.openxml;

import com.zennonex.com.spire.doc.packages.NameTable;
import com.zennonex.com.spire.doc.packages.XmlNode;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.IDictionary;
import com.zennonex.com.spire.ms.System.Xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An element of an OOXML (ECMA-376) part, with helpers for its sub-elements and for attributes
 * that are left out when they hold their default value.
 */
public class PptxBaseXmlElement extends XmlElement {
    /** English metric units to the point. */
    private static final double EMU_PER_POINT = 12700.0;

    public PptxBaseXmlElement(Element element) {
        super(element);
    }

    /** A table of the given strings, each mapped to its index. */
    public static IDictionary createMap(String[] keys) {
        // Duplicate keys keep the last index: {"a","b","a"} maps "a" to 2.
        Hashtable map = new Hashtable();
        for (int i = 0; i < keys.length; i++) {
            map.set_Item(keys[i], Integer.valueOf(i));
        }
        return map;
    }

    private Element element() {
        return (Element) getDomNode();
    }

    private static boolean sameNamespace(String a, String b) {
        // Null and "" count as the same namespace, so unqualified names match either way.
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    private static boolean isNamed(Node node, String localName, String namespaceURI) {
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            return false;
        }
        // Nodes built without namespace support have no local name; the node name, prefix
        // included, is used instead.
        String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
        return name.equals(localName) && sameNamespace(node.getNamespaceURI(), namespaceURI);
    }

    /** Child elements come as {@code PptxBaseXmlElement}s when walking the child nodes. */
    @Override
    protected XmlNode wrapChild(Node child) {
        // Nodes that are not elements, such as text, keep the plain wrapper.
        return child.getNodeType() == Node.ELEMENT_NODE
                ? new PptxBaseXmlElement((Element) child) : XmlNode.wrap(child);
    }

    /** Appends a new child element of the namespace {@code namespaceURI}, with the prefix bound to it. */
    public PptxBaseXmlElement addSubElement(String localName, String namespaceURI) {
        Element self = element();
        // An empty namespace is treated as none, which gives an unqualified child.
        String ns = namespaceURI == null || namespaceURI.isEmpty() ? null : namespaceURI;
        // Uses the prefix bound in scope; null means no prefix is bound to the namespace here.
        String prefix = ns == null ? null : self.lookupPrefix(ns);
        // lookupPrefix gives null for a default namespace; when that is this element's own
        // namespace, its prefix (possibly none) is reused.
        if (ns != null && prefix == null && sameNamespace(self.getNamespaceURI(), ns)) {
            prefix = self.getPrefix();
        }
        // Example: prefix "p" and name "sp" give "p:sp". With no prefix the bare name is used, and
        // no xmlns declaration is added here.
        String qualified = prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
        Element child = self.getOwnerDocument().createElementNS(ns, qualified);
        self.appendChild(child);
        return new PptxBaseXmlElement(child);
    }

    /** The first child element with this name, or null. */
    public PptxBaseXmlElement getSubElementByName(String localName, String namespaceURI) {
        // Only direct children are searched, not deeper descendants.
        for (Node n = element().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isNamed(n, localName, namespaceURI)) {
                return new PptxBaseXmlElement((Element) n);
            }
        }
        return null;
    }

    /** The first child element named by one of {@code localNames}, or null. */
    public PptxBaseXmlElement getSubElementByNames(String[] localNames, String namespaceURI) {
        for (Node n = element().getFirstChild(); n != null; n = n.getNextSibling()) {
            // Document order wins over the order of localNames: the first child that matches any
            // name is returned.
            for (String localName : localNames) {
                if (isNamed(n, localName, namespaceURI)) {
                    return new PptxBaseXmlElement((Element) n);
                }
            }
        }
        return null;
    }

    /** All child elements with this name, in order. */
    public PptxBaseXmlElement[] getSubElementsByName(String localName, String namespaceURI) {
        List<PptxBaseXmlElement> found = new ArrayList<PptxBaseXmlElement>();
        for (Node n = element().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isNamed(n, localName, namespaceURI)) {
                found.add(new PptxBaseXmlElement((Element) n));
            }
        }
        return found.toArray(new PptxBaseXmlElement[0]);
    }

    /** Whether the element has no content. */
    public boolean isEmpty() {
        return !element().hasChildNodes();
    }

    /** Removes the attributes and the children. */
    public void removeAll() {
        Element self = element();
        NamedNodeMap attributes = self.getAttributes();
        // Always removes item 0, because the map is live and shrinks after each removal.
        while (attributes.getLength() > 0) {
            self.removeAttributeNode((org.w3c.dom.Attr) attributes.item(0));
        }
        while (self.getFirstChild() != null) {
            self.removeChild(self.getFirstChild());
        }
    }

    /** Removes the child elements, keeping attributes and other nodes. */
    public void removeAllSubElements() {
        Element self = element();
        Node n = self.getFirstChild();
        while (n != null) {
            // next is taken before the removal, because a removed node no longer has a next
            // sibling.
            Node next = n.getNextSibling();
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                self.removeChild(n);
            }
            n = next;
        }
    }

    private boolean hasAttribute(String localName, String namespaceURI) {
        String ns = namespaceURI == null || namespaceURI.isEmpty() ? null : namespaceURI;
        return element().hasAttributeNS(ns, localName);
    }

    private void removeAttribute(String localName, String namespaceURI) {
        String ns = namespaceURI == null || namespaceURI.isEmpty() ? null : namespaceURI;
        element().removeAttributeNS(ns, localName);
    }

    /** The value of an attribute; "" when it is not there. */
    public String getAttribute(String localName, String namespaceURI) {
        String ns = namespaceURI == null || namespaceURI.isEmpty() ? null : namespaceURI;
        // DOM gives "" for a missing attribute, so this cannot tell absent from empty; the typed
        // getters check presence first.
        return element().getAttributeNS(ns, localName);
    }

    public boolean getBoolAttribute(String localName, String namespaceURI, boolean defaultValue) {
        if (!hasAttribute(localName, namespaceURI)) {
            return defaultValue;
        }
        // Accepts 1/true/on and 0/false/off, with the words case-insensitive; any other text falls
        // back to the default.
        String value = getAttribute(localName, namespaceURI).trim();
        if ("1".equals(value) || "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value) || "off".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    /** Writes a boolean attribute, or removes it when it holds the default. */
    public void setBoolAttribute(String localName, String namespaceURI, boolean value, boolean defaultValue) {
        // The default is stored by removing the attribute, so readers must pass the same default
        // to get it back.
        if (value == defaultValue) {
            removeAttribute(localName, namespaceURI);
        } else {
            setAttribute(localName, namespaceURI, value ? "1" : "0");
        }
    }

    public long getLongAttribute(String localName, String namespaceURI, long defaultValue) {
        if (!hasAttribute(localName, namespaceURI)) {
            return defaultValue;
        }
        try {
            // Text that is not a number, or is out of the long range, gives the default instead of
            // throwing.
            return Long.parseLong(getAttribute(localName, namespaceURI).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Writes an integer attribute, or removes it when it holds the default. */
    public void setLongAttribute(String localName, String namespaceURI, long value, long defaultValue) {
        if (value == defaultValue) {
            removeAttribute(localName, namespaceURI);
        } else {
            setAttribute(localName, namespaceURI, Long.toString(value));
        }
    }

    public int getIntAttribute(String localName, String namespaceURI, int defaultValue) {
        // A value outside the int range is narrowed by the cast to its low 32 bits.
        return (int) getLongAttribute(localName, namespaceURI, defaultValue);
    }

    /** Writes an integer attribute, or removes it when it holds the default. */
    public void setIntAttribute(String localName, String namespaceURI, int value, int defaultValue) {
        setLongAttribute(localName, namespaceURI, value, defaultValue);
    }

    /** A coordinate attribute, written in English metric units, in points. */
    public double getCoordinateAttribute(String localName, String namespaceURI, double defaultValue) {
        if (!hasAttribute(localName, namespaceURI)) {
            return defaultValue;
        }
        try {
            // Example: 12700 EMU is 1 pt and 914400 EMU is 72 pt. Only integers parse, so "1.5"
            // gives the default.
            return Long.parseLong(getAttribute(localName, namespaceURI).trim()) / EMU_PER_POINT;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Writes a coordinate given in points as English metric units, or removes it when it holds the default. */
    public void setCoordinateAttribute(String localName, String namespaceURI, double value, double defaultValue) {
        // NaN never equals itself, so a NaN default needs this separate check.
        if (value == defaultValue || (Double.isNaN(value) && Double.isNaN(defaultValue))) {
            removeAttribute(localName, namespaceURI);
        } else {
            // Rounded to whole EMU: 1.5 pt is written as 19050.
            setAttribute(localName, namespaceURI, Long.toString(Math.round(value * EMU_PER_POINT)));
        }
    }

    /** A percentage attribute, as a percent: "50%" or 50000 (thousandths of a percent) are both 50. */
    public float getPercentsAttribute(String localName, String namespaceURI, float defaultValue) {
        if (!hasAttribute(localName, namespaceURI)) {
            return defaultValue;
        }
        String value = getAttribute(localName, namespaceURI).trim();
        try {
            // A trailing % means the number is already a percent: "12.5%" is 12.5.
            if (value.endsWith("%")) {
                return Float.parseFloat(value.substring(0, value.length() - 1));
            }
            // Otherwise the value is in thousandths: 50000 is 50 and 12500 is 12.5. A decimal
            // without % gives the default.
            return Long.parseLong(value) / 1000f;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Writes a percent in thousandths of a percent, or removes it when it holds the default. */
    public void setPercentsAttribute(String localName, String namespaceURI, float value, float defaultValue) {
        if (value == defaultValue) {
            removeAttribute(localName, namespaceURI);
        } else {
            // Rounded to whole thousandths: 33.3333 is written as 33333.
            setAttribute(localName, namespaceURI, Long.toString(Math.round(value * 1000.0)));
        }
    }

    /** The value of an enumerated attribute, one of {@code names}; the default when it is not there. */
    public String getEnumAttribute(NameTable names, String localName, String namespaceURI, String defaultValue) {
        if (!hasAttribute(localName, namespaceURI)) {
            return defaultValue;
        }
        return getAttribute(localName, namespaceURI);
    }

    /** Writes an enumerated attribute, one of {@code names}, or removes it when it holds the default. */
    public void setEnumAttribute(NameTable names, String localName, String namespaceURI, String value, String defaultValue) {
        // A null value also removes the attribute.
        if (value == null || value.equals(defaultValue)) {
            removeAttribute(localName, namespaceURI);
        } else {
            setAttribute(localName, namespaceURI, value);
        }
    }
}
