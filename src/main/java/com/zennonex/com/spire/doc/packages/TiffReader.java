/*
 * Parses a TIFF-style container from a seekable stream into an ImageDocument of frames, one for
 * each image directory reached through the chain of next-directory pointers. The header check
 * produces a ByteReader, readDirectories walks the chain, and for each directory it reads the
 * entries with readTags, adds tags from the pointed-to directories via readSubIfds, and fills in
 * per-strip byte counts with adjustStripOffsets. It then builds a DecoderContext whose decoder may
 * receive JPEG tables or the raw entries. readMetadata uses the same readTags and readSubIfds
 * helpers to collect tags without building frames.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.util.HashSet;
import java.util.Set;

public class TiffReader implements ImageFormatReader {
    // Compression values the reader accepts, sorted for binary search.
    private static final List<Integer> sortedTagIds;

    static {
        // The values are added out of order and sorted once, so readDirectories can test a
        // compression value with binarySearch; a negative result means the value is not in the
        // list.
        List<Integer> list = new List<>();
        sortedTagIds = list;
        list.addItem(5);
        sortedTagIds.addItem(3);
        sortedTagIds.addItem(2);
        sortedTagIds.addItem(4);
        sortedTagIds.addItem(7);
        sortedTagIds.addItem(1);
        sortedTagIds.addItem(32946);
        sortedTagIds.addItem(8);
        sortedTagIds.addItem(6);
        sortedTagIds.addItem(32773);
        sortedTagIds.sort();
    }

    /**
     * Starts at byte 4, where the first directory offset is stored, and follows each directory's
     * trailing pointer. The walk ends at a zero pointer, a pointer at or past the stream length, a
     * directory seen before, or a directory with no entries. Any RuntimeException raised along the
     * way is rethrown wrapped, with its message.
     */
    private ImageFrame[] readDirectories(ByteReader reader, ReaderOptions options) {
        List<ImageFrame> frames = new List<>();
        // Declared outside the loop, so a directory without its own JPEG tables tag reuses the
        // tables of the last directory that had one.
        byte[] jpegTables = null;
        // Guards against pointer cycles: a second visit to the same offset stops the walk instead
        // of looping forever.
        Set<Long> visitedOffsets = new HashSet<>();
        try {
            long offset = 4;
            while (true) {
                reader.seek(offset, 0);
                offset = ValueConverter.asLong(reader.readUInt32(), 10);
                if (offset >= reader.getLength()) {
                    break;
                }
                if (offset > 0 && !visitedOffsets.add(offset)) {
                    break;
                }
                if (offset > 0) {
                    reader.seek(offset, 0);
                    // Caching is turned off only while the entries are read, and the finally block
                    // turns it back on even when readTags throws.
                    reader.setCaching(false);
                    TagField[] entries;
                    try {
                        entries = readTags(reader);
                    } finally {
                        reader.setCaching(true);
                    }
                    ImageFileDirectory ifd = new ImageFileDirectory(entries);
                    TagField[] subEntries = readSubIfds(entries, reader);
                    long entryOffset = offset;
                    // Each directory entry is 12 bytes, preceded by a 2-byte entry count.
                    offset += (12 * entries.length) + 2;
                    reader.seek(offset, 0);
                    // The reader sits at the next-directory pointer here; adjustStripOffsets reads
                    // that pointer and seeks back, so the loop can read it again on the next pass.
                    // This runs before the directory is duplicated for the decoder context.
                    adjustStripOffsets(ifd, reader, entryOffset, offset);
                    if (entries.length > 0) {
                        int imageHeight = ValueConverter.asInt(ifd.getImageHeight(), 10);
                        int imageWidth = ValueConverter.asInt(ifd.getImageWidth(), 10);
                        byte[][] tablesHolder = {jpegTables};
                        extractJpegTables(entries, tablesHolder);
                        jpegTables = tablesHolder[0];
                        // The compression check runs only when tag 259 is present; a directory
                        // without it goes on to decoding.
                        if (ifd.hasEntry(259)) {
                            int index = sortedTagIds.binarySearch(Integer.valueOf(ifd.getCompression()));
                            if (index < 0) {
                                throw new NotSupportedException(new StringBuilder()
                                        .insert(0, ErrorMessages.lookup(""))
                                        .append(EnumUtil.getName(CompressionType.class, ifd.getCompression())).toString());
                            }
                        }
                        ImageFileDirectory ifdCopy = new ImageFileDirectory(ifd);
                        DecoderContext context = new DecoderContext(ifdCopy, imageWidth, imageHeight, reader.getStream(), options);
                        JpegTablesHandler jpegDecoder = ValueConverter.cast(context.getDecoder(), JpegTablesHandler.class);
                        if (jpegDecoder != null) {
                            jpegDecoder.setTables(jpegTables);
                        }
                        if (ValueConverter.isInstance(context.getDecoder(), SubIfdHandler.class)) {
                            SubIfdHandler ch = ValueConverter.cast(context.getDecoder(), SubIfdHandler.class);
                            ch.setSubIfdEntries(entries);
                        }
                        ImageFrame frame = new ImageFrame(ifd, imageWidth, imageHeight, context);
                        frame.setIndex(frames.size());
                        if (subEntries != null) {
                            frame.setStyle(new StyleProperties());
                            frame.getStyle().setPropertyArray(subEntries);
                        }
                        frames.addItem(frame);
                        // Returns to the loop head, which seeks to the pointer that follows this
                        // directory's entries.
                        continue;
                    }
                }
                ImageFrame[] result = new ImageFrame[frames.size()];
                frames.copyToTArray(result, 0);
                return result;
            }
            ImageFrame[] result = new ImageFrame[frames.size()];
            frames.copyToTArray(result, 0);
            return result;
        } catch (RuntimeException e) {
            throw new UnsupportedLanguageException(Messages.format(ResourceStrings.lookup(""),
                    e.getMessage()), e);
        }
    }

    /**
     * Reads the first four bytes: two for the byte order, then a value that must equal 42. When
     * strict, a bad byte order or bad magic value throws; otherwise the method returns null. On
     * success it rewinds the input to position 0 and returns a reader whose boolean flag is true
     * only for byte order 19789.
     */
    public static ByteReader readHeader(SeekableStream input, boolean strict) {
        ByteReader result = null;
        byte[] header = new byte[4];
        input.read(header, 0, 4);
        short byteOrder = (short) ByteReader.readUInt16(header, 0);
        int[] byteOrderHolder = {0};
        boolean validByteOrder = checkByteOrder(byteOrder, strict, byteOrderHolder);
        int formattedByteOrder = byteOrderHolder[0];
        if (validByteOrder) {
            // For byte order 19789 the magic value is read with ByteUtil.readShort; for the other
            // accepted order it is read with ByteReader.readUInt16, the same call used for the
            // order mark.
            short magicNumber = formattedByteOrder == 19789 ? ByteUtil.readShort(header, 2) : (short) ByteReader.readUInt16(header, 2);
            boolean magicValueCorrect = true;
            if (magicNumber != 42) {
                magicValueCorrect = false;
                if (strict) {
                    throw new UnsupportedLanguageException(ErrorMessages.lookup(""));
                }
            }
            if (magicValueCorrect) {
                input.seek(0L, 0);
                result = new ByteReader(input, formattedByteOrder == 19789);
            }
        }
        return result;
    }

    /**
     * Fills in the per-strip byte counts (the free offsets) when strips have a nonzero first
     * offset and the counts are missing or start with zero. The reader must be positioned at the
     * next-directory pointer, which is read here and then used as the end of the image data.
     */
    private static void adjustStripOffsets(ImageFileDirectory ifd, ByteReader reader, long ifdOffset, long stripOffsetsOffset) {
        TagField[] entries = ifd.getEntries();
        long entriesCount = ValueConverter.toLong(entries.length, 9);
        long[] freeOffsets = ifd.getFreeOffsets();
        long[] stripOffsets = ifd.getStripOffsets();
        if (stripOffsets != null && stripOffsets.length > 0 && ValueConverter.toLong(Long.valueOf(stripOffsets[0]), 10) != 0
                && (freeOffsets == null || freeOffsets.length > 0 && ValueConverter.toLong(Long.valueOf(freeOffsets[0]), 10) == 0)) {
            if (freeOffsets == null) {
                freeOffsets = new long[stripOffsets.length];
            }
            long nextIfdOffset = reader.readUInt32();
            reader.seek(stripOffsetsOffset, 0);
            // A zero pointer, or one past the end, means this is the last directory, so the data
            // is taken to end at the stream length.
            if (ValueConverter.toLong(Long.valueOf(nextIfdOffset), 10) == 0 || ValueConverter.toLong(nextIfdOffset, 10) > reader.getLength()) {
                nextIfdOffset = ValueConverter.toLong(reader.getLength(), 11);
            }
            // For compression 1 every strip gets the product of computeStripSize and
            // RowSizeCalculator.getRowBytes, whatever the actual data layout.
            if (ifd.getCompression() == 1) {
                long stripSize = computeStripSize(ifd);
                long rowBytes = ValueConverter.toLong(RowSizeCalculator.getRowBytes(ifd), 9);
                for (int index = 0; index < freeOffsets.length; index++) {
                    freeOffsets[index] = ValueConverter.toLong(ValueConverter.toLong(stripSize, 10) * ValueConverter.toLong(rowBytes, 10), 10);
                }
            }
            else {
                // Data starts after the directory entries, the next-IFD pointer and the entries' own values.
                long dataOffset = ValueConverter.toLong(ValueConverter.toLong(ValueConverter.toLong(ValueConverter.toLong(ValueConverter.toLong(ifdOffset, 11), 10) + ValueConverter.toLong(2L, 10), 10) + ValueConverter.toLong(ValueConverter.toLong(entriesCount, 10) * ValueConverter.toLong(12, 9), 10), 10) + 4L, 10);
                for (TagField entry : entries) {
                    Long sum = ValueConverter.toLong(dataOffset, 10) + ValueConverter.toLong(entry.getByteCount(), 10);
                    dataOffset = ValueConverter.toLong(sum, 10);
                }
                // Example: a directory at 8 with 10 entries gives 8+2+120+4 = 134. If the entries'
                // byte counts add up to 40, the data starts at 174; with the next pointer at 1000,
                // each strip gets 826.
                long freeOffset = ValueConverter.toLong(ValueConverter.toLong(nextIfdOffset, 10) - ValueConverter.toLong(dataOffset, 10), 10);
                // With planar configuration 2 the remaining bytes are split evenly across the
                // samples; for example, 826 with 2 samples per pixel gives 413 per strip.
                if (ifd.getPlanarConfiguration() == 2) {
                    freeOffset = ValueConverter.toLong(ValueConverter.toLong(freeOffset, 10) / ValueConverter.toLong(ifd.getSamplesPerPixel(), 8), 10);
                }
                for (int index = 0; index < freeOffsets.length; index++) {
                    freeOffsets[index] = freeOffset;
                }
                // Clamps only the last strip, so that its start plus its count does not run past
                // the end found above.
                int lastIndex = freeOffsets.length - 1;
                if (ValueConverter.toLong(ValueConverter.toLong(stripOffsets[lastIndex], 10) + ValueConverter.toLong(freeOffsets[lastIndex], 10), 10) > ValueConverter.toLong(nextIfdOffset, 10)) {
                    freeOffsets[lastIndex] = ValueConverter.toLong(ValueConverter.toLong(nextIfdOffset, 10) - ValueConverter.toLong(stripOffsets[lastIndex], 10), 10);
                }
            }
            ifd.setFreeOffsets(freeOffsets);
        }
    }

    @Override
    public ParentedItem parse(SequentialStream stream, ReaderOptions options) {
        ByteReader reader = readHeader(stream.getStream(), true);
        ImageFrame[] frames = readDirectories(reader, options);
        return new ImageDocument(frames);
    }

    /**
     * Takes the value of the first entry with tag 347 and writes it to tables[0]. When no entry
     * has that tag, tables[0] keeps what the caller put there.
     */
    private static void extractJpegTables(TagField[] entries, byte[][] tables) {
        for (TagField entry : entries) {
            if (ValueConverter.toUnsigned(Integer.valueOf(entry.getTag()), 8) == 347) {
                tables[0] = (byte[]) ValueConverter.castValue(entry.getValue(), byte[].class);
                return;
            }
        }
    }

    /**
     * Reports the accepted byte order through formattedByteOrder[0]: 18761 or 19789, or 0 when the
     * value matches neither. With strict set, an unknown value throws, so the method returns false
     * only in non-strict mode.
     */
    public static boolean checkByteOrder(short byteOrder, boolean strict, int[] formattedByteOrder) {
        if (byteOrder == 18761) {
            formattedByteOrder[0] = 18761;
            return true;
        }
        if (byteOrder != 19789) {
            formattedByteOrder[0] = 0;
            if (strict) {
                throw new UnsupportedLanguageException(ResourceStrings.lookup(""));
            }
            return false;
        }
        formattedByteOrder[0] = 19789;
        return true;
    }

    /**
     * Collects the entries of two pointed-to directories, tag 34665 and then tag 34853, into one
     * array, or returns null if neither adds anything. For each tag only the last matching entry
     * is looked at, and the scan stops there even if that entry cannot be followed.
     */
    public static TagField[] readSubIfds(TagField[] tags, ByteReader reader) {
        List<TagField> subIfdsTags = new List<>();
        for (int k = tags.length - 1; k >= 0; k--) {
            if (ValueConverter.toUnsigned(Integer.valueOf(tags[k].getTag()), 8) == 34665 && !(tags[k] instanceof ExcludedTag)) {
                TagField tag = tags[k];
                // Follows the pointer only when the entry has a count of 1 or resolves to
                // LongArrayTagField; its first long value is taken as the offset.
                if (ValueConverter.toLong(Long.valueOf(tag.getCount()), 10) == 1 || TagClassResolver.resolveType(tag) == ValueConverter.typeOf(LongArrayTagField.class)) {
                    // The reader position is saved and restored, so the caller's place in the
                    // parent directory is kept after the jump.
                    long position = reader.getPosition();
                    long subIfdOffset = ValueConverter.castValue(tags[k].getValue(), long[].class)[0];
                    // An offset at or below the stream length is followed; any larger offset is
                    // skipped silently.
                    if (subIfdOffset <= reader.getLength()) {
                        reader.seek(subIfdOffset, 0);
                        subIfdsTags.addRange(ArrayCopier.toList(readTags(reader)));
                        reader.seek(position, 0);
                    }
                }
                break;
            }
        }
        for (int k = tags.length - 1; k >= 0; k--) {
            if (ValueConverter.toUnsigned(Integer.valueOf(tags[k].getTag()), 8) == 34853) {
                TagField gpsTag = tags[k];
                if (ValueConverter.toLong(Long.valueOf(gpsTag.getCount()), 10) == 1 || TagClassResolver.resolveType(gpsTag) == ValueConverter.typeOf(LongArrayTagField.class)) {
                    long gpsPosition = reader.getPosition();
                    long gpsIfdOffset = ValueConverter.castValue(tags[k].getValue(), long[].class)[0];
                    if (gpsIfdOffset <= reader.getLength()) {
                        reader.seek(gpsIfdOffset, 0);
                        subIfdsTags.addRange(ArrayCopier.toList(readTags(reader)));
                        reader.seek(gpsPosition, 0);
                    }
                }
                break;
            }
        }
        if (subIfdsTags.size() > 0) {
            return (TagField[]) subIfdsTags.toArray(new TagField[0]);
        }
        return null;
    }

    /**
     * Reads tags without decoding images. The result holds the first directory's entries plus
     * those of its tag 34665 and 34853 directories, or is null when the first offset is zero or no
     * tags are found. The second directory is only inspected for a thumbnail.
     */
    public static TagSet readMetadata(ByteReader reader) {
        reader.seek(4, 0);
        TagSet result = null;
        long nextIfdOffset = ValueConverter.asLong(reader.readUInt32(), 10);
        if (nextIfdOffset > 0) {
            List<TagField> tags = new List<>();
            long ifdPosition = reader.seek(nextIfdOffset, 0);
            TagField[] entries = readTags(reader);
            // Moves to the pointer after the first directory's entries (2-byte count plus 12 bytes
            // per entry), because readTags leaves the reader wherever the last entry read ended.
            reader.seek(ifdPosition + (entries.length * 12) + 2, 0);
            int secondIfdOffset = ValueConverter.asInt(reader.readUInt32(), 10);
            tags.addRange(ArrayCopier.toList(entries));
            if (secondIfdOffset != 0) {
                reader.seek(secondIfdOffset, 0);
                TagField[] tifftags = readTags(reader);
                boolean hasThumbnail = false;
                long thumbOffset = 0;
                long thumbLength = 0;
                // A thumbnail counts only when tag 259 has first value 6 and the offset (513) and
                // length (514) tags are present. If a tag appears more than once, its last value
                // wins.
                for (int k = 0; k < tifftags.length; k++) {
                    if (ValueConverter.toUnsigned(Integer.valueOf(tifftags[k].getTag()), 8) == 259) {
                        IntArrayTagField compressionTag = (IntArrayTagField) tifftags[k];
                        if (ValueConverter.toUnsigned(Integer.valueOf(compressionTag.getValues()[0]), 8) == 6) {
                            hasThumbnail = true;
                        }
                    }
                    if (ValueConverter.toUnsigned(Integer.valueOf(tifftags[k].getTag()), 8) == 513) {
                        LongArrayTagField offsetTag = (LongArrayTagField) tifftags[k];
                        thumbOffset = offsetTag.getValues()[0];
                    }
                    if (ValueConverter.toUnsigned(Integer.valueOf(tifftags[k].getTag()), 8) == 514) {
                        LongArrayTagField lengthTag = (LongArrayTagField) tifftags[k];
                        thumbLength = lengthTag.getValues()[0];
                    }
                }
                // The JPEG thumbnail bytes are read but not kept.
                if (hasThumbnail && ValueConverter.toLong(thumbOffset, 10) > 0 && ValueConverter.toLong(thumbLength, 10) > 0
                        && ValueConverter.toLong(thumbLength, 10) <= Integer.MAX_VALUE
                        && ValueConverter.toLong(thumbOffset, 10) <= reader.getLength()
                        && ValueConverter.toLong(thumbLength, 10) <= reader.getLength() - ValueConverter.toLong(thumbOffset, 10)) {
                    reader.seek(ValueConverter.asLong(thumbOffset, 10), 0);
                    byte[] thumbBytes = new byte[(int) ValueConverter.toLong(thumbLength, 10)];
                    reader.readFully(thumbBytes, 0, ValueConverter.asInt(thumbLength, 10));
                }
            }
            TagField[] subIfdTags = readSubIfds(entries, reader);
            if (subIfdTags != null) {
                tags.addRange(ArrayCopier.toList(subIfdTags));
            }
            if (tags.size() > 0) {
                result = new TagSet();
                result.setEntries((TagField[]) tags.toArray(new TagField[0]));
                result.setParent(null);
            }
        }
        return result;
    }

    /**
     * Reads a 16-bit entry count followed by that many 12-byte entries; a count of 0 gives an
     * empty array. The reader seeks to each entry's slot before reading, so an entry that jumps
     * elsewhere for its value does not shift the next one.
     */
    public static TagField[] readTags(ByteReader reader) {
        long count = ValueConverter.toLong(reader.readUnsignedShort(), 8);
        long position = reader.getPosition();
        TagField[] tags = new TagField[(int) ValueConverter.toLong(count, 10)];
        for (int k = 0; k < ValueConverter.toLong(count, 10); k++) {
            reader.seek(position, 0);
            tags[k] = TagField.read(reader);
            position += 12;
        }
        return tags;
    }

    /**
     * Returns bytes per row for uncompressed strips, rounded up to whole bytes and based only on
     * the first BitsPerSample value. With a missing or empty BitsPerSample array it throws. Planar
     * configuration 1 multiplies the width by samples per pixel; any other value uses the bare
     * width.
     */
    private static long computeStripSize(ImageFileDirectory ifd) {
        // Example, chunky layout: width 100, 3 samples, 8 bits gives width 300 and (300*8+7)/8 =
        // 300 bytes.
        int[] bitsPerSample = ifd.getBitsPerSample();
        if (bitsPerSample != null && bitsPerSample.length != 0) {
            long width;
            if (ifd.getPlanarConfiguration() == 1) {
                if (ifd.getPhotometric() == 6) {
                    TagField ycbcrSamplingTag = ifd.getEntry(530);
                    // A missing tag 530 defaults to a subsampling of 2. A non-int value, an empty
                    // array or a zero first value throws, which also rules out division by zero
                    // below.
                    if (ycbcrSamplingTag == null) {
                        ycbcrSamplingTag = (TagField) new IntArrayTagField(530);
                        ((IntArrayTagField) ycbcrSamplingTag).setValues(new int[]{2});
                    }
                    if (!ValueConverter.isInstance(ycbcrSamplingTag.getValue(), int[].class)) {
                        throw new UnsupportedLanguageException(ResourceStrings.lookup(""));
                    }
                    int[] ycbcrParams = (int[]) ValueConverter.castValue(ycbcrSamplingTag.getValue(), int[].class);
                    if (ycbcrParams.length == 0) {
                        throw new UnsupportedLanguageException(ErrorMessages.lookup(""));
                    }
                    int subsampling = ycbcrParams[0];
                    if (ValueConverter.toUnsigned(Integer.valueOf(subsampling), 8) == 0) {
                        throw new UnsupportedLanguageException(ResourceStrings.lookup(""));
                    }
                    // Ceiling division: width 101 with subsampling 2 gives 51 groups, then 102
                    // samples, then 102 luma bytes at 8 bits; adding 2*(102/2) chroma bytes gives
                    // 204.
                    long rowGroups = (ValueConverter.asLong(ifd.getImageWidth(), 10) + (ValueConverter.asLong(subsampling, 8) - 1)) / ValueConverter.asLong(subsampling, 8);
                    // A group count above the int range is treated as 0, which makes the row size
                    // 0.
                    if (rowGroups > 2147483647L) {
                        rowGroups = 0;
                    }
                    // Luma bytes plus two chroma components per subsampled group.
                    long samplesWidth = ValueConverter.toLong(ValueConverter.toLong(ValueConverter.toLong(rowGroups, 11), 10) * ValueConverter.toLong(subsampling, 8), 10);
                    long lumaBytes = ValueConverter.toLong(ValueConverter.toLong(ValueConverter.toLong(ValueConverter.toLong(samplesWidth, 10) * ValueConverter.toLong(bitsPerSample[0], 8), 10) + 7L, 10) / 8L, 10);
                    return ValueConverter.toLong(ValueConverter.toLong(lumaBytes, 10) + ValueConverter.toLong(2L * ValueConverter.toLong(ValueConverter.toLong(lumaBytes, 10) / ValueConverter.toLong(subsampling, 8), 10), 10), 10);
                }
                width = ValueConverter.toLong(ValueConverter.toLong(ifd.getImageWidth(), 10) * ValueConverter.toLong(ifd.getSamplesPerPixel(), 8), 10);
            } else {
                width = ifd.getImageWidth();
            }
            return ValueConverter.toLong(ValueConverter.toLong(ValueConverter.toLong(ValueConverter.toLong(width, 10) * ValueConverter.toLong(bitsPerSample[0], 8), 10) + 7, 10) / 8, 10);
        }
        throw new UnsupportedLanguageException(ErrorMessages.lookup(""));
    }

    /**
     * Parses with null options and then has the result load the rest of its data from the same
     * wrapped stream. The cast holds because parse always returns an ImageDocument.
     */
    public static ImageDocument load(SeekableStream input) {
        SequentialStream stream = new SequentialStream(input);
        ParentedItem tiff = new TiffReader().parse(stream, null);
        tiff.loadFrom(stream);
        return (ImageDocument) tiff;
    }

    /**
     * Like readHeader with strict checks, except that it rewinds by 4 from the current position
     * instead of seeking to 0. This lets the header start at any offset in the stream.
     */
    public static ByteReader readHeaderStrict(SeekableStream input) {
        ByteReader result = null;
        byte[] header = new byte[4];
        input.read(header, 0, 4);
        short byteOrder = (short) ByteReader.readUInt16(header, 0);
        int[] byteOrderHolder = {0};
        // With strict set, checkByteOrder either returns true or throws, so this branch is always
        // taken.
        boolean validByteOrder = checkByteOrder(byteOrder, true, byteOrderHolder);
        int formattedByteOrder = byteOrderHolder[0];
        if (validByteOrder) {
            short fortyOne = formattedByteOrder == 19789 ? ByteUtil.readShort(header, 2) : (short) ByteReader.readUInt16(header, 2);
            if (fortyOne != 42) {
                throw new UnsupportedLanguageException(ErrorMessages.lookup(""));
            }
            input.setPosition(input.getPosition() - 4);
            result = new ByteReader(input, formattedByteOrder == 19789);
        }
        return result;
    }
}
