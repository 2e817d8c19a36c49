/*
 * Reads and rewrites the compound-file storage that holds one OLE object, and keeps what it reads
 * in shared fields. The byte-array constructor finds the object's storage in a pool and hands it
 * to readStorage, which fills the descriptor objects and nativeData. Bytes that begin with the
 * package header are parsed instead by extractPackageBytes and readPackageStream, which also set
 * the two path fields. writeOleObject, updateOleObject and updateObjectPool open a compound file
 * from pool bytes, write the descriptor streams and the native data in a layout chosen by the
 * object type, and return the saved file as a new array. The write methods set nativeData before
 * writeEmbeddedNative reads it, and getObjectType recomputes the type from objectInfo on every
 * call.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.OleLinkType;
import com.zennonex.com.spire.doc.documents.OleObjectType;
import com.zennonex.com.spire.doc.fields.DocOleObject;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.io.UnsupportedEncodingException;

/**
 * Reads and writes the compound storage of an embedded or linked OLE object.
 */
public class OleObjectData {
    /**
     * Names passed to hasStream, hasStorage, openStream and createStream by the read and write
     * paths below.
     */
    private static final String STREAM_A = "";
    private static final String STREAM_B = "";
    private static final String STREAM_C = "";
    private static final String STREAM_D = "";
    private static final String STREAM_E = "";
    private static final String STREAM_F = "";
    public static final String RoundingModeCode = "";
    /**
     * Name of the stream that carries the PackageInfo record, both when readStorage reads it and
     * when writePackageInfo writes it.
     */
    private static final String BitWidth = "";
    private static final String systemFontTable = "";
    private static final String fontDictionary = "";
    /**
     * Starts as Undefined and is set to Package by the constructor, but getObjectType overwrites
     * it on every call from objectInfo, or with Undefined when objectInfo is null.
     */
    private OleObjectType objectType = OleObjectType.Undefined;
    private static final String DigitsPerWord = "";
    private static final String MaxTenth = "";
    private static final String HalfDigits = "";
    private static final String MaxDigits = "";
    private static final String ScaleBound = "";
    private static final String NegativeOne = "";
    private static final String PrecisionLimit = "";
    private static final String RoundShift = "";
    private static final String STREAM_A1 = "";
    private static final String STREAM_B1 = "";
    /**
     * Descriptor records: readStorage fills them from existing streams, and the write methods
     * replace them with the records they have just written.
     */
    private ObjectInfo objectInfo;
    private LinkInfo linkInfo;
    private PackageInfo packageInfo;
    private CompObj compObj;
    /**
     * Set by readPackageStream through extractPackageBytes, by setPaths, and by writeOleObject for
     * Package objects; writeOle10Native uses pathToFile when it is given no path.
     */
    private String packageFileName = "";
    private String pathToFile = "";
    /**
     * Raw bytes of the embedded object: filled by the constructor or readStorage, set by the
     * update and write methods, and read back by writeEmbeddedNative and writeOle10NativeData.
     */
    private byte[] nativeData;

    /**
     * Writes the package layout from the stored nativeData, so nativeData must be set first; an
     * empty dataPath falls back to pathToFile.
     */
    private void writeOle10NativeData(Storage rootStg, String dataPath) {
        writeOle10Native(rootStg, dataPath, nativeData);
    }

    /**
     * Writes the native data of a package object together with its paths.
     */
    private void writeOle10Native(Storage rootStg,
            String dataPath,
            byte[] nativeData) {
        // With no explicit path, the path kept from reading or from setPaths is written.
        if (StringUtil.isEmpty(dataPath))
            dataPath = pathToFile;

        AsciiDecoder ascii = AsciiDecoder.getSystemInstance();
        // The normalized path goes into the first slot of the record, while the unmodified path is
        // written twice further on.
        String normalizedPath = PathUtils.normalize(dataPath);

        byte[] asciiPath;
        byte[] asciiFullPath;
        try {
            // The charset name comes from a system property whose key is produced by decodeString;
            // if that charset is not supported, both paths are encoded with the system
            // AsciiDecoder instead.
            asciiPath = normalizedPath.getBytes(System.getProperty(AnsiEncodingKey.decodeString("")));
            asciiFullPath = dataPath.getBytes(System.getProperty(SystemEncodingKey.decodeString("")));
        } catch (UnsupportedEncodingException e) {
            asciiPath = ascii.encodeString(normalizedPath);
            asciiFullPath = ascii.encodeString(dataPath);
        }
        byte[] nullData = new byte[0];
        // Two header bytes, the same pair that extractPackageBytes looks for at the start of
        // package data.
        byte[] reservedBytes = new byte[] { 0x02, 0x00 };

        // Worked size: with a normalized path of 5 bytes, a full path of 10 and 100 native bytes,
        // the total is 4+2+6+11+0+4+11+4+100+2 = 144, and the size header holds 140.
        int streamLength = 0;
        streamLength += 4;              // totalSize
        streamLength += reservedBytes.length;
        streamLength += asciiPath.length + 1;       // normalizedPath
        streamLength += asciiFullPath.length + 1;   // fullPath
        streamLength += nullData.length;
        streamLength += 4;              // length of the repeated path
        streamLength += asciiFullPath.length + 1;   // repeated path
        streamLength += 4;              // dataSize
        streamLength += nativeData.length;          // nativeData

        // Two more bytes are reserved at the end; nothing writes them, so they stay zero in the
        // new array.
        streamLength += 2;

        int[] index = { 0 };
        byte[] buffer = new byte[streamLength];

        // The leading size counts every byte after the 4-byte size field itself.
        ByteCodec.writeInt32(buffer, index, streamLength - 4);
        ByteCodec.writeBytes(buffer, index, reservedBytes);
        ByteCodec.writeBytes(buffer, index, asciiPath);
        // skip the terminating zero
        index[0]++;
        ByteCodec.writeBytes(buffer, index, asciiFullPath);
        index[0]++;
        ByteCodec.writeBytes(buffer, index, nullData);

        // The length that comes before the repeated path includes its terminating zero.
        ByteCodec.writeInt32(buffer, index, asciiFullPath.length + 1);
        ByteCodec.writeBytes(buffer, index, asciiFullPath);
        index[0]++;
        ByteCodec.writeInt32(buffer, index, nativeData.length);
        ByteCodec.writeBytes(buffer, index, nativeData);

        // The whole buffer is written to a stream created on rootStg.
        ByteArrayStream stream = rootStg.createStream("");
        stream.write(buffer, 0, buffer.length);
        stream.flush();
    }

