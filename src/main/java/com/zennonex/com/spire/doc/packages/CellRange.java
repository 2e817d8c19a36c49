package com.zennonex.com.spire.doc.packages;

/// <summary>
/// Represents a kind with a column range, a row range and an extra value.
/// </summary>
public class CellRange
{
	/// <summary>
	/// Kind.
	/// </summary>
	public int kind;

	/// <summary>
	/// Gets or sets the start column.
	/// </summary>
	public int startCol;

	/// <summary>
	/// Gets or sets the end column.
	/// </summary>
	public int endCol;

	/// <summary>
	/// Gets or sets the start row.
	/// </summary>
	public int startRow;

	/// <summary>
	/// Gets or sets the end row.
	/// </summary>
	public int endRow;

	/// <summary>
	/// Gets or sets the extra value.
	/// </summary>
	public int extra;

	/// <summary>
	/// Initializes a new instance of <c>CellRange</c> with the specified kind, column and row ranges and extra value.
	/// </summary>
	/// <param name="type">The kind.</param>
	/// <param name="cs">The start column.</param>
	/// <param name="ce">The end column.</param>
	/// <param name="rs">The start row.</param>
	/// <param name="re">The end row.</param>
	/// <param name="extra">The extra value.</param>
	public CellRange(final int type, final int cs, final int ce, final int rs, final int re, final int extra)
	{
		this.kind = type;
		this.startCol = cs;
		this.endCol = ce;
		this.startRow = rs;
		this.endRow = re;
		this.extra = extra;
	}

	/// <summary>
	/// Converts the kind, the column and row ranges and the extra value to a string representation.
	/// </summary>
	/// <returns>A string that represents this range.</returns>
	@Override
	public String toString()
	{
		String sb = StringTableA.decodeString("");
		switch (kind)
		{
			case 0:
				sb = StringUtil.concatNullSafe(sb, StringTableB.decodeString(""));
				break;
			case 1:
				sb = StringUtil.concatNullSafe(sb, StringTableA.decodeString(""));
				break;
			case 2:
				sb = StringUtil.concatNullSafe(sb, StringTableB.decodeString(""));
				break;
			case 3:
				sb = StringUtil.concatNullSafe(sb, StringTableA.decodeString(""));
				break;
			case 4:
				sb = StringUtil.concatNullSafe(sb, StringTableB.decodeString(""));
				break;
			default:
				throw new com.zennonex.com.spire.doc.packages.ParseException(StringTableA.decodeString(""));
		}
		sb = StringUtil.concatNullSafe(sb, StringTableB.decodeString("") + startCol + "" + endCol + StringTableA.decodeString(""));
		sb = StringUtil.concatNullSafe(sb, StringTableB.decodeString("") + startRow + "" + endRow + StringTableA.decodeString(""));
		sb = StringUtil.concatNullSafe(sb, StringTableB.decodeString("") + extra);
		return sb;
	}

	/// <summary>
	/// Decodes an encoded string by XOR-ing its characters with two alternating keys, from the end.
	/// </summary>
	public static String decodeString(String s)
	{
		int unusedKey = (2 ^ 5) << 3 ^ 3;
		int length = s.length();
		char[] chars = new char[length];
		int secondKey = (2 ^ 5) << 4 ^ 5;
		int index;
		int next = index = length - 1;
		int firstKey = 2 ^ 5;
		for (; next >= 0; next = index)
		{
			int position = index;
			char c = s.charAt(position);
			index--;
			chars[position] = (char) (c ^ firstKey);
			if (index < 0)
			{
				break;
			}
			int previous = index;
			index--;
			chars[previous] = (char) (s.charAt(previous) ^ secondKey);
		}
		return new String(chars);
	}
}
