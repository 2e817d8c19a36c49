package com.zennonex.com.spire.doc.packages;

import java.util.EnumMap;
import java.util.Map;

/** The field marks (PlcFld) of each story of a Word binary document. */
public class FieldCharTable {

    private final Map<sprgeba, CpTable<sprxdba>> tables;

    /** @param tables the field marks of each story, at their positions within the story */
    public FieldCharTable(Map<sprgeba, CpTable<sprxdba>> tables) {
        // The map is copied into an EnumMap of its own while the tables in it are shared; a null
        // map throws NullPointerException.
        this.tables = new EnumMap<sprgeba, CpTable<sprxdba>>(sprgeba.class);
        this.tables.putAll(tables);
    }

    /** The field mark at a position of a story, or null. */
    public sprxdba spr_____9936(sprgeba story, int cp) {
        CpTable<sprxdba> marks = tables.get(story);
        // A story with no table has no marks.
        if (marks == null) {
            return null;
        }
        int index = marks.spr___9913(cp);
        // Any index below 0 or not below spr___2026() gives null instead of throwing.
        return index >= 0 && index < marks.spr___2026() ? marks.spr____106(index) : null;
    }
}
