/*
 * Turns a fixed table of 141 packed colour values into stroke sources, with one public getter per
 * table entry. Each getter calls the package-private named helper with an index one below the
 * number in its name, and named reads that entry of the shared static array and wraps it in a new
 * StrokeSource. Only position in the array links a getter to its colour: inserting or removing an
 * entry shifts the colour of every getter after it, while appending keeps the existing ones.
 * Nothing in this class writes the table or keeps state between calls, so the getters can be
 * called in any order.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * The colours of the 141 named solid brushes as ARGB values: transparent first, then the named
 * colours from alice blue to yellow green in alphabetical order. The getters' names hide which colour
 * each stands for, so getShapeN hands out the N-th colour of the table.
 */
public final class ShapeDefinitions {
    /** The named colours, in the order above. */
    static final int[] NAMED_COLORS = {
            0x00FFFFFF, 0xFFF0F8FF, 0xFFFAEBD7, 0xFF00FFFF, 0xFF7FFFD4, 0xFFF0FFFF,
            0xFFF5F5DC, 0xFFFFE4C4, 0xFF000000, 0xFFFFEBCD, 0xFF0000FF, 0xFF8A2BE2,
            0xFFA52A2A, 0xFFDEB887, 0xFF5F9EA0, 0xFF7FFF00, 0xFFD2691E, 0xFFFF7F50,
            0xFF6495ED, 0xFFFFF8DC, 0xFFDC143C, 0xFF00FFFF, 0xFF00008B, 0xFF008B8B,
            0xFFB8860B, 0xFFA9A9A9, 0xFF006400, 0xFFBDB76B, 0xFF8B008B, 0xFF556B2F,
            0xFFFF8C00, 0xFF9932CC, 0xFF8B0000, 0xFFE9967A, 0xFF8FBC8F, 0xFF483D8B,
            0xFF2F4F4F, 0xFF00CED1, 0xFF9400D3, 0xFFFF1493, 0xFF00BFFF, 0xFF696969,
            0xFF1E90FF, 0xFFB22222, 0xFFFFFAF0, 0xFF228B22, 0xFFFF00FF, 0xFFDCDCDC,
            0xFFF8F8FF, 0xFFFFD700, 0xFFDAA520, 0xFF808080, 0xFF008000, 0xFFADFF2F,
            0xFFF0FFF0, 0xFFFF69B4, 0xFFCD5C5C, 0xFF4B0082, 0xFFFFFFF0, 0xFFF0E68C,
            0xFFE6E6FA, 0xFFFFF0F5, 0xFF7CFC00, 0xFFFFFACD, 0xFFADD8E6, 0xFFF08080,
            0xFFE0FFFF, 0xFFFAFAD2, 0xFFD3D3D3, 0xFF90EE90, 0xFFFFB6C1, 0xFFFFA07A,
            0xFF20B2AA, 0xFF87CEFA, 0xFF778899, 0xFFB0C4DE, 0xFFFFFFE0, 0xFF00FF00,
            0xFF32CD32, 0xFFFAF0E6, 0xFFFF00FF, 0xFF800000, 0xFF66CDAA, 0xFF0000CD,
            0xFFBA55D3, 0xFF9370DB, 0xFF3CB371, 0xFF7B68EE, 0xFF00FA9A, 0xFF48D1CC,
            0xFFC71585, 0xFF191970, 0xFFF5FFFA, 0xFFFFE4E1, 0xFFFFE4B5, 0xFFFFDEAD,
            0xFF000080, 0xFFFDF5E6, 0xFF808000, 0xFF6B8E23, 0xFFFFA500, 0xFFFF4500,
            0xFFDA70D6, 0xFFEEE8AA, 0xFF98FB98, 0xFFAFEEEE, 0xFFDB7093, 0xFFFFEFD5,
            0xFFFFDAB9, 0xFFCD853F, 0xFFFFC0CB, 0xFFDDA0DD, 0xFFB0E0E6, 0xFF800080,
            0xFFFF0000, 0xFFBC8F8F, 0xFF4169E1, 0xFF8B4513, 0xFFFA8072, 0xFFF4A460,
            0xFF2E8B57, 0xFFFFF5EE, 0xFFA0522D, 0xFFC0C0C0, 0xFF87CEEB, 0xFF6A5ACD,
            0xFF708090, 0xFFFFFAFA, 0xFF00FF7F, 0xFF4682B4, 0xFFD2B48C, 0xFF008080,
            0xFFD8BFD8, 0xFFFF6347, 0xFF40E0D0, 0xFFEE82EE, 0xFFF5DEB3, 0xFFFFFFFF,
            0xFFF5F5F5, 0xFFFFFF00, 0xFF9ACD32
    };

