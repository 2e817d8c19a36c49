/*
 * Reads and writes compound document files, a FAT-based container that holds a tree of storages
 * and streams inside one byte stream. Reading runs in a fixed order: the header, the FAT, the mini
 * FAT and the directory table are parsed first, and then the directory is walked into a Storage
 * tree whose streams are copied into memory. Saving rebuilds the header, FAT, mini FAT, mini
 * stream and directory from that tree and writes them to a target stream. All of these steps share
 * the instance fields, and save replaces them, so the object then points at the target stream.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/** A class for parsing Compound Document Format files. */
public class CompoundFile implements Disposable {

    private static final String EMPTY_NAME = "";

    /**
     * Source stream while reading and target stream after save; sectors read or written in the
     * large chain go through it.
     */
    private Stream stream;

    private Header header;

    private Fat fat;

    private MiniFat miniFat;

    /**
     * Flat list of directory entries in the order they were read or written; index 0 is always the
     * root entry.
     */
    private DirectoryTable directory;

    /**
     * Tree built from the directory; null after the stream constructor until getRootStorage loads
     * it lazily.
     */
    private Storage rootStorage;

    /**
     * Content of the root entry's chain, which holds every small stream; read and cached on the
     * first small-stream read, and rebuilt empty by save.
     */
    private ByteArrayStream miniStream = null;

    public static final String OBJECT_POOL = "ObjectPool";

    public static final String SIGNATURES_STREAM = "_signatures";

    public static final String XML_SIGNATURES_STREAM = "_xmlsignatures";

    public static final String MACROS_STREAM = "Macros";

    private static final String EMPTY_STRING = "";

    private static final String WORD_DOCUMENT_STREAM = "WordDocument";

    private static final String DATA_STREAM = "Data";

    private static final String TABLE_1_STREAM = "1Table";

    private static final String TABLE_0_STREAM = "0Table";

    /**
     * Holds only a storage tree; the header, FAT and directory stay unset until save builds them.
     */
    public CompoundFile(final Storage rootStorage) {
        this.rootStorage = rootStorage;
    }

