/*
 * Builds XML output for one section and fills the section's body from a parsed document. loadBody
 * walks the document's header stream index by index. For each chunk it decides, from the chunk's
 * properties, whether to read a table through a BlockWriter or a paragraph through a
 * ContentWriter. At recorded paragraph offsets it inserts text runs. Finally it loads the body's
 * options from a section range. writeHeader and writeBodyBlock then emit nested XmlElement2 trees;
 * the notes part of that output reads the body's options and handlers, so a body must be set or
 * loaded first. A static counter, shared by every instance, hands out increasing numbers for the
 * cover output.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.exporting.xps.schema.Glyphs;

import java.util.Iterator;

/**
 * Implements Element3 by exposing its body through getElements and by declaring no style
 * definitions in getStyles.
 */
public class Section implements Element3 {
    /**
     * Owned body content, replaced wholesale by loadBody; writeNotes dereferences it without a
     * null check, so it must be set before writeBodyBlock runs.
     */
    private Body2 body;
    /**
     * Shared by every Section in the process and only ever incremented, so numbers keep rising
     * across sections and documents rather than restarting per instance.
     */
    private static int nextNumber = 1;
    /**
     * Selects the shape getElements returns: the body's own elements when true, a single wrapping
     * attribute when false.
     */
    private boolean skipBody = false;

    public void setBody(Body2 value) {
        this.body = value;
    }
    public Body2 getBody() { return this.body; }
    
    /**
     * Changes only what getElements returns; it has no effect on loading or writing.
     */
    public void setSkipBody(boolean value) {
        this.skipBody = value;
    }

    private Section previous;
    private SectionStyle style;
    private boolean balanced;
    private Column firstColumn;
    private ColumnContainer firstContainer;

    /** The section laid out before this one, or null. */
    public Section getPrevious() {
        return previous;
    }

    public void setPrevious(Section value) {
        previous = value;
    }

    /** The page setup of the section. */
    public SectionStyle getStyle() {
        return style;
    }

    public void setStyle(SectionStyle value) {
        style = value;
    }

    /** Whether the columns of the section are balanced. */
    public boolean isBalanced() {
        return balanced;
    }

    public void setBalanced(boolean value) {
        balanced = value;
    }

    /** The first laid-out column of the section. */
    public Column getFirstColumn() {
        return firstColumn;
    }

    public void setFirstColumn(Column value) {
        firstColumn = value;
    }

    /** The container of the first column of the section. */
    public ColumnContainer getFirstContainer() {
        return firstContainer;
    }

    public void setFirstContainer(ColumnContainer value) {
        firstContainer = value;
    }


