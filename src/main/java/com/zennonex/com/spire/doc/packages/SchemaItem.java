package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/**
 * The base of every component of an XML schema: its id, annotation, namespace declarations and
 * attributes of other namespaces, and the state kept while the schema is compiled.
 */
public abstract class SchemaItem {
    private String id;
    private AnnotationNode annotation;
    private XmlNamespaces namespaces;
    /** Attributes of other namespaces (XmlAttributeNode), or null when there are none. */
    public ArrayList attributes;
    /** Whether the component is declared at the top level of its schema. */
    public boolean isGlobal;
    /** The component this one stands for or was merged with while compiling, or null. */
    public SchemaItem resolved;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AnnotationNode getAnnotation() {
        return annotation;
    }

    public void setAnnotation(AnnotationNode annotation) {
        this.annotation = annotation;
    }

    /** The namespace declarations made on the component; created on first use. */
    public XmlNamespaces getNamespaces() {
        // getNamespaceDecls does not create the map, so it returns null until this method is first
        // called.
        if (namespaces == null) {
            namespaces = new XmlNamespaces(new NameTable());
        }
        return namespaces;
    }

    /** The namespace declarations to write on the component, or null when there are none. */
    public XmlNamespaces getNamespaceDecls() {
        return namespaces;
    }

    /** The attributes of other namespaces, or null when there are none. */
    public XmlAttribute2[] getAttributes() {
        // Null stays null here, while an empty array given to setAttributes comes back empty, so
        // the two stay distinct.
        if (attributes == null) {
            return null;
        }
        XmlAttribute2[] result = new XmlAttribute2[attributes.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = XmlAttribute2.of((XmlAttributeNode) attributes.get(i));
        }
        return result;
    }

    public void setAttributes(XmlAttribute2[] value) {
        if (value == null) {
            attributes = null;
            return;
        }
        // A fresh list each time, so the array passed in is not kept.
        attributes = new ArrayList();
        for (XmlAttribute2 attr : value) {
            attributes.addItem(attr);
        }
    }

    /** Reports an error in this component to the handler; without a handler the error is thrown. */
    public void addError(ValidationHandler handler, String message) {
        // With a handler the method returns and the caller carries on; only without one does the
        // error stop the call.
        SchemaException error = new SchemaException(message);
        if (handler == null) {
            throw error;
        }
        handler.handle(this, error);
    }
}
