/*
 * Finds the installed font files by walking fixed font folders, then reads the name table of each
 * file to describe its faces. fontFilePaths scans once and caches the sorted paths; getSystemFonts
 * builds one SystemFont per face from those paths and caches that array too. Both caches take the
 * class lock, so scanning runs once per process, and nothing here resets them, so files added
 * later are not seen. readFaceNames finds the face offsets of a collection or plain font, and
 * readNames reads the family and subfamily at each offset.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The fonts installed on the system: the TrueType and OpenType files (.ttf, .otf, .ttc) of the
 * usual system font folders, and of the user's own font folders.
 */
public class SystemFontSource extends FontSource {
    /**
     * Filled once by fontFilePaths; callers only ever get copies, so the cached list cannot be
     * changed from outside.
     */
    private static ArrayList<String> cachedFiles;
    private static SystemFont[] cachedFonts;

    /** The font folders to look in. */
    static String[] fontFolders() {
        String home = System.getProperty("user.home", "");
        // WINDIR is tried first and SystemRoot second; when neither is set, the Windows entry is
        // an empty string, which fontFilePaths skips.
        String systemRoot = System.getenv("WINDIR");
        if (systemRoot == null) {
            systemRoot = System.getenv("SystemRoot");
        }
        return new String[] {
            systemRoot == null ? "" : systemRoot + File.separator + "Fonts",
            "/usr/share/fonts", "/usr/local/share/fonts", "/usr/X11R6/lib/X11/fonts",
            home + "/.fonts", home + "/.local/share/fonts",
            "/Library/Fonts", "/System/Library/Fonts", home + "/Library/Fonts" };
    }

    /** The paths of the font files found, in a stable order. */
    static synchronized ArrayList<String> fontFilePaths() {
        if (cachedFiles == null) {
            ArrayList<String> files = new ArrayList<>();
            for (String folder : fontFolders()) {
                if (!folder.isEmpty()) {
                    collect(new File(folder), files, 0);
                }
            }
            cachedFiles = files;
        }
        // A fresh copy is returned so that callers may change their list without touching the
        // cache.
        return new ArrayList<>(cachedFiles);
    }

