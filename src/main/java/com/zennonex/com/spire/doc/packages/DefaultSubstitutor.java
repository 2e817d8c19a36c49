/*
 * Looks at the last code in the list. When it is a character above U+00FF and below U+10000 with a
 * single-byte windows-1252 encoding, that byte's value is appended as a further code.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;
import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

/** Substitutes a Unicode character by its code in the ANSI code page 1252. */
public class DefaultSubstitutor implements Substitutor {

    private static final Charset ANSI = Charset.forName("windows-1252");

    @Override
    public void apply(ArrayList codes) {
        int code = (Integer) codes.get(codes.size() - 1);
        // Codes up to 0xFF are left alone, as are values above 0xFFFF, which a single char cannot
        // hold.
        if (code <= 0xFF || code > 0xFFFF) {
            return;
        }
        byte[] b = String.valueOf((char) code).getBytes(ANSI);
        // The encoder writes '?' for characters it cannot map, so a '?' result means no mapping.
        // For example, U+20AC appends 0x80.
        if (b.length == 1 && b[0] != '?') {
            msArrayList.add(codes, Integer.valueOf(b[0] & 0xFF));
        }
    }
}