    /**
     * Writes the native data in the layout that belongs to the object type.
     */
    private void writeNativeDataByType(Storage rootStg,
            String dataPath,
            OleObjectType objectType,
            byte[] nativaeData) {
        // Chooses the layout by type: raw bytes into one of several named streams, the package
        // record, a length-prefixed stream, or a copy of the streams of a compound file held in
        // the data; types not listed write nothing.
        switch (objectType) {
        case Graph_Chart:
            writeStreamBytes(rootStg, STREAM_E, nativaeData);
            break;
        case Excel_Worksheet:
        case Excel_Macro_Worksheet:
        case Excel_Binary_Worksheet:
        case Word_Document:
        case Word_Macro_Document:
        case Power_Point_Presentation:
        case Power_Point_Macro_Presentation:
        case Power_Point_Macro_Slide:
        case Power_Point_Slide:
        case Visio_Drawing_2013:
        case RoundingModeCode:
        case Zero:
            // Raw bytes are written to STREAM_D with no length prefix, though readStorage, for any
            // type but Package, reads STREAM_D as a 4-byte length followed by the data.
            writeStreamBytes(rootStg, STREAM_D, nativaeData);
            break;
        case Package:
            writeOle10Native(rootStg, dataPath, nativaeData);
            break;
        case Word_Pad_Document:
            writeStreamBytes(rootStg, STREAM_C, nativaeData);
            break;
        case Excel_Chart:
        case Excel_97_2003_Worksheet:
        case Power_Point_97_2003_Presentation:
        case Power_Point_97_2003_Slide:
        case Word_97_2003_Document:
        case Visio_Drawing:
        case Open_Office_Text:
        case Open_Office_Spreadsheet:
        case Open_Office_Text_1_1:
        case Open_Office_Spreadsheet_1_1:
            // the native data is itself a compound file
            ByteArrayStream dataStream =
                new ByteArrayStream(nativaeData);
            // copyStreams parses the bytes as a compound file and copies each root entry into
            // rootStg as a stream of the same name.
            copyStreams(rootStg, dataStream);
            break;
        case Bitmap_Image:
            // Bitmap data gets a 4-byte length prefix, matching how readStorage reads STREAM_D for
            // types other than Package.
            writeSizedNativeData(rootStg, nativaeData);
            break;
        case Adobe_Acrobat_Document:
            writeStreamBytes(rootStg, STREAM_B, nativaeData);
            break;
        case Equation:
        case Math_Type:
            writeStreamBytes(rootStg, fontDictionary, nativaeData);
            break;
        case Open_Document_Presentation:
        case Open_Document_Spreadsheet:
            writeStreamBytes(rootStg, DigitsPerWord, nativaeData);
            break;
        default:
            break;
        }
    }

    /**
     * Counts the entries of the storage that are not among the well-known streams.
     */
    private int countKnownStreams(Storage compStorage) {
        // Counts the entry names that pass all seven skip comparisons; readStorageBytes uses the
        // count to tell whether only one data entry is left.
        int rev = 0;
        for (int j = 0, i = 0, len = compStorage.getEntryNames()
                .size(); j < len; j = ++i) {
            String locale = (String)compStorage.getEntryNames()
                    .get_Item(i);

            // Each skip compares the exact name, so a name that differs only in case is counted.
            if ("".equals(locale))
                continue;
            if ("".equals(locale))
                continue;
            if ("".equals(locale))
                continue;
            if ("".equals(locale))
                continue;
            if ("".equals(locale))
                continue;
            if ("".equals(locale))
                continue;
            if ("".equals(locale))
                continue;

            rev++;
        }
        return rev;
    }

    /**
     * Path read from the package record or set by setPaths or writeOleObject; empty when none was
     * found.
     */
    public String getPathToFile() {
        return pathToFile;
    }

    /**
     * Writes the bytes to STREAM_E whatever dataPath and extension hold.
     */
    private void writeNativeStream(Storage rootStg,
            String dataPath,
            String extension,
            byte[] nativaeData) {
        writeStreamBytes(rootStg, STREAM_E, nativaeData);
    }

    /**
     * Writes the string followed by a terminating zero byte.
     */
    private void writeAnsiString(BinaryWriter bWriter, String str) {
        // Encodes with the system AsciiDecoder, then writes the terminator that
        // readNullTerminatedString stops at.
        byte[] buffer = AsciiDecoder.getSystemInstance()
                .encodeString(str);
        bWriter.writeBytes(buffer);
        bWriter.writeByte((byte) 0);
    }

