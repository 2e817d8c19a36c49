package com.zennonex.com.spire.doc.packages;

import java.util.List;
import java.util.Map;

/**
 * Writes the program of an embedded font to a stream: one font of a TrueType/OpenType file (taken
 * out of its collection), its name table replaced when names were added to the font; a Type 1
 * program as it is.
 */
public class FontSerializer {

    private final EmbeddedFont font;
    private final ByteArrayStream output;

    private FontSerializer(EmbeddedFont font, ByteArrayStream output) {
        this.font = font;
        this.output = output;
    }

    public static FontSerializer create(EmbeddedFont font, ByteArrayStream output) {
        return new FontSerializer(font, output);
    }

    public void write() {
        byte[] data = font.getData();
        // A font without program data fails here, before anything is written to the output.
        if (data == null) {
            throw new FontException("the font has no program to write");
        }
        byte[] result = data;
        // Only an sfnt program is rebuilt from its tables; any other data, such as a Type 1
        // program, is copied byte for byte.
        if (FontOutlines.isSfnt(data)) {
            Map<String, byte[]> tables = SfntTables.read(data, font.getIndex());
            List<String> names = font.getFontFile().getTables().getEntries();
            // The first added name fills all three name arguments; any further names are ignored,
            // and with none the table read from the font is kept.
            if (!names.isEmpty()) {
                String name = names.get(0);
                tables.put("name", SfntTables.nameTable(name, name, name));
            }
            result = SfntTables.write(tables);
        }
        output.write(result, 0, result.length);
    }
}
