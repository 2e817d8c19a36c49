package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

import java.util.Map;

/** A row of a sheet built from a page: its index, top and bottom edges and its cells by column. */
public class sprlxo {
    private int index;
    private float top;
    private float bottom;
    private Dictionary<Integer, sprezo> cells = new Dictionary<Integer, sprezo>();

    public sprlxo(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    /** The row index, from 1. */
    public int sprℂ__19() {
        return index;
    }

    public void spr_⃡__20(int value) {
        index = value;
    }

    public float spr___25519() {
        return top;
    }

    public void spr___25520(float value) {
        top = value;
    }

    public float spr___25517() {
        return bottom;
    }

    public void spr___25521(float value) {
        bottom = value;
    }

    /** The height of the row. */
    public float spr___19218() {
        // The height is positive whichever edge is larger; top 30 and bottom 10 give 20.
        return Math.abs(bottom - top);
    }

    /** The cells by column. */
    public Dictionary<Integer, sprezo> spr___1872() {
        // Returns the live map, so changes made through it change the row.
        return cells;
    }

    public void spr___25518(Dictionary<Integer, sprezo> value) {
        // Keeps the caller's map itself; later changes on either side are shared.
        cells = value;
    }

    /** The cell of the column. */
    public sprezo spr___3657(int column) {
        return cells.get_Item(column);
    }

    /** Whether no cell of the row holds text or a shape with text. */
    public boolean spr___542() {
        // A row with no cells counts as empty.
        for (sprezo cell : cells.values()) {
            if (cell.spr___12918().size() > 0) {
                return false;
            }
            // A cell without a shape is judged on its own text only.
            spruwo shape = cell.spr___17795();
            if (shape != null && shape.spr___12918().size() > 0) {
                return false;
            }
        }
        return true;
    }

    /** A copy of the row with copies of its cells. */
    sprlxo copy() {
        sprlxo r = new sprlxo(top, bottom);
        // The constructor takes only the edges, so the index is set here.
        r.index = index;
        for (Map.Entry<Integer, sprezo> e : cells.entrySet()) {
            // The copy holds what each cell's copy() returns, not the cell itself.
            r.cells.addItem(e.getKey(), e.getValue().copy());
        }
        return r;
    }
}
