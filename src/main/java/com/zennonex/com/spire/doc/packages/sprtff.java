/*
 * An abstract document writer that receives layout callbacks and turns them into calls on a spriye
 * writer (spr__6), which sits on a sprvef output (spr__3) created from the file name. Text runs,
 * rows, cells, images and headers go straight to spr__6, and the state field spr__2 decides when
 * an open block must be closed before a new one starts. Canvases are turned into markup by a group
 * of static, recursive string builders; the result is parsed, trimmed, stored through the resource
 * store spr__4 and placed by name. The static spr__9 and spr__15 gather shared definitions across
 * every call. Subclasses, picked by the factory spr___2296, supply the hooks that spr___605 calls
 * in a fixed order.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;
import com.zennonex.com.spire.pdf.graphics.PdfGraphicsUnit;
import com.zennonex.com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Arrays;
import java.util.Iterator;

public abstract class sprtff implements sprpg, sprlj {
    /**
     * Set once the style in spr_⃡__ has been registered, so that style is added at most once per
     * instance.
     */
    private boolean spr__8;
    /**
     * Static buffer of definition markup that spr___2326 appends to and spr___2424 inserts before
     * the page body when it is non-empty. Because it is static, every instance and every page
     * share it.
     */
    private static String spr__9;
    private String spr__10;
    /**
     * Height of the page before the current one. spr___611 adds it to spr_ when spr___2397 is off,
     * then stores the new page height here.
     */
    private float spr__11;
    /**
     * Box read only by spr___2508; its spr____32 and spr___555 values adjust spr_ and spr__.
     */
    private sprqgv spr__12;
    private sprrff spr__13;
    /**
     * Registered entries of type sprkhf, one per spr___116 call. It stays null until the first
     * registration.
     */
    private ArrayList spr__14;
    /**
     * Static counter that spr___2326 increments for each path that has a spr___2084 value. The new
     * number is written both into the path and into its definition in spr__9, which links the two.
     */
    private static int spr__15;
    /**
     * Number format setting passed to every sprsfu.spr___31630 call in the static builders.
     */
    public static sprnkv spr__16;
    /**
     * Largest canvas height recorded on the current page by spr___2323. spr___611 resets it to
     * zero, and spr___600 shifts canvases up by it when spr___2397 is on.
     */
    private float spr__;

    /**
     * Resource store rooted at the output file's folder. spr___2432 saves a byte array and returns
     * the stored name through a one-element array.
     */
    private sprvaf spr__4;
    // Maps font names written without spaces to their full names.
    private static Hashtable spr__5 = new Hashtable();

    static {
        spr__15 = 0;
        sprtff.spr__9 = "";
        // Builds the static number format once, before any builder runs.
        sprtff.spr__16 = sprnkv.spr___27120(sprkjm.spr___8949(""));
        // Hashtable.put replaces an existing key, so when two entries collapse to the same
        // space-free name, the later entry wins.
        for (final sprutv fontEntry : new sprelv().spr___15593()) {
            sprtff.spr__5.put(fontEntry.spr____203().replace(" ", ""), fontEntry.spr____203());
        }
    }
    /**
     * The writer that every callback targets. Most of its methods return the writer, which allows
     * the chained calls below.
     */
    private spriye spr__6;
    /**
     * Underlying output for the file. spr___94 and spr___619 read its spr___2416 value, and spr_⃡
     * closes it.
     */
    private sprmye spr__3;
    /**
     * Running vertical offset added to positions in spr___2304. spr___611 grows it at each page
     * change, spr___2508 can lower it, and spr___605 resets it.
     */
    private float spr_;
    /**
     * Block state. spr___2426 sets spr__5 when a registered entry is opened, and spr___2480 sets
     * spr_ for the plain state; spr___14 and spr___41 compare against both.
     */
    private sprjef spr__2;
    
    @Override
    public void spr___71() {
    }
    
    /**
     * Closes the element opened by spr___2496 before a plain block is started.
     */
    private void spr___2473() {
        this.spr__6.spr___1562();
    }
    
    /**
     * Writes one run: it opens the run, sets size, font name and color, adds bold and italic as
     * empty-valued flags only when true, then writes the text and closes. Callers that need a
     * wrapper open it before the call and close it afterwards; spr____215 writes the run alone.
     */
    private void spr___2503(final String text, final String fontName, final float fontSize, final boolean isBold, final boolean isItalic, final sprodw color) {
        this.spr__6.spr___2497().spr___2376().spr___2282(sprpef.spr__9, sprwdf.spr___2506(fontSize)).spr___2282(sprpef.spr__10, fontName).spr___2282(sprpef.spr__16, sprwdf.spr___2331(color));
        if (isBold) {
            this.spr__6.spr___2282(sprpef.spr__122, "");
        }
        if (isItalic) {
            this.spr__6.spr___2282(sprpef.spr__144, "");
        }
        // The text is written after all attributes, because attributes can only be added while the
        // element's start is still open.
        this.spr__6.spr___2499().spr___2138(text).spr___1562();
    }
    
    @Override
    public void spr___37() {
        this.spr__6.spr___2542();
    }
    
    @Override
    public void spr____57(final String text, final sproim font, final sprodw color, final sprwoh attributes) {
        this.spr__6.spr___2307();
        this.spr___2503(text, font.spr___399(), font.spr___27973(), font.spr____620(), font.spr___13171(), color);
        this.spr__6.spr___1562();
    }
    
    @Override
    public void spr___142() {
    }
    
    /**
     * Hook supplied by a subclass. spr___605 calls it after spr___2350 and before the title is
     * written.
     */
    public abstract void spr___2391();
    
    @Override
    public void spr___16() {
    }
    
    @Override
    public void spr___14(final sprwoh attributes) {
        // An empty attribute set returns the writer to the plain state and starts a bare block,
        // skipping every other branch.
        if (attributes.spr___2026() == 0) {
            this.spr___2480();
            this.spr__6.spr___2529();
        }
        else if (this.spr__13.spr___2532()) {
            this.spr__6.spr___2334().spr___2376().spr___2282(sprpef.spr__, "").spr___2282(sprpef.spr__129, sprwdf.spr___2506((float)attributes.spr___35516(sprpyh.spr︴))).spr___2282(sprpef.spr__137, sprwdf.spr___2506((float)attributes.spr___35516(sprpyh.spr__138))).spr___2499();
        }
        else if (attributes.spr___35515(sprpyh.spr__12)) {
            this.spr___2496(attributes);
            this.spr__6.spr___2451();
        }
        else {
            // A block without an id first closes any open registered entry, then moves the state
            // back to spr_, so the next id opens a new entry.
            if (this.sprㆀ__31() == sprjef.spr__5) {
                this.spr___2473();
            }
            if (this.sprㆀ__31() != sprjef.spr_) {
                this.spr___2480();
            }
            this.spr__6.spr___2529();
        }
    }
    
    /**
     * Reports whether the canvas has at least one child: the loop returns true on its first pass,
     * whatever the recursive check finds, and an empty canvas returns false.
     */
    private boolean spr___2431(final sprpfk canvas) {
        int i = 0;
        while (i < canvas.spr___2026()) {
            final sprxok child = canvas.spr____106(i);
            if (child instanceof sprpfk && this.spr___2431(sprilp.spr___22040(child, sprpfk.class))) {
                return true;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Marks that a registered entry is open; spr___2496 checks this mark so that one entry is not
     * opened twice in a row.
     */
    private void spr___2426() {
        this.spr__2 = sprjef.spr__5;
    }
    
    /**
     * Recursively renders a canvas and its children into markup. Each child goes to the builder
     * for its type at tagLevel + 1, so nested canvases indent one level further. The type checks
     * are separate ifs, so a child that matches several types is rendered once for each.
     */
    private static String spr___2422(final sprppk page, final sprpfk canvas, final int tagLevel) {
        final sproef builder = new sproef();
        builder.spr___2501().spr___4724(tagLevel).spr____264();
        // The transform is written only when the canvas has one.
        if (canvas.spr___2105() != null) {
            builder.spr___2279(canvas.spr___2105());
        }
        builder.spr___1562();
        for (int i = 0; i < canvas.spr___2026(); ++i) {
            if (canvas.spr____106(i) instanceof sprwjk) {
                builder.spr___2138(spr___2377(i, page, (sprwjk)canvas.spr____106(i), tagLevel + 1));
            }
            if (canvas.spr____106(i) instanceof sprdik) {
                builder.spr___2138(spr___2326(page, (sprdik)canvas.spr____106(i), true, tagLevel + 1));
            }
            if (canvas.spr____106(i) instanceof sprujk) {
                builder.spr___2138(spr___2481(page, (sprujk)canvas.spr____106(i), tagLevel + 1));
            }
            if (canvas.spr____106(i) instanceof sprzmk) {
                builder.spr___2138(spr___2509(page, (sprzmk)canvas.spr____106(i), tagLevel + 1));
            }
            if (canvas.spr____106(i) instanceof sprpfk) {
                builder.spr___2138(spr___2422(page, (sprpfk)canvas.spr____106(i), tagLevel + 1));
            }
            if (canvas.spr____106(i) instanceof spronk) {
                builder.spr___2138(spr___2534(page, (spronk)canvas.spr____106(i), tagLevel + 1));
            }
        }
        // The closing tag uses the same tagLevel as the opening one, which keeps the nesting
        // balanced.
        builder.spr___2501().spr___4724(tagLevel).spr___2542();
        return builder.spr____85();
    }
    
    @Override
    public void spr___600(final sprpfk canvas, final Hashtable pathToZId) {
        if (this.spr__13.spr___2532() && this.spr___2431(canvas)) {
            final sprqgv canvasBox = new sprqmk().spr___12515(canvas);
            final float pageWidth = (float)sprhmo.spr___20703(canvasBox.spr___2659());
            final float canvasHeight = (float)sprhmo.spr___20703(canvasBox.spr___2592());
            final sprppk page = new sprppk(pageWidth, canvasHeight);
            final sprzjm transform = new sprzjm();
            // With spr___2397 on, the canvas is moved up by the tallest canvas already placed on
            // this page.
            if (this.spr__13.spr___2397()) {
                transform.spr___165(0.0f, -this.spr__);
            }
            // The scale divides by the box size, so it is applied only when both sizes are
            // positive. A zero-width or zero-height box keeps only the shift.
            if (canvasBox.spr___2659() > 0.0f && canvasBox.spr___2592() > 0.0f) {
                transform.spr___10754(pageWidth / canvasBox.spr___2659(), canvasHeight / canvasBox.spr___2592());
                canvas.spr___15328(transform);
            }
            page.spr___15313(canvas);
            // One page is serialized through the same static builder that is used for full page
            // sets, and its single result is taken.
            String xml = spr___2424(new sprppk[] { page })[0];
            // The markup is filtered by a sprlyt pattern before parsing.
            xml = new sprlyt(sprngk.spr___8949("")).spr___9819(xml, "");
            final XmlDocument document = new XmlDocument();
            document.loadXml(xml);
            final sprews namespaces = new sprews(document.getNameTable());
            namespaces.spr___17624("", sprkjm.spr___8949(""));
            // Only the node selected with the namespace table is kept, and it is taken with its
            // own outer markup.
            xml = document.selectSingleNode(sprngk.spr___8949(""), namespaces).getOuterXml();
            final byte[] data = sprnxp.spr___9421().spr___9442(xml);
            // The resource writer returns the stored name through this array.
            final String[] nameHolder = new String[] { null };
            this.spr__4.spr___2432(data, sprtff$2.spr__2, nameHolder);
            final String resourcesName = nameHolder[0];
            // The stored resource is placed at the origin with a fresh size object; the real
            // position comes from the transform applied above.
            this.spr__6.spr___2502(resourcesName, new sprfpv(), "", new sprqyv(0.0f, 0.0f));
            // The height is recorded so that later canvases on the page and the next page change
            // can offset by it.
            this.spr___2323(canvasBox.spr___2592());
        }
    }
    
    @Override
    public void spr___530(final sprqgv bbox) {
    }
    
    @Override
    public void spr_⃡__(final sprwoh attributes) {
        this.spr__6.spr___2306();
        if (!this.spr__8) {
            final sprgaf style = new sprgaf();
            this.spr__6.spr___2470(sprngk.spr___8949(""), style);
            this.spr__8 = true;
        }
    }
    
    @Override
    public void spr___123() {
        this.spr__6.spr___1562();
    }
    
    @Override
    public void spr____56(final String text, final sproim font, final sprodw color, final sprwoh attributes) {
        this.spr__6.spr___2311();
        this.spr___2503(text, font.spr___399(), font.spr___27973(), font.spr____620(), font.spr___13171(), color);
        this.spr__6.spr___1562();
    }
    
    @Override
    public void spr___41(final sprwoh attributes, final sprqgv rect) {
        if (attributes.spr___2026() == 0) {
            this.spr___2480();
            this.spr__6.spr___2529();
        }
        else {
            String rectText = "";
            // The rectangle text stays empty when rect equals sprqgv.spr__3; otherwise it joins
            // the four values of rect with separators.
            if (!sprqgv.spr___29808(rect, sprqgv.spr__3)) {
                rectText = new StringBuilder().insert(0, sprkjm.spr___8949("")).append(rect.spr____32()).append(sprngk.spr___8949("")).append(rect.spr_____5()).append(sprkjm.spr___8949("")).append(rect.spr___555()).append(sprngk.spr___8949("")).append(rect.spr____171()).append(sprkjm.spr___8949("")).toString();
            }
            // Only this branch writes the rectangle text as an extra attribute; the other branches
            // ignore rect.
            if (this.spr__13.spr___2532()) {
                this.spr__6.spr___2334().spr___2376().spr___2282(sprpef.spr__, "").spr___2282(sprpef.spr__129, sprwdf.spr___2506((float)attributes.spr___35516(sprpyh.spr︴))).spr___2282(sprpef.spr__137, sprwdf.spr___2506((float)attributes.spr___35516(sprpyh.spr__138))).spr___2282(sprpef.spr__131, rectText).spr___2499();
            }
            else if (attributes.spr___35515(sprpyh.spr__12)) {
                this.spr___2496(attributes);
                this.spr__6.spr___2451();
            }
            else {
                if (this.sprㆀ__31() == sprjef.spr__5) {
                    this.spr___2473();
                }
                if (this.sprㆀ__31() != sprjef.spr_) {
                    this.spr___2480();
                }
                this.spr__6.spr___2529();
            }
        }
    }
    
    /**
     * Linear search of spr__14 by id, returning the first match. spr___116 must have run first,
     * because iterating the list while it is still null throws NullPointerException.
     */
    private sprkhf spr___2352(final String id) {
        final Iterator iterator = this.spr__14.iterator();
        while (iterator.hasNext()) {
            final sprkhf entry;
            if (sprmeu.spr___19252((entry = (sprkhf)iterator.next()).spr____203(), id)) {
                return entry;
            }
        }
        // An id with no registered entry ends the search with KeyNotFoundException rather than
        // null.
        throw new KeyNotFoundException(id);
    }
    
    /**
     * Returns four spaces per level, for example 3 gives twelve spaces, and zero or a negative
     * level gives an empty string.
     */
    private static String spr___2363(final int tagLevel) {
        String result = "";
        for (int i = 0; i < tagLevel; ++i) {
            result = sprmeu.spr___25787(result, "    ");
        }
        return result;
    }
    
    /**
     * Emits each point of a segment. Only the first point of the first command (cmdNumber 0, i 0)
     * goes through spr___2343; every other point goes through spr___2346. For example, cmdNumber 2
     * with three points sends all three through spr___2346.
     */
    private static String spr___2360(final int cmdNumber, final sprppk page, final sprujk seg) {
        final sproef builder = new sproef();
        for (int i = 0; i < seg.spr___19878().size(); ++i) {
            final sprqyv point = (sprqyv)seg.spr___19878().get(i);
            if (cmdNumber == 0 && i == 0) {
                builder.spr___2343(point);
            }
            else {
                builder.spr___2346(point);
            }
        }
        return builder.spr____85();
    }
    
    @Override
    public int spr___94() {
        return Integer.parseInt(sprmeu.spr___8787(this.spr__3.spr___2416().substring(this.spr__3.spr___2416().lastIndexOf(92) + 1), '-')[0]);
    }
    
    @Override
    public void spr___601(final float leftIndent, final float rightIndent, final float spaceBefore, final float spaceAfter) {
    }
    
    @Override
    public void spr___108(final String text, final String fontName, final float fontSize, final boolean isBold, final boolean isItalic, final sprodw color, final sprwoh attributes) {
        this.spr__6.spr___2311();
        this.spr___2503(text, fontName, fontSize, isBold, isItalic, color);
        this.spr__6.spr___1562();
    }
    
    @Override
    public void spr___605() {
        this.spr___2350();
        this.spr___2391();
        this.spr__6.spr___2489(this.spr___2298()).spr___2479();
        this.spr___2273();
        this.spr__6.spr___2485(this.spr__10).spr___1562().spr___2374();
        // Only spr__11 and spr_ are cleared here; spr__ is reset per page by spr___611.
        this.spr__11 = 0.0f;
        this.spr_ = 0.0f;
    }
    
    /**
     * Wraps the spr___2356 output for one segment in an element on its own indented line.
     */
    private static String spr___2377(final int cmdNumber, final sprppk page, final sprwjk seg, final int tagLevel) {
        final StringBuilder builder = new StringBuilder(new StringBuilder().insert(0, "\n").append(spr___2363(tagLevel)).append(sprngk.spr___8949("")).toString());
        sprgyt.spr_〨_55(builder, spr___2356(cmdNumber, page, seg) + "");
        sprgyt.spr_〨_55(builder, sprkjm.spr___8949(""));
        sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
        return builder.toString();
    }
    
    /**
     * Renders a path. It writes the six transform values when present, defines any spr___2084
     * value in spr__9, then writes figures and segments; when getGraphInfo is true it also writes
     * the stroke, fill and alpha values.
     */
    private static String spr___2326(final sprppk page, final sprdik path, final boolean getGraphInfo, final int tagLevel) {
        final StringBuilder builder = new StringBuilder("");
        sprgyt.spr_〨_55(builder, "\n" + spr___2363(tagLevel) + sprkjm.spr___8949(""));
        // The six transform values go through the shared format spr__16, separated by spaces.
        if (path.spr___2105() != null) {
            sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprngk.spr___8949("")).append(sprsfu.spr___31630(path.spr___2105().spr____1538(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(path.spr___2105().spr___28191(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(path.spr___2105().spr___28185(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(path.spr___2105().spr___28196(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(path.spr___2105().spr___28188(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(path.spr___2105().spr___28198(), sprtff.spr__16)).append(sprkjm.spr___8949("")).toString());
        }
        // The spr___2084 path is rendered recursively into spr__9 with getGraphInfo false and two
        // levels deeper. Its number from spr__15 is written both here and in the definition, so
        // the two match.
        if (path.spr___2084() != null) {
            ++sprtff.spr__15;
            sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprngk.spr___8949("")).append(sprtff.spr__15).append(sprkjm.spr___8949("")).toString());
            sprtff.spr__9 = sprmeu.spr___25787(sprtff.spr__9, new StringBuilder().insert(0, "").append(spr___2363(tagLevel + 1)).append(sprngk.spr___8949("")).append(sprkjm.spr___8949("")).append(sprtff.spr__15).append(sprngk.spr___8949("")).toString());
            sprtff.spr__9 = sprmeu.spr___25787(sprtff.spr__9, spr___2326(page, path.spr___2084(), false, tagLevel + 2));
            sprtff.spr__9 = sprmeu.spr___25787(sprtff.spr__9, new StringBuilder().insert(0, "").append(spr___2363(tagLevel + 1)).append(sprkjm.spr___8949("")).toString());
        }
        sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
        // Figures (sprwpk) number their segments by their index inside the figure, while bare
        // segments use their index in the path. Either way the first segment of a run gets index
        // 0, which spr___2356 and spr___2360 treat as the start.
        for (int i = 0; i < path.spr___2026(); ++i) {
            if (path.spr____106(i) instanceof sprwpk) {
                final sprwpk figure = (sprwpk)path.spr____106(i);
                sprwpk previousFigure = null;
                if (i > 0) {
                    previousFigure = (sprwpk)path.spr____106(i - 1);
                }
                boolean previousFigureClosed = false;
                if (previousFigure != null && previousFigure.spr___21972()) {
                    previousFigureClosed = true;
                }
                // Only sprwjk and sprujk segments produce output; children of any other type are
                // skipped.
                for (int j = 0; j < figure.spr___2026(); ++j) {
                    if (figure.spr____106(j) instanceof sprwjk) {
                        sprgyt.spr_〨_55(builder, spr___2356(j, page, (sprwjk)figure.spr____106(j)));
                    }
                    if (figure.spr____106(j) instanceof sprujk) {
                        sprgyt.spr_〨_55(builder, spr___2360(j, page, (sprujk)figure.spr____106(j)));
                    }
                }
                // A closed figure gets a closing mark after its last segment.
                if (figure.spr___21972()) {
                    sprgyt.spr_〨_55(builder, "");
                }
            }
            else {
                if (path.spr____106(i) instanceof sprwjk) {
                    sprgyt.spr_〨_55(builder, spr___2356(i, page, (sprwjk)path.spr____106(i)));
                }
                if (!(path.spr____106(i) instanceof sprujk)) {
                    continue;
                }
                sprgyt.spr_〨_55(builder, spr___2360(i, page, (sprujk)path.spr____106(i)));
            }
        }
        sprgyt.spr_〨_55(builder, "");
        // Both alphas start at 1.0, which means no transparency value is written unless a color
        // changes them.
        if (getGraphInfo) {
            float strokeAlpha = 1.0f;
            float fillAlpha = 1.0f;
            // Stroke values are written only when the stroke, its brush and the brush color all
            // exist; any missing link writes the no-stroke marker instead. The brush is cast to
            // sprtdm here.
            if (path.spr___2877() != null && path.spr___2877().spr___537() != null && ((sprtdm)path.spr___2877().spr___537()).spr___2365() != null) {
                sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprkjm.spr___8949("")).append(sprcxl.spr___14804(((sprtdm)path.spr___2877().spr___537()).spr___2365().spr___6587())).append(sprcxl.spr___14804(((sprtdm)path.spr___2877().spr___537()).spr___2365().spr___8264())).append(sprcxl.spr___14804(((sprtdm)path.spr___2877().spr___537()).spr___2365().spr___58())).append("").toString());
                sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprngk.spr___8949("")).append(path.spr___2877().spr_____5()).append("").toString());
                // The alpha byte becomes a fraction of 255, for example 128 gives about 0.502. A
                // value of exactly 1 keeps 1.0.
                if (((sprtdm)path.spr___2877().spr___537()).spr___2365().spr___9() != 1) {
                    strokeAlpha = ((sprtdm)path.spr___2877().spr___537()).spr___2365().spr___9() / 255.0f;
                }
                // Only stroke styles 1 and 2 add a marker; any other value adds nothing.
                switch (path.spr___2877().spr___29517()) {
                    case 1: {
                        sprgyt.spr_〨_55(builder, sprkjm.spr___8949(""));
                        break;
                    }
                    case 2: {
                        sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
                        break;
                    }
                }
                // Dash values are written only when the array is non-empty, with a separator
                // between entries but not before the first.
                if (path.spr___2877().spr___10040().length > 0) {
                    sprgyt.spr_〨_55(builder, sprkjm.spr___8949(""));
                    for (int i = 0; i < path.spr___2877().spr___10040().length; ++i) {
                        if (i > 0) {
                            sprgyt.spr_〨_55(builder, "");
                        }
                        sprgyt.spr_〨_55(builder, sprbmw.spr_____5754(path.spr___2877().spr___10040()[i]));
                    }
                    sprgyt.spr_〨_55(builder, "");
                }
            }
            else {
                sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
            }
            // A sprtdm fill writes its color and, for rule 0 or 1, a marker. A sprxam fill is
            // defined in spr__9 and referenced by id. A null fill writes the no-fill marker.
            if (path.spr___537() != null) {
                if (path.spr___537() instanceof sprtdm) {
                    sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprkjm.spr___8949("")).append(sprcxl.spr___14804(((sprtdm)path.spr___537()).spr___2365().spr___6587())).append(sprcxl.spr___14804(((sprtdm)path.spr___537()).spr___2365().spr___8264())).append(sprcxl.spr___14804(((sprtdm)path.spr___537()).spr___2365().spr___58())).append("").toString());
                    if (((sprtdm)path.spr___537()).spr___2365().spr___9() != 1) {
                        fillAlpha = ((sprtdm)path.spr___537()).spr___2365().spr___9() / 255.0f;
                    }
                    switch (path.spr___529()) {
                        case 0: {
                            sprgyt.spr_〨_55(builder, sprkjm.spr___8949(""));
                            break;
                        }
                        case 1: {
                            sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
                            break;
                        }
                    }
                }
                else if (path.spr___537() instanceof sprxam) {
                    final sprxam shape = sprilp.spr___22040(path.spr___537(), sprxam.class);
                    String shapeXml = "";
                    // The id is the current length of spr__9 plus one, for example 41 when spr__9
                    // holds 40 characters. It is taken before this definition is appended, so the
                    // next definition gets a larger id.
                    final String shapeId = Integer.toString(sprtff.spr__9.length() + 1);
                    shapeXml = new StringBuilder().insert(0, spr___2363(1)).append(sprngk.spr___8949("")).toString();
                    if (shape.spr___423() != null) {
                        shapeXml = sprmeu.spr___25787(shapeXml, new StringBuilder().insert(0, sprkjm.spr___8949("")).append(sprsfu.spr___31630(shape.spr___423().spr____1538(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(shape.spr___423().spr___28191(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(shape.spr___423().spr___28185(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(shape.spr___423().spr___28196(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(shape.spr___423().spr___28188(), sprtff.spr__16)).append(" ").append(sprsfu.spr___31630(shape.spr___423().spr___28198(), sprtff.spr__16)).append(sprngk.spr___8949("")).toString());
                    }
                    shapeXml = sprmeu.spr___25787(shapeXml, new StringBuilder().insert(0, sprkjm.spr___8949("")).append(shapeId).append(sprngk.spr___8949("")).append(sprsfu.spr___31630(shape.spr___3860().spr___2108(), sprtff.spr__16)).append(sprkjm.spr___8949("")).append(sprsfu.spr___31630(shape.spr___3860().spr___2592(), sprtff.spr__16)).append(sprngk.spr___8949("")).append(sprsfu.spr___31630(shape.spr___3860().spr___2108(), sprtff.spr__16)).append(sprsfu.spr___31630(shape.spr___3860().spr___2592(), sprtff.spr__16)).append(sprkjm.spr___8949("")).append(sprsfu.spr___31630(shape.spr___3860().spr___2108(), sprtff.spr__16)).append(sprsfu.spr___31630(shape.spr___3860().spr___555(), sprtff.spr__16)).append(sprngk.spr___8949("")).toString());
                    shapeXml = sprmeu.spr___25787(shapeXml, new StringBuilder().insert(0, "\n").append(spr___2363(2)).append(sprkjm.spr___8949("")).append(spr___2272(shape.sprㆁ__72())).append(sprngk.spr___8949("")).toString());
                    shapeXml = sprmeu.spr___25787(shapeXml, new StringBuilder().insert(0, "\n").append(spr___2363(2)).append(sprkjm.spr___8949("")).append(spr___2272(shape.spr___13331())).append(sprngk.spr___8949("")).toString());
                    shapeXml = sprmeu.spr___25787(shapeXml, new StringBuilder().insert(0, "\n").append(spr___2363(1)).append(sprkjm.spr___8949("")).toString());
                    // The definition goes into the shared buffer and the path keeps only a
                    // reference to its id.
                    sprtff.spr__9 = sprmeu.spr___25787(sprtff.spr__9, new StringBuilder().insert(0, shapeXml).append("\n").toString());
                    sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprngk.spr___8949("")).append(shapeId).append(sprkjm.spr___8949("")).toString());
                }
            }
            else {
                sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
            }
            // When the two alphas differ, or fill is 1.0, each non-1 alpha is written on its own;
            // stroke 0.5 with fill 1.0 writes only the stroke value. When both are equal and not
            // 1.0, the else branch writes one combined value, for example 0.5.
            if (strokeAlpha != fillAlpha || fillAlpha == 1.0f) {
                if (strokeAlpha != 1.0f) {
                    sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprngk.spr___8949("")).append(sprsfu.spr___31630(strokeAlpha, sprtff.spr__16)).append("").toString());
                }
                if (fillAlpha != 1.0f) {
                    sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprkjm.spr___8949("")).append(sprsfu.spr___31630(fillAlpha, sprtff.spr__16)).append("").toString());
                }
            }
            else {
                sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprkjm.spr___8949("")).append(fillAlpha).append("").toString());
            }
        }
        sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
        return builder.toString();
    }
    
    /**
     * Closes and disposes the underlying output, then clears it, so a second call does nothing.
     */
    public void spr_⃡() {
        if (this.spr__3 != null) {
            this.spr__3.spr_⃡();
            sprilp.spr___22040(this.spr__3, sprlj.class).dispose();
            this.spr__3 = null;
        }
    }
    
    /**
     * Joins the three color components, each converted by sprcxl.spr___14804, in a fixed order.
     */
    private static String spr___2272(final spryqm color) {
        String result = "";
        result = sprmeu.spr___25787(result, sprcxl.spr___14804(color.spr___6587()));
        result = sprmeu.spr___25787(result, sprcxl.spr___14804(color.spr___8264()));
        result = sprmeu.spr___25787(result, sprcxl.spr___14804(color.spr___58()));
        return result;
    }
    
    @Override
    public void spr___577() {
        this.spr__6.spr___1562();
    }
    
    /**
     * Keeps the largest height seen on the page, and only when spr___2532 and spr___2397 are both
     * on. For example, with spr__ at 30, a value of 50 raises it to 50 and a value of 20 leaves
     * 30.
     */
    private void spr___2323(final float value) {
        if (this.spr__13.spr___2532() && this.spr__13.spr___2397()) {
            this.spr__ = Math.max(this.spr__, value);
        }
    }
    
    @Override
    public void spr___154() {
        this.spr__6.spr___1562();
    }
    
    @Override
    public void spr___38() {
        this.spr__6.spr___2542();
    }
    
    @Override
    public void spr____215(final String text, final String fontName, final float fontSize, final boolean isBold, final boolean isItalic, final sprodw color, final sprwoh attributes) {
        this.spr___2503(text, fontName, fontSize, isBold, isItalic, color);
    }
    
    @Override
    public void spr___619() {
        final StringBuilder builder = new StringBuilder();
        final String[] parts = sprznv.spr___1965(this.spr__3.spr___2416(), sprkjm.spr___8949(""));
        String filePath = "";
        // name is the last backslash-separated piece of the path, and targetLinkPath is the last
        // piece of its folder.
        final String name = this.spr__3.spr___2416().substring(this.spr__3.spr___2416().lastIndexOf(92) + 1);
        final String dir = sprwdf.spr___2299(this.spr__3.spr___2416());
        String targetLinkPath = dir;
        targetLinkPath = dir.substring(dir.lastIndexOf(92) + 1);
        if (parts != null && parts.length > 1) {
            for (int i = 1; i < parts.length; ++i) {
                // Each link path joins the folder piece, the file name and the last piece of that
                // part.
                filePath = new StringBuilder().insert(0, targetLinkPath).append("").append(name).append("").append(parts[i].substring(parts[i].lastIndexOf(92) + 1)).toString();
                sprgyt.spr_〨_55(builder, sprngk.spr___8949("") + (i + 1) + sprkjm.spr___8949(""));
                sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, "").append(i + 1).append(sprngk.spr___8949("")).append(i + 1).append(sprkjm.spr___8949("")).append(i + 1).append(sprngk.spr___8949("")).append(filePath).append(sprkjm.spr___8949("")).toString());
                sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprngk.spr___8949("")).append(i + 1).append(sprkjm.spr___8949("")).toString());
            }
            this.spr__6.spr___2351(sprvdf.spr__15).spr___2290(sprahf.spr__134, sprngk.spr___8949("")).spr___2290(sprahf.spr__132, sprkjm.spr___8949(""));
            this.spr__6.spr___2138(builder.toString());
            this.spr__6.spr___1562();
        }
    }
    
    /**
     * Builds the command for one segment from its four spr___7593 values; the last argument is
     * true for every command except the first.
     */
    private static String spr___2356(final int cmdNumber, final sprppk page, final sprwjk seg) {
        final sproef builder;
        (builder = new sproef()).spr___2456(seg.spr___7593().spr___9236(), seg.spr___7593().spr___18911(), seg.spr___7593().spr___18910(), seg.spr___7593().spr___13330(), cmdNumber != 0);
        return builder.spr____85();
    }
    
    /**
     * Registers two styles with the same settings except for the value passed to spr___2450; the
     * second is named "sub".
     */
    private void spr___2430() {
        final sprgaf normalStyle = new sprgaf();
        normalStyle.spr___2281("");
        normalStyle.spr___2450(sprngk.spr___8949(""));
        normalStyle.spr___2458("");
        final sprgaf subStyle = new sprgaf();
        subStyle.spr___2281("");
        subStyle.spr___2450(sprkjm.spr___8949(""));
        subStyle.spr___2458("");
        this.spr__6.spr___2470(sprngk.spr___8949(""), normalStyle).spr___2470("sub", subStyle);
    }
    
    @Override
    public void spr___110(final float pageWidth, final float pageHeight) {
    }
    
    /**
     * Subclass hook; its result is written by spr___605 between spr___2391 and spr___2273.
     */
    public abstract String spr___2298();
    
    public abstract void spr___2273();
    
    /**
     * Releases the output only when disposing is true.
     */
    public void spr___4247(final boolean disposing) {
        if (disposing) {
            this.spr_⃡();
        }
    }
    
    @Override
    public void spr___116(final sprzyh type, final String listId) {
        if (this.spr__14 == null) {
            this.spr__14 = new ArrayList();
        }
        msArrayList.add(this.spr__14, new sprkhf(type, listId));
    }
    
    /**
     * Places a stored image with a z-index. The position passed in is shifted by the running
     * offset spr_, so the caller's object is changed.
     */
    public void spr___2304(final sprqyv position, final sprfpv size, final byte[] imageData, final int zIndex) {
        position.spr___631(position.spr____32() + this.spr_);
        // The resource store returns the stored name through this one-element array.
        final String[] nameHolder = new String[] { null };
        this.spr__4.spr___2432(imageData, sprtff$2.spr__2, nameHolder);
        final String resourcesName = nameHolder[0];
        this.spr__6.sprℂ__12(resourcesName, size, "", position, zIndex);
    }
    
    /**
     * Wraps the point list from spr___2539 in an element on its own indented line.
     */
    private static String spr___2481(final sprppk page, final sprujk seg, final int tagLevel) {
        String xml = "";
        xml = new StringBuilder().insert(0, "\n").append(spr___2363(tagLevel)).append(sprkjm.spr___8949("")).append(spr___2539(page, seg)).toString();
        xml = sprmeu.spr___25787(xml, "");
        xml = sprmeu.spr___25787(xml, sprngk.spr___8949(""));
        xml = sprmeu.spr___25787(xml, sprkjm.spr___8949(""));
        return xml;
    }
    
    /**
     * Delegates to the factory with an empty title.
     */
    public static sprtff spr___2543(final sprrff options, final String filename) {
        return spr___2296(options, filename, "");
    }
    
    @Override
    public void spr___78(final float width, final sprwoh attributes, final boolean drawBorders) {
        this.spr__6.spr___2438().spr___2376().spr___2282(sprpef.spr__117, sprwdf.spr___2506(width)).spr___2499();
    }
    
    /**
     * Formats each point's two coordinates with spr__16 and passes the second through spr___2445.
     */
    private static String spr___2539(final sprppk page, final sprujk seg) {
        final StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < seg.spr___19878().size(); ++i) {
            final sprqyv point = (sprqyv)seg.spr___19878().get(i);
            final StringBuilder pointBuilder = new StringBuilder().append(sprsfu.spr___31630(point.spr____171(), sprtff.spr__16)).append("").append(sprsfu.spr___31630(spr___2445(page, point.spr____32()), sprtff.spr__16));
            sprgyt.spr_〨_55(builder, pointBuilder.append("").toString());
        }
        return builder.toString();
    }
    
    @Override
    public void spr___11(final String text, final sproim font, final sprodw color, final sprwoh attributes) {
        boolean isBold = font.spr____620();
        boolean isItalic = font.spr___13171();
        if (font.spr___17110() instanceof sprgwl) {
            if (!isBold) {
                isBold = font.spr___17110().spr____620();
            }
            if (!isItalic) {
                isItalic = font.spr___17110().spr___13171();
            }
        }
        // One-element arrays let spr___2510 hand back changed flags.
        final boolean[] boldHolder = new boolean[] { isBold };
        final boolean[] italicHolder = new boolean[] { isItalic };
        final String fontName = this.spr___2510(font, boldHolder, italicHolder);
        isBold = boldHolder[0];
        isItalic = italicHolder[0];
        // When the descriptor reports spr___12030, the font is also registered with spr__6 under
        // the resolved name.
        if (font.spr___17110().spr___12030()) {
            this.spr___2357(font, fontName);
        }
        this.spr___2503(text, fontName, font.spr___27973(), isBold, isItalic, color);
    }
    
    /**
     * Delegates with an empty title.
     */
    public sprtff(final sprrff options, final String filename) {
        this(options, filename, "");
    }
    
    @Override
    public void spr____62(final int listLevel, final sprwoh attributes) {
        final sprkhf entry = (sprkhf) this.spr__14.get(this.spr__14.size() - 1);
        entry.spr___2385(new sprggf(listLevel));
    }
    
    private void spr___2496(final sprwoh attributes) {
        // Does nothing while an entry is already open; otherwise it sets the open state, looks up
        // the id, and opens one of two element kinds depending on whether the entry type is
        // sprzyh.spr__5.
        if (this.sprㆀ__31() != sprjef.spr__5) {
            this.spr___2426();
            final String listId = (String) attributes.spr___35516(sprpyh.spr__12);
            final sprkhf entry = this.spr___2352(listId);
            if (entry.spr__2() == sprzyh.spr__5) {
                this.spr__6.spr___2413();
            }
            else {
                this.spr__6.spr___2402();
            }
        }
    }
    
    /**
     * Turns each page into one markup string. Input that is not an sprppk array is treated as
     * having no pages and gives an empty result.
     */
    public static String[] spr___2424(final Object[] psPageSet) {
        sprppk[] pages = new sprppk[0];
        if (psPageSet instanceof sprppk[]) {
            pages = sprilp.spr___22040(psPageSet, sprppk[].class);
        }
        // A global format setting is swapped for this call and restored in finally, even if
        // building a page throws.
        final sprnkv previous = sprhbu.spr_〨_77().spr_〨_6();
        sprhbu.spr_〨_77().spr___17636(sprnkv.spr___27120(sprngk.spr___8949("")));
        try {
            final String[] results = new String[pages.length];
            for (int pageIndex = 0; pageIndex < pages.length; ++pageIndex) {
                final sprppk page = pages[pageIndex];
                final float pageWidth = pages[pageIndex].spr_____5();
                final float pageHeight = pages[pageIndex].spr___555();
                String xml = sprkjm.spr___8949("");
                xml = sprmeu.spr___25787(xml, sprngk.spr___8949(""));
                xml = sprmeu.spr___25787(xml, sprkjm.spr___8949(""));
                // Width and height attributes are added only when positive, so a zero-sized page
                // omits them.
                if (pageWidth > 0.0f) {
                    xml = sprmeu.spr___25787(xml, sprngk.spr___8949("") + pageWidth + "");
                }
                if (pageHeight > 0.0f) {
                    xml = sprmeu.spr___25787(xml, new StringBuilder().insert(0, sprkjm.spr___8949("")).append(pageHeight).append("").toString());
                }
                xml = sprmeu.spr___25787(xml, sprngk.spr___8949(""));
                String body = "";
                int tagLevel = 0;
                // Only canvas children of the page are rendered, all starting at level 0; other
                // child types are ignored.
                for (int i = 0; i < page.spr___2026(); ++i) {
                    if (page.spr____106(i) instanceof sprpfk) {
                        final sprpfk canvas = (sprpfk)page.spr____106(i);
                        body = sprmeu.spr___25787(body, spr___2422(page, canvas, tagLevel));
                    }
                }
                // The shared definitions in spr__9 go before the body, because the body refers to
                // ids defined there.
                if (!"".equals(sprtff.spr__9)) {
                    xml = sprmeu.spr___25787(xml, sprkjm.spr___8949(""));
                    xml = sprmeu.spr___25787(xml, sprtff.spr__9);
                    xml = sprmeu.spr___25787(xml, sprngk.spr___8949(""));
                }
                // The body is appended last, followed by the closing markup.
                xml = new StringBuilder().insert(0, xml).append(body).toString();
                xml = sprmeu.spr___25787(xml, sprkjm.spr___8949(""));
                results[pageIndex] = xml;
            }
            return results;
        }
        finally {
            sprhbu.spr_〨_77().spr___17636(previous);
        }
    }
    
    /**
     * Exposes the writer so that subclasses and callers can write to it directly.
     */
    public spriye sprㆁ__12() {
        return this.spr__6;
    }
    
    @Override
    public void spr___556(final sprqyv position, final sprfpv size, final byte[] imageData, final boolean warpTextAround, final boolean isRelativePosition, final boolean isBehindText, final sprwoh attributes) {
        String url = null;
        if (this.spr__13.spr___4094().spr___2474()) {
            url = new StringBuilder().insert(0, sprngk.spr___8949("")).append(sprbmw.spr___8648(imageData)).toString();
        }
        else {
            final String[] nameHolder = new String[] { null };
            this.spr__4.spr___2432(imageData, sprtff$2.spr_, nameHolder);
            url = nameHolder[0];
        }
        this.spr__6.spr___2439(url, size, "", position);
    }
    
    /**
     * Resolves the font name written out, and sets the shared flags through the arrays when the
     * name carries style markers. Embedded descriptors use their own name with a pattern removed;
     * other names are cleaned and then looked up in spr__5.
     */
    private String spr___2510(final sproim font, final boolean[] isBold, final boolean[] isItalic) {
        String fontName;
        if (font.spr___17110().spr___12030()) {
            fontName = font.spr___17110().spr___399().replaceAll(sprkjm.spr___8949(""), "");
        }
        else {
            fontName = font.spr___399();
            // When the name matches the sprlyt pattern, the first seven characters are dropped,
            // which assumes the name is at least that long.
            if (new sprlyt(sprngk.spr___8949("")).spr___22455(fontName)) {
                fontName = fontName.substring(7, 7 + (fontName.length() - 7));
            }
            if (fontName.contains("")) {
                fontName = fontName.replace("", "");
            }
            // The part before the first comma becomes the name, and later parts can turn bold or
            // italic on but never off.
            if (fontName.contains("")) {
                final String[] str;
                fontName = (str = sprmeu.spr___8787(fontName, ','))[0];
                for (int i = 1; i < str.length; ++i) {
                    if (str[i].contains("")) {
                        isBold[0] = true;
                    }
                    if (str[i].contains("") || str[i].contains(sprkjm.spr___8949(""))) {
                        isItalic[0] = true;
                    }
                }
            }
            // The same split is then applied with '-' to what remains of the name.
            if (fontName.contains("")) {
                final String[] str;
                fontName = (str = sprmeu.spr___8787(fontName, '-'))[0];
                for (int i = 1; i < str.length; ++i) {
                    if (str[i].contains("")) {
                        isBold[0] = true;
                    }
                    if (str[i].contains("") || str[i].contains(sprngk.spr___8949(""))) {
                        isItalic[0] = true;
                    }
                }
            }
            // A name matching a space-free key gets its full form back, for example
            // "TimesNewRoman" becomes "Times New Roman".
            if (sprtff.spr__5.containsKey(fontName)) {
                fontName = sprilp.spr___22040(sprtff.spr__5.get(fontName), String.class);
            }
        }
        return fontName;
    }
    
    private sprjef sprㆀ__31() {
        return this.spr__2;
    }

    /**
     * Subclass hook; spr___605 calls it first.
     */
    public abstract void spr___2350();
    
    @Override
    public void spr___554() {
        this.spr___2430();
        this.spr__6.spr___1562().spr___1562();
        sprowe.spr〨__13(0);
    }
    
    @Override
    public void dispose() {
        this.spr___4247(true);
    }
    
    /**
     * Crops by drawing the source onto a new image of the crop size at minus the crop offset. A
     * crop at (10, 20) of size 50 by 40 gives a 50 by 40 image with the source drawn at (-10,
     * -20).
     */
    public static sprngw spr___2335(final sprngw image, final sprqgv cropArea) {
        final sprngw target = new sprngw(sprbmw.spr_____5714(Float.valueOf(cropArea.spr_____5())), sprbmw.spr_____5714(Float.valueOf(cropArea.spr___555())));
        sprzxv.spr___18478(target).spr___20283(image, -cropArea.spr____171(), -cropArea.spr____32());
        return target;
    }
    
    private void spr___2480() {
        this.spr__2 = sprjef.spr_;
    }
    
    /**
     * Creates the output, the writer on top of it and the resource store for the file's folder.
     * The store must exist before any image or canvas is written.
     */
    public sprtff(final sprrff options, final String filename, final String title) {
        this.spr__3 = new sprvef(filename);
        this.spr__6 = new spriye(this.spr__3);
        this.spr__10 = title;
        this.spr__13 = options;
        this.spr__4 = new sprvaf(sprwdf.spr___2299(filename));
    }
    
    /**
     * Renders a text item: its transform if present, its two coordinates, then its color, font
     * name, style flags, size and text, closing at the same level it opened.
     */
    private static String spr___2509(final sprppk page, final sprzmk psText, final int tagLevel) {
        final sproef builder = new sproef();
        builder.spr___2501().spr___4724(tagLevel).spr_⃡_();
        if (psText.spr___2105() != null) {
            builder.spr___2279(psText.spr___2105());
        }
        builder.spr___2516("", psText.spr〧__59().spr____171()).spr___2516("", spr___2445(page, psText.spr〧__59().spr____32()));
        final sprjbf link;
        (link = builder.spr___2368()).spr____266(psText.spr___2365());
        link.spr___2417(psText.spr___536().spr___399());
        if (psText.spr___536().spr___13171()) {
            link.spr___2464("");
        }
        if (psText.spr___536().spr____620()) {
            link.spr___2518("");
        }
        link.spr___1562().spr___2516("", psText.spr___536().spr___27973()).spr___1562().spr___2501().spr___2342(psText.spr___170()).spr___2501().spr___4724(tagLevel).spr___2542();
        return builder.spr____85();
    }
    
    @Override
    public void spr___602(final sprzph el, final float PageMarginTopHeight, final int PageIndex) {
        final Object HeaderText = el.spr__11().spr___35516(sprpyh.spr__16);
        final float HeaderFontSize = Float.parseFloat(HeaderText.toString());
        final sprwoh attributes = new sprwoh();
        // Half of the header size goes under spr__138, for example 24 gives 12, and spr︴ is set to
        // 0.
        attributes.spr___35517(sprpyh.spr__138, HeaderFontSize / 2.0f);
        attributes.spr___35517(sprpyh.spr︴, 0.0f);
        float width = HeaderFontSize;
        final PdfUnitConvertor unitCvtr = new PdfUnitConvertor();
        // The width starts as the header size and is converted by PdfUnitConvertor with the point
        // unit.
        width = unitCvtr.spr___39877(width, PdfGraphicsUnit.Point);
        final String pageWidth = sprsfu.spr___31634(width, sprkjm.spr___8949(""));
        final String Height = sprsfu.spr___31634(PageMarginTopHeight, sprngk.spr___8949(""));
        // The calls run in this order: row, block, run, then two closes, which match the two
        // opened elements.
        this.spr___74(pageWidth, Height);
        this.spr___14(attributes);
        this.spr____215("", "", 12.0f, true, false, sprodw.spr_____3872(), new sprwoh());
        this.spr___577();
        this.spr___154();
    }
    
    @Override
    public void spr___74(final String PageWidth, final String PageMarginTopHeight) {
        this.spr__6.spr___2334().spr___2376().spr___2282(sprpef.spr__, "").spr___2282(sprpef.spr__117, PageWidth + sprkjm.spr___8949("")).spr___2282(sprpef.spr__123, PageMarginTopHeight + sprngk.spr___8949("")).spr___2499();
    }
    
    /**
     * Renders an image with position, data and size. With a non-empty clip, the decoded image is
     * cropped to the clip area and re-encoded; otherwise the original bytes are encoded as they
     * are.
     */
    private static String spr___2534(final sprppk page, final spronk psImage, final int tagLevel) {
        final sprhmv stream = new sprhmv(psImage.spr___1880());
        final sprngw image = (sprngw)sprngw.spr___8967(stream);
        final StringBuilder builder = new StringBuilder(new StringBuilder().insert(0, "\n").append(spr___2363(tagLevel)).append(sprkjm.spr___8949("")).toString());
        final float width = psImage.spr____65().spr_____5();
        final float height = psImage.spr____65().spr___555();
        sprgyt.spr_〨_55(builder, sprngk.spr___8949("") + sprsfu.spr___31630(psImage.spr〧__59().spr____171(), sprtff.spr__16) + sprkjm.spr___8949("") + sprsfu.spr___31630(psImage.spr〧__59().spr____32(), sprtff.spr__16) + "");
        sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
        String data;
        if (psImage.spr___9263() != null && !psImage.spr___9263().spr___542()) {
            final sprkql clip = psImage.spr___9263();
            int unit = 2;
            final int[] unitHolder = { unit };
            // The unit goes in through a one-element array, and any value written back is copied
            // to unit.
            sprqgv area = image.spr_____14647(Arrays.asList(new int[][] { unitHolder }));
            unit = unitHolder[0];
            psImage.spr____60();
            area = clip.spr___24283(area);
            // The bounds from the image, adjusted by clip.spr___24283, set the crop rectangle.
            final sprngw cropped = spr___2335(image, area);
            final sprhmv bmpStream = new sprhmv();
            cropped.spr___1063(bmpStream, sprsxv.spr_____20416());
            data = sprbmw.spr___8648(bmpStream.spr___5007());
        }
        else {
            data = sprbmw.spr___8648(psImage.spr___1880());
        }
        sprgyt.spr_〨_55(builder, "png");
        sprgyt.spr_〨_55(builder, sprkjm.spr___8949(""));
        sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, data).append("").toString());
        sprgyt.spr_〨_55(builder, new StringBuilder().insert(0, sprngk.spr___8949("")).append(sprsfu.spr___31630(width, sprtff.spr__16)).append(sprkjm.spr___8949("")).append(sprsfu.spr___31630(height, sprtff.spr__16)).append("").toString());
        sprgyt.spr_〨_55(builder, sprngk.spr___8949(""));
        return builder.toString();
    }
    
    /**
     * Chooses the subclass from options.spr___2314(): two values are supported and any other
     * throws UnsupportedOperationException.
     */
    public static sprtff spr___2296(final sprrff options, final String filename, final String title) {
        switch (options.spr___2314()) {
            case spr__3: {
                return new sprjhf(options, filename, title);
            }
            case spr_: {
                return new sprcze(options, filename, title);
            }
            default: {
                throw new UnsupportedOperationException(sprmeu.spr_____9960(sprkjm.spr___8949(""), options.spr___2314()));
            }
        }
    }
    
    /**
     * Passes the font and its resolved name to the writer.
     */
    private void spr___2357(final sproim font, final String fontName) {
        this.spr__6.spr___2337(font, fontName);
    }
    
    @Override
    public void spr___594(final float height, final sprwoh attributes) {
        this.spr__6.spr___2423().spr___2376().spr___2282(sprpef.spr__135, sprwdf.spr___2506(height)).spr___2282(sprpef.spr__142, "top").spr___2499();
    }
    
    @Override
    public void spr___611(final float pageWidth, final float pageHeight, final sprwoh attributes) {
        if (this.spr__13.spr___2532()) {
            if (!this.spr__13.spr___2397()) {
                this.spr_ += this.spr__11;
            }
            else {
                this.spr_ += this.spr__;
            }
            // The new height is stored and spr__ is cleared, so the next page measures its own
            // canvases.
            this.spr__11 = pageHeight;
            this.spr__ = 0.0f;
        }
    }
    
    /**
     * Works only when both options are on and no canvas has yet been placed on the page; the array
     * then reports true. If spr__12 is non-empty and its spr____32 is below value, that amount is
     * subtracted from spr_; otherwise value is subtracted.
     */
    private void spr___2508(final float value, final boolean[] isFirstElement) {
        isFirstElement[0] = false;
        if (this.spr__13.spr___2532() && this.spr__13.spr___2397() && this.spr__ == 0.0f) {
            isFirstElement[0] = true;
            if (!this.spr__12.spr___542() && this.spr__12.spr____32() < value) {
                this.spr_ -= this.spr__12.spr____32();
                this.spr___2323(this.spr__12.spr___555());
            }
            else {
                this.spr_ -= value;
            }
        }
    }
    
    // Y positions are used unchanged.
    private static float spr___2445(final sprppk page, final float yPos) {
        return yPos;
    }
    
    @Override
    public void spr___613(final String text, final String fontName, final float fontSize, final boolean isBold, final boolean isItalic, final sprodw color, final sprwoh attributes) {
        this.spr__6.spr___2307();
        this.spr___2503(text, fontName, fontSize, isBold, isItalic, color);
        this.spr__6.spr___1562();
    }
}
