package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

/**
 * A part a shape refers to: the attribute of the shape XML that holds the relationship id, and what
 * the id points to (a part name, an outside address, bytes, or the XML of a chart or diagram part with
 * the parts it refers to in turn).
 */
public class RelatedData {
    /** The attribute that holds the relationship id; the writer puts the new id in it. */
    public final XmlAttributeNode target;
    /** What the relationship points to. */
    public Object content;
    /** Whether the target lies outside the package. */
    public boolean isExternal;
    /** The parts the XML content refers to in turn, or null. */
    public RelatedDataList children;
    /** The theme override of a chart part, or null. */
    public XmlDocument themeOverride;
    /** The colour style part of a chart, or null. */
    public byte[] colorData;
    /** The style part of a chart, or null. */
    public byte[] styleData;

    /** A part of the package, by name. */
    public RelatedData(XmlAttributeNode target, String partName) {
        // A part name is always inside the package, so isExternal is false.
        this(target, partName, false);
    }

    /** A target by name, inside the package or outside it. */
    public RelatedData(XmlAttributeNode target, String name, boolean isExternal) {
        this.target = target;
        // The content is a String here and an XmlDocument in the other constructor, so readers
        // check its type.
        this.content = name;
        this.isExternal = isExternal;
    }

    /** An XML part with the parts it refers to. */
    public RelatedData(XmlAttributeNode target, XmlDocument content, RelatedDataList children) {
        // isExternal stays false and the chart fields stay null until they are set.
        this.target = target;
        this.content = content;
        this.children = children;
    }
}
