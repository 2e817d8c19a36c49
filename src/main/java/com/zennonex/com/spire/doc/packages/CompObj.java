package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.OleLinkType;

/**
 * The OLE stream of an object storage ([MS-OLEDS] OLEStream): whether the object is embedded or
 * linked and, for a link, the path of its source as a file moniker.
 */
public class CompObj {
    /**
     * Written as the first four bytes of every stream.
     */
    private static final int VERSION = 0x02000001;
    private static final int FLAG_LINKED = 0x1;
    private static final byte[] FILE_MONIKER_CLSID = new TempDirectory("00000303-0000-0000-C000-000000000046").toByteArray();

    private boolean linked;
    private String sourcePath = "";

    /** Reads the stream. */
    public CompObj(SeekableStream stream) {
        // Reads flags at byte 4 and the reserved moniker size at byte 16. What follows starts at
        // byte 20 plus that size, and a negative size counts as 0, so the position never moves
        // back.
        byte[] data = OleStreams.readAll(stream);
        linked = (OleStreams.int32(data, 4) & FLAG_LINKED) != 0;
        int monikerSize = OleStreams.int32(data, 16);
        // The read position, held in a one-element array, the form readAnsi takes it in.
        int[] pos = { 20 + Math.max(0, monikerSize) };
        // An embedded object stops here, with an empty source path. A link goes on only if there
        // is room for the relative moniker's size.
        if (linked && pos[0] + 4 <= data.length) {
            int relativeSize = OleStreams.int32(data, pos[0]);
            pos[0] += 4 + Math.max(0, relativeSize);
            int absoluteSize = OleStreams.int32(data, pos[0]);
            pos[0] += 4;
            // The absolute moniker must be more than 22 bytes, its 16-byte class id and six more,
            // and must fit in the data; otherwise the path stays empty. A 40-byte moniker whose
            // size ends at byte 28 needs at least 68 bytes of data.
            if (absoluteSize > 16 + 6 && pos[0] + absoluteSize <= data.length) {
                pos[0] += 16 + 2; // class id, anti count
                sourcePath = OleStreams.readAnsi(data, pos);
            }
        }
    }

    /** The stream of an object kept as the link type says, whose source is the path. */
    public CompObj(OleLinkType linkType, String dataPath) {
        // Every type other than Embed, null included, counts as linked.
        this.linked = linkType != OleLinkType.Embed;
        this.sourcePath = dataPath == null ? "" : dataPath;
    }

    public boolean isLinked() {
        return linked;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void write(SeekableStream stream) {
        // The reader depends on these offsets: flags at byte 4 and a reserved moniker size of 0 at
        // byte 16.
        OleStreams.writeInt32(stream, VERSION);
        OleStreams.writeInt32(stream, linked ? FLAG_LINKED : 0);
        OleStreams.writeInt32(stream, linked ? 1 : 0); // update always
        OleStreams.writeInt32(stream, 0);
        OleStreams.writeInt32(stream, 0); // no reserved moniker
        // An embedded object's stream is only these 20 bytes.
        if (!linked) {
            return;
        }
        OleStreams.writeInt32(stream, 0); // no relative moniker
        // The moniker is built in a buffer first because its length has to be written before it.
        ByteArrayStream moniker = new ByteArrayStream();
        moniker.write(FILE_MONIKER_CLSID, 0, 16);
        moniker.write(new byte[2], 0, 2); // anti count
        OleStreams.writeAnsi(moniker, sourcePath);
        moniker.write(new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xAD, (byte) 0xDE }, 0, 4);
        moniker.write(new byte[16], 0, 16);
        OleStreams.writeInt32(moniker, 0); // no unicode path
        byte[] bytes = moniker.toByteArray();
        OleStreams.writeInt32(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
        OleStreams.writeInt32(stream, -1); // class id indicator
        stream.write(new byte[16], 0, 16);
        OleStreams.writeInt32(stream, 0); // display name
        OleStreams.writeInt32(stream, 0);
        stream.write(new byte[24], 0, 24); // update times
    }
}
