package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The floaters of a story: all that were met while laying it out, and those placed on the page so
 * far; with the cell format the story's cells take their margins from.
 */
public class FloaterSet {
    private final List<Floater> floaters = new ArrayList<Floater>();
    private final List<Floater> placed = new ArrayList<Floater>();
    private final CellFormat cellStyle = new CellFormat();
    private int columnCount;

    /** The floaters met so far, in order. */
    public List<Floater> getFloaters() {
        // This is the live list. Adding to it directly skips the placed list and the attached
        // flag.
        return floaters;
    }

    /**
     * Places a floater; when {@code record}, it is also added to the floaters met. A floater already
     * placed is not placed twice.
     */
    public void addFloater(Floater floater, boolean record) {
        // Floater does not override equals, so contains tests identity, with one linear scan per
        // call.
        if (record && !floaters.contains(floater)) {
            floaters.add(floater);
        }
        // A floater is placed even when record is false.
        if (!placed.contains(floater)) {
            placed.add(floater);
            floater.setAttached(true);
        }
    }

    /** The number of floaters placed. */
    public int getFloaterTotal() {
        // May include floaters missing from getFloaters, when they were added with record false.
        return placed.size();
    }

    /** The number of text columns the floaters are shared over (0 when the story has none). */
    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int value) {
        columnCount = value;
    }

    public CellFormat getCellStyle() {
        return cellStyle;
    }
}
