/*
 * Builds, on first request, a LineStroke around a Clone() of the matching BaseStrokes entry, sets
 * its editable field to false, and keeps it in a static field so that later calls return the same
 * object. Each getter owns one field, tests it for null, fills it at most once and returns it. The
 * getters share no state with one another and may be called in any order. Some fields carry names
 * unrelated to the getter that fills them; ScaleBound, for example, is filled by getStroke17210.
 * The class can't be instantiated, and decodeText is a separate static XOR helper that does not
 * touch the cache.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * 基本線種の編集不可なコピーを、最初に要求されたときに生成して保持する。
 */
public final class ProfileRegistry
{

    /**
     * Each static field below is the cache for exactly one getter. It stays null until that getter
     * first runs, and no code in this class ever sets it back to null, so the first object built
     * is the one every later call returns for as long as the class stays loaded.
     */
    private static LineStroke stroke570;
    private static LineStroke stroke17221;
    private static LineStroke stroke17151;
    private static LineStroke stroke17217;
    private static LineStroke stroke567;
    private static LineStroke stroke17124;
    private static LineStroke stroke13689;
    private static LineStroke stroke359;
    private static LineStroke stroke17157;
    private static LineStroke stroke17224;
    private static LineStroke stroke17188;
    private static LineStroke stroke560;
    private static LineStroke stroke17177;
    private static LineStroke stroke571;
    private static LineStroke stroke17220;
    private static LineStroke stroke17158;
    private static LineStroke stroke17169;
    private static LineStroke stroke17137;
    private static LineStroke stroke17184;
    private static LineStroke stroke17189;
    private static LineStroke stroke17208;
    private static LineStroke stroke17133;
    private static LineStroke stroke572;
    private static LineStroke stroke27757;
    private static LineStroke stroke3879;
    private static LineStroke stroke17192;
    private static LineStroke stroke17185;
    private static LineStroke stroke17183;
    private static LineStroke stroke4;
    private static LineStroke stroke17172;
    private static LineStroke stroke17225;
    private static LineStroke stroke17193;
    private static LineStroke stroke17207;
    private static LineStroke stroke3893;
    private static LineStroke stroke17147;
    private static LineStroke stroke17174;
    private static LineStroke stroke17171;
    private static LineStroke stroke17234;
    private static LineStroke stroke17175;
    private static LineStroke stroke17222;
    private static LineStroke stroke17230;
    private static LineStroke stroke3887;
    private static LineStroke stroke17139;
    private static LineStroke strokeE;
    private static LineStroke stroke17202;
    private static LineStroke stroke577;
    private static LineStroke stroke3896;
    private static LineStroke stroke3895;
    private static LineStroke stroke17152;
    private static LineStroke stroke573;
    private static LineStroke stroke17218;
    private static LineStroke stroke17219;
    private static LineStroke stroke3897;
    private static LineStroke stroke17170;
    private static LineStroke stroke17121;
    private static LineStroke stroke17161;
    private static LineStroke stroke17179;
    private static LineStroke stroke3872;
    private static LineStroke stroke17227;
    private static LineStroke stroke17228;
    private static LineStroke stroke17229;
    private static LineStroke stroke17173;
    private static LineStroke stroke17149;
    private static LineStroke stroke575;
    private static LineStroke stroke17176;
    private static LineStroke stroke17216;
    private static LineStroke stroke17165;
    private static LineStroke stroke17226;
    private static LineStroke stroke17166;
    private static LineStroke stroke17134;
    private static LineStroke stroke3891;
    private static LineStroke stroke17143;
    private static LineStroke stroke17200;
    private static LineStroke stroke27759;
    private static LineStroke stroke17159;
    private static LineStroke stroke561;
    private static LineStroke stroke17128;
    private static LineStroke stroke9293;
    private static LineStroke stroke17205;
    private static LineStroke stroke17163;
    private static LineStroke stroke17186;
    private static LineStroke stroke17135;
    private static LineStroke stroke17223;
    private static LineStroke stroke17122;
    private static LineStroke stroke17153;
    private static LineStroke stroke17209;
    private static LineStroke stroke17145;
    private static LineStroke stroke17181;
    private static LineStroke stroke576;
    private static LineStroke stroke564;
    private static LineStroke stroke17197;
    private static LineStroke stroke563;
    private static LineStroke stroke17144;
    private static LineStroke stroke17130;
    private static LineStroke stroke27758;
    private static LineStroke stroke568;
    private static LineStroke stroke9294;
    private static LineStroke strokeC;
    private static LineStroke stroke17142;
    private static LineStroke stroke17162;
    private static LineStroke stroke17168;
    private static LineStroke stroke86;
    private static LineStroke strokeF;
    private static LineStroke stroke17140;
    private static LineStroke stroke17155;
    private static LineStroke stroke17156;
    private static LineStroke stroke17237;
    private static LineStroke stroke17127;
    private static LineStroke stroke141;
    private static LineStroke stroke17141;
    private static LineStroke stroke578;
    private static LineStroke stroke87;
    private static LineStroke stroke88;
    private static LineStroke stroke17190;
    private static LineStroke stroke562;
    private static LineStroke stroke17215;
    private static LineStroke stroke17131;
    private static LineStroke stroke574;
    /**
     * From here to the end of the list, several fields have names that do not follow the strokeNNN
     * pattern; the getter that fills each one is found by reading the getters, not by the name.
     */
    private static LineStroke fontDictionary;
    private static LineStroke stroke17212;
    private static LineStroke ScaleBound;
    private static LineStroke HalfDigits;
    private static LineStroke stroke17191;
    private static LineStroke MinValue;
    private static LineStroke PrecisionLimit;
    private static LineStroke IntMinFlag;
    private static LineStroke stroke85;
    private static LineStroke BitWidth;
    private static LineStroke SignBitCount;
    private static LineStroke ZeroCount;
    private static LineStroke stroke17236;
    private static LineStroke MaxTenth;
    private static LineStroke stroke17180;
    private static LineStroke MaxDigits;
    private static LineStroke NegativeOne;
    private static LineStroke BitMask;
    private static LineStroke stroke17233;
    private static LineStroke systemFontTable;
    private static LineStroke Zero;
    private static LineStroke RoundingModeCode;
    private static LineStroke One;

