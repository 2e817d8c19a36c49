/*
 * Builds XML markup as text in a buffer, and turns it into bytes only when it is flushed, so every
 * write method just appends to pending. Two parallel stacks track the open element names and
 * whether each has received a child element. The startTagOpen flag keeps a start tag open for
 * attributes until the next content closes it with '>' or the end turns it into " />". Indentation
 * puts each tag on a new line with two spaces per depth, but stops once text appears inside an
 * element and resumes when the root ends. Attributes are accepted only right after a start
 * element, and only flush or close writes any bytes.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes XML markup to a byte stream in document order: a declaration, elements with their
 * attributes, text and raw markup. Text and attribute values are escaped. The markup is encoded
 * when it is flushed; the first flush writes the encoding's byte-order mark, if it has one.
 */
public class XmlWriter implements Command {
    /** What the writer knows of the document being written. */
    public static class Context {
        /**
         * Filled by writeAttribute whenever an xmlns or xmlns:p attribute is written; a later
         * declaration of the same prefix replaces the earlier value.
         */
        private final Dictionary<String, String> namespaces = new Dictionary<>();

        /** The namespaces declared so far, by prefix ("" for the default namespace). */
        public Dictionary<String, String> getNamespaces() {
            return namespaces;
        }
    }

    private final DataStream stream;
    private final CodePage encoding;
    /**
     * Markup not yet encoded; flush encodes it, writes it and empties it.
     */
    private final StringBuilder pending = new StringBuilder();
    /**
     * The top is the name of the innermost open element, used to write its end tag.
     */
    private final Deque<String> open = new ArrayDeque<>();
    /**
     * Kept in step with open; the top says whether the innermost element has a child element,
     * which decides whether its end tag goes on its own line.
     */
    private final Deque<Boolean> hasChildren = new ArrayDeque<>();
    private final Context context = new Context();
    /**
     * True between writeStartElement and the next content or end, the only time attributes may be
     * appended.
     */
    private boolean startTagOpen;
    private boolean declarationWritten;
    /**
     * The preamble is tried only once per writer, on the first flush, even if nothing is pending
     * then.
     */
    private boolean preambleWritten;
    private boolean indent;
    /**
     * Set when text is written inside an element, so no line breaks or spaces are added into text
     * content; cleared when the root element ends.
     */
    private boolean mixedContent;

    /**
     * A null encoding means UTF-8 with no byte-order mark: the declaration says utf-8 and flush
     * writes no preamble.
     */
    public XmlWriter(DataStream stream, CodePage encoding) {
        this.stream = stream;
        this.encoding = encoding;
    }

    /** A UTF-8 writer; indent asks for one element per line. */
    public XmlWriter(DataStream stream, boolean indent) {
        // The cast picks the CodePage constructor, so this writer encodes as UTF-8.
        this(stream, (CodePage) null);
        this.indent = indent;
    }

    public void setIndent(boolean indent) {
        this.indent = indent;
    }

    public Context getContext() {
        return context;
    }

    private void closeStartTag() {
        if (startTagOpen) {
            pending.append('>');
            startTagOpen = false;
        }
    }

    private void newLine(int depth) {
        // No break comes before the very first markup, so a document without a declaration does
        // not start with an empty line; at depth 2 the break is "\r\n" and four spaces.
        if (indent && !mixedContent && (pending.length() > 0 || declarationWritten)) {
            pending.append("\r\n");
            for (int i = 0; i < depth; i++) {
                pending.append("  ");
            }
        }
    }

    public void writeStartDocument() {
        // A second call writes nothing, so the declaration appears once.
        if (!declarationWritten) {
            String name = encoding == null ? "utf-8" : encoding.getMimeName();
            // Falls back to utf-8 when the code page has no MIME name or an empty one.
            pending.append("<?xml version=\"1.0\" encoding=\"").append(name == null || name.isEmpty() ? "utf-8" : name).append("\"?>");
            declarationWritten = true;
        }
    }

    public void writeDocType(String name, String publicId, String systemId, String subset) {
        // An open start tag is closed first so the doctype is not written inside it.
        closeStartTag();
        newLine(0);
        pending.append("<!DOCTYPE ").append(name);
        if (publicId != null) {
            pending.append(" PUBLIC \"").append(publicId).append('"');
            if (systemId != null) {
                pending.append(" \"").append(systemId).append('"');
            }
        } else if (systemId != null) {
            pending.append(" SYSTEM \"").append(systemId).append('"');
        }
        if (subset != null) {
            pending.append(" [").append(subset).append(']');
        }
        pending.append('>');
    }

