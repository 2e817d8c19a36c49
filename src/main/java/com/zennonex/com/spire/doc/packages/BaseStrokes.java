/*
 * Static access to a fixed list of 141 stroke sources. Each getter takes no arguments and returns
 * ShapeDefinitions.named at a fixed index; no instance is ever created and no state is kept here.
 * In file order the indices run from 0 to 140 with none skipped or repeated, so a getter's index
 * equals its position among the getters. Which source a caller gets depends only on that index, so
 * changing a number changes the colour every caller of that getter sees.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * The stroke colours of the 141 named pens. The getters' names hide which colour each stands for,
 * so they hand out the named colours of {@link ShapeDefinitions} in the order ProfileRegistry lists them.
 */
public final class BaseStrokes {
    /**
     * The private constructor stops instantiation; every member is static.
     */
    private BaseStrokes() {
    }

    /**
     * Index 0, the start of the sequence. Moving methods around in the file changes nothing, but
     * renumbering the argument does, since callers bind to the getter name and the index alone
     * picks the entry.
     */
    public static StrokeSource getStroke17122() {
        return ShapeDefinitions.named(0);
    }

    public static StrokeSource getStroke17162() {
        return ShapeDefinitions.named(1);
    }

    public static StrokeSource getStroke17163() {
        return ShapeDefinitions.named(2);
    }

    public static StrokeSource getStroke17189() {
        return ShapeDefinitions.named(3);
    }

    public static StrokeSource getStroke17207() {
        return ShapeDefinitions.named(4);
    }

    public static StrokeSource getStroke17139() {
        return ShapeDefinitions.named(5);
    }

    public static StrokeSource getStroke17219() {
        return ShapeDefinitions.named(6);
    }

    public static StrokeSource getStroke17234() {
        return ShapeDefinitions.named(7);
    }

    public static StrokeSource getStroke17152() {
        return ShapeDefinitions.named(8);
    }

    public static StrokeSource getStroke17171() {
        return ShapeDefinitions.named(9);
    }

    /**
     * The suffix of a getter name does not follow the index order (this one is index 10), so to
     * find a colour, look up its index rather than its name.
     */
    public static StrokeSource getStroke3872() {
        return ShapeDefinitions.named(10);
    }

    public static StrokeSource getStroke17151() {
        return ShapeDefinitions.named(11);
    }

    public static StrokeSource getStroke17210() {
        return ShapeDefinitions.named(12);
    }

    public static StrokeSource getStroke17199() {
        return ShapeDefinitions.named(13);
    }

    public static StrokeSource getStroke27757() {
        return ShapeDefinitions.named(14);
    }

    public static StrokeSource getStroke17150() {
        return ShapeDefinitions.named(15);
    }

    public static StrokeSource getStroke17184() {
        return ShapeDefinitions.named(16);
    }

    public static StrokeSource getStroke9293() {
        return ShapeDefinitions.named(17);
    }

    public static StrokeSource getStroke17147() {
        return ShapeDefinitions.named(18);
    }

    public static StrokeSource getStroke17140() {
        return ShapeDefinitions.named(19);
    }

    public static StrokeSource getStroke17135() {
        return ShapeDefinitions.named(20);
    }

    /**
     * Index 21; there are short and long suffixes throughout, and the index is still simply the
     * running position.
     */
    public static StrokeSource getStroke577() {
        return ShapeDefinitions.named(21);
    }

    public static StrokeSource getStroke17237() {
        return ShapeDefinitions.named(22);
    }

    public static StrokeSource getStroke17215() {
        return ShapeDefinitions.named(23);
    }

    public static StrokeSource getStroke17230() {
        return ShapeDefinitions.named(24);
    }

    public static StrokeSource getStroke17131() {
        return ShapeDefinitions.named(25);
    }

    public static StrokeSource getStroke17177() {
        return ShapeDefinitions.named(26);
    }

