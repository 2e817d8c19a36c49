package com.zennonex.com.spire.doc.packages;

/** Resolves the relationship ids of a part: embedded data by id, and linked targets. */
public interface RelationshipProvider {

    /** The bytes of the part the relationship id points at. */
    byte[] resolveEmbed(String relationshipId);

    /** The target of the external relationship with the id. */
    String resolveLink(String relationshipId);
}
