package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads the big-endian values of a TrueType/OpenType font file. */
public class FontReader extends FontStream {

    /**
     * Only handed back by getEncoding; readTag takes its code page by name instead.
     */
    private CodePage encoding;

    /** An empty reader; call {@link #open(String)} to load a font file. */
    public FontReader() {
        super();
    }

    /** A reader over a font file: a stream, bytes, a file path or a reference to a file. */
    public FontReader(Object source) {
        this(source, null);
    }

    /** A reader over the bytes of {@code source}, as {@link FontStream#FontStream(Object)} takes them. */
    public FontReader(Object source, CodePage encoding) {
        super(source);
        this.encoding = encoding;
    }

    /** The code page used for names read from the font, or null. */
    public CodePage getEncoding() {
        return encoding;
    }

    /** Loads the whole file at {@code path} and rewinds. */
    public void open(String path) {
        try {
            setData(Files.readAllBytes(Paths.get(path)));
        } catch (IOException e) {
            // The IOException is kept as the cause.
            throw new FileIOException(e.getMessage(), e);
        }
    }

    /** Loads the bytes of the source and rewinds. */
    public void load(ByteSource source) {
        setData(source.toArray());
    }

    /** The face of the loaded font (of a font collection, the face at the index). */
    public FontFile read(int faceIndex) {
        // Each call builds a new FontFile over the data loaded at that time.
        return new FontFile(getData(), faceIndex);
    }

    /** Writes the bytes of the font file to the buffer. */
    public static void save(OutputBuffer buffer, FontFile fontFile) {
        buffer.write(fontFile.getBytes());
    }

    /** This reader, as the stream of the font data. */
    public FontStream getInputStream() {
        return this;
    }

    /**
     * Reads {@code length} bytes as a tag, decoded with the named code page (one character per byte
     * when the name is empty or unknown).
     */
    public String readTag(int length, String encodingName) {
        byte[] b = readExactly(length);
        if (encodingName != null && !encodingName.isEmpty()) {
            // An unknown code page and a failed decode both fall back to one character per byte
            // below.
            try {
                return CodePage.forName(encodingName).decodeToString(b, 0, b.length);
            } catch (RuntimeException e) {
                // fall back to one character per byte
            }
        }
        // ISO-8859-1 maps each byte to the char of the same value.
        return new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Reads a signed 16-bit value. */
    public short readShort() {
        byte[] b = readExactly(2);
        // Big-endian: bytes 0xFF 0x38 give -200.
        return (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
    }

    /** Reads an unsigned 16-bit value. */
    public int readUShort() {
        // The mask undoes sign extension: 0xFF38 gives 65336.
        return readShort() & 0xFFFF;
    }

    /** Reads an FWORD: a signed 16-bit quantity in font units. */
    public short readFWord() {
        return readShort();
    }

    /** Reads a UFWORD: an unsigned 16-bit quantity in font units. */
    public int readUFWord() {
        return readUShort();
    }

    /** Reads a signed 32-bit value. */
    public int readInt() {
        byte[] b = readExactly(4);
        // Big-endian, high byte first; values at or above 2^31 come out negative.
        return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }

    /** Reads an unsigned 32-bit value. */
    public long readUInt32() {
        // The long mask keeps those values positive: 0xFFFFFFFF gives 4294967295.
        return readInt() & 0xFFFFFFFFL;
    }

    /** Reads a 16.16 fixed-point number. */
    public float readFixed() {
        // 16.16 fixed point: 0x00018000 gives 1.5.
        return readInt() / 65536.0f;
    }
}
