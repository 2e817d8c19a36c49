package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

import java.util.Map;

/** A sheet built from a page: its rows by index (from 1) and its columns by index (from 0). */
public class sprdso {
    private final Dictionary<Integer, sprlxo> rows = new Dictionary<Integer, sprlxo>();
    private Dictionary<Integer, sprezo> columns = new Dictionary<Integer, sprezo>();

    public sprdso() {
    }

    /** The rows by index. */
    public Dictionary<Integer, sprlxo> spr____762() {
        return rows;
    }

    /** Sets the row of the index. */
    public void spr___15760(int index, sprlxo row) {
        // Replaces any row already at the index.
        rows.put(index, row);
    }

    public sprlxo spr___15758(int index) {
        return rows.get_Item(index);
    }

    /** The largest row index (0 without rows). */
    public int spr___713() {
        // Starting at 0 means negative keys never win: an empty sheet or one with only negative
        // keys gives 0.
        int last = 0;
        for (Integer key : rows.keySet()) {
            last = Math.max(last, key);
        }
        return last;
    }

    /** The columns by index. */
    public Dictionary<Integer, sprezo> spr___15757() {
        return columns;
    }

    public void spr___15754(Dictionary<Integer, sprezo> value) {
        columns = value;
    }

    public sprezo spr___15759(int index) {
        return columns.get_Item(index);
    }

    /** The largest column index (0 without columns). */
    public int spr___15755() {
        int last = 0;
        for (Integer key : columns.keySet()) {
            last = Math.max(last, key);
        }
        return last;
    }

    /** The box around the rows and columns. */
    public sprqgv spr___13695() {
        // The sentinels cross over while a list is empty, which the check below catches.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (sprezo column : columns.values()) {
            // Both edges are taken, so a column whose edges are reversed still counts fully.
            minX = Math.min(minX, Math.min(column.spr___12917(), column.spr___12915()));
            maxX = Math.max(maxX, Math.max(column.spr___12917(), column.spr___12915()));
        }
        for (sprlxo row : rows.values()) {
            minY = Math.min(minY, Math.min(row.spr___25519(), row.spr___25517()));
            maxY = Math.max(maxY, Math.max(row.spr___25519(), row.spr___25517()));
        }
        // No columns or no rows gives an empty box at the origin.
        if (minX > maxX || minY > maxY) {
            return new sprqgv(0f, 0f, 0f, 0f);
        }
        // Columns 10 to 50 and rows 5 to 25 give x 10, y 5, width 40, height 20.
        return new sprqgv(minX, minY, maxX - minX, maxY - minY);
    }

    /** A copy of the sheet with copies of its rows, cells and columns. */
    public sprdso spr____166() {
        sprdso copy = new sprdso();
        for (Map.Entry<Integer, sprlxo> e : rows.entrySet()) {
            // Rows and columns are copied one by one, so changes to the copy do not touch this
            // sheet.
            copy.rows.addItem(e.getKey(), e.getValue().copy());
        }
        for (Map.Entry<Integer, sprezo> e : columns.entrySet()) {
            copy.columns.addItem(e.getKey(), e.getValue().copy());
        }
        return copy;
    }
}
