/*
 * Reads and writes a table of `RecordEntry` items. The table starts with two 32-bit values, header
 * length and item count, followed by the entries in order. On read, header bytes beyond the first
 * 8 are skipped. On write the header length is always 8, followed by the current item count and
 * each entry.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

public class RecordTable
{
	private int headerLength;
	private Int32Codec io;
	private List<RecordEntry> items;
	private static final int DEFAULT_HEADER_LENGTH = 8;
	
	public List<RecordEntry> getItems()
	{
		return items;
	}
	
	public RecordTable()
	{
		headerLength = 8;
		items = new List<RecordEntry>();
		io = new Int32Codec();
	}
	
	public RecordTable(DataStream stream)
	{
		headerLength = 8;
		items = new List<RecordEntry>();
		io = new Int32Codec();
		int index = 0;
		if(stream == null)
		{
			throw new NullPointerException("stream");
		}
		byte[] buffer = new byte[4];
		// The same 4-byte buffer is reused for both header integers.
		headerLength = io.readInt32(stream, buffer);
		int itemCount = io.readInt32(stream, buffer);
		// skip any extra header bytes
		if(headerLength != 8)
		{
			// The offset is relative to the 8 bytes already read. A header length of 12 moves the
			// stream forward 4 bytes to the first entry.
			stream.setPosition(stream.getPosition() + (headerLength - 8));
		}
		int i;
		// Each entry reads itself from the current stream position, so entries are stored back to
		// back. A count of 0 or less reads none.
		for(i = (index = 0); i < itemCount; i = ++index)
		{
			RecordEntry item = new RecordEntry(stream);
			items.add(item);
		}
	}
	
	public void write(DataStream stream)
	{
		int index;
		int i;
		RecordEntry item;
		if(stream == null)
		{
			throw new NullPointerException("stream");
		}
		io.writeInt32(stream, DEFAULT_HEADER_LENGTH); // extra header bytes are not kept
		int itemCount = items.size();
		// The count is taken from the list at write time, so items added after reading are
		// included.
		io.writeInt32(stream, itemCount);
		for(i = (index = 0); i < itemCount; i = ++index)
		{
			item = items.get_Item(index);
			item.write(stream);
		}
	}
}
