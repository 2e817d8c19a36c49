/*
 * Reads the whole file into memory at construction and parses it only when save is called. Segment
 * headers are walked in sequence, each segment's full bytes are copied, and an unparsable header
 * is never rejected, because the walk just stops when too few bytes remain. If no page information
 * segment is seen, the width and height stay 0.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.graphics.PdfImage;

import java.io.ByteArrayOutputStream;

/**
 * A JBIG2 file as a PDF image: {@link #save} builds an image XObject whose data is the file's
 * segments in embedded form (no file header, no end-of-page or end-of-file segments) with the
 * size taken from the page information segment.
 */
public class Jb2Image extends PdfImage {

    private static final int PAGE_INFORMATION = 48;
    private static final int END_OF_PAGE = 49;
    private static final int END_OF_FILE = 51;

    private final byte[] data;

    public Jb2Image(SeekableStream stream) {
        // Rewinding reads the entire file wherever the caller left the stream.
        stream.setPosition(0);
        this.data = StreamUtils.readBytes(stream, (int) stream.getLength());
    }

    @Override
    public void save() {
        // Nine bytes cover the ID string and the flags byte. Only the first four ID bytes are
        // checked.
        if (data.length < 9 || (data[0] & 0xFF) != 0x97 || data[1] != 'J' || data[2] != 'B' || data[3] != '2') {
            throw new IllegalArgumentException("Not a JBIG2 file.");
        }
        int flags = data[8] & 0xFF;
        // A clear "page count unknown" bit means a 4-byte page count follows. Flags 0x01 start
        // segments at 13 and flags 0x02 at 9.
        int pos = 9 + ((flags & 0x02) == 0 ? 4 : 0);
        ByteArrayOutputStream embedded = new ByteArrayOutputStream();
        int width = 0;
        int height = 0;
        // The six bytes are the segment number, the flags byte and the first referred-segment
        // byte, the least needed to start a header.
        while (pos + 6 <= data.length) {
            int start = pos;
            long number = u32(pos);
            int segFlags = data[pos + 4] & 0xFF;
            int type = segFlags & 0x3F;
            pos += 5;
            int refByte = data[pos] & 0xFF;
            int refCount = refByte >> 5;
            // The top three bits give the count of referred segments, and 7 selects the long form.
            if (refCount == 7) {
                refCount = (int) (u32(pos) & 0x1FFFFFFF);
                // Long form: a 29-bit count, then one retention bit per referred segment plus one,
                // rounded up to bytes. A count of 10 skips 4 + 2 bytes.
                pos += 4 + (refCount + 8) / 8;
            } else {
                pos += 1;
            }
            // The width of each referred segment number depends on this segment's own number.
            // Segment 300 uses 2 bytes each.
            int refSize = number <= 256 ? 1 : number <= 65536 ? 2 : 4;
            pos += refCount * refSize;
            // Bit 0x40 selects a 4-byte page association, otherwise it takes 1 byte.
            pos += (segFlags & 0x40) != 0 ? 4 : 1;
            long length = u32(pos);
            pos += 4;
            if (length == 0xFFFFFFFFL) {
                // unknown length: keep the rest as it is
                embedded.write(data, start, data.length - start);
                break;
            }
            // Clamping copies a truncated last segment up to the end of the file. The loop then
            // ends because fewer than six bytes remain.
            int end = (int) Math.min(data.length, pos + length);
            // The page information data begins with the width and then the height, each as 4
            // big-endian bytes.
            if (type == PAGE_INFORMATION && pos + 8 <= data.length) {
                width = (int) u32(pos);
                height = (int) u32(pos + 4);
            }
            if (type != END_OF_PAGE && type != END_OF_FILE) {
                embedded.write(data, start, end - start);
            }
            pos = end;
            if (type == END_OF_FILE) {
                break;
            }
        }
        PdfStream image = new PdfStream();
        image.setName("Type", "XObject");
        image.setName("Subtype", "Image");
        image.setNumber("Width", width);
        image.setNumber("Height", height);
        image.setNumber("BitsPerComponent", 1);
        image.setName("ColorSpace", "DeviceGray");
        image.setData(embedded.toByteArray(), new String[] {"JBIG2Decode"}, null);
        setImageData(image);
    }

    /**
     * Big-endian unsigned read. Only the top byte needs a long shift, so FF FF FF FF gives
     * 4294967295 rather than -1.
     */
    private long u32(int i) {
        return ((data[i] & 0xFFL) << 24) | ((data[i + 1] & 0xFF) << 16) | ((data[i + 2] & 0xFF) << 8)
                | (data[i + 3] & 0xFF);
    }
}
