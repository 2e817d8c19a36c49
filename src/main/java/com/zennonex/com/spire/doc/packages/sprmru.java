package com.zennonex.com.spire.doc.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * Blocks of memory by address, for record data handed on by address, and the sizes of record
 * structures laid out field by field without padding.
 */
public final class sprmru {
    /**
     * Sorted keys let floorEntry find the block at or below an address, so an address inside a
     * block also resolves.
     */
    private static final TreeMap<Long, byte[]> BLOCKS = new TreeMap<>();
    private static long next = 0x10000L;

    private sprmru() {
    }

    /** Keeps the block and gives its address. */
    public static synchronized sprzlv allocate(byte[] block) {
        long address = next;
        // A 16-byte gap follows each block, so blocks never touch: a 10-byte block at 0x10000 puts
        // the next at 0x1001A.
        next += block.length + 16L;
        BLOCKS.put(address, block);
        return new sprzlv(address);
    }

    private static synchronized Map.Entry<Long, byte[]> block(sprzlv address, int length) {
        Map.Entry<Long, byte[]> e = BLOCKS.floorEntry(address.spr___13920());
        // The range must end inside the block found; 8 bytes from offset 4 of a 10-byte block
        // fail.
        if (e == null || address.spr___13920() - e.getKey() + length > e.getValue().length) {
            throw new IllegalArgumentException("No memory block holds the range");
        }
        return e;
    }

    /** Copies bytes from the address into the array. */
    public static void spr___26304(sprzlv source, byte[] destination, int offset, int length) {
        Map.Entry<Long, byte[]> e = block(source, length);
        System.arraycopy(e.getValue(), (int) (source.spr___13920() - e.getKey()), destination, offset, length);
    }

    /** Copies bytes from the array to the address. */
    public static void spr___26307(byte[] source, int offset, sprzlv destination, int length) {
        Map.Entry<Long, byte[]> e = block(destination, length);
        System.arraycopy(source, offset, e.getValue(), (int) (destination.spr___13920() - e.getKey()), length);
    }

    /** The size of the structure of the type. */
    public static long spr___2892(spremu type) {
        return spr___26296(type.getType());
    }

    /** The size of the structure: its instance fields one after another, nested structures inline. */
    public static int spr___26296(Class<?> type) {
        int size = 0;
        // Only fields declared on this class count; inherited fields add nothing.
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == int.class || t == float.class) {
                size += 4;
            } else if (t == short.class || t == char.class) {
                size += 2;
            } else if (t == byte.class || t == boolean.class) {
                size += 1;
            } else if (t == long.class || t == double.class) {
                size += 8;
            } else if (t.isEnum()) {
                size += 4;
            } else if (!t.isArray() && t != String.class) {
                size += spr___26296(t);
            }
        }
        return size;
    }
}
