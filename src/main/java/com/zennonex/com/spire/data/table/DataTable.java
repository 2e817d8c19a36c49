package com.zennonex.com.spire.data.table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A table of data: named, typed columns and rows of values. */
public class DataTable {

    private final ColumnCollection columns = new ColumnCollection();
    private final RowCollection rows = new RowCollection(this);

    public ColumnCollection getColumns() {
        return columns;
    }

    public RowCollection getRows() {
        return rows;
    }

    /** A new, empty row with the columns of the table; it joins the table when added to its rows. */
    public DataRow newRow() {
        // The row knows its table but is not among the rows until RowCollection.add, which refuses
        // rows of other tables.
        return new DataRow(this);
    }

    /** The columns of a table: their names and the types of their values, in order. */
    public static class ColumnCollection {
        /**
         * LinkedHashMap keeps the columns in the order they were added.
         */
        private final Map<String, Class<?>> types = new LinkedHashMap<String, Class<?>>();

        /** Adds a column; a column of the same name is an error. */
        public void add(String name, Class<?> type) {
            // Names compare exactly, case included; null is accepted once as a name.
            if (types.containsKey(name)) {
                throw new IllegalArgumentException("The table already has a column " + name + ".");
            }
            types.put(name, type);
        }

        boolean contains(String name) {
            return types.containsKey(name);
        }
    }

    /** The rows of a table, in the order they were added. */
    public static class RowCollection {
        private final DataTable table;
        private final List<DataRow> items = new ArrayList<DataRow>();

        RowCollection(DataTable table) {
            this.table = table;
        }

        /** Adds a row made by this table; a row of another table or one added before is an error. */
        public void add(DataRow row) {
            // Compared by identity: a row of another table is refused even when its columns match.
            if (row.getTable() != table) {
                throw new IllegalArgumentException("The row belongs to another table.");
            }
            // DataRow defines no equals, so this is an identity check; it scans every row, so each
            // add costs time linear in the row count.
            if (items.contains(row)) {
                throw new IllegalArgumentException("The row is already in the table.");
            }
            items.add(row);
        }
    }
}
