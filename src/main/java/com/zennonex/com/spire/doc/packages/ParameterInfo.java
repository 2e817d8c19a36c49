package com.zennonex.com.spire.doc.packages;

/** A parameter of a method, constructor or indexer. */
public final class ParameterInfo {

    private final Class<?> type;
    private final int position;

    public ParameterInfo(Class<?> type, int position) {
        this.type = type;
        this.position = position;
    }

    /** The type of the parameter. */
    public TypeInfo getParameterType() {
        // The type is wrapped anew on each call.
        return TypeRegistry.wrapType(type);
    }

    /** The index of the parameter in the list. */
    public int getPosition() {
        return position;
    }

    /** Java parameters always take an argument. */
    public boolean isOptional() {
        return false;
    }

    static ParameterInfo[] of(Class<?>[] types) {
        ParameterInfo[] result = new ParameterInfo[types.length];
        for (int i = 0; i < types.length; i++) {
            // The position is the index in the array, starting at 0.
            result[i] = new ParameterInfo(types[i], i);
        }
        return result;
    }
}
