package com.zennonex.com.spire.doc.packages;

/** Names a Java class as the key of a format lookup. */
public final class TypeToken {

    private final Class<?> type;

    TypeToken(Class<?> type) {
        // A null class is refused here, so equals, hashCode and toString never meet a null type.
        if (type == null) {
            throw new ArgumentNullException("type");
        }
        this.type = type;
    }

    /** The class this token names. */
    public Class<?> getType() {
        return type;
    }

    /** Whether both tokens name the same class. */
    public boolean isSameTypeAs(TypeToken other) {
        return other != null && other.type == type;
    }

    @Override
    public boolean equals(Object obj) {
        // Class objects are compared by identity. The same class name loaded by two class loaders
        // gives unequal tokens.
        return obj instanceof TypeToken && ((TypeToken) obj).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
