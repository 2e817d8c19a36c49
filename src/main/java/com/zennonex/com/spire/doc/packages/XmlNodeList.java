package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An ordered list of XML nodes, such as the children of a node or the nodes an XPath selects. */
public class XmlNodeList implements Iterable<XmlNode> {

    private final List<XmlNode> nodes;

    public XmlNodeList(List<XmlNode> nodes) {
        this.nodes = new ArrayList<XmlNode>(nodes);
    }

    public int getCount() {
        return nodes.size();
    }

    /** The node at the index, or null past the end. */
    public XmlNode item(int index) {
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    public XmlNode itemAt(int index) {
        return item(index);
    }

    @Override
    public Iterator<XmlNode> iterator() {
        return nodes.iterator();
    }
}