    /**
     * Worked trace of the pattern every getter here follows: on the first call stroke17122 is
     * null, so BaseStrokes.getStroke17122() is called, its Clone() is wrapped in a new LineStroke,
     * the flag is cleared and the result is stored; on the second call the field is non-null, so
     * the stored reference is returned without touching BaseStrokes.
     */
    public static LineStroke getStroke17122()
    {
        // The null test is the only marker of "not built yet"; there is no separate flag, so if
        // anything on the next two lines throws, the field stays null and the next call tries
        // again.
        if (stroke17122 == null) {
            // The wrapper is built from the value Clone() returns, not from the object BaseStrokes
            // hands back, and the assignment happens only after both calls have succeeded.
            stroke17122 = new LineStroke(BaseStrokes.getStroke17122().Clone());
            // The flag is written only on this build path; the cached path below does not write it
            // again, so whatever value the shared object's editable field holds later is returned
            // as is.
            stroke17122.editable = false;
        }
        // Callers get the same reference every time, so results of this getter compare equal with
        // == across calls and across callers.
        return stroke17122;
    }

    /**
     * Does not depend on any other getter in this class; calling it before or after the others
     * gives the same result.
     */
    public static LineStroke getStroke17162()
    {
        if (stroke17162 == null) {
            stroke17162 = new LineStroke(BaseStrokes.getStroke17162().Clone());
            stroke17162.editable = false;
        }
        return stroke17162;
    }

    /**
     * BaseStrokes.getStroke17163 is called at most once per successful build; after the cache is
     * filled this method never consults BaseStrokes again.
     */
    public static LineStroke getStroke17163()
    {
        if (stroke17163 == null) {
            stroke17163 = new LineStroke(BaseStrokes.getStroke17163().Clone());
            stroke17163.editable = false;
        }
        return stroke17163;
    }

    /**
     * If BaseStrokes.getStroke17189 returns null, calling Clone() on it throws
     * NullPointerException before the assignment, leaving stroke17189 null so the next call
     * repeats the attempt.
     */
    public static LineStroke getStroke17189()
    {
        if (stroke17189 == null) {
            stroke17189 = new LineStroke(BaseStrokes.getStroke17189().Clone());
            stroke17189.editable = false;
        }
        return stroke17189;
    }

    /**
     * Nothing in this class sets editable back to true, so the only change to the flag made here
     * is the single write during the first build.
     */
    public static LineStroke getStroke17207()
    {
        if (stroke17207 == null) {
            stroke17207 = new LineStroke(BaseStrokes.getStroke17207().Clone());
            stroke17207.editable = false;
        }
        return stroke17207;
    }

    /**
     * Every caller of this getter shares one LineStroke; a change made through one caller's
     * reference is visible to all of them.
     */
    public static LineStroke getStroke17139()
    {
        if (stroke17139 == null) {
            stroke17139 = new LineStroke(BaseStrokes.getStroke17139().Clone());
            stroke17139.editable = false;
        }
        return stroke17139;
    }

    /**
     * Results of different getters are distinct objects, because each getter constructs its own
     * LineStroke; getStroke17219 never returns the instance cached by another method.
     */
    public static LineStroke getStroke17219()
    {
        if (stroke17219 == null) {
            stroke17219 = new LineStroke(BaseStrokes.getStroke17219().Clone());
            stroke17219.editable = false;
        }
        return stroke17219;
    }

    /**
     * The field that is tested, assigned, flagged and returned must be the same one; testing one
     * field and filling another would rebuild the object on every call.
     */
    public static LineStroke getStroke17234()
    {
        if (stroke17234 == null) {
            stroke17234 = new LineStroke(BaseStrokes.getStroke17234().Clone());
            stroke17234.editable = false;
        }
        return stroke17234;
    }

    public static LineStroke getStroke17152()
    {
        if (stroke17152 == null) {
            stroke17152 = new LineStroke(BaseStrokes.getStroke17152().Clone());
            stroke17152.editable = false;
        }
        return stroke17152;
    }

    public static LineStroke getStroke17171()
    {
        if (stroke17171 == null) {
            stroke17171 = new LineStroke(BaseStrokes.getStroke17171().Clone());
            stroke17171.editable = false;
        }
        return stroke17171;
    }

    /**
     * The number in the getter name matches the BaseStrokes getter it calls, here 3872, which
     * holds for every getter in the class even where the cache field has another name.
     */
    public static LineStroke getStroke3872()
    {
        if (stroke3872 == null) {
            stroke3872 = new LineStroke(BaseStrokes.getStroke3872().Clone());
            stroke3872.editable = false;
        }
        return stroke3872;
    }

    /**
     * Same build-once path as the others; the first successful call decides the instance returned
     * for 17151 from then on.
     */
    public static LineStroke getStroke17151()
    {
        if (stroke17151 == null) {
            stroke17151 = new LineStroke(BaseStrokes.getStroke17151().Clone());
            stroke17151.editable = false;
        }
        return stroke17151;
    }

    /**
     * The cache for this getter is the field ScaleBound; there is no stroke17210 field, so a
     * search by number finds only this method and BaseStrokes.getStroke17210.
     */
    public static LineStroke getStroke17210()
    {
        if (ScaleBound == null) {
            ScaleBound = new LineStroke(BaseStrokes.getStroke17210().Clone());
            ScaleBound.editable = false;
        }
        return ScaleBound;
    }

    /**
     * Caches into HalfDigits rather than a stroke17199 field; the value is still the wrapped
     * Clone() of BaseStrokes.getStroke17199.
     */
    public static LineStroke getStroke17199()
    {
        if (HalfDigits == null) {
            HalfDigits = new LineStroke(BaseStrokes.getStroke17199().Clone());
            HalfDigits.editable = false;
        }
        return HalfDigits;
    }

    /**
     * Built once from BaseStrokes.getStroke27757; the reference returned afterwards is fixed, even
     * if BaseStrokes would now return something else.
     */
    public static LineStroke getStroke27757()
    {
        if (stroke27757 == null) {
            stroke27757 = new LineStroke(BaseStrokes.getStroke27757().Clone());
            stroke27757.editable = false;
        }
        return stroke27757;
    }

