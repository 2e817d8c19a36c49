/*
 * Models the subject key identifier certificate extension, keeping the identifier bytes in
 * keyBytes and their DER OCTET STRING encoding as the raw data. Constructors build it from encoded
 * data, a hex string, a byte array, or a public key hashed with SHA-1 in one of three ways.
 * parseRawData decodes raw data and returns a status code that is stored in format, and toString
 * and getIdentifierString switch on that code.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Security.Cryptography.SHA1;

public final class SubjectKeyIdentifier extends Extension {
	private byte[] keyBytes;
	public static final String EMPTY = "";
	/**
	 * Cache filled by getIdentifierString; parseRawData resets it to empty.
	 */
	private String decodedString;
	public static final String DESCRIPTION = "Subject Key Identifier";
	/**
	 * Status from parseRawData; it stays 0 in the hex, byte and key constructors, which never
	 * parse.
	 */
	private int format;

	public SubjectKeyIdentifier(KeyInfo key, boolean critical) {
		this(key, 0, critical);
	}

	/**
	 * Returns 0 on success and 1 for null, empty or undecodable data. It returns 2 when the first
	 * byte is not the OCTET STRING tag, 4 for a two-byte value and 3 for a one-byte value.
	 * keyBytes changes only on success.
	 */
	public int parseRawData(byte[] data) {
		if (data != null && data.length != 0) {
			this.decodedString = StringHelper.EMPTY;
			// the value must be an OCTET STRING (tag 4)
			if (NumberUtils.shift(Byte.valueOf(data[0]), 6) != 4) {
				return 2;
			}

			if (data.length == 2) {
				return 4;
			}

			if (data.length < 3) {
				return 3;
			}

			try {
				this.keyBytes = new DerEncoder(data).getValue();
				return 0;
			} catch (RuntimeException e) {
				return 1;
			}
		} else {
			return 1;
		}
	}

	public SubjectKeyIdentifier(EncodedData encodedData, boolean critical) {
		if (encodedData == null) {
			throw new NullArgumentException();
		} else {
			this._oid = new ObjectId("", DESCRIPTION);
			this._raw = encodedData.getRawData();
			super.setCritical(critical);
			this.format = this.parseRawData(this.getRawData());
		}
	}

	/**
	 * The high digit goes into the upper four bits and the low digit into the lower four; if the
	 * high digit fails the check, its hexDigit value is returned as is.
	 */
	public static byte hexPair(char high, char low) {
		byte value;
		if (NumberUtils.shift((value = hexDigit(high)), 6) < 255) {
			value = NumberUtils.toByte(
					NumberUtils.shift(value, 6) << 4 | NumberUtils.shift(hexDigit(low), 6), 9);
		}

		return value;
	}

	public SubjectKeyIdentifier() {
		this._oid = new ObjectId("", DESCRIPTION);
	}

	/**
	 * The byte count is length/2, so an odd-length string drops its last character, e.g. "abc"
	 * yields one byte from "ab".
	 */
	public static byte[] fromHex(String hex) {
		if (hex == null) {
			return null;
		} else {
			byte[] bytes = new byte[hex.length() >> 1];
			int charIndex = 0;

			// every two hex characters form one byte
			for (int i = 0; i < bytes.length; bytes[i++] = hexPair(hex.charAt(charIndex++), hex.charAt(charIndex++)))
				;

			return bytes;
		}
	}

	/**
	 * Constructors call this after setting keyBytes, so the raw data always follows keyBytes
	 * there.
	 */
	public byte[] encodeValue() {
		return new DerEncoder((byte) 4, this.keyBytes).toByteArray();
	}

	/**
	 * Maps 'a'-'f' and 'A'-'F' to 10..15 and '0'-'9' to 0..9; any other character gives -1.
	 */
	public static byte hexDigit(char c) {
		if (c >= 97 && c <= 102) {
			return NumberUtils.toByte(c - 97 + 10, 9);
		} else if (c >= 65 && c <= 70) {
			return NumberUtils.toByte(c - 65 + 10, 9);
		} else {
			return c >= 48 && c <= 57 ? NumberUtils.toByte(c - 48, 9) : -1;
		}
	}

	/**
	 * Format 1 gives empty text, 2 and 3 give formatRaw of the raw bytes, and 4 gives a localized
	 * message. Format 0 gives a formatted message when the OID value differs from EMPTY; otherwise
	 * each key byte goes through HexConverter, with single spaces between bytes and an optional
	 * newline at the end.
	 */
	@Override
	public String toString(boolean appendNewLine) {
		switch (this.format) {
			case 1 :
				return StringHelper.EMPTY;
			case 2 :
			case 3 :
				return this.formatRaw(this._raw);
			case 4 :
				return Localizer.getString("");
			default :
				if (!EMPTY.equals(this._oid.getValue())) {
					return StringHelper.format(Messages.getString(""),
							this._oid.getValue());
				} else {
					TextBuilder builder = new TextBuilder();

					for (int i = 0; i < this.keyBytes.length; ++i) {
						builder.append2(HexConverter.toHexString(this.keyBytes[i], ""));
						if (i != this.keyBytes.length - 1) {
							builder.append2(" ");
						}
					}

					if (appendNewLine) {
						builder.append2(Environment.getNewLine());
					}

					return builder.toString();
				}
		}
	}

	/**
	 * Needs at least two characters; the decoded bytes become keyBytes and the raw data is encoded
	 * from them.
	 */
	public SubjectKeyIdentifier(String hex, boolean critical) {
		if (hex == null) {
			throw new ArgumentNullException(Localizer.getString(""));
		} else if (hex.length() < 2) {
			throw new ArgumentException(Messages.getString(""));
		} else {
			this._oid = new ObjectId("", DESCRIPTION);
			super.setCritical(critical);
			this.keyBytes = fromHex(hex);
			this.setRawData(this.encodeValue());
		}
	}

	@Override
	public void copyFrom(EncodedData encodedData) {
		if (encodedData == null) {
			throw new ArgumentNullException(Localizer.getString(""));
		} else {
			Extension extension;
			if ((extension = NumberUtils.castTo(encodedData, Extension.class)) == null) {
				throw new ArgumentException(StringHelper.format(Messages.getString("")),
						Localizer.getString(""));
			} else {
				if (extension._oid == null) {
					this._oid = new ObjectId("", DESCRIPTION);
				} else {
					this._oid = new ObjectId(extension._oid);
				}

				this.setRawData(extension.getRawData());
				super.setCritical(extension.isCritical());
				this.format = this.parseRawData(this.getRawData());
			}
		}
	}

	/**
	 * Only formats 0 and 4 give a string; without keyBytes, format 4 returns the empty text set by
	 * parseRawData, and every other format throws DecodingException.
	 */
	public String getIdentifierString() {
		switch (this.format) {
			case 0 :
			case 4 :
				if (this.keyBytes != null) {
					this.decodedString = OctetFormatter.toText(this.keyBytes);
				}

				return this.decodedString;
			default :
				throw new DecodingException(Messages.getString(""));
		}
	}

	public SubjectKeyIdentifier(byte[] identifier, boolean critical) {
		if (identifier == null) {
			throw new ArgumentNullException(Localizer.getString(""));
		} else if (identifier.length == 0) {
			throw new ArgumentException(Messages.getString(""));
		} else {
			this._oid = new ObjectId("", DESCRIPTION);
			super.setCritical(critical);
			// Cloning keeps later changes to the caller's array out of this extension.
			this.keyBytes = (byte[]) identifier.clone();
			this.setRawData(this.encodeValue());
		}
	}

	/**
	 * Algorithm 0 keeps the full 20-byte SHA-1 hash, 1 keeps the last 8 bytes (offsets 12 to 19)
	 * and 2 hashes a SubjectPublicKeyInfo rebuilt from the key; any other value throws
	 * ArgumentException.
	 */
	public SubjectKeyIdentifier(KeyInfo key, int algorithm, boolean critical) {
		if (key == null) {
			throw new ArgumentNullException("key");
		} else {
			byte[] publicKeyData = key.getPublicKey().getRawData();
			switch (algorithm) {
				case 0 :
					this.keyBytes = SHA1.create().computeHash(publicKeyData);
					break;
				case 1 :
					// four-bit type field 0100 followed by the low 60 bits of the hash
					byte[] hash = SHA1.create().computeHash(publicKeyData);
					this.keyBytes = new byte[8];
					ArrayCopier.copy(ArrayCopier.wrap(hash), 12, ArrayCopier.wrap(this.keyBytes), 0, 8);
					this.keyBytes[0] = NumberUtils
							.toByte(64 | (NumberUtils.shift(this.keyBytes[0], 6) & 15), 9);
					break;
				case 2 :
					// hash of a DER SubjectPublicKeyInfo built from the key
					DerEncoder val = new DerEncoder((byte) 48);
					DerEncoder derEncoder1 = val
							.append(new DerEncoder((byte) 48));
					derEncoder1.append(new DerEncoder(
							OidEncoder.encodeOid(key.getAlgorithm().getValue())));
					derEncoder1.append(new DerEncoder(key.getParameters().getRawData()));
					// The leading zero byte is the BIT STRING unused-bits count, so the key bytes
					// start at offset 1.
					byte[] bitString = new byte[publicKeyData.length + 1];
					ArrayCopier.copy(ArrayCopier.wrap(publicKeyData), 0, ArrayCopier.wrap(bitString), 1,
							publicKeyData.length);
					val.append(new DerEncoder((byte) 3, bitString));
					this.keyBytes = SHA1.create().computeHash(val.toByteArray());
					break;
				default :
					throw new ArgumentException("algorithm");
			}

			this._oid = new ObjectId("", DESCRIPTION);
			super.setCritical(critical);
			this.setRawData(this.encodeValue());
		}
	}
}