    /**
     * Appends one block to the caller's parent and then hangs a fixed series of sub-blocks off
     * that block, each with one titled child. The last sub-block receives the document's default
     * section body. The local parent is reused as a cursor for the sub-block currently being
     * filled, so each sub-block is attached to publisherBlock while its title is attached through
     * parent.
     */
    private void writeCover(XmlElement2 parent, RenderContext common, int currentPosition, Document2 document) {
        // Produces the decimal form of currentPosition followed by the text Glyphs.text returns;
        // writeHeader passes 1, so the value starts with "1".
        String value = new StringBuilder().insert(0, "").append(currentPosition).append(Glyphs.text("")).toString();
        XmlElement2 publisherBlock = new XmlElement2("");
        parent.addChild(XmlElement2.wrap(publisherBlock));
        publisherBlock.addAttribute(new XmlAttribute(Labels.text(""), value));
        // Each cover consumes one number from the shared counter, so the first cover written in
        // the process gets 1, the next gets 2, and so on.
        publisherBlock.addAttribute(new XmlAttribute("", Integer.toString(nextNumber())));
        publisherBlock.addAttribute(new XmlAttribute("", ""));
        XmlElement2 publisherHeader = new XmlElement2(Glyphs.text(""));
        // From here on parent no longer refers to the caller's element, which was already given
        // publisherBlock above; it names the sub-block being built.
        parent = publisherHeader;
        publisherHeader.addAttribute(new XmlAttribute(Labels.text(""), ""));
        // The header goes under publisherBlock, while its title below is added to the header
        // through parent, giving the header, title nesting.
        publisherBlock.addChild(XmlElement2.wrap(publisherHeader));
        XmlElement2 publisherTitle = new XmlElement2(Glyphs.text(""));
        publisherTitle.addAttribute(new XmlAttribute(Labels.text(""), ""));
        publisherTitle.addAttribute(new XmlAttribute(Glyphs.text(""), Labels.text("")));
        publisherTitle.addAttribute(new XmlAttribute(Glyphs.text(""), ""));
        parent.addChild(XmlElement2.wrap(publisherTitle));
        XmlElement2 context = new XmlElement2(Labels.text(""));
        parent = context;
        context.addAttribute(new XmlAttribute(Glyphs.text(""), ""));
        // The same pattern repeats for each sub-block: create it, point parent at it, attach it to
        // publisherBlock, then add its title under parent.
        publisherBlock.addChild(XmlElement2.wrap(parent));
        XmlElement2 contextTitle = new XmlElement2(Labels.text(""));
        contextTitle.addAttribute(new XmlAttribute(Glyphs.text(""), ""));
        contextTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        contextTitle.addAttribute(new XmlAttribute(Labels.text(""), ""));
        parent.addChild(XmlElement2.wrap(contextTitle));
        XmlElement2 authorBlock = new XmlElement2(Glyphs.text(""));
        parent = authorBlock;
        authorBlock.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        publisherBlock.addChild(XmlElement2.wrap(parent));
        XmlElement2 authorTitle = new XmlElement2(Labels.text(""));
        authorTitle.addAttribute(new XmlAttribute(Glyphs.text(""), Labels.text("")));
        authorTitle.addAttribute(new XmlAttribute(Glyphs.text(""), Labels.text("")));
        authorTitle.addAttribute(new XmlAttribute(Glyphs.text(""), ""));
        parent.addChild(XmlElement2.wrap(authorTitle));
        XmlElement2 dateBlock = new XmlElement2(Labels.text(""));
        parent = dateBlock;
        dateBlock.addAttribute(new XmlAttribute(Glyphs.text(""), Labels.text("")));
        publisherBlock.addChild(XmlElement2.wrap(parent));
        XmlElement2 dateTitle = new XmlElement2(Glyphs.text(""));
        dateTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        dateTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        dateTitle.addAttribute(new XmlAttribute(Labels.text(""), ""));
        parent.addChild(XmlElement2.wrap(dateTitle));
        XmlElement2 detailBlock = new XmlElement2(Glyphs.text(""));
        parent = detailBlock;
        detailBlock.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        publisherBlock.addChild(XmlElement2.wrap(parent));
        XmlElement2 detailTitle = new XmlElement2(Labels.text(""));
        detailTitle.addAttribute(new XmlAttribute(Glyphs.text(""), Labels.text("")));
        detailTitle.addAttribute(new XmlAttribute(Glyphs.text(""), Labels.text("")));
        detailTitle.addAttribute(new XmlAttribute(Glyphs.text(""), ""));
        parent.addChild(XmlElement2.wrap(detailTitle));
        XmlElement2 extraBlock = new XmlElement2(Labels.text(""));
        parent = extraBlock;
        extraBlock.addAttribute(new XmlAttribute(Glyphs.text(""), Labels.text("")));
        publisherBlock.addChild(XmlElement2.wrap(parent));
        XmlElement2 extraTitle = new XmlElement2(Glyphs.text(""));
        extraTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        extraTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        extraTitle.addAttribute(new XmlAttribute(Labels.text(""), ""));
        parent.addChild(XmlElement2.wrap(extraTitle));
        XmlElement2 structureBlock = new XmlElement2(Glyphs.text(""));
        parent = structureBlock;
        structureBlock.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        publisherBlock.addChild(XmlElement2.wrap(parent));
        // This sub-block gets one extra level: an unnamed inner element holds the version title,
        // so the title sits two levels below structureBlock rather than one.
        XmlElement2 block = new XmlElement2("");
        parent.addChild(XmlElement2.wrap(block));
        XmlElement2 versionTitle = new XmlElement2(Labels.text(""));
        block.addChild(XmlElement2.wrap(versionTitle));
        versionTitle.addAttribute(new XmlAttribute(Glyphs.text(""), ""));
        versionTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        versionTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        versionTitle.addAttribute(new XmlAttribute(Labels.text(""), ""));
        versionTitle.addAttribute(new XmlAttribute("", ""));
        // The final sub-block is left without a title; it becomes the container that the default
        // section body is written into.
        XmlElement2 versionTitleH2 = new XmlElement2(Glyphs.text(""));
        parent = versionTitleH2;
        versionTitleH2.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        publisherBlock.addChild(XmlElement2.wrap(parent));
        // Delegates to the document settings' default section, which writes its own content under
        // versionTitleH2; the position argument passed here is 0.
        writeSection(versionTitleH2, common, (document.getSettings()).defaultSection, 0, document);
    }

