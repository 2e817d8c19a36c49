/*
 * Implements a ChaCha-style stream cipher on top of SalsaStreamCipher, which supplies the 16-word
 * `state`, the `workingState` buffer and the `rounds` count. `setupKey` fills constants, key words
 * and IV into `state`. Words 12 and 13 hold a 64-bit block counter that the counter methods read,
 * reset, increment and decrement with carry and borrow. `processBlock` runs `chachaCore` over
 * `state` into `workingState` and packs those 16 words into the output bytes.
 */
package com.zennonex.com.spire.doc.packages;

public class ChaChaStreamCipher extends SalsaStreamCipher
{
	public ChaChaStreamCipher()
	{
	}
	
	public ChaChaStreamCipher(int rounds)
	{
		super(rounds);
	}
	
	@Override
	public String getAlgorithmName()
	{
		// The name is a decoded label followed by the round count, so a cipher built with 12
		// rounds ends in "12".
		return new StringBuilder().insert(0, LabelCodec.decode("")).append(rounds).toString();
	}
	
	@Override
	public void setupKey(byte[] key, byte[] IV)
	{
		final byte[] constants;
		int index;
		// A null key leaves the constants and key words as they were and only replaces the IV
		// words 14 and 15, so the key must have been set at least once before.
		if(key != null)
		{
			if((key.length != 16) && (key.length != 32))
			{
				// The message starts with this cipher's name, so it also reports the round count.
				throw new IllegalArgumentException(new StringBuilder().insert(0, getAlgorithmName()).append(MessageCodec.decode("")).toString());
			}
			state[4] = BytePacking.unpackInt(key, 0);
			state[5] = BytePacking.unpackInt(key, 4);
			state[6] = BytePacking.unpackInt(key, 8);
			state[7] = BytePacking.unpackInt(key, 12);
			// A 32-byte key fills words 8 to 11 from bytes 16 to 31. A 16-byte key reads bytes 0
			// to 15 again, so words 8 to 11 repeat words 4 to 7. The constant block also depends
			// on the key length.
			if(key.length == 32)
			{
				constants = ChaChaStreamCipher.SIGMA_32;
				index = 16;
			}
			else
			{
				constants = ChaChaStreamCipher.SIGMA_16;
				index = 0;
			}
			state[8] = BytePacking.unpackInt(key, index);
			state[9] = BytePacking.unpackInt(key, index + 4);
			state[10] = BytePacking.unpackInt(key, index + 8);
			state[11] = BytePacking.unpackInt(key, index + 12);
			state[0] = BytePacking.unpackInt(constants, 0);
			state[1] = BytePacking.unpackInt(constants, 4);
			state[2] = BytePacking.unpackInt(constants, 8);
			state[3] = BytePacking.unpackInt(constants, 12);
		}
		// Only the first 8 IV bytes are read, into words 14 and 15; the counter words 12 and 13
		// are not touched here.
		state[14] = BytePacking.unpackInt(IV, 0);
		state[15] = BytePacking.unpackInt(IV, 4);
	}
	
	@Override
	public long getCounter()
	{
		// Word 13 is the high half and word 12 the low half. The mask stops sign extension: word
		// 12 = -1 and word 13 = 1 give 0x1FFFFFFFF.
		return (long)state[13] << 32 | 0x0 | state[12] & 0xFFFFFFFFL;
	}
	
	@Override
	public void resetCounter()
	{
		final int[] array = state;
		final int n = 13;
		final int[] array2 = state;
		final int n2 = 12;
		final int n3 = 0;
		array2[n2] = n3;
		// Both counter words are cleared, so the next block uses counter 0.
		array[n] = n3;
	}
	
	@Override
	public void incrementCounter()
	{
		++state[12];
		// When the low word wraps from -1 to 0, the carry goes into word 13, so 0x00000000FFFFFFFF
		// becomes 0x0000000100000000.
		if(state[12] == 0)
		{
			final int[] array = state;
			final int n = 13;
			++array[n];
		}
	}
	
	@Override
	public void decrementCounter()
	{
		// The counter cannot go below zero. When both words are 0 the call throws before changing
		// anything.
		if(state[12] == 0L && state[13] == 0L)
		{
			throw new IllegalStateException(MessageCodec.decode(""));
		}
		--state[12];
		// The low word wrapping from 0 to -1 means a borrow from the high word.
		if(state[12] == -1)
		{
			final int[] array = state;
			final int n = 13;
			--array[n];
		}
	}
	
	@Override
	public void processBlock(final byte[] out)
	{
		// `state` is only read, and the keystream block is written into `workingState`. The
		// counter is not advanced here; callers do that with `incrementCounter`.
		chachaCore(rounds, state, workingState);
		BytePacking.packInts(workingState, out, 0);
	}
	
