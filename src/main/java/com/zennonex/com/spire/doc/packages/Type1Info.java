/*
 * Collects the values parsed from a Type 1 font program: the top-level entries, the FontInfo and
 * Private dictionaries, number arrays, glyph programs and the still-encrypted part. The nested
 * holders are created once with this object and handed out by getters, so a parser fills them in
 * place. The scalar entries and the encrypted bytes go through setters instead.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** What the program of a Type 1 font declares: its dictionaries, glyph programs and encrypted part. */
public class Type1Info {
    private String fontName;
    /**
     * Each holder field is final and created here, so its getter always returns the same non-null
     * instance for the life of this object.
     */
    private final InfoDict infoDict = new InfoDict();
    private final PrivateDict privateDict = new PrivateDict();
    private final Numbers fontBox = new Numbers();
    private final Numbers fontMatrix = new Numbers();
    private final Names names = new Names();
    private final CharStrings charStrings = new CharStrings();
    private int paintType;
    private int fontType;
    private int uniqueId;
    private int strokeWidth;
    /**
     * Starts as an empty array, and the setter turns null into an empty array, so spr___37281
     * never returns null.
     */
    private byte[] encrypted = new byte[0];

    public void spr___11236(String value) {
        fontName = value;
    }

    public String getFontName() {
        return fontName;
    }

    /** The FontInfo dictionary. */
    public InfoDict spr___2182() {
        return infoDict;
    }

    /** The Private dictionary. */
    public PrivateDict spr____25() {
        return privateDict;
    }

    /** The font box. */
    public Numbers spr___198() {
        return fontBox;
    }

    /** The font matrix. */
    public Numbers spr___2061() {
        return fontMatrix;
    }

    /** Other names the font declares. */
    public Names sprℂ_() {
        return names;
    }

    /** The glyph programs. */
    public CharStrings spr___37290() {
        return charStrings;
    }

    public void spr___37291(int value) {
        paintType = value;
    }

    public void spr___37293(int value) {
        fontType = value;
    }

    public void spr___19425(int value) {
        uniqueId = value;
    }

    public void spr___37285(int value) {
        strokeWidth = value;
    }

    /** Keeps the encrypted part of the font program, to be decrypted next. */
    public void spr___37287(byte[] value) {
        // A non-null array is stored itself, not copied, so later changes the caller makes to it
        // show through spr___37281.
        encrypted = value == null ? new byte[0] : value;
    }

    public byte[] spr___37281() {
        return encrypted;
    }

    /** The FontInfo dictionary: names and font-wide values. */
    public static class InfoDict {
        /**
         * These fields start at null, 0.0 or false until their setters run, and each setter simply
         * overwrites its field.
         */
        private String fullName;
        private String familyName;
        private String version;
        private String notice;
        private String weight;
        private double italicAngle;
        private double underlinePosition;
        private double underlineThickness;
        private boolean fixedPitch;

        public void spr___24218(String value) {
            fullName = value;
        }

        public void spr___13181(String value) {
            familyName = value;
        }

        public void spr___9749(String value) {
            version = value;
        }

        public void spr___35679(String value) {
            notice = value;
        }

        public void spr___35680(String value) {
            weight = value;
        }

        public void spr___25086(double value) {
            italicAngle = value;
        }

        public void spr___25083(double value) {
            underlinePosition = value;
        }

        public void spr___25085(double value) {
            underlineThickness = value;
        }

        public void spr___18217(boolean value) {
            fixedPitch = value;
        }
    }

    /** The Private dictionary: hinting values, the subroutines and lenIV. */
    public static class PrivateDict {
        /**
         * A LinkedHashMap keeps entries in the order their keys were first set; setting a key
         * again replaces its value but leaves it in its first position. Each setter below uses its
         * own fixed key, so calling the same setter twice keeps only the second value.
         */
        private final java.util.Map<String, Object> values = new java.util.LinkedHashMap<String, Object>();
        /**
         * Stays 4 until spr___19401 is called.
         */
        private int lenIV = 4;
        /**
         * Starts as a fresh instance; spr___19405 returns exactly what spr___19408 last stored,
         * null included.
         */
        private sprzij subrs = new sprzij();

        private void set(String key, Object value) {
            values.put(key, value);
        }

        public void spr___19431(String value) {
            set("19431", value);
        }

        public void spr___19428(String value) {
            set("19428", value);
        }

        public void spr___19404(String value) {
            set("19404", value);
        }

        public void spr___19416(String value) {
            set("19416", value);
        }

        public void spr___19413(String value) {
            set("19413", value);
        }

        public void spr___19432(String value) {
            set("19432", value);
        }

        public void spr___19390(String value) {
            set("19390", value);
        }

        public void spr___19421(String value) {
            set("19421", value);
        }

        public void spr___19433(double[] value) {
            set("19433", value);
        }

        public void spr___19430(double[] value) {
            set("19430", value);
        }

        public void spr___19392(double[] value) {
            set("19392", value);
        }

        public void spr___19410(double[] value) {
            set("19410", value);
        }

        public void spr___19397(double value) {
            set("19397", value);
        }

        public void spr___19414(int value) {
            set("19414", value);
        }

        public void spr___19403(int value) {
            set("19403", value);
        }

        public void spr___19411(int value) {
            set("19411", value);
        }

        public void spr___19419(int value) {
            set("19419", value);
        }

        public void spr___19409(boolean value) {
            set("19409", value);
        }

        /** Sets lenIV, the number of random bytes before each decrypted charstring. */
        public void spr___19401(int value) {
            lenIV = value;
        }

        public int spr___19423() {
            return lenIV;
        }

        public void spr___19408(sprzij value) {
            subrs = value;
        }

        /** The subroutines. */
        public sprzij spr___19405() {
            return subrs;
        }
    }

    /** An array of numbers the font declares. */
    public static class Numbers {
        /**
         * Starts empty, and both setters assign the given array itself, so the last call of either
         * wins; getValues returns that same array, null included if null was set.
         */
        private double[] values = new double[0];

        public void spr___28314(double[] value) {
            values = value;
        }

        public void spr___18452(double[] value) {
            values = value;
        }

        public double[] getValues() {
            return values;
        }
    }

    /** A name the font declares. */
    public static class Names {
        /**
         * Null until spr___35601 is called.
         */
        private String name;

        public void spr___35601(String value) {
            name = value;
        }

        public String getName() {
            return name;
        }
    }

    /** The glyph programs, and the index of each by glyph name. */
    public static class CharStrings {
        /**
         * Both fields are public and mutable, so a parser can replace the array or fill the table
         * directly; the array starts with length 0.
         */
        public sprumj[] spr_ = new sprumj[0];
        public Hashtable spr__2 = new Hashtable();
    }
}
