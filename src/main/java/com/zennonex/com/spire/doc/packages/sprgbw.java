package com.zennonex.com.spire.doc.packages;

/** The style of a font: bold (1), italic (2), underline (4) and strikeout (8) flags. */
public final class sprgbw {
    private final int value;

    private sprgbw(int value) {
        this.value = value;
    }

    /** The style of the flags. */
    public static sprgbw spr___1570(int flags) {
        return new sprgbw(flags);
    }

    public int getValue() {
        return value;
    }

    /** The names of the flags set ("Regular" for none), as "Bold, Italic". */
    @Override
    public String toString() {
        if (value == 0) {
            return "Regular";
        }
        String[] names = { "Bold", "Italic", "Underline", "Strikeout" };
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Bit i of the value names names[i], so 1 is Bold, 2 Italic, 4 Underline and 8
            // Strikeout; 5 gives "Bold, Underline".
            if ((value & (1 << i)) != 0) {
                sb.append(sb.length() == 0 ? "" : ", ").append(names[i]);
            }
        }
        // Bits above the four named flags are appended as one number after the names, so 17 gives
        // "Bold, 16".
        int rest = value & ~0xF;
        if (rest != 0) {
            sb.append(sb.length() == 0 ? "" : ", ").append(rest);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof sprgbw && ((sprgbw) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
