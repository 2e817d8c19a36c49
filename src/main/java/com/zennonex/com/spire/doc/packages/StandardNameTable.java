package com.zennonex.com.spire.doc.packages;

/** The glyph names of the codes of StandardEncoding (or of another simple encoding). */
public class StandardNameTable extends AbstractNameTable {

    public StandardNameTable() {
        this(EncodingRegistry.getStandardEncoding());
    }

    StandardNameTable(EncodingRegistry.Encoding encoding) {
        super(true);
        fill(this, encoding);
        seal();
    }

    static void fill(AbstractNameTable table, EncodingRegistry.Encoding encoding) {
        String[] names = encoding.getNames();
        for (int code = 0; code < names.length; code++) {
            if (names[code] != null) {
                table.put(code, names[code]);
            }
        }
    }
}
