package com.zennonex.com.spire.doc.packages;

/** Writes embedded font data obfuscated with its key, as a package stores it. */
public final class FontIdUtil {

    private FontIdUtil() {
    }

    /**
     * Writes the font data into the stream with its first 32 bytes XORed with the 16 bytes of the
     * key, taken in the reverse of the order the key's text gives them. Returns the value of the
     * subsetted attribute ("1" or "0").
     */
    public static String writeFontData(EmbeddedFont2 font, ByteArrayStream stream) {
        // The data is cloned so the font's own bytes stay unchanged.
        byte[] data = font.getData().clone();
        String hex = font.getKey().toString().replace("-", "");
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Hex pair i fills key byte 15 - i, so the first byte of the key text is used last.
            key[15 - i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // Only the first 32 bytes change; shorter data changes up to its end.
        for (int i = 0; i < 32 && i < data.length; i++) {
            data[i] ^= key[i % 16];
        }
        stream.write(data, 0, data.length);
        return font.isSubsetted() ? "1" : "0";
    }
}
