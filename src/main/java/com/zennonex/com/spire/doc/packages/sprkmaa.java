package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/**
 * The context of reading a word-processing package: the document being built, the readers of its parts and
 * its relationships; it is also the context the shape readers read in. The package reader gives the
 * implementation.
 */
public abstract class sprkmaa extends HeaderFooterContext {
    /** The document being read into. */
    public abstract Document spr___2124();

    /** The reader of the part being read. */
    public abstract sprkaaa spr___674();

    /** A reader of the part of the name, or null when the package has none. */
    public abstract sprkaaa spr_____10279(String partName);

    /** Ends reading the current part and gives back the reader of the part it was reached from. */
    public abstract sprucaa spr_____9282();

    /** Makes the reader the current one. */
    public abstract void spr_____10275(sprucaa reader);

    /** The target of the relationship of the id, or null. */
    public abstract String spr___1753(String relationshipId);

    /** The target of the relationship of the id, as a part name. */
    public abstract String spr____219(String relationshipId);

    /** Whether the relationship of the id points outside the package. */
    public abstract boolean spr___1757(String relationshipId);

    /** A reader of the part the relationship of the id points to; it becomes the current reader. */
    public abstract sprucaa spr_____10281(String relationshipId);

    /** The part of the target, or null. */
    public abstract sprngaa spr___12074(String target);
}
