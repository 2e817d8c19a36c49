package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.OleLinkType;
import com.zennonex.com.spire.doc.documents.OleObjectType;

/**
 * The ObjInfo stream of an object storage ([MS-DOC] ODT): whether the object is a link, whether it
 * shows as an icon, and the clipboard format of its presentation.
 */
public class LinkInfo {
    private static final int FLAG_LINK = 0x0008;
    private static final int FLAG_ICON = 0x0020;
    private static final int CF_METAFILEPICT = 3;

    private int flags;
    private int clipboardFormat = CF_METAFILEPICT;

    public LinkInfo() {
    }

    /** Reads the stream. */
    public LinkInfo(SeekableStream stream) {
        byte[] data = OleStreams.readAll(stream);
        if (data.length >= 4) {
            // The first two bytes are the flags and the next two the clipboard format, both read
            // unsigned. Data shorter than four bytes keeps the defaults: not a link, metafile
            // picture.
            flags = ByteConverter.toInt16(data, 0) & 0xFFFF;
            clipboardFormat = ByteConverter.toInt16(data, 2) & 0xFFFF;
        }
    }

    public boolean isLink() {
        return (flags & FLAG_LINK) != 0;
    }

    public boolean isIcon() {
        return (flags & FLAG_ICON) != 0;
    }

    public int getClipboardFormat() {
        return clipboardFormat;
    }

    /** Writes the stream of an object of the type kept as the link type says. */
    public void write(SeekableStream stream, OleLinkType linkType, OleObjectType objectType) {
        write(stream, linkType);
    }

    /** Writes the stream of an object of the file extension kept as the link type says. */
    public void write(SeekableStream stream, OleLinkType linkType, String extension) {
        write(stream, linkType);
    }

    private void write(SeekableStream stream, OleLinkType linkType) {
        // An embedded object clears every flag and a linked one sets only the link flag, so the
        // icon flag is never written.
        flags = linkType == OleLinkType.Embed ? 0 : FLAG_LINK;
        clipboardFormat = CF_METAFILEPICT;
        stream.write(ByteConverter.getInt16Bytes((short) flags), 0, 2);
        stream.write(ByteConverter.getInt16Bytes((short) clipboardFormat), 0, 2);
        // Two zero bytes follow, making the stream six bytes.
        stream.write(new byte[2], 0, 2);
    }
}
