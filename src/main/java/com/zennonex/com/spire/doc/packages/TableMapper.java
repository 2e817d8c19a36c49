package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Table;

import java.util.IdentityHashMap;
import java.util.Map;

/** Maps the tables of a document to the tables they are laid out as (a table stands for itself unless mapped). */
public class TableMapper {
    /**
     * The map is keyed by identity, and mapping the same table again replaces the earlier target.
     */
    private final Map<Table, Table> tables = new IdentityHashMap<Table, Table>();

    public void map(Table table, Table laidOut) {
        tables.put(table, laidOut);
    }

    public Table find(Table table) {
        Table mapped = tables.get(table);
        return mapped != null ? mapped : table;
    }
}
