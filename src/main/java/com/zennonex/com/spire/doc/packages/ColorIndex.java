/*
 * Holds a one-byte colour index that is read from and written to a binary stream unchanged, and
 * can convert it into an RgbColor. read stores the byte through setCode and write emits getCode,
 * so a read then write keeps the same byte.
 */
package com.zennonex.com.spire.doc.packages;

public class ColorIndex extends FontTableBase
{
	@Override
	public void read(BinaryReader reader)
	{
		byte cb = reader.readByte();
		setCode(cb);
	}

	public byte getCode()
	{
		return code;
	}
	@Override
	public void write(BinaryWriter writer)
	{
		writer.writeByte(getCode());
	}
	// Maps the colour index to its red, green and blue components; index 0 marks the automatic colour.
	public RgbColor toFlags()
	{
		RgbColor flags = new RgbColor();
		// Code 1 and any code outside 0 and 2 to 16 match no case, so no setter is called on the
		// returned RgbColor.
		switch (getCode())
		{
			// Codes 9 to 15 use half intensity (128), code 16 uses 192 on all three channels, and
			// codes 2 to 8 use full intensity (255).
			case 16:
				// The cast keeps the bit pattern 0xC0, which reads as -64 as a signed byte.
				flags.setRed((byte)192);
				flags.setGreen((byte)192);
				flags.setBlue((byte)192);
				break;
			case 15:
				flags.setRed((byte)128);
				flags.setGreen((byte)128);
				flags.setBlue((byte)128);
				break;
			case 14:
				flags.setRed((byte)128);
				flags.setGreen((byte)128);
				break;
			case 13:
				flags.setRed((byte)128);
				break;
			case 12:
				flags.setRed((byte)128);
				flags.setBlue((byte)128);
				break;
			case 11:
				flags.setGreen((byte)128);
				break;
			case 10:
				flags.setGreen((byte)128);
				flags.setBlue((byte)128);
				break;
			case 9:
				flags.setBlue((byte)128);
				break;
			case 8:
				flags.setRed((byte)255);
				flags.setGreen((byte)255);
				flags.setBlue((byte)255);
				break;
			case 7:
				flags.setRed((byte)255);
				flags.setGreen((byte)255);
				break;
			case 6:
				flags.setRed((byte)255);
				break;
			case 5:
				flags.setRed((byte)255);
				flags.setBlue((byte)255);
				break;
			case 4:
				flags.setGreen((byte)255);
				break;
			case 3:
				flags.setBlue((byte)255);
				flags.setGreen((byte)255);
				break;
			case 2:
				flags.setBlue((byte)255);
				break;
			case 0:
				flags.setAuto((byte)255);
				break;
		}
		return flags;
	}
	private byte code;
	public void setCode(byte value)
	{
		code = value;
	}

}
