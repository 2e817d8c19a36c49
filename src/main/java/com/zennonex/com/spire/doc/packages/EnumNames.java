package com.zennonex.com.spire.doc.packages;

/** The names of the flags of enum values. */
public final class EnumNames {

    private EnumNames() {
    }

    /**
     * The names of the constants whose flags make up {@code value}, joined by ", " (the name of the
     * zero constant for 0, or the number when no constant fits).
     */
    public static String getName(Class<? extends Enum<?>> type, int value) {
        StringBuilder sb = new StringBuilder();
        int rest = value;
        for (Enum<?> constant : type.getEnumConstants()) {
            // Without a getValue method the ordinal is used as the flag.
            int flag = flagOf(constant);
            // An exact match wins even after earlier flags were collected: with A=1, B=2, AB=3,
            // value 3 gives "AB".
            if (flag == value) {
                return constant.name();
            }
            if (flag != 0 && (rest & flag) == flag) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(constant.name());
                rest &= ~flag;
            }
        }
        // Leftover bits give the number. So does 0 unless some constant is exactly 0.
        return rest == 0 && sb.length() > 0 ? sb.toString() : Integer.toString(value);
    }

    private static int flagOf(Enum<?> constant) {
        try {
            return (Integer) constant.getClass().getMethod("getValue").invoke(constant);
        } catch (ReflectiveOperationException e) {
            return constant.ordinal();
        }
    }
}