    /**
     * Exact, case-sensitive comparison against every name; false for an empty array.
     */
    private boolean containsName(String[] streamNames, String name) {
        for (int i = 0; i < streamNames.length; i++) {
            if (name.equals(streamNames[i]))
                return true;
        }
        return false;
    }

    /**
     * Parses a pool of object bytes; it returns early and leaves every field at its default when
     * the input is null, empty, or rejected by OleSignature.
     */
    public OleObjectData(byte[] objectPool, String objectName) {
        if (objectPool == null || objectPool.length == 0)
            return;

        // Bytes that start with 0x02 0x00 are taken as package data, not as a compound file, and
        // are parsed directly.
        if (objectPool.length > 2 && objectPool[0] == 0x02 && objectPool[1] == 0x00) {
            this.nativeData = extractPackageBytes(objectPool);
            this.objectType = OleObjectType.Package;
            return;
        }

        byte[] expected = new byte[8];
        ArrayCopier.copy(ArrayUtil.copyOf(objectPool), 0, ArrayUtil.copyOf(expected), 0, 8);
        // Only input accepted by OleSignature goes on to CompoundFile parsing; otherwise the
        // object stays without data.
        if (!OleSignature.isValid(expected))
            return;

        ByteArrayStream rawStream = new ByteArrayStream(objectPool);
        CompoundFile compFile = new CompoundFile(rawStream);

        // Search order: objectName inside the STREAM_C storage, then objectName at the root, then
        // the root itself when it holds STREAM_D or STREAM_A; if none match, nothing is read.
        if (compFile.getRootStorage()
                .hasStorage(STREAM_C)) {
            Storage compStorage = compFile.getRootStorage()
                    .getStorage(STREAM_C);
            // When the STREAM_C storage exists but lacks objectName, the later branches are not
            // tried.
            if (compStorage.hasStorage(objectName)) {
                Storage compStorage2 = compStorage.openStorage(objectName);
                readStorage(compStorage2);
            }
        } else if (compFile.getRootStorage()
                .hasStorage(objectName)) {
            Storage compStorage = compFile.getRootStorage()
                    .openStorage(objectName);
            readStorage(compStorage);
        } else if (compFile.getRootStorage()
                .hasStream(STREAM_D) || compFile.getRootStorage()
                        .hasStream(STREAM_A)) {
            readStorage(compFile.getRootStorage());
        }
    }

    /**
     * Creates an empty instance, used before writeOleObject or the update methods fill the fields.
     */
    public OleObjectData() {

    }

    /**
     * Reads the descriptor streams and the native data of an OLE object storage.
     */
    public void readStorage(Storage compStorage) {
        // Each descriptor stream is optional; a missing one leaves its field as it was.
        if (compStorage.hasStream(STREAM_B)) {
            ByteArrayStream stream = compStorage.openStream(STREAM_B);
            this.compObj = new CompObj(stream);
            stream.flush();
            stream.close();
        }

        if (compStorage.hasStream(STREAM_E)) {
            ByteArrayStream stream = compStorage.openStream(STREAM_E);
            this.linkInfo = new LinkInfo(stream);
            stream.flush();
            stream.close();
        }

        // objectInfo is read before STREAM_D because the Package test below calls getObjectType,
        // which maps the type from objectInfo.
        if (compStorage.hasStream(STREAM_C)) {
            ByteArrayStream stream = compStorage.openStream(STREAM_C);
            this.objectInfo = new ObjectInfo(stream);
            stream.flush();
            stream.close();
        }

        if (compStorage.hasStream(BitWidth)) {
            ByteArrayStream stream = compStorage.openStream(BitWidth);
            this.packageInfo = new PackageInfo(stream);
            stream.flush();
            stream.close();
        }

        // STREAM_D holds the native data; without it the data is gathered from the remaining
        // entries by readStorageBytes.
        if (compStorage.hasStream(STREAM_D)) {
            ByteArrayStream stream = compStorage.openStream(STREAM_D);
            byte[] buffer = new byte[(int) stream.getLength()];
            stream.read(buffer, 0, buffer.length);

            // An empty STREAM_D leaves nativeData unchanged.
            if (buffer.length > 0) {
                if (OleObjectType.Package == getObjectType()) {
                    this.nativeData = extractPackageBytes(buffer);
                } else { // Read 4 bytes -> size -> read(size)
                    int[] idx = { 0 };
                    // The length field is clamped to the bytes left: for a 10-byte stream holding
                    // 100, only 6 bytes remain after the field and 6 are read; a negative length
                    // also becomes 6.
                    int length = ByteCodec.readInt32(buffer, idx);
                    int available = buffer.length - idx[0];
                    if (length < 0 || length > available)
                        length = Math.max(0, available);
                    this.nativeData = ByteCodec.readBytes(buffer, length, idx);
                }
            }
            stream.flush();
            stream.close();
        } else {
            // May give null when the storage has no entries beyond the skipped names.
            this.nativeData = readStorageBytes(compStorage);
        }
    }