    public static StrokeSource getStroke17222() {
        return ShapeDefinitions.named(27);
    }

    public static StrokeSource getStroke17121() {
        return ShapeDefinitions.named(28);
    }

    public static StrokeSource getStroke17206() {
        return ShapeDefinitions.named(29);
    }

    public static StrokeSource getStroke17182() {
        return ShapeDefinitions.named(30);
    }

    public static StrokeSource getStroke17130() {
        return ShapeDefinitions.named(31);
    }

    public static StrokeSource getStroke17160() {
        return ShapeDefinitions.named(32);
    }

    public static StrokeSource getStroke575() {
        return ShapeDefinitions.named(33);
    }

    public static StrokeSource getStroke17224() {
        return ShapeDefinitions.named(34);
    }

    public static StrokeSource getStroke17145() {
        return ShapeDefinitions.named(35);
    }

    public static StrokeSource getStroke17141() {
        return ShapeDefinitions.named(36);
    }

    public static StrokeSource getStroke17169() {
        return ShapeDefinitions.named(37);
    }

    public static StrokeSource getStroke17235() {
        return ShapeDefinitions.named(38);
    }

    public static StrokeSource getStroke17228() {
        return ShapeDefinitions.named(39);
    }

    public static StrokeSource getStroke27758() {
        return ShapeDefinitions.named(40);
    }

    public static StrokeSource getStroke3895() {
        return ShapeDefinitions.named(41);
    }

    public static StrokeSource getStroke3893() {
        return ShapeDefinitions.named(42);
    }

    public static StrokeSource getStroke17226() {
        return ShapeDefinitions.named(43);
    }

    public static StrokeSource getStroke17200() {
        return ShapeDefinitions.named(44);
    }

    /**
     * A getter with a letter suffix; it follows the same rule as the rest and returns the entry at
     * index 45.
     */
    public static StrokeSource getStrokeF() {
        return ShapeDefinitions.named(45);
    }

    public static StrokeSource getStroke17193() {
        return ShapeDefinitions.named(46);
    }

    public static StrokeSource getStroke17153() {
        return ShapeDefinitions.named(47);
    }

    public static StrokeSource getStroke3880() {
        return ShapeDefinitions.named(48);
    }

    public static StrokeSource getStroke17217() {
        return ShapeDefinitions.named(49);
    }

    public static StrokeSource getStroke17146() {
        return ShapeDefinitions.named(50);
    }

    public static StrokeSource getStroke17188() {
        return ShapeDefinitions.named(51);
    }

    public static StrokeSource getStroke17181() {
        return ShapeDefinitions.named(52);
    }

    public static StrokeSource getStroke17129() {
        return ShapeDefinitions.named(53);
    }

    public static StrokeSource getStroke17128() {
        return ShapeDefinitions.named(54);
    }

    public static StrokeSource getStroke17137() {
        return ShapeDefinitions.named(55);
    }

    public static StrokeSource getStroke17203() {
        return ShapeDefinitions.named(56);
    }

    public static StrokeSource getStroke17190() {
        return ShapeDefinitions.named(57);
    }

    /**
     * Index 58, still one more than the getter before it.
     */
    public static StrokeSource getStroke86() {
        return ShapeDefinitions.named(58);
    }

    public static StrokeSource getStroke3896() {
        return ShapeDefinitions.named(59);
    }

    public static StrokeSource getStroke3891() {
        return ShapeDefinitions.named(60);
    }

    public static StrokeSource getStroke88() {
        return ShapeDefinitions.named(61);
    }

    public static StrokeSource getStroke3897() {
        return ShapeDefinitions.named(62);
    }

    public static StrokeSource getStroke17142() {
        return ShapeDefinitions.named(63);
    }

    public static StrokeSource getStroke17227() {
        return ShapeDefinitions.named(64);
    }

    public static StrokeSource getStroke17144() {
        return ShapeDefinitions.named(65);
    }

