/*
 * Keeps advance widths indexed directly by character code and writes them out, in the same order,
 * as a PDF array of numbers.
 */
package com.zennonex.com.spire.doc.packages;

/** The advance widths of consecutive character codes. */
public class WidthTable extends AbstractWidthTable {

    private final int[] widths;

    public WidthTable(int[] widths) {
        // A null array becomes empty, so getCount gives 0 and toPdfArray gives an empty array.
        this.widths = widths == null ? new int[0] : widths;
    }

    public int getCount() {
        return widths.length;
    }

    @Override
    public int getWidth(int charCode) {
        // The code is the index itself, so code 3 gives widths[3].
        return widths[charCode];
    }

    @Override
    public PdfArray toPdfArray() {
        PdfArray array = new PdfArray();
        for (int width : widths) {
            array.add(new NumberPrimitive(width));
        }
        return array;
    }
}
