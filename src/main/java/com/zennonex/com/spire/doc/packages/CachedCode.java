/*
 * Wraps a small integer code in an encodable object and interns the instances, so each code value
 * has one shared CachedCode. ofCode looks the boxed code up in a static Hashtable and creates and
 * stores an instance only on a miss. fromObject passes an existing CachedCode through, converts
 * any other non-null value through EncodedInteger first, and then goes through ofCode. getState
 * hands out the wrapped EncodedInteger as the encodable form. toString appends a name taken from a
 * static table when the code is 0 through 10.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.graphics.PdfGraphicsWidget;

import java.math.BigInteger;
import java.util.Hashtable;

public class CachedCode extends EncodableObject {

    /**
     * Set once in the constructor and never reassigned, so a shared instance keeps its code for
     * its whole life.
     */
    private EncodedInteger value;
    /**
     * Maps each boxed int code to its single CachedCode instance and lives for the whole program.
     */
    private static final Hashtable instanceCache;
    public static final int codeZero = 0;
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    public static final int codeFive = 5;
    public static final int codeSix = 6;
    public static final int codeEight = 8;
    public static final int codeNine = 9;
    public static final int codeTen = 10;
    public static final int codeZeroAlt = 0;
    public static final int codeOneAlt = 1;
    public static final int codeTwoAlt = 2;
    public static final int codeThreeAlt = 3;
    public static final int codeFourAlt = 4;
    public static final int codeFiveAlt = 5;
    public static final int codeSixAlt = 6;
    public static final int codeEightAlt = 8;
    public static final int codeNineAlt = 9;
    public static final int codeTenAlt = 10;
    /**
     * Holds eleven entries, indexed directly by codes 0 through 10 in toString.
     */
    private static final String[] unitNames;

    public BigInteger getValue() {

        return this.value.getValue();

    }

    @Override
    public EncodedPrimitive getState() {

        return this.value;

    }

    /**
     * Returns null for null input. For a non-CachedCode value, BigInteger.intValue keeps only the
     * low 32 bits, so a value beyond int range wraps before the lookup.
     */
    public static CachedCode fromObject(Object value) {

        if (value instanceof CachedCode) {

            return (CachedCode) value;

        }
        else if (value != null) {

            return CachedCode.ofCode(EncodedInteger.getInstance(value).getValue().intValue());

        }
        else {

            return null;

        }

    }

    /**
     * Two calls with the same code, for example ofCode(3) twice, return the same object, so
     * results can be compared by identity.
     */
    public static CachedCode ofCode(int value) {

        Integer key = IntegerCache.valueOf(value);

        if (!CachedCode.instanceCache.containsKey(key)) {

            CachedCode.instanceCache.put(key, new CachedCode(value));

        }

        return (CachedCode) CachedCode.instanceCache.get(key);

    }

    private CachedCode(int value) {

        super();

        this.value = new EncodedInteger(value);

    }

    @Override
    public String toString() {

        String s = "";
        int bc = this.getValue().intValue();

        // For codes outside 0 to 10, such as -1 or 11, the table lookup is skipped and no name is
        // appended.
        if (bc >= 0 && bc <= 10) {

            s = CachedCode.unitNames[bc];
            
        }

        return CodeStrings.decode("") + s;

    }

    static {

        // Runs before the first ofCode call, so the cache exists when it is first used.
        instanceCache = new Hashtable();
        unitNames = new String[] {CodeStrings.decode(""),
                PdfGraphicsWidget.decode(""), CodeStrings.decode(""),
                PdfGraphicsWidget.decode(""),
                CodeStrings.decode(""),
                PdfGraphicsWidget.decode(""),
                CodeStrings.decode(""), "",
                PdfGraphicsWidget.decode(""),
                CodeStrings.decode(""),
                PdfGraphicsWidget.decode("")};
        
    }
    
}
