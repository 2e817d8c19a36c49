/*
 * Holds a pair of strings, either of which may be null, with value equality and copying. equals
 * and hashCode use only the two strings, comparing them through ObjectUtil.equalsValue and hashing
 * null as 0, so equal pairs hash alike; Clone makes a new pair and fills it through CloneTo.
 */
package com.zennonex.com.spire.doc.packages;

public class NamePair extends Copyable<NamePair>
{
    private String first;
    private String second;

    @Override
    public void CloneTo(final NamePair clone)
    {
        // Copies both string references into an existing instance, replacing whatever it held.
        clone.first = this.first;
        clone.second = this.second;
    }

    public NamePair()
    {
    }

    private boolean fieldsEqual(final NamePair other)
    {
        return ((ObjectUtil.equalsValue(other.first, this.first)) && (ObjectUtil.equalsValue(other.second, this.second)));
    }

    @Override
    public NamePair Clone()
    {
        final NamePair clone = new NamePair();
        CloneTo(clone);
        return clone;
    }

    public void setFirst(final String value)
    {
        this.first = value;
    }

    /**
     * value1 must not be null, since its own equals is called; a null value2 gives false.
     */
    public static boolean areEqual(final NamePair value1, final NamePair value2)
    {
        return value1.equals(value2);
    }

    public NamePair(final String first, final String second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public int hashCode()
    {
        int result;
        final int first = (this.first != null ? this.first.hashCode() : 0);
        final int second = (this.second != null ? this.second.hashCode() : 0);
        // Example: a null first and a second with hash 7 give 31 * 0 + 7 = 7.
        result = 31 * first + second;
        return result;
    }

    @Override
    public boolean equals(final Object value)
    {
        if (ObjectUtil.isSame(null, value))
            return false;
        if (ObjectUtil.isSame(this, value))
            return true;
        // Instances of NamePair subclasses also pass this check and are compared on the two fields
        // alone.
        if (!(value instanceof NamePair))
            return false;
        final NamePair other = (NamePair)value;

        return fieldsEqual(other);
    }

    @Override
    public Object clone()
    {
        return Clone();
    }

    public String getSecond()
    {
        return second;
    }

    public void setSecond(final String value)
    {
        this.second = value;
    }

    public String getFirst()
    {
        return first;
    }

};
