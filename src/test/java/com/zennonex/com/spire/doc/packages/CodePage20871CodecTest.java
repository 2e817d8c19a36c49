package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import org.junit.jupiter.api.Test;

class CodePage20871CodecTest {

    private static final Charset IBM871 = Charset.forName("IBM871");

    @Test
    void decodesEveryByteAsTheJdkDoes() {
        CodePage cp = CodePage.forCodePage(20871);
        // Each byte is decoded alone, so a mismatch names the exact byte that differs.
        for (int b = 0; b < 256; b++) {
            String actual = cp.decodeBytesToString(new byte[] {(byte) b});
            // 0x15 is NEL (U+0085) in code page 20871; the JDK reads it as LF.
            String expected = b == 0x15 ? "\u0085" : new String(new byte[] {(byte) b}, IBM871);
            assertEquals(expected, actual, "byte " + b);
        }
    }

    @Test
    void encodesEveryCharTheJdkEncodesAsTheJdkDoes() {
        CodePage cp = CodePage.forCodePage(20871);
        CharsetEncoder jdk = IBM871.newEncoder();
        int checked = 0;
        // A char can never exceed 0xFFFF, so the bound is "<" to let the loop end; U+FFFF itself
        // is not checked.
        for (char c = 0; c < 0xFFFF; c++) {
            // LF and NEL map differently here than in the JDK and are checked as a pair below. A
            // lone surrogate cannot be encoded.
            if (c == '\n' || c == '\u0085' || Character.isSurrogate(c) || !jdk.canEncode(c)) {
                continue;
            }
            String s = String.valueOf(c);
            assertArrayEquals(s.getBytes(IBM871), cp.encodeString(s), "char " + (int) c);
            checked++;
        }
        // Pins how many chars were compared, so the loop cannot pass by skipping everything.
        assertEquals(254, checked);
        // The 0x15 pair: NEL goes to 0x15 and LF to 0x25, which the JDK also reads as LF.
        assertArrayEquals(new byte[] {0x15, 0x25}, cp.encodeString("\u0085\n"));
        assertEquals("\n", new String(new byte[] {0x25}, IBM871));
    }
}
