/*
 * Holds one entry of a ZIP archive, its header fields and its data, which live either as a cached
 * byte array or as a Stream. On reading, readCentralDirectoryEntry parses the record after its
 * signature, then readData seeks to the local header, reads the data, inflates it and checks its
 * CRC. On writing, writeLocalEntry must run before writeCentralDirectoryEntry, since it computes
 * the CRC, sizes, method, name flag and local header offset that the central record repeats.
 * getData caches the bytes, getDataStream wraps them in a stream, and every number in the records
 * is little-endian.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * An entry of a ZIP archive: its name, attributes and data. It reads its central directory record
 * and its local header and data, and writes them back; data is stored or deflated.
 */
public class ZipEntry {
    /**
     * The ZIP local file header signature, read and written little-endian.
     */
    private static final int LOCAL_SIGNATURE = 0x04034b50;
    private static final int CENTRAL_SIGNATURE = 0x02014b50;
    /**
     * The code page for names whose UTF-8 flag is clear; ISO-8859-1 is used when the runtime lacks
     * IBM437.
     */
    private static final Charset DOS_CHARSET = dosCharset();

    private final ZipArchive archive;
    private String name = "";
    private CompressionMethod compressionMethod = CompressionMethod.DEFAULT;
    /**
     * The ZIP method number, 0 for stored and 8 for deflate; read from the central record and
     * recomputed by writeLocalEntry.
     */
    private int method = 8;
    private int flags;
    /**
     * Packed DOS date and time, with the date in the high 16 bits.
     */
    private int dosTime;
    private long crc;
    private long compressedSize;
    private long size;
    private int externalAttributes;
    /**
     * Read from the central record and used by readData; writeLocalEntry sets it to where it wrote
     * the header.
     */
    private long localHeaderOffset;
    private byte[] extra = new byte[0];
    private byte[] comment = new byte[0];
    /**
     * Cached uncompressed bytes; getData fills it from dataStream on demand.
     */
    private byte[] data;
    private Stream dataStream;
    /**
     * True when the entry owns dataStream and closes it on release or when the data is replaced.
     */
    private boolean controlStream;

    private static Charset dosCharset() {
        try {
            return Charset.forName("IBM437");
        } catch (RuntimeException e) {
            return StandardCharsets.ISO_8859_1;
        }
    }

    /** An entry whose fields are read from the central directory. */
    public ZipEntry(ZipArchive archive) {
        this.archive = archive;
    }

    /**
     * A new entry of the archive with the given data (none for a directory or an empty entry).
     * controlStream: the entry closes the data stream when it is released.
     */
    public ZipEntry(ZipArchive archive, String name, Stream data, boolean controlStream, int attributes) {
        this.archive = archive;
        this.name = name;
        this.dataStream = data;
        this.controlStream = controlStream;
        this.externalAttributes = attributes;
        // New entries are stamped with the current local time.
        this.dosTime = toDosTime(LocalDateTime.now());
    }

    public ZipArchive getArchive() {
        return archive;
    }

    public String getName() {
        return name;
    }

    /** The name of the entry. */
    public String getItemName() {
        return name;
    }

    /** The stream of the uncompressed data; the same stream on each call until the data is replaced. */
    public Stream getDataStream() {
        // The first call wraps the bytes in a ByteArrayStream that the entry owns and drops the
        // array, so later calls return that same stream.
        if (dataStream == null) {
            dataStream = new ByteArrayStream(getData());
            controlStream = true;
            data = null;
        }
        return dataStream;
    }

    public CompressionMethod getCompressionMethod() {
        return compressionMethod;
    }

    public void setCompressionMethod(CompressionMethod value) {
        compressionMethod = value;
    }

    /** Replaces the data of the entry. */
    public void setData(Stream stream, boolean controlStream) {
        releaseStream();
        this.data = null;
        this.dataStream = stream;
        this.controlStream = controlStream;
    }

    /** The uncompressed data of the entry. */
    public byte[] getData() {
        if (data == null) {
            // The stream is read once and the bytes are cached; with no stream the entry has no
            // data and this gives an empty array.
            data = dataStream == null ? new byte[0] : readAll(dataStream);
        }
        // A copy is returned so that callers cannot change the cached bytes.
        return data.clone();
    }

    /** A copy of the entry holding its own copy of the data. */
    public ZipEntry copy() {
        // The copy gets no stream and does not own one; its data is set to a fresh array below, so
        // it shares nothing with this entry.
        ZipEntry e = new ZipEntry(archive, name, null, false, externalAttributes);
        e.compressionMethod = compressionMethod;
        e.dosTime = dosTime;
        e.extra = extra.clone();
        e.comment = comment.clone();
        e.data = getData();
        return e;
    }

