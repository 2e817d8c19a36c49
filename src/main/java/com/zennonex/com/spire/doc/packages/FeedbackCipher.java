/*
 * Runs a block cipher as a byte-wise feedback stream cipher whose segment is bits/8 bytes. init
 * stores the IV, calls reset to load it into the shift register, and then sets up the inner
 * cipher. Each byte is XORed with a keystream block made from the register, and at the end of
 * every segment the saved bytes are shifted into the register. position, register, keystream and
 * feedbackBuf carry over between calls, so init must come before processing.
 */
package com.zennonex.com.spire.doc.packages;

public class FeedbackCipher extends BlockStreamCipher {
	private byte[] iv;
	private int blockSize;
	private byte[] register;
	private byte[] keystream;
	private BlockCipherEngine cipher = null;
	private int position;
	private boolean encrypting;
	private byte[] feedbackBuf;

	@Override
	public int processBytes(byte[] input, int inOff, byte[] output, int outOff)
			throws StreamException, IllegalStateException {
		processRange(input, inOff, this.blockSize, output, outOff);
		return this.blockSize;
	}

	/**
	 * Segment size is bits/8 bytes, so 8 gives 1 and 128 gives 16. It must not exceed the inner
	 * block size, or the register shifts in the byte methods throw IndexOutOfBoundsException.
	 */
	public FeedbackCipher(BlockCipherEngine cipher, int bits) {
		super(cipher);
		this.cipher = cipher;
		this.blockSize = (bits / 8);
		this.iv = new byte[cipher.getBlockSize()];
		this.register = new byte[cipher.getBlockSize()];
		this.keystream = new byte[cipher.getBlockSize()];
		this.feedbackBuf = new byte[this.blockSize];
	}

	public int encryptBlock(byte[] input, int inOff, byte[] output, int outOff)
			throws StreamException, IllegalStateException {
		processRange(input, inOff, this.blockSize, output, outOff);
		return this.blockSize;
	}

	// The incoming byte is fed back into the register.
	private byte encryptByte(byte in) {
		// A new keystream block is computed only at the start of each segment, from the register
		// as it stood after the last shift.
		if (this.position == 0) {
			this.cipher.processBytes(this.register, 0, this.keystream, 0);
		}
		this.feedbackBuf[this.position] = in;
		byte out;
		out = (byte) (this.keystream[(this.position++)] ^ in);

		if (this.position == this.blockSize) {
			this.position = 0;
			// With a 16-byte register and a 1-byte segment, bytes 1..15 move to 0..14 and the
			// saved byte lands at index 15.
			System.arraycopy(this.register, this.blockSize, this.register, 0, this.register.length
					- this.blockSize);

			System.arraycopy(this.feedbackBuf, 0, this.register, this.register.length
					- this.blockSize, this.blockSize);
		}

		return out;
	}

	public byte[] getRegister() {
		return ByteArrays.cloneBytes(this.register);
	}

	@Override
	public int getBlockSize() {
		return this.blockSize;
	}

	@Override
	public String getAlgorithmName() {
		return new StringBuilder().insert(0, this.cipher.getAlgorithmName())
				.append(Common.decodeString("")).append(this.blockSize * 8).toString();
	}

	@Override
	public void reset() {
		System.arraycopy(this.iv, 0, this.register, 0, this.iv.length);
		ByteArrays.fill(this.feedbackBuf, (byte) 0);
		this.position = 0;
		this.cipher.reset();
	}

	public int decryptBlock(byte[] input, int inOff, byte[] output, int outOff)
			throws StreamException, IllegalStateException {
		processRange(input, inOff, this.blockSize, output, outOff);
		return this.blockSize;
	}

	// The outgoing byte is fed back into the register.
	private byte decryptByte(byte in) {
		if (this.position == 0) {
			this.cipher.processBytes(this.register, 0, this.keystream, 0);
		}
		byte out = (byte) (this.keystream[this.position] ^ in);
		this.feedbackBuf[(this.position++)] = out;

		if (this.position == this.blockSize) {
			this.position = 0;
			System.arraycopy(this.register, this.blockSize, this.register, 0, this.register.length
					- this.blockSize);

			System.arraycopy(this.feedbackBuf, 0, this.register, this.register.length
					- this.blockSize, this.blockSize);
		}

		return out;
	}

	@Override
	public byte processByte(byte in) throws StreamException, IllegalStateException {
		if (this.encrypting) {
			return decryptByte(in);
		}
		return encryptByte(in);
	}

	@Override
	public void init(boolean encrypt, CipherParams params) throws IllegalArgumentException {
		this.encrypting = encrypt;

		if ((params instanceof IvParams)) {
			IvParams ivParams = (IvParams) params;
			byte[] ivBytes;
			// For a 16-byte block and a 12-byte IV, the IV fills bytes 4..15 and bytes 0..3 are
			// zero. A longer IV keeps only its first 16 bytes.
			if ((ivBytes = ivParams.getIv()).length < this.iv.length) {
				// Right-align a short IV and zero the leading bytes.
				System.arraycopy(ivBytes, 0, this.iv, this.iv.length - ivBytes.length,
						ivBytes.length);

				for (int index = 0; index < this.iv.length - ivBytes.length; index++) {
					this.iv[index] = 0;
				}
			} else {
				System.arraycopy(ivBytes, 0, this.iv, 0, this.iv.length);
			}

			reset();

			if (ivParams.getInnerParams() != null) {
				// The inner cipher is always set up for encryption, because only its forward
				// transform produces keystream.
				this.cipher.init(true, ivParams.getInnerParams());
				return;
			}
		} else {
			// Without IvParams the iv from earlier is reloaded, and null params leave the inner
			// cipher keyed as before.
			reset();
			if (params != null)
				this.cipher.init(true, params);
		}
	}
}
