/*
 * Declares an engine contract: write sequenced byte blocks, finish with a last block and lengths,
 * expose int state, reset.
 */
package com.zennonex.com.spire.doc.packages;

public interface CipherEngine
{
	void writeBlock(byte[] src, int off, int len, int seq);

	byte[] finish(byte[] last, int[] lengths);

	int[] getState();

	void reset();
}
