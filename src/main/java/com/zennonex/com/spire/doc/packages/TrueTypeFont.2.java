package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.awt.geom.GeneralPath;
import java.util.Iterator;

public class TrueTypeFont
{
  public static final int CODE_0 = 0;
  public static final int CODE_1 = 1;
  public static final int CODE_2 = 2;
  public static final int CODE_3 = 29;
  public static final int CODE_4 = 9;
  public static final int CODE_5 = 21;
  public static final int CODE_6 = 19;
  public static final int CODE_8 = 36;
  public static final int CODE_10 = 3;
  public static final int CODE_11 = 26;
  public static final int CODE_12 = 5;
  public static final int CODE_13 = 33;
  public static final int CODE_91 = 1;
  public static final int CODE_92 = 16;
  public static final int CODE_97 = 11;
  public static final int CODE_99 = 4;
  public static final int CODE_102 = 2;
  public static final int CODE_104 = 6;
  public static final int CODE_124 = 3;
  public static final int CODE_730 = 7;
  public static final int CODE_731 = 8;
  public static final int CODE_732 = 10;
  public static final int CODE_733 = 12;
  public static final int CODE_734 = 13;
  public static final int CODE_735 = 14;
  public static final int CODE_736 = 15;
  public static final int CODE_737 = 17;
  public static final int CODE_738 = 18;
  public static final int CODE_739 = 20;
  public static final int CODE_740 = 22;
  public static final int CODE_741 = 23;
  public static final int CODE_742 = 24;
  public static final int CODE_743 = 25;
  public static final int CODE_744 = 27;
  public static final int CODE_745 = 28;
  public static final int CODE_746 = 30;
  public static final int CODE_747 = 31;
  public static final int CODE_748 = 32;
  public static final int CODE_749 = 34;
  public static final int CODE_750 = 35;
  public byte[] data;
  public List<String> tableTags;
  public List rawEntries;
  public Dictionary<Integer, TableRecord> tableRecords;
  public List<TableRecord> tableRecordList;
  public int readPos;
  public int formatVersion;
  public int faceIndex;
  public int rowCount;
  public int[][] tableOffsets;
  public int glyphsPerTable;
  public int[][] tableLengths;
  public int[][] auxiliaryMatrix;
  public int[][] baseMatrix;
  public int baseOffset;
  public int blockCount;
  public int bufferSize;
  public int hintLevel;
  public int lineGapUnits;
  private int scratch;
  private int unicodeId;
  private int currentTagId;
  private int tableCount;
  private int checksumSeed;
  private int[] locaOffsets;
  private long[] longValues;
  private int[] offsets;
  private int[] platformIds;
  private int[] encodingIds;
  private short[] languageIds;
  private List<Integer[]> segmentBounds;
  private ByteArrayStream byteStream;

  private static final long serialVersionId = -3097990864237320960L;
  private Dictionary<Integer, GlyphOutline2> glyphCache;
  private boolean isLoaded;
  private DataReader readerCursor;
  private GlyphOutline2 glyphTable;
  private HeadTable headTable;
  private HheaTable hheaTable;
  private MetricsTable fontMetricsCache;
  private boolean strictMode;
  private LocaTable locaTable;
  private int scratchValue;
  private ArrayAllocator arrayAllocator;
  public GeneralPath currentPath;

  public PointF toScaledPoint(PointF units, float fontSize)
  {
    double dx = ((units.getX() * 72.0D * fontSize) / (72.0D * (getFontMetrics().getUnitsPerEm() & 0xFFFF)));
    double dy = ((units.getY() * 72.0D * fontSize) / (72.0D * (getFontMetrics().getUnitsPerEm() & 0xFFFF)));
    return new PointF((float)dx, (float)-dy);
  }

  public GeneralPath getCharPath(char c, Dictionary dictionary)
  {
    currentPath = new GeneralPath();
    int code = c;
    if (dictionary.containsKey(code))
    {
      GlyphOutline2 gt = getGlyph(code);
      if (gt.getContourCount() == 0)
        return currentPath;

      Iterator contours = gt.getContours().iterator();
      while (contours.hasNext())
        appendPathPoints((PathPoint[]) contours.next(), 100.0F);
    }

    return currentPath;
  }