    private static void collect(File dir, ArrayList<String> files, int depth) {
        File[] children = dir.listFiles();
        // listFiles gives null for a missing folder, a plain file or a read error. The depth limit
        // stops the walk at nine levels below each root.
        if (children == null || depth > 8) {
            return;
        }
        // Sorting the entries keeps the file order the same from run to run, which makes the order
        // of faces stable.
        java.util.Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, files, depth + 1);
            } else {
                // Locale.ROOT makes ".TTF" match the same way under every default locale.
                String name = f.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".ttc")) {
                    files.add(f.getPath());
                }
            }
        }
    }

    /** The font files of the system. */
    public ArrayList<FontFile> getFontFiles() {
        ArrayList<FontFile> result = new ArrayList<>();
        for (String path : fontFilePaths()) {
            result.add(new FontFile(path));
        }
        return result;
    }

    /** One entry per font face installed, named by its family and style. */
    public SystemFont[] getSystemFonts() {
        // This is the same lock that the static synchronized fontFilePaths takes, and Java locks
        // are reentrant, so the nested call cannot deadlock.
        synchronized (SystemFontSource.class) {
            if (cachedFonts == null) {
                ArrayList<SystemFont> fonts = new ArrayList<>();
                for (String path : fontFilePaths()) {
                    for (String[] names : readFaceNames(path)) {
                        // Each face keeps its file path, so its getFace returns that file without
                        // scanning the folders again.
                        fonts.add(new SystemFont(names[0], 1.0f, styleOf(names[1]), path));
                    }
                }
                cachedFonts = fonts.toArray(new SystemFont[0]);
            }
            // The array is cloned so that callers cannot replace entries of the cache.
            return cachedFonts.clone();
        }
    }

    /** The style flags (1 bold, 2 italic) a subfamily name stands for. */
    static int styleOf(String subfamily) {
        // For example, "Bold Oblique" gives 1 | 2 = 3; null or "Regular" gives 0.
        String s = subfamily == null ? "" : subfamily.toLowerCase(Locale.ROOT);
        int style = 0;
        if (s.contains("bold")) {
            style |= 1;
        }
        if (s.contains("italic") || s.contains("oblique")) {
            style |= 2;
        }
        return style;
    }

    /** The family and subfamily names of each face in a font file; none when it cannot be read. */
    static ArrayList<String[]> readFaceNames(String path) {
        ArrayList<String[]> result = new ArrayList<>();
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long[] offsets;
            // A collection starts with 'ttcf', then a version, then the font count at byte 8, then
            // one 32-bit offset per font from byte 12.
            if (file.length() >= 12 && readInt(file, 0) == 0x74746366) { // 'ttcf'
                int count = readInt(file, 8);
                // The count is clamped to 0..256, so a corrupt or negative count cannot allocate a
                // huge array.
                offsets = new long[Math.max(0, Math.min(count, 256))];
                for (int i = 0; i < offsets.length; i++) {
                    // The mask reads the offset as unsigned, so a value with its top bit set does
                    // not turn negative.
                    offsets[i] = readInt(file, 12 + 4L * i) & 0xFFFFFFFFL;
                }
            } else {
                offsets = new long[] { 0 };
            }
            for (long offset : offsets) {
                String[] names = readNames(file, offset);
                if (names != null) {
                    result.add(names);
                }
            }
        } catch (IOException | RuntimeException e) {
            // an unreadable file has no faces
        }
        return result;
    }

    private static String[] readNames(RandomAccessFile file, long fontOffset) throws IOException {
        // numTables is at byte 4 of the offset table; the 16-byte directory entries start at byte
        // 12 and hold the table's offset at +8.
        int tables = readShort(file, fontOffset + 4);
        for (int i = 0; i < tables; i++) {
            long entry = fontOffset + 12 + 16L * i;
            if (readInt(file, entry) == 0x6E616D65) { // 'name'
                long table = readInt(file, entry + 8) & 0xFFFFFFFFL;
                // The name table header holds the record count at +2 and the string-storage offset
                // at +4; the 12-byte records start at +6.
                int count = readShort(file, table + 2);
                long strings = table + readShort(file, table + 4);
                // These arrays are indexed by nameId: 1 is the family and 2 is the subfamily, and
                // slot 0 stays unused.
                String[] unicodeNames = new String[3];
                String[] romanNames = new String[3];
                for (int r = 0; r < count; r++) {
                    long rec = table + 6 + 12L * r;
                    int platform = readShort(file, rec);
                    int encoding = readShort(file, rec + 2);
                    int language = readShort(file, rec + 4);
                    int nameId = readShort(file, rec + 6);
                    int length = readShort(file, rec + 8);
                    long offset = strings + readShort(file, rec + 10);
                    if (nameId != 1 && nameId != 2) {
                        continue;
                    }
                    byte[] raw = new byte[length];
                    file.seek(offset);
                    file.readFully(raw);
                    // The Windows platform stores names as UTF-16BE. The first record found is
                    // kept, but a later US English record (0x409) replaces it.
                    if (platform == 3 && (encoding == 1 || encoding == 0) && (unicodeNames[nameId] == null || language == 0x409)) {
                        unicodeNames[nameId] = new String(raw, StandardCharsets.UTF_16BE);
                    } else if (platform == 1 && encoding == 0 && romanNames[nameId] == null) {
                        romanNames[nameId] = new String(raw, StandardCharsets.ISO_8859_1);
                    }
                }
                // The Windows name is preferred, with Mac Roman as the fallback.
                String family = unicodeNames[1] != null ? unicodeNames[1] : romanNames[1];
                String subfamily = unicodeNames[2] != null ? unicodeNames[2] : romanNames[2];
                // A face with no family gives null and is dropped by readFaceNames; a missing
                // subfamily becomes "Regular", which styleOf maps to 0.
                return family == null ? null : new String[] { family, subfamily == null ? "Regular" : subfamily };
            }
        }
        return null;
    }

    private static int readInt(RandomAccessFile file, long pos) throws IOException {
        file.seek(pos);
        return file.readInt();
    }

    private static int readShort(RandomAccessFile file, long pos) throws IOException {
        file.seek(pos);
        return file.readUnsignedShort();
    }
}
