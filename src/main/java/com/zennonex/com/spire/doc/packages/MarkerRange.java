package com.zennonex.com.spire.doc.packages;

/** A marker that opens or closes a range of the text (a bookmark, a permission, a move). */
public class MarkerRange extends Marker {

    public MarkerRange(int type, Marker nextMarker) {
        super(type, nextMarker);
    }
}
