package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The markers met while lines are broken: added as they come, kept once flushed. */
public class MarkerList {
    private final List<Marker> pending = new ArrayList<Marker>();
    private final List<Marker> markers = new ArrayList<Marker>();

    /**
     * Added markers stay out of getMarkers until the next flush.
     */
    public void add(Marker marker) {
        pending.add(marker);
    }

    /** Keeps the markers added since the last flush. */
    public void flush() {
        markers.addAll(pending);
        pending.clear();
    }

    /** The markers kept, in order. */
    public List<Marker> getMarkers() {
        // This is the live list, not a copy, so a caller's changes show here.
        return markers;
    }
}
