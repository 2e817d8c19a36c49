/*
 * Turns schema text into a Double. The base parse runs first and white space is collapsed. The
 * three special literals map straight to the infinities and NaN, and any other text must match a
 * plain decimal pattern before conversion.
 */
package com.zennonex.com.spire.doc.packages;

/** xs:double: the value is a Double (INF, -INF and NaN included). */
public class IntegerType extends AnySimpleType {
    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        String s = collapse((String) super.parseValue(text, nameTable, resolver));
        switch (s) {
            case "INF":
                return Double.POSITIVE_INFINITY;
            case "-INF":
                return Double.NEGATIVE_INFINITY;
            case "NaN":
                return Double.NaN;
            default:
                // The pattern accepts forms such as "1.5e3", "1." and ".5", and it rejects
                // "Infinity", hexadecimal forms and a trailing d or f, all of which Double.valueOf
                // would otherwise accept.
                if (!s.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?")) {
                    throw invalid(text, "double");
                }
                return Double.valueOf(s);
        }
    }
}
