package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.digests.SHA512Digest;

/** The SHA-512 digest engine. */
public class HashCipher3 extends SHA512Digest implements Cipher {
}
