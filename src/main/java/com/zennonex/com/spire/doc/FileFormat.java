/*
 * Lists document file formats, each with an int code that getValue returns; the codes run from 0
 * to 31 in declaration order, so each equals its constant's ordinal.
 */
package com.zennonex.com.spire.doc;

/**
 * Document file formats.
 */
public enum FileFormat {
    Doc(0),
    Dot(1),
    Docx(2),
    Docx_2010(3),
    Docx_2013(4),
    Docx_2016(5),
    Docx_2019(6),
    Dotx(7),
    Dotx_2010(8),
    Dotx_2013(9),
    Dotx_2016(10),
    Dotx_2019(11),
    Docm(12),
    Docm_2010(13),
    Docm_2013(14),
    Docm_2016(15),
    Docm_2019(16),
    Dotm(17),
    Dotm_2010(18),
    Dotm_2013(19),
    Dotm_2016(20),
    Dotm_2019(21),
    OOXML(22),
    Word_Xml(23),
    Rtf(24),
    Html(25),
    PDF(26),
    SVG(27),
    Odt(28),
    Ott(29),
    Doc_Pre_97(30),
    /**
     * The last code is 31, so a constant added after it takes 32 to keep codes equal to ordinals.
     */
    Auto(31);

    private final int value;

    FileFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