    /**
     * Fills SignBitCount from BaseStrokes.getStroke17150; no field named after 17150 exists in
     * this class.
     */
    public static LineStroke getStroke17150()
    {
        if (SignBitCount == null) {
            SignBitCount = new LineStroke(BaseStrokes.getStroke17150().Clone());
            SignBitCount.editable = false;
        }
        return SignBitCount;
    }

    public static LineStroke getStroke17184()
    {
        if (stroke17184 == null) {
            stroke17184 = new LineStroke(BaseStrokes.getStroke17184().Clone());
            stroke17184.editable = false;
        }
        return stroke17184;
    }

    /**
     * An exception from the LineStroke constructor has the same effect as one from Clone():
     * stroke9293 is not assigned and the next call starts over.
     */
    public static LineStroke getStroke9293()
    {
        if (stroke9293 == null) {
            stroke9293 = new LineStroke(BaseStrokes.getStroke9293().Clone());
            stroke9293.editable = false;
        }
        return stroke9293;
    }

    public static LineStroke getStroke17147()
    {
        if (stroke17147 == null) {
            stroke17147 = new LineStroke(BaseStrokes.getStroke17147().Clone());
            stroke17147.editable = false;
        }
        return stroke17147;
    }

    public static LineStroke getStroke17140()
    {
        if (stroke17140 == null) {
            stroke17140 = new LineStroke(BaseStrokes.getStroke17140().Clone());
            stroke17140.editable = false;
        }
        return stroke17140;
    }

    public static LineStroke getStroke17135()
    {
        if (stroke17135 == null) {
            stroke17135 = new LineStroke(BaseStrokes.getStroke17135().Clone());
            stroke17135.editable = false;
        }
        return stroke17135;
    }

    /**
     * Independent of the other three-digit getters such as getStroke575 or getStroke578; each has
     * its own field and its own BaseStrokes source.
     */
    public static LineStroke getStroke577()
    {
        if (stroke577 == null) {
            stroke577 = new LineStroke(BaseStrokes.getStroke577().Clone());
            stroke577.editable = false;
        }
        return stroke577;
    }

    public static LineStroke getStroke17237()
    {
        if (stroke17237 == null) {
            stroke17237 = new LineStroke(BaseStrokes.getStroke17237().Clone());
            stroke17237.editable = false;
        }
        return stroke17237;
    }

    public static LineStroke getStroke17215()
    {
        if (stroke17215 == null) {
            stroke17215 = new LineStroke(BaseStrokes.getStroke17215().Clone());
            stroke17215.editable = false;
        }
        return stroke17215;
    }

    /**
     * Shares nothing with getStroke17229 or getStroke17228 apart from the BaseStrokes class;
     * filling one cache leaves the others null.
     */
    public static LineStroke getStroke17230()
    {
        if (stroke17230 == null) {
            stroke17230 = new LineStroke(BaseStrokes.getStroke17230().Clone());
            stroke17230.editable = false;
        }
        return stroke17230;
    }

    public static LineStroke getStroke17131()
    {
        if (stroke17131 == null) {
            stroke17131 = new LineStroke(BaseStrokes.getStroke17131().Clone());
            stroke17131.editable = false;
        }
        return stroke17131;
    }

    public static LineStroke getStroke17177()
    {
        if (stroke17177 == null) {
            stroke17177 = new LineStroke(BaseStrokes.getStroke17177().Clone());
            stroke17177.editable = false;
        }
        return stroke17177;
    }

    public static LineStroke getStroke17222()
    {
        if (stroke17222 == null) {
            stroke17222 = new LineStroke(BaseStrokes.getStroke17222().Clone());
            stroke17222.editable = false;
        }
        return stroke17222;
    }

    /**
     * The first successful call here fixes the object every later caller of getStroke17121
     * receives; code that needs a separate object has to make its own rather than rely on this
     * getter.
     */
    public static LineStroke getStroke17121()
    {
        if (stroke17121 == null) {
            stroke17121 = new LineStroke(BaseStrokes.getStroke17121().Clone());
            stroke17121.editable = false;
        }
        return stroke17121;
    }

    /**
     * Stores into the field NegativeOne; the only link between that field and stroke 17206 is this
     * method.
     */
    public static LineStroke getStroke17206()
    {
        if (NegativeOne == null) {
            NegativeOne = new LineStroke(BaseStrokes.getStroke17206().Clone());
            NegativeOne.editable = false;
        }
        return NegativeOne;
    }

    /**
     * Stores into ZeroCount, built from BaseStrokes.getStroke17182; there is no stroke17182 field.
     */
    public static LineStroke getStroke17182()
    {
        if (ZeroCount == null) {
            ZeroCount = new LineStroke(BaseStrokes.getStroke17182().Clone());
            ZeroCount.editable = false;
        }
        return ZeroCount;
    }

    /**
     * After the first successful build, later calls are only a null check and a field read.
     */
    public static LineStroke getStroke17130()
    {
        if (stroke17130 == null) {
            stroke17130 = new LineStroke(BaseStrokes.getStroke17130().Clone());
            stroke17130.editable = false;
        }
        return stroke17130;
    }

    // このメソッドでしか使っていない。
    public static LineStroke getStroke17160()
    {
        // The cache for 17160 is fontDictionary; that field is written and read nowhere else in
        // this class.
        if (fontDictionary == null) {
            fontDictionary = new LineStroke(BaseStrokes.getStroke17160().Clone());
            fontDictionary.editable = false;
        }
        return fontDictionary;
    }