    /**
     * Rewrites the descriptors at the root of the pool and returns the saved compound file as a
     * new array; exceptions from parsing or saving pass to the caller.
     */
    public byte[] updateObjectPool(byte[] objectPool,
            byte[] nativeData,
            DocOleObject oleObject) {
        byte[] rev = null;
        ByteArrayStream rawStream = new ByteArrayStream(objectPool);
        try {
            CompoundFile compFile = new CompoundFile(rawStream);

            // Embedded objects get native data and an object info record; any other link type gets
            // only a package info record with an empty path.
            if (oleObject.getLinkType() == OleLinkType.Embed) {
                writeNativeDataByType(compFile.getRootStorage(),
                        "",
                        oleObject.getObjectType(),
                        nativeData);
                writeObjectInfo(compFile.getRootStorage(),
                        oleObject.getObjectType());
            } else {
                writePackageInfo(compFile.getRootStorage(),
                        oleObject.getObjectType(),
                        "");
            }

            // The link descriptor is written for every link type, after the branch above.
            writeOleLinkDescriptor(compFile.getRootStorage(),
                    oleObject.getLinkType(),
                    oleObject.getObjectType());

            ByteArrayStream stream = new ByteArrayStream();
            try {
                compFile.save(stream);
                stream.flush();
                rev = stream.toByteArray();
            } finally {
                if (stream != null)
                    stream.close();
            }
        } finally {
            if (rawStream != null)
                rawStream.close();
        }

        return rev;
    }

    /**
     * Copies the storage with the literal name from the input pool into a new compound file, then
     * copies every root entry of the object's own objectPoolBytes as a stream into the
     * oleStorageName storage inside it.
     */
    private byte[] buildPoolWithStorage(ByteArrayStream inputPool,
            DocOleObject oleObject,
            String oleStorageName) {

        byte[] rev;
        CompoundFile compFile = new CompoundFile(inputPool);
        try {

            Storage compStorage = compFile.getRootStorage()
                    .openStorage("");
            CompoundFile compFileNew = new CompoundFile(NameUtil.RoundingModeCode);

            try {
                compFileNew.getRootStorage()
                        .addStorage("", compStorage);

                Storage compStorageNew = compFileNew.getRootStorage()
                        .openStorage("");

                // Reuses the child storage if the copied tree already holds one of that name;
                // otherwise it creates an empty one.
                if (compStorageNew.hasStorage(oleStorageName))
                    compStorageNew = compStorageNew.openStorage(oleStorageName);
                else
                    compStorageNew = compStorageNew.createStorage(oleStorageName);

                CompoundFile compFileSource =
                    new CompoundFile(oleObject.objectPoolBytes);

                // Each source entry is opened as a stream and its content copied whole into a new
                // stream of the same name.
                for (int i = 0; i < compFileSource.getRootStorage()
                        .getEntryNames()
                        .size(); i++) {

                    String streamName = (String)compFileSource.getRootStorage()
                            .getEntryNames()
                            .get_Item(i);

                    ByteArrayStream sourceStream =
                        compFileSource.getRootStorage()
                                .openStream(streamName);

                    try {
                        ByteArrayStream dataStream =
                            compStorageNew.createStream(streamName);
                        sourceStream.writeTo(dataStream);
                        dataStream.flush();
                    } finally {
                        if (sourceStream != null)
                            sourceStream.close();
                    }
                }

                ByteArrayStream stream = new ByteArrayStream();
                try {
                    compFileNew.save(stream);
                    stream.flush();
                    rev = stream.toByteArray();
                } finally {
                    if (stream != null)
                        stream.close();
                }
            } finally {
                // Both compound files are disposed even when copying or saving throws.
                if (compFileNew != null)
                    compFileNew.dispose();
            }
        } finally {
            if (compFile != null)
                compFile.dispose();
        }

        return rev;
    }

    /**
     * Rewrites one object's storage, found under oleStorageName inside the storage with the
     * literal name, and returns the saved pool bytes.
     */
    public byte[] updateOleObject(byte[] objectPool,
            byte[] nativeData,
            String dataPath,
            DocOleObject oleObject) {
        byte[] rev = null;
        ByteArrayStream rawStream = new ByteArrayStream(objectPool);
        String oleStorageName = new StringBuilder().append("")
                .append(oleObject.getOleStorageName())
                .toString();

        // An object of Undefined type that carries its own pool bytes is copied in whole by
        // buildPoolWithStorage instead of being rewritten by type.
        if (oleObject.objectPoolBytes != null
                && oleObject.getObjectType() == OleObjectType.Undefined) {
            rev = buildPoolWithStorage(rawStream, oleObject, oleStorageName);
            return rev;
        }

        CompoundFile compFile = new CompoundFile(rawStream);

        Storage compStorage =
            compFile.getRootStorage()
                    .openStorage("")
                    .openStorage(oleStorageName);

        OleObjectType oleObjectType = oleObject.getObjectType();
        // Linked objects are written from their progID, while others are written from their
        // OleObjectType.
        if (oleObject.isLinked()) {
            String progID = oleObject.getProgId();

            writeCompObjAndLink(compStorage,
                    oleObject.getLinkType(),
                    progID,
                    dataPath);
            writeOleLinkInfo(compStorage, oleObject.getLinkType(), progID);

            // nativeData is stored before the native stream is written because the writers read it
            // from the field.
            if (oleObject.getLinkType() == OleLinkType.Embed) {
                this.nativeData = nativeData;
                writeObjectInfoStream(compStorage, progID);
                writeNativeStream(compStorage, dataPath, progID, this.nativeData);
            }
        } else {
            // For types not matched by writeCompObjByType, no CompObj stream is written.
            writeCompObjByType(compStorage,
                    oleObject.getLinkType(),
                    oleObjectType,
                    dataPath);
            writeOleLinkDescriptor(compStorage,
                    oleObject.getLinkType(),
                    oleObjectType);

            // Embedded data is written in the layout for its type, while linked data gets only a
            // package info record that holds the path.
            if (oleObject.getLinkType() == OleLinkType.Embed) {
                this.nativeData = nativeData;
                writeObjectInfo(compStorage, oleObjectType);
                writeEmbeddedNative(compStorage, dataPath, oleObjectType);
            } else {
                writePackageInfo(compStorage, oleObject.getObjectType(), dataPath);
            }
        }

        ByteArrayStream stream = new ByteArrayStream();
        try {
            compFile.save(stream);
            stream.flush();
            rev = stream.toByteArray();
        } finally {
            if (stream != null)
                stream.close();
        }

        return rev;
    }

