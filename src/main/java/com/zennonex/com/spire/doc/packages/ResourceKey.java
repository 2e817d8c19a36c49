package com.zennonex.com.spire.doc.packages;

/** A registry key built from a base address; keys of the same address are equal. */
public final class ResourceKey {
    private final String baseAddress;

    public ResourceKey(String baseAddress) {
        this.baseAddress = baseAddress;
    }

    @Override
    public boolean equals(Object obj) {
        // Keys with null addresses are equal to each other.
        return obj instanceof ResourceKey && java.util.Objects.equals(baseAddress, ((ResourceKey) obj).baseAddress);
    }

    @Override
    public int hashCode() {
        // This matches equals, so equal keys hash alike.
        return java.util.Objects.hashCode(baseAddress);
    }
}