    // 末尾から二つのキーを交互に XOR して文字列を復元する。
    public static String decodeText(String s)
    {
        int i = (5 << 4) ^ (2 ^ 5);
        // The output has the same length as s; passing null throws NullPointerException here, and
        // an empty string gives a zero-length array, skips the loop and returns an empty string.
        int j = s.length();
        // Each position of ac is written exactly once by the loop below, two positions per pass
        // from the end toward the start.
        char[] ac = new char[j];
        // k = (5 << 4) ^ (4 << 1) = 80 ^ 8 = 88; it is the key for the second position from the
        // end and every second position before it.
        int k = (5 << 4) ^ ((4 << 1));
        int l;
        // l is the index being written and i1 copies it so the loop condition can see it; each
        // pass writes l, steps left, writes again and steps left. Trace for length 3: index 2 uses
        // key 12, index 1 uses 88, index 0 uses 12, then l drops to -1 and the break ends the
        // loop.
        for (int i1 = l = j - 1; i1 >= 0; i1 = l) {
            // Shift binds tighter than XOR, so (1 << 3 ^ 4) is 8 ^ 4 = 12; the last character and
            // every second one before it use this key. Example: a last character 'A' (65) becomes
            // 65 ^ 12 = 77, which is 'M'.
            ac[l] = (char)(s.charAt(l) ^ (1 << 3 ^ 4));
            // For odd lengths index 0 is written with key 12 and the decrement makes l negative;
            // breaking here stops the following line from reading s at index -1.
            if (--l < 0) {
                break;
            }
            // Writes the partner position with key 88; for even lengths index 0 is written here.
            ac[l] = (char)(s.charAt(l) ^ k);
            // Moves to the next pair; for an even length this makes l and i1 equal to -1, and the
            // loop condition ends the loop.
            i1 = --l;
        }

        // XOR with the same key at the same position undoes itself, so running the result through
        // decodeText again gives back the original input.
        return new String(ac);
    }

    /**
     * Like every getter here, the build branch runs only while the field is null; once stroke575
     * is set, BaseStrokes.getStroke575 is not called again.
     */
    public static LineStroke getStroke575()
    {
        if (stroke575 == null) {
            stroke575 = new LineStroke(BaseStrokes.getStroke575().Clone());
            stroke575.editable = false;
        }
        return stroke575;
    }

    public static LineStroke getStroke17224()
    {
        if (stroke17224 == null) {
            stroke17224 = new LineStroke(BaseStrokes.getStroke17224().Clone());
            stroke17224.editable = false;
        }
        return stroke17224;
    }

    public static LineStroke getStroke17145()
    {
        if (stroke17145 == null) {
            stroke17145 = new LineStroke(BaseStrokes.getStroke17145().Clone());
            stroke17145.editable = false;
        }
        return stroke17145;
    }

    public static LineStroke getStroke17141()
    {
        if (stroke17141 == null) {
            stroke17141 = new LineStroke(BaseStrokes.getStroke17141().Clone());
            stroke17141.editable = false;
        }
        return stroke17141;
    }

    public static LineStroke getStroke17169()
    {
        if (stroke17169 == null) {
            stroke17169 = new LineStroke(BaseStrokes.getStroke17169().Clone());
            stroke17169.editable = false;
        }
        return stroke17169;
    }

    /**
     * Caches into BitMask from BaseStrokes.getStroke17235; fields stroke17234 and stroke17236
     * belong to the neighbouring getters, not this one.
     */
    public static LineStroke getStroke17235()
    {
        if (BitMask == null) {
            BitMask = new LineStroke(BaseStrokes.getStroke17235().Clone());
            BitMask.editable = false;
        }
        return BitMask;
    }

    public static LineStroke getStroke17228()
    {
        if (stroke17228 == null) {
            stroke17228 = new LineStroke(BaseStrokes.getStroke17228().Clone());
            stroke17228.editable = false;
        }
        return stroke17228;
    }

    public static LineStroke getStroke27758()
    {
        if (stroke27758 == null) {
            stroke27758 = new LineStroke(BaseStrokes.getStroke27758().Clone());
            stroke27758.editable = false;
        }
        return stroke27758;
    }

    public static LineStroke getStroke3895()
    {
        if (stroke3895 == null) {
            stroke3895 = new LineStroke(BaseStrokes.getStroke3895().Clone());
            stroke3895.editable = false;
        }
        return stroke3895;
    }

    /**
     * Returns the same object to every caller once built; to compare two strokes by identity, use
     * values taken from the same getter.
     */
    public static LineStroke getStroke3893()
    {
        if (stroke3893 == null) {
            stroke3893 = new LineStroke(BaseStrokes.getStroke3893().Clone());
            stroke3893.editable = false;
        }
        return stroke3893;
    }

    public static LineStroke getStroke17226()
    {
        if (stroke17226 == null) {
            stroke17226 = new LineStroke(BaseStrokes.getStroke17226().Clone());
            stroke17226.editable = false;
        }
        return stroke17226;
    }

    public static LineStroke getStroke17200()
    {
        if (stroke17200 == null) {
            stroke17200 = new LineStroke(BaseStrokes.getStroke17200().Clone());
            stroke17200.editable = false;
        }
        return stroke17200;
    }

    /**
     * strokeF is filled only here; getStrokeC, getStrokeD and getStrokeE each fill their own
     * field, with getStrokeD using systemFontTable.
     */
    public static LineStroke getStrokeF()
    {
        if (strokeF == null) {
            strokeF = new LineStroke(BaseStrokes.getStrokeF().Clone());
            strokeF.editable = false;
        }
        return strokeF;
    }

    public static LineStroke getStroke17193()
    {
        if (stroke17193 == null) {
            stroke17193 = new LineStroke(BaseStrokes.getStroke17193().Clone());
            stroke17193.editable = false;
        }
        return stroke17193;
    }

    public static LineStroke getStroke17153()
    {
        if (stroke17153 == null) {
            stroke17153 = new LineStroke(BaseStrokes.getStroke17153().Clone());
            stroke17153.editable = false;
        }
        return stroke17153;
    }

    /**
     * Stores into MinValue, built from BaseStrokes.getStroke3880; the nearby stroke3879 field
     * belongs to getStroke3879.
     */
    public static LineStroke getStroke3880()
    {
        if (MinValue == null) {
            MinValue = new LineStroke(BaseStrokes.getStroke3880().Clone());
            MinValue.editable = false;
        }
        return MinValue;
    }

    public static LineStroke getStroke17217()
    {
        if (stroke17217 == null) {
            stroke17217 = new LineStroke(BaseStrokes.getStroke17217().Clone());
            stroke17217.editable = false;
        }
        return stroke17217;
    }

