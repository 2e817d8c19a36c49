package com.zennonex.com.spire.doc.packages;

/** The 128-byte header of a colour profile, field by field in file order. */
public class sprfzq {

    /** A date and time of six 16-bit numbers. */
    public static class DateTime {
        /**
         * Six numbers in file order. An int holds any unsigned 16-bit value without going
         * negative.
         */
        public int spr__3;
        public int spr_;
        public int spr__6;
        public int spr__2;
        public int spr__5;
        public int spr__4;
    }

    /** A CIE XYZ value. */
    public static class XyzNumber {
        /**
         * Three components in file order. The file stores them as signed 15.16 fixed point; here
         * they are held as floats.
         */
        public float spr_;
        public float spr__3;
        public float spr__2;
    }

    /** Profile size in bytes. */
    public long spr︴;
    /** Preferred colour management module. */
    public long spr_;
    /** Version. */
    public long spr__13;
    /** Profile (device) class. */
    public int spr__;
    /** Colour space of the data. */
    public int spr__16;
    /** Profile connection space. */
    public int spr__14;
    /** Creation date and time. */
    public DateTime spr__7 = new DateTime();
    /** Profile file signature, "acsp". */
    public long spr__11;
    /** Primary platform. */
    public long spr__9;
    /** Flags. */
    public long spr__2;
    /** Device manufacturer. */
    public long spr__3;
    /** Device model. */
    public long spr__145;
    /** Device attributes. */
    public long spr__15;
    /** Rendering intent. */
    public int spr__6;
    /** Illuminant of the connection space. */
    public XyzNumber spr__12 = new XyzNumber();
    /** Profile creator. */
    public long spr__10;
    /** Profile ID. */
    public byte[] spr__5;
    /** Reserved bytes. */
    public byte[] spr__4;
}
