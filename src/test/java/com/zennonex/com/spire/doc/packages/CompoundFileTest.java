/*
 * Round-trips compound files between CompoundFile and Apache POI's POIFSFileSystem in both
 * directions. A shared builder makes a root with one stream and two child storages, and it stores
 * a 100-byte stream beside an 8000-byte one. The bytes it saves are read back by CompoundFile and
 * by POI, and a POI-written file is read by CompoundFile. The tests also check that
 * isCompoundStream rejects a header without the signature and that the constructor then throws.
 * Finally, readStream must find streams by bare name.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

class CompoundFileTest {

    /** A small stream lands in the mini stream, a large one (8000 bytes) in regular sectors. */
    private static final byte[] SMALL = bytes(100, 3);
    private static final byte[] LARGE = bytes(8000, 7);
    private static final byte[] OTHER = bytes(600, 11);

    /**
     * Fills length bytes with i*step cut to a byte, giving each array its own pattern; with step
     * 7, index 19 gives 133, which wraps to -123.
     */
    private static byte[] bytes(int length, int step) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (i * step);
        }
        return b;
    }

    /**
     * Builds a stream holding exactly the given bytes, ready for putStream.
     */
    private static ByteArrayStream streamOf(byte[] data) {
        ByteArrayStream s = new ByteArrayStream();
        s.write(data, 0, data.length);
        return s;
    }

    private static byte[] content(Storage storage, String name) {
        return storage.openStream(name).toByteArray();
    }

    /**
     * The cast to DirectoryNode gives access to createDocumentInputStream, and try-with-resources
     * closes the stream after readAllBytes.
     */
    private static byte[] read(DirectoryEntry dir, String name) throws Exception {
        try (InputStream in = ((DirectoryNode) dir).createDocumentInputStream(name)) {
            return in.readAllBytes();
        }
    }

    /**
     * Builds the tree shared by every round trip: Top in the root, Small and Large under First,
     * and Inner under Second, then saves it to memory. OTHER is stored under two names in two
     * storages, so the two copies must come back separately.
     */
    private static byte[] writeWithCompoundFile() {
        CompoundFile file = new CompoundFile(new Storage());
        Storage root = file.getRootStorage();
        root.putStream("Top", streamOf(OTHER));
        Storage first = root.createStorage("First");
        first.putStream("Small", streamOf(SMALL));
        first.putStream("Large", streamOf(LARGE));
        Storage second = root.createStorage("Second");
        second.putStream("Inner", streamOf(OTHER));
        ByteArrayStream out = new ByteArrayStream();
        file.save(out);
        return out.toByteArray();
    }

    @Test
    void writtenFileIsReadBackByItselfAndByPoi() throws Exception {
        byte[] data = writeWithCompoundFile();

        // CompoundFile reads the bytes first, and each stream is looked up through its parent
        // storage.
        Storage root = new CompoundFile(new ByteArrayStream(data)).getRootStorage();
        assertArrayEquals(OTHER, content(root, "Top"));
        assertArrayEquals(SMALL, content(root.getStorage("First"), "Small"));
        assertArrayEquals(LARGE, content(root.getStorage("First"), "Large"));
        assertArrayEquals(OTHER, content(root.getStorage("Second"), "Inner"));

        // POI must parse the same bytes, so the layout has to be one that another implementation
        // accepts, not only one that CompoundFile reads.
        try (POIFSFileSystem poi = new POIFSFileSystem(new ByteArrayInputStream(data))) {
            DirectoryEntry poiRoot = poi.getRoot();
            assertArrayEquals(OTHER, read(poiRoot, "Top"));
            DirectoryEntry first = (DirectoryEntry) poiRoot.getEntry("First");
            assertArrayEquals(SMALL, read(first, "Small"));
            assertArrayEquals(LARGE, read(first, "Large"));
            assertArrayEquals(OTHER, read((DirectoryEntry) poiRoot.getEntry("Second"), "Inner"));
        }
    }

    @Test
    void fileWrittenByPoiIsRead() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // POI builds the same tree, and writeFilesystem runs inside the try while the file system
        // is still open.
        try (POIFSFileSystem poi = new POIFSFileSystem()) {
            poi.getRoot().createDocument("Top", new ByteArrayInputStream(OTHER));
            DirectoryEntry first = poi.getRoot().createDirectory("First");
            first.createDocument("Small", new ByteArrayInputStream(SMALL));
            first.createDocument("Large", new ByteArrayInputStream(LARGE));
            poi.getRoot().createDirectory("Second").createDocument("Inner", new ByteArrayInputStream(OTHER));
            poi.writeFilesystem(out);
        }
        ByteArrayStream in = new ByteArrayStream(out.toByteArray());
        // The same stream is then passed to the constructor, which still reads every stream, so
        // the signature check leaves the stream readable.
        assertTrue(CompoundFile.isCompoundStream(in));
        Storage root = new CompoundFile(in).getRootStorage();
        assertArrayEquals(OTHER, content(root, "Top"));
        assertArrayEquals(SMALL, content(root.getStorage("First"), "Small"));
        assertArrayEquals(LARGE, content(root.getStorage("First"), "Large"));
        assertArrayEquals(OTHER, content(root.getStorage("Second"), "Inner"));
        // A 1024-byte buffer whose first four bytes are not the compound-file signature and whose
        // remaining bytes are zero; isCompoundStream must return false for it and the constructor
        // must throw IllegalStateException.
        ByteArrayStream zip = new ByteArrayStream(java.util.Arrays.copyOf(new byte[] {0x50, 0x4B, 3, 4}, 1024));
        assertFalse(CompoundFile.isCompoundStream(zip));
        assertThrows(IllegalStateException.class, () -> new CompoundFile(zip));
    }

    @Test
    void readStreamReturnsTheWholeStreamFromMiniAndRegularSectors() {
        // readStream is called on the CompoundFile with bare names; Top sits in the root but Large
        // sits under First, so the lookup has to reach into child storages.
        CompoundFile file = new CompoundFile(new ByteArrayStream(writeWithCompoundFile()));
        assertArrayEquals(OTHER, file.readStream("Top").toByteArray());
        assertArrayEquals(LARGE, file.readStream("Large").toByteArray());
    }
}
