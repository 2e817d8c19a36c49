package com.zennonex.com.spire.doc.packages;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The base of writers that turn an object model into XML: elements, attributes, namespace
 * declarations and qualified names, written through a StAX stream writer. The namespace
 * bindings in scope are tracked here, so each prefix is declared once where it is needed.
 */
public abstract class SerializationWriterBase {
    private Writer output;
    private XMLStreamWriter writer;
    /**
     * One map per open element, innermost first, from prefix to the URI declared on that element.
     * A map is pushed at each start and popped at each end.
     */
    private final ArrayDeque<Map<String, String>> scopes = new ArrayDeque<Map<String, String>>();
    /**
     * Only ever grows, so generated prefixes q1, q2... are not reused within one writer.
     */
    private int prefixCount;

    /** Sets where the markup goes; without one it goes to a StringWriter (see getOutput). */
    public void setOutput(Writer output) {
        this.output = output;
    }

    /** Where the markup goes. */
    public Writer getOutput() {
        // Created on first use and kept, so the same StringWriter can be read back afterwards.
        if (output == null) {
            output = new StringWriter();
        }
        return output;
    }

    /** The stream writer the markup is written with. */
    public XMLStreamWriter getWriter() {
        beginWriting();
        return writer;
    }

    public abstract void flush();

    /** Opens the stream writer over the output, once. */
    protected void beginWriting() {
        // The stream writer is made only once. Calling setOutput after that does not redirect it.
        if (writer != null) {
            return;
        }
        try {
            writer = XMLOutputFactory.newInstance().createXMLStreamWriter(getOutput());
        } catch (XMLStreamException e) {
            throw failure(e);
        }
    }

    protected void writeStartDocument() {
        try {
            getWriter().writeStartDocument();
        } catch (XMLStreamException e) {
            throw failure(e);
        }
    }

    /** The error for an object of a type the writer does not know. */
    protected RuntimeException unsupportedType(Object o) {
        return new IllegalArgumentException("The type " + (o == null ? "null" : o.getClass().getName())
                + " was not expected.");
    }

    /** Starts an element; its prefix comes from the bindings in scope or the object's own declarations. */
    protected void writeStartElement(String localName, String ns, Object o) {
        String uri = ns == null ? "" : ns;
        // A binding in scope is preferred, then the object's own declarations, and otherwise the
        // default namespace or a generated prefix.
        String prefix = lookupPrefix(uri);
        XmlNamespaces decls = o instanceof SchemaItem ? ((SchemaItem) o).getNamespaceDecls() : null;
        if (prefix == null && decls != null) {
            for (String p : decls.getPrefixes()) {
                if (uri.equals(decls.lookupNamespace(p))) {
                    prefix = p;
                    break;
                }
            }
        }
        // A prefix taken from the object's declarations is not bound yet, so it must be declared
        // here.
        boolean declare = prefix == null || !uri.equals(lookupNamespace(prefix));
        if (prefix == null) {
            // When the object declares a default namespace of its own, a generated prefix is used
            // instead of the default.
            boolean defaultTaken = decls != null && decls.lookupNamespace("") != null;
            prefix = defaultTaken ? newPrefix() : "";
        }
        try {
            getWriter().writeStartElement(prefix, localName, uri);
            // The scope is pushed after the start tag and before any declaration, so
            // declareNamespace records the binding on this element.
            scopes.push(new HashMap<String, String>());
            if (declare) {
                declareNamespace(prefix, uri);
            }
        } catch (XMLStreamException e) {
            throw failure(e);
        }
    }

    protected void writeEndElement(Object o) {
        try {
            getWriter().writeEndElement();
            // Pops the scope opened with the element. A start tag without a matching end leaves
            // its bindings in scope.
            scopes.pop();
            // The writer is flushed when the outermost element closes, so the output then holds
            // the whole tree.
            if (scopes.isEmpty()) {
                writer.flush();
            }
        } catch (XMLStreamException e) {
            throw failure(e);
        }
    }

    /** Writes an element with no content. */
    protected void writeEmptyElement(String localName, String ns) {
        writeStartElement(localName, ns, null);
        writeEndElement(null);
    }