    /**
     * The private constructor keeps the class from being instantiated, so all access goes through
     * the static methods.
     */
    private ShapeDefinitions() {
    }

    /** The stroke colour of the named colour at the index of the table. */
    static StrokeSource named(int index) {
        // Valid indexes run from 0 to 140. Any other index throws ArrayIndexOutOfBoundsException
        // at the array access, so a new getter must keep its index inside the table. Each call
        // builds a new StrokeSource, so two calls with the same index give two distinct objects
        // holding the same int value.
        return new StrokeSource(NAMED_COLORS[index]);
    }

    public static StrokeSource getShape1() {
        // getShape1 maps to index 0, the first entry, which the class comment names as
        // transparent. The same N minus 1 rule holds for every getter that follows.
        return named(0);
    }

    public static StrokeSource getShape2() {
        return named(1);
    }

    public static StrokeSource getShape3() {
        return named(2);
    }

    public static StrokeSource getShape4() {
        // getShape4 reads index 3. Its value 0xFF00FFFF also sits at index 21, so getShape4 and
        // getShape22 return sources holding equal colours.
        return named(3);
    }

    public static StrokeSource getShape5() {
        return named(4);
    }

    public static StrokeSource getShape6() {
        return named(5);
    }

    public static StrokeSource getShape7() {
        return named(6);
    }

    public static StrokeSource getShape8() {
        return named(7);
    }

    public static StrokeSource getShape9() {
        return named(8);
    }

    public static StrokeSource getShape10() {
        return named(9);
    }

    public static StrokeSource getShape11() {
        return named(10);
    }

    public static StrokeSource getShape12() {
        return named(11);
    }

    public static StrokeSource getShape13() {
        return named(12);
    }

    public static StrokeSource getShape14() {
        return named(13);
    }

    public static StrokeSource getShape15() {
        return named(14);
    }

    public static StrokeSource getShape16() {
        return named(15);
    }

    public static StrokeSource getShape17() {
        return named(16);
    }

    public static StrokeSource getShape18() {
        return named(17);
    }

    public static StrokeSource getShape19() {
        return named(18);
    }

    public static StrokeSource getShape20() {
        return named(19);
    }

    public static StrokeSource getShape21() {
        return named(20);
    }

    public static StrokeSource getShape22() {
        // getShape22 reads index 21, which holds the same value as index 3. The two entries are
        // separate array slots, so editing one leaves the other unchanged.
        return named(21);
    }

    public static StrokeSource getShape23() {
        return named(22);
    }

    public static StrokeSource getShape24() {
        return named(23);
    }

    public static StrokeSource getShape25() {
        return named(24);
    }

    public static StrokeSource getShape26() {
        return named(25);
    }

    public static StrokeSource getShape27() {
        return named(26);
    }

    public static StrokeSource getShape28() {
        return named(27);
    }

    public static StrokeSource getShape29() {
        return named(28);
    }

    public static StrokeSource getShape30() {
        return named(29);
    }

    public static StrokeSource getShape31() {
        return named(30);
    }

    public static StrokeSource getShape32() {
        return named(31);
    }

    public static StrokeSource getShape33() {
        return named(32);
    }

    public static StrokeSource getShape34() {
        return named(33);
    }

    public static StrokeSource getShape35() {
        return named(34);
    }

    public static StrokeSource getShape36() {
        return named(35);
    }

