package com.zennonex.com.spire.doc.packages;

/** The comment authors part of a presentation. */
public class CommentAuthor {
    public final Part part;
    private final OpcPackage opcPackage;

    public CommentAuthor(Part part, OpcPackage opcPackage) {
        this.part = part;
        this.opcPackage = opcPackage;
        // The part's resource is set to this author, replacing whatever it held before.
        part.resource = this;
    }

    public OpcPackage getPackage() {
        return opcPackage;
    }

    /** The bytes of the part, which identify the authors it holds. */
    public byte[] getAuthorId() {
        // Returns the part's own array, so writes to it change the part.
        return part.data;
    }

    /** The name of the part. */
    public String getAuthorName() {
        return part.name;
    }
}
