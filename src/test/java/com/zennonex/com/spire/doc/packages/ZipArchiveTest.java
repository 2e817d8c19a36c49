/*
 * Checks ZipArchive against java.util.zip both ways: archives it writes must read back through
 * ZipInputStream, which walks the local headers, and ZipFile, which uses the central directory;
 * archives made by ZipOutputStream, including a directory entry, an archive comment and data
 * descriptors, must be read and written back readable. A last test corrupts one stored byte and
 * expects only that entry to be dropped.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

class ZipArchiveTest {

    /**
     * Repeated text, so deflating actually shrinks it.
     */
    private static final byte[] TEXT = "hello zip, hello zip, hello zip, hello zip".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] BINARY = new byte[3000];

    static {
        for (int i = 0; i < BINARY.length; i++) {
            // i * 31 alone repeats every 256 bytes; adding i >> 7 shifts the values every 128
            // bytes.
            BINARY[i] = (byte) (i * 31 + (i >> 7));
        }
    }

    @Test
    void archiveWrittenHereIsReadByJavaUtilZip() throws Exception {
        ZipArchive archive = new ZipArchive();
        archive.addEntry("word/document.xml", TEXT);
        // The method set here applies to entries added after it: the first entry stays deflated
        // and only the second is stored.
        archive.setCompressionMethod(CompressionMethod.STORED);
        archive.addEntry("media/image1.bin", BINARY);
        ByteArrayStream out = new ByteArrayStream();
        archive.writeArchive(out, false);

        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            java.util.zip.ZipEntry e = in.getNextEntry();
            assertEquals("word/document.xml", e.getName());
            assertEquals(java.util.zip.ZipEntry.DEFLATED, e.getMethod());
            assertArrayEquals(TEXT, in.readAllBytes());
            e = in.getNextEntry();
            assertEquals("media/image1.bin", e.getName());
            assertEquals(java.util.zip.ZipEntry.STORED, e.getMethod());
            assertArrayEquals(BINARY, in.readAllBytes());
            assertNull(in.getNextEntry());
        }
        // the central directory agrees too
        java.nio.file.Path file = java.nio.file.Files.createTempFile("zip", ".zip");
        try {
            java.nio.file.Files.write(file, out.toByteArray());
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(file.toFile())) {
                assertEquals(2, zip.size());
                assertArrayEquals(BINARY, zip.getInputStream(zip.getEntry("media/image1.bin")).readAllBytes());
            }
        } finally {
            java.nio.file.Files.delete(file);
        }
    }

    @Test
    void archiveWrittenByJavaUtilZipIsRead() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("[Content_Types].xml"));
            zip.write(TEXT);
            zip.closeEntry();
            zip.putNextEntry(new java.util.zip.ZipEntry("media/"));
            zip.closeEntry();
            zip.putNextEntry(new java.util.zip.ZipEntry("media/image1.bin"));
            zip.write(BINARY);
            zip.closeEntry();
            // The comment sits after the end-of-central-directory record, so the reader must
            // search back for the record rather than expect it at a fixed distance from the end.
            zip.setComment("a comment moves the end record");
        }
        ZipArchive archive = new ZipArchive();
        archive.readArchive(new ByteArrayStream(bytes.toByteArray()), false);
        // The directory entry counts and the written order is kept, which puts image1.bin at index
        // 2.
        assertEquals(3, archive.size());
        assertEquals(2, archive.indexOf("media/image1.bin"));
        assertArrayEquals(TEXT, archive.findEntry("[Content_Types].xml").getData());
        assertArrayEquals(BINARY, archive.getEntry(2).getData());
        // The directory entry yields an empty array, not null.
        assertArrayEquals(new byte[0], archive.findEntry("media/").getData());

        // Bytes that hold no zip structure at all must raise ZipException.
        assertThrows(ZipException.class,
                () -> new ZipArchive().readArchive(new ByteArrayStream(TEXT), false));
    }

    @Test
    void archiveReadFromJavaUtilZipIsWrittenBackReadable() throws Exception {
        // ZipOutputStream sets the data descriptor flag on deflated entries
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("word/document.xml"));
            zip.write(TEXT);
            zip.closeEntry();
            zip.putNextEntry(new java.util.zip.ZipEntry("media/image1.bin"));
            zip.write(BINARY);
            zip.closeEntry();
        }
        ZipArchive archive = new ZipArchive();
        // With the descriptor flag the local headers leave CRC and sizes unset, so reading has to
        // take them from the descriptor or the central directory.
        archive.readArchive(new ByteArrayStream(bytes.toByteArray()), false);
        ByteArrayStream out = new ByteArrayStream();
        // Writing back must produce local headers that ZipInputStream can follow entry by entry.
        archive.writeArchive(out, false);

        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            assertEquals("word/document.xml", in.getNextEntry().getName());
            assertArrayEquals(TEXT, in.readAllBytes());
            assertEquals("media/image1.bin", in.getNextEntry().getName());
            assertArrayEquals(BINARY, in.readAllBytes());
            assertNull(in.getNextEntry());
        }
    }

    @Test
    void entryWhoseDataDoesNotMatchItsChecksumIsSkipped() {
        ZipArchive archive = new ZipArchive();
        // Stored data lies raw in the file, so a known offset reaches the first data byte.
        archive.setCompressionMethod(CompressionMethod.STORED);
        archive.addEntry("a.txt", TEXT);
        archive.addEntry("b.txt", TEXT);
        ByteArrayStream out = new ByteArrayStream();
        archive.writeArchive(out, false);
        byte[] bytes = out.toByteArray();
        // the stored data of a.txt follows its 30-byte local header and 5-byte name
        bytes[35] ^= 1;

        ZipArchive read = new ZipArchive();
        // Reading skips the entry whose CRC-32 no longer matches instead of throwing.
        read.readArchive(new ByteArrayStream(bytes), false);
        assertEquals(1, read.size());
        // The remaining entry is b.txt, so the corrupted one was dropped and not its neighbour.
        assertEquals("b.txt", read.getItems().get(0).getName());
    }
}
