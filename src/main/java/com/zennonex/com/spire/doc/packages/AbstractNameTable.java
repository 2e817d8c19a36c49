package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * A two-way table between character codes and glyph names. Subclasses fill it with {@link #add}.
 */
public abstract class AbstractNameTable {

    private final Map<Integer, String> namesByCode = new HashMap<Integer, String>();
    private final Map<String, Integer> codesByName = new HashMap<String, Integer>();
    private final boolean readOnly;
    /**
     * True until seal(), so a read-only subclass can still fill itself.
     */
    private boolean filling = true;

    protected AbstractNameTable() {
        this(false);
    }

    protected AbstractNameTable(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /** Whether entries may be added once the table has been built. */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Adds a pair of a glyph name and a character code. The code is the side given as a single
     * character or as a decimal number; the other side is the name.
     */
    public void add(String first, String second) {
        // Checked before the null test, so a sealed read-only table rejects even null pairs.
        if (readOnly && !filling) {
            throw new UnsupportedOperationException("read-only table");
        }
        if (first == null || second == null) {
            return;
        }
        int secondCode = parseCode(second);
        int firstCode = parseCode(first);
        // When both sides parse as codes, the first is taken as the code. When neither does, the
        // pair is dropped.
        if (secondCode >= 0 && firstCode < 0) {
            put(secondCode, first);
        } else if (firstCode >= 0) {
            put(firstCode, second);
        }
    }

    /** Same as {@link #add(String, String)}. */
    public void put(String first, String second) {
        add(first, second);
    }

    protected void put(int code, String name) {
        // The first name for a code and the first code for a name win. A later duplicate is
        // ignored only in the direction where it clashes.
        if (!namesByCode.containsKey(code)) {
            namesByCode.put(code, name);
        }
        if (!codesByName.containsKey(name)) {
            codesByName.put(name, code);
        }
    }

    protected static int parseCode(String text) {
        // A single character stands for its own code, so "7" gives 55, not 7.
        if (text.length() == 1) {
            return text.charAt(0);
        }
        // Only two to six decimal digits are parsed, at most 999999, so parseInt cannot overflow;
        // "65" gives 65.
        if (!text.isEmpty() && text.length() <= 6) {
            for (int i = 0; i < text.length(); i++) {
                if (!Character.isDigit(text.charAt(i))) {
                    return -1;
                }
            }
            return Integer.parseInt(text);
        }
        return -1;
    }

    /** Marks the end of the subclass's own entries; a read-only table takes no more after this. */
    protected void seal() {
        filling = false;
    }

    /** The character code of a glyph name, or -1 if the name is not in the table. */
    public int codeOfName(String name) {
        Integer code = name == null ? null : codesByName.get(name);
        return code == null ? -1 : code;
    }

    /** The glyph name of a character, or null if the code is not in the table. */
    public String nameOf(char code) {
        return namesByCode.get((int) code);
    }

    /** The glyph name of a character code, or null if the code is not in the table. */
    public String nameOf(int code) {
        return namesByCode.get(code);
    }

    /** The number of codes in the table. */
    public int getCount() {
        return namesByCode.size();
    }
}