  public String getGlyphName(byte val, String Winansi)
  {
    return EncodingRegistry.getEncoding(Winansi).getNames()[(val & 0xFF)];
  }

  private static boolean isFlagBit1Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 1);
  }

  private static boolean isFlagBit2Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 2);
  }

  private static boolean isFlagBit3Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 3);
  }

  private static boolean isFlagBit4Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 4);
  }

  private static boolean isFlagBit5Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 5);
  }

  // Decodes an XOR-obfuscated string, walking from the end and alternating two keys.
  public static String decode(String s)
  {
    int length = s.length();
    char[] chars = new char[length];
    int secondaryKey = 2 << 3 ^ 4;
    int primaryKey = 5 << 4 ^ (2 << 2 ^ 1);
    int i = length - 1;
    while (i >= 0) {
      chars[i] = (char) (s.charAt(i) ^ primaryKey);
      i--;
      if (i < 0)
        break;
      chars[i] = (char) (s.charAt(i) ^ secondaryKey);
      i--;
    }
    return new String(chars);
  }

  private boolean tryDecodeByte(byte b, int[] res)
  {
    res[0] = 0;
    try {
      byte[] bytes = toBytes16(getUnicodeId());
      int decoded = bytesToInt(new byte[] { bytes[0], b });

      res[0] = decoded;
      return true;
    } catch (Exception ex) {
      return false;
    }
  }

  public TrueTypeFont(byte[] buffer)
  {
    this.rowCount = 37;
    this.data = null;
    this.unicodeId = 0;
    this.segmentBounds = new List();
    this.byteStream = new ByteArrayStream();
    this.glyphCache = new Dictionary();
    this.isLoaded = true;
    this.tableTags = new List();
    this.arrayAllocator = new ArrayAllocator();
    this.tableRecordList = new List();
    this.tableRecords = new Dictionary();
    this.readPos = 0;
    this.formatVersion = 2;
    this.faceIndex = 0;
    this.glyphsPerTable = 1;
    this.baseOffset = 0;
    this.blockCount = 11;
    this.bufferSize = 128;
    this.hintLevel = 3;
    this.lineGapUnits = 48;

    this.strictMode = true;
    this.isLoaded = true;
    this.data = buffer;
    parseHeader();
  }

  public LocaTable getLocaOrNull()
  {
    if (this.locaTable == null);
    return this.locaTable;
  }

  public LocaTable getLocaTable()
  {
    if (this.locaTable == null)
    {
      this.locaTable = new LocaTable(this);
      initTable(this.locaTable);
    }
    return this.locaTable;
  }

  public GlyphOutline2 getGlyphTable()
  {
    if (this.glyphTable == null)
    {
      this.glyphTable = new GlyphOutline2(this);
      initTable(this.glyphTable);
    }
    return this.glyphTable;
  }

  public HeadTable getHeadTable()
  {
    if (this.headTable == null)
    {
      this.headTable = new HeadTable(this);
      initTable(this.headTable);
    }
    return this.headTable;
  }

  public HheaTable getHheaTable()
  {
    if (this.hheaTable == null)
    {
      this.hheaTable = new HheaTable(this);
      initTable(this.hheaTable);
    }
    return this.hheaTable;
  }

  public void initUnicodeId(CmapTable unicode)
  {
    if (this.unicodeId == 0)
      this.unicodeId = (unicode.getUnicodeId() & 0xFFFF);
  }

  public GeneralPath getAnsiPath(CmapTable unicode, char character)
  {
    this.currentPath = new GeneralPath();
    setUnicodeId(unicode.getUnicodeId());

    int glyphIndex = 0;
    byte[] encodingArr = new byte[1];
    encodingArr[0] = ((byte)character);

    for (byte b : encodingArr)
    {
      toUnsigned(b);
      String name = getGlyphName(b, "WinAnsiEncoding");

      if (GlyphNames.hasUnicodeName(name))
      {
        int code = GlyphNames.parseUnicode(name);

        glyphIndex = unicode.getGlyphIndex(code);
      }
    }

    GlyphOutline2 glyphTable = getGlyph(glyphIndex);

    if (glyphTable.getContourCount() == 0)
      return this.currentPath;

    Iterator contours = glyphTable.getContours().iterator();
    while (contours.hasNext())
      appendPathPoints((PathPoint[]) contours.next(), 100.0F);

    return this.currentPath;
  }

  public void writeLocaOffsets()
    throws Exception
  {
    writeUInt16(6);
    writeUInt16(this.unicodeId);
    writeUInt16(this.locaOffsets.length);
    for (int i = 0; i < this.locaOffsets.length; ++i)
      writeUInt16(this.locaOffsets[i]);
  }

  private void writeSegmentTable()
    throws Exception
  {
    writeUInt16(4);
    writeUInt16(this.unicodeId);
    writeUInt16(this.tableCount);
    for (int i = 0; i < (this.tableCount & 0xFFFF); ++i) {
      writeUInt16(this.platformIds[i]);
      writeUInt16(this.encodingIds[i]);
      writeShort(this.languageIds[i]);
      writeUInt16(this.segmentBounds.get_Item(i).length);
      for (int j = 0; j < this.segmentBounds.get_Item(i).length; ++j)
        writeUInt16(this.segmentBounds.get_Item(i)[j]);
    }
  }

  public ByteArrayStream getByteStream()
  {
    return this.byteStream;
  }

  public TrueTypeFont()
  {
    this.rowCount = 37;
    this.data = null;
    this.unicodeId = 0;
    this.segmentBounds = new List();
    this.byteStream = new ByteArrayStream();
    this.glyphCache = new Dictionary();
    this.isLoaded = true;
    this.tableTags = new List();
    this.arrayAllocator = new ArrayAllocator();
    this.tableRecordList = new List();
    this.tableRecords = new Dictionary();
    this.readPos = 0;
    this.formatVersion = 2;
    this.faceIndex = 0;
    this.glyphsPerTable = 1;
    this.baseOffset = 0;
    this.blockCount = 11;
    this.bufferSize = 128;
    this.hintLevel = 3;
    this.lineGapUnits = 48;
  }

  public void setUnicodeId(int value)
  {
    this.unicodeId = value;
  }

  public int getUnicodeId()
  {
    return this.unicodeId;
  }

  public void setStrictMode(boolean value)
  {
    this.strictMode = value;
  }

  public static boolean testBit(int n, byte bit)
  {
    boolean isBitSet = false;

    if ((n & 1 << (bit & 0xFF)) != 0) {
      isBitSet = true;
    }
    return isBitSet;
  }

  private void writeUInt16(int value)
    throws Exception
  {
    byte[] bytes = new byte[2];
    bytes = ByteCodec.intToBytes(value);
    for (int j = 1; j >= 0; )
      writeByte(bytes[j--]);
  }

  private void writeByte(byte value)
    throws Exception
  {
    byte[] arr = new byte[1];
    arr[0] = value;

    this.byteStream.write(arr, 0, 1);
  }

  private void writeInt64(long value)
    throws Exception
  {
    byte[] bytes = new byte[4];
    bytes = ByteCodec.longToBytes(value);
    for (int j = 3; j >= 0; )
      writeByte(bytes[j--]);
  }

  public byte[] getData()
  {
    return this.data;
  }

  public void initTable(TableBase tabb)
  {
    boolean hasValue = false;
    TableRecord[] res = new TableRecord[1];
    hasValue = this.tableRecords.tryGetValue(tabb.getTag(), res);
    TableRecord rec = res[0];

    if (hasValue) {
      int oldPos = getReader().getPosition();
      getReader().seek(rec.offset);
      tabb.setReader(getReader());
      tabb.setOffset(rec.offset);
      getReader().seek(oldPos);
    }
  }

  private void writeShort(short value)
    throws Exception
  {
    byte[] bytes = new byte[2];
    bytes = ByteCodec.shortToBytes(value);
    for (int j = 1; j >= 0; )
      writeByte(bytes[j--]);
  }

  public GlyphOutline2 getGlyph(int value)
  {
    if (!this.glyphCache.containsKey(value))
    {
      long offset = getHheaTable().getGlyphOffset(value);
      TableRecord glyphRecord = null;
      TableRecord[] arrayRecord = { glyphRecord };
      this.tableRecords.tryGetValue(getGlyphTable().getTag(), arrayRecord);
      glyphRecord = arrayRecord[0];

      if ((offset != -1L) && (glyphRecord != null) && (offset < glyphRecord.offset + glyphRecord.length)) {
        int oldPos = getReader().getPosition();
        getReader().seek((int)offset + glyphRecord.offset);

        GlyphOutline2 res = GlyphOutline2.load(this, value);
        getReader().seek(oldPos);

        this.glyphCache.set_Item(value, res);
        return res;
      }
      return new GlyphOutline2(this, value);
    }
    GlyphOutline2 res = this.glyphCache.get_Item(value);
    return res;
  }

  public void setSegments(List value)
  {
    this.segmentBounds = value;
  }

  public int bytesToInt(byte[] val)
  {
    int result = 0;
    int len = val.length;
    for (int i = 0; i < len; ++i) {
      result |= (len <= i) ? 0 : (val[i] & 0xFF & 0xFF);
      if (i < len - 1)
        result <<= 8;
    }
    return result;
  }

  public short readShort()
  {
    byte[] bytes = new byte[2];
    bytes[0] = 0;
    bytes[1] = 0;
    for (int i = 1; i >= 0; --i) {
      if (this.data.length > 0)
        bytes[i] = this.data[this.readPos];
      ++this.readPos;
    }
    return (short)ByteCodec.bytesToInt16(bytes, 0);
  }

  public int toUnsigned(byte b)
  {
    byte[] scratchBytes = new byte[1];
    scratchBytes[0] = b;
    int res = b & 0xFF;
    return res;
  }

  public long readUInt32()
  {
    byte[] bytes = new byte[4];
    for (int j = 3; j >= 0; --j) {
      if (this.data.length > 0)
        bytes[j] = this.data[this.readPos];
      ++this.readPos;
    }
    return ByteCodec.bytesToLong(bytes, 0);
  }

  public long readUInt32Alt()
  {
    byte[] bytes = new byte[4];
    for (int j = 3; j >= 0; --j) {
      if (this.data.length > 0)
        bytes[j] = this.data[this.readPos];
      ++this.readPos;
    }
    return ByteCodec.bytesToLong(bytes, 0);
  }

  public int readInt()
  {
    int val = 0;
    int byteVal = 0;

    int j = 0;
    for (int i = 0; i < 4; ++i) {
      if (this.readPos < this.data.length)
        byteVal = (this.data[this.readPos] & 0xFF) & 0xFF;
      else
        byteVal = 0;
      val += (byteVal << (3 - j) * 8);
      ++j;
      ++this.readPos;
    }
    return val;
  }

  public int readUInt16()
  {
    byte[] bytes = new byte[2];
    for (int j = 1; j >= 0; --j) {
      if (this.data.length > 0)
        bytes[j] = this.data[this.readPos];
      ++this.readPos;
    }
    return ByteCodec.bytesToUInt16(bytes, 0);
  }

  public int readUInt16Alt()
  {
    int val = 0;
    int j = 0;
    for (int i = 0; i < 2; ++i) {
      if (this.data.length > 0) {
        byte byteVal = this.data[this.readPos];
        val += (byteVal & 0xFF & 0xFF) << (1 - j) * 8;
      }
      ++j;
      ++this.readPos;
    }
    return val;
  }

  public int readUnsigned64()
  {
    int val = 0;
    int byteVal = 0;
    int j = 0;
    for (int i = 0; i < 8; ++i) {
      byteVal = this.data[this.readPos] & 0xFF;
      if (byteVal < 0)
        byteVal += 256;
      val += (byteVal << (7 - j) * 8);
      ++j;
      ++this.readPos;
    }
    return val;
  }

  public byte readByte()
  {
    int val = this.data[this.readPos];
    ++this.readPos;
    return (byte)val;
  }

  private void parseHeader()
  {
    int tag = getReader().readInt();
    // 'OTTO'
    if (tag == 1330926671)
      this.formatVersion = 1;
    // 'ttcf' (font collection)
    else if (tag == 1953784678) {
      this.formatVersion = 3;
    }

    if (this.formatVersion == 3)
    {
      getReader().readInt();
      this.glyphsPerTable = getReader().readInt();
      int available = this.data.length - getReader().getPosition();
      if (this.glyphsPerTable < 0 || this.glyphsPerTable > available / 4)
        throw new IllegalArgumentException("Invalid font collection face count: " + this.glyphsPerTable);
      this.baseMatrix = this.arrayAllocator.allocate(this.rowCount, this.glyphsPerTable);
      this.tableOffsets = this.arrayAllocator.allocate(this.rowCount, this.glyphsPerTable);
      this.tableLengths = this.arrayAllocator.allocate(this.rowCount, this.glyphsPerTable);
      int[] dummy = new int[this.glyphsPerTable];
      for (int i = 0; i < this.glyphsPerTable; ) {
        this.faceIndex = i;
        dummy[(i++)] = getReader().readInt();
      }

      for (int i = 0; i < this.glyphsPerTable; ++i) {
        this.faceIndex = i;
        this.readPos = dummy[i];
        tag = getReader().readInt();
        readTableRecords();
      }
      this.faceIndex = 0;
    } else {
      this.baseMatrix = this.arrayAllocator.allocate(this.rowCount, 1);
      this.tableOffsets = this.arrayAllocator.allocate(this.rowCount, 1);
      this.tableLengths = this.arrayAllocator.allocate(this.rowCount, 1);
      readTableRecords();
    }
  }

  private void readTableRecords()
  {
    this.blockCount = getReader().readUInt16();
    this.bufferSize = getReader().readUInt16();
    this.hintLevel = getReader().readUInt16();
    this.lineGapUnits = getReader().readUInt16();
    for (int i = 0; i < this.blockCount; ++i) {
      TableRecord tr = new TableRecord();
      tr.tag = getReader().readTagString();
      tr.checksum = getReader().readInt();
      tr.offset = getReader().readInt();
      tr.length = getReader().readInt();
      this.tableTags.add(tr.tag);
      this.tableRecordList.add(tr);

      int index = getTagId(tr.tag);
      if (index != -1) {
        if (this.tableRecords.containsKey(index)) {
          this.tableRecords.removeItemByKey(index);
        }
        this.tableRecords.addItem(Integer.valueOf(index), tr);
        this.baseMatrix[index][faceIndex] = tr.checksum;
        this.tableOffsets[index][faceIndex] = tr.offset;
        this.tableLengths[index][faceIndex] = tr.length;
      }
    }
  }

  public int getTagId(String tag)
  {
    this.currentTagId = -1;

    if (tag.equals("maxp"))
      this.currentTagId = 1;
    else if (tag.equals("head"))
      this.currentTagId = 0;
    else if (tag.equals("cmap"))
      this.currentTagId = 2;
    else if (tag.equals("loca"))
      this.currentTagId = 3;
    else if (tag.equals(""))
      this.currentTagId = 4;
    else if (tag.equals("hhea"))
      this.currentTagId = 5;
    else if (tag.equals(""))
      this.currentTagId = 6;
    else if (tag.equals("name"))
      this.currentTagId = 7;
    else if (tag.equals("post"))
      this.currentTagId = 8;
    else if (tag.equals(""))
      this.currentTagId = 9;
    else if (tag.equals(""))
      this.currentTagId = 10;
    else if (tag.equals(""))
      this.currentTagId = 11;
    else if (tag.equals("kern"))
      this.currentTagId = 12;
    else if (tag.equals(""))
      this.currentTagId = 13;
    else if (tag.equals("prep"))
      this.currentTagId = 14;
    else if (tag.equals("DSIG"))
      this.currentTagId = 15;
    else if (tag.equals("BASE"))
      this.currentTagId = 18;
    else if (tag.equals(""))
      this.currentTagId = 16;
    else if (tag.equals("GSUB"))
      this.currentTagId = 17;
    else if (tag.equals(""))
      this.currentTagId = 19;
    else if (tag.equals(""))
      this.currentTagId = 20;
    else if (tag.equals("gasp"))
      this.currentTagId = 21;
    else if (tag.equals(""))
      this.currentTagId = 22;
    else if (tag.equals(""))
      this.currentTagId = 23;
    else if (tag.equals("GDEF"))
      this.currentTagId = 24;
    else if (tag.equals(""))
      this.currentTagId = 25;
    else if (tag.equals(""))
      this.currentTagId = 26;
    else if (tag.equals(""))
      this.currentTagId = 27;
    else if (tag.equals(""))
      this.currentTagId = 28;
    else if (tag.equals(TagDecoder.decode("")))
      this.currentTagId = 30;
    else if (tag.equals(TagCipher.decode("")))
      this.currentTagId = 29;
    else if (tag.equals(TagDecoder.decode("")))
      this.currentTagId = 31;
    else if (tag.equals(TagCipher.decode("")))
      this.currentTagId = 32;
    else if (tag.equals("GPOS"))
      this.currentTagId = 33;
    else if (tag.equals(TagDecoder.decode("")))
      this.currentTagId = 34;
    else if (tag.equals("just"))
      this.currentTagId = 35;
    else if (tag.equals(TagCipher.decode("")))
      this.currentTagId = 36;
    return this.currentTagId;
  }

  public DataReader getReader()
  {
    if (this.readerCursor == null) {
      this.readerCursor = new DataReader(this.data);
    }
    return this.readerCursor;
  }

  public int getTableOffset(int i)
  {
    this.scratchValue = this.tableOffsets[i][this.faceIndex];
    return this.scratchValue;
  }

  public GeneralPath appendPathPoints(PathPoint[] points, float fontSize)
  {
    PointF[] arr = new PointF[2];

    PointF prev = new PointF(points[0].getPoint().getX(), points[0].getPoint().getY());
    prev = toScaledPoint(prev, 100.0F);
    for (int i = 1; i < points.length; ++i) {
      if (points[i].isOnCurve()) {
        PointF p = toScaledPoint(points[i].getPoint(), 100.0F);

        arr = new PointF[] { prev, p };
        prev = new PointF(arr[1].getX(), arr[1].getY());
      } else {
        PointF[] q = new PointF[3];

        if (!points[((i + 1) % points.length)].isOnCurve()) {
          q[0] = prev;
          q[1] = toScaledPoint(points[i].getPoint(), 100.0F);
          q[2] = toScaledPoint(midpoint(points[i].getPoint(), points[((i + 1) % 
            points.length)].getPoint()), 100.0F);
          prev = new PointF(q[2].getX(), q[2].getY());
        } else {
          q[0] = prev;
          q[1] = toScaledPoint(points[i].getPoint(), 100.0F);

          q[2] = toScaledPoint(points[((i + 1) % points.length)].getPoint(), 100.0F);
          ++i;
          prev = new PointF(q[2].getX(), q[2].getY());
        }
      }
    }
    return this.currentPath;
  }

  public GeneralPath getWinAnsiPath(CmapTable unicode, char character, boolean isWinAnsiEncoding)
  {
    this.currentPath = new GeneralPath();
    setUnicodeId(unicode.getUnicodeId());

    int glyphIndex = 0;
    byte[] encodingArr = new byte[1];
    encodingArr[0] = ((byte)character);

    for (byte b : encodingArr) {
      toUnsigned(b);
      String encodingName = "MacRomanEncoding";
      if (isWinAnsiEncoding)
        encodingName = "WinAnsiEncoding";

      String name = getGlyphName(b, encodingName);

      int code = EncodingRegistry.getStandardEncoding().indexOf(name);

      glyphIndex = unicode.getGlyphIndex(code & 0xFF);
    }

    GlyphOutline2 glyphTable = getGlyph(glyphIndex);

    if (glyphTable.getContourCount() == 0)
      return this.currentPath;

    Iterator contours = glyphTable.getContours().iterator();
    while (contours.hasNext())
      appendPathPoints((PathPoint[]) contours.next(), 100.0F);

    return this.currentPath;
  }

  private PointF midpoint(PointF a, PointF b)
  {
    return new PointF((float)((a.getX() + b.getX()) / 2.0D), 
      (float)((a.getY() + b.getY()) / 2.0D));
  }

  public String readTag() { StringBuilder result = new StringBuilder();
    for (int x = 0; x < 4; ++x) {
      int byteval = this.data[this.readPos] & 0xFF;
      result.append((char)byteval);
      ++this.readPos;
    }
    return result.toString(); }

  public byte[] getTableBytes(int tableID)
    throws Exception
  {
    if (this.currentTagId != 2)
    {
      int offset = this.tableOffsets[tableID][this.faceIndex];
      int len = this.tableLengths[tableID][this.faceIndex];
      byte[] buffer = new byte[len];
      System.arraycopy(this.data, offset, buffer, 0, len);
      return buffer;
    }
    return this.byteStream.getBuffer();
  }

  public byte[] getTableData(int tableID, boolean isTrueType)
    throws Exception
  {
    if (this.currentTagId == -1)
      return null;
    if (this.currentTagId == 2)
    {
      if (isTrueType)
      {
        int offset = this.tableOffsets[tableID][this.faceIndex];
        int len = this.tableLengths[tableID][this.faceIndex];
        byte[] buffer = new byte[len];
        System.arraycopy(this.data, offset, buffer, 0, len);
        return buffer;
      }
      return this.byteStream.getBuffer();
    }
    int offset = this.tableOffsets[tableID][this.faceIndex];
    int len = this.tableLengths[tableID][this.faceIndex];
    byte[] buffer = new byte[len];
    System.arraycopy(this.data, offset, buffer, 0, len);
    return buffer;
  }

  public List getSegments()
  {
    return this.segmentBounds;
  }

  public int getCurrentTableOffset()
  {
    this.scratchValue = getTableOffset(this.currentTagId);
    return this.scratchValue;
  }

  public GeneralPath getSimplePath(CmapTable unicode, char character)
  {
    this.currentPath = new GeneralPath();
    setUnicodeId(unicode.getUnicodeId());

    int glyphIndex = 0;
    byte[] encodingArr = new byte[1];
    encodingArr[0] = ((byte)character);

    for (byte b : encodingArr)
    {
      int code = b & 0xFF;

      glyphIndex = unicode.getGlyphIndex(code);
    }

    GlyphOutline2 glyphTable = getGlyph(glyphIndex);

    if (glyphTable.getContourCount() == 0)
      return this.currentPath;

    Iterator contours = glyphTable.getContours().iterator();
    while (contours.hasNext()) {
      appendPathPoints((PathPoint[]) contours.next(), 100.0F);
    }
    return this.currentPath;
  }

  public void setScratch(int value)
  {
    this.scratchValue = value;
  }

  public byte[] toBytes16(int val)
  {
    byte[] bts = ByteCodec.intToBytes(val);

    byte[] bytes = { bts[0], bts[1] };
    IntArrays.reverse(bytes);

    return bytes;
  }

  public MetricsTable getFontMetrics()
  {
    if (this.fontMetricsCache == null)
    {
      this.fontMetricsCache = new MetricsTable(this);
      initTable(this.fontMetricsCache);
    }
    return this.fontMetricsCache;
  }

  public GeneralPath getBytePath(CmapTable cmapTable, char character)
  {
    this.currentPath = new GeneralPath();
    setUnicodeId(cmapTable.getUnicodeId());

    int glyphIndex = 0;
    byte[] encodingArr = new byte[1];
    encodingArr[0] = ((byte)character);

    for (byte b : encodingArr)
    {
      int code = b;
    }

    GlyphOutline2 glyphTable = getGlyph(glyphIndex);

    if (glyphTable.getContourCount() == 0)
      return this.currentPath;

    Iterator contours = glyphTable.getContours().iterator();
    while (contours.hasNext())
      appendPathPoints((PathPoint[]) contours.next(), 100.0F);

    return this.currentPath;
  }

  public int getHeadVersion() {
    return getHeadTable().getVersion();
  }

  public boolean isStrictMode()
  {
    return this.strictMode;
  }

  public GeneralPath getCmapPath(char c, Dictionary cmap, Dictionary cidmap)
  {
    this.currentPath = new GeneralPath();
    int code = c;

    if ((cmap.size() > 0) && ((cmap.containsValue(code)) || ((cidmap != null) && (cidmap.containsKey(code & 0xFFFF)))))
    {
      if ((cmap.containsValue(code)) || (cidmap.containsKey(code & 0xFFFF)))
      {
        GlyphOutline2 glyphTable = getGlyph(code);

        if (glyphTable.getContourCount() == 0) {
          return this.currentPath;
        }
        Iterator contours = glyphTable.getContours().iterator();
        while (contours.hasNext()) {
          appendPathPoints((PathPoint[]) contours.next(), 100.0F);
        }
      }
    }
    else
    {
      GlyphOutline2 glyphTable = getGlyph(code);

      if (glyphTable.getContourCount() == 0) {
        return this.currentPath;
      }
      Iterator contours = glyphTable.getContours().iterator();
      while (contours.hasNext()) {
        appendPathPoints((PathPoint[]) contours.next(), 100.0F);
      }
    }
    return this.currentPath;
  }
}
