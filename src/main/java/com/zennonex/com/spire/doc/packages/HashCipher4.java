package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.digests.MD5Digest;

/** The MD5 digest engine. */
public class HashCipher4 extends MD5Digest implements Cipher {
}
