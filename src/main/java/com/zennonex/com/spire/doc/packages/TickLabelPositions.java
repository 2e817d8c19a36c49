/*
 * Holds integer codes for axis tick-label positions and maps them to and from strings produced by
 * unscramble, an XOR decoder. No instance can be created; all members are static.
 */
package com.zennonex.com.spire.doc.packages;

public final class TickLabelPositions
{
    public static final int NEXT_TO = 0;
    public static final int NEXT_TO_AXIS = 1;
    public static final int HIGH = 2;
    public static final int LOW = 3;
    public static final int NONE = 4;

    /**
     * Returns a new array on each call, holding codes 0 to 3 (NEXT_TO through LOW).
     */
    public static int[] values()
    {
        return new int[] { 0, 1, 2, 3 };
    }

    /**
     * Compares type with four decoded strings in order and returns the code of the first match;
     * any other input, including null, throws IllegalArgumentException.
     */
    public static int parse(String type)
    {
        if(ChartStrings.unscramble("").equals(type)){
            return NEXT_TO;
        }else if(AxisStrings.unscramble("").equals(type)){
            return NEXT_TO_AXIS;
        }else if(ChartStrings.unscramble("").equals(type)){
            return HIGH;
        }else if(AxisStrings.unscramble("").equals(type)){
            return LOW;
        }else{
            throw new IllegalArgumentException(ChartStrings.unscramble(""));
        }
    }
    
    public static String toXmlValue(int type)
    {
        // Codes outside 0 to 3, NONE among them, take the default branch.
        switch (type){
            case NEXT_TO:               return AxisStrings.unscramble("");
            case NEXT_TO_AXIS:          return ChartStrings.unscramble("");
            case HIGH:                  return AxisStrings.unscramble("");
            case LOW:                   return ChartStrings.unscramble("");
            default:                    return AxisStrings.unscramble("");
        }
    }
    
    public static String getPositionName(int type)
    {
        // Uses the same mapping as toXmlValue, code by code.
        switch (type){
            case NEXT_TO:               return AxisStrings.unscramble("");
            case NEXT_TO_AXIS:          return ChartStrings.unscramble("");
            case HIGH:                  return AxisStrings.unscramble("");
            case LOW:                   return ChartStrings.unscramble("");
            default:                    return AxisStrings.unscramble("");
        }
    }
    
    private TickLabelPositions(){}
    
    /**
     * Builds the output from the last character backwards: that character is XOR-ed with key2, the
     * one before it with key1, and so on in turn. Because XOR undoes itself, running the output
     * through again restores the input. A null argument throws NullPointerException.
     */
    public static String unscramble(String value)
    {
              int unusedKey = (3 ^ 5) << 4 ^ 1;
              int len = value.length();
              char[] chars = new char[len];
              int key1 = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
              int key2 = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
              int index = len - 1;
              // characters are decoded from the end, alternating the two keys
              while (index >= 0)
              {
                chars[index] = (char)(value.charAt(index) ^ key2);
                index--;
                if (index < 0) break;
                chars[index] = (char)(value.charAt(index) ^ key1);
                index--;
              }
              return new String(chars);
    }
}
