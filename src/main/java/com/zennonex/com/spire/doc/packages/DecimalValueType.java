/*
 * Parses xs:decimal text into a BigDecimal after the base type's parsing and whitespace
 * collapsing.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** xs:decimal: the value is a BigDecimal. */
public class DecimalValueType extends AnySimpleType {
    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        String s = collapse((String) super.parseValue(text, nameTable, resolver));
        // Accepts forms such as "12", "-3." and "+.5". Rejects exponents such as "1e3", a lone "."
        // and a lone sign.
        if (!s.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)")) {
            throw invalid(text, "decimal");
        }
        return new BigDecimal(s.startsWith("+") ? s.substring(1) : s);
    }
}
