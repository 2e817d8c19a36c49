/*
 * Holds three public integer keys. Ordering compares sortKey only, so tiebreakKey and ordinal
 * never affect compareTo, and isZero reports whether all three are zero.
 */
package com.zennonex.com.spire.doc.packages;

public final class SortOrder implements Comparable
{
   public int sortKey;
   public int tiebreakKey;
   public int ordinal;

   // Restores an obfuscated string by XORing its characters, from the end, with two alternating keys.
   public static String decode(String s)
   {
      char data[];
      int i, j, k, len, xr, yr;

      i  = 5 << 4 ^ (2 ^ 5);
      xr = 4 << 4 ^ (3 ^ 5) << 1;
      yr = 1 << 3 ^ 1;

      len  = s.length();
      data = new char[len];
      // This uses the same backward walk as the other decoders, with yr on the last character and
      // xr and yr alternating before it.
      for (k=len-1; k>=0; )
      {
         j = k--;
         data[j] = (char)(s.charAt(j) ^ yr);
         if (k < 0) break;
         j = k--;
         data[j] = (char)(s.charAt(j) ^ xr);
      }
      return new String(data);
   }

   @Override
   public int compareTo(Object object)
   {
      // Passing anything other than a SortOrder throws ClassCastException.
      SortOrder objectKey = (SortOrder) object;
      // The sign of the difference gives the order; for example, sortKey 3 against 5 returns -2.
      return this.sortKey - objectKey.sortKey;
   }

   public boolean isZero()
   {
      boolean flag;

      flag = (sortKey == tiebreakKey && tiebreakKey == ordinal && ordinal == 0);
      return flag;
   }
}
