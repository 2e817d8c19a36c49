package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

/** XML document helpers. */
public final class XmlUtil {

    private XmlUtil() {
    }

    /** Writes the document, in UTF-8, to the stream. */
    public static void save(XmlDocument document, DataStream stream) {
        XmlWriter writer = new XmlWriter(stream, false);
        document.writeTo(writer);
        // The writer buffers all markup, so nothing reaches the stream before this flush.
        writer.flush();
    }
}