    public void writeStartElement(String name) {
        closeStartTag();
        // The parent now has a child element, so its end tag will go on a line of its own.
        if (!hasChildren.isEmpty()) {
            hasChildren.pop();
            hasChildren.push(Boolean.TRUE);
        }
        // The depth is the number of elements already open: the root is at depth 0, its children
        // at 1.
        newLine(open.size());
        pending.append('<').append(name);
        open.push(name);
        hasChildren.push(Boolean.FALSE);
        startTagOpen = true;
    }

    /** Starts the root element in the given default namespace (none when empty). */
    public void writeRootElement(String name, String namespaceURI) {
        writeStartElement(name);
        if (namespaceURI != null && !namespaceURI.isEmpty()) {
            writeAttribute("xmlns", namespaceURI);
            context.getNamespaces().set_Item("", namespaceURI);
        }
    }

    /** Writes the declaration, then starts the root element. */
    public void writeStartRootElement(String name) {
        writeStartDocument();
        writeStartElement(name);
    }

    public void writeAttribute(String name, String value) {
        // Once text, a child or an end tag has closed the start tag, attributes can no longer be
        // added.
        if (!startTagOpen) {
            throw new IllegalStateException("An attribute can only be written in a start tag.");
        }
        // A null value is written as an empty attribute; the value is escaped in attribute mode,
        // so quotes, line feeds and tabs become character references.
        pending.append(' ').append(name).append("=\"").append(escape(value == null ? "" : value, true)).append('"');
        if ("xmlns".equals(name)) {
            context.getNamespaces().set_Item("", value);
        } else if (name.startsWith("xmlns:")) {
            // substring(6) strips "xmlns:", so "xmlns:w" is stored under the prefix "w".
            context.getNamespaces().set_Item(name.substring(6), value);
        }
    }

    /** Writes the attribute when it has a value. */
    public void writeAttributeValue(String name, String value) {
        if (value != null) {
            writeAttribute(name, value);
        }
    }

    /** Writes prefix:localName (or localName when there is no prefix). */
    public void writeAttributeNs(String prefix, String localName, String namespaceURI, String value) {
        String name;
        // With prefix "w" and local name "val" the name is "w:val"; with prefix "xmlns" and no
        // local name it is "xmlns".
        if (prefix == null || prefix.isEmpty()) {
            name = localName;
        } else if (localName == null || localName.isEmpty()) {
            name = prefix;
        } else {
            name = prefix + ":" + localName;
        }
        writeAttribute(name, value);
    }

    /**
     * Writes the attribute when it has a value: on/off as 1 or 0, an enumeration as its code, anything
     * else as its text.
     */
    public void writeOptionalAttribute(String name, Object value) {
        if (value == null) {
            return;
        }
        // Booleans go through writeBooleanAttribute, so true is written as 1, not as true.
        if (value instanceof Boolean) {
            writeBooleanAttribute(name, (Boolean) value);
        } else if (value instanceof EnumValue) {
            // An enumeration is written as its integer code, so a code of 3 gives "3".
            writeAttribute(name, Integer.toString(((EnumValue) value).getValue()));
        } else {
            writeAttribute(name, value.toString());
        }
    }

    public void writeBooleanAttribute(String name, boolean value) {
        writeAttribute(name, value ? "1" : "0");
    }

    /** Writes the attribute unless it has its default value. */
    public void writeAttributeWithDefault(String name, int value, int defaultValue) {
        // With value 0 and default 0 nothing is written.
        if (value != defaultValue) {
            writeAttribute(name, Integer.toString(value));
        }
    }

    /** Writes the attribute unless it has its default value. */
    public void writeAttributeWithDefault(String name, boolean value, boolean defaultValue) {
        if (value != defaultValue) {
            writeBooleanAttribute(name, value);
        }
    }

