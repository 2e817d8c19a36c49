package com.zennonex.com.spire.data.table;

import java.util.HashMap;
import java.util.Map;

/** A row of a {@link DataTable}: a value for each column, by column name. */
public class DataRow {

    private final DataTable table;
    private final Map<String, Object> values = new HashMap<String, Object>();

    DataRow(DataTable table) {
        this.table = table;
    }

    DataTable getTable() {
        return table;
    }

    /** Sets the value of the column; a name the table has no column of is an error. */
    public void setString(String column, String value) {
        // Names are checked against the row's table at call time; a column added later becomes
        // settable then.
        if (!table.getColumns().contains(column)) {
            throw new IllegalArgumentException("The table has no column " + column + ".");
        }
        // Setting the same column again replaces the earlier value; null is stored like any value.
        values.put(column, value);
    }
}