    /**
     * Sets the name and path used when a package record is written without an explicit path.
     */
    public void setPaths(String fileName, String fullName) {
        this.packageFileName = fileName;
        this.pathToFile = fullName;
    }

    public String getPackageFileName() {
        return packageFileName;
    }

    /**
     * The objectType argument plays no part; the record is built from dataPath alone.
     */
    private void writePackageInfo(Storage rootStg,
            OleObjectType objectType,
            String dataPath) {
        ByteArrayStream stream = rootStg.createStream(BitWidth);
        packageInfo = new PackageInfo(dataPath);
        packageInfo.write(stream);
        stream.flush();
    }

    /**
     * progID plays no part here; the CompObj record is built from the link type and path.
     */
    private void writeCompObjAndLink(Storage rootStg,
            OleLinkType linkType,
            String progID,
            String dataPath) {
        ByteArrayStream stream = rootStg.createStream(STREAM_A);
        compObj = new CompObj(linkType, dataPath);
        compObj.write(stream);
        stream.flush();
    }

    /**
     * Skips leading 4-byte blocks until the package header is found and reads the package.
     */
    private byte[] extractPackageBytes(byte[] buffer) {
        // Finds the header by dropping 4 bytes at a time: in a buffer of 20 bytes whose header
        // starts at offset 8, the loop copies 16 bytes from offset 4, then 12 bytes from offset 8,
        // and stops.
        int i = 0;
        byte[] packetBuffer = buffer;
        int offset = 1;

        while (packetBuffer[0x00] != 0x02 || packetBuffer[0x01] != 0x00) {
            i += 4;
            int length = buffer.length - 4 * offset;
            packetBuffer = new byte[length];
            offset++;
            System.arraycopy(buffer,
                i,
                packetBuffer,
                0x00,
                length);
        }

        byte[] docDataBytes = new byte[0];
        ByteArrayStream stream = new ByteArrayStream(packetBuffer);
        try {
            BinaryReader reader = new BinaryReader(stream);
            try {
                // One-element arrays carry the name and path out of readPackageStream, and the
                // fields are updated only after it returns.
                String[] strRef = new String[] { packageFileName };
                String[] pathRef = new String[] { pathToFile };

                docDataBytes = readPackageStream(reader, strRef, pathRef);

                this.packageFileName = strRef[0];
                this.pathToFile = pathRef[0];
            } finally {
                if (reader != null)
                    reader.close();
            }
        } finally {
            if (stream != null)
                stream.close();
        }

        return docDataBytes;
    }

    /**
     * Writes an ObjectInfo record built from the extension string to STREAM_D.
     */
    private void writeObjectInfoStream(Storage rootStg, String extension) {
        ByteArrayStream dataStream = rootStg.createStream(STREAM_D);
        objectInfo = new ObjectInfo(extension);
        objectInfo.write(dataStream);
        dataStream.flush();
    }

    /**
     * Reads a zero-terminated string.
     */
    private String readNullTerminatedString(BinaryReader bReader) {
        // Reads bytes until a zero byte, which is consumed but not kept, then decodes them with
        // the system AsciiDecoder.
        List<Byte> tmp = new List<Byte>();
        for (int i;
                (i = bReader.readByte() & 0xFF) != 0;)
            tmp.add((byte)i);
        byte[] btStr = new byte[tmp.size()];
        for (int i = 0; i < tmp.size(); i++)
            btStr[i] = tmp.get_Item(i)
                    .byteValue();
        return AsciiDecoder.getSystemInstance()
                .decodeToString(btStr, 0, tmp.size());
    }

    /**
     * Reverses a per-character XOR applied from the end of the string: the last character uses
     * firstKey, the one before it secondKey, and so on alternately; the result has the same
     * length.
     */
    public static String decodeString(String s) {
        int length = s.length();
        char[] cs = new char[length];
        // secondKey works out to 64 ^ 13 = 77, and firstKey to 16.
        int secondKey = 4 << 4 ^ (3 << 2 ^ 1);
        int firstKey = 2 << 3;
        int i = length - 1;
        // characters are decoded from the end, alternating the two keys
        while (i >= 0) {
            cs[i] = (char) (s.charAt(i) ^ firstKey);
            i--;
            if (i < 0)
                break;
            cs[i] = (char) (s.charAt(i) ^ secondKey);
            i--;
        }
        return new String(cs);
    }

    /**
     * Writes the stored nativeData unchanged to the named stream.
     */
    private void writeNativeDataStream(Storage rootStg,
            String streamName) {
        writeStreamBytes(rootStg, streamName, nativeData);
    }

