/*
 * Packs each colour of a colour source into three bytes, red then green then blue, and writes them
 * through either of two writer types, which share the one conversion.
 */
package com.zennonex.com.spire.doc.packages;

/** Writes a colour table as red, green and blue bytes per colour. */
public final class PaletteWriter {

    private PaletteWriter() {
    }

    public static void writePalette(BinaryWriter2 writer, ColorSource palette) {
        byte[] data = toBytes(palette);
        writer.write(data, 0, data.length);
    }

    public static void write(BlockWriter writer, ColorSource palette) {
        byte[] data = toBytes(palette);
        writer.writeBytes(data, 0, data.length);
    }

    private static byte[] toBytes(ColorSource palette) {
        int count = palette.getCount();
        byte[] data = new byte[count * 3];
        for (int i = 0; i < count; i++) {
            int argb = palette.getColorAt(i);
            // The byte casts keep the low eight bits of each shift and drop alpha, so 0xFF336699
            // gives 0x33, 0x66, 0x99.
            data[3 * i] = (byte) (argb >> 16);
            data[3 * i + 1] = (byte) (argb >> 8);
            data[3 * i + 2] = (byte) argb;
        }
        return data;
    }
}