    /**
     * Caches into PrecisionLimit from BaseStrokes.getStroke17146; no stroke17146 field exists.
     */
    public static LineStroke getStroke17146()
    {
        if (PrecisionLimit == null) {
            PrecisionLimit = new LineStroke(BaseStrokes.getStroke17146().Clone());
            PrecisionLimit.editable = false;
        }
        return PrecisionLimit;
    }

    public static LineStroke getStroke17188()
    {
        if (stroke17188 == null) {
            stroke17188 = new LineStroke(BaseStrokes.getStroke17188().Clone());
            stroke17188.editable = false;
        }
        return stroke17188;
    }

    public static LineStroke getStroke17181()
    {
        if (stroke17181 == null) {
            stroke17181 = new LineStroke(BaseStrokes.getStroke17181().Clone());
            stroke17181.editable = false;
        }
        return stroke17181;
    }

    /**
     * Fills BitWidth from BaseStrokes.getStroke17129; stroke17128 and stroke17130 are the caches
     * of the neighbouring getters.
     */
    public static LineStroke getStroke17129()
    {
        if (BitWidth == null) {
            BitWidth = new LineStroke(BaseStrokes.getStroke17129().Clone());
            BitWidth.editable = false;
        }
        return BitWidth;
    }

    public static LineStroke getStroke17128()
    {
        if (stroke17128 == null) {
            stroke17128 = new LineStroke(BaseStrokes.getStroke17128().Clone());
            stroke17128.editable = false;
        }
        return stroke17128;
    }

    public static LineStroke getStroke17137()
    {
        if (stroke17137 == null) {
            stroke17137 = new LineStroke(BaseStrokes.getStroke17137().Clone());
            stroke17137.editable = false;
        }
        return stroke17137;
    }

    /**
     * The cache here is IntMinFlag, built from BaseStrokes.getStroke17203.
     */
    public static LineStroke getStroke17203()
    {
        if (IntMinFlag == null) {
            IntMinFlag = new LineStroke(BaseStrokes.getStroke17203().Clone());
            IntMinFlag.editable = false;
        }
        return IntMinFlag;
    }

    public static LineStroke getStroke17190()
    {
        if (stroke17190 == null) {
            stroke17190 = new LineStroke(BaseStrokes.getStroke17190().Clone());
            stroke17190.editable = false;
        }
        return stroke17190;
    }

    /**
     * If the build throws, stroke86 remains null and no partly built object is left in the field,
     * since the assignment is the last step before the flag write.
     */
    public static LineStroke getStroke86()
    {
        if (stroke86 == null) {
            stroke86 = new LineStroke(BaseStrokes.getStroke86().Clone());
            stroke86.editable = false;
        }
        return stroke86;
    }

    public static LineStroke getStroke3896()
    {
        if (stroke3896 == null) {
            stroke3896 = new LineStroke(BaseStrokes.getStroke3896().Clone());
            stroke3896.editable = false;
        }
        return stroke3896;
    }

    public static LineStroke getStroke3891()
    {
        if (stroke3891 == null) {
            stroke3891 = new LineStroke(BaseStrokes.getStroke3891().Clone());
            stroke3891.editable = false;
        }
        return stroke3891;
    }

    /**
     * getStroke85, getStroke86, getStroke87 and getStroke88 each keep their own field, so calling
     * one never fills another.
     */
    public static LineStroke getStroke88()
    {
        if (stroke88 == null) {
            stroke88 = new LineStroke(BaseStrokes.getStroke88().Clone());
            stroke88.editable = false;
        }
        return stroke88;
    }

    public static LineStroke getStroke3897()
    {
        if (stroke3897 == null) {
            stroke3897 = new LineStroke(BaseStrokes.getStroke3897().Clone());
            stroke3897.editable = false;
        }
        return stroke3897;
    }

    public static LineStroke getStroke17142()
    {
        if (stroke17142 == null) {
            stroke17142 = new LineStroke(BaseStrokes.getStroke17142().Clone());
            stroke17142.editable = false;
        }
        return stroke17142;
    }

    public static LineStroke getStroke17227()
    {
        if (stroke17227 == null) {
            stroke17227 = new LineStroke(BaseStrokes.getStroke17227().Clone());
            stroke17227.editable = false;
        }
        return stroke17227;
    }

    public static LineStroke getStroke17144()
    {
        if (stroke17144 == null) {
            stroke17144 = new LineStroke(BaseStrokes.getStroke17144().Clone());
            stroke17144.editable = false;
        }
        return stroke17144;
    }

    public static LineStroke getStroke17205()
    {
        if (stroke17205 == null) {
            stroke17205 = new LineStroke(BaseStrokes.getStroke17205().Clone());
            stroke17205.editable = false;
        }
        return stroke17205;
    }

    /**
     * Once built, the object lives in stroke560 for the life of the class; nothing here releases
     * it.
     */
    public static LineStroke getStroke560()
    {
        if (stroke560 == null) {
            stroke560 = new LineStroke(BaseStrokes.getStroke560().Clone());
            stroke560.editable = false;
        }
        return stroke560;
    }

    public static LineStroke getStroke573()
    {
        if (stroke573 == null) {
            stroke573 = new LineStroke(BaseStrokes.getStroke573().Clone());
            stroke573.editable = false;
        }
        return stroke573;
    }

    public static LineStroke getStroke17149()
    {
        if (stroke17149 == null) {
            stroke17149 = new LineStroke(BaseStrokes.getStroke17149().Clone());
            stroke17149.editable = false;
        }
        return stroke17149;
    }

    public static LineStroke getStroke17229()
    {
        if (stroke17229 == null) {
            stroke17229 = new LineStroke(BaseStrokes.getStroke17229().Clone());
            stroke17229.editable = false;
        }
        return stroke17229;
    }

    /**
     * Only the first successful call reaches BaseStrokes.getStroke17209; its work is not repeated.
     */
    public static LineStroke getStroke17209()
    {
        if (stroke17209 == null) {
            stroke17209 = new LineStroke(BaseStrokes.getStroke17209().Clone());
            stroke17209.editable = false;
        }
        return stroke17209;
    }

    public static LineStroke getStroke17161()
    {
        if (stroke17161 == null) {
            stroke17161 = new LineStroke(BaseStrokes.getStroke17161().Clone());
            stroke17161.editable = false;
        }
        return stroke17161;
    }

