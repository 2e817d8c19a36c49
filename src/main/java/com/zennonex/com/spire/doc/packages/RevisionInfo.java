package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;

/** The tracked change a document object belongs to, if any. */
public class RevisionInfo {

    /**
     * Fixed at construction; null means no tracked change.
     */
    private final EditRevision revision;

    public RevisionInfo(EditRevision revision) {
        this.revision = revision;
    }

    /** The revision, or null when the object is not part of a tracked change. */
    public EditRevision getRevision() {
        return revision;
    }
}
