/*
 * Describes a list level with nine-slot arrays of patterns, number formats and start values, plus
 * numbering flags and a name. copy gives the duplicate its own arrays. The getters return the live
 * arrays, so callers that change their entries change this level in place.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.ListPatternType;
import com.zennonex.com.spire.ms.System.DateTime;

public class ListLevel extends TimestampedItem implements CopyableItem, Cloneable
{

    private boolean numbered;

    private boolean usesPatterns;

    private ListPatternType[] patterns = new ListPatternType[9];

    private byte[] numberFormats = new byte[9];

    private int[] starts = new int[9];

    private String name = "";

    public Object copy()
    {
        try
        {
            // clone() shares the arrays by reference, so each array is cloned next to keep the
            // copy and the original from sharing entries.
            ListLevel level = (ListLevel) this.clone();
            level.patterns = patterns.clone();
            level.numberFormats = numberFormats.clone();
            level.starts = starts.clone();
            return level;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }

    }

    public String getName()
    {
        return name;
    }

    @Override
    public CopyableItem copyItem()
    {
        return (ListLevel) copy();
    }

    public ListLevel()
    {
        super("", DateTime.MinValue);
    }

    public boolean isValid()
    {
        // A level is valid when it is numbered, or when patterns are in use and at least one
        // pattern is not Bullet.
        if (!isNumbered() && !hasNonBulletPattern())
        {
            return false;
        }
        return true;
    }

    public void setName(String value)
    {
        name = value;
    }

    public boolean hasNonBulletPattern()
    {
        // When usesPatterns is false the pattern array is ignored entirely; a null slot counts as
        // non-bullet because it differs from Bullet.
        if (usesPatterns)
        {
            ListPatternType[] levelPatterns = patterns;
            int count = levelPatterns.length;
            for (int i = 0; i < count; i++)
            {
                if (levelPatterns[i] != ListPatternType.Bullet)
                    return true;
            }
        }
        return false;
    }

    public byte[] getNumberFormats()
    {
        return numberFormats;
    }

    public int[] getStarts()
    {
        return starts;
    }

    @Override
    @Marker.Flag
    public boolean isFlagged()
    {
        // This override returns false for every level, whatever its fields hold.
        return false;
    }

    public boolean isNumbered()
    {
        return numbered;
    }

    public boolean usesPatterns()
    {
        return usesPatterns;
    }

    public void setNumbered(boolean value)
    {
        numbered = value;
    }

    public void setUsesPatterns(boolean value)
    {
        usesPatterns = value;
    }

    public ListPatternType[] getPatterns()
    {
        return patterns;
    }
}
