package com.zennonex.com.spire.doc.packages;

/// <summary>
/// A named collection whose elements are accessed by index.
/// </summary>
public interface NamedCollection
{
    /// <summary>
    /// The collection name.
    /// </summary>
    String getName();

    /// <summary>
    /// The index value.
    /// </summary>
    int getIndex();

    /// <summary>
    /// The collection is valid.
    /// </summary>
    boolean isValid();

    /// <summary>
    /// Get the element by index.
    /// </summary>
    /// <param name="index">The element index value.</param>
    /// <returns>The element.</returns>
    CollectionItem getElement(int index);
}
