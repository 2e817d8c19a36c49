package com.zennonex.com.spire.doc.packages;

import java.util.Objects;

/** A name with its namespace URI. */
public final class QualifiedName {

    /** The empty name. */
    public static final QualifiedName EMPTY = new QualifiedName("", "");

    private final String name;
    private final String namespace;

    public QualifiedName(String name, String namespace) {
        // null becomes empty, so equals, hashCode and toString never meet null.
        this.name = name == null ? "" : name;
        this.namespace = namespace == null ? "" : namespace;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * The same value as getName, because there is no separate local part.
     */
    public String getLocalName() {
        return name;
    }

    public String getNamespaceUri() {
        return namespace;
    }

    /** Whether both names are equal; null is equal only to null. */
    public static boolean equalsName(QualifiedName a, QualifiedName b) {
        // Objects.equals deals with null and otherwise calls equals below, so two instances with
        // equal fields match.
        return Objects.equals(a, b);
    }

    /** Whether both stand for the same name; null is the same as null only. */
    public static boolean isSameName(QualifiedName a, QualifiedName b) {
        return equalsName(a, b);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QualifiedName)) {
            return false;
        }
        QualifiedName other = (QualifiedName) o;
        return name.equals(other.name) && namespace.equals(other.namespace);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal names hash alike.
        return name.hashCode() * 31 + namespace.hashCode();
    }

    @Override
    public String toString() {
        // Without a namespace only the name is written. equals compares the fields, not this
        // string.
        return namespace.isEmpty() ? name : namespace + ":" + name;
    }
}
