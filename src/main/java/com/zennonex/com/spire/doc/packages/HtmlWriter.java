/*
 * Streams markup to the output as the calls arrive, keeping a stack of open elements for their
 * end-tag names, the namespaces each declared and whether to indent. A start tag is left open
 * (tagOpen) so attributes can still be added; the next text, child, end or flush first writes its
 * '>'. Every string goes through the code page before it is written. Calls must nest, each start
 * matched by one end, and attributes belong straight after their start call, before any text or
 * child.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/** Writes XML or HTML markup, escaping text and attribute values, in the given code page. */
public class HtmlWriter {

    /**
     * One open element: the name written in its start tag, the namespaces it declared by prefix,
     * whether a child or text went into it (hasContent) and whether text did (hasText).
     */
    private static final class Element {
        final String name;
        final Map<String, String> namespaces = new HashMap<String, String>();
        boolean hasContent;
        boolean hasText;

        Element(String name) {
            this.name = name;
        }
    }

    private final OutputStream out;
    private final SeekableStream baseStream;
    private final CodePage codePage;
    /**
     * Innermost element at the head: push, peek and pop all work there, and iteration runs from
     * the innermost outward.
     */
    private final Deque<Element> open = new ArrayDeque<Element>();
    /**
     * True while the last start tag still waits for its '>', which is the only time attributes and
     * empty-tag closing are possible.
     */
    private boolean tagOpen;
    private int indentation = 2;

