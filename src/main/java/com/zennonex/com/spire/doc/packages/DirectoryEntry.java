/*
 * Holds one 128-byte directory record of a compound storage: a name, an entry type, a mode byte,
 * flags, hash and attribute words, a 16-byte identifier wrapped in TempDirectory, a size, two file
 * times, a state code, a length and an extra word. One constructor makes a fresh entry from a
 * name, type and id and stamps it with the current time. The other parses a record from a byte
 * array at an offset. write emits the fields back in the same order that parsing reads them.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;

public class DirectoryEntry {

	private int extra;

	private String name;

	private int entryId;

	private int size;

	private long length;

	private byte mode = 1;

	private EntryType type;

	private DateTime modifiedTime;

	private DateTime createdTime;

	/**
	 * The -1 defaults of attributeValue, hashValue and flags match the values write forces for
	 * EMPTY entries; stateCode alone starts at -2.
	 */
	private int attributeValue = -1;

	private int hashValue = -1;

	private int stateCode = -2;

	private int flags = -1;

	private TempDirectory directory;

	private static final int NAME_LENGTH = 64;

	/**
	 * MAX_SIZE is 128, the record length: parsing reads up to offset+127, and write emits 64 name
	 * bytes followed by 64 bytes of fields.
	 */
	public static final int MAX_SIZE = NAME_LENGTH + 64;

	public int version = -1;

	public int fileIndex = -1;

	/**
	 * Creation and modification times start as the same instant; the identifier stays null until
	 * setDirectory or write fills it in.
	 */
	public DirectoryEntry(String s, EntryType byteValue, int id) {
		this.name = s;
		this.type = byteValue;
		this.entryId = id;
		this.createdTime = DateTime.getNow();
		this.modifiedTime = this.createdTime;
	}

	public void setReserved(int value) {
		// the value is not stored
	}

	public long getLength() {
		return this.length;
	}

	public void setSize(int value) {
		this.size = value;
	}

	public int getStateCode() {
		return this.stateCode;
	}

	public TempDirectory getDirectory() {
		return this.directory;
	}

	/**
	 * Reads fields at fixed offsets from offset: name bytes at 0, name length at 64, type at 66,
	 * mode at 67, flags at 68, hash at 72, attribute at 76, identifier at 80, size at 96, times at
	 * 100 and 108, state code at 116, length at 120 and extra at 124. Only the start offset is
	 * checked against data.length.
	 */
	public DirectoryEntry(byte data[], int offset, int entryId) {
		if (data == null) {
			throw new NullPointerException("data");
		}
		if (offset < 0 || offset >= data.length) {
			throw new IllegalArgumentException(MessageStrings
					.decrypt(""));
		}
		this.entryId = entryId;
		// The stored length is read as unsigned 16 bits and counts the terminating zero bytes; a
		// value larger than the whole array falls back to 64.
		int nameLength = ByteConverter.toInt16(data, offset + 64) & 0xffff;
		nameLength = nameLength > data.length ? 64 : nameLength;
		this.name = CodePage.getAnsiInstance().decodeToString(data, offset, nameLength);
		int count = this.name.length();
		// Only one trailing NUL character is dropped from the decoded name.
		if (count > 0 && this.name.charAt(count - 1) == 0) {
			this.name = this.name.substring(0, 0 + (count - 1));
		}
		offset += 66;
		this.type = EntryType.fromValue(data[offset++] & 0xff);
		this.mode = data[offset++];
		this.flags = ByteConverter.toInt32(data, offset);
		offset += 4;
		this.hashValue = ByteConverter.toInt32(data, offset);
		offset += 4;
		this.attributeValue = ByteConverter.toInt32(data, offset);
		offset += 4;
		byte idBytes[] = new byte[16];
		System.arraycopy(data, offset, idBytes, 0, 16);
		offset += 16;
		this.directory = new TempDirectory(idBytes);
		this.size = ByteConverter.toInt32(data, offset);
		offset += 4;
		// out-of-range file times fall back to zero
		long maxFileTime = DateTime.MaxValue.toFileTime();
		long fileTime = ByteConverter.toInt64(data, offset);
		fileTime = fileTime >= 0L && fileTime <= maxFileTime ? fileTime : 0L;
		this.createdTime = DateTime.fromFileTime(fileTime);
		offset += 8;
		fileTime = ByteConverter.toInt64(data, offset);
		fileTime = fileTime >= 0L && fileTime <= maxFileTime ? fileTime : 0L;
		this.modifiedTime = DateTime.fromFileTime(fileTime);
		offset += 8;
		this.stateCode = ByteConverter.toInt32(data, offset);
		offset += 4;
		// Length is read as unsigned 32 bits into a long, so stored values above Integer.MAX_VALUE
		// stay positive.
		this.length = ByteConverter.toUInt32(data, offset);
		offset += 4;
		this.extra = ByteConverter.toInt32(data, offset);
		offset += 4;
	}

	public DateTime getCreatedTime() {
		return this.createdTime;
	}

	public int getFlags() {
		return this.flags;
	}

	public void setMode(byte byteValue) {
		this.mode = byteValue;
	}

	public int getEntryId() {
		return this.entryId;
	}

	public EntryType getType() {
		return this.type;
	}

	public void setFlags(int i) {
		this.flags = i;
	}

	public void setEntryId(int j) {
		this.entryId = j;
	}

	public int getAttributeValue() {
		return this.attributeValue;
	}

	public void setCreatedTime(DateTime datetime) {
		this.createdTime = datetime;
	}

	public void setModifiedTime(DateTime datetime) {
		this.modifiedTime = datetime;
	}

	public void setLength(long l) {
		this.length = l;
	}

	public void setHashValue(int i) {
		this.hashValue = i;
	}

	public void setAttributeValue(int k) {
		this.attributeValue = k;
	}

	public int getSize() {
		return this.size;
	}

	public void setStateCode(int i) {
		this.stateCode = i;
	}

	public void setDirectory(TempDirectory tempdirectory) {
		this.directory = tempdirectory;
	}

	public int getExtra() {
		return this.extra;
	}

	/**
	 * Writes one record at the stream's current position: the encoded name and two zero bytes,
	 * then a seek to start+64, then the fields in the order the byte-array constructor reads them.
	 */
	public void write(Stream stream) {
		if (stream == null) {
			throw new NullPointerException("stream");
		}
		long start = stream.getPosition();
		if (this.type == EntryType.EMPTY) {
			this.attributeValue = -1;
			this.hashValue = -1;
			this.flags = -1;
		}
		byte bytes[] = CodePage.getAnsiInstance().encodeString(this.name);
		stream.write(bytes, 0, bytes.length);
		stream.writeByte((byte) 0);
		stream.writeByte((byte) 0);
		stream.setPosition(64 + start);
		// The stored name length includes the two terminator bytes, e.g. a name that encodes to 8
		// bytes is stored as 10.
		bytes = ByteConverter.getInt16Bytes((short) (bytes.length + 2));
		stream.write(bytes, 0, 2);
		stream.writeByte((byte) this.type.getValue());
		stream.writeByte(this.mode);
		bytes = ByteConverter.getInt32Bytes(this.flags);
		stream.write(bytes, 0, 4);
		bytes = ByteConverter.getInt32Bytes(this.hashValue);
		stream.write(bytes, 0, 4);
		bytes = ByteConverter.getInt32Bytes(this.attributeValue);
		stream.write(bytes, 0, 4);
		// A root storage without an identifier, or with one equal to TempDirectory.EMPTY, gets a
		// fixed identifier before writing; any other entry lacking one gets an identifier built
		// from an empty string.
		if (this.getType() == EntryType.ROOT_STORAGE
				&& (this.directory == null || this.directory.compareTo(TempDirectory.EMPTY) == 0)) {
			this.directory = new TempDirectory(StringTableA2.decrypt(""));
		}
		if (this.directory == null) {
			this.directory = new TempDirectory("");
		}
		bytes = this.directory.toByteArray();
		stream.write(bytes, 0, bytes.length);
		bytes = ByteConverter.getInt32Bytes(this.size);
		stream.write(bytes, 0, 4);
		// both file times are written as zero
		long fileTime = 0L;
		bytes = ByteConverter.getInt64Bytes(fileTime);
		stream.write(bytes, 0, bytes.length);
		fileTime = 0L;
		bytes = ByteConverter.getInt64Bytes(fileTime);
		stream.write(bytes, 0, bytes.length);
		bytes = ByteConverter.getInt32Bytes(this.stateCode);
		stream.write(bytes, 0, 4);
		bytes = ByteConverter.getInt32Bytes(this.length);
		stream.write(bytes, 0, 4);
		bytes = ByteConverter.getInt32Bytes(this.extra);
		stream.write(bytes, 0, 4);
	}

	public void setType(EntryType byteValue) {
		this.type = byteValue;
	}

	public static String decrypt(String s) {
		int k = 1 << 3 ^ 4;
		int length = s.length();
		char chars[] = new char[length];
		int key2 = (2 ^ 5) << 4 ^ 2 << 1;
		int i = length - 1;
		int key1 = 5 << 3 ^ 1;
		// walks backwards, alternating the two keys
		while (i >= 0) {
			chars[i] = (char) (s.charAt(i) ^ key1);
			if (--i < 0) {
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ key2);
			i--;
		}
		return new String(chars);
	}

	public String getName() {
		return this.name;
	}

	public int getHashValue() {
		return this.hashValue;
	}

	public byte getMode() {
		return this.mode;
	}

	public void setName(String s) {
		this.name = s;
	}

	public DateTime getModifiedTime() {
		return this.modifiedTime;
	}

}
