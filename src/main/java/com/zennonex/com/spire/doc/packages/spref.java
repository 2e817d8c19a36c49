package com.zennonex.com.spire.doc.packages;

/** A font a loader made. */
public interface spref {
}