    /**
     * Always writes the cover with position 1, so the position part of the first attribute value
     * is always "1".
     */
    public void writeHeader(XmlElement2 parent, RenderContext common, Document2 document) {
        writeCover(parent, common, 1, document);
    }
    /**
     * Always writes the notes with number 1, so the four ids built in writeNotes all start with
     * "1".
     */
    private void writeBody(XmlElement2 parent, RenderContext common) {
        writeNotes(parent, common, 1);
    }
    /**
     * Static helper that hands the whole job to the body's writeTo, with no extra elements added
     * around it.
     */
    public static void writeSection(XmlElement2 parent, RenderContext common, Body2 sect, int number, Document2 document) {
        sect.writeTo(parent, common, document);
    }
    /**
     * Post-increment: the current value is returned and the counter then advances, so the first
     * call returns 1. Past Integer.MAX_VALUE it wraps to negative values under Java int
     * arithmetic.
     */
    public static int nextNumber() {
        return (nextNumber++);
    }
    /**
     * Emits four sibling elements under parent, tagged with ids s1 to s4. Each of the first three
     * holds a content child that is run through the body's optional handlers, plus formatted
     * sub-elements. The fourth holds references back to the others. Every handler is checked for
     * null and skipped when absent, so with no handlers configured only the fixed elements and
     * attributes are written.
     */
    private void writeNotes(XmlElement2 parent, RenderContext common, int number) {
        // Each id is the number followed by a suffix text. With number 1 all four begin with "1",
        // and they differ only by the suffix, so the references in lastPara can point at s1, s2
        // and s3.
        String s1 = new StringBuilder().insert(0, "").append(number).append(Labels.text("")).toString();
        String s2 = new StringBuilder().insert(0, "").append(number).append(Glyphs.text("")).toString();
        String s3 = new StringBuilder().insert(0, "").append(number).append(Labels.text("")).toString();
        String s4 = new StringBuilder().insert(0, "").append(number).append(Glyphs.text("")).toString();
        XmlElement2 mainPara = new XmlElement2(Labels.text(""));
        parent.addChild(XmlElement2.wrap(mainPara));
        mainPara.addAttribute(new XmlAttribute(Glyphs.text(""), s1));
        // Handlers are fetched from the body's options on every use, so the body and its options
        // must be non-null for the whole method.
        if ((this.body.getOptions()).getLeadingHandler() != null) {
            (this.body.getOptions()).getLeadingHandler().apply(mainPara, common);
        }
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(mainPara, common, Labels.text(""), this.body.getOptions());
        }
        // Handlers are applied to the content child in a fixed order: formatter, text handler,
        // foot handler, then trail handler. Reordering them changes which one sees the others'
        // output.
        XmlElement2 mainContent = new XmlElement2(Glyphs.text(""));
        
