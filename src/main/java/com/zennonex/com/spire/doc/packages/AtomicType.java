/*
 * Parses xs:float text: the base result is whitespace-collapsed, INF, -INF and NaN map to Float
 * constants, and any other text must match a decimal pattern before Float.valueOf reads it.
 */
package com.zennonex.com.spire.doc.packages;

/** xs:float: the value is a Float (INF, -INF and NaN included). */
public class AtomicType extends AnySimpleType {
    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        String s = collapse((String) super.parseValue(text, nameTable, resolver));
        switch (s) {
            case "INF":
                return Float.POSITIVE_INFINITY;
            case "-INF":
                return Float.NEGATIVE_INFINITY;
            case "NaN":
                return Float.NaN;
            default:
                // This rejects forms Float.valueOf would accept, such as "1.5f" or "Infinity";
                // "1e5" passes, "1e" fails.
                if (!s.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?")) {
                    throw invalid(text, "float");
                }
                return Float.valueOf(s);
        }
    }
}
