package com.zennonex.com.spire.doc.packages;

/** The 22-byte header of a placeable Windows metafile. */
public final class sprfmba {

    private sprfmba() {
    }

    /**
     * The placeable header of a picture with the given bounds in metafile units and the number of
     * units per inch across and down (the header stores one value; the horizontal one is used).
     */
    public static byte[] spr___15749(int width, int height, int unitsPerInchX, int unitsPerInchY) {
        // Values keep only their low 16 bits, so 70000 becomes 4464. The ten words fill bytes 0 to
        // 19.
        int[] words = new int[]{
                0xCDD7, 0x9AC6, // key
                0, // handle
                0, 0, width & 0xffff, height & 0xffff, // left, top, right, bottom
                unitsPerInchX & 0xffff,
                0, 0 // reserved
        };
        // The checksum is the XOR of the ten words and fills bytes 20 and 21.
        int checksum = 0;
        for (int word : words) {
            checksum ^= word;
        }
        byte[] header = new byte[22];
        for (int i = 0; i < words.length; i++) {
            // Little-endian: 0x1234 is written as 34 then 12.
            header[i * 2] = (byte) words[i];
            header[i * 2 + 1] = (byte) (words[i] >> 8);
        }
        header[20] = (byte) checksum;
        header[21] = (byte) (checksum >> 8);
        return header;
    }
}