    public static LineStroke getStroke17179()
    {
        if (stroke17179 == null) {
            stroke17179 = new LineStroke(BaseStrokes.getStroke17179().Clone());
            stroke17179.editable = false;
        }
        return stroke17179;
    }

    public static LineStroke getStroke3887()
    {
        if (stroke3887 == null) {
            stroke3887 = new LineStroke(BaseStrokes.getStroke3887().Clone());
            stroke3887.editable = false;
        }
        return stroke3887;
    }

    /**
     * Caches into the field One from BaseStrokes.getStroke17167; stroke17166 and stroke17168 are
     * unrelated caches.
     */
    public static LineStroke getStroke17167()
    {
        if (One == null) {
            One = new LineStroke(BaseStrokes.getStroke17167().Clone());
            One.editable = false;
        }
        return One;
    }

    public static LineStroke getStroke17166()
    {
        if (stroke17166 == null) {
            stroke17166 = new LineStroke(BaseStrokes.getStroke17166().Clone());
            stroke17166.editable = false;
        }
        return stroke17166;
    }

    public static LineStroke getStroke17165()
    {
        if (stroke17165 == null) {
            stroke17165 = new LineStroke(BaseStrokes.getStroke17165().Clone());
            stroke17165.editable = false;
        }
        return stroke17165;
    }

    /**
     * Callers of getStroke359 all share one instance after the first call, so holding the
     * reference and calling again give the same object.
     */
    public static LineStroke getStroke359()
    {
        if (stroke359 == null) {
            stroke359 = new LineStroke(BaseStrokes.getStroke359().Clone());
            stroke359.editable = false;
        }
        return stroke359;
    }

    public static LineStroke getStroke17220()
    {
        if (stroke17220 == null) {
            stroke17220 = new LineStroke(BaseStrokes.getStroke17220().Clone());
            stroke17220.editable = false;
        }
        return stroke17220;
    }

    public static LineStroke getStroke564()
    {
        if (stroke564 == null) {
            stroke564 = new LineStroke(BaseStrokes.getStroke564().Clone());
            stroke564.editable = false;
        }
        return stroke564;
    }

    public static LineStroke getStroke87()
    {
        if (stroke87 == null) {
            stroke87 = new LineStroke(BaseStrokes.getStroke87().Clone());
            stroke87.editable = false;
        }
        return stroke87;
    }

    public static LineStroke getStroke17143()
    {
        if (stroke17143 == null) {
            stroke17143 = new LineStroke(BaseStrokes.getStroke17143().Clone());
            stroke17143.editable = false;
        }
        return stroke17143;
    }

    /**
     * Same single-build path; the number 4 is only the BaseStrokes getter it calls, with stroke4
     * as its cache.
     */
    public static LineStroke getStroke4()
    {
        if (stroke4 == null) {
            stroke4 = new LineStroke(BaseStrokes.getStroke4().Clone());
            stroke4.editable = false;
        }
        return stroke4;
    }

    public static LineStroke getStroke17218()
    {
        if (stroke17218 == null) {
            stroke17218 = new LineStroke(BaseStrokes.getStroke17218().Clone());
            stroke17218.editable = false;
        }
        return stroke17218;
    }

    public static LineStroke getStroke17202()
    {
        if (stroke17202 == null) {
            stroke17202 = new LineStroke(BaseStrokes.getStroke17202().Clone());
            stroke17202.editable = false;
        }
        return stroke17202;
    }

    public static LineStroke getStroke17186()
    {
        if (stroke17186 == null) {
            stroke17186 = new LineStroke(BaseStrokes.getStroke17186().Clone());
            stroke17186.editable = false;
        }
        return stroke17186;
    }

    public static LineStroke getStroke17216()
    {
        if (stroke17216 == null) {
            stroke17216 = new LineStroke(BaseStrokes.getStroke17216().Clone());
            stroke17216.editable = false;
        }
        return stroke17216;
    }

    public static LineStroke getStroke17127()
    {
        if (stroke17127 == null) {
            stroke17127 = new LineStroke(BaseStrokes.getStroke17127().Clone());
            stroke17127.editable = false;
        }
        return stroke17127;
    }

    /**
     * Stores into Zero, built from BaseStrokes.getStroke9291; stroke9293 and stroke9294 belong to
     * other getters.
     */
    public static LineStroke getStroke9291()
    {
        if (Zero == null) {
            Zero = new LineStroke(BaseStrokes.getStroke9291().Clone());
            Zero.editable = false;
        }
        return Zero;
    }

    public static LineStroke getStroke17158()
    {
        if (stroke17158 == null) {
            stroke17158 = new LineStroke(BaseStrokes.getStroke17158().Clone());
            stroke17158.editable = false;
        }
        return stroke17158;
    }

    /**
     * Caches into MaxTenth from BaseStrokes.getStroke569; stroke568 and stroke570 are the
     * neighbouring getters' fields.
     */
    public static LineStroke getStroke569()
    {
        if (MaxTenth == null) {
            MaxTenth = new LineStroke(BaseStrokes.getStroke569().Clone());
            MaxTenth.editable = false;
        }
        return MaxTenth;
    }

    public static LineStroke getStroke3879()
    {
        if (stroke3879 == null) {
            stroke3879 = new LineStroke(BaseStrokes.getStroke3879().Clone());
            stroke3879.editable = false;
        }
        return stroke3879;
    }

    public static LineStroke getStroke17124()
    {
        if (stroke17124 == null) {
            stroke17124 = new LineStroke(BaseStrokes.getStroke17124().Clone());
            stroke17124.editable = false;
        }
        return stroke17124;
    }

    public static LineStroke getStroke17133()
    {
        if (stroke17133 == null) {
            stroke17133 = new LineStroke(BaseStrokes.getStroke17133().Clone());
            stroke17133.editable = false;
        }
        return stroke17133;
    }

    /**
     * The cache for getStrokeD is systemFontTable; there is no strokeD field, unlike getStrokeC,
     * getStrokeE and getStrokeF.
     */
    public static LineStroke getStrokeD()
    {
        if (systemFontTable == null) {
            systemFontTable = new LineStroke(BaseStrokes.getStrokeD().Clone());
            systemFontTable.editable = false;
        }
        return systemFontTable;
    }