    /**
     * Returns the native data of the storage: the only or preferred stream directly,
     * otherwise the remaining entries packed into a new compound file.
     */
    private byte[] readStorageBytes(Storage compStorage) {
        // Gives the native data of a storage that has no STREAM_D: one entry's bytes directly, or
        // the remaining entries packed into a new compound file, or null when nothing is left.
        byte[] rev = null;
        ByteArrayStream destStream = new ByteArrayStream();
        try {
            CompoundFile newCompoundFile = new CompoundFile(NameUtil.RoundingModeCode);
            try {
                // The count decides below whether a single remaining entry is returned as it is.
                int len = countKnownStreams(compStorage);

                for (int j = 0, i = 0, size =
                    compStorage.getEntryNames()
                            .size(); j < size; j = ++i) {
                    String nativeStreamName =
                        ((String) compStorage.getEntryNames()
                                .get_Item(i))
                                .toString();

                    if ("".equals(nativeStreamName))
                        continue;
                    if ("".equals(nativeStreamName))
                        continue;
                    if ("".equals(nativeStreamName))
                        continue;
                    if ("".equals(nativeStreamName))
                        continue;
                    if ("".equals(nativeStreamName))
                        continue;
                    if ("".equals(nativeStreamName))
                        continue;
                    if ("".equals(nativeStreamName))
                        continue;

                    // When only one entry passes the skips, or an entry is named STREAM_E in any
                    // letter case, its bytes are returned at once; the finally blocks still
                    // dispose the new file and close destStream.
                    if (len == 1 || STREAM_E.toLowerCase()
                            .equals(nativeStreamName.toLowerCase())) {
                        ByteArrayStream srcGlbStrm =
                            compStorage.openStream(nativeStreamName);

                        byte[] buffer = new byte[(int) srcGlbStrm.getLength()];
                        srcGlbStrm.read(buffer, 0, buffer.length);
                        return buffer;
                    }
                    else if (compStorage.hasStorage(nativeStreamName)) {
                        newCompoundFile.getRootStorage()
                                .addStorage(nativeStreamName,
                                    compStorage.openStorage(nativeStreamName));
                    }
                    else if (compStorage.hasStream(nativeStreamName)) {
                        newCompoundFile.getRootStorage()
                                .addStream(nativeStreamName,
                                    compStorage.openStream(nativeStreamName));
                    }
                }

                // An empty result stays null, so callers can tell no data was found.
                if (newCompoundFile.getRootStorage()
                        .size() > 0) {
                    newCompoundFile.save(destStream);
                    destStream.flush();
                    rev = destStream.toByteArray();
                }
            } finally {
                if (newCompoundFile != null)
                    newCompoundFile.dispose();
            }
        } finally {
            if (destStream != null)
                destStream.close();
        }
        return rev;
    }

    /**
     * Copies every stream of the compound file in the given stream into rootStg.
     */
    private void copyStreams(Storage rootStg, Stream stream) {
        // Reads the stream as a compound file and copies each root entry, whole and in memory,
        // into rootStg as a stream of the same name.
        CompoundFile streamsfile;
        streamsfile = new CompoundFile(stream);

        List strmNames = streamsfile.getRootStorage()
                .getEntryNames();
        ByteArrayStream strmSrc;
        ByteArrayStream strmDst;

        for (int j = 0, i = 0, size = strmNames.size(); j < size; j = ++i) {
            strmSrc = streamsfile.getRootStorage()
                    .openStream((String) strmNames.get_Item(i));
            try {
                strmDst = rootStg.createStream((String) strmNames.get_Item(i));

                byte[] buffDst = new byte[(int) strmSrc.getLength()];
                strmSrc.read(buffDst, 0, buffDst.length);
                strmDst.write(buffDst, 0, buffDst.length);
                strmDst.flush();
                buffDst = null;
            } finally {
                if (strmSrc != null)
                    strmSrc.close();
            }
        }
        streamsfile.dispose();
    }

    private void writeEmbeddedNative(Storage rootStg,
            String dataPath,
            OleObjectType objectType) {
        writeNativeDataByType(rootStg, dataPath, objectType, nativeData);
    }

    /**
     * Writes the native data prefixed with its length.
     */
    private void writeSizedNativeData(Storage rootStg,
            byte[] nativeData) {
        // A null array writes only a zero length, 4 bytes; 10 bytes of data give a 14-byte stream
        // whose first field holds 10.
        int len = (nativeData == null) ? 0 : nativeData.length;
        int[] rOffset = { 0 };
        byte[] buff = new byte[len + 4];
        ByteCodec.writeInt32(buff, rOffset, len);

        if (nativeData != null)
            ByteCodec.writeBytes(buff, rOffset, nativeData);
        ByteArrayStream dataStream = rootStg.createStream("");
        dataStream.write(buff, 0, buff.length);
        dataStream.flush();
    }

    /**
     * Writes the stored nativeData with the same length prefix.
     */
    private void writeStoredNativeData(Storage storage) {
        writeSizedNativeData(storage, this.nativeData);
    }

    /**
     * Replaces linkInfo with a new record written for the link type and object type.
     */
    private void writeOleLinkDescriptor(Storage rootStg,
            OleLinkType linkType,
            OleObjectType objectType) {
        ByteArrayStream dataStream = rootStg.createStream(STREAM_F);
        this.linkInfo = new LinkInfo();
        this.linkInfo.write(dataStream, linkType, objectType);
        dataStream.flush();
    }

