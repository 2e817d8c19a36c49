package com.zennonex.com.spire.doc.packages;

/** Value texts of the page writer. */
public final class sprwdf {
    private sprwdf() {
    }

    /** The length in points as a style value. */
    public static String spr___2506(float value) {
        return sprsfu.spr___31630(value, sprnkv.spr____547()) + sprkjm.spr___8949("");
    }

    /** The colour as a style value: # and its red, green and blue in hexadecimal. */
    public static String spr___2331(sprodw color) {
        return "#" + sprcxl.spr___14804(color.spr___6587()) + sprcxl.spr___14804(color.spr___8264()) + sprcxl.spr___14804(color.spr___58());
    }

    /** The folder that holds the resource files of the page file: its path without extension, and a suffix. */
    public static String spr___2299(String fileName) {
        // Both separators are checked, so Windows and Unix paths both work.
        int slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        int dot = fileName.lastIndexOf('.');
        // Requiring the dot after the last separator ignores dots in folder names. "out/a.b/page"
        // stays whole, and "out/page.html" becomes "out/page".
        String base = dot > slash ? fileName.substring(0, dot) : fileName;
        return base + sprkjm.spr___8949("");
    }
}
