package com.zennonex.com.spire.doc.packages;

/**
 * A set of formatting properties with a cached hash code. Subclasses call spr_____5223 before a
 * property changes, and give the values of their properties to the hash in spr_____5225.
 */
public abstract class spronx {
    private final sprxey context;
    /**
     * Valid only while hashValid is true. Every property change must call spr_____5223 first, or
     * hashCode returns a stale value.
     */
    private int hash;
    private boolean hashValid;

    protected spronx(sprxey context) {
        this.context = context;
    }

    /** The context the properties belong to. */
    public sprxey spr_____5232() {
        return context;
    }

    /** Notes that a property is about to change: the hash is computed again when next asked. */
    protected void spr_____5223() {
        hashValid = false;
    }

    /** Gives the values of the properties to the hash, through spr_____5237, spr_____5239 and spr_____5241. */
    public abstract void spr_____5225();

    /** Adds an int to the hash. */
    protected void spr_____5241(int value) {
        // Multiplies by 31 and then adds, with hashCode seeding the hash to 17. For example, a
        // single int 5 gives 17 * 31 + 5 = 532.
        hash = hash * 31 + value;
    }

    /** Adds a value to the hash (null counts as 0). */
    protected void spr_____5239(Object value) {
        spr_____5241(value == null ? 0 : value.hashCode());
    }

    /** Adds a value to the hash (null counts as 0). */
    protected void spr_____5237(Object value) {
        spr_____5239(value);
    }

    /** Whether this object is itself the shared instance its context keeps for its value. */
    public boolean spr___9892() {
        if (context == null) {
            return false;
        }
        // These are identity compares, so an equal but different object held in either table does
        // not count.
        return context.spr__10.get(this) == this || context.spr__15.get(this) == this;
    }

    /** Whether the object is a property set of the same class, the first test of equals. */
    protected boolean spr_____5234(Object obj) {
        // Compares exact classes, so a subclass instance never passes as an instance of its
        // parent.
        return obj != null && obj.getClass() == getClass();
    }

    /** The colour to store: no colour stands for null. */
    protected spryqm spr_____5224(spryqm value) {
        return value == null ? spryqm.spr__103 : value;
    }

    @Override
    public int hashCode() {
        if (!hashValid) {
            // Reseeding before spr_____5225 makes the hash depend only on the current values.
            hash = 17;
            spr_____5225();
            hashValid = true;
        }
        return hash;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + Integer.toHexString(hashCode());
    }
}
