package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.OleObjectType;

/**
 * The CompObj stream of an object storage ([MS-OLEDS] CompObjStream): the user type, the clipboard
 * format and the type name of the object.
 */
public class ObjectInfo {
    private static final int UNICODE_MARKER = 0x71B239F4;

    private String userType = "";
    private String typeName = "";

    /** Reads the stream. */
    public ObjectInfo(SeekableStream stream) {
        byte[] data = OleStreams.readAll(stream);
        // Skips the 28 bytes write lays down first: the 12-byte header and the 16-byte class id.
        int[] pos = { 28 };
        userType = OleStreams.readAnsi(data, pos);
        // A marker of 0 means no clipboard format, so nothing more is skipped.
        int marker = OleStreams.int32(data, pos[0]);
        pos[0] += 4;
        if (marker == -1 || marker == -2) {
            pos[0] += 4; // a standard clipboard format
        } else if (marker > 0) {
            pos[0] += marker; // a clipboard format name
        }
        // Only the ANSI type name is read; what follows it in the stream is ignored.
        typeName = OleStreams.readAnsi(data, pos);
    }

    /** The stream of an object of the type name. */
    public ObjectInfo(String typeName) {
        // A null name becomes empty, so the getters never return null.
        this.typeName = typeName == null ? "" : typeName;
        this.userType = this.typeName;
    }

    /** The stream of an object of the type. */
    public ObjectInfo(OleObjectType type) {
        this(ObjectTypeMapper.typeName(type));
        // The user type is the constant's name with underscores turned into spaces.
        this.userType = type.name().replace('_', ' ');
    }

    /** The type name (program id) of the object. */
    public String getObjectTypeName() {
        return typeName;
    }

    public String getUserType() {
        return userType;
    }

    public void write(SeekableStream stream) {
        // The same 28 bytes the reading constructor skips: the 12-byte header, then the zero class
        // id.
        stream.write(new byte[] { 1, 0, (byte) 0xFE, (byte) 0xFF, 3, 0x0A, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF }, 0, 12);
        stream.write(new byte[16], 0, 16); // class id
        OleStreams.writeAnsi(stream, userType);
        // Marker 0, which the reader takes as no clipboard format.
        OleStreams.writeInt32(stream, 0); // no clipboard format
        OleStreams.writeAnsi(stream, typeName);
        // The Unicode copies of the two names follow this marker.
        OleStreams.writeInt32(stream, UNICODE_MARKER);
        OleStreams.writeUnicode(stream, userType);
        OleStreams.writeInt32(stream, 0);
        OleStreams.writeUnicode(stream, typeName);
    }
}
