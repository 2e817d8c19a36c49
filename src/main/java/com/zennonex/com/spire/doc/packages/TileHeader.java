package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The flags byte of a pattern dictionary segment, its fields looked up by name. */
public class TileHeader {

    private final Map<String, Integer> fields = new HashMap<>();

    /** Splits the flags byte into its fields. */
    public void setSize(int flags) {
        // Bit 0 is the MMR flag and bits 1-2 the template (0-3); higher bits are not kept.
        // Example: 0x05 gives HD_MMR 1 and HD_TEMPLATE 2.
        fields.put("HD_MMR", flags & 1);
        fields.put("HD_TEMPLATE", (flags >> 1) & 3);
    }

    /** The value of the named field; 0 for a field the flags do not have. */
    public int getInt(String name) {
        Integer value = fields.get(name);
        return value == null ? 0 : value;
    }
}