    /** Declares the prefix on the open element, unless it is already bound to the URI. */
    protected void writeNamespace(String prefix, String uri) {
        String p = prefix == null ? "" : prefix;
        String u = uri == null ? "" : uri;
        // Needs an open element, because scopes.peek() is null otherwise. A binding already in
        // effect is skipped, and a prefix already declared on this element keeps its first URI.
        if (u.equals(lookupNamespace(p)) || scopes.peek().containsKey(p)) {
            return;
        }
        try {
            declareNamespace(p, u);
        } catch (XMLStreamException e) {
            throw failure(e);
        }
    }

    /** Declares each of the namespaces on the open element. */
    protected void writeNamespaceDecls(XmlNamespaces decls) {
        if (decls == null) {
            return;
        }
        for (String prefix : decls.getPrefixes()) {
            writeNamespace(prefix, decls.lookupNamespace(prefix));
        }
    }

    /** Writes an attribute without a namespace, or in the namespace given; a null value writes nothing. */
    protected void writeAttribute(String localName, String ns, String value) {
        // A null or empty name is skipped, just like a null value.
        if (value == null || localName == null || localName.isEmpty()) {
            return;
        }
        try {
            if (ns == null || ns.isEmpty()) {
                getWriter().writeAttribute(localName, value);
            } else {
                // A namespaced attribute always gets a non-empty prefix, because unprefixed
                // attributes are in no namespace.
                getWriter().writeAttribute(prefixFor(ns), ns, localName, value);
            }
        } catch (XMLStreamException e) {
            throw failure(e);
        }
    }

    /** Writes an attribute of another namespace, declaring its prefix when it is not yet bound. */
    protected void writeNamespaceAttribute(XmlAttributeNode attr, Object o) {
        writeDomAttribute((Attr) attr.getDomNode());
    }

    /** Writes a DOM node (an element with its content, text, comment...) or a piece of markup. */
    protected void writeXmlNode(Object node, String name, String ns, boolean isNullable, boolean any) {
        if (node == null) {
            // name and ns are used only here, for the empty element written in place of a null
            // node.
            if (isNullable) {
                writeEmptyElement(name, ns);
            }
            return;
        }
        if (node instanceof XmlNode) {
            writeDomNode(((XmlNode) node).getDomNode());
        } else if (node instanceof Node) {
            writeDomNode((Node) node);
        } else if (node instanceof MarkupNode) {
            ((MarkupNode) node).writeTo(getWriter());
        } else {
            throw unsupportedType(node);
        }
    }

    /** The qualified name as prefix:name, declaring a prefix for its namespace when needed; null for no name. */
    protected String toQName(QualifiedName name) {
        if (name == null || name.getName().isEmpty()) {
            return null;
        }
        String ns = name.getNamespace();
        if (ns.isEmpty()) {
            return name.getName();
        }
        // Needs an open element, because a new prefix is declared on it.
        String prefix = prefixFor(ns);
        return prefix.isEmpty() ? name.getName() : prefix + ":" + name.getName();
    }

