package com.zennonex.com.spire.doc.packages;

import java.util.Map;
import java.util.TreeMap;

/** The shape properties of the bands of a surface chart, by band index. */
public class ShapeProperties2 {

    /**
     * Sorted by band index, so iteration is in band order; adding an index again replaces its
     * format.
     */
    private final Map<Integer, ShapeProperties> bandFormats = new TreeMap<Integer, ShapeProperties>();

    public void addBandFormat(int index, ShapeProperties format) {
        bandFormats.put(index, format);
    }

    public Map<Integer, ShapeProperties> getBandFormats() {
        return bandFormats;
    }
}
