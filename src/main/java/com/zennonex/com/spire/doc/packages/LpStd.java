package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A style definition (LPStd) of the style sheet: its fixed fields (StdfBase), its name and the
 * properties read with it.
 */
public class LpStd {

    /**
     * Built once; the getters hand back the same parts every time.
     */
    private final Entry papx = new Entry();

    public Entry getPapx() {
        return papx;
    }

    /** The parts of the definition. */
    public static class Entry {
        private final Base sprm = new Base();
        private final Name sprmText = new Name();
        private final Source sprmSource = new Source();

        public Base getSprm() {
            return sprm;
        }

        public Name getSprmText() {
            return sprmText;
        }

        public Source getSprmSource() {
            return sprmSource;
        }
    }

    /** The fixed fields and the link to another style. */
    public static class Base {
        private final Fields fields = new Fields();
        private final Links other = new Links();

        public Fields getFields() {
            return fields;
        }

        public Links getOther() {
            return other;
        }
    }

    /** The style identifier (sti), base style and next style indexes, and flags. */
    public static class Fields {
        private short codeValue;
        /**
         * 4095 is 0xFFF, all twelve bits set, and means no base style.
         */
        private short firstRef = 4095;
        /**
         * Starts at the same 4095 as the base index.
         */
        private short secondRef = 4095;
        private final Flags flags = new Flags();

        public short getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(short value) {
            codeValue = value;
        }

        /** The index of the base style (istdBase); 4095 for none. */
        public short getFirstRef() {
            return firstRef;
        }

        public void setFirstRef(short value) {
            firstRef = value;
        }

        /** The index of the next style (istdNext). */
        public short getSecondRef() {
            return secondRef;
        }

        public void setSecondRef(short value) {
            secondRef = value;
        }

        public Flags getFlags() {
            return flags;
        }
    }

    /** Three flags of the definition. */
    public static class Flags {
        private boolean a;
        private boolean b;
        private boolean c;

        public boolean isA() {
            return a;
        }

        public boolean isB() {
            return b;
        }

        public boolean isC() {
            return c;
        }

        /**
         * All three flags are set together; none can change alone.
         */
        public void set(boolean a, boolean b, boolean c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** The link to another style (istdLink), if any. */
    public static class Links {
        /**
         * Null until setRef is called; hasRef tells the two cases apart.
         */
        private Ref ref;

        public boolean hasRef() {
            return ref != null;
        }

        public Ref getRef() {
            return ref;
        }

        public void setRef(int index) {
            // Each call replaces the link with a new Ref.
            ref = new Ref(index);
        }
    }

    /** A style index. */
    public static class Ref {
        private final int index;

        public Ref(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /** The style name text. */
    public static class Name {
        private final NameData stringData = new NameData();

        public NameData getStringData() {
            return stringData;
        }
    }

    /** The bytes of the style name. */
    public static class NameData {
        /**
         * Empty rather than null until set.
         */
        private byte[] bytes = new byte[0];

        public byte[] getBytes() {
            return bytes;
        }

        public void setBytes(byte[] value) {
            // Keeps the array given, without copying it.
            bytes = value;
        }
    }

    /** The style type code (stk) and the properties read with the definition. */
    public static class Source {
        private int typeCode;
        /**
         * The list getRawProps returns is this one, so callers add to it directly.
         */
        private final List<Object> rawProps = new ArrayList<Object>();

        public int getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(int value) {
            typeCode = value;
        }

        public List<Object> getRawProps() {
            return rawProps;
        }
    }
}
