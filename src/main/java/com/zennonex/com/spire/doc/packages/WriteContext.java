package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The state of one save of a presentation: the archive written to, part renames and the mode. */
public class WriteContext {
    /** Writes the entries of the package into the archive. */
    public static class PackageWriter {
        private final ZipArchive archive;
        private boolean dirty;

        PackageWriter(ZipArchive archive) {
            this.archive = archive;
        }

        /** True to store the next entries as they are (data that is compressed already). */
        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }

        /** Adds an entry of the given name and data; the comment argument is not used. */
        public void writeEntry(String name, Object comment, byte[] data) {
            // The entry is added with the archive's own settings; only the dirty flag changes its
            // method afterwards.
            ZipEntry entry = archive.addEntry(name, data);
            // Only entries added while the flag is set are stored uncompressed; changing it
            // affects later entries, not earlier ones.
            if (dirty) {
                entry.setCompressionMethod(CompressionMethod.STORED);
            }
        }
    }

    public final ZipArchive archive;
    /** 0: save, 1: copy of a part, 2: clone of a slide. */
    public int mode;
    public boolean useCompatibility;
    private final Map<String, String> partNames = new HashMap<>();
    private final PackageWriter packageWriter;

    public WriteContext(ZipArchive archive) {
        this.archive = archive;
        // Without an archive there is no package writer, and getPackageWriter returns null.
        this.packageWriter = archive == null ? null : new PackageWriter(archive);
    }

    public PackageWriter getPackageWriter() {
        return packageWriter;
    }

    /** Records that the part of the old name is written under the new name. */
    public void setPartName(String oldName, String newName) {
        // A later call for the same old name replaces the earlier new name.
        partNames.put(oldName, newName);
    }

    /** The name the part is written under: the new name set for it, or its own. */
    public String getPartName(String name) {
        String n = partNames.get(name);
        return n != null ? n : name;
    }
}