    public void writeText(String text) {
        closeStartTag();
        // Text inside any element turns indentation off until the root ends; text outside every
        // element leaves it on.
        if (!hasChildren.isEmpty()) {
            mixedContent = true;
        }
        // Null text appends nothing but has still closed the start tag, so writeElementValue(name,
        // null) gives an empty start and end tag pair rather than a self-closing tag.
        pending.append(escape(text == null ? "" : text, false));
    }

    /** Writes markup as it is. */
    public void writeRaw(String markup) {
        closeStartTag();
        // The markup is not escaped and is written even between elements, so the caller must pass
        // well-formed text.
        pending.append(markup);
    }

    /** Writes an element holding the text. */
    public void writeElementValue(String name, String value) {
        writeStartElement(name);
        writeText(value);
        writeEndElement();
    }

    public void writeEmptyElement(String name) {
        writeStartElement(name);
        writeEndElement();
    }

    public void writeEndElement() {
        // Thrown when there are more end calls than start calls.
        if (open.isEmpty()) {
            throw new IllegalStateException("There is no element to end.");
        }
        String name = open.pop();
        boolean children = hasChildren.pop();
        // An element that got no content, not even empty text, is closed as a self-closing tag.
        if (startTagOpen) {
            pending.append(" />");
            startTagOpen = false;
        } else {
            // Only elements with child elements get their end tag on a new line; an element
            // holding only text keeps its end tag right after the text.
            if (children) {
                newLine(open.size());
            }
            pending.append("</").append(name).append('>');
        }
        // Ending the root turns indentation back on for whatever follows.
        if (open.isEmpty()) {
            mixedContent = false;
        }
    }

    /** Ends every open element. */
    public void writeEndDocument() {
        // Ends the innermost elements first, so the tags close in the right nesting order.
        while (!open.isEmpty()) {
            writeEndElement();
        }
    }

    /** Ends every open element and writes everything out. */
    public void endDocument() {
        writeEndDocument();
        flush();
    }

    public void flush() {
        if (!preambleWritten) {
            preambleWritten = true;
            // With a null encoding (UTF-8) no byte-order mark is written.
            byte[] preamble = encoding == null ? new byte[0] : encoding.getPreamble();
            if (preamble != null && preamble.length > 0) {
                stream.write(preamble, 0, preamble.length);
            }
        }
        if (pending.length() > 0) {
            // The whole buffer is encoded at once and then cleared, so the next flush writes only
            // markup added after this one.
            byte[] data = encoding == null ? pending.toString().getBytes(StandardCharsets.UTF_8) : encoding.encodeString(pending.toString());
            stream.write(data, 0, data.length);
            pending.setLength(0);
        }
        // Only a SeekableStream is flushed as well; other streams get the bytes written to them
        // but are not flushed.
        if (stream instanceof SeekableStream) {
            ((SeekableStream) stream).flush();
        }
    }

    /** Ends every open element and writes everything out; the stream stays open. */
    public void close() {
        // Only ends the document and flushes; the stream is not closed.
        endDocument();
    }

    /**
     * Returns the same string when nothing needs escaping; a builder is created on the first
     * character that does. In text only &, <, > and carriage return are escaped, and quotes, line
     * feeds and tabs stay literal; "a<b" becomes "a&lt;b".
     */
    private static String escape(String s, boolean attribute) {
        StringBuilder sb = null;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            String r = null;
            switch (c) {
                case '&':
                    r = "&amp;";
                    break;
                case '<':
                    r = "&lt;";
                    break;
                case '>':
                    r = "&gt;";
                    break;
                case '"':
                    r = attribute ? "&quot;" : null;
                    break;
                // A carriage return is escaped in both modes because XML parsers turn a literal
                // one into a line feed.
                case '\r':
                    r = "&#xD;";
                    break;
                case '\n':
                    // In attribute values parsers turn literal line feeds and tabs into spaces, so
                    // they are kept as character references there.
                    r = attribute ? "&#xA;" : null;
                    break;
                case '\t':
                    r = attribute ? "&#x9;" : null;
                    break;
                default:
                    break;
            }
            if (r != null) {
                if (sb == null) {
                    // The first i characters needed no escaping and are copied unchanged; 16 extra
                    // characters of capacity leave room for the entities.
                    sb = new StringBuilder(s.length() + 16).append(s, 0, i);
                }
                sb.append(r);
            } else if (sb != null) {
                sb.append(c);
            }
        }
        return sb == null ? s : sb.toString();
    }
}
