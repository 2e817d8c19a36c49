package com.zennonex.com.spire.doc.packages;

/** The space between a border and the text, in points. */
public class SpaceValue {

    private final int points;

    public SpaceValue(int points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return Integer.toString(points);
    }
}