    public static StrokeSource getShape37() {
        return named(36);
    }

    public static StrokeSource getShape38() {
        return named(37);
    }

    public static StrokeSource getShape39() {
        return named(38);
    }

    public static StrokeSource getShape40() {
        return named(39);
    }

    public static StrokeSource getShape41() {
        // getShape41 reads index 40. The seventh row of the table starts at index 36, so index 40
        // is the fifth value of that row, 0xFF00BFFF.
        return named(40);
    }

    public static StrokeSource getShape42() {
        return named(41);
    }

    public static StrokeSource getShape43() {
        return named(42);
    }

    public static StrokeSource getShape44() {
        return named(43);
    }

    public static StrokeSource getShape45() {
        return named(44);
    }

    public static StrokeSource getShape46() {
        return named(45);
    }

    public static StrokeSource getShape47() {
        // getShape47 reads index 46. Its value 0xFFFF00FF recurs at index 80, so this getter and
        // getShape81 give equal colours.
        return named(46);
    }

    public static StrokeSource getShape48() {
        return named(47);
    }

    public static StrokeSource getShape49() {
        return named(48);
    }

    public static StrokeSource getShape50() {
        return named(49);
    }

    public static StrokeSource getShape51() {
        return named(50);
    }

    public static StrokeSource getShape52() {
        return named(51);
    }

    public static StrokeSource getShape53() {
        return named(52);
    }

    public static StrokeSource getShape54() {
        return named(53);
    }

    public static StrokeSource getShape55() {
        return named(54);
    }

    public static StrokeSource getShape56() {
        return named(55);
    }

    public static StrokeSource getShape57() {
        return named(56);
    }

    public static StrokeSource getShape58() {
        return named(57);
    }

    public static StrokeSource getShape59() {
        return named(58);
    }

    public static StrokeSource getShape60() {
        // getShape60 reads index 59. Since 59 = 9 × 6 + 5, it is the sixth value of the tenth row,
        // 0xFFF0E68C.
        return named(59);
    }

    public static StrokeSource getShape61() {
        return named(60);
    }

    public static StrokeSource getShape62() {
        return named(61);
    }

    public static StrokeSource getShape63() {
        return named(62);
    }

    public static StrokeSource getShape64() {
        return named(63);
    }

    public static StrokeSource getShape65() {
        return named(64);
    }

    public static StrokeSource getShape66() {
        return named(65);
    }

    public static StrokeSource getShape67() {
        return named(66);
    }

    public static StrokeSource getShape68() {
        return named(67);
    }

    public static StrokeSource getShape69() {
        return named(68);
    }

    public static StrokeSource getShape70() {
        return named(69);
    }

    public static StrokeSource getShape71() {
        return named(70);
    }

    public static StrokeSource getShape72() {
        return named(71);
    }

    public static StrokeSource getShape73() {
        return named(72);
    }

    public static StrokeSource getShape74() {
        return named(73);
    }

    public static StrokeSource getShape75() {
        return named(74);
    }

    public static StrokeSource getShape76() {
        return named(75);
    }

    public static StrokeSource getShape77() {
        return named(76);
    }

    public static StrokeSource getShape78() {
        return named(77);
    }

    public static StrokeSource getShape79() {
        return named(78);
    }

    public static StrokeSource getShape80() {
        return named(79);
    }

    public static StrokeSource getShape81() {
        // getShape81 reads index 80, the second slot holding the value also stored at index 46.
        return named(80);
    }

    public static StrokeSource getShape82() {
        return named(81);
    }

    public static StrokeSource getShape83() {
        return named(82);
    }

    public static StrokeSource getShape84() {
        return named(83);
    }

    public static StrokeSource getShape85() {
        return named(84);
    }

    public static StrokeSource getShape86() {
        return named(85);
    }

    public static StrokeSource getShape87() {
        return named(86);
    }

    public static StrokeSource getShape88() {
        return named(87);
    }

    public static StrokeSource getShape89() {
        return named(88);
    }

    public static StrokeSource getShape90() {
        return named(89);
    }

