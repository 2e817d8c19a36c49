/*
 * Produces a byte stream of any requested length from a MAC by chaining its outputs. Each block is
 * the MAC over the previous block, an optional big-endian block counter and the context data; the
 * first block uses the initial value in place of a previous block. init must run before
 * generateBytes, because it keys the MAC and sets the counter width, limit and start position.
 * generateBytes serves bytes from the buffered block and calls fillBuffer at each block boundary,
 * so successive calls continue one stream rather than restarting it.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

public class EncryptedReadStream implements EncryptedStream
{

    /**
     * Keyed with the key material in init; its output length, read once in the constructor, fixes
     * blockSize.
     */
    private final MessageAuthenticator stream;

    /**
     * Holds the initial value from init, fed to the MAC only for the first block.
     */
    private byte[] key;

    private byte[] salt;

    /**
     * Exclusive cap on the total bytes produced since init; generateBytes rejects any request
     * whose end would reach it.
     */
    private int limit;

    /**
     * Sized counterBits / 8 bytes in init, so a 32-bit counter gives a 4-byte block.
     */
    private byte[] counterBlock;

    /**
     * Holds the current MAC output; the same bytes are the chained input when the next block is
     * computed.
     */
    private byte[] buffer;

    private final int blockSize;

    private boolean hasLimit;

    private static final BigInteger TWO = BigInteger.valueOf(2L);

    private static final BigInteger MAX_INT = BigInteger.valueOf(2147483647L);

    /**
     * Bytes handed out since init; position % blockSize is the read offset inside buffer.
     */
    private int position;

    private void fillBuffer()
    {
        if (position == 0)
        {
            stream.update(key, 0, key.length);
        }
        else
        {
            stream.update(buffer, 0, buffer.length);
        }
        if (hasLimit)
        {
            // The counter starts at 1: with blockSize 32, position 0 gives 1 and position 64 gives
            // 3.
            int counter = position / blockSize + 1;
            // writes the block counter big-endian into the counter block
            switch (counterBlock.length)
            {
                // The cases fall through, so a 4-byte block receives all four bytes and a 2-byte
                // block only the low two; lengths outside 1 to 4 throw.
                case 4 :
                    counterBlock[0] = (byte)(counter >>> 24);
                case 3 :
                    counterBlock[counterBlock.length - 3] = (byte)(counter >>> 16);
                case 2 :
                    counterBlock[counterBlock.length - 2] = (byte)(counter >>> 8);
                case 1 :
                    break;
                default :
                    throw new IllegalStateException(KdfMessages.decode(""));
            }
            counterBlock[counterBlock.length - 1] = (byte) counter;
            stream.update(counterBlock, 0, counterBlock.length);
        }
        stream.update(salt, 0, salt.length);
        // doFinal overwrites buffer, and the next fillBuffer call then feeds those bytes back in.
        stream.doFinal(buffer, 0);
    }

    @Override
    public void init(KdfParameters parameters)
    {
        if (!(parameters instanceof FeedbackKdfParameters))
            throw new IllegalArgumentException(KdfErrorMessages.decode(""));
        FeedbackKdfParameters kdfParameters = (FeedbackKdfParameters) parameters;
        stream.init(new ByteArrayHolder(kdfParameters.getKeyMaterial()));
        salt = kdfParameters.getContextData();
        int counterBits = kdfParameters.getCounterBits();
        counterBlock = new byte[counterBits / 8];
        if (kdfParameters.useCounter())
        {
            // For example, 8 counter bits and a 32-byte MAC give 256 * 32 = 8192; a product above
            // Integer.MAX_VALUE is capped to it.
            BigInteger maxLength = TWO.pow(counterBits).multiply(BigInteger.valueOf(blockSize));
            limit = maxLength.compareTo(MAX_INT) == 1 ? Integer.MAX_VALUE : maxLength.intValue();
        }
        else
        {
            limit = Integer.MAX_VALUE;
        }
        key = kdfParameters.getInitialValue();
        hasLimit = kdfParameters.useCounter();
        // Resetting position means the next block starts again from the initial value with counter
        // 1.
        position = 0;
    }

    @Override
    public MessageAuthenticator getStream()
    {
        return stream;
    }

    @Override
    public int generateBytes(byte[] output, int offset, int length) throws StreamException, IllegalArgumentException
    {
        int end = position + length;
        // end < 0 catches int overflow of position + length; because the test uses >=, total
        // output always stays below limit.
        if (end < 0 || end >= limit)
        {
            throw new StreamException(new StringBuilder().insert(0, KdfMessages.decode("")).append(limit).append(KdfErrorMessages.decode("")).toString());
        }
        // A new block is computed only at a block boundary; otherwise the unread tail of the
        // current buffer is served first.
        if (position % blockSize == 0)
            fillBuffer();
        int remaining = length;
        int bufferOffset = position % blockSize;
        int count = Math.min(blockSize - position % blockSize, remaining);
        System.arraycopy(buffer, bufferOffset, output, offset, count);
        position += count;
        remaining -= count;
        offset += count;
        // After the first copy, position sits on a block boundary, so each pass refills and copies
        // either a whole block or the final partial one.
        while (remaining > 0)
        {
            fillBuffer();
            int chunk = Math.min(blockSize, remaining);
            System.arraycopy(buffer, 0, output, offset, chunk);
            position += chunk;
            remaining -= chunk;
            offset += chunk;
        }
        return length;
    }

    public EncryptedReadStream(MessageAuthenticator authenticator)
    {
        stream = authenticator;
        blockSize = authenticator.getMacSize();
        buffer = new byte[blockSize];
    }
}
