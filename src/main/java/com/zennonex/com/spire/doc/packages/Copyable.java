package com.zennonex.com.spire.doc.packages;

/** A value that copies itself: {@link #Clone()} makes a new instance, {@link #CloneTo} fills one. */
public abstract class Copyable<T extends Copyable<T>> implements Cloneable {

    /** Copies the state of this value into {@code target}. */
    public abstract void CloneTo(T target);

    /** A new value equal to this one. */
    public abstract T Clone();
}