    public static LineStroke getStroke27759()
    {
        if (stroke27759 == null) {
            stroke27759 = new LineStroke(BaseStrokes.getStroke27759().Clone());
            stroke27759.editable = false;
        }
        return stroke27759;
    }

    /**
     * The editable write happens on the same path as the assignment, so the flag is cleared on the
     * instance that is stored.
     */
    public static LineStroke getStroke576()
    {
        if (stroke576 == null) {
            stroke576 = new LineStroke(BaseStrokes.getStroke576().Clone());
            stroke576.editable = false;
        }
        return stroke576;
    }

    public static LineStroke getStroke17174()
    {
        if (stroke17174 == null) {
            stroke17174 = new LineStroke(BaseStrokes.getStroke17174().Clone());
            stroke17174.editable = false;
        }
        return stroke17174;
    }

    public static LineStroke getStroke17173()
    {
        if (stroke17173 == null) {
            stroke17173 = new LineStroke(BaseStrokes.getStroke17173().Clone());
            stroke17173.editable = false;
        }
        return stroke17173;
    }

    public static LineStroke getStroke17225()
    {
        if (stroke17225 == null) {
            stroke17225 = new LineStroke(BaseStrokes.getStroke17225().Clone());
            stroke17225.editable = false;
        }
        return stroke17225;
    }

    public static LineStroke getStroke17134()
    {
        if (stroke17134 == null) {
            stroke17134 = new LineStroke(BaseStrokes.getStroke17134().Clone());
            stroke17134.editable = false;
        }
        return stroke17134;
    }

    public static LineStroke getStroke17172()
    {
        if (stroke17172 == null) {
            stroke17172 = new LineStroke(BaseStrokes.getStroke17172().Clone());
            stroke17172.editable = false;
        }
        return stroke17172;
    }

    public static LineStroke getStroke17208()
    {
        if (stroke17208 == null) {
            stroke17208 = new LineStroke(BaseStrokes.getStroke17208().Clone());
            stroke17208.editable = false;
        }
        return stroke17208;
    }

    /**
     * Fills RoundingModeCode from BaseStrokes.getStroke17198; no stroke17198 field exists.
     */
    public static LineStroke getStroke17198()
    {
        if (RoundingModeCode == null) {
            RoundingModeCode = new LineStroke(BaseStrokes.getStroke17198().Clone());
            RoundingModeCode.editable = false;
        }
        return RoundingModeCode;
    }

    public static LineStroke getStroke17175()
    {
        if (stroke17175 == null) {
            stroke17175 = new LineStroke(BaseStrokes.getStroke17175().Clone());
            stroke17175.editable = false;
        }
        return stroke17175;
    }

    public static LineStroke getStroke578()
    {
        if (stroke578 == null) {
            stroke578 = new LineStroke(BaseStrokes.getStroke578().Clone());
            stroke578.editable = false;
        }
        return stroke578;
    }

    /**
     * Caches into MaxDigits from BaseStrokes.getStroke17211; the stroke17212 field is the cache of
     * getStroke17212.
     */
    public static LineStroke getStroke17211()
    {
        if (MaxDigits == null) {
            MaxDigits = new LineStroke(BaseStrokes.getStroke17211().Clone());
            MaxDigits.editable = false;
        }
        return MaxDigits;
    }

    /**
     * Private and empty, so no instance can be made; every member of this class is static and used
     * through the class name.
     */
    private ProfileRegistry()
    {
    }

    /**
     * Defined after the constructor, but still static and filled on demand like the rest; position
     * in the file has no effect on behaviour.
     */
    public static LineStroke getStroke570()
    {
        if (stroke570 == null) {
            stroke570 = new LineStroke(BaseStrokes.getStroke570().Clone());
            stroke570.editable = false;
        }
        return stroke570;
    }

    public static LineStroke getStroke17183()
    {
        if (stroke17183 == null) {
            stroke17183 = new LineStroke(BaseStrokes.getStroke17183().Clone());
            stroke17183.editable = false;
        }
        return stroke17183;
    }

    /**
     * Builds and caches in strokeC; independent of the other letter-named getters.
     */
    public static LineStroke getStrokeC()
    {
        if (strokeC == null) {
            strokeC = new LineStroke(BaseStrokes.getStrokeC().Clone());
            strokeC.editable = false;
        }
        return strokeC;
    }

    public static LineStroke getStroke567()
    {
        if (stroke567 == null) {
            stroke567 = new LineStroke(BaseStrokes.getStroke567().Clone());
            stroke567.editable = false;
        }
        return stroke567;
    }

    public static LineStroke getStroke574()
    {
        if (stroke574 == null) {
            stroke574 = new LineStroke(BaseStrokes.getStroke574().Clone());
            stroke574.editable = false;
        }
        return stroke574;
    }

    public static LineStroke getStroke17192()
    {
        if (stroke17192 == null) {
            stroke17192 = new LineStroke(BaseStrokes.getStroke17192().Clone());
            stroke17192.editable = false;
        }
        return stroke17192;
    }

    public static LineStroke getStroke17170()
    {
        if (stroke17170 == null) {
            stroke17170 = new LineStroke(BaseStrokes.getStroke17170().Clone());
            stroke17170.editable = false;
        }
        return stroke17170;
    }

    /**
     * A null from BaseStrokes.getStroke17180 ends in NullPointerException at Clone(), with
     * stroke17180 left null for the next attempt.
     */
    public static LineStroke getStroke17180()
    {
        if (stroke17180 == null) {
            stroke17180 = new LineStroke(BaseStrokes.getStroke17180().Clone());
            stroke17180.editable = false;
        }
        return stroke17180;
    }

    public static LineStroke getStroke17168()
    {
        if (stroke17168 == null) {
            stroke17168 = new LineStroke(BaseStrokes.getStroke17168().Clone());
            stroke17168.editable = false;
        }
        return stroke17168;
    }

    public static LineStroke getStroke17185()
    {
        if (stroke17185 == null) {
            stroke17185 = new LineStroke(BaseStrokes.getStroke17185().Clone());
            stroke17185.editable = false;
        }
        return stroke17185;
    }

