/*
 * Parses a CMap file into codespace ranges, which decide how many bytes each code takes, and
 * mappings from code ranges to text, then decodes strings carrying one byte per character.
 * Decoding splits the text with codeLength, joins each code's bytes big-endian with codeAt and
 * resolves it with lookupCode. A CID is kept as the single character of its number. Only the
 * constructor's call to parse fills the state.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.compression.zip.ZipArchive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A CMap: the byte codes of a font's text and what they map to, CIDs (cidchar, cidrange) or Unicode
 * text (bfchar, bfrange). Codes are read with the lengths of the codespace ranges; a CMap without
 * codespace ranges reads two-byte codes, and a CMap without mappings maps each code to itself.
 */
public class CMap {

    /**
     * One mapping entry for codes low to high of one byte length: values gives one result per code
     * (the array form of bfrange), otherwise start is offset by the code; a bfchar or cidchar
     * entry has low equal to high.
     */
    private static final class Range {
        final int low;
        final int high;
        final int bytes;
        final String start;
        final String[] values;
        final boolean cid;

        Range(int low, int high, int bytes, String start, String[] values, boolean cid) {
            this.low = low;
            this.high = high;
            this.bytes = bytes;
            this.start = start;
            this.values = values;
            this.cid = cid;
        }

        /**
         * A length of 0 or less matches any byte length; otherwise the lengths must agree, so a
         * 1-byte entry <41> does not match the 2-byte code 0x0041.
         */
        boolean contains(int code, int length) {
            return code >= low && code <= high && (length <= 0 || length == bytes);
        }

        String map(int code) {
            int offset = code - low;
            // Code low+2 takes values[2]; codes past the array's end get null, which callers treat
            // as unmapped.
            if (values != null) {
                return offset < values.length ? values[offset] : null;
            }
            if (start.isEmpty()) {
                return start;
            }
            // the last character of the destination is incremented
            char last = (char) (start.charAt(start.length() - 1) + offset);
            // With <0041> <0043> <0061>, code 0x42 has offset 1 and maps to "b"; a CID range
            // starting at 34 gives code low+1 the CID 35.
            return start.substring(0, start.length() - 1) + last;
        }
    }

    /**
     * Each entry is {low, high, byte length}, in file order.
     */
    private final List<int[]> codespaces = new ArrayList<int[]>();
    private final List<Range> mappings = new ArrayList<Range>();
    private String name;

    /** An empty CMap. */
    public CMap() {
    }

    /** The CMap of a CMap file. */
    public CMap(Stream stream) {
        parse(readAll(stream));
    }

    public CMap(Stream stream, int mode) {
        this(stream);
    }

    public CMap(Stream stream, boolean simpleEncoding, boolean toUnicode) {
        this(stream);
    }

    /** The archive of predefined CMap files; none are bundled, so there is none. */
    public ZipArchive getResourceArchive() {
        return null;
    }

    /** Same as {@link #getResourceArchive()}. */
    public ZipArchive openArchive() {
        return getResourceArchive();
    }

    /** The CMapName of the file, or null. */
    public String getName() {
        return name;
    }

    /** The number of bytes of the longest code. */
    public int getCodeLength() {
        // No codespaces and a mix of 1- and 2-byte codespaces both give 2.
        int length = 0;
        for (int[] space : codespaces) {
            length = Math.max(length, space[2]);
        }
        return length == 0 ? 2 : length;
    }

    /** The text of a string of codes (one character per byte). */
    public String mapText(String text) {
        return decodeWithFlags(text, new ArrayList<Boolean>());
    }

