package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.digests.SHA1Digest;

/** The SHA-1 digest engine. */
public class HashCipher5 extends SHA1Digest implements Cipher {
}
