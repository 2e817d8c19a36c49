/*
 * Signs and verifies with message recovery in the ISO 9796-2 layout, using an RSA block cipher and
 * a digest. Bytes passed to update and blockUpdate go to the digest and, up to the capacity of
 * Zero, into that buffer, while IntMinFlag counts all of them. generateSignature lays out header,
 * padding, message bytes, digest and trailer in RoundShift and encrypts it.
 * updateWithRecoveredMessage decrypts a signature early so its embedded message can be read first,
 * and verifySignature then reuses that decrypted block. init must come before any other call,
 * since it sizes the buffers and calls reset.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Hashtable;

public class Iso9796Signer implements RecoverableSigner {

	private AsymmetricCipher NegativeOne;

	private int keySizeBits;

	private byte[] RoundShift;

	private byte[] Zero;

	private int IntMinFlag;

	private Cipher HalfDigits;

	private byte[] ScaleBits;

	private int PrecisionLimit;

	private boolean systemFontTable;

	/**
	 * These are two-byte trailer values, each ending in the byte 0xCC, so their low nibble is the
	 * 0xC the verifier checks; MaxDigits, 188, is 0xBC, the one-byte trailer of the implicit form.
	 */
	public static final int One = 14028;

	public static final int MinValue = 13772;

	public static final int RoundingModeCode = 14284;

	public static final int MaxTenth = 12748;

	public static final int SignBitCount = 13004;

	public static final int TenPower = 13260;

	public static final int BitMask = 13516;

	public static final int MaxDigits = 188;

	/**
	 * Maps digest algorithm names to the two-byte trailer of the explicit form; the constructor
	 * and both verifying paths look up the digest's name here.
	 */
	private static Hashtable ZeroCount;

	private byte BitWidth[];

	private byte DecimalScale[];

	static {
		Iso9796Signer.ZeroCount = new Hashtable();
		Iso9796Signer.ZeroCount.put(StringTableB.decrypt(""),
				IntegerCache.valueOf(13004));
		Iso9796Signer.ZeroCount.put("", IntegerCache
				.valueOf(12748));
		Iso9796Signer.ZeroCount.put(StringTableC.decrypt(""),
				IntegerCache.valueOf(13260));
		Iso9796Signer.ZeroCount.put("", IntegerCache.valueOf(13516));
		Iso9796Signer.ZeroCount.put("", IntegerCache.valueOf(14028));
		Iso9796Signer.ZeroCount.put("", IntegerCache.valueOf(13772));
		Iso9796Signer.ZeroCount.put(StringTableB.decrypt(""),
				IntegerCache.valueOf(14284));
	}

	public Iso9796Signer(AsymmetricCipher asymmetricblockcipher, Cipher digest) {
		this(asymmetricblockcipher, digest, false);
	}

	/**
	 * With implicit set, the single 0xBC trailer is used; otherwise the digest's algorithm name
	 * must be in the table, or construction fails with IllegalArgumentException.
	 */
	public Iso9796Signer(AsymmetricCipher asymmetricblockcipher, Cipher digest,
			boolean implicit) {
		this.NegativeOne = asymmetricblockcipher;
		this.HalfDigits = digest;
		if (implicit) {
			this.PrecisionLimit = MaxDigits;
		} else {
			Integer integer = (Integer) Iso9796Signer.ZeroCount.get(digest
					.getAlgorithmName());
			if (integer != null) {
				this.PrecisionLimit = integer.intValue();
			} else {
				throw new IllegalArgumentException(StringTableB
						.decrypt(""));
			}
		}
	}

	/**
	 * Common failure exit of verifySignature: wipes the message buffer and the decrypted block
	 * before returning false.
	 */
	private boolean clearAndFail(byte block[]) {
		this.clearArray(this.Zero);
		this.clearArray(block);
		return false;
	}

	private void clearArray(byte array[]) {
		for (int i = 0; i != array.length; i++) {
			array[i] = 0;
		}
	}

	/**
	 * Compares the fed bytes in Zero with the recovered message. When more bytes were fed than
	 * Zero holds, only Zero's length is compared and the recovered message must be at least that
	 * long; otherwise the lengths must be equal. Every byte is checked rather than stopping at the
	 * first mismatch.
	 */
	private boolean sameContents(byte buffer[], byte message[]) {
		boolean flag = true;
		if (this.IntMinFlag > this.Zero.length) {
			if (this.Zero.length > message.length) {
				flag = false;
			}
			for (int i = 0; i != this.Zero.length; i++) {
				if (buffer[i] != message[i]) {
					flag = false;
				}
			}
		} else {
			if (this.IntMinFlag != message.length) {
				flag = false;
			}
			for (int j = 0; j != message.length; j++) {
				if (buffer[j] != message[j]) {
					flag = false;
				}
			}
		}
		return flag;
	}

	@Override
	public byte[] getRecoveredMessage() {
		return this.ScaleBits;
	}

	/**
	 * Decrypts the signature, checks header and trailer as verifySignature does, and copies the
	 * embedded message into ScaleBits, the digest and Zero, so that IntMinFlag equals its length.
	 * The signature and block are kept for verifySignature; unlike there, failures here throw
	 * instead of returning false.
	 */
	@Override
	public void updateWithRecoveredMessage(byte signature[]) throws CryptoException {
		byte block[] = this.NegativeOne.processBlock(signature, 0, signature.length);
		// The first byte must lie in 0x40..0x7F, i.e. its top two bits are 01.
		if ((block[0] & 0xc0 ^ 0x40) != 0) {
			throw new CryptoException(StringTableC
					.decrypt(""));
		}
		if ((block[block.length - 1] & 0xf ^ 0xc) != 0) {
			throw new CryptoException(StringTableB
					.decrypt(""));
		}
		int i;
		// A last byte of 0xBC means a one-byte trailer; otherwise the last two bytes must equal
		// this digest's table value, making the trailer two bytes long.
		if ((block[block.length - 1] & 0xff ^ 0xbc) == 0) {
			i = 1;
		} else {
			int j = (block[block.length - 2] & 0xff) << 8
					| block[block.length - 1] & 0xff;
			Integer integer = (Integer) Iso9796Signer.ZeroCount.get(this.HalfDigits
					.getAlgorithmName());
			if (integer == null) {
				throw new IllegalArgumentException(
						StringTableB
								.decrypt(""));
			}
			i = 2;
			if (j != integer.intValue()) {
				throw new IllegalStateException(StringTableC.decrypt("")
						+ j);
			}
		}
		int messageStart;
		// skip the padding up to the nibble 0xA
		for (messageStart = 0; messageStart != block.length
				&& (block[messageStart] & 0xf ^ 0xa) != 0; messageStart++) {
		}
		messageStart++;
		// The digest sits just before the trailer, so the message runs from messageStart up to
		// digestStart; an empty or negative span is rejected.
		int digestStart = block.length - i - this.HalfDigits.getDigestSize();
		if (digestStart - messageStart <= 0) {
			throw new CryptoException(StringTableC.decrypt(""));
		}
		// Header bit 0x20 clear marks a block that carries the whole message; set marks one that
		// carries only part of it.
		if ((block[0] & 0x20) == 0) {
			this.systemFontTable = true;
			this.ScaleBits = new byte[digestStart - messageStart];
			System.arraycopy(block, messageStart, this.ScaleBits, 0, this.ScaleBits.length);
		} else {
			this.systemFontTable = false;
			this.ScaleBits = new byte[digestStart - messageStart];
			System.arraycopy(block, messageStart, this.ScaleBits, 0, this.ScaleBits.length);
		}
		this.DecimalScale = signature;
		this.BitWidth = block;
		this.HalfDigits.blockUpdate(this.ScaleBits, 0, this.ScaleBits.length);
		this.IntMinFlag = this.ScaleBits.length;
		System.arraycopy(this.ScaleBits, 0, this.Zero, 0, this.ScaleBits.length);
	}

	@Override
	public void update(byte byteValue) {
		this.HalfDigits.update(byteValue);
		if (this.IntMinFlag < this.Zero.length) {
			this.Zero[this.IntMinFlag] = byteValue;
		}
		this.IntMinFlag++;
	}

	@Override
	public void blockUpdate(byte input[], int offset, int count) {
		// fill the message buffer first, the rest only goes to the digest
		while (count > 0 && this.IntMinFlag < this.Zero.length) {
			this.update(input[offset++]);
			count--;
		}
		this.HalfDigits.blockUpdate(input, offset, count);
		this.IntMinFlag += count;
	}

	@Override
	public void init(boolean forEncryption, CipherParameters
			cipherparameters) {
		RsaKey rsakeyparameters = (RsaKey) cipherparameters;
		this.NegativeOne.init(forEncryption, rsakeyparameters);
		this.keySizeBits = rsakeyparameters.getModulus().bitLength();
		this.RoundShift = new byte[(this.keySizeBits + 7) / 8];
		if (this.PrecisionLimit == Iso9796Signer.MaxDigits) {
			this.Zero = new byte[this.RoundShift.length - this.HalfDigits.getDigestSize()
					- 2];
		} else {
			this.Zero = new byte[this.RoundShift.length - this.HalfDigits.getDigestSize()
					- 3];
		}
		this.reset();
	}

	@Override
	public void reset() {
		this.HalfDigits.reset();
		this.IntMinFlag = 0;
		this.clearArray(this.Zero);
		if (this.ScaleBits != null) {
			this.clearArray(this.ScaleBits);
		}
		this.ScaleBits = null;
		this.systemFontTable = false;
		if (this.DecimalScale != null) {
			this.DecimalScale = null;
			this.clearArray(this.BitWidth);
			this.BitWidth = null;
		}
	}

	@Override
	public boolean hasFullMessage() {
		return this.systemFontTable;
	}

	@Override
	public boolean verifySignature(byte signature[]) {
		Object obj = null;
		byte decrypted[];
		if (this.DecimalScale == null) {
			try {
				decrypted = this.NegativeOne.processBlock(signature, 0, signature.length);
			} catch (Exception exception) {
				return false;
			}
		} else {
			if (!ArrayUtil.areEqual(this.DecimalScale, signature)) {
				throw new IllegalStateException(StringTableC
						.decrypt(""));
			}
			decrypted = this.BitWidth;
			this.DecimalScale = null;
			this.BitWidth = null;
		}
		byte block[] = decrypted;
		if ((block[0] & 0xc0 ^ 0x40) != 0) {
			return this.clearAndFail(block);
		}
		if ((block[block.length - 1] & 0xf ^ 0xc) != 0) {
			return this.clearAndFail(block);
		}
		int i;
		if ((block[block.length - 1] & 0xff ^ 0xbc) == 0) {
			i = 1;
		} else {
			int j = (block[block.length - 2] & 0xff) << 8
					| block[block.length - 1] & 0xff;
			Integer integer = (Integer) Iso9796Signer.ZeroCount.get(this.HalfDigits
					.getAlgorithmName());
			if (integer == null) {
				throw new IllegalArgumentException(
						StringTableC
								.decrypt(""));
			}
			i = 2;
			if (j != integer.intValue()) {
				throw new IllegalStateException(
						StringTableB
								.decrypt("")
								+ j);
			}
		}
		int messageStart;
		// skip the padding up to the nibble 0xA
		for (messageStart = 0; messageStart != block.length
				&& (block[messageStart] & 0xf ^ 0xa) != 0; messageStart++) {
		}
		messageStart++;
		byte hash[] = new byte[this.HalfDigits.getDigestSize()];
		int digestStart = (block.length - i) - hash.length;
		if (digestStart - messageStart <= 0) {
			return this.clearAndFail(block);
		}
		if ((block[0] & 0x20) == 0) {
			this.systemFontTable = true;
			// For a full-recovery block the message is rehashed from the block itself, so feeding
			// more bytes than the block carries is a failure.
			if (this.IntMinFlag > digestStart - messageStart) {
				return this.clearAndFail(block);
			}
			this.HalfDigits.reset();
			this.HalfDigits.blockUpdate(block, messageStart, digestStart - messageStart);
			this.HalfDigits.doFinal(hash, 0);
			int hashMatches = 1;
			for (int k = 0; k != hash.length; k++) {
				// XORing the computed digest into the stored one leaves all zeros only on a match,
				// and it also overwrites the stored digest bytes.
				block[digestStart + k] ^= hash[k];
				if (block[digestStart + k] != 0) {
					hashMatches = 0;
				}
			}
			if (hashMatches == 0) {
				return this.clearAndFail(block);
			}
			this.ScaleBits = new byte[digestStart - messageStart];
			System
					.arraycopy(block, messageStart, this.ScaleBits, 0, this.ScaleBits.length);
		} else {
			this.systemFontTable = false;
			// For a partial block, the digest already holds the bytes fed through update,
			// blockUpdate or updateWithRecoveredMessage.
			this.HalfDigits.doFinal(hash, 0);
			int hashMatches = 1;
			for (int k = 0; k != hash.length; k++) {
				block[digestStart + k] ^= hash[k];
				if (block[digestStart + k] != 0) {
					hashMatches = 0;
				}
			}
			if (hashMatches == 0) {
				return this.clearAndFail(block);
			}
			this.ScaleBits = new byte[digestStart - messageStart];
			System
					.arraycopy(block, messageStart, this.ScaleBits, 0, this.ScaleBits.length);
		}
		// If any message bytes were fed, they must match the recovered message; when none were
		// fed, the recovered message is accepted on its own.
		if (this.IntMinFlag != 0 && !this.sameContents(this.Zero, this.ScaleBits)) {
			return this.clearAndFail(block);
		} else {
			this.clearArray(this.Zero);
			this.clearArray(block);
			return true;
		}
	}

	@Override
	public byte[] generateSignature() throws DataLengthException {
		int i = 0;
		int k = 0;
		byte trailerBits = 0;
		int j = this.HalfDigits.getDigestSize();
		if (this.PrecisionLimit == Iso9796Signer.MaxDigits) {
			trailerBits = 8;
			i = this.RoundShift.length - j - 1;
			this.HalfDigits.doFinal(this.RoundShift, i);
			this.RoundShift[this.RoundShift.length - 1] = -68;
		} else {
			trailerBits = 16;
			i = this.RoundShift.length - j - 2;
			this.HalfDigits.doFinal(this.RoundShift, i);
			this.RoundShift[this.RoundShift.length - 2] = (byte) (this.PrecisionLimit >>> 8);
			this.RoundShift[this.RoundShift.length - 1] = (byte) this.PrecisionLimit;
		}
		// a positive value means the message does not fit and is only partly recoverable
		int l = (j + this.IntMinFlag) * 8 + trailerBits + 4 - this.keySizeBits;
		if (l > 0) {
			// Take a 128-byte block, a 20-byte digest, the implicit trailer and 110 bytes fed: l =
			// 130*8 + 8 + 4 - 1024 = 28, so 110 - 35/8 = 106 bytes are embedded, exactly filling
			// Zero, and i drops from 107 to 1, giving header 0x6A.
			int messageBytes = this.IntMinFlag - (l + 7) / 8;
			k = 96;
			i -= messageBytes;
			System.arraycopy(this.Zero, 0, this.RoundShift, i, messageBytes);
		} else {
			k = 64;
			i -= this.IntMinFlag;
			System.arraycopy(this.Zero, 0, this.RoundShift, i, this.IntMinFlag);
		}
		// Bytes 1 to i-1 become 0xBB and the last of them 0xBA, whose low nibble 0xA is the marker
		// the verifier scans for. The header is 0x4B or 0x6B, so the scan passes it; with no room
		// for padding it is 0x4A or 0x6A and the scan stops at byte 0. E.g. 10 bytes fed gives i =
		// 97, padding at 1..96 and header 0x4B.
		if (i - 1 > 0) {
			for (int p = i - 1; p != 0; p--) {
				this.RoundShift[p] = -69;
			}
			this.RoundShift[i - 1] ^= 1;
			this.RoundShift[0] = 11;
			this.RoundShift[0] |= k;
		} else {
			this.RoundShift[0] = 10;
			this.RoundShift[0] |= k;
		}
		byte block[] = this.RoundShift;
		byte signature[] = this.NegativeOne.processBlock(block, 0, block.length);
		this.clearArray(this.Zero);
		this.clearArray(this.RoundShift);
		return signature;
	}

}
