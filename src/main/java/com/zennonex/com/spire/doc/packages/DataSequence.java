package com.zennonex.com.spire.doc.packages;

/** A cached sequence of chart data (strCache, numCache, multiLvlStrCache). */
public class DataSequence {

    private final int pointType;
    private final boolean reference;
    private final SeriesList seriesList = new SeriesList();
    private int count;
    private String formula;

    /**
     * @param pointType 1 for text points, 2 for numbers, 3 for multi-level text
     * @param reference true when the sequence comes with a cell reference
     */
    public DataSequence(int pointType, boolean reference) {
        // pointType is 1 for text, 2 for numbers and 3 for multi-level text. Nothing checks the
        // value.
        this.pointType = pointType;
        this.reference = reference;
    }

    public int getPointType() {
        return pointType;
    }

    public boolean isReference() {
        return reference;
    }

    public SeriesList getSeriesList() {
        return seriesList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    /** The number format of the sequence. */
    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }

    /** Adds a point at its index. */
    public void setPoint(DataPointBase point) {
        // Each point is filed under its own index, so points may be added in any order.
        seriesList.put(point.getIndex(), point);
    }

    /** Fills the indexes below the count that hold no point with empty numbers. */
    public void normalizePoints() {
        // Only indexes below count are filled, so count must be set first. A missing point becomes
        // NaN with the sequence's number format, which a label shows as empty text.
        for (int i = 0; i < count; i++) {
            if (seriesList.get(i) == null) {
                seriesList.put(i, new DataPointValue(i, Double.NaN, formula));
            }
        }
    }
}
