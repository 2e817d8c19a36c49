package com.zennonex.com.spire.doc.packages;

/**
 * The one-byte FFID field of a font-table entry: pitch (bits 0-1), TrueType flag (bit 2) and font
 * family (bits 4-6). Other bits are kept as read.
 */
public class FontSettingsTable extends FontTableBase {

    private int value;

    public void setFlag(FontSettingsMode mode) {
        // Clears bits 0-1 first so the other bits keep their values; a code above 3 is cut to two
        // bits.
        value = (value & ~0x03) | (mode.getCode() & 0x03);
    }

    public void setEnabled(boolean trueType) {
        value = trueType ? value | 0x04 : value & ~0x04;
    }

    public void setPanoseKind(PanoseFamilyKind kind) {
        // The family code is cut to three bits and moved to bits 4-6; for example, code 2 gives
        // 0x20.
        value = (value & ~0x70) | ((kind.getCode() & 0x07) << 4);
    }

    @Override
    public void read(BinaryReader reader) {
        value = reader.readUByte();
    }

    @Override
    public void write(BinaryWriter writer) {
        writer.writeByte((byte) value);
    }
}
