/*
 * Collects fonts the user adds, from file names or from bytes in memory, as FontFile entries that
 * getFontFiles hands out; the source counts as available once any font has been added.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The fonts the user adds: font files and font data in memory. */
public class CustomFontSource extends FontSource {

    private final ArrayList<FontFile> files = new ArrayList<FontFile>();

    public void addFontFile(String fileName) {
        files.add(new FontFile(fileName));
    }

    /**
     * Unboxes each byte and stores 0 where an element is null, so {1, null, 3} becomes {1, 0, 3};
     * a null array throws NullPointerException.
     */
    public void addFontData(Byte[] fontData) {
        byte[] data = new byte[fontData.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = fontData[i] == null ? 0 : fontData[i];
        }
        files.add(new FontFile(data));
    }

    @Override
    public ArrayList<FontFile> getFontFiles() {
        // Returns a new list so callers cannot change which entries the source itself holds.
        return new ArrayList<FontFile>(files);
    }

    @Override
    public boolean isAvailable() {
        return !files.isEmpty();
    }
}
