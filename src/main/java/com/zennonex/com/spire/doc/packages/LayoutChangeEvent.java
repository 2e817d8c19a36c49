package com.zennonex.com.spire.doc.packages;

/** Tells the listeners of a layout document that its layout changed. */
public class LayoutChangeEvent {
    /**
     * All fields are final, so the event does not change after it is made; the object in data may
     * still change through its own reference.
     */
    private final Object source;
    private final int kind;
    private final int revision;
    private final Object data;

    /**
     * @param source the document that changed
     * @param kind what changed (1 the widths of table cells)
     * @param revision the revision of the document at the change
     * @param data what the change is about, or null
     */
    public LayoutChangeEvent(Object source, int kind, int revision, Object data) {
        // No argument is checked, so source and data may be null.
        this.source = source;
        this.kind = kind;
        this.revision = revision;
        this.data = data;
    }

    public Object getSource() {
        return source;
    }

    public int getKind() {
        return kind;
    }

    public int getRevision() {
        return revision;
    }

    public Object getData() {
        return data;
    }
}
