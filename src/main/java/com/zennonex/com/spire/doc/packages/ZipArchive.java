/*
 * Holds a zip archive in memory as an ordered list of entries plus a name-keyed dictionary that
 * the add and remove methods update together. Reading scans back from the stream's end for the end
 * record, reads the central directory into the list, then has each entry read its data, dropping
 * entries that throw ZipException. Writing emits each entry's local record in list order, then the
 * central records and the end record, building in memory when the target cannot seek. New entries
 * take the archive's compression method, and the stream factory wraps streams for compression or
 * encryption by the encrypt flag.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class ZipArchive implements Iterable, Cloneable {
    private List<ZipEntry> entries;
    private Dictionary<String, ZipEntry> entriesByName;
    /**
     * Four-byte scratch space for readSignature and readShort; ensureBuffer recreates it when
     * null. Calls that share it overwrite each other's bytes.
     */
    private byte[] buffer = new byte[4];
    private boolean useDataDescriptor;
    private CompressionMethod compressionMethod;
    private boolean encrypt;
    private NamePreprocessor namePreprocessor;
    /**
     * Created in the constructor to delegate to wrapStream, so the encrypt flag is read when a
     * stream is made, not when the archive is built.
     */
    public StreamFactory streamFactory;

    public int indexOf(String itemName) {
        int index = -1;
        ZipEntry entry = null;
        ZipEntry[] holder = {entry};
        // Finds the entry by name, then scans the list for that same object by reference to get
        // its position; an unknown name leaves -1.
        if (entriesByName.tryGetValue(itemName, holder)) {
            entry = holder[0];
            int i = 0;
            for (int count = entries.size(); i < count; i++) {
                if (entries.get_Item(i) == entry) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public void close() {
        release();
        GcHelper.suppressFinalize(this);
    }

    public void setEncrypt(boolean value) {
        encrypt = value;
    }

    public void replaceData(String itemName, byte[] newData) {
        ZipEntry entry;
        if ((entry = findEntry(itemName)) == null) {
            throw new IllegalArgumentException(ResourceStrings.decodeString(""));
        }
        entry.setData(new ByteArrayStream(newData), true);
    }

    private void readEntries(Stream stream) {
        if (stream == null) {
            throw new NullPointerException();
        }
        if (!stream.canSeek() || !stream.canRead()) {
            throw new IllegalArgumentException(ErrorStrings.decodeString(""));
        }
        int i = 0;
        int count = entries.size();
        // On a ZipException the entry is dropped and both i and count step back, so the next
        // entry, shifted into the same slot, is still read. Example: three entries with a failure
        // at index 1 send i to 0 then 1, which now holds the former third entry.
        while (i < count) {
            ZipEntry entry;
            entry = entries.get_Item(i);
            try {
                entry.readData(stream, useDataDescriptor);
                // Only entries whose data was read reach the name dictionary, so the two
                // collections agree once reading ends.
                entriesByName.addItem(entry.getName(), entry);
            } catch (ZipException ex) {
                // entries whose data cannot be read are skipped
                entries.removeAt(i--);
                count--;
            }
            i++;
        }
    }

    public int size() {
        return entries != null ? entries.size() : 0;
    }

    public static Stream createOutputStream(ZipArchive archive, Stream outputStream) {
        return archive.wrapStream(outputStream);
    }

    public void ensureBuffer() {
        if (buffer == null) {
            buffer = new byte[4];
        }
    }

    public void saveToFile(String outputFileName, boolean createFilePath) {
        if (outputFileName == null || outputFileName.length() == 0) {
            throw new IllegalArgumentException(ResourceStrings.decodeString(""));
        }
        if (createFilePath) {
            String path, directory;
            // Only the parent directory of the full path is created, and only when asked; save
            // passes false, leaving an absent directory to the file stream.
            if (!DirectoryUtils.exists(directory = PathUtils.getDirectoryName(path = PathUtils.getFullPath(outputFileName)))) {
                DirectoryUtils.createDirectory(directory);
            }
        }
        FileStream fileStream;
        fileStream = new FileStream(outputFileName, 2, 2);
        try {
            writeArchive(fileStream, false);
        } finally {
            if (fileStream != null) {
                fileStream.release();
            }
        }
    }

    public ZipEntry addEntry(String itemName, byte[] data) {
        ByteArrayStream inputStream;
        inputStream = new ByteArrayStream(data);
        return createEntry(itemName, inputStream, false, 32);
    }

    public ZipEntry findEntry(String itemName) {
        ZipEntry result = null;
        ZipEntry[] holder = {result};
        entriesByName.tryGetValue(itemName, holder);
        result = holder[0];
        return result;
    }

    // Scans backwards from the end of the stream for a 4-byte little-endian signature.
    public static long findSignature(Stream stream, long value, int maxCount) {
        long length;
        if (stream == null) {
            throw new NullPointerException("");
        }
        if (!stream.canSeek() || !stream.canRead()) {
            throw new IllegalArgumentException(ErrorStrings.decodeString(""));
        }
        if ((length = stream.getLength()) < 4L) {
            return -1L;
        }
        byte[] buffer = new byte[4];
        // maxCount limits how far back the scan reaches; no window starts below length - maxCount
        // or below zero.
        long minPosition = Math.max(0L, length - maxCount);
        long position = length - 1L - 4L;
        stream.setPosition(position);
        stream.read(buffer, 0, 4);
        long signature = ByteConverter.toUInt32(buffer, 0);
        boolean found = signature == value;
        while (!found && position > minPosition) {
            // Slides the window one byte back: the shift moves the known bytes up, the new byte at
            // the lower position becomes the least significant, and the mask drops the byte that
            // left the four-byte window, so the value equals a little-endian read at position.
            signature <<= 8;
            position--;
            stream.setPosition(position);
            signature = (signature & 0xffffffffL) + (stream.readByte() & 0xffffffffL);
            found = signature == value;
        }
        // The returned position is where the matching four bytes start.
        if (found) {
            return position;
        }
        return -1L;
    }

    public void setUseDataDescriptor(boolean value) {
        useDataDescriptor = value;
    }

    private void readCentralDirectory(Stream stream) {
        if (stream == null) {
            throw new NullPointerException("");
        }
        // The loop stops at the first four-byte value that does not match, whose bytes have
        // already been consumed; a short read ends it with ZipException from readSignature.
        // Entries here go into the list only; readEntries fills the dictionary.
        while (readSignature(stream) == 33639248) {
            ZipEntry entry;
            entry = new ZipEntry(this);
            entry.readCentralDirectoryEntry(stream);
            entries.add(entry);
        }
    }

    public void loadFromFile(String inputFileName) {
        if (inputFileName == null || inputFileName.length() == 0) {
            throw new IllegalArgumentException(ResourceStrings.decodeString(""));
        }
        FileStream fileStream;
        fileStream = new FileStream(inputFileName, 3, 1);
        try {
            readArchive(fileStream, false);
        } finally {
            if (fileStream != null) {
                fileStream.release();
            }
        }
    }

    public NamePreprocessor getNamePreprocessor() {
        return namePreprocessor;
    }

    /** The index of the first entry whose name matches the pattern, or -1. */
    public int find(Regex itemRegex) {
        return indexOfMatch(itemRegex);
    }

    public int indexOfMatch(Regex itemRegex) {
        int i = 0;
        for (int count = entries.size(); i < count; i++) {
            String name;
            name = entries.get_Item(i).getName();
            if (itemRegex.isMatch(name)) {
                return i;
            }
        }
        return -1;
    }

    public ZipEntry createDirectory(String directoryName) {
        if (directoryName == null || directoryName.length() == 0) {
            throw new IllegalArgumentException(ErrorStrings.decodeString(""));
        }
        new DirectoryPath(directoryName);
        if (namePreprocessor != null) {
            // The preprocessor, when set, rewrites the name before createEntry normalises
            // separators; the entry gets no data stream.
            directoryName = namePreprocessor.processName(directoryName);
        }
        return createEntry(directoryName, null, false, 32);
    }

    public ZipArchive() {
        entries = new List<>();
        entriesByName = new Dictionary<>();
        // New archives use data descriptors, the default compression method and no encryption.
        useDataDescriptor = true;
        compressionMethod = CompressionMethod.DEFAULT;
        encrypt = false;
        streamFactory = new StreamFactory() {
            @Override
            public Stream createStream(Stream outputStream) {
                return ZipArchive.createOutputStream(ZipArchive.this, outputStream);
            }
        };
    }

    public void removeEntry(String itemName) {
        int index;
        if ((index = indexOf(itemName)) >= 0) {
            removeEntryAt(index);
        }
    }

    public boolean isUseDataDescriptor() {
        return useDataDescriptor;
    }

    public void setEntryData(String itemName, Stream newDataStream, boolean controlStream) {
        ZipEntry entry;
        if ((entry = findEntry(itemName)) == null) {
            throw new IllegalArgumentException(ResourceStrings.decodeString(""));
        }
        entry.setData(newDataStream, controlStream);
    }

    public int readSignature(Stream stream) {
        ensureBuffer();
        // Fewer than four bytes read throws ZipException; the four bytes are turned into an int by
        // ByteConverter. readArchive also uses this to read the directory size.
        if (stream.read(buffer, 0, 4) != 4) {
            throw new ZipException(ErrorStrings.decodeString(""));
        }
        return ByteConverter.toInt32(buffer, 0);
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setCompressionMethod(CompressionMethod value) {
        compressionMethod = value;
    }

    public ZipEntry createEntry(String itemName, Stream data, boolean bControlStream, int attributes) {
        // Backslashes become slashes before the checks, so "a\b" and "a/b" count as the same name.
        // Two or more colons (char 58) make indexOf and lastIndexOf differ and are rejected; a
        // name already present throws rather than being replaced, which setEntry handles instead.
        itemName = itemName.replace('\\', '/');
        if (itemName.indexOf(58) != itemName.lastIndexOf(58)) {
            throw new IllegalArgumentException(ResourceStrings.decodeString(""));
        }
        if (entriesByName.containsKey(itemName)) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, ErrorStrings.decodeString("")).append(itemName).append(ResourceStrings.decodeString("")).toString());
        }
        ZipEntry entry;
        entry = new ZipEntry(this, itemName, data, bControlStream, attributes);
        entry.setCompressionMethod(compressionMethod);
        return insertEntry(entry);
    }

    public short readShort(Stream stream) {
        ensureBuffer();
        if (stream.read(buffer, 0, 2) != 2) {
            throw new ZipException(ErrorStrings.decodeString(""));
        }
        return (short) ByteConverter.toInt16(buffer, 0);
    }

    public void release() {
        int i;
        if (entries != null) {
            i = 0;
            // Releases every entry before dropping both collections; afterwards only size stays
            // usable, returning 0, since the other members dereference the nulled collections.
            for (int count = entries.size(); i < count; i++) {
                entries.get_Item(i).release();
            }
            entries.clear();
            entries = null;
        }
        if (entriesByName != null) {
            entriesByName.clear();
            entriesByName = null;
        }
    }

    public static String decodeString(String original) {

        final int key1 = (3 ^ 5) << 3;
        final int key2 = 1 << 3 ^ 4;
        final int key3 = 4 << 3;

        final int len = original.length();
        final char[] sb = new char[len];
        int i = len - 1;
        while (i >= 0) {
            sb[i] = (char) (original.charAt(i) ^ key3);
            i--;
            if (i < 0) {
                break;
            }
            sb[i] = (char) (original.charAt(i) ^ key2);
            i--;
        }
        return String.valueOf(sb);
    }

    public ZipEntry insertEntry(ZipEntry item) {
        if (item == null) {
            throw new NullPointerException("");
        }
        // Adds to the list and the dictionary together so they stay in step; unlike createEntry it
        // does no name normalisation or duplicate check before adding.
        entries.add(item);
        entriesByName.addItem(item.getName(), item);
        return item;
    }

    private Stream wrapStream(Stream outputStream) {
        // With encrypt set the target is wrapped in an EncryptingStream using the default
        // compression method; otherwise in a CompressingStream at the default compression level.
        if (encrypt) {
            return new EncryptingStream(CompressionMethod.DEFAULT, outputStream);
        }
        return new CompressingStream(outputStream, CompressionLevel.DEFAULT.getValue(), true);
    }

    public void readArchive(Stream stream, boolean closeStream) {
        if (stream == null) {
            throw new NullPointerException("");
        }
        byte[] buffer = new byte[4];
        long endPos;
        if ((endPos = findSignature(stream, 101010256L, 65557)) < 0L) {
            throw new ZipException(ResourceStrings.decodeString(""));
        }
        // The directory size sits 12 bytes into the end record, matching the layout
        // writeEndOfCentralDirectory writes. The directory is taken to end right where the end
        // record starts, so the stream seeks back by that size.
        stream.setPosition(endPos + 12L);
        int directorySize = readSignature(stream);
        stream.setPosition(endPos - directorySize);
        readCentralDirectory(stream);
        // The central directory must be read first: readEntries reads data for the entries it
        // produced.
        readEntries(stream);
    }

    public ZipArchive copy() {
        ZipArchive zipArchive;
        // clone is shallow and would share the collections, so the copy gets fresh ones filled
        // with each entry's own copy, keeping edits to either archive's entry set apart.
        zipArchive = (ZipArchive) cloneObject();
        zipArchive.entries = new List<>();
        zipArchive.entriesByName = new Dictionary<>();
        int i = 0;
        for (int count = entries.size(); i < count; i++) {
            ZipEntry entry;
            entry = entries.get_Item(i);
            zipArchive.insertEntry(entry.copy());
        }
        return zipArchive;
    }

    public void writeArchive(Stream stream, boolean closeStream) {
        if (stream == null) {
            throw new NullPointerException();
        }
        ByteArrayStream memoryStream = null;
        Stream stream2 = null;
        // A target that cannot seek is swapped for an in-memory stream, where the whole archive is
        // built and then copied out in one go before the memory stream is released.
        if (!stream.canSeek()) {
            stream2 = stream;
            memoryStream = new ByteArrayStream();
            stream = memoryStream;
        }
        int i = 0;
        for (int count = entries.size(); i < count; i++) {
            entries.get_Item(i).writeLocalEntry(stream);
        }
        writeCentralDirectory(stream);
        if (stream2 != null) {
            stream.setPosition(0L);
            memoryStream.writeTo(stream2);
            stream.release();
            stream = stream2;
        }
        // By now stream is the caller's target again, so closeStream releases that and not the
        // memory buffer.
        if (closeStream) {
            stream.release();
        }
    }

    public void setEntry(String itemName, Stream newDataStream, boolean controlStream, int attributes) {
        ZipEntry entry;
        if ((entry = findEntry(itemName)) != null) {
            entry.setData(newDataStream, controlStream);
            return;
        }
        createEntry(itemName, newDataStream, controlStream, attributes);
    }

    private void writeCentralDirectory(Stream stream) {
        long position;
        // The position before the central records is kept so the end record can derive the
        // directory's size and start from it.
        position = stream.getPosition();
        int i = 0;
        for (int count = entries.size(); i < count; i++) {
            entries.get_Item(i).writeCentralDirectoryEntry(stream);
        }
        writeEndOfCentralDirectory(stream, position);
    }

    public void removeEntryAt(int index) {
        ZipEntry entry;
        if (index < 0 || index >= entries.size()) {
            throw new IllegalArgumentException(ErrorStrings.decodeString(""));
        }
        entry = getEntry(index);
        entries.removeAt(index);
        entriesByName.removeItemByKey(entry.getName());
    }

    public ZipEntry addFile(String fileName) {
        // The file is opened under its original path; the preprocessor only changes the stored
        // name, and the entry is created with control set to true.
        Stream fileStream = new FileStream(fileName, 3, 1);
        new FileInfo(fileName);
        if (namePreprocessor != null) {
            fileName = namePreprocessor.processName(fileName);
        }
        return createEntry(fileName, fileStream, true, 32);
    }

    @Override
    public Iterator iterator() {
        return entries.iterator();
    }

    private void writeEndOfCentralDirectory(Stream stream, long directoryStart) {
        byte[] buffer;
        if (stream == null) {
            throw new NullPointerException("");
        }
        // Size is everything written since directoryStart, that is all central records. After the
        // signature come four zero bytes and the entry count twice, so the size lands 12 bytes in,
        // where readArchive reads it. The count is cast to short and the start to int, keeping
        // only their low 16 and 32 bits.
        int directorySize = (int) (stream.getPosition() - directoryStart);
        stream.write(ByteConverter.intToBytes(101010256), 0, 4);
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 0);
        stream.write(buffer = ByteConverter.shortToBytes((short) entries.size()), 0, 2);
        stream.write(buffer, 0, 2);
        stream.write(ByteConverter.intToBytes(directorySize), 0, 4);
        stream.write(ByteConverter.intToBytes((int) directoryStart), 0, 4);
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 0);
    }

    public CompressionMethod getCompressionMethod() {
        return compressionMethod;
    }

    public void setNamePreprocessor(NamePreprocessor value) {
        namePreprocessor = value;
    }

    public void removeMatching(Regex mask) {
        int i = 0;
        for (int count = entries.size(); i < count; i++) {
            String name;
            name = entries.get_Item(i).getName();
            // After a removal i and count step back so the entry that moves into slot i is tested
            // too; the name is dropped from the dictionary as well.
            if (mask.isMatch(name)) {
                entries.removeAt(i);
                i--;
                count--;
                entriesByName.removeItemByKey(name);
            }
        }
    }

    public void save(String outputFileName) {
        if (outputFileName == null || outputFileName.length() == 0) {
            throw new IllegalArgumentException(ResourceStrings.decodeString(""));
        }
        saveToFile(outputFileName, false);
    }

    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public ZipEntry getEntry(int index) {
        if (index < 0 || index >= entries.size()) {
            throw new IllegalArgumentException(ErrorStrings.decodeString(""));
        }
        return entries.get_Item(index);
    }

    /** Reads the archive from the stream. */
    public void open(Stream stream, boolean closeStream) {
        readArchive(stream, closeStream);
    }

    /** Reads the archive from the file. */
    public void open(String inputFileName) {
        loadFromFile(inputFileName);
    }

    /** Writes the archive to the stream, which stays open. */
    public void save(DataStream stream) {
        // A DataStream that is also a Stream is written directly; any other is sent the whole
        // archive, built first in a ByteArrayStream, in one write.
        if (stream instanceof Stream) {
            writeArchive((Stream) stream, false);
            return;
        }
        ByteArrayStream buffer = new ByteArrayStream();
        writeArchive(buffer, false);
        byte[] data = buffer.toByteArray();
        stream.write(data, 0, data.length);
    }

    /** The entries, in archive order. */
    public List<ZipEntry> getItems() {
        // Returns the live list, so changes made through it bypass the name dictionary.
        return entries;
    }

    /** The entries by name. */
    public Dictionary<String, ZipEntry> getEntries() {
        return entriesByName;
    }

    public ZipEntry get(int index) {
        return getEntry(index);
    }

    /** The index of the entry of the name, or -1. */
    public int find(String itemName) {
        return indexOf(itemName);
    }

    /** The archive is written whole by writeArchive: nothing is held back. */
    public void flush() {
    }

    public void dispose() {
        close();
    }

    /** Adds an entry whose data is the content stream, which must be a byte stream. */
    public ZipEntry createEntry(String itemName, ContentStream data, boolean bControlStream, int attributes) {
        return createEntry(itemName, asStream(data), bControlStream, attributes);
    }

    /** Writes the archive to the content stream, which must be a byte stream. */
    public void writeArchive(ContentStream stream, boolean closeStream) {
        writeArchive(asStream(stream), closeStream);
    }

    private static Stream asStream(ContentStream content) {
        // null passes through, so createEntry with a null content stream makes an entry with no
        // data, as createDirectory does, while writeArchive then throws NullPointerException.
        if (content == null || content instanceof Stream) {
            return (Stream) content;
        }
        throw new IllegalArgumentException("The content is not a byte stream.");
    }
}
