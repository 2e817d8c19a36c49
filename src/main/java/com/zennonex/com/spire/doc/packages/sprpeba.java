package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.IList;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;
import com.zennonex.com.spire.ms.System.Xml.XmlElement;

import java.util.Map;

/** XML helpers: loading documents and selecting nodes. */
public final class sprpeba {

    private sprpeba() {
    }

    /** The nodes the XPath expression selects under the element; the table maps prefixes to namespace URIs. */
    public static IList spr___10728(XmlElement root, String xpath, Hashtable namespaces) {
        XmlNamespaces table = new XmlNamespaces(new NameTable());
        // Each entry must map a String prefix to a String URI. Keys or values of any other type
        // fail the casts.
        for (Object entry : namespaces.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            table.addNamespace((String) e.getKey(), (String) e.getValue());
        }
        ArrayList result = new ArrayList();
        // The nodes are returned in the order selectNodes gives them.
        for (XmlNode node : root.selectNodes(xpath, table)) {
            result.add(node);
        }
        return result;
    }

    /** The document read from the stream, from its current position. */
    public static XmlDocument spr______176(DataStream stream, boolean preserveWhitespace) {
        // The rest of the stream is read into memory and the document is loaded from that copy.
        // The stream is left at its end and is not closed here.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reading stops at the first read that returns 0 or less.
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        XmlDocument document = new XmlDocument();
        document.setPreserveWhitespace(preserveWhitespace);
        document.load(new MemoryStream(out.toByteArray()));
        return document;
    }

    /** The document written in the text. */
    public static XmlDocument spr___18859(String xml, boolean preserveWhitespace) {
        XmlDocument document = new XmlDocument();
        document.setPreserveWhitespace(preserveWhitespace);
        document.loadXml(xml);
        return document;
    }
}
