package com.zennonex.com.spire.doc.packages;

/** Makes the type tokens of classes. */
public final class TypeTokens {

    private TypeTokens() {
    }

    /** The token of the class. */
    public static <T> TypeToken of(Class<T> type) {
        // A new token on each call. Compare tokens with equals, not ==.
        return new TypeToken(type);
    }
}