        mainPara.addChild(XmlElement2.wrap(mainContent));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(mainContent, common, Labels.text(""), this.body.getOptions());
        }
        if ((this.body.getOptions()).getTextHandler() != null) {
            (this.body.getOptions()).getTextHandler().applyText(mainContent, common, "");
        }
        if ((this.body.getOptions()).getFootHandler() != null) {
            (this.body.getOptions()).getFootHandler().apply(mainContent, common);
        }
        if ((this.body.getOptions()).getTrailHandler() != null) {
            (this.body.getOptions()).getTrailHandler().apply(mainContent, common);
        }
        // Footer and inset below receive fixed attributes first and the formatter last, so the
        // formatter runs on an element whose attributes are already present.
        XmlElement2 footer = new XmlElement2(Glyphs.text(""));
        mainPara.addChild(XmlElement2.wrap(footer));
        footer.addAttribute(new XmlAttribute(Labels.text(""), ""));
        footer.addAttribute(new XmlAttribute(Glyphs.text(""), Labels.text("")));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(footer, common, Glyphs.text(""), this.body.getOptions());
        }
        XmlElement2 insetPara = new XmlElement2(Labels.text(""));
        mainPara.addChild(XmlElement2.wrap(insetPara));
        insetPara.addAttribute(new XmlAttribute(Glyphs.text(""), ""));
        insetPara.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        insetPara.addAttribute(new XmlAttribute(Labels.text(""), ""));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(insetPara, common, Glyphs.text(""), this.body.getOptions());
        }
        // Second block: the same leading, formatter, content and handler sequence as the first,
        // tagged with s2, with two trailing formatted children.
        XmlElement2 parent2 = new XmlElement2(Labels.text(""));
        parent.addChild(XmlElement2.wrap(parent2));
        parent2.addAttribute(new XmlAttribute(Glyphs.text(""), s2));
        if ((this.body.getOptions()).getLeadingHandler() != null) {
            (this.body.getOptions()).getLeadingHandler().apply(parent2, common);
        }
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(parent2, common, Labels.text(""), this.body.getOptions());
        }
        XmlElement2 subContent = new XmlElement2(Glyphs.text(""));
        parent2.addChild(XmlElement2.wrap(subContent));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(subContent, common, Labels.text(""), this.body.getOptions());
        }
        if ((this.body.getOptions()).getTextHandler() != null) {
            (this.body.getOptions()).getTextHandler().applyText(subContent, common, "");
        }
        if ((this.body.getOptions()).getFootHandler() != null) {
            (this.body.getOptions()).getFootHandler().apply(subContent, common);
        }
        if ((this.body.getOptions()).getTrailHandler() != null) {
            (this.body.getOptions()).getTrailHandler().apply(subContent, common);
        }
        XmlElement2 subTitle = new XmlElement2(Glyphs.text(""));
        parent2.addChild(XmlElement2.wrap(subTitle));
        subTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        subTitle.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(subTitle, common, Labels.text(""), this.body.getOptions());
        }
        XmlElement2 subInset = new XmlElement2(Glyphs.text(""));
        parent2.addChild(XmlElement2.wrap(subInset));
        subInset.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        subInset.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        subInset.addAttribute(new XmlAttribute(Labels.text(""), ""));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(subInset, common, Glyphs.text(""), this.body.getOptions());
        }
        // Third block, tagged with s3, repeats the pattern once more under parent.
        XmlElement2 subFooter = new XmlElement2(Labels.text(""));
        parent.addChild(XmlElement2.wrap(subFooter));
        subFooter.addAttribute(new XmlAttribute(Glyphs.text(""), s3));
        if ((this.body.getOptions()).getLeadingHandler() != null) {
            (this.body.getOptions()).getLeadingHandler().apply(subFooter, common);
        }
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(subFooter, common, Labels.text(""), this.body.getOptions());
        }
        XmlElement2 block = new XmlElement2(Glyphs.text(""));
        subFooter.addChild(XmlElement2.wrap(block));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(block, common, Labels.text(""), this.body.getOptions());
        }
        if ((this.body.getOptions()).getTextHandler() != null) {
            (this.body.getOptions()).getTextHandler().applyText(block, common, "");
        }
        if ((this.body.getOptions()).getFootHandler() != null) {
            (this.body.getOptions()).getFootHandler().apply(block, common);
        }
        if ((this.body.getOptions()).getTrailHandler() != null) {
            (this.body.getOptions()).getTrailHandler().apply(block, common);
        }
        XmlElement2 subBlock = new XmlElement2(Glyphs.text(""));
        subFooter.addChild(XmlElement2.wrap(subBlock));
        subBlock.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        subBlock.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(subBlock, common, Labels.text(""), this.body.getOptions());
        }
        XmlElement2 subBlock2 = new XmlElement2(Glyphs.text(""));
        subFooter.addChild(XmlElement2.wrap(subBlock2));
        subBlock2.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        subBlock2.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        subBlock2.addAttribute(new XmlAttribute(Labels.text(""), ""));
        if ((this.body.getOptions()).getFormatter() != null) {
            (this.body.getOptions()).getFormatter().applyWith(subBlock2, common, Glyphs.text(""), this.body.getOptions());
        }
        // Closing element, tagged with s4, that cross-references the earlier blocks by their ids.
        XmlElement2 lastPara = new XmlElement2(Labels.text(""));
        parent.addChild(XmlElement2.wrap(lastPara));
        lastPara.addAttribute(new XmlAttribute(Glyphs.text(""), s4));
        // The back-reference to s1 is written only when note options exist and report enabled;
        // otherwise lastPara holds just the reference list.
        if ((this.body.getOptions()).getNoteOptions() != null && (this.body.getOptions()).getNoteOptions().isEnabled()) {
            XmlElement2 refNode = new XmlElement2(Labels.text(""));
            refNode.addAttribute(new XmlAttribute(Glyphs.text(""), s1));
            lastPara.addChild(XmlElement2.wrap(refNode));
        }
        // The reference list is written unconditionally and always holds exactly two entries,
        // pointing at s2 and s3 in that order.
        XmlElement2 refList = new XmlElement2(Labels.text(""));
        lastPara.addChild(XmlElement2.wrap(refList));
        XmlElement2 firstRef = new XmlElement2(Glyphs.text(""));
        firstRef.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        firstRef.addAttribute(new XmlAttribute(Labels.text(""), s2));
        refList.addChild(XmlElement2.wrap(firstRef));
        XmlElement2 secondRef = new XmlElement2(Glyphs.text(""));
        secondRef.addAttribute(new XmlAttribute(Labels.text(""), Glyphs.text("")));
        secondRef.addAttribute(new XmlAttribute(Labels.text(""), s3));
        refList.addChild(XmlElement2.wrap(secondRef));
    }
    
    /**
     * With skipBody set, the body's elements are passed straight through. Otherwise a new
     * one-element array is returned on each call, wrapping the whole body in a single named
     * attribute.
     */
    @Override
    public Attribute[] getElements() {
        if (this.skipBody) {
            return this.body.getElements();
        }
        Attribute attribute = new Attribute("", this.body);
        // Name and value are set after construction, overriding whatever the constructor stored
        // for them.
        attribute.setName(Glyphs.text("")); attribute.setValue("");
        Attribute result[] = { attribute };
        return result;
    }   
    
    public boolean isSkipBody() { return this.skipBody; }
    
    /**
     * Wraps the notes in one new element under parent, so all four notes blocks become children of
     * that element rather than of the caller's parent.
     */
    public void writeBodyBlock(XmlElement2 parent, RenderContext common) {
        XmlElement2 w = new XmlElement2(Labels.text(""));
        parent.addChild(XmlElement2.wrap(w));
        writeBody(w, common);
    }

    /**
     * Returns a fresh empty array on each call; callers can iterate it without a null check.
     */
    @Override
    public AttributeDef[] getStyles() {
        AttributeDef[] styles = new AttributeDef[0];
        return styles;
    }

    /**
     * Replaces the body with a freshly built one, discarding any earlier body. A ContentWriter
     * bound to xml and the document writes paragraphs; a BlockWriter using the same document, with
     * that writer as its context, reads tables. Both advance the stream index i and return the new
     * position. After the walk, one empty run is appended and the body options are loaded from a
     * section range.
     */
    public void loadBody(final DocumentModel document, XmlWriter xml) throws Exception {
        ContentWriter writer = new ContentWriter();
        
        writer.setWriter(xml);

        final BlockWriter blockWriter = new BlockWriter();
        writer.setDocument(document);
        blockWriter.setDocument(document);
        blockWriter.setContext(writer);

        this.body = new Body2();

        // i is the header stream index. paraIdx starts at 1, so the offset at index 0 is never
        // used as a paragraph break.
        int i = 0;
        int paraIdx = 1;
        long nextParaPos;
        // breakPos lies 3 positions before the next paragraph offset; for example an offset of 100
        // gives nextParaPos 100 and breakPos 97. The offsets list must hold at least two entries.
        long breakPos = (nextParaPos = (Long) (document.getPositions()).getOffsets().get(paraIdx)) - 3L;
        TextMode mode;

        // Sectioned text is handled by this first loop; every other mode goes to the second loop
        // below.
        if ((mode = document.getFileInfo().getFormat().getTextMode()) == TextMode.SECTIONED) {
            // The loop ends when i reaches the header length or lands exactly 3 positions short of
            // it. With a length of 50 it stops at i 47, but if i jumps past 47 it keeps going
            // while i stays under 50.
            while (i < document.getStream().getHeader().length && document.getStream().getHeader().length - i != 3) {
                // Only an exact hit on breakPos triggers this. A run is loaded from the section at
                // nextParaPos minus 1, or at 0 when the offset is 0, and appended to the last body
                // item, or to a new default paragraph when the body is still empty. paraIdx then
                // advances, i skips 4 positions and breakPos is recomputed. Example: i 97 becomes
                // 101, and a next offset of 180 gives breakPos 177.
                if (i == breakPos) {
                    TextRun3 run = new TextRun3();
                    run.load(document, document.getPositions().getSectionAt(nextParaPos == 0 ? 0 : nextParaPos - 1));
                    Paragraph cur;
                    if ((this.body.getItems()).size() > 0) {
                        cur = TypeCast.cast((this.body.getItems()).get((this.body.getItems()).size() - 1), Paragraph.class);
                    } else {
                        cur = new Paragraph(); 
                        cur.setFormat(new ParagraphFormat());
                        cur.getContent().setRunProps(new RunProps());
                        this.body.addParagraph(cur);
                        // The new paragraph is written from i up to breakPos before the run is
                        // added to it, so its content precedes the break run.
                        writer.writeParagraph(cur, i, breakPos, false);
                    }
                    cur.getContent().addRun(run);
                    paraIdx++;
                    // The offsets list must hold an entry for every break the walk reaches, since
                    // each break reads the next offset by index.
                    nextParaPos = (Long) (document.getPositions()).getOffsets().get(paraIdx);
                    i += 4;
                    breakPos = nextParaPos - 3L;
                }
                // The chunk at the current index decides whether the next item is a table or a
                // paragraph.
                final Chunk chunk = document.getChunks().getChunk(i);

                // The anonymous object scans all of the chunk's properties in its initializer, and
                // the expression evaluates to its visible flag. That flag is set by a VISIBLE
                // entry or by a non-zero WIDTH entry. When several entries of one kind appear, the
                // later one wins.
                boolean isTable = new Object() {
                    public boolean italic;
                    public boolean bold;
                    public long width;
                    public boolean visible;
                    public boolean hidden;
                    {
                        Iterator<PropertyEntry> it = chunk.getProperties().iterator();
                        while(it.hasNext()) {
                            PropertyEntry pair = it.next();
                            PropertyKind kind = PropertyKind.fromCode(pair.getKey().getId());
                            switch (kind) {
                                case BOLD:
                                    // Only a first byte equal to 1 yields true; any other byte,
                                    // such as 2, yields false.
                                    this.bold = (pair.getValue()[0] & 0xFF) == 1;
                                    break;
                                case ITALIC:
                                    this.italic = (pair.getValue()[0] & 0xFF) == 1;
                                    break;
                                case VISIBLE:
                                    this.visible = (pair.getValue()[0] & 0xFF) == 1;
                                    break;
                                case HIDDEN:
                                    this.hidden = (pair.getValue()[0] & 0xFF) == 1;
                                    break;
                                case WIDTH:
                                    // The width is read as an int from the start of the value.
                                    // Masking with 0xFFFFFFFF treats it as unsigned, so a stored
                                    // -1 becomes 4294967295 and still counts as non-zero; only
                                    // zero leaves visible unchanged.
                                    this.width = ByteReader.readInt(pair.getValue(), 0);
                                    // a non-zero width also marks the chunk as a table
                                    if ((this.width & 0xFFFF_FFFFL) > 0L) this.visible = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }.visible;

                // Tables are read by the BlockWriter and paragraphs by the ContentWriter. In both
                // cases the returned index replaces i, which is what moves the walk forward.
                if (isTable) {
                    TableBlock table =  new TableBlock();
                    i = blockWriter.readTable(table, i, 1L);
                    this.body.addTable(table);
                } else {
                    Paragraph cur = new Paragraph(); 
                    this.body.addParagraph(cur);
                    // The paragraph is added to the body before it is written, so a break run hit
                    // later can attach to it as the last item.
                    i = writer.writeParagraph(cur, i, breakPos, false);
                }
            }
        } else {
            // Second loop, for the modes not handled above; it uses the same end condition on i.
            while (i < document.getStream().getHeader().length && document.getStream().getHeader().length - i != 3) {
                if (mode != TextMode.PLAIN
                        && (mode != TextMode.SECTIONED || document.getStream().getHeader().length - i == 3)) {
                    continue;
                }
                if (i == breakPos && mode == TextMode.SECTIONED) {
                    TextRun3 run = new TextRun3();
                    run.load(document, document.getPositions().getSectionAt(nextParaPos == 0 ? 0 : nextParaPos - 1));
                    Paragraph cur;
                    if ((this.body.getItems()).size() > 0) {
                        cur = TypeCast.cast((this.body.getItems()).get((this.body.getItems()).size() - 1), Paragraph.class);
                    } else {
                        cur = new Paragraph(); 
                        cur.setFormat(new ParagraphFormat());
                        cur.getContent().setRunProps(new RunProps());
                        this.body.addParagraph(cur);
                        writer.writeParagraphInSection(cur, i, breakPos, false);
                    }
                    cur.getContent().addRun(run);
                    paraIdx++;
                    nextParaPos = (Long) (document.getPositions()).getOffsets().get(paraIdx);
                    i += 4;
                    breakPos = nextParaPos - 3L;
                } else if (i >= nextParaPos) {
                    TextRun3 run = new TextRun3();
                    run.load(document, document.getPositions().getSectionAt(nextParaPos == 0 ? 0 : nextParaPos - 1));
                    Paragraph cur = new Paragraph(); 
                    cur.setFormat(new ParagraphFormat());
                    cur.getContent().setRunProps(new RunProps());
                    cur.getContent().addRun(run);
                    paraIdx++;
                    this.body.addParagraph(cur);
                    nextParaPos = (Long) (document.getPositions()).getOffsets().get(paraIdx);
                }
                // Table or paragraph detection is identical to the first loop's.
                final Chunk chunk = document.getChunks().getChunk(i);

                boolean isTable = new Object() {
                    public boolean italic;
                    public boolean bold;
                    public long width;
                    public boolean visible;
                    public boolean hidden;
                    {
                        Iterator<PropertyEntry> it = chunk.getProperties().iterator();
                        while(it.hasNext()) {
                            PropertyEntry pair = it.next();
                            PropertyKind kind = PropertyKind.fromCode(pair.getKey().getId());
                            switch (kind) {
                                case BOLD:
                                    this.bold = (pair.getValue()[0] & 0xFF) == 1;
                                    break;
                                case ITALIC:
                                    this.italic = (pair.getValue()[0] & 0xFF) == 1;
                                    break;
                                case VISIBLE:
                                    this.visible = (pair.getValue()[0] & 0xFF) == 1;
                                    break;
                                case HIDDEN:
                                    this.hidden = (pair.getValue()[0] & 0xFF) == 1;
                                    break;
                                case WIDTH:
                                    this.width = ByteReader.readInt(pair.getValue(), 0);
                                    // a non-zero width also marks the chunk as a table
                                    if ((this.width & 0xFFFF_FFFFL) > 0L) this.visible = true;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }.visible;

                if (isTable) {
                    TableBlock table =  new TableBlock();
                    i = blockWriter.readTable(table, i, 1L);
                    this.body.addTable(table);
                } else {
                    Paragraph cur = new Paragraph(); 
                    this.body.addParagraph(cur);
                    // Sectioned text would be written only up to breakPos; the other mode writes
                    // the paragraph without a bound, and the writer decides where it ends.
                    if (mode == TextMode.SECTIONED) {
                        i = writer.writeParagraphInSection(cur, i, breakPos, false);
                    } else {
                        i = writer.writePlainParagraph(cur, i, false);
                    }
                }
            }
        }

        // One empty run is appended after the walk, whichever mode was used.
        this.body.addRun(new TextRun3());

        // Body options come from the section at the second-to-last offset. With five offsets that
        // is the one at index 3; fewer than two offsets leaves no valid index.
        SectionRange sect = document.getPositions().getSectionAt((Long) document.getPositions().getOffsets().get(document.getPositions().getOffsets().size() - 2));
        this.body.getOptions().load(document, sect);
    }
}
