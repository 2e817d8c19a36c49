package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FieldType;

/** A field character descriptor (FLD): the kind of field mark and its field type or end flags. */
public class sprxdba {

    private final int kind;
    private final int value;

    /**
     * @param kind the field mark: 0x13 begin, 0x14 separator, 0x15 end
     * @param value the field type (flt) of a begin mark, else the flags (grffldEnd)
     */
    public sprxdba(int kind, int value) {
        // Only the low five bits are kept, and they hold the mark kind.
        this.kind = kind & 0x1f;
        // Only the low byte is kept, since the field type and the end flags each take one byte.
        this.value = value & 0xff;
    }

    /** The type of the field a begin mark opens; Field_None when it is not known. */
    public FieldType spr__2() {
        // Searches all field types in order; a value that matches none gives Field_None.
        for (FieldType type : FieldType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return FieldType.Field_None;
    }

    /** The field is locked (fLocked of an end mark). */
    public boolean spr___727() {
        return kind == 0x15 && (value & 0x10) != 0;
    }

    /** The field is nested in the result of another field (fNested of an end mark). */
    public boolean spr___9261() {
        return kind == 0x15 && (value & 0x40) != 0;
    }
}
