package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * The sequence particle of an XML schema: particles that must appear in order, with its id,
 * occurrence bounds, annotation, extra attributes and namespace declarations.
 */
public class SequenceNode {
    private final List<Object> particles = new List<>();
    private String id;
    private String minOccurs;
    private String maxOccurs;
    private AnnotationNode annotation;
    private XmlAttribute2[] attributes;
    private Object namespaceDecls;

    /** The particles of the sequence, in order. */
    public List<Object> getParticles() {
        return particles;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The minOccurs text, or null when the default (1) applies. */
    public String getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(String minOccurs) {
        this.minOccurs = minOccurs;
    }

    /** The maxOccurs text ("unbounded" or a number), or null when the default (1) applies. */
    public String getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(String maxOccurs) {
        this.maxOccurs = maxOccurs;
    }

    public AnnotationNode getAnnotation() {
        return annotation;
    }

    public void setAnnotation(AnnotationNode annotation) {
        this.annotation = annotation;
    }

    /** Attributes of other namespaces on the element, or null. */
    public XmlAttribute2[] getAttributes() {
        return attributes;
    }

    public void setAttributes(XmlAttribute2[] attributes) {
        this.attributes = attributes;
    }

    public Object getNamespaceDecls() {
        return namespaceDecls;
    }

    public void setNamespaceDecls(Object namespaceDecls) {
        this.namespaceDecls = namespaceDecls;
    }
}
