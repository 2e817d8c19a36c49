/*
 * Pairs an ImageFormat with a byte value; the no-argument constructor leaves format as
 * ImageFormat.DEFAULT and value as 0.
 */
package com.zennonex.com.spire.doc.packages;

public class ImageFormatInfo implements ImageFormatHolder
{

    private ImageFormat format = ImageFormat.DEFAULT;

    private byte value;

    public ImageFormatInfo(ImageFormat format)
    {
        this.format = format;
    }

    public byte getValue()
    {
        return value;
    }

    public ImageFormatInfo(ImageFormat format, byte value)
    {
        this(format);
        this.value = value;
    }

    public ImageFormat getFormat()
    {
        return format;
    }

    public ImageFormatInfo()
    {
    }
}
