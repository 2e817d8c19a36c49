package com.zennonex.com.spire.ms.System.Xml;

import com.zennonex.com.spire.doc.packages.Stream;
import com.zennonex.com.spire.doc.packages.XmlReaderCursor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A read-only XML document for XPath queries and XSLT transforms; an {@link XmlDocument} holds
 * its content.
 */
public class XPathDocument {

    private final XmlDocument document = new XmlDocument();

    /** Reads the document from {@code stream}, to its end. */
    public XPathDocument(Stream stream) {
        document.load(stream);
    }

    /** Reads the document from {@code stream}, to its end. */
    public XPathDocument(InputStream stream) {
        try {
            document.loadBytes(stream.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the document from a pull reader, to its end. */
    public XPathDocument(XmlReaderCursor reader) {
        document.load(reader);
    }

    /** The document read. */
    public XmlDocument getDocument() {
        return document;
    }
}