	// runs the given number of rounds (column and diagonal round pairs) and adds the input
	public static void chachaCore(final int rounds, final int[] input, final int[] x)
	{
		// Both arrays must hold exactly 16 words. `input` and `x` may be different arrays because
		// all of `input` is first copied into locals.
		if(input.length != 16)
		{
			throw new IllegalArgumentException();
		}
		if(x.length != 16)
		{
			throw new IllegalArgumentException();
		}
		// Each loop pass does two rounds, so an odd count is rejected. With `rounds` = 0 the loop
		// is skipped and each output word is twice its input word.
		if(rounds % 2 != 0)
		{
			throw new IllegalArgumentException(LabelCodec.decode(""));
		}
		int x0 = input[0];
		int x1 = input[1];
		int x2 = input[2];
		int x3 = input[3];
		int x4 = input[4];
		int x5 = input[5];
		int x6 = input[6];
		int x7 = input[7];
		int x8 = input[8];
		int x9 = input[9];
		int x10 = input[10];
		int x11 = input[11];
		int x12 = input[12];
		int x13 = input[13];
		int x14 = input[14];
		int x15 = input[15];
		int i = rounds;
		while(i > 0)
		{
			// A column round: four quarter-rounds on (0,4,8,12), (1,5,9,13), (2,6,10,14) and
			// (3,7,11,15), each with add, XOR and rotations by 16, 12, 8 and 7.
			x0 += x4;
			x12 = rotateLeft(x12 ^ x0, 16);
			x8 += x12;
			x4 = rotateLeft(x4 ^ x8, 12);
			x0 += x4;
			x12 = rotateLeft(x12 ^ x0, 8);
			x8 += x12;
			x4 = rotateLeft(x4 ^ x8, 7);
			x1 += x5;
			x13 = rotateLeft(x13 ^ x1, 16);
			x9 += x13;
			x5 = rotateLeft(x5 ^ x9, 12);
			x1 += x5;
			x13 = rotateLeft(x13 ^ x1, 8);
			x9 += x13;
			x5 = rotateLeft(x5 ^ x9, 7);
			x2 += x6;
			x14 = rotateLeft(x14 ^ x2, 16);
			x10 += x14;
			x6 = rotateLeft(x6 ^ x10, 12);
			x2 += x6;
			x14 = rotateLeft(x14 ^ x2, 8);
			x10 += x14;
			x6 = rotateLeft(x6 ^ x10, 7);
			x3 += x7;
			x15 = rotateLeft(x15 ^ x3, 16);
			x11 += x15;
			x7 = rotateLeft(x7 ^ x11, 12);
			x3 += x7;
			x15 = rotateLeft(x15 ^ x3, 8);
			x11 += x15;
			x7 = rotateLeft(x7 ^ x11, 7);
			// A diagonal round: quarter-rounds on (0,5,10,15), (1,6,11,12), (2,7,8,13) and
			// (3,4,9,14).
			x0 += x5;
			x15 = rotateLeft(x15 ^ x0, 16);
			x10 += x15;
			x5 = rotateLeft(x5 ^ x10, 12);
			x0 += x5;
			x15 = rotateLeft(x15 ^ x0, 8);
			x10 += x15;
			x5 = rotateLeft(x5 ^ x10, 7);
			x1 += x6;
			x12 = rotateLeft(x12 ^ x1, 16);
			x11 += x12;
			x6 = rotateLeft(x6 ^ x11, 12);
			x1 += x6;
			x12 = rotateLeft(x12 ^ x1, 8);
			x11 += x12;
			x6 = rotateLeft(x6 ^ x11, 7);
			x2 += x7;
			x13 = rotateLeft(x13 ^ x2, 16);
			x8 += x13;
			x7 = rotateLeft(x7 ^ x8, 12);
			x2 += x7;
			x13 = rotateLeft(x13 ^ x2, 8);
			x8 += x13;
			x7 = rotateLeft(x7 ^ x8, 7);
			x3 += x4;
			x14 = rotateLeft(x14 ^ x3, 16);
			x9 += x14;
			x4 = rotateLeft(x4 ^ x9, 12);
			x3 += x4;
			x14 = rotateLeft(x14 ^ x3, 8);
			x9 += x14;
			x4 = rotateLeft(x4 ^ x9, 7);
			i -= 2;
		}
		// Adding the original input words back to the mixed words makes each block depend on the
		// starting state as well as the mixed result. The additions wrap at 32 bits.
		x[0] = x0 + input[0];
		x[1] = x1 + input[1];
		x[2] = x2 + input[2];
		x[3] = x3 + input[3];
		x[4] = x4 + input[4];
		x[5] = x5 + input[5];
		x[6] = x6 + input[6];
		x[7] = x7 + input[7];
		x[8] = x8 + input[8];
		x[9] = x9 + input[9];
		x[10] = x10 + input[10];
		x[11] = x11 + input[11];
		x[12] = x12 + input[12];
		x[13] = x13 + input[13];
		x[14] = x14 + input[14];
		x[15] = x15 + input[15];
	}
}