    /**
     * Same STREAM_E target as writeNativeStream; the record is built from the link type and
     * extension.
     */
    private void writeOleLinkInfo(Storage rootStg,
            OleLinkType linkType,
            String extension) {
        ByteArrayStream dataStream = rootStg.createStream(STREAM_E);
        linkInfo = new LinkInfo();

        linkInfo.write(dataStream, linkType, extension);
        dataStream.flush();
    }

    /**
     * Types not listed, such as Undefined, get no object info stream.
     */
    private void writeObjectInfo(Storage rootStg,
            OleObjectType objectType) {
        switch (objectType) {
        case Excel_Macro_Worksheet:
        case Excel_Worksheet:
        case Word_Document:
        case Word_Macro_Document:
        case Power_Point_Presentation:
        case Power_Point_Macro_Presentation:
        case Excel_Binary_Worksheet:
        case Power_Point_Macro_Slide:
        case Power_Point_Slide:
        case Visio_Drawing_2013:
        case RoundingModeCode:
        case Zero:
        case Word_Pad_Document:
        case Adobe_Acrobat_Document:
        case Excel_Chart:
        case Excel_97_2003_Worksheet:
        case Power_Point_97_2003_Presentation:
        case Power_Point_97_2003_Slide:
        case Word_97_2003_Document:
        case Visio_Drawing:
        case Open_Office_Spreadsheet:
        case Open_Office_Text:
        case Open_Office_Spreadsheet_1_1:
        case Open_Office_Text_1_1:
        case Equation:
        case Math_Type:
        case Graph_Chart:
        case Open_Document_Presentation:
        case Open_Document_Spreadsheet:
        case Bitmap_Image:
        case Package:
            // The record is built from the object type itself and written to STREAM_B.
            ByteArrayStream dataStream = rootStg.createStream(STREAM_B);
            objectInfo = new ObjectInfo(objectType);
            objectInfo.write(dataStream);
            dataStream.flush();
            break;
        default:
            break;
        }
    }

    /**
     * Writes the whole array to a new stream of the given name.
     */
    private void writeStreamBytes(Storage rootStg,
            String streamName,
            byte[] nativeData) {
        ByteArrayStream dataStream = rootStg.createStream(streamName);
        dataStream.write(nativeData, 0, nativeData.length);
        dataStream.flush();
    }

    /**
     * Builds the descriptors for a file at dataPath in the objectName storage inside the storage
     * with the literal name, and returns the saved pool bytes.
     */
    public byte[] writeOleObject(byte[] objectPool,
            String dataPath,
            String objectName,
            OleLinkType linkType,
            OleObjectType objectType) {
        // The path is stored first so later package writes can use it; for Package objects it also
        // becomes the package file name.
        this.pathToFile = dataPath;
        if (objectType == OleObjectType.Package)
            this.packageFileName = dataPath;

        byte[] rev = null;

        ByteArrayStream rawStream = new ByteArrayStream(objectPool);
        try {
            CompoundFile targetCompoundFile = new CompoundFile(rawStream);
            try {
                Storage oleObjectStorage =
                    targetCompoundFile.getRootStorage()
                            .openStorage("")
                            .openStorage(objectName);

                writeCompObjByType(oleObjectStorage,
                        linkType,
                        objectType,
                        dataPath);
                writeOleLinkDescriptor(oleObjectStorage, linkType, objectType);

                if (linkType == OleLinkType.Embed) {
                    // The embedded bytes are read from the file at dataPath before the native
                    // writers run, since they take them from nativeData.
                    this.nativeData = FileUtil.readAllBytes(dataPath);
                    writeObjectInfo(oleObjectStorage, objectType);
                    writeEmbeddedNative(oleObjectStorage, dataPath, objectType);
                } else {
                    writePackageInfo(oleObjectStorage, objectType, dataPath);
                }

                ByteArrayStream stream = new ByteArrayStream();
                try {
                    targetCompoundFile.save(stream);
                    stream.flush();
                    rev = stream.toByteArray();
                } finally {
                    if (stream != null)
                        stream.close();
                }
            } finally {
                if (targetCompoundFile != null)
                    targetCompoundFile.dispose();
            }
        } finally {
            if (rawStream != null)
                rawStream.close();
        }

        return rev;
    }

    /**
     * Types outside the list, among them Word_Document, Power_Point_Presentation and
     * Word_97_2003_Document, get no CompObj stream from this method.
     */
    private void writeCompObjByType(Storage rootStg,
            OleLinkType linkType,
            OleObjectType oleObjectType,
            String dataPath) {
        switch (oleObjectType) {
        case Excel_Macro_Worksheet:
        case Excel_Worksheet:
        case Package:
        case Excel_Binary_Worksheet:
        case Open_Document_Spreadsheet:
        case Bitmap_Image:
        case Graph_Chart:
        case Math_Type:
        case Equation:
        case Adobe_Acrobat_Document:
        case Open_Document_Presentation:
        case Excel_Chart:
        case Excel_97_2003_Worksheet:
        case Word_Pad_Document:
        case Power_Point_97_2003_Presentation:
        case Power_Point_97_2003_Slide:
        case Open_Office_Text_1_1:
        case Open_Office_Spreadsheet_1_1:
        case Visio_Drawing:
        case Open_Office_Text:
        case Power_Point_Macro_Presentation:
        case Power_Point_Macro_Slide:
        case Power_Point_Slide:
            ByteArrayStream dataStream = rootStg.createStream(STREAM_A);
            compObj = new CompObj(linkType, dataPath);
            compObj.write(dataStream);
            dataStream.flush();
            break;
        default:
            break;
        }
    }

