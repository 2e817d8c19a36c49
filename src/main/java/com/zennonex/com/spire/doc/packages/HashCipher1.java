package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** The SHA-256 digest engine. */
public class HashCipher1 extends SHA256Digest implements Cipher {
}
