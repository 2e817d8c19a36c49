package com.zennonex.com.spire.doc.packages;

/** A frame laid out in a column, holding the text that starts at its start marker. */
public class ColumnFrame {
    private final Marker startMarker;

    public ColumnFrame(Marker startMarker) {
        this.startMarker = startMarker;
    }

    /** The marker the content of the frame starts at. */
    public Marker getStartMarker() {
        return startMarker;
    }
}