    public static StrokeSource getShape91() {
        return named(90);
    }

    public static StrokeSource getShape92() {
        return named(91);
    }

    public static StrokeSource getShape93() {
        return named(92);
    }

    public static StrokeSource getShape94() {
        return named(93);
    }

    public static StrokeSource getShape95() {
        return named(94);
    }

    public static StrokeSource getShape96() {
        return named(95);
    }

    public static StrokeSource getShape97() {
        return named(96);
    }

    public static StrokeSource getShape98() {
        return named(97);
    }

    public static StrokeSource getShape99() {
        return named(98);
    }

    public static StrokeSource getShape100() {
        // getShape100 reads index 99. With six values per row, 99 = 16 × 6 + 3, so it is the
        // fourth value of the seventeenth row, 0xFF6B8E23.
        return named(99);
    }

    public static StrokeSource getShape101() {
        return named(100);
    }

    public static StrokeSource getShape102() {
        return named(101);
    }

    public static StrokeSource getShape103() {
        return named(102);
    }

    public static StrokeSource getShape104() {
        return named(103);
    }

    public static StrokeSource getShape105() {
        return named(104);
    }

    public static StrokeSource getShape106() {
        return named(105);
    }

    public static StrokeSource getShape107() {
        return named(106);
    }

    public static StrokeSource getShape108() {
        return named(107);
    }

    public static StrokeSource getShape109() {
        return named(108);
    }

    public static StrokeSource getShape110() {
        return named(109);
    }

    public static StrokeSource getShape111() {
        return named(110);
    }

    public static StrokeSource getShape112() {
        return named(111);
    }

    public static StrokeSource getShape113() {
        return named(112);
    }

    public static StrokeSource getShape114() {
        return named(113);
    }

    public static StrokeSource getShape115() {
        return named(114);
    }

    public static StrokeSource getShape116() {
        return named(115);
    }

    public static StrokeSource getShape117() {
        return named(116);
    }

    public static StrokeSource getShape118() {
        return named(117);
    }

    public static StrokeSource getShape119() {
        // getShape119 reads index 118. Since 118 = 19 × 6 + 4, it is the fifth value of the
        // twentieth row, 0xFFFA8072.
        return named(118);
    }

    public static StrokeSource getShape120() {
        return named(119);
    }

    public static StrokeSource getShape121() {
        return named(120);
    }

    public static StrokeSource getShape122() {
        return named(121);
    }

    public static StrokeSource getShape123() {
        return named(122);
    }

    public static StrokeSource getShape124() {
        return named(123);
    }

    public static StrokeSource getShape125() {
        return named(124);
    }

    public static StrokeSource getShape126() {
        return named(125);
    }

    public static StrokeSource getShape127() {
        return named(126);
    }

    public static StrokeSource getShape128() {
        // getShape128 reads index 127. Since 127 = 21 × 6 + 1, it is the second value of the
        // twenty-second row, 0xFFFFFAFA.
        return named(127);
    }

    public static StrokeSource getShape129() {
        return named(128);
    }

    public static StrokeSource getShape130() {
        return named(129);
    }

    public static StrokeSource getShape131() {
        return named(130);
    }

    public static StrokeSource getShape132() {
        return named(131);
    }

    public static StrokeSource getShape133() {
        return named(132);
    }

    public static StrokeSource getShape134() {
        return named(133);
    }

    public static StrokeSource getShape135() {
        return named(134);
    }

    public static StrokeSource getShape136() {
        return named(135);
    }

    public static StrokeSource getShape137() {
        return named(136);
    }

    public static StrokeSource getShape138() {
        return named(137);
    }

    public static StrokeSource getShape139() {
        return named(138);
    }

    public static StrokeSource getShape140() {
        return named(139);
    }

    public static StrokeSource getShape141() {
        // getShape141 reads index 140, the last entry. Twenty-three full rows of six hold 138
        // values and the final row adds three, so index 140 is the third value of that row. A
        // getter numbered 142 would pass index 141 and fail inside named.
        return named(140);
    }
}
