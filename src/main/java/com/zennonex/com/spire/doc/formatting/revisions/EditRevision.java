package com.zennonex.com.spire.doc.formatting.revisions;

import com.zennonex.com.spire.doc.formatting.FormatBase;
import com.zennonex.com.spire.ms.System.DateTime;

/** A tracked change: its kind, author and date. */
public class EditRevision {

    /**
     * The kind is fixed at construction, while author and date may change later.
     */
    private final EditRevisionType type;
    private String author;
    private DateTime date;

    public EditRevision(EditRevisionType type, String author, DateTime date) {
        this.type = type;
        this.author = author;
        this.date = date;
    }

    public EditRevisionType getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String value) {
        author = value;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime value) {
        date = value;
    }

    private FormatBase target;

    /** The formatting as it was before a formatting change; null for other changes. */
    public FormatBase getTarget() {
        return target;
    }

    public void setTarget(FormatBase value) {
        // Stored by reference, so later changes to that format show through.
        target = value;
    }
}
