package com.zennonex.com.spire.doc.packages;

/// <summary>
/// The chain node interface.
/// </summary>
public interface  ChainNode extends Cipher
{
    /// <summary>
    /// The next node.
    /// </summary>
    public ChainNode getNext();

    /// <summary>
    /// The previous node.
    /// </summary>
    public ChainNode getPrevious();

    public void setLevel(short value);

    /// <summary>
    /// Get the inner base object.
    /// </summary>
    public Cipher getBase();

    public void setLayoutInfo(LayoutInfo value);

    /// <summary>
    /// Reset the node.
    /// </summary>
    public void reset();

    public byte[] getBytes(short incisname);
}
