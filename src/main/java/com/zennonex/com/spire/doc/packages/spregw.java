package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Table;

import java.util.ArrayList;
import java.util.List;

/** Gathers the tables of a document whose table styles a format without table styles must spell out. */
public class spregw {

    private final List<Table> tables = new ArrayList<Table>();

    /** At the end of a table. */
    public void spr______218(Table table) {
        // Each table is kept once, in the order first seen; contains makes this linear per call.
        if (!tables.contains(table)) {
            tables.add(table);
        }
    }

    /** Ends the save: lets the tables go. */
    public void spr_____8689() {
        // Lets the tables go so they are not held after the save.
        tables.clear();
    }
}
