/*
 * Reads and writes one fixed-layout binary record field by field, filling the public and private
 * fields from a BinaryReader and writing the same fields back to a BinaryWriter in the same order.
 * The header group is processed first and holds formatVersion, which both read and write consult
 * later to decide whether four optional tail groups exist: table sizes from 217, table offsets
 * from 257, table counts from 268 and a 152-byte trailing block from 274. Each step runs in its
 * own try/catch, so an exception is printed and processing moves on to the next group. Beyond I/O,
 * the record exposes one bit of the flags word as a hidden switch and can shift a chosen set of
 * tableRef positions that lie past a given point.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * 二进制记录：按格式版本依次读写各组字段。
 */
public class PackedRecord extends FontTableBase {

    /**
     * Mask for the single bit 0x200 (value 512) of flags. isHidden and setHidden touch only this
     * bit, so the other flag bits read from the header survive a toggle and are written back
     * unchanged.
     */
    private static final int SPR_HIDDEN_FLAG = 0x200;

    /**
     * Masks flags down to the hidden bit and compares the result with the mask. Because the mask
     * has one bit, this is the same as testing for non-zero. For example, flags 0x0201 masks to
     * 0x0200 and returns true, while 0x01FF masks to 0 and returns false.
     */
    public boolean isHidden() {
        return (this.flags & SPR_HIDDEN_FLAG) == SPR_HIDDEN_FLAG;
    }
    /**
     * Sets the bit with OR and clears it with AND against the complement, so repeated calls with
     * the same value leave flags unchanged. For example, 0x0005 becomes 0x0205 when set, and
     * 0x0205 goes back to 0x0005 when cleared. The change reaches the stream only when write runs,
     * because writeHeaderFields emits flags.
     */
    public void setHidden(boolean value) {
        if (value) {
            this.flags |= SPR_HIDDEN_FLAG;
        }
        else {
            this.flags &= ~SPR_HIDDEN_FLAG;
        }
    }

