package com.zennonex.com.spire.doc.packages;

/** A range of spreadsheet cells to merge: first and last row (from 1) and column (from 0). */
public class spruto {
    private int startRow;
    private int endRow;
    private int startColumn;
    private int endColumn;

    public spruto() {
    }

    public int spr___3782() {
        return startRow;
    }

    public void spr___11168(int value) {
        startRow = value;
    }

    public int sprㆀ__170() {
        return endRow;
    }

    public void spr___34132(int value) {
        endRow = value;
    }

    public int spr___3851() {
        return startColumn;
    }

    public void spr___34137(int value) {
        startColumn = value;
    }

    public int spr___34134() {
        return endColumn;
    }

    public void spr___34136(int value) {
        endColumn = value;
    }

    /** The name of the first cell of the range (A1 style), its key. */
    public String spr___34133() {
        // The column name from its index, followed by the row number as it is.
        return sprwjo.spr___35398(startColumn) + startRow;
    }

    /** Whether the cell at the row and column lies in the range. */
    public boolean spr___11837(int row, int column) {
        // Both ends are inclusive; a range whose end lies before its start contains no cell.
        return row >= startRow && row <= endRow && column >= startColumn && column <= endColumn;
    }

    /** The merge element of the range. */
    public String spr___34135() {
        // Written as first cell and last cell joined by a colon, both ends inclusive.
        return "<mergeCell ref=\"" + spr___34133() + ":" + sprwjo.spr___35398(endColumn) + endRow + "\"/>";
    }
}
