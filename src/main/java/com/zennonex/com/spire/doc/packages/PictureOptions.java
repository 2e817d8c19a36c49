/*
 * Holds five plain settings: flags for end, front and sides, an int picture format and a double
 * stack unit. The setters store values as given with no checks, and the fields start at false, 0
 * and 0.0.
 */
package com.zennonex.com.spire.doc.packages;

public class PictureOptions {
    private boolean applyToEnd;

    public boolean getApplyToEnd() {
        return applyToEnd;
    }

    public void setApplyToEnd(boolean value) {
        applyToEnd = value;
    }

    private boolean applyToFront;

    public boolean getApplyToFront() {
        return applyToFront;
    }

    public void setApplyToFront(boolean value) {
        applyToFront = value;
    }

    private boolean applyToSides;

    public boolean getApplyToSides() {
        return applyToSides;
    }

    public void setApplyToSides(boolean value) {
        applyToSides = value;
    }

    /**
     * No range is checked here; what each code means is left to the code that reads it.
     */
    private int pictureFormat;

    public int getPictureFormat() {
        return pictureFormat;
    }

    public void setPictureFormat(int value) {
        pictureFormat = value;
    }

    private double pictureStackUnit;

    public double getPictureStackUnit() {
        return pictureStackUnit;
    }

    public void setPictureStackUnit(double value) {
        pictureStackUnit = value;
    }
}
