/*
 * Wraps a table's bytes, exposing them as a copied array read one byte at a time from data.
 */
package com.zennonex.com.spire.doc.packages;

public class GdefTable extends BaseTable {
    public GdefTable(TableTag tag, ByteBuffer buf) {
        super(tag, buf);
    }

    @Override
    public TableFactory getFactory() {
        // Created once on first call; its createTable always returns null.
        if (factory == null) {
            factory = new TableFactory() {
                @Override
                public BaseTable createTable() {
                    return null;
                }
            };
        }
        return factory;
    }

    public byte[] toByteArray() {
        // The long length is narrowed to int by the cast.
        int num = (int) getLength();
        byte[] buffer = new byte[num];
        for (int i = 0; i < num; i++) {
            buffer[i] = getByte(i);
        }
        return buffer;
    }

    public byte getByte(long i) {
        return data.readByte(i);
    }

}
