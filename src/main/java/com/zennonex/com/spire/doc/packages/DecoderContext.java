package com.zennonex.com.spire.doc.packages;

/**
 * What decoding a TIFF directory needs: its fields, size and stream, the reader options, and the
 * decoder chosen by its compression.
 */
public class DecoderContext {

    /** The state a decoder of one compression keeps: the JPEG tables and the directory fields. */
    public static class Decoder implements JpegTablesHandler, SubIfdHandler {

        /**
         * Fixed at construction and read from nowhere else in this class.
         */
        private final int compression;
        private byte[] tables;
        private TagField[] entries;

        public Decoder(int compression) {
            this.compression = compression;
        }

        @Override
        public void setTables(byte[] tables) {
            // Kept by reference; later changes to the caller's array show through.
            this.tables = tables;
        }

        @Override
        public void setSubIfdEntries(TagField[] entries) {
            // Kept by reference, as with the tables.
            this.entries = entries;
        }

    }

    private final ImageFileDirectory directory;
    /**
     * Width and height come from the caller, separate from the directory.
     */
    private final int width;
    private final int height;
    private final SeekableStream stream;
    private final ReaderOptions options;
    private final Decoder decoder;

    public DecoderContext(ImageFileDirectory directory, int width, int height, SeekableStream stream,
            ReaderOptions options) {
        this.directory = directory;
        this.width = width;
        this.height = height;
        this.stream = stream;
        this.options = options;
        // The decoder is made once, from the compression the directory reports at this point.
        this.decoder = new Decoder(directory.getCompression());
    }

    /** The stream of the whole file. */
    public SeekableStream getStream() {
        return stream;
    }

    public Decoder getDecoder() {
        return decoder;
    }
}
