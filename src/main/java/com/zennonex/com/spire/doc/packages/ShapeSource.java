package com.zennonex.com.spire.doc.packages;

/// <summary>
/// Identifies data source which is used to compose various Shape objects.
/// </summary>
public interface ShapeSource
{
    /// <summary>
    /// Specifies the pen.
    /// </summary>
    ShapePen getPen();
    
    /// <summary>
    /// Specifies the brush.
    /// </summary>
    Brush getBrush();

    /// <summary>
    /// Specifies the shape path.
    /// </summary>
    Transform2 getPath();

    /// <summary>
    /// Specifies the shape transformation.
    /// </summary>
    Clip2 getTransform();
    
	/// <summary>
	/// Specifies the clip.
	/// </summary>
	Font2 getClip();
}
