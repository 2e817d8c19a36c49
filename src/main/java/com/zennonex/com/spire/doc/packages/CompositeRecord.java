/*
 * Holds a fixed pair of parts, a `PrimaryRecord` followed by a `SecondaryRecord`, and serializes
 * them in that order. `partCount` (default 2) caps how many are written or read. It must be the
 * same on read as on write, or the reader stops at a different place in the stream.
 */
package com.zennonex.com.spire.doc.packages;

public class CompositeRecord extends FontTableBase implements SerializableParts
{
	private PrimaryRecord firstPart;
	private SecondaryRecord secondPart;
	private short partCount;
	public PrimaryRecord getFirstPart()
	{
		return firstPart;
	}
	public void setFirstPart(PrimaryRecord firstPart)
	{
		this.firstPart = firstPart;
	}
	
	public CompositeRecord()
	{
		this.partCount = 2;
		this.firstPart =new PrimaryRecord();
		this.secondPart=new SecondaryRecord();
	}
	@Override
	public void writeTo(BinaryWriter writer) {
		// With `partCount` 1 only the first part is written, and with 0 or less nothing is
		// written.
		if(this.partCount>0)
		{
			firstPart.write(writer);
		}
		if(this.partCount>1)
		{
			secondPart.write(writer);
		}		
	}
	@Override
	public void readFrom(BinaryReader reader1) {
		if(this.partCount>0)
		{
			firstPart.read(reader1);
		}
		if(this.partCount>1)
		{
			secondPart.read(reader1);
		}			
	}
	@Override
	public void setPartCount(short partCount) {
		this.partCount=partCount;
	}	
}
