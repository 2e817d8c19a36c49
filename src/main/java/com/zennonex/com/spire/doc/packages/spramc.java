package com.zennonex.com.spire.doc.packages;

public abstract class spramc {
    public static void spr___8690(int i, byte[] buffer, int offset)
    {
        buffer[offset++] = (byte) (i >>> 24);
        buffer[offset++] = (byte)(i >>> 16);
        buffer[offset++] = (byte)(i >>> 8);

        buffer[offset] = (byte)i ;
    }

    public static void spr___8602(long[] array, byte[] buffer, int offset)
    {
        for (int i=0;i<array.length; i++,offset+=8)
        {
            spr___8705(array[i], buffer, offset);
        }
    }
    /**
     * Converts a long to an array of 8 bytes in a little-endian fashion,
     * so the bytes are stored in the array from low-order to high-order.
     *
     * @param value Value to be converted to an byte array
     * @return A byte array containing the 8 bytes of the value
     */
    public static byte[] spr___8583(long value)
    {
        byte[] b = new byte[8];
        spr___8705(value, b, 0);
        return b;
    }

    /**
     * Converts a long to an array of 8 bytes in a big-endian fashion,
     * so the bytes are stored in the array from high-order to low-order.
     *
     * @param value Value to be converted to an byte array
     * @return A byte array containing the 8 bytes of the value
     */
    public static byte[] spr___8618(long value)
    {
        byte[] b = new byte[8];
        spr___8634(value, b, 0);
        return b;
    }

    public static void spr___8590(int[] array, byte[] buffer, int offset)
    {
        for (int i=0;i<array.length; i++,offset+=4)
        {
            spr___8765(array[i], buffer, offset);
        }
    }


    public static void spr___8710(byte[] buffer, int offset, long[] array)
    {
        for (int i=0; i<array.length; i++,offset+=8){
            array[i] = spr___8779(buffer,offset);
        }
    }

    public static byte[] spr___8711(int[] array)
    {
        byte[] b = new byte[4 * array.length];
        spr〨__45(array, b, 0);
        return b;
    }
    public static byte[] spr___8640(long[] array)
    {
        byte[] b = new byte[8 * array.length];
        spr___8684(array, b, 0);
        return b;
    }


    public static void spr〨__45(int[] array, byte[] buffer, int offset)
    {
        for (int i=0;i<array.length; i++,offset+=4)
        {
            spr___8690(array[i], buffer, offset);
        }
    }

    /**
     * Reads 64 bits in big-endian order from the byte array buffer starting at the specified offset.
     *
     * @param buffer byte array buffer to read from
     * @param offset the offset
     *
     * @return the long value read
     */
    public static long spr___8779(byte[] buffer, int offset)
    {
        return  (spr___8652(buffer, offset) & 0xFFFFFFFFL) << 32 |
                (spr___8652(buffer, offset+4) & 0xFFFFFFFFL);
    }


    /**
     * Converts an int to an array of 4 bytes in big-endian order.
     *
     * @param  value Value to be converted to an byte array
     * @return A byte array containing the 4 bytes of the value
     */
    public static byte[] spr___8721(int value)
    {
        byte[] b = new byte[4];
        spr___8690(value, b, 0);
        return b;
    }

    public static void spr___8579(byte[] buffer, int offset, long[] array)
    {
        for (int i=0; i<array.length; i++,offset+=8){
            array[i] = spr___8664(buffer,offset);
        }
    }

    public static byte[] spr___8642(long[] array)
    {
        byte[] b = new byte[8 * array.length];
        spr___8602(array, b, 0);
        return b;
    }

    public static void spr___8681(byte[] buffer, int offset, int[] array)
    {
        for (int i=0; i<array.length; i++,offset+=4){
            array[i] = spr___8652(buffer,offset);
        }
    }


    public static long spr___8664(byte[] buffer, int offset)
    {
        return  (spr___8630(buffer, offset) & 0xFFFFFFFFL) |
                (spr___8630(buffer, offset+4) & 0xFFFFFFFFL) << 32;
    }

    /**
     * Writes a 64-bit long (8 bytes) in little-endian format into the byte array
     * buffer at the given offset: buffer[offset + 0] receives the least-significant
     * byte and buffer[offset + 7] the most-significant byte.
     *
     * @param value 64-bit value to store
     * @param buffer Byte array buffer to write into
     * @param offset Offset in the buffer to begin writing
     */
    public static void spr___8705(long value, byte[] buffer, int offset)
    {
        spr___8765((int)(value & 0xFFFFFFFFL), buffer, offset);
        spr___8765((int)(value >>> 32), buffer, offset+ 4);
    }

    /**
     * Writes a 64-bit long (8 bytes) in big-endian format into the byte array
     * buffer at the given offset: buffer[offset + 0] receives the most-significant
     * byte and buffer[offset + 7] the least-significant byte.
     *
     * @param value 64-bit value to store
     * @param buffer Byte array buffer to write into
     * @param offset Offset in the buffer to begin writing
     */
    public static void spr___8634(long value, byte[] buffer, int offset)
    {
        spr___8690((int)(value >>> 32), buffer, offset);
        spr___8690((int)(value & 0xFFFFFFFFL), buffer, offset + 4);
    }


    public static void spr___8802(byte[] buffer, int offset, int[] array)
    {
        for (int i=0; i<array.length; i++,offset+=4){
            array[i] = spr___8630(buffer,offset);
        }
    }

    public static int spr___8630(byte[] buffer, int offset)
    {
        return ((buffer[offset] & 0xFF))  |
                ((buffer[offset+1] & 0xFF)) << 8 |
                ((buffer[offset+2] & 0xFF)) << 16 |
                buffer[offset+3] << 24;
    }
    public static byte[] spr___8689(int[] array)
    {
        byte[] b = new byte[4 * array.length];
        spr___8590(array, b, 0);
        return b;
    }

    public static void spr___8765(int i, byte[] buffer, int offset)
    {
        buffer[offset++] = (byte)i;
        buffer[offset++] = (byte)(i >>> 8);
        buffer[offset++] = (byte)(i >>> 16);

        buffer[offset] = (byte)(i >>> 24);
    }

    public static byte[] spr___8696(int value)
    {
        byte[] b = new byte[4];
        spr___8765(value, b, 0);
        return b;
    }


    public static void spr___8684(long[] array, byte[] buffer, int offset)
    {
        for (int i=0;i<array.length; i++,offset+=8)
        {
            spr___8634(array[i], buffer, offset);
        }
    }

    public static void spr___8556(byte[] buffer, int offset, int[] array, int startIdx, int count)
    {
        for (int i=0; i<count; i++,offset+=4){
            array[startIdx + i] = spr___8630(buffer,offset);
        }
    }

    public static int spr___8652(byte[] buffer, int offset)
    {
        return (buffer[offset] << 24) |
                ((buffer[offset+1] & 0xFF) << 16) |
                ((buffer[offset+2] & 0xFF) << 8) |
                (buffer[offset+3] & 0xFF);
    }
}
