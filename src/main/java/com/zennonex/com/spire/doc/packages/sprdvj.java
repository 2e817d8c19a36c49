package com.zennonex.com.spire.doc.packages;

/** Gives the built-in encodings of the symbolic standard fonts. */
public final class sprdvj {
    /**
     * Made eagerly, so every caller shares one instance and one Encodings.
     */
    private static final sprdvj INSTANCE = new sprdvj();
    private final Encodings encodings = new Encodings();

    private sprdvj() {
    }

    public static sprdvj spr〨__2() {
        return INSTANCE;
    }

    /** The built-in encodings, by font name. */
    public Encodings spr___15992() {
        return encodings;
    }

    /** The built-in encodings of the Symbol and ZapfDingbats fonts. */
    public static final class Encodings {
        /** The glyph names of the codes of the font's built-in encoding; null for other fonts. */
        public sprylj spr_⃡__48(String fontName) {
            // Font names must match exactly; any other name, and null, gives null.
            if ("ZapfDingbats".equals(fontName)) {
                return spruyj.codes();
            }
            if ("Symbol".equals(fontName)) {
                // A new map on each call, so a caller may change it without affecting others.
                sprylj map = new sprylj();
                String[] names = EncodingRegistry.getEncoding("SymbolEncoding").getNames();
                for (int code = 0; code < names.length; code++) {
                    // Codes with no glyph name are left out of the map.
                    if (names[code] != null) {
                        map.put(code, names[code]);
                    }
                }
                return map;
            }
            return null;
        }
    }
}