    /**
     * The whole tree is loaded before the file is closed, because readSectors copies each stream's
     * sectors into memory streams.
     */
    public CompoundFile(final String fileName) {
        final Stream stream = FileStreams.openRead(fileName);
        try {
            initFromStream(stream);
            loadDirectory();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Parses the tables but leaves the tree walk to getRootStorage, so the stream must stay open
     * until the tree is loaded.
     */
    public CompoundFile(final Stream stream) {
        initFromStream(stream);
    }

    public CompoundFile(final byte[] data) {
        this(new ByteArrayStream(data));
    }

    /** Hands back a hidden string as it is. */
    public static String getString(final String s) {
        return s;
    }

    public boolean hasEntry(final String name) {
        return getStorage().hasEntry(name);
    }

    /** The stream of the root storage of the name, at its start. */
    public ByteArrayStream openEntry(final String name) {
        return getStorage().openStream(name);
    }

    /**
     * Starts an empty root storage with the given clsid, for building a new file as
     * saveObjectToDocument does.
     */
    public CompoundFile(final TempDirectory clsid){
        this(new Storage(clsid));
    }

    public boolean hasWordDocument() {
        return getStorage().hasEntry(WORD_DOCUMENT_STREAM);
    }

    public Stream getWordDocumentStream() {
        return getStorage().getStream(WORD_DOCUMENT_STREAM);
    }

    /** The table stream: 1Table when whichTable is set (fWhichTblStm), else 0Table; null when absent. */
    public Stream getTableStream(final boolean whichTable) {
        // Looked up through the root storage, which loads the tree on first use.
        return getStorage().getStream(whichTable ? TABLE_1_STREAM : TABLE_0_STREAM);
    }

    /** The Data stream, or null when the document has none. */
    public Stream getDataStream() {
        return getStorage().getStream(DATA_STREAM);
    }

    public Fat getFat() {
        return fat;
    }

    /**
     * The order matters: the FAT is needed to follow the mini FAT and directory chains. The mini
     * FAT length is its sector count times 512, so 2 sectors read 1024 bytes.
     */
    private void initFromStream(final Stream stream) {
        this.stream = stream;
        this.stream.setPosition(0);// Ensure the position is at the start

        header = new Header(new StreamReader(this.stream, CodePage
                .getAnsiInstance()));

        fat = new Fat(this.stream, header);
        fat.read();

        checkFatHeader();

        // isForceFat is true here, so readSectors never touches the directory, which has not been
        // read yet.
        miniFat = new MiniFat(readSectors(header.miniFatStart, header
                .getMiniFatSectorCount() * 512, header.getMiniFatSectorCount() * 512,
                true));
        readDirectory();
    }

    public boolean isValidDocument() {
        return (hasWordDocument() && hasTable());
    }

    /**
     * Reads the first four bytes and restores the position, so the caller can go on reading from
     * where it started.
     */
    public static boolean isCompoundStream(final Stream stream) {
        final long start = stream.getPosition();
        final byte[] header = new byte[4];
        final int bytesRead = stream.read(header, 0, header.length);
        stream.setPosition(start);
        return matchesSignature(header, bytesRead);
    }

    /**
     * Copies the storage named "_" plus imageLocation (for example "_42") from the source's
     * ObjectPool into the target's ObjectPool, then saves the target and hands the new bytes back
     * through ret[0].
     */
    public static void updateObjectPool(final ByteArrayStream srcDoc,
                                        final int imageLocation, final ByteArrayStream newDoc,
                                        final byte[][] ret) {
        final String streamName = "_" + Integer.toString(imageLocation);
        final CompoundFile srcOle = new CompoundFile(srcDoc);
        try {
            final Storage srcObject = srcOle.getRootStorage()
                    .getStorage(CompoundFile.OBJECT_POOL).getStorage(
                            streamName);

            final CompoundFile trgOle = new CompoundFile(newDoc);
            try {
                final Storage objectPool = trgOle.getRootStorage().getStorage(
                        CompoundFile.OBJECT_POOL);
                // An entry that is already present is kept and not replaced by the source copy.
                if (!objectPool.containsKey(streamName)) {
                    objectPool.put(streamName, srcObject);
                }

                final ByteArrayStream oleStream = new ByteArrayStream();
                try {
                    trgOle.save(oleStream);
                    oleStream.flush();
                    ret[0] = oleStream.toByteArray();
                } finally {
                    if (oleStream != null) {
                        oleStream.close();
                    }
                }
            } finally {
                if (trgOle != null) {
                    trgOle.dispose();
                }
            }
        } finally {
            if (srcOle != null) {
                srcOle.dispose();
            }
        }
    }

    /**
     * Follows a sector chain from sectStart and copies at most min(streamLength, lengthToRead)
     * bytes. Large chains use 512-byte sectors from the main stream and the FAT; small ones use
     * 64-byte sectors from the mini stream and the mini FAT.
     */
    private ByteArrayStream readSectors(final long sectStart, int streamLength,
                                        int lengthToRead, final boolean isForceFat) {
        lengthToRead = Math.min(streamLength, lengthToRead);

        final boolean isBigSector = (isForceFat
                || header.isLargeStream(streamLength) ? true : false);

        if (!isBigSector) {
            // The mini stream is the root entry's own large chain; it is read once and then reused
            // for every small stream.
            final DirEntry rootEntry = directory.getEntry(0);
            if (rootEntry.startSector != 4294967295L
                    && miniStream == null) {
                miniStream = readSectors(rootEntry.startSector,
                        (int) rootEntry.size, (int) rootEntry.size, true);
            }

            // An empty result is returned when there is no mini FAT or no mini stream to read
            // from.
            if (header.getMiniFatSectorCount() == 0 || miniStream == null) {
                final ByteArrayStream empty = new ByteArrayStream();
                empty.setLength(0);
                return empty;
            }
        }

        final MiniFat chain = (isBigSector ? fat : miniFat);

        // Choose the source stream based on sector size.
        final Stream source = isBigSector ? stream : miniStream;
        // A stream cannot hold more data than its source contains
        lengthToRead = (int) Math.min((long) lengthToRead, source.getLength());
        // The length is set in advance, so each sector can be read straight into the result's
        // buffer.
        final ByteArrayStream result = new ByteArrayStream(lengthToRead);
        result.setLength(lengthToRead);
        final int sectorSize = isBigSector ? 512 : 64;
        // The position is tracked so that setPosition is called only when the next sector is not
        // adjacent to the last one.
        long position = source.getPosition();

        int offset = 0;
        // 0xFFFFFFFE ends the chain, 0xFFFFFFFF marks a free sector
        for (long id = sectStart; id != 4294967294L
                && id != 4294967295L; id = chain
                        .getNext(id)) {

            final long streamOffset = SectorMath
                    .sectorOffset(id, isBigSector);

            if (position != streamOffset) {
                position = streamOffset;
                source.setPosition(streamOffset);
            }

            // Read the data for this sector
            final int remaining = lengthToRead - offset;
            // The loop ends once the length is filled, even if the chain goes on. With 1000 bytes
            // in 512-byte sectors, it reads 512, then 488, then returns on the third sector.
            if (remaining == 0) {
                return result;// Nothing left to read, exit
            }

            // Read as much as possible from this sector up to the
            // sectorSize
            final int readLength = Math.min(sectorSize, remaining);
            // Each pass copies the next sector into the result and moves the write offset forward.
            source.read(result.getBuffer(), offset, readLength);
            offset += readLength;

            position += readLength;

            // The id cannot be greater than the current FAT size, if so,
            // we have a problem...
            if (id > chain.size()) {
                // The sector just copied is kept, and the chain is not followed any further.
                return result;
            }
        }

        return result;
    }

    public static boolean matchesSignature(final byte[] buffer,
            final int bytesRead) {
        // Masking with 0xFF compares the signed Java bytes as unsigned values. Fewer than four
        // bytes read never matches.
        if (bytesRead < 4 || ((buffer[0] & 0xFF) != 0xD0)
                || ((buffer[1] & 0xFF) != 0xCF) || (buffer[2] != 0x11)
                || ((buffer[3] & 0xFF) != 0xE0)) {
            return false;
        }
        return true;
    }

    /**
     * If the root storage lacks 1Table, finds it in the flat directory and reads that entry
     * straight into the root storage; readEntry skips it if it was already visited.
     */
    public void loadTables() {
        if (getStorage().hasEntry(TABLE_1_STREAM)) {
            return;
        }
        final int index = directory.indexOf(TABLE_1_STREAM);
        if (index < 0) {
            return;
        }
        readEntry(directory.getEntry(index), rootStorage);
    }

    /**
     * Checks at most the first ten FAT entries and throws if every one of them is zero; a FAT of 3
     * entries checks 3.
     */
    private void checkFatHeader() {
        final int lengthToCheck = (10);
        final int count = (Math.min(lengthToCheck, fat.size()));
        // At least one of the first entries must be in use
        for (long i = 0; (i & 0xffffffffL) < count; i++) {
            if ((fat.getNext(i) & 0xffffffffL) != 0L) {
                return;
            }
        }
        throw new IllegalStateException(Messages.getMessage(""));
    }

    /**
     * Builds the file in order: the 512 header bytes are skipped, the entries and their data are
     * written, then the mini stream, the mini FAT and the directory, then the FAT is flushed, and
     * the header is written last at offset 0. A stream that cannot seek is filled through an
     * in-memory buffer.
     */
    public void save(Stream stream) {
        if (stream == null) {
            throw new NullPointerException();
        }
        Stream dest = null;
        if (!stream.canSeek()) {
            dest = stream;
            stream = new ByteArrayStream(); // Temporary
        }

        this.stream = stream;
        this.stream.setPosition(512); // Allocate space for header
        this.header = new Header();
        fat = new Fat(this.stream, header);
        miniFat = new MiniFat();
        miniStream = new ByteArrayStream();
        directory = new DirectoryTable();

        // Stream data are written ahead of the mini stream, the mini FAT and the directory, all of
        // which depend on what the entries produce.
        writeEntries(rootStorage, null);

        if (miniStream.getLength() > 0) {
            // The root entry records where the mini stream starts and how long it is, which is how
            // readSectors finds it again.
            directory.getEntry(0).startSector = writeStream(miniStream, true);
            directory.getEntry(0).size = miniStream.getLength();
            int[] ret = new int[1];
            header.miniFatStart = writeSectors(miniFat.getStream(), true, ret);
            header.miniFatSectorCount = ret[0];
        } else {
            header.miniFatStart = SectorMarker.ENDOFCHAIN.getValue();
        }
        // The directory is serialized only now, after every entry's start sector and size has been
        // set.
        header.directoryStart = writeStream(directory.getStream(), true);

        // The FAT is flushed after the last chain has been added, so every link is included.
        fat.flush();

        // Write the header
        this.stream.setPosition(0);
        header.write(new BinaryWriter(this.stream, CodePage.getAnsiInstance()));

        // Move to the end of the stream
        this.stream.setPosition(this.stream.getLength());

        // The buffered file is copied into the non-seekable destination and the buffer is closed.
        if (dest != null) {
            stream.setPosition(0);
            ((ByteArrayStream) stream).writeTo(dest);
            
            stream.close();
            stream = dest;
        }

    }

    /**
     * Writes the tree depth first. A storage's child is the index of the next entry added, and
     * each entry except the last gets rightSibling set to the index after its own subtree. For a
     * root holding storage A (with one stream) and stream B: root is 0 with child 1, A is 1 with
     * child 2, the stream is 2, and A.rightSibling is 3, which is B.
     */
    private void writeEntries(final Storage storage, DirEntry storageEntry) {
        if (storageEntry == null) {
            storageEntry = new DirEntry("Root Entry", true,
                    storage.getClsid());
            directory.add(storageEntry);
        }

        if (storage.size() > 0) {
            storageEntry.child = directory.size();
        }

        for (int i = 0; i < storage.size(); i++) {
            final String entryName = (String) storage.getKey(i);
            final Object entry = storage.getByIndex(i);

            DirEntry dirEntry;
            if (entry instanceof Storage) {
                final Storage child = (Storage) entry;
                dirEntry = new DirEntry(entryName, false, child.getClsid());
                directory.add(dirEntry);
                writeEntries(child, dirEntry);
            } else if (entry instanceof Stream) {
                final Stream child = (Stream) entry;
                dirEntry = new DirEntry(entryName, EntryType.STREAM, child
                        .getLength());
                directory.add(dirEntry);
                // Short streams go to the mini stream and long ones to the main stream, as decided
                // by writeSectors.
                dirEntry.startSector = writeStream(child, false);
            } else {
                // Only Storage and Stream values can be stored in a directory.
                throw new IllegalStateException(MessagesIndent.getMessage(""));
            }

            if (i < storage.size() - 1) {
                dirEntry.rightSibling = directory.size();
            }
        }
    }

    private long writeStream(final Stream stream, final boolean isForceFat) {
        final int[] ret = new int[1];
        return writeSectors(stream, isForceFat, ret);
    }

    /**
     * Appends the data at the target's current end, pads it to a whole sector, and adds the links.
     * With 512-byte sectors, a 1300-byte stream takes 3 sectors; starting at index 5, it adds
     * links 6 and 7 and then the end marker, and returns 5. An empty stream writes nothing and
     * returns the end marker with a count of 0.
     */
    private long writeSectors(final Stream stream,
            final boolean isForceFat, final int[] retSectors) {
        retSectors[0] = 0;
        if (stream.getLength() == 0) {
            return SectorMarker.ENDOFCHAIN.getValue();
        }

        // Add sectors to the Fat, if required.
        final boolean isBigSector = (header.isLargeStream(stream.getLength()) || isForceFat ? true
                : false);
        final MiniFat chain = (isBigSector ? fat : miniFat);
        final Stream trg = (isBigSector ? this.stream : miniStream);
        final int sectorSize = (isBigSector ? 512 : 64);
        final long sectorIndex = SectorMath.sectorIndex(trg.getPosition(),
                isBigSector);

        stream.setPosition(0);
        SectorUtil.copy(stream, trg);
        SectorUtil.padToSector(trg, sectorSize);
        final int sectorCount = SectorUtil
                .sectorCount(stream.getLength(), sectorSize);
        // The sector count is returned through retSectors so that save can store the mini FAT
        // sector count.
        retSectors[0] = sectorCount;

        for (long i = 1; (i & 0xffffffffL) < sectorCount; i++) {
            chain.add((sectorIndex & 0xffffffffL) + (i & 0xffffffffL));
        }

        chain.add(SectorMarker.ENDOFCHAIN.getValue());

        return sectorIndex;
    }

    /**
     * Matches the name anywhere in the flat directory, not only at the root, and throws if nothing
     * matches.
     */
    public ByteArrayStream readStream(final String streamName) {
        final DirEntry entry = directory.find(streamName);
        if (entry == null) {
            throw new IllegalStateException(String.format(
                    MessagesIndent.getMessage(""), streamName));
        }
        return readSectors(entry.startSector, (int) entry.size, (int) entry.size, false);
    }

    public Storage getRootStorage() {
        if (rootStorage == null) {
            loadDirectory();
        }
        return rootStorage;
    }

    public Storage getStorage() {
        return getRootStorage();
    }

    public boolean hasStreamEntry(final String name) {
        return (directory.find(name) != null);
    }

    private boolean hasTable() {
        return (getStorage().hasEntry(TABLE_1_STREAM) || getStorage()
                .hasEntry(TABLE_0_STREAM));
    }

    public void saveToFile(final String name) {
        final Stream stream = FileStreams.openWrite(name);
        try {
            save(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }

    }

    /**
     * Only drops references; no stream is closed here.
     */
    @Override
    public void dispose() {
        miniFat = null;
        fat = null;

        stream = null;

        header = null;
        rootStorage = null;
        directory = null;
        miniStream = null;
    }

    private void loadDirectory() {
        // The root entry at index 0 has no parent, so it becomes rootStorage.
        readEntry(directory.getEntry(0), null);
        loadTables();
    }

    /**
     * Follows the directory chain through the FAT and reads four entries from each sector until
     * the end marker. Reaching a sector that was already read throws, which stops a looping chain.
     */
    private void readDirectory() {
        directory = new DirectoryTable();
        final StreamReader reader = new StreamReader(stream, CodePage
                .getAnsiInstance());
        final int ENTRY_COUNT = 128 / 32;
        long id = header.directoryStart;
        final SectorSet directorySectorIndexes = new SectorSet();
        while (id != 4294967294L) {
            stream.setPosition(SectorMath.sectorOffset(id, true));
            for (int i = 0; i < ENTRY_COUNT; i++) {
                directory.add(new DirEntry(reader));
            }
            directorySectorIndexes.add(id);

            id = fat.getNext(id);
            if (directorySectorIndexes.contains(id)) {
                throw new IllegalStateException(
                        Messages.getMessage(""));
            }
        }
    }

    /**
     * Walks the directory tree through each entry's child and its left and right siblings.
     * Siblings are put into the same parent. The visited flag keeps repeated or cyclic links from
     * reading an entry twice.
     */
    private void readEntry(final DirEntry dirEntry, final Storage parent) {
        Storage storage;
        DirEntry childDEntry;
        if (dirEntry.visited) {
            return;
        }
        dirEntry.visited = true;
        switch (dirEntry.type) {
            case STORAGE:
            case ROOT_STORAGE:
                storage = new Storage(dirEntry.clsid);
                // A root entry fills rootStorage only while it is still unset; any other storage
                // is added to its parent.
                if (dirEntry.type == EntryType.ROOT_STORAGE && rootStorage == null) {
                    // The first storage read becomes the root storage
                    rootStorage = storage;
                } else {
                    parent.put(dirEntry.name, storage);
                }

                childDEntry = directory.lookup(dirEntry, dirEntry.child);
                if (childDEntry != null) {
                    readEntry(childDEntry, storage);
                }
                break;
            case STREAM:
                // The stream's sectors are copied into memory now, so the tree no longer needs the
                // source stream.
                parent
                        .putStream(
                                dirEntry.name,
                                readSectors(dirEntry.startSector, (int) dirEntry.size, (int) dirEntry.size, false));
                break;
            case EMPTY:
                // An empty entry ends the walk here, so its siblings are not followed.
                return;
            default:
                throw new IllegalStateException(MessagesIndent.getMessage(""));
        }

        DirEntry lookup = directory.lookup(dirEntry, dirEntry.leftSibling);
        if (lookup != null) {
            readEntry(lookup, parent);
        }

        lookup = directory.lookup(dirEntry, dirEntry.rightSibling);
        if (lookup != null) {
            readEntry(lookup, parent);
        }
    }

    /**
     * Takes the storage "_" plus imageLocation from the given file and stores it under ObjectPool
     * in the document's object data. A null or empty stream, or a location of 0, does nothing. The
     * name is recorded before any work is done, so a second call for the same location returns at
     * once.
     */
    public static void saveObjectToDocument(final Stream ole1Stream,
                                            final int imageLocation, final Document document) {
        if (ole1Stream == null
                || (ole1Stream.getLength() == 0 || imageLocation == 0)) {
            return;
        }

        final String oleName = "_" + imageLocation;
        if (document.objectPoolKeys().contains(oleName)) {
            return;
        }

        document.objectPoolKeys().add(oleName);
        final ByteArrayStream oleData = new ByteArrayStream();
        try {
            ole1Stream.setPosition(0);
            final CompoundFile actualDocOle = new CompoundFile(ole1Stream);
            try {
                final Storage oleObject = actualDocOle.getRootStorage()
                        .getStorage(oleName);
                final CompoundFile newDocOle = new CompoundFile(
                        TempDirectory.DEFAULT_CLSID);
                try {
                    newDocOle.getRootStorage().createStorage(
                            CompoundFile.OBJECT_POOL).put(oleName, oleObject);
                    newDocOle.save(oleData);
                    oleData.flush();
                    oleData.setPosition(0);
                } finally {
                    if (newDocOle != null) {
                        newDocOle.dispose();
                    }
                }
            } finally {
                if (actualDocOle != null) {
                    actualDocOle.dispose();
                }
            }

            // The first object becomes the document's object data as it is; later ones are merged
            // into the existing data through updateObjectPool.
            if (document.getObjectData() == null) {
                document.setObjectData(oleData.getBuffer());
            } else {
                final byte[][] ret = new byte[][] { document.getObjectData() };
                updateObjectPool(oleData, imageLocation, new ByteArrayStream(
                        document.getObjectData()), ret);
                final byte[] b = ret[0];
                document.setObjectData(b);
            }
        } finally {
            if (oleData != null) {
                oleData.close();
            }
        }
    }
}
