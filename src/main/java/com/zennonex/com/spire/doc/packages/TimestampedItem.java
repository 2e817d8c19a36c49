package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;

/**
 * An item that carries the name of its author and the time it was made.
 */
public abstract class TimestampedItem {
    private String author;
    private DateTime dateTime;

    /**
     * Both values are kept as given, and there are no setters, so they stay fixed after
     * construction.
     */
    protected TimestampedItem(String author, DateTime dateTime) {
        this.author = author;
        this.dateTime = dateTime;
    }

    public String getAuthor() {
        return author;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    /** Whether the item is flagged. */
    public abstract boolean isFlagged();
}