    /**
     * Reads the first group of the record. It must run before every other step, because
     * formatVersion is assigned here and read later uses it to decide which optional groups
     * follow. Some values go through BinaryValues.readInt and others straight through
     * reader.readInt. writeHeaderFields mirrors that split exactly, so moving a field from one
     * decoder to the other has to be done on both sides.
     */
    private void readHeaderFields(BinaryReader reader) throws Exception {
        this.headerField0 = BinaryValues.readInt(reader);
        // The second header value is formatVersion. Read compares it against 217, 257, 268 and 274
        // after the table refs, so a wrong value here shifts every later byte of the record.
        this.formatVersion = BinaryValues.readInt(reader);
        this.headerField2 = BinaryValues.readInt(reader);
        this.headerField3 = BinaryValues.readInt(reader);
        this.headerField4 = BinaryValues.readInt(reader);
        // flags holds the hidden bit tested by isHidden. Other bits are kept as read and are not
        // interpreted by this class.
        this.flags = BinaryValues.readInt(reader);
        this.headerField6 = BinaryValues.readInt(reader);
        // Read directly from the reader rather than through BinaryValues. The matching write uses
        // writer.writeInt, so the two sides stay symmetric.
        this.headerInt = reader.readInt();
        this.headerByte0 = reader.readByte();
        this.headerByte1 = reader.readByte();
        // Keeps a 12-byte block unparsed so it can be written back byte for byte.
        // writeHeaderFields emits the array with no length check, so replacing it with an array of
        // another length changes the record size.
        this.headerReserved = reader.readBytes(12);
    }
    /**
     * Reads 56 longs into tableOffset0 through tableOffset55 in index order. Read calls this only
     * when formatVersion is at least 257, after the table sizes. shiftOffsetsAfter does not touch
     * these fields.
     */
    private void readTableOffsets(BinaryReader reader) throws Exception {
        this.tableOffset0 = BinaryValues.readLong(reader);
        this.tableOffset1 = BinaryValues.readLong(reader);
        this.tableOffset2 = BinaryValues.readLong(reader);
        this.tableOffset3 = BinaryValues.readLong(reader);
        this.tableOffset4 = BinaryValues.readLong(reader);
        this.tableOffset5 = BinaryValues.readLong(reader);
        this.tableOffset6 = BinaryValues.readLong(reader);
        this.tableOffset7 = BinaryValues.readLong(reader);
        this.tableOffset8 = BinaryValues.readLong(reader);
        this.tableOffset9 = BinaryValues.readLong(reader);
        this.tableOffset10 = BinaryValues.readLong(reader);
        this.tableOffset11 = BinaryValues.readLong(reader);
        this.tableOffset12 = BinaryValues.readLong(reader);
        this.tableOffset13 = BinaryValues.readLong(reader);
        this.tableOffset14 = BinaryValues.readLong(reader);
        this.tableOffset15 = BinaryValues.readLong(reader);
        this.tableOffset16 = BinaryValues.readLong(reader);
        this.tableOffset17 = BinaryValues.readLong(reader);
        this.tableOffset18 = BinaryValues.readLong(reader);
        this.tableOffset19 = BinaryValues.readLong(reader);
        this.tableOffset20 = BinaryValues.readLong(reader);
        this.tableOffset21 = BinaryValues.readLong(reader);
        this.tableOffset22 = BinaryValues.readLong(reader);
        this.tableOffset23 = BinaryValues.readLong(reader);
        this.tableOffset24 = BinaryValues.readLong(reader);
        this.tableOffset25 = BinaryValues.readLong(reader);
        this.tableOffset26 = BinaryValues.readLong(reader);
        this.tableOffset27 = BinaryValues.readLong(reader);
        this.tableOffset28 = BinaryValues.readLong(reader);
        this.tableOffset29 = BinaryValues.readLong(reader);
        this.tableOffset30 = BinaryValues.readLong(reader);
        this.tableOffset31 = BinaryValues.readLong(reader);
        this.tableOffset32 = BinaryValues.readLong(reader);
        this.tableOffset33 = BinaryValues.readLong(reader);
        this.tableOffset34 = BinaryValues.readLong(reader);
        this.tableOffset35 = BinaryValues.readLong(reader);
        this.tableOffset36 = BinaryValues.readLong(reader);
        this.tableOffset37 = BinaryValues.readLong(reader);
        this.tableOffset38 = BinaryValues.readLong(reader);
        this.tableOffset39 = BinaryValues.readLong(reader);
        this.tableOffset40 = BinaryValues.readLong(reader);
        this.tableOffset41 = BinaryValues.readLong(reader);
        this.tableOffset42 = BinaryValues.readLong(reader);
        this.tableOffset43 = BinaryValues.readLong(reader);
        this.tableOffset44 = BinaryValues.readLong(reader);
        this.tableOffset45 = BinaryValues.readLong(reader);
        this.tableOffset46 = BinaryValues.readLong(reader);
        this.tableOffset47 = BinaryValues.readLong(reader);
        this.tableOffset48 = BinaryValues.readLong(reader);
        this.tableOffset49 = BinaryValues.readLong(reader);
        this.tableOffset50 = BinaryValues.readLong(reader);
        this.tableOffset51 = BinaryValues.readLong(reader);
        this.tableOffset52 = BinaryValues.readLong(reader);
        this.tableOffset53 = BinaryValues.readLong(reader);
        this.tableOffset54 = BinaryValues.readLong(reader);
        this.tableOffset55 = BinaryValues.readLong(reader);
    }
    /**
     * Reads 56 longs into tableCount0 through tableCount55 in index order. Read calls this only
     * when formatVersion is at least 268, after the table offsets group.
     */
    private void readTableCounts(BinaryReader reader) throws Exception {
        this.tableCount0 = BinaryValues.readLong(reader);
        this.tableCount1 = BinaryValues.readLong(reader);
        this.tableCount2 = BinaryValues.readLong(reader);
        this.tableCount3 = BinaryValues.readLong(reader);
        this.tableCount4 = BinaryValues.readLong(reader);
        this.tableCount5 = BinaryValues.readLong(reader);
        this.tableCount6 = BinaryValues.readLong(reader);
        this.tableCount7 = BinaryValues.readLong(reader);
        this.tableCount8 = BinaryValues.readLong(reader);
        this.tableCount9 = BinaryValues.readLong(reader);
        this.tableCount10 = BinaryValues.readLong(reader);
        this.tableCount11 = BinaryValues.readLong(reader);
        this.tableCount12 = BinaryValues.readLong(reader);
        this.tableCount13 = BinaryValues.readLong(reader);
        this.tableCount14 = BinaryValues.readLong(reader);
        this.tableCount15 = BinaryValues.readLong(reader);
        this.tableCount16 = BinaryValues.readLong(reader);
        this.tableCount17 = BinaryValues.readLong(reader);
        this.tableCount18 = BinaryValues.readLong(reader);
        this.tableCount19 = BinaryValues.readLong(reader);
        this.tableCount20 = BinaryValues.readLong(reader);
        this.tableCount21 = BinaryValues.readLong(reader);
        this.tableCount22 = BinaryValues.readLong(reader);
        this.tableCount23 = BinaryValues.readLong(reader);
        this.tableCount24 = BinaryValues.readLong(reader);
        this.tableCount25 = BinaryValues.readLong(reader);
        this.tableCount26 = BinaryValues.readLong(reader);
        this.tableCount27 = BinaryValues.readLong(reader);
        this.tableCount28 = BinaryValues.readLong(reader);
        this.tableCount29 = BinaryValues.readLong(reader);
        this.tableCount30 = BinaryValues.readLong(reader);
        this.tableCount31 = BinaryValues.readLong(reader);
        this.tableCount32 = BinaryValues.readLong(reader);
        this.tableCount33 = BinaryValues.readLong(reader);
        this.tableCount34 = BinaryValues.readLong(reader);
        this.tableCount35 = BinaryValues.readLong(reader);
        this.tableCount36 = BinaryValues.readLong(reader);
        this.tableCount37 = BinaryValues.readLong(reader);
        this.tableCount38 = BinaryValues.readLong(reader);
        this.tableCount39 = BinaryValues.readLong(reader);
        this.tableCount40 = BinaryValues.readLong(reader);
        this.tableCount41 = BinaryValues.readLong(reader);
        this.tableCount42 = BinaryValues.readLong(reader);
        this.tableCount43 = BinaryValues.readLong(reader);
        this.tableCount44 = BinaryValues.readLong(reader);
        this.tableCount45 = BinaryValues.readLong(reader);
        this.tableCount46 = BinaryValues.readLong(reader);
        this.tableCount47 = BinaryValues.readLong(reader);
        this.tableCount48 = BinaryValues.readLong(reader);
        this.tableCount49 = BinaryValues.readLong(reader);
        this.tableCount50 = BinaryValues.readLong(reader);
        this.tableCount51 = BinaryValues.readLong(reader);
        this.tableCount52 = BinaryValues.readLong(reader);
        this.tableCount53 = BinaryValues.readLong(reader);
        this.tableCount54 = BinaryValues.readLong(reader);
        this.tableCount55 = BinaryValues.readLong(reader);
    }
    /**
     * Reads 186 longs into tableRef0 through tableRef185 in index order. Unlike the groups after
     * it, this one has no version gate. It is the group that shiftOffsetsAfter later adjusts, but
     * only for a subset of its fields.
     */
    private void readTableRefs(BinaryReader reader) throws Exception {
        this.tableRef0 = BinaryValues.readLong(reader);
        this.tableRef1 = BinaryValues.readLong(reader);
        this.tableRef2 = BinaryValues.readLong(reader);
        this.tableRef3 = BinaryValues.readLong(reader);
        this.tableRef4 = BinaryValues.readLong(reader);
        this.tableRef5 = BinaryValues.readLong(reader);
        this.tableRef6 = BinaryValues.readLong(reader);
        this.tableRef7 = BinaryValues.readLong(reader);
        this.tableRef8 = BinaryValues.readLong(reader);
        this.tableRef9 = BinaryValues.readLong(reader);
        this.tableRef10 = BinaryValues.readLong(reader);
        this.tableRef11 = BinaryValues.readLong(reader);
        this.tableRef12 = BinaryValues.readLong(reader);
        this.tableRef13 = BinaryValues.readLong(reader);
        this.tableRef14 = BinaryValues.readLong(reader);
        this.tableRef15 = BinaryValues.readLong(reader);
        this.tableRef16 = BinaryValues.readLong(reader);
        this.tableRef17 = BinaryValues.readLong(reader);
        this.tableRef18 = BinaryValues.readLong(reader);
        this.tableRef19 = BinaryValues.readLong(reader);
        this.tableRef20 = BinaryValues.readLong(reader);
        this.tableRef21 = BinaryValues.readLong(reader);
        this.tableRef22 = BinaryValues.readLong(reader);
        this.tableRef23 = BinaryValues.readLong(reader);
        this.tableRef24 = BinaryValues.readLong(reader);
        this.tableRef25 = BinaryValues.readLong(reader);
        this.tableRef26 = BinaryValues.readLong(reader);
        this.tableRef27 = BinaryValues.readLong(reader);
        this.tableRef28 = BinaryValues.readLong(reader);
        this.tableRef29 = BinaryValues.readLong(reader);
        this.tableRef30 = BinaryValues.readLong(reader);
        this.tableRef31 = BinaryValues.readLong(reader);
        this.tableRef32 = BinaryValues.readLong(reader);
        this.tableRef33 = BinaryValues.readLong(reader);
        this.tableRef34 = BinaryValues.readLong(reader);
        this.tableRef35 = BinaryValues.readLong(reader);
        this.tableRef36 = BinaryValues.readLong(reader);
        this.tableRef37 = BinaryValues.readLong(reader);
        this.tableRef38 = BinaryValues.readLong(reader);
        this.tableRef39 = BinaryValues.readLong(reader);
        this.tableRef40 = BinaryValues.readLong(reader);
        this.tableRef41 = BinaryValues.readLong(reader);
        this.tableRef42 = BinaryValues.readLong(reader);
        this.tableRef43 = BinaryValues.readLong(reader);
        this.tableRef44 = BinaryValues.readLong(reader);
        this.tableRef45 = BinaryValues.readLong(reader);
        this.tableRef46 = BinaryValues.readLong(reader);
        this.tableRef47 = BinaryValues.readLong(reader);
        this.tableRef48 = BinaryValues.readLong(reader);
        this.tableRef49 = BinaryValues.readLong(reader);
        this.tableRef50 = BinaryValues.readLong(reader);
        this.tableRef51 = BinaryValues.readLong(reader);
        this.tableRef52 = BinaryValues.readLong(reader);
        this.tableRef53 = BinaryValues.readLong(reader);
        this.tableRef54 = BinaryValues.readLong(reader);
        this.tableRef55 = BinaryValues.readLong(reader);
        this.tableRef56 = BinaryValues.readLong(reader);
        this.tableRef57 = BinaryValues.readLong(reader);
        this.tableRef58 = BinaryValues.readLong(reader);
        this.tableRef59 = BinaryValues.readLong(reader);
        this.tableRef60 = BinaryValues.readLong(reader);
        this.tableRef61 = BinaryValues.readLong(reader);
        this.tableRef62 = BinaryValues.readLong(reader);
        this.tableRef63 = BinaryValues.readLong(reader);
        this.tableRef64 = BinaryValues.readLong(reader);
        this.tableRef65 = BinaryValues.readLong(reader);
        this.tableRef66 = BinaryValues.readLong(reader);
        this.tableRef67 = BinaryValues.readLong(reader);
        this.tableRef68 = BinaryValues.readLong(reader);
        this.tableRef69 = BinaryValues.readLong(reader);
        this.tableRef70 = BinaryValues.readLong(reader);
        this.tableRef71 = BinaryValues.readLong(reader);
        this.tableRef72 = BinaryValues.readLong(reader);
        this.tableRef73 = BinaryValues.readLong(reader);
        this.tableRef74 = BinaryValues.readLong(reader);
        this.tableRef75 = BinaryValues.readLong(reader);
        this.tableRef76 = BinaryValues.readLong(reader);
        this.tableRef77 = BinaryValues.readLong(reader);
        this.tableRef78 = BinaryValues.readLong(reader);
        this.tableRef79 = BinaryValues.readLong(reader);
        this.tableRef80 = BinaryValues.readLong(reader);
        this.tableRef81 = BinaryValues.readLong(reader);
        this.tableRef82 = BinaryValues.readLong(reader);
        this.tableRef83 = BinaryValues.readLong(reader);
        this.tableRef84 = BinaryValues.readLong(reader);
        this.tableRef85 = BinaryValues.readLong(reader);
        this.tableRef86 = BinaryValues.readLong(reader);
        this.tableRef87 = BinaryValues.readLong(reader);
        this.tableRef88 = BinaryValues.readLong(reader);
        this.tableRef89 = BinaryValues.readLong(reader);
        this.tableRef90 = BinaryValues.readLong(reader);
        this.tableRef91 = BinaryValues.readLong(reader);
        this.tableRef92 = BinaryValues.readLong(reader);
        this.tableRef93 = BinaryValues.readLong(reader);
        this.tableRef94 = BinaryValues.readLong(reader);
        this.tableRef95 = BinaryValues.readLong(reader);
        this.tableRef96 = BinaryValues.readLong(reader);
        this.tableRef97 = BinaryValues.readLong(reader);
        this.tableRef98 = BinaryValues.readLong(reader);
        this.tableRef99 = BinaryValues.readLong(reader);
        this.tableRef100 = BinaryValues.readLong(reader);
        this.tableRef101 = BinaryValues.readLong(reader);
        this.tableRef102 = BinaryValues.readLong(reader);
        this.tableRef103 = BinaryValues.readLong(reader);
        this.tableRef104 = BinaryValues.readLong(reader);
        this.tableRef105 = BinaryValues.readLong(reader);
        this.tableRef106 = BinaryValues.readLong(reader);
        this.tableRef107 = BinaryValues.readLong(reader);
        this.tableRef108 = BinaryValues.readLong(reader);
        this.tableRef109 = BinaryValues.readLong(reader);
        this.tableRef110 = BinaryValues.readLong(reader);
        this.tableRef111 = BinaryValues.readLong(reader);
        this.tableRef112 = BinaryValues.readLong(reader);
        this.tableRef113 = BinaryValues.readLong(reader);
        this.tableRef114 = BinaryValues.readLong(reader);
        this.tableRef115 = BinaryValues.readLong(reader);
        this.tableRef116 = BinaryValues.readLong(reader);
        this.tableRef117 = BinaryValues.readLong(reader);
        this.tableRef118 = BinaryValues.readLong(reader);
        this.tableRef119 = BinaryValues.readLong(reader);
        this.tableRef120 = BinaryValues.readLong(reader);
        this.tableRef121 = BinaryValues.readLong(reader);
        this.tableRef122 = BinaryValues.readLong(reader);
        this.tableRef123 = BinaryValues.readLong(reader);
        this.tableRef124 = BinaryValues.readLong(reader);
        this.tableRef125 = BinaryValues.readLong(reader);
        this.tableRef126 = BinaryValues.readLong(reader);
        this.tableRef127 = BinaryValues.readLong(reader);
        this.tableRef128 = BinaryValues.readLong(reader);
        this.tableRef129 = BinaryValues.readLong(reader);
        this.tableRef130 = BinaryValues.readLong(reader);
        this.tableRef131 = BinaryValues.readLong(reader);
        this.tableRef132 = BinaryValues.readLong(reader);
        this.tableRef133 = BinaryValues.readLong(reader);
        this.tableRef134 = BinaryValues.readLong(reader);
        this.tableRef135 = BinaryValues.readLong(reader);
        this.tableRef136 = BinaryValues.readLong(reader);
        this.tableRef137 = BinaryValues.readLong(reader);
        this.tableRef138 = BinaryValues.readLong(reader);
        this.tableRef139 = BinaryValues.readLong(reader);
        this.tableRef140 = BinaryValues.readLong(reader);
        this.tableRef141 = BinaryValues.readLong(reader);
        this.tableRef142 = BinaryValues.readLong(reader);
        this.tableRef143 = BinaryValues.readLong(reader);
        this.tableRef144 = BinaryValues.readLong(reader);
        this.tableRef145 = BinaryValues.readLong(reader);
        this.tableRef146 = BinaryValues.readLong(reader);
        this.tableRef147 = BinaryValues.readLong(reader);
        this.tableRef148 = BinaryValues.readLong(reader);
        this.tableRef149 = BinaryValues.readLong(reader);
        this.tableRef150 = BinaryValues.readLong(reader);
        this.tableRef151 = BinaryValues.readLong(reader);
        this.tableRef152 = BinaryValues.readLong(reader);
        this.tableRef153 = BinaryValues.readLong(reader);
        this.tableRef154 = BinaryValues.readLong(reader);
        this.tableRef155 = BinaryValues.readLong(reader);
        this.tableRef156 = BinaryValues.readLong(reader);
        this.tableRef157 = BinaryValues.readLong(reader);
        this.tableRef158 = BinaryValues.readLong(reader);
        this.tableRef159 = BinaryValues.readLong(reader);
        this.tableRef160 = BinaryValues.readLong(reader);
        this.tableRef161 = BinaryValues.readLong(reader);
        this.tableRef162 = BinaryValues.readLong(reader);
        this.tableRef163 = BinaryValues.readLong(reader);
        this.tableRef164 = BinaryValues.readLong(reader);
        this.tableRef165 = BinaryValues.readLong(reader);
        this.tableRef166 = BinaryValues.readLong(reader);
        this.tableRef167 = BinaryValues.readLong(reader);
        this.tableRef168 = BinaryValues.readLong(reader);
        this.tableRef169 = BinaryValues.readLong(reader);
        this.tableRef170 = BinaryValues.readLong(reader);
        this.tableRef171 = BinaryValues.readLong(reader);
        this.tableRef172 = BinaryValues.readLong(reader);
        this.tableRef173 = BinaryValues.readLong(reader);
        this.tableRef174 = BinaryValues.readLong(reader);
        this.tableRef175 = BinaryValues.readLong(reader);
        this.tableRef176 = BinaryValues.readLong(reader);
        this.tableRef177 = BinaryValues.readLong(reader);
        this.tableRef178 = BinaryValues.readLong(reader);
        this.tableRef179 = BinaryValues.readLong(reader);
        this.tableRef180 = BinaryValues.readLong(reader);
        this.tableRef181 = BinaryValues.readLong(reader);
        this.tableRef182 = BinaryValues.readLong(reader);
        this.tableRef183 = BinaryValues.readLong(reader);
        this.tableRef184 = BinaryValues.readLong(reader);
        this.tableRef185 = BinaryValues.readLong(reader);
    }
    /**
     * Reads a 26-byte raw block followed by one BinaryValues int. In read, it comes right after
     * imageDataPrefix and before trailerPrefix, and writeImageData emits the same two parts in the
     * same order.
     */
    private void readImageData(BinaryReader reader) throws Exception {
        this.imageData = reader.readBytes(26);
        this.imageDataValue = BinaryValues.readInt(reader);
    }
    /**
     * Reads 30 longs into tableSize0 through tableSize29 in index order. This is the first of the
     * optional groups, read only when formatVersion is at least 217.
     */
    private void readTableSizes(BinaryReader reader) throws Exception {
        this.tableSize0 = BinaryValues.readLong(reader);
        this.tableSize1 = BinaryValues.readLong(reader);
        this.tableSize2 = BinaryValues.readLong(reader);
        this.tableSize3 = BinaryValues.readLong(reader);
        this.tableSize4 = BinaryValues.readLong(reader);
        this.tableSize5 = BinaryValues.readLong(reader);
        this.tableSize6 = BinaryValues.readLong(reader);
        this.tableSize7 = BinaryValues.readLong(reader);
        this.tableSize8 = BinaryValues.readLong(reader);
        this.tableSize9 = BinaryValues.readLong(reader);
        this.tableSize10 = BinaryValues.readLong(reader);
        this.tableSize11 = BinaryValues.readLong(reader);
        this.tableSize12 = BinaryValues.readLong(reader);
        this.tableSize13 = BinaryValues.readLong(reader);
        this.tableSize14 = BinaryValues.readLong(reader);
        this.tableSize15 = BinaryValues.readLong(reader);
        this.tableSize16 = BinaryValues.readLong(reader);
        this.tableSize17 = BinaryValues.readLong(reader);
        this.tableSize18 = BinaryValues.readLong(reader);
        this.tableSize19 = BinaryValues.readLong(reader);
        this.tableSize20 = BinaryValues.readLong(reader);
        this.tableSize21 = BinaryValues.readLong(reader);
        this.tableSize22 = BinaryValues.readLong(reader);
        this.tableSize23 = BinaryValues.readLong(reader);
        this.tableSize24 = BinaryValues.readLong(reader);
        this.tableSize25 = BinaryValues.readLong(reader);
        this.tableSize26 = BinaryValues.readLong(reader);
        this.tableSize27 = BinaryValues.readLong(reader);
        this.tableSize28 = BinaryValues.readLong(reader);
        this.tableSize29 = BinaryValues.readLong(reader);
    }
    /**
     * Despite its name, this group sits in the middle of the stream, between the image data and
     * the table refs. It reads one BinaryValues long, an 8-byte block, eight ints taken directly
     * from the reader, and a 44-byte block. The two raw blocks are written back as they are held.
     */
    private void readTrailerFields(BinaryReader reader) throws Exception {
        this.trailerLong = BinaryValues.readLong(reader);
        this.trailerBytes = reader.readBytes(8);
        this.trailerInt0 = reader.readInt();
        this.trailerInt1 = reader.readInt();
        this.trailerInt2 = reader.readInt();
        this.trailerInt3 = reader.readInt();
        this.trailerInt4 = reader.readInt();
        this.trailerInt5 = reader.readInt();
        this.trailerInt6 = reader.readInt();
        this.trailerInt7 = reader.readInt();
        this.trailerReserved = reader.readBytes(44);
    }
    /**
     * Reads the last optional group, a 152-byte block that read takes only when formatVersion is
     * at least 274.
     */
    private void readTrailingBytes(BinaryReader reader) throws Exception {
        this.trailingBytes = reader.readBytes(152);
    }