    public HtmlWriter(String fileName, CodePage codePage) {
        try {
            this.out = new FileOutputStream(fileName);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.baseStream = null;
        this.codePage = codePage;
    }

    public HtmlWriter(final SeekableStream stream, CodePage codePage) {
        this.baseStream = stream;
        // Adapts the stream so both constructors write through one OutputStream; a single byte is
        // sent as a one-byte array.
        this.out = new OutputStream() {
            @Override
            public void write(int b) {
                stream.write(new byte[] { (byte) b }, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                stream.write(b, off, len);
            }
        };
        this.codePage = codePage;
    }

    /** The stream written to, or null when writing to a file. */
    public SeekableStream getBaseStream() {
        return baseStream;
    }

    /** Spaces per nesting level between elements; 0 writes everything on one line. */
    public void setIndentation(int indentation) {
        this.indentation = indentation;
    }

    private void emit(String text) {
        byte[] bytes = codePage.encodeString(text);
        try {
            out.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void closeTag() {
        if (tagOpen) {
            emit(">");
            tagOpen = false;
        }
    }

    private void newLine() {
        // Indents only inside an element that has no text, so mixed content keeps its exact
        // whitespace; it runs before the new element is pushed, so with indentation 2 a child of
        // the root gets a newline and 2 spaces, and the root itself gets none.
        if (indentation > 0 && !open.isEmpty() && !open.peek().hasText) {
            StringBuilder sb = new StringBuilder("\n");
            for (int i = 0; i < open.size() * indentation; i++) {
                sb.append(' ');
            }
            emit(sb.toString());
        }
    }

    /**
     * The nearest declaration of the prefix decides: if an inner element bound it to another
     * namespace the result is false and the caller declares it again; with no declaration at all
     * it is false as well.
     */
    private boolean inScope(String prefix, String namespace) {
        for (Element e : open) {
            String ns = e.namespaces.get(prefix);
            if (ns != null) {
                return ns.equals(namespace);
            }
        }
        return false;
    }

    public void writeStartDocument() {
        emit("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
    }

    /** Writes a document type declaration, null identifiers left out, and starts its root element. */
    public void startElement(String name, String publicId, String systemId, String subset) {
        // Any start tag still open is closed first so the declaration does not land inside it.
        closeTag();
        StringBuilder sb = new StringBuilder("<!DOCTYPE ").append(name);
        if (publicId != null) {
            sb.append(" PUBLIC \"").append(publicId).append("\"");
            if (systemId != null) {
                sb.append(" \"").append(systemId).append("\"");
            }
        } else if (systemId != null) {
            sb.append(" SYSTEM \"").append(systemId).append("\"");
        }
        if (subset != null) {
            sb.append(" [").append(subset).append("]");
        }
        emit(sb.append(">").toString());
        writeStartElement(name);
    }

    public void writeStartElement(String localName) {
        writeStartElement(null, localName, null);
    }

    public void writeStartElement(String localName, String namespace) {
        writeStartElement(null, localName, namespace);
    }

    /** Starts an element; the namespace is declared when it is not yet in scope for the prefix. */
    public void writeStartElement(String prefix, String localName, String namespace) {
        closeTag();
        // Marks the parent as having content, so its end tag is written on its own line rather
        // than as an empty tag.
        if (!open.isEmpty()) {
            open.peek().hasContent = true;
        }
        newLine();
        String p = prefix == null ? "" : prefix;
        String name = p.isEmpty() ? localName : p + ":" + localName;
        Element element = new Element(name);
        emit("<" + name);
        tagOpen = true;
        // The default namespace is tracked under the empty prefix, so it is declared again only
        // when the nearest default differs.
        if (namespace != null && !inScope(p, namespace)) {
            emit(" " + (p.isEmpty() ? "xmlns" : "xmlns:" + p) + "=\"" + XmlNodeWriter.escape(namespace, true) + "\"");
            element.namespaces.put(p, namespace);
        }
        open.push(element);
    }

    public void startElement(String name) {
        writeStartElement(name);
    }

    public void beginElement(String name) {
        writeStartElement(name);
    }

    public void writeAttribute(String name, String value) {
        emit(" " + name + "=\"" + XmlNodeWriter.escape(value == null ? "" : value, true) + "\"");
    }

    public void addAttribute(String name, String value) {
        writeAttribute(name, value);
    }

    /** Writes prefix:localName="value", declaring the prefix when it is not yet in scope. */
    public void writeAttribute(String prefix, String localName, String namespace, String value) {
        String p = prefix == null ? "" : prefix;
        // The declaration is written into the innermost start tag, so it must still be open; an
        // empty prefix or no open element writes no declaration.
        if (!p.isEmpty() && namespace != null && !inScope(p, namespace) && !open.isEmpty()) {
            emit(" xmlns:" + p + "=\"" + XmlNodeWriter.escape(namespace, true) + "\"");
            open.peek().namespaces.put(p, namespace);
        }
        writeAttribute(p.isEmpty() ? localName : p + ":" + localName, value);
    }

    public void writeString(String text) {
        writeText(text);
    }

    /** Writes a whole number as text. */
    public void writeNumber(int value) {
        writeText(Integer.toString(value));
    }

    /** Writes escaped text. */
    public void writeText(String text) {
        closeTag();
        // Setting hasText stops indentation for the rest of this element's children and before its
        // end tag.
        if (!open.isEmpty()) {
            open.peek().hasContent = true;
            open.peek().hasText = true;
        }
        emit(XmlNodeWriter.escape(text == null ? "" : text, false));
    }

    public void writeContent(String text) {
        writeText(text);
    }

    /** Writes the text as it is. */
    public void writeRaw(String text) {
        closeTag();
        if (!open.isEmpty()) {
            open.peek().hasContent = true;
            open.peek().hasText = true;
        }
        emit(text == null ? "" : text);
    }

    /** Writes an element holding only the given text. */
    public void writeElement(String name, String text) {
        writeStartElement(name);
        writeText(text);
        writeEndElement();
    }

    /** Closes the innermost element; an element without content is written as an empty tag. */
    public void writeEndElement() {
        Element element = open.pop();
        // A still-open tag can only belong to the element just popped, which therefore holds
        // nothing, so it becomes an empty tag.
        if (tagOpen) {
            emit("/>");
            tagOpen = false;
            return;
        }
        // The end tag goes on its own line, indented to the parent's depth, only after child
        // elements without text.
        if (element.hasContent && !element.hasText && indentation > 0) {
            StringBuilder sb = new StringBuilder("\n");
            for (int i = 0; i < open.size() * indentation; i++) {
                sb.append(' ');
            }
            emit(sb.toString());
        }
        emit("</" + element.name + ">");
    }

    public void endElement() {
        writeEndElement();
    }

    public void writeStartTag(String name) {
        writeStartElement(name);
    }

    public void startTag(String name) {
        writeStartElement(name);
    }

    public void writeEndTag() {
        writeEndElement();
    }

    public void endTag() {
        writeEndElement();
    }

    public void attribute(String name, String value) {
        writeAttribute(name, value);
    }

    /** Writes the text as it is. */
    public void write(String text) {
        writeRaw(text);
    }

    /** Writes the text as it is, then a line break. */
    public void writeLine(String text) {
        // The line break is always CR LF, whatever the platform.
        writeRaw((text == null ? "" : text) + "\r\n");
    }

    /** Flushes; a file opened by this writer is closed, a stream handed in stays open for its owner. */
    public void close() {
        // Flushing also closes a pending start tag, so the last '>' reaches the output.
        flush();
        if (baseStream == null) {
            try {
                out.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void dispose() {
        close();
    }

    /** Closes the innermost element, always with a separate end tag. */
    public void endDocument() {
        // Closing a pending start tag first means this end is never written as an empty tag, and
        // no indentation is added.
        closeTag();
        Element element = open.pop();
        emit("</" + element.name + ">");
    }

    public void flush() {
        closeTag();
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
