/*
 * Maps an option keyword to an integer rounding-mode value. The keyword's position in a fixed
 * keyword table picks a RoundingModeValue constant. Any other index falls back to a search of two
 * parallel name and code arrays, with Unknown as the last result.
 */
package com.zennonex.com.spire.doc.packages;

public class OptionValueMapper {

    /**
     * codes[i] is the code for strings[i], so both arrays must keep the same length and order.
     */
    private static int[] codes = new int[]{

    };

    private static String[] strings = new String[]{

    };

    /**
     * Entry order matters, because resolveOption switches on the index.
     */
    private static final KeywordTable keyTable = new KeywordTable(StringDecoderA2.decode(""), StringDecoderA.decode(""), StringDecoderA2.decode(""), "Columns", StringDecoderA.decode(""), StringDecoderA2.decode(""), "FontSize", StringDecoderA.decode(""), StringDecoderA2.decode(""),
            StringDecoderA.decode(""), "Shading", StringDecoderA2.decode(""), "Color", "Symbol");

    /**
     * For example, "Shading" sits at index 10, so case 10 returns Ten's value.
     */
    public static int resolveOption(String value) {
        switch (keyTable.indexOf(value)) {
            case 0:
                return RoundingModeValue.ZeroCount.getValue();
            case 1:
                return RoundingModeValue.One.getValue();
            case 2:
                return RoundingModeValue.Two.getValue();
            case 3:
                return RoundingModeValue.Three.getValue();
            case 4:
                return RoundingModeValue.Four.getValue();
            case 5:
                return RoundingModeValue.Five.getValue();
            case 6:
                return RoundingModeValue.Six.getValue();
            case 7:
                return RoundingModeValue.Seven.getValue();
            case 8:
                return RoundingModeValue.Eight.getValue();
            case 9:
                return RoundingModeValue.Nine.getValue();
            case 10:
                return RoundingModeValue.Ten.getValue();
            case 11:
                // From index 11 on, the constant names no longer follow the case numbers: 11 gives
                // RoundingModeCode and 12 gives Eleven.
                return RoundingModeValue.RoundingModeCode.getValue();
            case 12:
                return RoundingModeValue.Eleven.getValue();
            case 13:
                return RoundingModeValue.Twelve.getValue();

            default:
                // Fall back to the parallel name/code tables
                for (int i = 0; i < strings.length; i++) {
                    if (StringUtil.equalsNullable(value, strings[i])) {
                        return RoundingModeValue.fromCode(codes[i]);
                    }
                }
                return RoundingModeValue.Unknown.getValue();
        }
    }
}