    public static StrokeSource getStroke17205() {
        return ShapeDefinitions.named(66);
    }

    public static StrokeSource getStroke560() {
        return ShapeDefinitions.named(67);
    }

    public static StrokeSource getStroke573() {
        return ShapeDefinitions.named(68);
    }

    public static StrokeSource getStroke17149() {
        return ShapeDefinitions.named(69);
    }

    public static StrokeSource getStroke17229() {
        return ShapeDefinitions.named(70);
    }

    public static StrokeSource getStroke17209() {
        return ShapeDefinitions.named(71);
    }

    public static StrokeSource getStroke17161() {
        return ShapeDefinitions.named(72);
    }

    public static StrokeSource getStroke17179() {
        return ShapeDefinitions.named(73);
    }

    public static StrokeSource getStroke3887() {
        return ShapeDefinitions.named(74);
    }

    public static StrokeSource getStroke17167() {
        return ShapeDefinitions.named(75);
    }

    public static StrokeSource getStroke17166() {
        return ShapeDefinitions.named(76);
    }

    public static StrokeSource getStroke17165() {
        return ShapeDefinitions.named(77);
    }

    public static StrokeSource getStroke359() {
        return ShapeDefinitions.named(78);
    }

    public static StrokeSource getStroke17220() {
        return ShapeDefinitions.named(79);
    }

    public static StrokeSource getStroke564() {
        return ShapeDefinitions.named(80);
    }

    public static StrokeSource getStroke87() {
        return ShapeDefinitions.named(81);
    }

    public static StrokeSource getStroke17143() {
        return ShapeDefinitions.named(82);
    }

    /**
     * Index 83; each getter calls named on every call and stores nothing, so any reuse of the
     * returned object is decided in ShapeDefinitions.
     */
    public static StrokeSource getStroke4() {
        return ShapeDefinitions.named(83);
    }

    public static StrokeSource getStroke17218() {
        return ShapeDefinitions.named(84);
    }

    public static StrokeSource getStroke17202() {
        return ShapeDefinitions.named(85);
    }

    public static StrokeSource getStroke17186() {
        return ShapeDefinitions.named(86);
    }

    public static StrokeSource getStroke17216() {
        return ShapeDefinitions.named(87);
    }

    public static StrokeSource getStroke17127() {
        return ShapeDefinitions.named(88);
    }

    public static StrokeSource getStroke9291() {
        return ShapeDefinitions.named(89);
    }

    public static StrokeSource getStroke17158() {
        return ShapeDefinitions.named(90);
    }

    public static StrokeSource getStroke569() {
        return ShapeDefinitions.named(91);
    }

    public static StrokeSource getStroke3879() {
        return ShapeDefinitions.named(92);
    }

    public static StrokeSource getStroke17124() {
        return ShapeDefinitions.named(93);
    }

    public static StrokeSource getStroke17133() {
        return ShapeDefinitions.named(94);
    }

    /**
     * Index 95; getStrokeC, getStrokeE and getStrokeF also sit at their running positions (110,
     * 127 and 45).
     */
    public static StrokeSource getStrokeD() {
        return ShapeDefinitions.named(95);
    }

    public static StrokeSource getStroke27759() {
        return ShapeDefinitions.named(96);
    }

    public static StrokeSource getStroke576() {
        return ShapeDefinitions.named(97);
    }

    public static StrokeSource getStroke17174() {
        return ShapeDefinitions.named(98);
    }

    public static StrokeSource getStroke17173() {
        return ShapeDefinitions.named(99);
    }

    public static StrokeSource getStroke17225() {
        return ShapeDefinitions.named(100);
    }

    public static StrokeSource getStroke17134() {
        return ShapeDefinitions.named(101);
    }

    public static StrokeSource getStroke17172() {
        return ShapeDefinitions.named(102);
    }