    private void writeDomNode(Node node) {
        try {
            switch (node.getNodeType()) {
                case Node.ELEMENT_NODE: {
                    String ns = node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
                    String prefix = node.getPrefix() == null ? "" : node.getPrefix();
                    // Nodes built without namespace awareness have no local name, so the full node
                    // name is used instead.
                    String local = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
                    getWriter().writeStartElement(prefix, local, ns);
                    scopes.push(new HashMap<String, String>());
                    // The node keeps its own prefix, which is declared only when it is not already
                    // bound to this URI in scope.
                    if (!ns.equals(lookupNamespace(prefix))) {
                        declareNamespace(prefix, ns);
                    }
                    NamedNodeMap attrs = node.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++) {
                        // Attributes come after the start tag and its declaration but before
                        // children; xmlns attributes become declarations.
                        writeDomAttribute((Attr) attrs.item(i));
                    }
                    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                        writeDomNode(child);
                    }
                    // Goes through writeEndElement so the scope pushed above is popped.
                    writeEndElement(null);
                    break;
                }
                case Node.TEXT_NODE:
                    getWriter().writeCharacters(node.getNodeValue());
                    break;
                case Node.CDATA_SECTION_NODE:
                    getWriter().writeCData(node.getNodeValue());
                    break;
                case Node.COMMENT_NODE:
                    getWriter().writeComment(node.getNodeValue());
                    break;
                case Node.PROCESSING_INSTRUCTION_NODE:
                    getWriter().writeProcessingInstruction(node.getNodeName(), node.getNodeValue());
                    break;
                case Node.ENTITY_REFERENCE_NODE:
                    getWriter().writeEntityRef(node.getNodeName());
                    break;
                case Node.DOCUMENT_NODE:
                case Node.DOCUMENT_FRAGMENT_NODE:
                    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                        writeDomNode(child);
                    }
                    break;
                // Other node types, such as document types, write nothing.
                default:
                    break;
            }
        } catch (XMLStreamException e) {
            throw failure(e);
        }
    }

    private void writeDomAttribute(Attr attr) {
        String ns = attr.getNamespaceURI() == null ? "" : attr.getNamespaceURI();
        String local = attr.getLocalName() != null ? attr.getLocalName() : attr.getName();
        String prefix = attr.getPrefix() == null ? "" : attr.getPrefix();
        try {
            // Turns xmlns:p into a binding for p and a bare xmlns into the default namespace; a
            // binding already in effect is not repeated.
            if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(ns) || attr.getName().equals("xmlns")) {
                writeNamespace(prefix.isEmpty() ? "" : local, attr.getValue());
            } else if (ns.isEmpty()) {
                getWriter().writeAttribute(attr.getName(), attr.getValue());
            } else {
                // An unprefixed attribute, or a prefix already declared on this element, gets a
                // prefix from prefixFor. Any other unbound prefix is declared here.
                if (prefix.isEmpty() || !ns.equals(lookupNamespace(prefix))) {
                    if (prefix.isEmpty() || scopes.peek().containsKey(prefix)) {
                        prefix = prefixFor(ns);
                    } else {
                        declareNamespace(prefix, ns);
                    }
                }
                getWriter().writeAttribute(prefix, ns, local, attr.getValue());
            }
        } catch (XMLStreamException e) {
            throw failure(e);
        }
    }

    /** A prefix bound to the namespace (not the default one), declared on the open element when needed. */
    private String prefixFor(String ns) {
        // The xml prefix is bound by definition and is never declared.
        if (XMLConstants.XML_NS_URI.equals(ns)) {
            return XMLConstants.XML_NS_PREFIX;
        }
        String prefix = lookupPrefix(ns);
        // Attributes cannot use the default namespace, so an empty prefix found in scope is not
        // accepted.
        if (prefix != null && !prefix.isEmpty()) {
            return prefix;
        }
        prefix = newPrefix();
        try {
            declareNamespace(prefix, ns);
        } catch (XMLStreamException e) {
            throw failure(e);
        }
        return prefix;
    }

    private void declareNamespace(String prefix, String uri) throws XMLStreamException {
        if (prefix.isEmpty()) {
            getWriter().writeDefaultNamespace(uri);
        } else {
            getWriter().writeNamespace(prefix, uri);
        }
        // Recorded in the innermost scope, which must exist.
        scopes.peek().put(prefix, uri);
    }

    private String newPrefix() {
        String prefix;
        do {
            // Skips any qN that is already bound in scope, such as one taken from a DOM node's own
            // prefix.
            prefix = "q" + (++prefixCount);
        } while (lookupNamespace(prefix) != null);
        return prefix;
    }

    /** The URI bound to the prefix in scope, or null; the default namespace is "" when undeclared. */
    private String lookupNamespace(String prefix) {
        // ArrayDeque iterates from the most recent push, so inner bindings are found before outer
        // ones.
        for (Iterator<Map<String, String>> it = scopes.iterator(); it.hasNext();) {
            String uri = it.next().get(prefix);
            if (uri != null) {
                return uri;
            }
        }
        // The default prefix with no declaration maps to the empty namespace; any other unknown
        // prefix gives null.
        return prefix.isEmpty() ? "" : null;
    }

    /** A prefix bound to the URI in scope and not hidden by an inner binding, or null. */
    private String lookupPrefix(String uri) {
        for (Iterator<Map<String, String>> it = scopes.iterator(); it.hasNext();) {
            for (Map.Entry<String, String> e : it.next().entrySet()) {
                // The second test drops a prefix that an inner element has rebound to another URI.
                if (e.getValue().equals(uri) && uri.equals(lookupNamespace(e.getKey()))) {
                    return e.getKey();
                }
            }
        }
        // With no binding found, the empty namespace is reached through the default prefix, unless
        // a default namespace is declared in scope.
        return uri.isEmpty() && "".equals(lookupNamespace("")) ? "" : null;
    }

    private static IllegalStateException failure(XMLStreamException e) {
        // Rethrows checked StAX errors unchecked, keeping the message and the cause.
        return new IllegalStateException(e.getMessage(), e);
    }
}
