package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/** A font file: a path on disk, or the bytes of a font held in memory. */
public class FontFile extends FontSource {

    private final String fileName;
    private final byte[] data;

    public FontFile(String fileName) {
        this.fileName = fileName;
        this.data = null;
    }

    /** A font file held in memory. */
    public FontFile(byte[] data) {
        this.fileName = null;
        this.data = data;
    }

    /** The path of the file, or null for a font held in memory. */
    public String getFileName() {
        return fileName;
    }

    /** The size of the font data in bytes. */
    public long getLength() {
        return data != null ? data.length : new File(fileName).length();
    }

    @Override
    public ArrayList<FontFile> getFontFiles() {
        ArrayList<FontFile> files = new ArrayList<FontFile>();
        files.add(this);
        return files;
    }

    @Override
    public boolean isAvailable() {
        return data != null || (fileName != null && new File(fileName).isFile());
    }

    @Override
    public ContentStream getStream() {
        if (data != null) {
            return new FontStream(data);
        }
        try {
            return new FontStream(Files.readAllBytes(new File(fileName).toPath()));
        } catch (IOException e) {
            throw new FontException(e.getMessage());
        }
    }
}
