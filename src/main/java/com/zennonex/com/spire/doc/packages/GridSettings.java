package com.zennonex.com.spire.doc.packages;

/** The document grid of a section: its type, its line pitch and its character space. */
public class GridSettings {
    /**
     * All three values are final, so a grid never changes after it is built.
     */
    private final int gridType;
    private final int pitch;
    private final int charSpace;

    /**
     * @param gridType the GridPitchType value of the grid
     * @param pitch the pitch of the grid, in 1/4096 of a layout unit
     * @param charSpace the extra space of each character
     */
    public GridSettings(int gridType, int pitch, int charSpace) {
        // Nothing checks the values; zero or negative ones are kept as given.
        this.gridType = gridType;
        this.pitch = pitch;
        this.charSpace = charSpace;
    }

    public int getGridType() {
        return gridType;
    }

    public int getPitch() {
        return pitch;
    }

    public int getCharSpace() {
        return charSpace;
    }
}
