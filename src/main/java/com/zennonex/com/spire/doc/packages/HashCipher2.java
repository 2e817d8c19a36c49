package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.digests.SHA384Digest;

/** The SHA-384 digest engine. */
public class HashCipher2 extends SHA384Digest implements Cipher {
}
