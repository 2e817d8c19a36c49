package com.zennonex.com.spire.doc.packages;

/**
 * Keys of the Unicode blocks that text is split by.
 */
public enum spremw {
    /** Basic Latin. */
    spr__57(0),
    /** Latin-1 Supplement. */
    spr__64(1),
    /** Latin Extended-A. */
    spr__125(2),
    /** Latin Extended-B. */
    spr__104(3),
    /** IPA Extensions. */
    spr__132(4),
    /** Spacing Modifier Letters. */
    spr__140(5),
    /** Combining Diacritical Marks. */
    spr__133(6),
    /** Greek. */
    spr__95(7),
    /** Greek Extended. */
    spr__49(8),
    /** Cyrillic. */
    spr__127(9),
    /** Hebrew. */
    spr__111(10),
    /** Arabic. */
    spr____50(11),
    /** Syriac. */
    spr__46(12),
    /** Arabic Supplement. */
    spr__63(13),
    /** Thaana. */
    spr__51(14),
    /** NKo. */
    spr__109(15),
    /** Samaritan and Mandaic. */
    spr__50(16),
    /** Arabic Extended (0880-08AF). */
    spr︴(17),
    /** Devanagari. */
    spr__86(18),
    /** Bengali. */
    spr__116(19),
    /** Gurmukhi. */
    spr____53(20),
    /** Gujarati. */
    spr__4(21),
    /** Oriya. */
    spr__90(22),
    /** Tamil. */
    spr____48(23),
    /** Telugu. */
    spr__98(24),
    /** Kannada. */
    spr__103(25),
    /** Malayalam. */
    spr__122(26),
    /** Sinhala. */
    spr__61(27),
    /** Thai. */
    spr____43(28),
    /** Lao. */
    spr__76(29),
    /** Tibetan. */
    spr__96(30),
    /** Myanmar. */
    spr____45(31),
    /** Georgian. */
    spr____37(32),
    /** Hangul Jamo. */
    spr__97(33),
    /** Latin Extended Additional. */
    spr__137(34),
    /** General Punctuation. */
    spr__117(35),
    /** Superscripts and Subscripts. */
    spr__92(36),
    /** Currency Symbols. */
    spr____36(37),
    /** Combining Marks for Symbols. */
    spr__77(38),
    /** Letterlike Symbols. */
    spr____44(39),
    /** Number Forms. */
    spr__83(40),
    /** Arrows. */
    spr__12(41),
    /** Mathematical Operators. */
    spr__124(42),
    /** Miscellaneous Technical. */
    spr__119(43),
    /** Control Pictures. */
    spr__79(44),
    /** Optical Character Recognition. */
    spr__71(45),
    /** Enclosed Alphanumerics. */
    spr____32(46),
    /** Box Drawing. */
    spr__118(47),
    /** Block Elements. */
    spr____41(48),
    /** Geometric Shapes. */
    spr__135(49),
    /** Miscellaneous Symbols. */
    spr__5(50),
    /** Dingbats. */
    spr__10(51),
    /** CJK Radicals Supplement. */
    spr__85(52),
    /** Kangxi Radicals. */
    spr__106(53),
    /** Ideographic Description Characters. */
    spr__6(54),
    /** CJK Symbols and Punctuation. */
    spr__8(55),
    /** Hiragana. */
    spr__62(56),
    /** Katakana. */
    spr__120(57),
    /** Bopomofo. */
    spr__110(58),
    /** Hangul Compatibility Jamo. */
    spr__16(59),
    /** Kanbun. */
    spr__113(60),
    /** Enclosed CJK Letters and Months. */
    spr__129(61),
    /** CJK Compatibility. */
    spr____35(62),
    /** CJK Unified Ideographs Extension A. */
    spr__131(63),
    /** CJK Unified Ideographs. */
    spr__70(64),
    /** Yi Syllables. */
    spr__141(65),
    /** Yi Radicals. */
    spr____34(66),
    /** Hangul Syllables. */
    spr__128(67),
    /** High Surrogates. */
    spr__3(68),
    /** High Private Use Surrogates. */
    spr__66(69),
    /** Low Surrogates. */
    spr____49(70),
    /** Private Use Area. */
    spr____39(71),
    /** CJK Compatibility Ideographs. */
    spr__11(72),
    /** Alphabetic Presentation Forms, Latin ligatures. */
    spr__138(73),
    /** Alphabetic Presentation Forms, Hebrew. */
    spr_(74),
    /** Arabic Presentation Forms A. */
    spr__105(75),
    /** CJK Compatibility Forms. */
    spr__142(76),
    /** Small Form Variants. */
    spr__73(77),
    /** Arabic Presentation Forms B. */
    spr__145(78),
    /** Halfwidth and Fullwidth Forms. */
    spr____55(79),
    /** Miscellaneous Symbols and Arrows. */
    spr__130(80),
    /** Miscellaneous Symbols and Pictographs. */
    spr__94(81),
    /** Mathematical Alphanumeric Symbols. */
    spr__65(82),
    /** Phonetic Extensions. */
    spr__112(83),
    /** Characters outside every listed block. */
    spr__99(84);

    /**
     * Each value equals the constant's position in the declaration, from 0 to 84, so getValue()
     * matches ordinal().
     */
    private final int value;

    /**
     * A constant inserted in the middle must renumber every constant after it, or values and
     * positions stop matching. Two constants must never share a value.
     */
    spremw(int value) {
        this.value = value;
    }

    /**
     * spr__99, the catch-all for characters outside every block, holds 84, the highest value, and
     * stays last.
     */
    public int getValue() {
        return value;
    }
}
