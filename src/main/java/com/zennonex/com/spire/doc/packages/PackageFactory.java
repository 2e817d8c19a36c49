package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Opens a package (a zip archive) held in a stream. */
public final class PackageFactory {

    private PackageFactory() {
    }

    /** Reads the package from the stream, from its start when it can seek. */
    public static ZipPackage open(Stream stream) {
        // A stream that cannot seek is read from where it stands.
        if (stream.canSeek()) {
            stream.setPosition(0);
        }
        // The whole stream is read into memory before the archive is parsed.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reading stops at the first read that returns 0 or less.
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            all.write(buffer, 0, n);
        }
        // Entries keep their archive order. With a duplicate name, the later bytes replace the
        // earlier ones at the first entry's place.
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(all.toByteArray()))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Directory entries hold no bytes and are not kept.
                if (!entry.isDirectory()) {
                    entries.put(entry.getName(), zip.readAllBytes());
                }
            }
        } catch (IOException e) {
            // Any read error, including a damaged archive, is reported as a format error.
            throw new InvalidFormatException(e.getMessage());
        }
        return new ZipPackage(entries);
    }

    /** The entries of a package by name. */
    public static final class ZipPackage {
        private final Map<String, byte[]> entries;

        ZipPackage(Map<String, byte[]> entries) {
            this.entries = entries;
        }

        /** Stores a copy of every entry in the streams, under the folder followed by the entry name. */
        public void saveTo(String folder, Dictionary<String, Stream> streams) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                // Entry names always use '/', and that is turned into the platform separator.
                String name = entry.getKey().replace('/', PathUtils.DIRECTORY_SEPARATOR);
                ByteArrayStream copy = new ByteArrayStream();
                copy.write(entry.getValue(), 0, entry.getValue().length);
                // Rewound so the reader starts at the first byte.
                copy.setPosition(0);
                streams.set_Item(folder + PathUtils.DIRECTORY_SEPARATOR + name, copy);
            }
        }

        /** A stream over a copy of the entry of the part name (with or without its leading '/'); its buffer is exposed. */
        public ByteArrayStream getStream(String partName) {
            // Part names in the package are matched with their leading '/' removed.
            String name = partName.startsWith("/") ? partName.substring(1) : partName;
            byte[] data = entries.get(name);
            if (data == null) {
                throw new UncheckedIOException(new IOException("The package has no part " + partName + "."));
            }
            // The bytes are cloned, so writes through the stream never reach the stored entry.
            return new ByteArrayStream(data.clone(), 0, data.length, true, true);
        }
    }
}