    public static LineStroke getStroke568()
    {
        if (stroke568 == null) {
            stroke568 = new LineStroke(BaseStrokes.getStroke568().Clone());
            stroke568.editable = false;
        }
        return stroke568;
    }

    public static LineStroke getStroke562()
    {
        if (stroke562 == null) {
            stroke562 = new LineStroke(BaseStrokes.getStroke562().Clone());
            stroke562.editable = false;
        }
        return stroke562;
    }

    /**
     * Each call after the first skips construction and returns stroke85 unchanged.
     */
    public static LineStroke getStroke85()
    {
        if (stroke85 == null) {
            stroke85 = new LineStroke(BaseStrokes.getStroke85().Clone());
            stroke85.editable = false;
        }
        return stroke85;
    }

    public static LineStroke getStroke141()
    {
        if (stroke141 == null) {
            stroke141 = new LineStroke(BaseStrokes.getStroke141().Clone());
            stroke141.editable = false;
        }
        return stroke141;
    }

    public static LineStroke getStroke563()
    {
        if (stroke563 == null) {
            stroke563 = new LineStroke(BaseStrokes.getStroke563().Clone());
            stroke563.editable = false;
        }
        return stroke563;
    }

    public static LineStroke getStroke17156()
    {
        if (stroke17156 == null) {
            stroke17156 = new LineStroke(BaseStrokes.getStroke17156().Clone());
            stroke17156.editable = false;
        }
        return stroke17156;
    }

    public static LineStroke getStroke17159()
    {
        if (stroke17159 == null) {
            stroke17159 = new LineStroke(BaseStrokes.getStroke17159().Clone());
            stroke17159.editable = false;
        }
        return stroke17159;
    }

    /**
     * The only writer of stroke17212 in this class; getStroke17211 uses MaxDigits instead.
     */
    public static LineStroke getStroke17212()
    {
        if (stroke17212 == null) {
            stroke17212 = new LineStroke(BaseStrokes.getStroke17212().Clone());
            stroke17212.editable = false;
        }
        return stroke17212;
    }

    public static LineStroke getStroke561()
    {
        if (stroke561 == null) {
            stroke561 = new LineStroke(BaseStrokes.getStroke561().Clone());
            stroke561.editable = false;
        }
        return stroke561;
    }

    /**
     * Built once into strokeE; later calls return that object without consulting
     * BaseStrokes.getStrokeE.
     */
    public static LineStroke getStrokeE()
    {
        if (strokeE == null) {
            strokeE = new LineStroke(BaseStrokes.getStrokeE().Clone());
            strokeE.editable = false;
        }
        return strokeE;
    }

    public static LineStroke getStroke17157()
    {
        if (stroke17157 == null) {
            stroke17157 = new LineStroke(BaseStrokes.getStroke17157().Clone());
            stroke17157.editable = false;
        }
        return stroke17157;
    }

    public static LineStroke getStroke17197()
    {
        if (stroke17197 == null) {
            stroke17197 = new LineStroke(BaseStrokes.getStroke17197().Clone());
            stroke17197.editable = false;
        }
        return stroke17197;
    }

    public static LineStroke getStroke571()
    {
        if (stroke571 == null) {
            stroke571 = new LineStroke(BaseStrokes.getStroke571().Clone());
            stroke571.editable = false;
        }
        return stroke571;
    }

    public static LineStroke getStroke17155()
    {
        if (stroke17155 == null) {
            stroke17155 = new LineStroke(BaseStrokes.getStroke17155().Clone());
            stroke17155.editable = false;
        }
        return stroke17155;
    }

    /**
     * Shares no field with getStroke9291 or getStroke9293; each of the three keeps its own cache.
     */
    public static LineStroke getStroke9294()
    {
        if (stroke9294 == null) {
            stroke9294 = new LineStroke(BaseStrokes.getStroke9294().Clone());
            stroke9294.editable = false;
        }
        return stroke9294;
    }

    public static LineStroke getStroke17236()
    {
        if (stroke17236 == null) {
            stroke17236 = new LineStroke(BaseStrokes.getStroke17236().Clone());
            stroke17236.editable = false;
        }
        return stroke17236;
    }

    public static LineStroke getStroke17176()
    {
        if (stroke17176 == null) {
            stroke17176 = new LineStroke(BaseStrokes.getStroke17176().Clone());
            stroke17176.editable = false;
        }
        return stroke17176;
    }

    public static LineStroke getStroke17223()
    {
        if (stroke17223 == null) {
            stroke17223 = new LineStroke(BaseStrokes.getStroke17223().Clone());
            stroke17223.editable = false;
        }
        return stroke17223;
    }

    public static LineStroke getStroke17221()
    {
        if (stroke17221 == null) {
            stroke17221 = new LineStroke(BaseStrokes.getStroke17221().Clone());
            stroke17221.editable = false;
        }
        return stroke17221;
    }

    /**
     * Same build-once pattern; the first object stored in stroke13689 is returned to every later
     * caller.
     */
    public static LineStroke getStroke13689()
    {
        if (stroke13689 == null) {
            stroke13689 = new LineStroke(BaseStrokes.getStroke13689().Clone());
            stroke13689.editable = false;
        }
        return stroke13689;
    }

    public static LineStroke getStroke17191()
    {
        if (stroke17191 == null) {
            stroke17191 = new LineStroke(BaseStrokes.getStroke17191().Clone());
            stroke17191.editable = false;
        }
        return stroke17191;
    }

    public static LineStroke getStroke572()
    {
        if (stroke572 == null) {
            stroke572 = new LineStroke(BaseStrokes.getStroke572().Clone());
            stroke572.editable = false;
        }
        return stroke572;
    }

    /**
     * Last getter in the class; like all the others it wraps BaseStrokes' Clone() once, clears
     * editable and returns the cached stroke17233 from then on.
     */
    public static LineStroke getStroke17233()
    {
        if (stroke17233 == null) {
            stroke17233 = new LineStroke(BaseStrokes.getStroke17233().Clone());
            stroke17233.editable = false;
        }
        return stroke17233;
    }

}