    /**
     * Stream order is: header, imageDataPrefix, image data, trailerPrefix, trailer fields,
     * tableRefsPrefix, the 186 table refs, and then the version-gated sizes, offsets, counts and
     * trailing bytes. Each step has its own try/catch. A failing step prints its stack trace,
     * leaves its remaining fields at their previous values, and the next step continues from
     * wherever the reader stopped.
     */
    @Override
    public void read(BinaryReader reader) {
        try {
            // If the header throws before formatVersion is assigned, formatVersion keeps its
            // previous value. On a fresh object that value is 0, which is below every gate, so
            // none of the optional groups would be read.
            readHeaderFields(reader);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            // This int comes before the image data group. No method here checks it against the
            // data that follows, so it is read and written as a plain value.
            this.imageDataPrefix = BinaryValues.readInt(reader);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            readImageData(reader);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            // A separate int read between the image data and the trailer group. It is written back
            // unchanged from the field.
            this.trailerPrefix = BinaryValues.readInt(reader);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            readTrailerFields(reader);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            // An int read immediately before the 186 table refs. No method here recomputes it when
            // refs change, including shiftOffsetsAfter.
            this.tableRefsPrefix = BinaryValues.readInt(reader);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            readTableRefs(reader);
        } catch (Exception x) {
            x.printStackTrace();
        }
        // 以下字段组仅在格式版本足够高时存在
        if (this.formatVersion >= 217) {
            // The four gates that follow rise from 217 to 274 and are tested in that order, so the
            // groups are cumulative. For example, formatVersion 260 reads sizes and offsets but
            // not counts or trailing bytes, and formatVersion 200 reads none of the four.
            try {
                readTableSizes(reader);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
        // The offsets group needs formatVersion 257 or higher. It follows the sizes group, which
        // is also present at any version that passes this test.
        if (this.formatVersion >= 257) {
            try {
                readTableOffsets(reader);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
        // The counts group needs formatVersion 268 or higher. Version 268 through 273 stops after
        // this group.
        if (this.formatVersion >= 268) {
            try {
                readTableCounts(reader);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
        // The trailing bytes need formatVersion 274 or higher and are the final group of the
        // record.
        if (this.formatVersion >= 274) {
            try {
                readTrailingBytes(reader);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
    }
    /**
     * Mirrors readHeaderFields value for value. Any field added, removed or reordered here must
     * change in the reader too, or a written record will not read back correctly.
     */
    private void writeHeaderFields(BinaryWriter writer) throws Exception {
        BinaryValues.writeInt(writer, this.headerField0);
        BinaryValues.writeInt(writer, this.formatVersion);
        BinaryValues.writeInt(writer, this.headerField2);
        BinaryValues.writeInt(writer, this.headerField3);
        BinaryValues.writeInt(writer, this.headerField4);
        // Writes flags as currently held, so a hidden state changed through setHidden since the
        // last read is what ends up in the stream.
        BinaryValues.writeInt(writer, this.flags);
        BinaryValues.writeInt(writer, this.headerField6);
        writer.writeInt(this.headerInt);
        writer.writeByte(this.headerByte0);
        writer.writeByte(this.headerByte1);
        // Writes the 12-byte block read earlier. The array is emitted at whatever length it has.
        writer.writeBytes(this.headerReserved);
    }
    /**
     * Writes tableOffset0 through tableOffset55 in index order. Write calls this only at
     * formatVersion 257 or higher, matching readTableOffsets.
     */
    private void writeTableOffsets(BinaryWriter writer) throws Exception {
        BinaryValues.writeLong(writer, this.tableOffset0);
        BinaryValues.writeLong(writer, this.tableOffset1);
        BinaryValues.writeLong(writer, this.tableOffset2);
        BinaryValues.writeLong(writer, this.tableOffset3);
        BinaryValues.writeLong(writer, this.tableOffset4);
        BinaryValues.writeLong(writer, this.tableOffset5);
        BinaryValues.writeLong(writer, this.tableOffset6);
        BinaryValues.writeLong(writer, this.tableOffset7);
        BinaryValues.writeLong(writer, this.tableOffset8);
        BinaryValues.writeLong(writer, this.tableOffset9);
        BinaryValues.writeLong(writer, this.tableOffset10);
        BinaryValues.writeLong(writer, this.tableOffset11);
        BinaryValues.writeLong(writer, this.tableOffset12);
        BinaryValues.writeLong(writer, this.tableOffset13);
        BinaryValues.writeLong(writer, this.tableOffset14);
        BinaryValues.writeLong(writer, this.tableOffset15);
        BinaryValues.writeLong(writer, this.tableOffset16);
        BinaryValues.writeLong(writer, this.tableOffset17);
        BinaryValues.writeLong(writer, this.tableOffset18);
        BinaryValues.writeLong(writer, this.tableOffset19);
        BinaryValues.writeLong(writer, this.tableOffset20);
        BinaryValues.writeLong(writer, this.tableOffset21);
        BinaryValues.writeLong(writer, this.tableOffset22);
        BinaryValues.writeLong(writer, this.tableOffset23);
        BinaryValues.writeLong(writer, this.tableOffset24);
        BinaryValues.writeLong(writer, this.tableOffset25);
        BinaryValues.writeLong(writer, this.tableOffset26);
        BinaryValues.writeLong(writer, this.tableOffset27);
        BinaryValues.writeLong(writer, this.tableOffset28);
        BinaryValues.writeLong(writer, this.tableOffset29);
        BinaryValues.writeLong(writer, this.tableOffset30);
        BinaryValues.writeLong(writer, this.tableOffset31);
        BinaryValues.writeLong(writer, this.tableOffset32);
        BinaryValues.writeLong(writer, this.tableOffset33);
        BinaryValues.writeLong(writer, this.tableOffset34);
        BinaryValues.writeLong(writer, this.tableOffset35);
        BinaryValues.writeLong(writer, this.tableOffset36);
        BinaryValues.writeLong(writer, this.tableOffset37);
        BinaryValues.writeLong(writer, this.tableOffset38);
        BinaryValues.writeLong(writer, this.tableOffset39);
        BinaryValues.writeLong(writer, this.tableOffset40);
        BinaryValues.writeLong(writer, this.tableOffset41);
        BinaryValues.writeLong(writer, this.tableOffset42);
        BinaryValues.writeLong(writer, this.tableOffset43);
        BinaryValues.writeLong(writer, this.tableOffset44);
        BinaryValues.writeLong(writer, this.tableOffset45);
        BinaryValues.writeLong(writer, this.tableOffset46);
        BinaryValues.writeLong(writer, this.tableOffset47);
        BinaryValues.writeLong(writer, this.tableOffset48);
        BinaryValues.writeLong(writer, this.tableOffset49);
        BinaryValues.writeLong(writer, this.tableOffset50);
        BinaryValues.writeLong(writer, this.tableOffset51);
        BinaryValues.writeLong(writer, this.tableOffset52);
        BinaryValues.writeLong(writer, this.tableOffset53);
        BinaryValues.writeLong(writer, this.tableOffset54);
        BinaryValues.writeLong(writer, this.tableOffset55);
    }
    /**
     * Writes tableCount0 through tableCount55 in index order. Write calls this only at
     * formatVersion 268 or higher, matching readTableCounts.
     */
    private void writeTableCounts(BinaryWriter writer) throws Exception {
        BinaryValues.writeLong(writer, this.tableCount0);
        BinaryValues.writeLong(writer, this.tableCount1);
        BinaryValues.writeLong(writer, this.tableCount2);
        BinaryValues.writeLong(writer, this.tableCount3);
        BinaryValues.writeLong(writer, this.tableCount4);
        BinaryValues.writeLong(writer, this.tableCount5);
        BinaryValues.writeLong(writer, this.tableCount6);
        BinaryValues.writeLong(writer, this.tableCount7);
        BinaryValues.writeLong(writer, this.tableCount8);
        BinaryValues.writeLong(writer, this.tableCount9);
        BinaryValues.writeLong(writer, this.tableCount10);
        BinaryValues.writeLong(writer, this.tableCount11);
        BinaryValues.writeLong(writer, this.tableCount12);
        BinaryValues.writeLong(writer, this.tableCount13);
        BinaryValues.writeLong(writer, this.tableCount14);
        BinaryValues.writeLong(writer, this.tableCount15);
        BinaryValues.writeLong(writer, this.tableCount16);
        BinaryValues.writeLong(writer, this.tableCount17);
        BinaryValues.writeLong(writer, this.tableCount18);
        BinaryValues.writeLong(writer, this.tableCount19);
        BinaryValues.writeLong(writer, this.tableCount20);
        BinaryValues.writeLong(writer, this.tableCount21);
        BinaryValues.writeLong(writer, this.tableCount22);
        BinaryValues.writeLong(writer, this.tableCount23);
        BinaryValues.writeLong(writer, this.tableCount24);
        BinaryValues.writeLong(writer, this.tableCount25);
        BinaryValues.writeLong(writer, this.tableCount26);
        BinaryValues.writeLong(writer, this.tableCount27);
        BinaryValues.writeLong(writer, this.tableCount28);
        BinaryValues.writeLong(writer, this.tableCount29);
        BinaryValues.writeLong(writer, this.tableCount30);
        BinaryValues.writeLong(writer, this.tableCount31);
        BinaryValues.writeLong(writer, this.tableCount32);
        BinaryValues.writeLong(writer, this.tableCount33);
        BinaryValues.writeLong(writer, this.tableCount34);
        BinaryValues.writeLong(writer, this.tableCount35);
        BinaryValues.writeLong(writer, this.tableCount36);
        BinaryValues.writeLong(writer, this.tableCount37);
        BinaryValues.writeLong(writer, this.tableCount38);
        BinaryValues.writeLong(writer, this.tableCount39);
        BinaryValues.writeLong(writer, this.tableCount40);
        BinaryValues.writeLong(writer, this.tableCount41);
        BinaryValues.writeLong(writer, this.tableCount42);
        BinaryValues.writeLong(writer, this.tableCount43);
        BinaryValues.writeLong(writer, this.tableCount44);
        BinaryValues.writeLong(writer, this.tableCount45);
        BinaryValues.writeLong(writer, this.tableCount46);
        BinaryValues.writeLong(writer, this.tableCount47);
        BinaryValues.writeLong(writer, this.tableCount48);
        BinaryValues.writeLong(writer, this.tableCount49);
        BinaryValues.writeLong(writer, this.tableCount50);
        BinaryValues.writeLong(writer, this.tableCount51);
        BinaryValues.writeLong(writer, this.tableCount52);
        BinaryValues.writeLong(writer, this.tableCount53);
        BinaryValues.writeLong(writer, this.tableCount54);
        BinaryValues.writeLong(writer, this.tableCount55);
    }
    /**
     * Writes tableRef0 through tableRef185 with no version gate, matching readTableRefs. Values
     * moved by shiftOffsetsAfter are written here in their shifted form.
     */
    private void writeTableRefs(BinaryWriter writer) throws Exception {
        BinaryValues.writeLong(writer, this.tableRef0);
        BinaryValues.writeLong(writer, this.tableRef1);
        BinaryValues.writeLong(writer, this.tableRef2);
        BinaryValues.writeLong(writer, this.tableRef3);
        BinaryValues.writeLong(writer, this.tableRef4);
        BinaryValues.writeLong(writer, this.tableRef5);
        BinaryValues.writeLong(writer, this.tableRef6);
        BinaryValues.writeLong(writer, this.tableRef7);
        BinaryValues.writeLong(writer, this.tableRef8);
        BinaryValues.writeLong(writer, this.tableRef9);
        BinaryValues.writeLong(writer, this.tableRef10);
        BinaryValues.writeLong(writer, this.tableRef11);
        BinaryValues.writeLong(writer, this.tableRef12);
        BinaryValues.writeLong(writer, this.tableRef13);
        BinaryValues.writeLong(writer, this.tableRef14);
        BinaryValues.writeLong(writer, this.tableRef15);
        BinaryValues.writeLong(writer, this.tableRef16);
        BinaryValues.writeLong(writer, this.tableRef17);
        BinaryValues.writeLong(writer, this.tableRef18);
        BinaryValues.writeLong(writer, this.tableRef19);
        BinaryValues.writeLong(writer, this.tableRef20);
        BinaryValues.writeLong(writer, this.tableRef21);
        BinaryValues.writeLong(writer, this.tableRef22);
        BinaryValues.writeLong(writer, this.tableRef23);
        BinaryValues.writeLong(writer, this.tableRef24);
        BinaryValues.writeLong(writer, this.tableRef25);
        BinaryValues.writeLong(writer, this.tableRef26);
        BinaryValues.writeLong(writer, this.tableRef27);
        BinaryValues.writeLong(writer, this.tableRef28);
        BinaryValues.writeLong(writer, this.tableRef29);
        BinaryValues.writeLong(writer, this.tableRef30);
        BinaryValues.writeLong(writer, this.tableRef31);
        BinaryValues.writeLong(writer, this.tableRef32);
        BinaryValues.writeLong(writer, this.tableRef33);
        BinaryValues.writeLong(writer, this.tableRef34);
        BinaryValues.writeLong(writer, this.tableRef35);
        BinaryValues.writeLong(writer, this.tableRef36);
        BinaryValues.writeLong(writer, this.tableRef37);
        BinaryValues.writeLong(writer, this.tableRef38);
        BinaryValues.writeLong(writer, this.tableRef39);
        BinaryValues.writeLong(writer, this.tableRef40);
        BinaryValues.writeLong(writer, this.tableRef41);
        BinaryValues.writeLong(writer, this.tableRef42);
        BinaryValues.writeLong(writer, this.tableRef43);
        BinaryValues.writeLong(writer, this.tableRef44);
        BinaryValues.writeLong(writer, this.tableRef45);
        BinaryValues.writeLong(writer, this.tableRef46);
        BinaryValues.writeLong(writer, this.tableRef47);
        BinaryValues.writeLong(writer, this.tableRef48);
        BinaryValues.writeLong(writer, this.tableRef49);
        BinaryValues.writeLong(writer, this.tableRef50);
        BinaryValues.writeLong(writer, this.tableRef51);
        BinaryValues.writeLong(writer, this.tableRef52);
        BinaryValues.writeLong(writer, this.tableRef53);
        BinaryValues.writeLong(writer, this.tableRef54);
        BinaryValues.writeLong(writer, this.tableRef55);
        BinaryValues.writeLong(writer, this.tableRef56);
        BinaryValues.writeLong(writer, this.tableRef57);
        BinaryValues.writeLong(writer, this.tableRef58);
        BinaryValues.writeLong(writer, this.tableRef59);
        BinaryValues.writeLong(writer, this.tableRef60);
        BinaryValues.writeLong(writer, this.tableRef61);
        BinaryValues.writeLong(writer, this.tableRef62);
        BinaryValues.writeLong(writer, this.tableRef63);
        BinaryValues.writeLong(writer, this.tableRef64);
        BinaryValues.writeLong(writer, this.tableRef65);
        BinaryValues.writeLong(writer, this.tableRef66);
        BinaryValues.writeLong(writer, this.tableRef67);
        BinaryValues.writeLong(writer, this.tableRef68);
        BinaryValues.writeLong(writer, this.tableRef69);
        BinaryValues.writeLong(writer, this.tableRef70);
        BinaryValues.writeLong(writer, this.tableRef71);
        BinaryValues.writeLong(writer, this.tableRef72);
        BinaryValues.writeLong(writer, this.tableRef73);
        BinaryValues.writeLong(writer, this.tableRef74);
        BinaryValues.writeLong(writer, this.tableRef75);
        BinaryValues.writeLong(writer, this.tableRef76);
        BinaryValues.writeLong(writer, this.tableRef77);
        BinaryValues.writeLong(writer, this.tableRef78);
        BinaryValues.writeLong(writer, this.tableRef79);
        BinaryValues.writeLong(writer, this.tableRef80);
        BinaryValues.writeLong(writer, this.tableRef81);
        BinaryValues.writeLong(writer, this.tableRef82);
        BinaryValues.writeLong(writer, this.tableRef83);
        BinaryValues.writeLong(writer, this.tableRef84);
        BinaryValues.writeLong(writer, this.tableRef85);
        BinaryValues.writeLong(writer, this.tableRef86);
        BinaryValues.writeLong(writer, this.tableRef87);
        BinaryValues.writeLong(writer, this.tableRef88);
        BinaryValues.writeLong(writer, this.tableRef89);
        BinaryValues.writeLong(writer, this.tableRef90);
        BinaryValues.writeLong(writer, this.tableRef91);
        BinaryValues.writeLong(writer, this.tableRef92);
        BinaryValues.writeLong(writer, this.tableRef93);
        BinaryValues.writeLong(writer, this.tableRef94);
        BinaryValues.writeLong(writer, this.tableRef95);
        BinaryValues.writeLong(writer, this.tableRef96);
        BinaryValues.writeLong(writer, this.tableRef97);
        BinaryValues.writeLong(writer, this.tableRef98);
        BinaryValues.writeLong(writer, this.tableRef99);
        BinaryValues.writeLong(writer, this.tableRef100);
        BinaryValues.writeLong(writer, this.tableRef101);
        BinaryValues.writeLong(writer, this.tableRef102);
        BinaryValues.writeLong(writer, this.tableRef103);
        BinaryValues.writeLong(writer, this.tableRef104);
        BinaryValues.writeLong(writer, this.tableRef105);
        BinaryValues.writeLong(writer, this.tableRef106);
        BinaryValues.writeLong(writer, this.tableRef107);
        BinaryValues.writeLong(writer, this.tableRef108);
        BinaryValues.writeLong(writer, this.tableRef109);
        BinaryValues.writeLong(writer, this.tableRef110);
        BinaryValues.writeLong(writer, this.tableRef111);
        BinaryValues.writeLong(writer, this.tableRef112);
        BinaryValues.writeLong(writer, this.tableRef113);
        BinaryValues.writeLong(writer, this.tableRef114);
        BinaryValues.writeLong(writer, this.tableRef115);
        BinaryValues.writeLong(writer, this.tableRef116);
        BinaryValues.writeLong(writer, this.tableRef117);
        BinaryValues.writeLong(writer, this.tableRef118);
        BinaryValues.writeLong(writer, this.tableRef119);
        BinaryValues.writeLong(writer, this.tableRef120);
        BinaryValues.writeLong(writer, this.tableRef121);
        BinaryValues.writeLong(writer, this.tableRef122);
        BinaryValues.writeLong(writer, this.tableRef123);
        BinaryValues.writeLong(writer, this.tableRef124);
        BinaryValues.writeLong(writer, this.tableRef125);
        BinaryValues.writeLong(writer, this.tableRef126);
        BinaryValues.writeLong(writer, this.tableRef127);
        BinaryValues.writeLong(writer, this.tableRef128);
        BinaryValues.writeLong(writer, this.tableRef129);
        BinaryValues.writeLong(writer, this.tableRef130);
        BinaryValues.writeLong(writer, this.tableRef131);
        BinaryValues.writeLong(writer, this.tableRef132);
        BinaryValues.writeLong(writer, this.tableRef133);
        BinaryValues.writeLong(writer, this.tableRef134);
        BinaryValues.writeLong(writer, this.tableRef135);
        BinaryValues.writeLong(writer, this.tableRef136);
        BinaryValues.writeLong(writer, this.tableRef137);
        BinaryValues.writeLong(writer, this.tableRef138);
        BinaryValues.writeLong(writer, this.tableRef139);
        BinaryValues.writeLong(writer, this.tableRef140);
        BinaryValues.writeLong(writer, this.tableRef141);
        BinaryValues.writeLong(writer, this.tableRef142);
        BinaryValues.writeLong(writer, this.tableRef143);
        BinaryValues.writeLong(writer, this.tableRef144);
        BinaryValues.writeLong(writer, this.tableRef145);
        BinaryValues.writeLong(writer, this.tableRef146);
        BinaryValues.writeLong(writer, this.tableRef147);
        BinaryValues.writeLong(writer, this.tableRef148);
        BinaryValues.writeLong(writer, this.tableRef149);
        BinaryValues.writeLong(writer, this.tableRef150);
        BinaryValues.writeLong(writer, this.tableRef151);
        BinaryValues.writeLong(writer, this.tableRef152);
        BinaryValues.writeLong(writer, this.tableRef153);
        BinaryValues.writeLong(writer, this.tableRef154);
        BinaryValues.writeLong(writer, this.tableRef155);
        BinaryValues.writeLong(writer, this.tableRef156);
        BinaryValues.writeLong(writer, this.tableRef157);
        BinaryValues.writeLong(writer, this.tableRef158);
        BinaryValues.writeLong(writer, this.tableRef159);
        BinaryValues.writeLong(writer, this.tableRef160);
        BinaryValues.writeLong(writer, this.tableRef161);
        BinaryValues.writeLong(writer, this.tableRef162);
        BinaryValues.writeLong(writer, this.tableRef163);
        BinaryValues.writeLong(writer, this.tableRef164);
        BinaryValues.writeLong(writer, this.tableRef165);
        BinaryValues.writeLong(writer, this.tableRef166);
        BinaryValues.writeLong(writer, this.tableRef167);
        BinaryValues.writeLong(writer, this.tableRef168);
        BinaryValues.writeLong(writer, this.tableRef169);
        BinaryValues.writeLong(writer, this.tableRef170);
        BinaryValues.writeLong(writer, this.tableRef171);
        BinaryValues.writeLong(writer, this.tableRef172);
        BinaryValues.writeLong(writer, this.tableRef173);
        BinaryValues.writeLong(writer, this.tableRef174);
        BinaryValues.writeLong(writer, this.tableRef175);
        BinaryValues.writeLong(writer, this.tableRef176);
        BinaryValues.writeLong(writer, this.tableRef177);
        BinaryValues.writeLong(writer, this.tableRef178);
        BinaryValues.writeLong(writer, this.tableRef179);
        BinaryValues.writeLong(writer, this.tableRef180);
        BinaryValues.writeLong(writer, this.tableRef181);
        BinaryValues.writeLong(writer, this.tableRef182);
        BinaryValues.writeLong(writer, this.tableRef183);
        BinaryValues.writeLong(writer, this.tableRef184);
        BinaryValues.writeLong(writer, this.tableRef185);
    }
    /**
     * Writes the raw image block followed by imageDataValue, the same two parts readImageData
     * consumed and in the same order.
     */
    private void writeImageData(BinaryWriter writer) throws Exception {
        writer.writeBytes(this.imageData);
        BinaryValues.writeInt(writer, this.imageDataValue);
    }
    /**
     * Writes tableSize0 through tableSize29. Write calls this only at formatVersion 217 or higher,
     * matching readTableSizes.
     */
    private void writeTableSizes(BinaryWriter writer) throws Exception {
        BinaryValues.writeLong(writer, this.tableSize0);
        BinaryValues.writeLong(writer, this.tableSize1);
        BinaryValues.writeLong(writer, this.tableSize2);
        BinaryValues.writeLong(writer, this.tableSize3);
        BinaryValues.writeLong(writer, this.tableSize4);
        BinaryValues.writeLong(writer, this.tableSize5);
        BinaryValues.writeLong(writer, this.tableSize6);
        BinaryValues.writeLong(writer, this.tableSize7);
        BinaryValues.writeLong(writer, this.tableSize8);
        BinaryValues.writeLong(writer, this.tableSize9);
        BinaryValues.writeLong(writer, this.tableSize10);
        BinaryValues.writeLong(writer, this.tableSize11);
        BinaryValues.writeLong(writer, this.tableSize12);
        BinaryValues.writeLong(writer, this.tableSize13);
        BinaryValues.writeLong(writer, this.tableSize14);
        BinaryValues.writeLong(writer, this.tableSize15);
        BinaryValues.writeLong(writer, this.tableSize16);
        BinaryValues.writeLong(writer, this.tableSize17);
        BinaryValues.writeLong(writer, this.tableSize18);
        BinaryValues.writeLong(writer, this.tableSize19);
        BinaryValues.writeLong(writer, this.tableSize20);
        BinaryValues.writeLong(writer, this.tableSize21);
        BinaryValues.writeLong(writer, this.tableSize22);
        BinaryValues.writeLong(writer, this.tableSize23);
        BinaryValues.writeLong(writer, this.tableSize24);
        BinaryValues.writeLong(writer, this.tableSize25);
        BinaryValues.writeLong(writer, this.tableSize26);
        BinaryValues.writeLong(writer, this.tableSize27);
        BinaryValues.writeLong(writer, this.tableSize28);
        BinaryValues.writeLong(writer, this.tableSize29);
    }
    /**
     * Writes trailerLong, the 8-byte block, the eight trailer ints and the 44-byte block, in the
     * order readTrailerFields reads them. The ints go through writer.writeInt, just as they were
     * read through reader.readInt.
     */
    private void writeTrailerFields(BinaryWriter writer) throws Exception {
        BinaryValues.writeLong(writer, this.trailerLong);
        writer.writeBytes(this.trailerBytes);
        writer.writeInt(this.trailerInt0);
        writer.writeInt(this.trailerInt1);
        writer.writeInt(this.trailerInt2);
        writer.writeInt(this.trailerInt3);
        writer.writeInt(this.trailerInt4);
        writer.writeInt(this.trailerInt5);
        writer.writeInt(this.trailerInt6);
        writer.writeInt(this.trailerInt7);
        writer.writeBytes(this.trailerReserved);
    }
    /**
     * Writes the trailing block as held. Read fills it with 152 bytes when formatVersion is at
     * least 274.
     */
    private void writeTrailingBytes(BinaryWriter writer) throws Exception {
        writer.writeBytes(this.trailingBytes);
    }
    /**
     * Emits the groups in exactly the order read consumes them, with the same per-step try/catch.
     * The version gates use the current formatVersion field rather than the version originally
     * read. Changing that field therefore changes which groups appear: raising it from 216 to 217
     * adds the 30 table sizes, written as whatever those fields hold.
     */
    @Override
    public void write(BinaryWriter writer) {
        try {
            writeHeaderFields(writer);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            // Written between the header and the image data, taken from the field without any
            // recalculation.
            BinaryValues.writeInt(writer, this.imageDataPrefix);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            writeImageData(writer);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            BinaryValues.writeInt(writer, this.trailerPrefix);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            writeTrailerFields(writer);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            // Written just before the table refs. It is not updated when the refs change.
            BinaryValues.writeInt(writer, this.tableRefsPrefix);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            writeTableRefs(writer);
        } catch (Exception x) {
            x.printStackTrace();
        }
        // 以下字段组仅在格式版本足够高时写出
        if (this.formatVersion >= 217) {
            // The gated groups are written in the same ascending order as they are read. For
            // example, formatVersion 270 writes sizes, offsets and counts but not the trailing
            // bytes, so a reader seeing the same version stays aligned.
            try {
                writeTableSizes(writer);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
        // Uses the same 257 threshold as read. The two thresholds must move together.
        if (this.formatVersion >= 257) {
            try {
                writeTableOffsets(writer);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
        // Uses the same 268 threshold as read.
        if (this.formatVersion >= 268) {
            try {
                writeTableCounts(writer);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
        // Uses the same 274 threshold as read. This is the last group written.
        if (this.formatVersion >= 274) {
            try {
                writeTrailingBytes(writer);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
    }
    // 将大于 offset 的位置字段统一平移 delta
    public void shiftOffsetsAfter(long offset, long delta) {
        // The comparison is strict, so a ref equal to offset stays put. For example, with offset
        // 1000 and delta 50, a tableRef26 of 1200 becomes 1250, while a tableRef26 of 1000 is left
        // unchanged. A negative delta moves refs earlier. The addition is plain long arithmetic
        // and wraps on overflow. Each check reads and writes only its own field, so the order of
        // the checks does not affect the result.
        if (this.tableRef26 > offset) {
            this.tableRef26 += delta;
        }
        // The set touched here is a fixed list of 44 table refs, every one with an even index.
        // Odd-indexed refs, the other even refs, and the sizes, offsets and counts groups are left
        // as they are.
        if (this.tableRef100 > offset) {
            this.tableRef100 += delta;
        }
        if (this.tableRef38 > offset) {
            this.tableRef38 += delta;
        }
        if (this.tableRef96 > offset) {
            this.tableRef96 += delta;
        }
        if (this.tableRef36 > offset) {
            this.tableRef36 += delta;
        }
        if (this.tableRef34 > offset) {
            this.tableRef34 += delta;
        }
        if (this.tableRef118 > offset) {
            this.tableRef118 += delta;
        }
        if (this.tableRef40 > offset) {
            this.tableRef40 += delta;
        }
        if (this.tableRef32 > offset) {
            this.tableRef32 += delta;
        }
        if (this.tableRef114 > offset) {
            this.tableRef114 += delta;
        }
        // The list follows no numeric order. To find whether a given ref is shifted, search the
        // list for it instead of relying on a range.
        if (this.tableRef170 > offset) {
            this.tableRef170 += delta;
        }
        if (this.tableRef84 > offset) {
            this.tableRef84 += delta;
        }
        if (this.tableRef86 > offset) {
            this.tableRef86 += delta;
        }
        if (this.tableRef44 > offset) {
            this.tableRef44 += delta;
        }
        if (this.tableRef46 > offset) {
            this.tableRef46 += delta;
        }
        if (this.tableRef110 > offset) {
            this.tableRef110 += delta;
        }
        if (this.tableRef82 > offset) {
            this.tableRef82 += delta;
        }
        if (this.tableRef80 > offset) {
            this.tableRef80 += delta;
        }
        if (this.tableRef74 > offset) {
            this.tableRef74 += delta;
        }
        if (this.tableRef42 > offset) {
            this.tableRef42 += delta;
        }
        if (this.tableRef138 > offset) {
            this.tableRef138 += delta;
        }
        if (this.tableRef124 > offset) {
            this.tableRef124 += delta;
        }
        if (this.tableRef108 > offset) {
            this.tableRef108 += delta;
        }
        if (this.tableRef148 > offset) {
            this.tableRef148 += delta;
        }
        if (this.tableRef168 > offset) {
            this.tableRef168 += delta;
        }
        if (this.tableRef106 > offset) {
            this.tableRef106 += delta;
        }
        if (this.tableRef104 > offset) {
            this.tableRef104 += delta;
        }
        if (this.tableRef144 > offset) {
            this.tableRef144 += delta;
        }
        if (this.tableRef182 > offset) {
            this.tableRef182 += delta;
        }
        if (this.tableRef48 > offset) {
            this.tableRef48 += delta;
        }
        if (this.tableRef140 > offset) {
            this.tableRef140 += delta;
        }
        if (this.tableRef120 > offset) {
            this.tableRef120 += delta;
        }
        if (this.tableRef54 > offset) {
            this.tableRef54 += delta;
        }
        if (this.tableRef58 > offset) {
            this.tableRef58 += delta;
        }
        if (this.tableRef56 > offset) {
            this.tableRef56 += delta;
        }
        if (this.tableRef52 > offset) {
            this.tableRef52 += delta;
        }
        if (this.tableRef60 > offset) {
            this.tableRef60 += delta;
        }
        if (this.tableRef66 > offset) {
            this.tableRef66 += delta;
        }
        if (this.tableRef88 > offset) {
            this.tableRef88 += delta;
        }
        if (this.tableRef102 > offset) {
            this.tableRef102 += delta;
        }
        if (this.tableRef30 > offset) {
            this.tableRef30 += delta;
        }
        if (this.tableRef62 > offset) {
            this.tableRef62 += delta;
        }
        if (this.tableRef64 > offset) {
            this.tableRef64 += delta;
        }
        // This is the last of the 44 checks. No other method in the class moves positions, so a
        // ref missing from this list keeps its old value after a shift and is written that way.
        if (this.tableRef50 > offset) {
            this.tableRef50 += delta;
        }
    }

    /**
     * Field declaration order follows no pattern and has no effect on the binary layout. Stream
     * order comes only from the read and write helpers, so reordering these declarations is
     * harmless, while reordering helper calls breaks the format.
     */
    public long tableRef106;
    public long tableRef129;
    public long tableRef158;
    public int trailerInt4;
    public long tableRef38;
    public long tableRef166;
    public long tableCount53;
    public long tableOffset26;
    public long tableRef154;
    public int trailerInt7;
    public long tableRef62;
    public long tableCount31;
    public long tableRef140;
    public long tableRef183;
    public long tableRef128;
    public long tableRef175;
    public long tableRef176;
    public long tableRef149;
    public long tableSize10;
    /**
     * Private refs are still read and written with the rest of the group. Within the shown code,
     * they change only through read and, for listed ones, shiftOffsetsAfter.
     */
    private long tableRef51;
    /**
     * This private ref is in the shiftOffsetsAfter list, so besides read it also changes when
     * positions are shifted.
     */
    private long tableRef40;
    public long tableOffset51;
    public long tableRef185;
    public long tableOffset41;
    public long tableRef18;
    public long tableRef49;
    public long tableCount55;
    public long tableOffset32;
    public long tableRef120;
    public long tableCount44;
    public long tableRef102;
    public long tableRef33;
    /**
     * Holds the 26-byte block from readImageData. writeImageData emits it at whatever length it
     * has, so it should keep 26 bytes for the record to read back in step.
     */
    private byte[] imageData;
    public long tableOffset31;
    public long tableRef57;
    private long tableRef78;
    public long tableRef167;
    public long tableRef88;
    public long tableRef110;
    public long tableCount32;
    public int headerField4;
    public long tableRef4;
    private long tableRef1;
    public long tableRef89;
    public long tableCount29;
    public long tableRef67;
    public long tableRef115;
    /**
     * Private and in the shift list. Its value changes only through read and shiftOffsetsAfter.
     */
    private long tableRef138;
    public long tableOffset37;
    public long tableOffset43;
    public long tableOffset29;
    public long tableSize23;
    public long tableCount33;
    public long tableCount28;
    private long tableRef99;
    public long tableSize14;
    public long tableRef135;
    public long tableOffset13;
    public long tableCount9;
    public long tableRef109;
    private long tableRef139;
    public long tableRef80;
    public long tableRef160;
    private long tableRef14;
    public long tableRef153;
    public long tableOffset19;
    public long tableRef63;
    public long tableRef161;
    public long tableRef179;
    /**
     * The first value of the trailer group, read through BinaryValues.readLong before the 8-byte
     * block.
     */
    public long trailerLong;
    public long tableRef101;
    public long tableSize24;
    public long tableRef103;
    public long tableOffset50;
    public long tableRef104;
    public long tableSize16;
    private long tableRef98;
    public long tableRef10;
    public long tableRef39;
    public long tableCount34;
    public long tableCount1;
    public long tableOffset18;
    public long tableSize3;
    public long tableCount54;
    public long tableCount38;
    public long tableRef81;
    public long tableCount17;
    /**
     * The BinaryValues int that follows the 26-byte image block in the stream.
     */
    private int imageDataValue;
    private long tableRef0;
    public long tableRef125;
    public long tableCount47;
    public long tableOffset40;
    public long tableRef105;
    public long tableOffset55;
    private long tableRef68;
    public long tableOffset3;
    public long tableRef148;
    public long tableSize21;
    public long tableRef7;
    public long tableRef37;
    public long tableSize27;
    public long tableRef85;
    public long tableSize19;
    private long tableRef79;
    private long tableRef41;
    public long tableSize1;
    public long tableRef122;
    public long tableRef96;
    public long tableRef45;
    public long tableRef134;
    public int reservedInt0;
    public long tableOffset35;
    /**
     * One of two single bytes in the header, read directly from the reader right after headerInt.
     */
    private byte headerByte0;
    public long tableRef130;
    public long tableRef87;
    public long tableRef25;
    public long tableRef64;
    public long tableRef42;
    public long tableRef16;
    public long tableOffset33;
    private long tableRef71;
    /**
     * Read and written just before the table refs, but never derived from them. Edits to the refs,
     * including shifts, leave it unchanged.
     */
    public int tableRefsPrefix;
    public long tableRef21;
    /**
     * The 12-byte unparsed block that ends the header. It is kept so write can reproduce it
     * exactly.
     */
    private byte[] headerReserved;
    /**
     * Private and changed only by readHeaderFields and setHidden. The value written by
     * writeHeaderFields therefore reflects the last of those two to run.
     */
    private int flags;
    public long tableRef174;
    public long tableOffset45;
    public long tableRef171;
    public long tableOffset11;
    public int trailerInt6;
    public long tableRef3;
    public long tableCount45;
    public long tableRef11;
    public long tableOffset23;
    public long tableRef184;
    public long tableSize12;
    public long tableRef178;
    public long tableOffset30;
    public int trailerInt3;
    public long tableSize17;
    public long tableRef111;
    public long tableRef144;
    public long tableOffset14;
    public int headerInt;
    private long tableRef53;
    public long tableRef164;
    public long tableCount15;
    public long tableRef47;
    public long tableRef173;
    public long tableOffset25;
    public long tableRef35;
    public long tableCount49;
    public long tableOffset38;
    public long tableCount50;
    public long tableRef151;
    public long tableCount24;
    public long tableRef65;
    /**
     * A private offset. It is read and written like the other offsets, only at formatVersion 257
     * or higher.
     */
    private long tableOffset47;
    public long tableRef66;
    public long tableRef6;
    public long tableRef5;
    public long tableSize4;
    public long tableOffset17;
    public long tableRef54;
    public long tableRef84;
    public long tableRef107;
    public long tableRef56;
    public long tableRef170;
    public long tableOffset27;
    public long tableRef72;
    public long tableCount22;
    public long tableRef20;
    public int reservedInt1;
    public long tableCount25;
    public long tableOffset4;
    private long tableRef91;
    public long tableRef94;
    private long tableRef90;
    public long tableOffset16;
    public long tableRef165;
    public long tableRef26;
    public int reservedInt2;
    public int trailerInt0;
    public long tableRef46;
    public long tableCount48;
    public long tableRef124;
    public long tableRef58;
    public long tableCount30;
    public long tableCount13;
    /**
     * Set only when read sees formatVersion at least 274. At lower versions, read leaves it
     * untouched and write skips it.
     */
    private byte[] trailingBytes;
    public long tableRef157;
    public long tableRef150;
    public long tableRef146;
    public long tableRef44;
    public long tableRef118;
    public long tableCount42;
    public int reservedInt3;
    /**
     * The 8-byte block in the trailer group, read after trailerLong and before the eight trailer
     * ints.
     */
    private byte[] trailerBytes;
    public int reservedInt4;
    public long tableCount10;
    public long tableRef127;
    /**
     * Private and in the shift list, so shiftOffsetsAfter can move it.
     */
    private long tableRef52;
    private long tableRef29;
    public long tableSize5;
    public long tableSize11;
    public long tableSize15;
    public long tableSize22;
    public long tableRef8;
    public long tableCount36;
    public long tableSize13;
    public long tableRef75;
    public long tableRef141;
    public long tableRef142;
    public int trailerInt1;
    public long tableRef152;
    public long tableRef177;
    public int reservedInt5;
    public long tableRef31;
    public long tableRef168;
    public long tableRef123;
    public long tableSize18;
    public long tableRef43;
    public long tableRef93;
    public long tableCount26;
    public int headerField0;
    public long tableRef172;
    public long tableCount52;
    public long tableCount35;
    public long tableOffset20;
    public long tableRef24;
    public long tableSize20;
    public long tableRef114;
    public long tableRef48;
    public long tableRef137;
    public long tableCount11;
    private long tableRef77;
    public long tableOffset9;
    private long tableRef28;
    public long tableSize8;
    private long tableRef15;
    public long tableCount6;
    public long tableRef13;
    public long tableCount2;
    private long tableRef70;
    public long tableRef131;
    public long tableOffset12;
    public long tableOffset54;
    public long tableCount4;
    public long tableRef83;
    public long tableCount51;
    public long tableRef9;
    public long tableRef180;
    public long tableRef143;
    public long tableRef117;
    private long tableOffset46;
    public long tableRef59;
    private int headerField2;
    public long tableRef2;
    public long tableOffset48;
    private long tableRef69;
    public long tableCount41;
    /**
     * The 44-byte block that ends the trailer group. It is written back as held, so its length
     * decides where the table refs begin.
     */
    private byte[] trailerReserved;
    private long tableOffset1;
    public long tableOffset8;
    public long tableOffset53;
    public long tableRef126;
    public long tableRef32;
    public long tableRef95;
    public long tableOffset7;
    public long tableRef34;
    public long tableRef74;
    public int trailerInt2;
    public long tableRef156;
    public long tableSize0;
    public long tableOffset49;
    public long tableCount43;
    public long tableRef17;
    public long tableRef112;
    public long tableOffset36;
    public int headerField6;
    public long tableRef108;
    public long tableOffset15;
    public long tableSize6;
    /**
     * Read before the image data group and written back unchanged. No method here relates it to
     * the image block's contents.
     */
    public int imageDataPrefix;
    public long tableRef162;
    public long tableOffset6;
    public long tableOffset10;
    public long tableRef60;
    public long tableOffset5;
    public long tableRef92;
    public int trailerInt5;
    public long tableRef145;
    private long tableCount19;
    public long tableRef100;
    public long tableRef30;
    public long tableRef163;
    public long tableOffset34;
    private long tableOffset0;
    public long tableRef23;
    /**
     * Public, so a caller can change it between read and write. The value at write time alone
     * decides which optional groups are written, through the same 217, 257, 268 and 274 gates that
     * read used.
     */
    public int formatVersion;
    public long tableSize2;
    public long tableRef22;
    public long tableOffset52;
    public long tableRef181;
    public long tableOffset28;
    public long tableOffset42;
    private byte headerByte1;
    public long tableOffset21;
    public long tableSize9;
    public long tableCount21;
    public long tableCount3;
    public long tableRef169;
    public long tableCount37;
    public long tableCount0;
    public long tableCount14;
    /**
     * Sits between the image data and the trailer group in the stream. It is carried through
     * unchanged.
     */
    public int trailerPrefix;
    public long tableOffset39;
    public long tableRef155;
    public long tableRef19;
    /**
     * A private count, read and written with the counts group only at formatVersion 268 or higher.
     */
    private long tableCount18;
    public long tableOffset24;
    public long tableRef12;
    public long tableRef86;
    public long tableCount16;
    public long tableCount7;
    public long tableRef136;
    public long tableRef121;
    public long tableRef119;
    public long tableCount39;
    public long tableCount20;
    public long tableRef133;
    public long tableSize25;
    public long tableRef116;
    public long tableCount12;
    public long tableRef113;
    public long tableSize7;
    public long tableCount40;
    public long tableSize28;
    public long tableRef132;
    public long tableOffset44;
    public long tableCount46;
    public long tableRef61;
    public long tableRef147;
    public long tableOffset2;
    public long tableRef36;
    public long tableCount23;
    public long tableRef55;
    public long tableRef159;
    public long tableSize29;
    public long tableRef97;
    public long tableCount27;
    public long tableRef182;
    public long tableRef73;
    public long tableCount8;
    public long tableSize26;
    public long tableRef27;
    public int headerField3;
    public long tableOffset22;
    public long tableCount5;
    /**
     * Private and the last entry checked by shiftOffsetsAfter. Besides read, that method is the
     * only shown code that changes it.
     */
    private long tableRef50;
    public long tableRef82;
    /**
     * A private ref outside the shift list, so it is read and written but keeps its value across
     * shifts.
     */
    private long tableRef76;
}