    /**
     * Reads an OLE package; returns the embedded file bytes, null for a link
     * and an empty array for an unknown layout.
     */
    private byte[] readPackageStream(BinaryReader bReader,
            String[] packageFileName,
            String[] pathToFile) {
        // Both outputs are cleared first, so a record of unknown layout leaves them empty.
        packageFileName[0] = "";
        pathToFile[0] = "";

        byte[] docDataBytes = new byte[0];

        // The first 16-bit value must be 2; otherwise an empty array is returned and nothing more
        // is read.
        int cmdType = bReader.readUInt16() & 0xFFFF;
        if (cmdType != 2)
            return docDataBytes;

        // Total length of the stream, used to keep every later read inside it.
        long dataSize = bReader.getBaseStream()
                .getLength();

        // Two zero-terminated strings follow: the first is kept only in a local and may be
        // replaced further on, the second becomes the package file name.
        String fileName = readNullTerminatedString(bReader);
        packageFileName[0] = readNullTerminatedString(bReader);

        int actionID = bReader.readUInt16() & 0xFFFF;

        // The second 16-bit value chooses the layout: 3 for embedded data, 1 for a link that
        // carries only a path.
        cmdType = bReader.readUInt16() & 0xFFFF;
        switch (cmdType) {
        case 3: {
            int lenTemp = bReader.readInt32();

            pathToFile[0] = readNullTerminatedString(bReader);

            lenTemp = bReader.readInt32();
            // The data length is clamped to what remains: with a stream of 100 bytes, position 40
            // and a length of 80, only 60 bytes are read.
            long available = dataSize - bReader.getBaseStream()
                    .getPosition();
            if (lenTemp < 0 || lenTemp > available)
                lenTemp = (int) Math.max(0L, available);
            docDataBytes = bReader.readBytes(lenTemp);

            // Up to three optional strings follow, each a 32-bit count of two-byte units; a count
            // of 5 reads 10 bytes, and each string is read only if it fits within the stream.
            if (bReader.getBaseStream()
                    .getPosition() + 4 < dataSize) {
                int lenUPath = bReader.readInt32() * 2;
                if (lenUPath >= 0 && bReader.getBaseStream()
                        .getPosition() + lenUPath < dataSize) {
                    byte[] buffer = bReader.readBytes(lenUPath);
                    pathToFile[0] = AsciiDecoder.getAnsiInstance()
                            .decodeToString(buffer, 0, buffer.length);
                }
            }
            if (bReader.getBaseStream()
                    .getPosition() + 4 < dataSize) {
                int lenUPath = bReader.readInt32() * 2;
                if (lenUPath >= 0 && bReader.getBaseStream()
                        .getPosition() + lenUPath < dataSize) {
                    byte[] buffer = bReader.readBytes(lenUPath);
                    fileName = AsciiDecoder.getAnsiInstance()
                            .decodeToString(buffer, 0, buffer.length);
                }
            }
            if (bReader.getBaseStream()
                    .getPosition() + 4 < dataSize) {
                int lenUPath = bReader.readInt32() * 2;
                // This last string may end exactly at the end of the stream, while the first two
                // must end before it.
                if (lenUPath >= 0 && bReader.getBaseStream()
                        .getPosition() + lenUPath <= dataSize) {
                    byte[] buffer = bReader.readBytes(lenUPath);
                    packageFileName[0] = AsciiDecoder.getAnsiInstance()
                            .decodeToString(buffer, 0, buffer.length);
                }
            }
            break;
        }
        // Link layout: one 16-bit value is skipped, the path is read, and null is returned instead
        // of data.
        case 1: {
            bReader.readUInt16();
            pathToFile[0] = readNullTerminatedString(bReader);
            docDataBytes = null;
            break;
        }
        default:
            break;
        }

        return docDataBytes;
    }

    /**
     * May be null when nothing was read or written.
     */
    public byte[] getNativeData() {
        return nativeData;
    }

    /**
     * Recomputes the type on each call and stores it in objectType, so it reflects the current
     * objectInfo and nativeData.
     */
    public OleObjectType getObjectType() {
        if (objectInfo != null) {
            // The type comes from the name in objectInfo; native data that starts with 0xD0 0xCF
            // then turns the Word, Excel and PowerPoint types into their 97-2003 forms.
            objectType = ObjectTypeMapper.mapType(objectInfo.getObjectTypeName());

            // data starting with the compound file signature is in a legacy binary format
            if (nativeData != null
                    && nativeData.length > 2
                    && (nativeData[0] & 0xFF) == 0xD0
                    && (nativeData[1] & 0xFF) == 0xCF) {
                switch (objectType) {
                case Word_Document:
                case Word_Macro_Document:
                    objectType = OleObjectType.Word_97_2003_Document;
                    break;
                case Excel_Macro_Worksheet:
                case Excel_Worksheet:
                    objectType = OleObjectType.Excel_97_2003_Worksheet;
                    break;
                case Power_Point_Presentation:
                case Power_Point_Macro_Presentation:
                    objectType = OleObjectType.Power_Point_97_2003_Presentation;
                    break;
                default:
                    break;
                }
            }
        }
        else {
            // Without objectInfo the result is always Undefined, even for data the constructor
            // marked as Package.
            objectType = OleObjectType.Undefined;
        }
        return objectType;
    }
}
