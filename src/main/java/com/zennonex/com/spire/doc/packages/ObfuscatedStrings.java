/*
 * decodeString turns a string constant back into text. It XORs every character with one of two
 * fixed keys, starting from the last character, and returns the result. The last character always
 * gets the first key, and an odd-length input also ends on that key.
 */
package com.zennonex.com.spire.doc.packages;

public final class ObfuscatedStrings
{
  public DocumentContext context;
  public Pointer options;

  public static String decodeString(String s)
  {
	    StringBuilder builder = new StringBuilder(s);
	    int length = builder.length();
	    int key2 = (3 ^ 5) << 3 ^ 2;
	    int index = length - 1;
	    int key1 = 1 << 3 ^ 1;
	    // walks backwards, alternating the two xor keys
	    for (int position = index; position >= 0; position = index)
	    {
	        char c = builder.charAt(index);
	        builder.setCharAt(index--, (char)(c ^ key1));
	        // Stops after an odd-length string's first character, so index never goes below zero.
	        if (index < 0)
	            break;
	        c = builder.charAt(index);
	        builder.setCharAt(index--, (char)(c ^ key2));
	    }
	    return builder.toString();
  }
}
