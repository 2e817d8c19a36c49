/*
 * Bundle of public scan fields that callers read and write directly; the constructor zeroes every
 * number and character and leaves payload null.
 */
package com.zennonex.com.spire.doc.packages;

public class ScanState
{
	public ScanState()
	{
		mode = 0;
		count = 0;
		rowCount = 0;
		code = 0;
		fillChar = 0;
		marker = 0;
		payload = null;
		start = 0;
		position = 0;
	}
	public int mode;
	public int count;
	public int rowCount;
	public short code;
	public char fillChar;
	public char marker;
	public Object payload;
	public int start;
	public int position;
}
