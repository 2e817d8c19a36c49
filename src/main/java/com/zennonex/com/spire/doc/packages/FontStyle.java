package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public final class FontStyle extends FontSpec implements DeepCopyable, Disposable, Cloneable
{
    private String tag;
    private String fontName;
    private float size;
    private final Map<TextAttribute, Object> attributes;
    private final FontFamily family;
    private boolean fixedWidth;
    private boolean disposed;
    private char script;
    private int style = 3;
    public static float[] defaultScales = {1.0F, 1.0F, 1.0F, FontMath.defaultScale(), FontMath.defaultScale(),
            FontMath.defaultScale(), FontMath.defaultScale()};
    private String fontKey;
    private Font font;

    @Marker.Flag(enabled = false)
    public boolean hasFontKey()
    {
        if (!TextUtil.isEmpty(fontKey))
        {
            return true;
        }
        return false;
    }

    public int getLineHeight()
    {
        getFamily2();
        return FontFamily.METRICS.getFontMetrics(getFont()).getHeight();
    }

    @Override
    public Object deepClone()
    {
        return copyValue();
    }

    public static FontStyle deriveFrom(FontContext f, FontStyle source)
    {
        return deriveScaled(f, source, f.getMode());
    }

    public String getFontName()
    {
        return fontName;
    }

    public char getScript()
    {
        return script;
    }

    @Override
    public int hashCode()
    {
        return getFont().hashCode();
    }

    public FontStyle(FontFamily family, float size, int style, int mode, char script)
    {
        this(family, size, style, mode, script, false);
    }

    public FontStyle(String name, float size, ValueHolder<Integer> style)
    {
        this(name, size, style.value.intValue(), 3, '\u0001', false);
    }

    public float getScaledSize()
    {
        if (style == 6)
        {
            return getSize();
        }
        float factor = FontMath.convertSize(6, 4, FontMath.baseSize());
        return (float) ((double) toPixels(FontMath.baseSize()) / getPixelScale()) / factor;
    }

    public static FontStyle deriveScaled(FontContext f, FontStyle source, int mode)
    {
        FontStyle copy = (FontStyle) source.deepClone();
        float oldSize = copy.size;
        int sourceStyle = source.getStyle();
        float newSize = (float) FontMath.computeSize(sourceStyle, mode, f.getBaseSize(), oldSize);
        copy.attributes.put(TextAttribute.SIZE, new Float(newSize));
        copy.font = copy.family.getBaseFont().deriveFont(copy.attributes);
        copy.size = newSize;
        copy.style = f.getMode();
        return copy;
    }

    public boolean isUnderlined()
    {
        try
        {
            if (!TextAttribute.UNDERLINE_ON.equals((Integer) getFont().getAttributes().get(TextAttribute.UNDERLINE)))
            {
                return false;
            }
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public int getStyleBits()
    {
        int bits = 0;
        if (isBold2())
        {
            bits |= 1;
        }
        if (isItalic2())
        {
            bits |= 2;
        }
        if (isUnderlined())
        {
            bits |= 4;
        }
        if (isStrikethrough())
        {
            bits |= 8;
        }
        return bits;
    }

    /** Same as {@link #getFont()}. */
    public Font toAwtFont()
    {
        return getFont();
    }

    /** The character set (character set number) of the font: its script. */
    public byte getCharSet()
    {
        return (byte) script;
    }

    public Font getFont()
    {
        if (disposed)
        {
            throw new ArgumentException(MessageTable.getMessage(""));
        }
        return font;
    }

    public boolean isFixedWidth()
    {
        return fixedWidth;
    }

    @Marker.Flag(enabled = false)
    public String getFontKey()
    {
        return fontKey;
    }

    public FontStyle(String name, float size, int style, int mode)
    {
        this(name, size, style, mode, '\u0001', false);
    }

    public float getNominalSize()
    {
        if (style == 3)
        {
            return getSize();
        }
        float factor = FontMath.convertSize(3, 4, FontMath.baseSize());
        return (float) ((double) toPixels(FontMath.baseSize()) / getPixelScale()) / factor;
    }

    public float toPixels(float baseSize)
    {
        return getPixelScale() * FontMath.convertSize(style, 4, size) * baseSize;
    }

    private static int computeStyleBits(Font f)
    {
        int bits = 0;
        Map attributes = f.getAttributes();
        Float weight = (Float) attributes.get(TextAttribute.WEIGHT);
        if (weight != null && weight >= TextAttribute.WEIGHT_BOLD)
        {
            bits |= 1;
        }
        Float posture = (Float) attributes.get(TextAttribute.POSTURE);
        if (posture != null && posture.equals(TextAttribute.POSTURE_OBLIQUE))
        {
            bits |= 2;
        }
        Integer underline = (Integer) attributes.get(TextAttribute.UNDERLINE);
        if (underline != null && underline.equals(TextAttribute.UNDERLINE_ON))
        {
            bits |= 4;
        }
        Boolean strikethrough = (Boolean) attributes.get(TextAttribute.STRIKETHROUGH);
        if (strikethrough != null && strikethrough.equals(TextAttribute.STRIKETHROUGH_ON))
        {
            bits |= 8;
        }
        return bits;
    }

    public static FontStyle resize(FontStyle f, int mode, float baseSize)
    {
        FontStyle copy = (FontStyle) f.deepClone();
        double newSize = 0.0;
        if (FontMath.isRelative(mode))
        {
            copy.size = FontMath.adjustSize(2, f.getStyle(), baseSize, copy.font.getSize());
            newSize = copy.size;
        }
        else if (mode == 3)
        {
            if (FontMath.isRelative(f.getStyle()))
            {
                newSize = FontMath.adjustSize(2, mode, baseSize, copy.font.getSize());
                copy.size = (float) newSize;
            }
            else
            {
                FontStyle reference = new FontStyle(copy.getFontName(), copy.getSize(), 0);
                newSize = FontMath.adjustSize(f.getStyle(), 2, baseSize, reference.getNominalSize());
                copy.size = (float) newSize;
            }
        }
        else if (mode == 6)
        {
            if (FontMath.isRelative(f.getStyle()))
            {
                newSize = FontMath.adjustSize(2, mode, baseSize, copy.font.getSize());
                copy.size = (float) newSize;
            }
            else if (f.getStyle() == 6)
            {
                newSize = FontMath.adjustSize(2, mode, baseSize, copy.getSize());
                copy.size = (float) newSize;
            }
            else if (f.getStyle() == 3)
            {
                FontStyle reference = new FontStyle(copy.getFontName(), copy.getSize(), 0);
                newSize = FontMath.adjustSize(2, 3, FontMath.baseSize(), reference.getNominalSize());
                copy.size = (float) newSize;
            }
        }
        else if (mode == 5)
        {
            if (FontMath.isRelative(f.getStyle()))
            {
                newSize = FontMath.adjustSize(2, mode, baseSize, copy.font.getSize());
                copy.size = (float) newSize;
            }
            else if (f.getStyle() == 3)
            {
                new FontStyle(copy.getFontName(), copy.getSize(), 0);
                newSize = FontMath.adjustSize(6, mode, baseSize, copy.getSize());
                copy.size = (float) newSize;
            }
            else if (f.getStyle() == 6)
            {
                FontStyle reference = new FontStyle(copy.getFontName(), copy.getSize(), 0);
                newSize = FontMath.convertSize(2, 6, reference.getNominalSize() * FontMath.baseSize());
                copy.size = (float) newSize;
            }
        }
        else
        {
            newSize = FontMath.convertSize(2, mode, copy.font.getSize());
            copy.size = FontMath.convertSize(2, f.getStyle(), (float) newSize);
        }
        copy.attributes.put(TextAttribute.SIZE, new Float(newSize));
        copy.font = copy.family.getBaseFont().deriveFont(copy.attributes);
        return copy;
    }

    @Override
    public boolean equals(Object value)
    {
        FontStyle other = value instanceof FontStyle ? (FontStyle) value : null;
        if (other != null && getFont().equals(other.getFont()))
        {
            return true;
        }
        return false;
    }

    private void initialize(String familyName, Font baseFont, float size, int styleBits, int mode, char script,
            boolean fixedWidth, boolean reserved)
    {
        if (!Float.isNaN(size) && !Float.isInfinite(size) && !(size <= 0.0F))
        {
            if (mode == 1)
            {
                throw new ArgumentException(MessageCatalog.getMessage(""));
            }
            if (!FontFamily.isValid(familyName, baseFont, styleBits))
            {
                throw new ArgumentException(new StringBuilder().insert(0, MessageTable.getMessage("")).append(familyName)
                        .append(MessageCatalog.getMessage(""))
                        .append(EnumNames.getName(FontStyleName.class, styleBits)).append("").toString());
            }
            this.style = mode;
            this.script = script;
            this.fixedWidth = fixedWidth;
            attributes.put(TextAttribute.FAMILY, familyName);
            attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
            attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
            this.size = size;
            double scaledSize = this.size;
            if (this.style != 2)
            {
                scaledSize = FontMath.convertSize(this.style, 2, this.size);
            }
            attributes.put(TextAttribute.SIZE, new Float(scaledSize));
            applyStyle(attributes, styleBits, false);
            font = baseFont.deriveFont(attributes);
            // Drop the family attribute when the derived font did not resolve to the requested family
            if (!font.getFamily().equals(family.getName()))
            {
                attributes.remove(TextAttribute.FAMILY);
                font = baseFont.deriveFont((float) scaledSize).deriveFont(attributes);
            }
            fontName = font.getName();
            return;
        }
        throw new ArgumentException(new StringBuilder().insert(0, MessageCatalog.getMessage(""))
                .append(size).append(MessageTable.getMessage("")).toString());
    }

    public boolean isItalic2()
    {
        return getFont().isItalic();
    }

    public boolean isBold2()
    {
        return getFont().isBold();
    }

    public int getStyle()
    {
        return style;
    }

    public boolean isStrikethrough()
    {
        try
        {
            if (!TextAttribute.STRIKETHROUGH_ON.equals((Boolean) getFont().getAttributes()
                    .get(TextAttribute.STRIKETHROUGH)))
            {
                return false;
            }
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static FontStyle fromFont(Font input)
    {
        if (input == null)
        {
            return null;
        }
        return new FontStyle(input);
    }

    @Override
    public void dispose()
    {
        font = null;
        disposed = true;
    }

    @Override
    public String toString()
    {
        return new StringBuilder().insert(0, MessageTable.getMessage("")).append(getFontName())
                .append(MessageCatalog.getMessage("")).append(getSize())
                .append(MessageTable.getMessage("")).append(getStyleBits())
                .append(MessageCatalog.getMessage("")).append(getStyle()).append("").toString();
    }

    public FontStyle(String name, float size)
    {
        this(name, size, 0, 3, '\u0001', false);
    }

    private FontStyle(FontFamily family, float size, int mode)
    {
        this(family, size, 0, mode, '\u0001', false);
    }

    private static void buildAttributes(String familyName, Font baseFont, float size, int styleBits, int mode,
            char script, boolean fixedWidth, int[] modeOut, char[] scriptOut, boolean[] fixedWidthOut,
            Map<TextAttribute, Object>[] attributesOut, float[] sizeOut, Font[] fontOut, String[] nameOut)
    {
        if (!Float.isNaN(size) && !Float.isInfinite(size) && !(size <= 0.0F))
        {
            if (mode == 1)
            {
                throw new ArgumentException(MessageCatalog.getMessage(""));
            }
            if (!FontFamily.isValid(familyName, baseFont, styleBits))
            {
                throw new ArgumentException(new StringBuilder().insert(0, MessageTable.getMessage("")).append(familyName)
                        .append(MessageCatalog.getMessage(""))
                        .append(EnumNames.getName(FontStyleName.class, styleBits)).append("").toString());
            }
            modeOut[0] = mode;
            scriptOut[0] = script;
            fixedWidthOut[0] = fixedWidth;
            attributesOut[0] = new HashMap<>();
            attributesOut[0].put(TextAttribute.FAMILY, familyName);
            attributesOut[0].put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
            attributesOut[0].put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
            sizeOut[0] = size;
            double scaledSize = sizeOut[0];
            if (modeOut[0] != 2)
            {
                scaledSize = FontMath.convertSize(modeOut[0], 2, sizeOut[0]);
            }
            attributesOut[0].put(TextAttribute.SIZE, new Float(scaledSize));
            applyStyle(attributesOut[0], styleBits, false);
            fontOut[0] = baseFont.deriveFont(attributesOut[0]);
            if (!fontOut[0].getFamily().matches(familyName))
            {
                attributesOut[0].remove(TextAttribute.FAMILY);
                fontOut[0] = baseFont.deriveFont((float) scaledSize).deriveFont(attributesOut[0]);
            }
            nameOut[0] = fontOut[0].getName();
            return;
        }
        throw new ArgumentException(MessageTable.getMessage(""));
    }

    public FontStyle(String name, float size, String style)
    {
        this(name, size, new ValueHolder<Integer>(Integer.valueOf(FontStyleName.parse(style))));
        fontKey = style;
    }

    public static Map applyStyle(Map atts, int style, boolean copy)
    {
        Map map;
        if (copy)
        {
            map = new Hashtable<>(atts.size());
            for (Object key : atts.keySet())
            {
                Object value;
                if ((value = atts.get(key)) != null)
                {
                    map.put(key, value);
                }
            }
        }
        else
        {
            map = atts;
        }

        if ((style & 1) == 1)
        {
            map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        }
        else
        {
            map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        }

        if ((style & 2) == 2)
        {
            map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        }
        else
        {
            map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }

        if ((style & 4) == 4)
        {
            map.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }
        else
        {
            map.remove(TextAttribute.UNDERLINE);
        }

        if ((style & 8) == 8)
        {
            map.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
            return map;
        }
        map.remove(TextAttribute.STRIKETHROUGH);
        return map;
    }

    private FontStyle(Font input)
    {
        fontName = null;
        size = 0.0F;
        script = '\u0001';
        fixedWidth = false;
        attributes = new HashMap<>();
        disposed = false;
        tag = "";
        font = input;
        family = resolveFamily(input.getFamily());
        size = FontMath.convertSize(2, 3, input.getSize());
        fontName = font.getName();
    }

    public float getPixelSize()
    {
        return toPixels(FontMath.baseSize());
    }

    public Object copyValue()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public FontStyle(FontFamily family, float size, int style, int mode, char script, boolean fixedWidth)
    {
        fontName = null;
        this.size = 0.0F;
        this.script = '\u0001';
        this.fixedWidth = false;
        this.attributes = new HashMap<>();
        this.disposed = false;
        this.tag = "";
        if (family == null)
        {
            throw new ArgumentNullException("");
        }
        this.family = family;
        initialize(this.family.getName(), this.family.getBaseFont(), size, style, mode, script, fixedWidth, false);
    }

    public float measureSize(FontContext fc)
    {
        if (fc == null)
        {
            throw new ArgumentNullException(MessageTable.getMessage(""));
        }
        float baseSize = fc.getBaseSize();
        int contextMode;
        if ((contextMode = fc.getMode()) != 2 && contextMode != 1 && style != 2 && style != 0)
        {
            baseSize = FontMath.convertSize(2, fc.getMode(), fc.getBaseSize());
        }
        return toPixels(baseSize);
    }

    private FontStyle(FontFamily family, float size, ValueHolder<Integer> style)
    {
        this(family, size, style.value.intValue(), 3, '\u0001', false);
    }

    public FontStyle(String name, float size, int mode)
    {
        this(name, size, 0, mode, '\u0001', isTemplateName(name));
    }

    public static FontFamily resolveFamily(String familyName)
    {
        try
        {
            return new FontFamily(familyName);
        }
        catch (Exception e)
        {
            return FontFamily.defaultFamily();
        }
    }

    public FontFamily getFamily2()
    {
        return family;
    }

    public FontStyle(String name, float size, int style, int mode, char script, boolean fixedWidth)
    {
        this(resolveFamily(name), size, style, mode, script, fixedWidth);
    }

    public static Font toFont(FontStyle input)
    {
        if (input == null)
        {
            return null;
        }
        return input.getFont();
    }

    public float getSize()
    {
        return size;
    }

    public void setTag(String value)
    {
        tag = value;
    }

    private static boolean isTemplateName(String name)
    {
        if (name != null && name.length() > 0 && name.charAt(0) == '@')
        {
            return true;
        }
        return false;
    }

    public FontStyle(FontStyle src, int style)
    {
        fontName = null;
        size = 0.0F;
        script = '\u0001';
        fixedWidth = false;
        attributes = new HashMap<>();
        disposed = false;
        tag = "";
        font = src.getFont().deriveFont(applyStyle(src.getFont().getAttributes(), style, true));
        this.style = src.style;
        family = src.family;
        script = src.script;
        fontName = src.getFontName();
        fixedWidth = src.isFixedWidth();
        size = src.size;
        tag = src.tag;
    }

    private float getPixelScale()
    {
        return (float) ((double) getFamily2().getNumerator(getStyleBits()) / getFamily2().getDenominator(getStyleBits()));
    }

    public String getTag()
    {
        return tag;
    }

    public static Font createFont(String family, float size, FontResolver resolver)
    {
        Font font;
        if ((font = resolver.resolve(family)) == null)
        {
            String fallbackName = FontFamily.defaultName(1);
            font = new FallbackFontResolver().resolve(fallbackName);
            family = fallbackName;
        }
        int[] modeOut = {3};
        char[] scriptOut = {'\u0001'};
        boolean[] fixedWidthOut = {false};
        HashMap[] attributesOut = {null};
        float[] sizeOut = {size};
        Font[] fontOut = {null};
        buildAttributes(family, font, size, 0, 3, '\u0001', false, modeOut, scriptOut, fixedWidthOut, attributesOut,
                sizeOut, fontOut, new String[]{family});
        return fontOut[0];
    }

    public FontStyle(String name, float size, int style, int mode, char script)
    {
        this(name, size, style, mode, script, false);
    }

    public FontStyle(FontFamily family, float size, int style, int mode)
    {
        this(family, size, style, mode, '\u0001', false);
    }

    public FontStyle(FontFamily family, float size)
    {
        this(family, size, 0, 3, '\u0001', false);
    }

}
