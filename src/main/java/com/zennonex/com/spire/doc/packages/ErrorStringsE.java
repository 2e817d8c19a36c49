package com.zennonex.com.spire.doc.packages;

/**
 * Base class for data with a type, a subtype and a size.
 */
public abstract class ErrorStringsE
{
	private int type;
	private int subType;
	private int size;

	/**
	 * Gets the subtype.
	 *
	 * @return The subtype.
	 */
	public int getSubType()
	{
		return subType;
	}
	
	public ErrorStringsE()
	{
		type = 0;
		subType = 0;
		size = 0;
	}
	
	/**
	 * Gets the encoded length that belongs to the current type.
	 *
	 * @return The encoded length for the current type.
	 */
	public int getEncodedLength()
	{
		switch (getType())
		{
			case 0:
				return 0;
			case 1:
				return 20;
			case 2:
				return 19;
			case 3:
				return 18;
			case 4:
				return 20;
			case 5:
				return 20;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	private static SizeCode sizeToEnum(int x)
	{
		switch (x)
		{
			case 0:
				return SizeCode.NONE;
			case 1:
				return SizeCode.SMALL;
			case 2:
				return SizeCode.LARGE;
			default:
				throw new IllegalArgumentException(ErrorMessages.decodeString(""));
		}
	}
	
	/**
	 * Sets the type.
	 *
	 * @param value The type.
	 */
	public void setType(int value)
	{
		type = value;
	}
	
	/**
	 * Gets the type.
	 * 
	 * @return The type.
	 */
	public int getType()
	{
		return type;
	}
	
	/**
	 * Sets the subtype.
	 *
	 * @param value The subtype.
	 */
	public void setSubType(int value)
	{
		subType = value;
	}
	
	public abstract void readFrom(Pen3 firstRecord);

	/**
	 * Sets the size.
	 * 
	 * @param value The size.
	 */
	public void setSize(int value)
	{
		size = value;
	}
	
	public abstract ErrorStringsE copy();

	/**
	 * Creates a descriptor from the type, subtype and size.
	 *
	 * @return The new descriptor.
	 */
	public TypeDescriptor createDescriptor()
	{
		TypeDescriptor sed = new TypeDescriptor();
		sed.setType(typeToEnum(getType()));
		sed.setSubType(sizeToEnum(getSubType()));
		sed.setSize(sizeToEnum(getSize()));
		return sed;
	}
	
	/**
	 * Gets the size.
	 * 
	 * @return The size.
	 */
	public int getSize()
	{
		return size;
	}
	
	private static TypeCode typeToEnum(int x)
	{
		switch (x)
		{
			case 0:
				return TypeCode.NONE;
			case 1:
				return TypeCode.ONE;
			case 2:
				return TypeCode.TWO;
			case 3:
				return TypeCode.THREE;
			case 4:
				return TypeCode.FOUR;
			case 5:
				return TypeCode.FIVE;
			default:
				throw new IllegalArgumentException(TypeCodeStrings.decodeString(""));
		}
	}
	
	/**
	 * Copies the subtype, size and type to another instance.
	 * 
	 * @param cd The instance that receives the values.
	 */
	public void copyTo(ErrorStringsE cd)
	{
		cd.setSubType(getSubType());
		cd.setSize(getSize());
		cd.setType(getType());
	}
	
	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating two keys.
	 */
	public static String decodeString(String source)
	{
		int unusedKey = 1 << 3 ^ 3;
		int length = source.length();
		char[] chars = new char[length];
		int oddKey = (2 ^ 5) << 4 ^ 1;
		int index = length - 1;
		int evenKey = 4 << 4 ^ 2 << 1;
		while (index >= 0)
		{
			chars[index] = (char)(source.charAt(index) ^ evenKey);
			index--;
			if (index < 0) break;
			chars[index] = (char)(source.charAt(index) ^ oddKey);
			index--;
		}
		return new String(chars);
	}
}