    /** Reads the central directory record that follows its signature. */
    public void readCentralDirectoryEntry(Stream stream) {
        readShort(stream); // version made by
        readShort(stream); // version needed
        // Bit 0 marks encryption, bit 3 a data descriptor and bit 11 (0x800) a UTF-8 name.
        flags = readShort(stream);
        method = readShort(stream);
        dosTime = readInt(stream);
        // Masking keeps the unsigned 32-bit value positive, so 0xFFFFFFFF reads as 4294967295
        // rather than -1.
        crc = readInt(stream) & 0xFFFFFFFFL;
        compressedSize = readInt(stream) & 0xFFFFFFFFL;
        size = readInt(stream) & 0xFFFFFFFFL;
        int nameLength = readShort(stream);
        int extraLength = readShort(stream);
        int commentLength = readShort(stream);
        readShort(stream); // disk number
        readShort(stream); // internal attributes
        externalAttributes = readInt(stream);
        localHeaderOffset = readInt(stream) & 0xFFFFFFFFL;
        byte[] rawName = readBytes(stream, nameLength);
        name = new String(rawName, (flags & 0x800) != 0 ? StandardCharsets.UTF_8 : DOS_CHARSET);
        extra = readBytes(stream, extraLength);
        comment = readBytes(stream, commentLength);
        // Every method other than 0 is treated as deflate.
        compressionMethod = method == 0 ? CompressionMethod.STORED : CompressionMethod.DEFLATED;
    }

    /** Reads the local header and the data of the entry, which the central directory located. */
    public void readData(Stream stream, boolean useDataDescriptor) {
        // The offset is counted from the start of this stream.
        stream.setPosition(localHeaderOffset);
        if (readInt(stream) != LOCAL_SIGNATURE) {
            throw new ZipException("The local header of " + name + " is missing.");
        }
        // The version, method and time in the local header are skipped; the central record's
        // values are used.
        readShort(stream);
        int localFlags = readShort(stream);
        readShort(stream);
        readInt(stream);
        long localCrc = readInt(stream) & 0xFFFFFFFFL;
        long localCompressed = readInt(stream) & 0xFFFFFFFFL;
        long localSize = readInt(stream) & 0xFFFFFFFFL;
        int nameLength = readShort(stream);
        int extraLength = readShort(stream);
        // The local name and extra field are skipped, as their lengths may differ from the central
        // record's.
        stream.setPosition(stream.getPosition() + nameLength + extraLength);
        // The local sizes and CRC replace the central ones only when they are not both zero and
        // either there is no data descriptor or the caller does not use it; with a descriptor the
        // local header often holds zeros.
        if ((localFlags & 8) == 0 || !useDataDescriptor) {
            if (localCompressed != 0 || localSize != 0) {
                compressedSize = localCompressed;
                size = localSize;
                crc = localCrc;
            }
        }
        byte[] raw = readBytes(stream, (int) compressedSize);
        if ((flags & 1) != 0) {
            throw new ZipException("The entry " + name + " is encrypted.");
        }
        // Stored data is used as read; deflated data is inflated, with the expected size only
        // sizing the buffer.
        data = method == 0 ? raw : inflate(raw, (int) size);
        CRC32 check = new CRC32();
        // The CRC is computed over the uncompressed bytes, as the format stores it.
        check.update(data);
        if (check.getValue() != crc) {
            throw new ZipException("The data of " + name + " does not match its checksum.");
        }
        // The stream is dropped so getDataStream will wrap the bytes just read.
        dataStream = null;
    }

    /** Writes the local header and the data, and remembers where they start. */
    public void writeLocalEntry(Stream stream) {
        byte[] plain = getData();
        CRC32 checksum = new CRC32();
        checksum.update(plain);
        crc = checksum.getValue();
        size = plain.length;
        boolean directory = name.endsWith("/");
        // A directory (name ending in /) and an empty entry are always stored, even when deflate
        // was asked for.
        method = compressionMethod == CompressionMethod.STORED || directory || plain.length == 0 ? 0 : 8;
        // The data descriptor bit is cleared because the sizes and CRC are written in the header
        // itself.
        flags &= ~8;
        byte[] stored = method == 0 ? plain : deflate(plain);
        compressedSize = stored.length;
        // encodeName sets or clears flag 0x800, so it must run before writeSharedHeader writes the
        // flags.
        byte[] rawName = encodeName();
        // Kept so that the central record can point back to this header.
        localHeaderOffset = stream.getPosition();
        writeInt(stream, LOCAL_SIGNATURE);
        // Version needed to extract: 20, the ZIP version that supports deflate.
        writeShort(stream, 20);
        writeSharedHeader(stream, rawName);
        stream.write(rawName, 0, rawName.length);
        stream.write(stored, 0, stored.length);
    }

