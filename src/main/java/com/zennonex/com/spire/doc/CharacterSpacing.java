package com.zennonex.com.spire.doc;

/**
 * Compression of punctuation and kana in East Asian text.
 */
public enum CharacterSpacing {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal().
     */
    do_Not_Compress,
    compress_Punctuation,
    compress_Punctuation_And_Japanese_Kana;
}