    public static StrokeSource getStroke17208() {
        return ShapeDefinitions.named(103);
    }

    public static StrokeSource getStroke17198() {
        return ShapeDefinitions.named(104);
    }

    public static StrokeSource getStroke17175() {
        return ShapeDefinitions.named(105);
    }

    public static StrokeSource getStroke578() {
        return ShapeDefinitions.named(106);
    }

    public static StrokeSource getStroke17211() {
        return ShapeDefinitions.named(107);
    }

    public static StrokeSource getStroke570() {
        return ShapeDefinitions.named(108);
    }

    public static StrokeSource getStroke17183() {
        return ShapeDefinitions.named(109);
    }

    public static StrokeSource getStrokeC() {
        return ShapeDefinitions.named(110);
    }

    public static StrokeSource getStroke567() {
        return ShapeDefinitions.named(111);
    }

    public static StrokeSource getStroke574() {
        return ShapeDefinitions.named(112);
    }

    public static StrokeSource getStroke17192() {
        return ShapeDefinitions.named(113);
    }

    public static StrokeSource getStroke17170() {
        return ShapeDefinitions.named(114);
    }

    public static StrokeSource getStroke17180() {
        return ShapeDefinitions.named(115);
    }

    public static StrokeSource getStroke17168() {
        return ShapeDefinitions.named(116);
    }

    public static StrokeSource getStroke17185() {
        return ShapeDefinitions.named(117);
    }

    public static StrokeSource getStroke568() {
        return ShapeDefinitions.named(118);
    }

    public static StrokeSource getStroke562() {
        return ShapeDefinitions.named(119);
    }

    public static StrokeSource getStroke85() {
        return ShapeDefinitions.named(120);
    }

    /**
     * Index 121; the number in this name is unrelated to the index it returns.
     */
    public static StrokeSource getStroke141() {
        return ShapeDefinitions.named(121);
    }

    public static StrokeSource getStroke563() {
        return ShapeDefinitions.named(122);
    }

    public static StrokeSource getStroke17156() {
        return ShapeDefinitions.named(123);
    }

    public static StrokeSource getStroke17159() {
        return ShapeDefinitions.named(124);
    }

    public static StrokeSource getStroke17212() {
        return ShapeDefinitions.named(125);
    }

    public static StrokeSource getStroke561() {
        return ShapeDefinitions.named(126);
    }

    public static StrokeSource getStrokeE() {
        return ShapeDefinitions.named(127);
    }

    public static StrokeSource getStroke17157() {
        return ShapeDefinitions.named(128);
    }

    public static StrokeSource getStroke17197() {
        return ShapeDefinitions.named(129);
    }

    public static StrokeSource getStroke571() {
        return ShapeDefinitions.named(130);
    }

    public static StrokeSource getStroke17155() {
        return ShapeDefinitions.named(131);
    }

    public static StrokeSource getStroke9294() {
        return ShapeDefinitions.named(132);
    }

    public static StrokeSource getStroke17236() {
        return ShapeDefinitions.named(133);
    }

    public static StrokeSource getStroke17176() {
        return ShapeDefinitions.named(134);
    }

    public static StrokeSource getStroke17223() {
        return ShapeDefinitions.named(135);
    }

    public static StrokeSource getStroke17221() {
        return ShapeDefinitions.named(136);
    }

    /**
     * Index 137, one of the last four entries.
     */
    public static StrokeSource getStroke13689() {
        return ShapeDefinitions.named(137);
    }

    public static StrokeSource getStroke17191() {
        return ShapeDefinitions.named(138);
    }

    public static StrokeSource getStroke572() {
        return ShapeDefinitions.named(139);
    }

    /**
     * The highest index, 140; ShapeDefinitions.named must accept at least 141 entries (0 through
     * 140) for every getter here to work.
     */
    public static StrokeSource getStroke17233() {
        return ShapeDefinitions.named(140);
    }
}