    /** Writes the central directory record of the entry. */
    public void writeCentralDirectoryEntry(Stream stream) {
        byte[] rawName = encodeName();
        writeInt(stream, CENTRAL_SIGNATURE);
        // Version made by, then the version needed, both 20.
        writeShort(stream, 20);
        writeShort(stream, 20);
        writeSharedHeader(stream, rawName);
        writeShort(stream, comment.length);
        // The disk number start and the internal attributes are always written as zero.
        writeShort(stream, 0);
        writeShort(stream, 0);
        writeInt(stream, externalAttributes);
        writeInt(stream, (int) localHeaderOffset);
        stream.write(rawName, 0, rawName.length);
        stream.write(comment, 0, comment.length);
    }

    /** The fields the local header and the central directory record share: flags up to the extra field length. */
    private void writeSharedHeader(Stream stream, byte[] rawName) {
        writeShort(stream, flags);
        writeShort(stream, method);
        writeInt(stream, dosTime);
        writeInt(stream, (int) crc);
        writeInt(stream, (int) compressedSize);
        writeInt(stream, (int) size);
        writeShort(stream, rawName.length);
        // The extra field length is written as zero, so no extra bytes follow the name in either
        // record.
        writeShort(stream, 0);
    }

    /** Same as {@link #release()}. */
    public void dispose() {
        release();
    }

    /** Same as {@link #release()}. */
    public void close() {
        release();
    }

    /** The size of the uncompressed data. */
    public long getOriginalSize() {
        // This may turn the cached bytes into the entry's owned stream.
        return getDataStream().getLength();
    }

    /** Releases the data, closing the data stream when the entry controls it. */
    public void release() {
        releaseStream();
        data = null;
    }

    private void releaseStream() {
        // The stream is closed only when the entry owns it; the reference is dropped either way.
        if (dataStream != null && controlStream) {
            dataStream.close();
        }
        dataStream = null;
    }

    private byte[] encodeName() {
        boolean ascii = true;
        for (int i = 0; i < name.length(); i++) {
            // One character above 0x7E is enough to write the whole name as UTF-8 with flag 0x800;
            // a name such as "word/document.xml" stays ASCII.
            if (name.charAt(i) > 0x7E) {
                ascii = false;
                break;
            }
        }
        if (ascii) {
            flags &= ~0x800;
            return name.getBytes(StandardCharsets.US_ASCII);
        }
        flags |= 0x800;
        return name.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] deflate(byte[] input) {
        // nowrap gives raw deflate data without a zlib header, as ZIP stores it.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        try {
            deflater.setInput(input);
            deflater.finish();
            // The first buffer is guessed at half the input size, and at least 64 bytes.
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, input.length / 2));
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // end frees the deflater's native memory even if compression fails.
            deflater.end();
        }
    }

    private byte[] inflate(byte[] input, int expected) {
        Inflater inflater = new Inflater(true);
        try {
            inflater.setInput(input);
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, expected));
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Stops when the inflater can make no progress because the input ran out or a
                // dictionary is needed; the bytes inflated so far are returned and the CRC check
                // in readData decides.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            throw new ZipException("The data of " + name + " is not valid deflate data.");
        } finally {
            inflater.end();
        }
    }

    private static int toDosTime(LocalDateTime t) {
        // Years before 1980 are clamped, because the DOS date counts years from 1980.
        int year = Math.max(1980, t.getYear());
        // Years since 1980 go in bits 9-15, the month in bits 5-8 and the day in bits 0-4.
        int date = ((year - 1980) << 9) | (t.getMonthValue() << 5) | t.getDayOfMonth();
        // The hour goes in bits 11-15, the minute in bits 5-10 and half the seconds in bits 0-4,
        // so times have two-second resolution.
        int time = (t.getHour() << 11) | (t.getMinute() << 5) | (t.getSecond() / 2);
        return (date << 16) | time;
    }

    private static byte[] readAll(SeekableStream stream) {
        if (stream.canSeek()) {
            // The stream is rewound so the whole content is read, whatever its position.
            stream.setPosition(0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] readBytes(Stream stream, int count) {
        byte[] b = new byte[count];
        int read = 0;
        int n;
        // Loops over short reads and stops at the end of the stream.
        while (read < count && (n = stream.read(b, read, count - read)) > 0) {
            read += n;
        }
        // A short read throws instead of returning a partial buffer.
        if (read < count) {
            throw new ZipException("Unexpected end of the archive.");
        }
        return b;
    }

    private static int readShort(Stream stream) {
        byte[] b = readBytes(stream, 2);
        // Little-endian: the bytes 0x14 0x00 give 20.
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8);
    }

    private static int readInt(Stream stream) {
        byte[] b = readBytes(stream, 4);
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    private static void writeShort(Stream stream, int value) {
        // Low byte first; bits above the lowest 16 are dropped.
        stream.write(new byte[] { (byte) value, (byte) (value >> 8) }, 0, 2);
    }

    private static void writeInt(Stream stream, int value) {
        stream.write(new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) }, 0, 4);
    }
}