    /**
     * As {@link #mapText}, adding to {@code flags} one entry per character of the result, true for the
     * last character of the text of each code.
     */
    public String decodeWithFlags(String text, ArrayList<Boolean> flags) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        // Each pass consumes one code; a code mapped to "" adds no characters and no flags,
        // keeping flags the length of the result, and a code mapped to "ffi" adds false, false,
        // true.
        while (i < text.length()) {
            int bytes = codeLength(text, i);
            int code = codeAt(text, i, bytes);
            i += bytes;
            String mapped = lookupCode(code, bytes);
            if (mapped == null) {
                mapped = String.valueOf((char) code);
            }
            for (int k = 0; k < mapped.length(); k++) {
                out.append(mapped.charAt(k));
                flags.add(k == mapped.length() - 1);
            }
        }
        return out.toString();
    }

    /**
     * One character per code of the string (its mapped value, or the code when it maps to nothing),
     * adding the hexadecimal form of each code to {@code textHexs}.
     */
    @SuppressWarnings("unchecked")
    public String mapHexText(String text, com.zennonex.com.spire.ms.System.Collections.Generic.List textHexs) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int bytes = codeLength(text, i);
            int code = codeAt(text, i, bytes);
            i += bytes;
            String mapped = lookupCode(code, bytes);
            // A multi-character mapping contributes only its first character; an empty or missing
            // one falls back to the code.
            out.append(mapped == null || mapped.isEmpty() ? (char) code : mapped.charAt(0));
            if (textHexs != null) {
                // Padded to two digits per byte: code 0x41 read as 2 bytes gives "0041".
                textHexs.add(hex(code, bytes));
            }
        }
        return out.toString();
    }

    /** True when a one- or two-byte code equal to the character is mapped. */
    public boolean containsChar(char c) {
        // With no mappings, lookupCode returns the character itself, so every character counts as
        // contained.
        return lookupCode(c, 0) != null;
    }

    public boolean containsCode(CharCode code) {
        // Half the length is the byte count: a length of 4 asks for 2-byte entries, while 0 or 1
        // gives 0 and matches any byte length.
        return lookupCode(code.getValue(), code.getLength() / 2) != null;
    }

    /** The text of the code; the code itself when it maps to nothing and {@code fallback} is set, else "". */
    public String lookup(CharCode code, boolean fallback) {
        String mapped = lookupCode(code.getValue(), code.getLength() / 2);
        if (mapped != null) {
            return mapped;
        }
        return fallback ? String.valueOf((char) code.getValue()) : "";
    }

    /** The text of a code (of any length), or the code itself when it maps to nothing. */
    public String lookupText(char code) {
        String mapped = lookupCode(code, 0);
        return mapped != null ? mapped : String.valueOf(code);
    }

    /** The code (one character per byte) whose text is that of the hexadecimal Unicode value, or "". */
    public String toCodes(String hexUnicode) {
        String target;
        try {
            target = String.valueOf((char) Integer.parseInt(hexUnicode, 16));
        } catch (NumberFormatException e) {
            return "";
        }
        // Ranges are scanned in file order, trying up to 65536 codes each; the first code whose
        // whole mapped text equals the one target character wins, so multi-character mappings
        // never match.
        for (Range r : mappings) {
            for (int code = r.low; code <= r.high && code - r.low < 0x10000; code++) {
                if (target.equals(r.map(code))) {
                    StringBuilder sb = new StringBuilder();
                    // Written most significant byte first, one character per byte, using the
                    // entry's byte length: 0x0102 in a 2-byte entry gives the characters 0x01 and
                    // 0x02.
                    for (int b = r.bytes - 1; b >= 0; b--) {
                        sb.append((char) ((code >> (8 * b)) & 0xFF));
                    }
                    return sb.toString();
                }
            }
        }
        return "";
    }

    private String lookupCode(int code, int bytes) {
        // First match wins, so an earlier entry shadows an overlapping later one.
        for (Range r : mappings) {
            if (r.contains(code, bytes)) {
                return r.map(code);
            }
        }
        // No mappings at all, as after a null stream, means identity; otherwise an unmatched code
        // is null.
        if (mappings.isEmpty()) {
            return String.valueOf((char) code);
        }
        return null;
    }

    private int codeLength(String text, int at) {
        // Without codespaces each code is two bytes, or one when only one byte is left.
        if (codespaces.isEmpty()) {
            return Math.min(2, text.length() - at);
        }
        int code = 0;
        // The code grows a byte at a time, up to 4, taking the first length whose prefix lies in a
        // codespace of that length: with <00>-<80> and <8140>-<9FFC>, bytes 81 40 fail at length 1
        // and match at 2.
        for (int n = 1; n <= 4 && at + n <= text.length(); n++) {
            code = (code << 8) | (text.charAt(at + n - 1) & 0xFF);
            for (int[] space : codespaces) {
                if (space[2] == n && code >= space[0] && code <= space[1]) {
                    return n;
                }
            }
        }
        return Math.min(getCodeLength(), text.length() - at);
    }

    private static int codeAt(String text, int at, int bytes) {
        int code = 0;
        for (int k = 0; k < bytes; k++) {
            // Only the low 8 bits of each character count, so characters above 0xFF lose their
            // high byte.
            code = (code << 8) | (text.charAt(at + k) & 0xFF);
        }
        return code;
    }

    private static String hex(int code, int bytes) {
        StringBuilder sb = new StringBuilder(Integer.toHexString(code).toUpperCase());
        while (sb.length() < bytes * 2) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    private static byte[] readAll(Stream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null stream gives no bytes, so the CMap stays empty.
        if (stream == null) {
            return out.toByteArray();
        }
        byte[] buffer = new byte[4096];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- parsing ----

    private void parse(byte[] data) {
        // ISO-8859-1 maps each byte to the character of the same value, so codes are read byte for
        // byte.
        List<String> tokens = tokenize(new String(data, StandardCharsets.ISO_8859_1));
        // Each inner loop leaves i on its end token, or stops when too few tokens remain, and the
        // outer i++ steps past it.
        for (int i = 0; i < tokens.size(); i++) {
            String t = tokens.get(i);
            if ("/CMapName".equals(t) && i + 1 < tokens.size() && tokens.get(i + 1).startsWith("/")) {
                name = tokens.get(i + 1).substring(1);
            } else if ("begincodespacerange".equals(t)) {
                // Pairs of low and high; the byte length comes from low's digit count, so <8140>
                // gives 2.
                for (i++; i + 1 < tokens.size() && !"endcodespacerange".equals(tokens.get(i)); i += 2) {
                    String low = tokens.get(i);
                    codespaces.add(new int[] {hexValue(low), hexValue(tokens.get(i + 1)), hexBytes(low)});
                }
            } else if ("beginbfchar".equals(t) || "begincidchar".equals(t)) {
                boolean cid = "begincidchar".equals(t);
                String end = cid ? "endcidchar" : "endbfchar";
                // A bfchar destination is hexadecimal UTF-16 text, a cidchar destination a decimal
                // CID.
                for (i++; i + 1 < tokens.size() && !end.equals(tokens.get(i)); i += 2) {
                    String src = tokens.get(i);
                    int code = hexValue(src);
                    mappings.add(new Range(code, code, hexBytes(src), destination(tokens.get(i + 1), cid), null, cid));
                }
            } else if ("beginbfrange".equals(t) || "begincidrange".equals(t)) {
                boolean cid = "begincidrange".equals(t);
                String end = cid ? "endcidrange" : "endbfrange";
                for (i++; i + 2 < tokens.size() && !end.equals(tokens.get(i)); i += 3) {
                    String low = tokens.get(i);
                    String dst = tokens.get(i + 2);
                    String[] values = null;
                    String start = "";
                    // The array's items are tokenized again and converted with cid false, one
                    // value per code from low upward.
                    if (dst.startsWith("[")) {
                        List<String> items = tokenize(dst.substring(1, dst.length() - 1));
                        values = new String[items.size()];
                        for (int k = 0; k < values.length; k++) {
                            values[k] = destination(items.get(k), false);
                        }
                    } else {
                        start = destination(dst, cid);
                    }
                    mappings.add(new Range(hexValue(low), hexValue(tokens.get(i + 1)), hexBytes(low), start, values, cid));
                }
            }
        }
    }

    private static String destination(String token, boolean cid) {
        if (token.startsWith("<")) {
            String hex = token.substring(1, token.length() - 1).replaceAll("\\s", "");
            StringBuilder sb = new StringBuilder();
            // Each four hex digits make one UTF-16 character: <00660069> gives "fi".
            for (int k = 0; k + 4 <= hex.length(); k += 4) {
                sb.append((char) Integer.parseInt(hex.substring(k, k + 4), 16));
            }
            // A trailing pair of digits adds one character, so <41> gives "A".
            if (hex.length() % 4 == 2) {
                sb.append((char) Integer.parseInt(hex.substring(hex.length() - 2), 16));
            }
            return sb.toString();
        }
        try {
            return String.valueOf((char) Integer.parseInt(token));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static int hexValue(String token) {
        String hex = token.startsWith("<") ? token.substring(1, token.length() - 1).replaceAll("\\s", "") : token;
        try {
            // Parsing as a long lets eight hex digits through, and the cast keeps the low 32 bits;
            // empty or unparseable input gives 0.
            return hex.isEmpty() ? 0 : (int) Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int hexBytes(String token) {
        String hex = token.startsWith("<") ? token.substring(1, token.length() - 1).replaceAll("\\s", "") : token;
        // Odd digit counts round up, with a minimum of 1: <0> and <> give 1, <8140> gives 2.
        return Math.max(1, (hex.length() + 1) / 2);
    }

    private static List<String> tokenize(String s) {
        List<String> tokens = new ArrayList<String>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '%') {
                while (i < s.length() && s.charAt(i) != '\n' && s.charAt(i) != '\r') {
                    i++;
                }
            } else if (c == '<' && i + 1 < s.length() && s.charAt(i + 1) == '<') {
                tokens.add("<<");
                i += 2;
            } else if (c == '>' && i + 1 < s.length() && s.charAt(i + 1) == '>') {
                tokens.add(">>");
                i += 2;
            } else if (c == '<') {
                // A hex string keeps its angle brackets; an unclosed one runs to the end of the
                // text.
                int end = s.indexOf('>', i);
                end = end < 0 ? s.length() - 1 : end;
                tokens.add(s.substring(i, end + 1));
                i = end + 1;
            } else if (c == '[') {
                // Depth counting keeps a nested array as one token, brackets included.
                int depth = 0;
                int j = i;
                for (; j < s.length(); j++) {
                    if (s.charAt(j) == '[') {
                        depth++;
                    } else if (s.charAt(j) == ']' && --depth == 0) {
                        break;
                    }
                }
                tokens.add(s.substring(i, Math.min(j + 1, s.length())));
                i = j + 1;
            } else if (c == '(') {
                int depth = 0;
                int j = i;
                for (; j < s.length(); j++) {
                    char d = s.charAt(j);
                    // A backslash skips the next character, so an escaped parenthesis leaves the
                    // depth unchanged.
                    if (d == '\\') {
                        j++;
                    } else if (d == '(') {
                        depth++;
                    } else if (d == ')' && --depth == 0) {
                        break;
                    }
                }
                tokens.add(s.substring(i, Math.min(j + 1, s.length())));
                i = j + 1;
            } else {
                // Other tokens, including names like /CMapName, run to whitespace or a delimiter;
                // starting j at i + 1 keeps a leading delimiter, so the loop always advances.
                int j = i + 1;
                while (j < s.length() && !Character.isWhitespace(s.charAt(j)) && "<>[]()/%{}".indexOf(s.charAt(j)) < 0) {
                    j++;
                }
                tokens.add(s.substring(i, j));
                i = j;
            }
        }
        return tokens;
    }
}
