/*
 * Holds one drawing path as two parallel arrays: a sequence of path commands and a flat array of
 * long coordinates read in command order, two per move or line, four per arc or quadratic, six per
 * cubic and none for close. Instances come from an XML path element, from a list of integer
 * points, from an SVG-style path string, or from a letter-coded path string whose tokens may be
 * guide formulas or names looked up in a table. The stored path is written back out as XML by
 * appendToXml, as text by toPathString, or as a GeneralPath2 by toShapePath, which scales by width
 * and height. convertCoordinates rewrites the coordinates in place and then zeroes the size, so
 * anything that depends on the size must run before it. Each reader walks the coordinate array
 * with its own cursor, so the per-command counts above must agree in every method.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.IDictionary;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

public class PathGeometry2 {
	/**
	 * Maps XML tag local names to PathCommand indices and back. The XML constructor turns a
	 * child's name into a command through indexOf and PathCommand.fromIndex, and appendToXml looks
	 * a tag up by command name, so the order of its entries must follow the PathCommand indices.
	 */
	public static NameTable pathCommandNames;
	/**
	 * The six fill names accepted for the fill attribute; reading and writing both pass the norm
	 * name as the default.
	 */
	public static NameTable fillModeNames;
	/**
	 * Used only by the counting pass of the XML constructor. It is assigned in the static block at
	 * the end of the class; Java runs static initializers in textual order, so the first static
	 * block must not use it.
	 */
	private static final KeywordTable tagLookup;
	static {
		PathGeometry2.pathCommandNames = new NameTable(new String[]
		{
			"", "",
		    "",
		    "",
		    "",
		    ""
		});
		PathGeometry2.fillModeNames = new NameTable(new String[] { "none", "norm", "lighten", "lightenLess", "darken", "darkenLess" });
	}
	
	/**
	 * One entry per drawing step, in drawing order; the coordinate cursor in every method advances
	 * by the count that belongs to each entry.
	 */
	public PathCommand[] commands;
	/**
	 * Width and height of the path's coordinate space; zero means no size was given, which changes
	 * the scaling in toShapePath.
	 */
	public long width;
	public long height;
	/**
	 * Flat argument list for all commands, laid out in command order with no separators or
	 * per-command lengths.
	 */
	public long[] coordinates;
	
	/**
	 * Returns the field itself, so a caller that writes into the array changes this path's data.
	 */
	public long[] getCoordinates() {
	    return this.coordinates;
	}
	
	/**
	 * Every constructor first sets these to norm, true and true before reading or copying the real
	 * values.
	 */
	public FillMode fillMode;
	public boolean stroke;
	public boolean extrusionOk;
	
	/**
	 * Parses an XML path element in two passes over its children: the first counts commands and
	 * coordinate slots so both arrays can be allocated at exact size, and the second fills them.
	 * Coordinate values are attribute strings evaluated as guide formulas against guideNameToIndex
	 * and guides, which is where GuideException comes from.
	 */
	public PathGeometry2(final PptxBaseXmlElement elt, final IDictionary guideNameToIndex, final ArrayList guides) throws GuideException {
	    this.width = 0L;
	    this.height = 0L;
	    this.fillMode = FillMode.NORM;
	    this.stroke = true;
	    this.extrusionOk = true;
	    // The path element's namespace, used to find point children of each command.
	    final String ns = elt.getNamespaceURI();
	    int ct = 0;
	    int cc = 0;
	    Iterator elt1Enumerator;
        Iterator iterator2;
	    // The reassignments of iterator2 keep the same iterator, so this is a plain walk over all
	    // children.
	    for (elt1Enumerator = elt.iterator(); elt1Enumerator.hasNext(); elt1Enumerator = iterator2) {
	        final PptxBaseXmlElement elt2;
	        // Children for which the cast yields null are skipped and take no command slot.
	        if ((elt2 = TypeUtil.cast(elt1Enumerator.next(), PptxBaseXmlElement.class)) == null) {
                iterator2 = elt1Enumerator;
	        }
	        else {
	            // Chooses how many coordinate slots each tag index needs; index 0 and unmatched
	            // names add none. For example, children whose indices are 1, 1, 5 and 0 give ct =
	            // 4 and cc = 2 + 2 + 6 + 0 = 10. These counts must match what the second pass
	            // writes for the same tags, or the coordinate array is indexed past its end.
	            switch (PathGeometry2.tagLookup.indexOf(elt2.getLocalName())) {
	                case 1: {
	                    cc += 2;
	                    break;
	                }
	                case 2: {
	                    cc += 2;
	                    break;
	                }
	                case 3: {
	                    cc += 4;
	                    break;
	                }
	                case 4: {
	                    cc += 4;
	                    break;
	                }
	                case 5: {
	                    cc += 6;
	                    break;
	                }
	            }
	            // Every element child is counted, matched or not, because the second pass stores a
	            // command for each of them.
	            ++ct;
	            iterator2 = elt1Enumerator;
	        }
	    }
	    this.coordinates = new long[cc];
	    this.commands = new PathCommand[ct];
	    int i = 0;
	    int j = 0;
	    Iterator elt3Enumerator = elt.iterator();
	    // Each case below continues this label, which goes back to the inner while with the same
	    // iterator; the break after it runs only once the iterator is exhausted.
	    Label_0757:
	    while (true) {
	        Iterator iterator3 = elt3Enumerator;
	        while (iterator3.hasNext()) {
	            final PptxBaseXmlElement elt4;
	            // Same skipping rule as the counting pass, so the two passes see the same
	            // children.
	            if ((elt4 = TypeUtil.cast(elt3Enumerator.next(), PptxBaseXmlElement.class)) == null) {
	            	iterator3 = elt3Enumerator;
	            }
	            else {
	                // The command comes from pathCommandNames, while the counting pass used
	                // tagLookup, so both tables must place the same tag at the same index.
	                final PathCommand cmd = PathCommand.fromIndex(PathGeometry2.pathCommandNames.indexOf(elt4.getLocalName()));
	                this.commands[i++] = cmd;
	                switch (cmd) {
	                    case MOVE_TO: {
	                        // Move and line take their point from a single child element, and each
	                        // of its two attributes is evaluated as a guide formula.
	                        final PptxBaseXmlElement pt = elt4.getSubElementByName("", ns);
	                        this.coordinates[j++] = readGuideValue(pt, guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pt, guideNameToIndex, guides, "");
	                        continue Label_0757;
	                    }
	                    case LINE_TO: {
	                        final PptxBaseXmlElement pt = elt4.getSubElementByName("", ns);
	                        this.coordinates[j++] = readGuideValue(pt, guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pt, guideNameToIndex, guides, "");
	                        continue Label_0757;
	                    }
	                    case ARC_TO: {
	                        // An arc has no point child; its four values are attributes of the
	                        // command element itself.
	                        this.coordinates[j++] = readGuideValue(elt4, guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(elt4, guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(elt4, guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(elt4, guideNameToIndex, guides, "");
	                        continue Label_0757;
	                    }
	                    case QUAD_TO: {
	                        // A quadratic needs at least two point children (control point, then
	                        // end point); with fewer, pts[1] throws
	                        // ArrayIndexOutOfBoundsException.
	                        final PptxBaseXmlElement[] pts = elt4.getSubElementsByName("", ns);
	                        this.coordinates[j++] = readGuideValue(pts[0], guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pts[0], guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pts[1], guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pts[1], guideNameToIndex, guides, "");
	                        continue Label_0757;
	                    }
	                    case CUBIC_TO: {
	                        // A cubic reads three point children in order: two control points,
	                        // then the end point.
	                        final PptxBaseXmlElement[] pts = elt4.getSubElementsByName("", ns);
	                        this.coordinates[j++] = readGuideValue(pts[0], guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pts[0], guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pts[1], guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pts[1], guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pts[2], guideNameToIndex, guides, "");
	                        this.coordinates[j++] = readGuideValue(pts[2], guideNameToIndex, guides, "");
	                        continue Label_0757;
	                    }
	                }
	                // Commands with no case, such as close, write no coordinates, which matches
	                // the zero count given to them in the first pass.
	                continue Label_0757;
	            }
	        }
	        break;
	    }
	    // Absent size attributes leave width and height at 0, which later selects the default
	    // scale in toShapePath.
	    this.width = elt.getLongAttribute("", "", 0L);
	    this.height = elt.getLongAttribute("", "", 0L);
	    // The fill value is checked against fillModeNames with norm as default; stroke and
	    // extrusionOk default to true when absent.
	    this.fillMode = FillMode.fromName(elt.getEnumAttribute(PathGeometry2.fillModeNames, "fill", "", FillMode.NORM.getName()));
	    this.stroke = elt.getBoolAttribute("stroke", "", true);
	    this.extrusionOk = elt.getBoolAttribute("extrusionOk", "", true);
	}
	
	/**
	 * Gives a divisor that is never zero, used in toShapePath.
	 */
	public long getWidthOrOne() {
	    return (this.width > 0L) ? this.width : 1L;
	}
	
	public long getHeightOrOne() {
	    return (this.height > 0L) ? this.height : 1L;
	}
	
	public PathCommand[] getCommands() {
	    return this.commands;
	}
	
	/**
	 * Builds a text path: a command token, then each of that command's coordinates rendered by
	 * GuideFormula.evaluateToString with a leading space. The cursor fi must step by the same
	 * counts used everywhere else, so a command that writes nothing still advances it.
	 */
	public String toPathString(final GeometryGuide[] guides, final AdjustValue[] guideValues, final String[] shapeSizes) {
	    // Cursor into coordinates, advanced after each command by that command's count.
	    int fi = 0;
	    String str = "";
	    for (final PathCommand cmd : this.commands) {
	        switch (cmd) {
	            case MOVE_TO: {
	                str = TextUtil.concatNullSafe(str, NsPrefixProvider.getPrefix(""));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 1], guides, guideValues, shapeSizes));
	                fi += 2;
	                break;
	            }
	            case LINE_TO: {
	                str = TextUtil.concatNullSafe(str, NsUriProvider.getUri(""));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 1], guides, guideValues, shapeSizes));
	                fi += 2;
	                break;
	            }
	            case ARC_TO: {
	                // Arc values are skipped without output, but fi still moves past all four so
	                // later commands read the right slots.
	                fi += 4;
	                break;
	            }
	            case QUAD_TO: {
	                str = TextUtil.concatNullSafe(str, NsPrefixProvider.getPrefix(""));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 1], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 2], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 3], guides, guideValues, shapeSizes));
	                fi += 4;
	                break;
	            }
	            case CUBIC_TO: {
	                str = TextUtil.concatNullSafe(str, NsUriProvider.getUri(""));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 1], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 2], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 3], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 4], guides, guideValues, shapeSizes));
	                str = TextUtil.concatNullSafe(str, String.valueOf(' ') + GuideFormula.evaluateToString(this.coordinates[fi + 5], guides, guideValues, shapeSizes));
	                fi += 6;
	                break;
	            }
	            // Close has no coordinates, so fi is not advanced.
	            case CLOSE: {
	                str = TextUtil.concatNullSafe(str, NsUriProvider.getUri(""));
	                break;
	            }
	        }
	    }
	    // The trim removes whitespace at either end of the joined tokens.
	    return TextUtil.trim(str);
	}
	
	/**
	 * Converts the coordinates against the path size, then clears the size.
	 */
	public void convertCoordinates(final com.zennonex.com.spire.ms.System.Collections.ArrayList geomGuides, final byte[] geometryFlags) {
	    // Cursor into coordinates; conversion is done in place, one slot at a time.
	    int ci = 0;
	    // The converter is built from the current size before the size is cleared at the end of
	    // this method.
	    final PathCoordinateConverter converter = new PathCoordinateConverter(this.width, this.height);
	    for (final PathCommand cmd : this.commands) {
	        switch (cmd) {
	            case MOVE_TO:
	            case LINE_TO: {
	                // Points convert x and y slots with the position conversions.
	                this.coordinates[ci] = converter.convertX(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertY(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                break;
	            }
	            case ARC_TO: {
	                // For an arc only the two radii go through the size conversions; the two angle
	                // slots are stepped over unchanged by ci += 2.
	                this.coordinates[ci] = converter.convertWidth(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertHeight(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                ci += 2;
	                break;
	            }
	            case QUAD_TO: {
	                this.coordinates[ci] = converter.convertX(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertY(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertX(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertY(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                break;
	            }
	            case CUBIC_TO: {
	                this.coordinates[ci] = converter.convertX(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertY(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertX(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertY(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertX(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                this.coordinates[ci] = converter.convertY(geomGuides, this.coordinates[ci], geometryFlags);
	                ci++;
	                break;
	            }
	            // Close writes no coordinates, so the cursor stays put.
	            default:
	                break;
	        }
	    }
	    // After this, toShapePath treats the path as unsized and uses its default scale, and a
	    // second call would build its converter from a zero size.
	    this.height = 0L;
	    this.width = 0L;
	}
	
	/**
	 * Builds a path from a slice of a shared coordinate list: coordsLength values starting at
	 * coordsIndex. The commands array is stored by reference, and coordsLength must equal the
	 * total slot count that those commands need.
	 */
	public PathGeometry2(final PathCommand[] cmds, final com.zennonex.com.spire.ms.System.Collections.ArrayList coords, final int coordsIndex, final int coordsLength, final long geomWidth, final long geomHeight, final FillMode fillMode, final boolean stroke, final boolean extrusionOk) {
	    this.width = 0L;
	    this.height = 0L;
	    this.fillMode = FillMode.NORM;
	    this.stroke = true;
	    this.extrusionOk = true;
	    this.width = geomWidth;
	    this.height = geomHeight;
	    this.commands = cmds;
	    this.coordinates = new long[coordsLength];
	    coords.copyTo(coordsIndex, ArrayCopier.toObjectArray(this.coordinates), 0, coordsLength);
	    this.fillMode = fillMode;
	    this.stroke = stroke;
	    this.extrusionOk = extrusionOk;
	}
	
	/**
	 * Stores both arrays by reference, so the caller and this path share them; convertCoordinates
	 * on this path rewrites the caller's pathData too.
	 */
	public PathGeometry2(final PathCommand[] cmds, final long[] pathData, final long geomWidth, final long geomHeight, final FillMode fillMode, final boolean stroke, final boolean extrusionOk) {
	    this.width = 0L;
	    this.height = 0L;
	    this.fillMode = FillMode.NORM;
	    this.stroke = true;
	    this.extrusionOk = true;
	    this.width = geomWidth;
	    this.height = geomHeight;
	    this.commands = cmds;
	    this.coordinates = pathData;
	    this.fillMode = fillMode;
	    this.stroke = stroke;
	    this.extrusionOk = extrusionOk;
	}
	
	/**
	 * Builds a polyline from a list of int[2] points: the first point becomes a move and every
	 * later one a line. For example, (0,0), (10,0), (10,5) give MOVE_TO, LINE_TO, LINE_TO and
	 * coordinates 0, 0, 10, 0, 10, 5. An empty list gives empty arrays, and each element must be
	 * an int[] of length at least 2.
	 */
	public PathGeometry2(final com.zennonex.com.spire.ms.System.Collections.ArrayList odpPath, final long geomWidth, final long geomHeight) {
		this.width = 0L;
	    this.height = 0L;
	    this.fillMode = FillMode.NORM;
	    this.stroke = true;
	    this.extrusionOk = true;
	    this.commands = new PathCommand[odpPath.size()];
	    this.coordinates = new long[odpPath.size() * 2];
	    int ci = 0;
	    int fi = 0;
	    // The initial array is replaced by each list element inside the loop.
	    int[] pt = new int[2];
	    for (int i = 0; i < odpPath.size(); i++) {
	        if (i==0) {
	        	this.commands[ci++] = PathCommand.MOVE_TO;        	
	        }
	        else {
	        	this.commands[ci++] = PathCommand.LINE_TO;
	        }
	        pt = (int[]) odpPath.get(i);
	        this.coordinates[fi++] = pt[0];
	        this.coordinates[fi++] = pt[1];
	    }
	    this.width = geomWidth;
	    this.height = geomHeight;
	}
	
	/**
	 * Parses an SVG-style path string in two passes over its segments. Each segment starts with a
	 * command letter followed by numbers split on spaces and commas. The first pass sizes the
	 * arrays, argc becoming the command count and cmdc the coordinate slot count, and the second
	 * pass fills them, keeping a current point for lowercase relative forms. Width and height are
	 * stored exactly as given.
	 */
	public PathGeometry2(final String svgSource, final long geomWidth, final long geomHeight) {
	    this.width = 0L;
	    this.height = 0L;
	    this.fillMode = FillMode.NORM;
	    this.stroke = true;
	    this.extrusionOk = true;
	    final PathSegments segs = RegexSplitter.split(svgSource, NsPrefixProvider.getPrefix(""));
	    final char[] splits = { ' ', ',' };
	    final char[] cmds = new char[segs.size()];
	    final String[][] args = new String[segs.size()][];
	    int argc = 0;
	    int cmdc = 0;
	    
	    for (int i = 0; i < segs.size(); i++) {
	        // The first character of a segment is its command letter; removeRange below drops it
	        // before the numbers are split.
	        cmds[i] = segs.get(i).getText().charAt(0);
	        final String seg = TextUtil.trim(TextUtil.removeRange(segs.get(i).getText(), 0, 1).replace("-", NsUriProvider.getUri("")));
	        args[i] = TextUtil.splitOnChars(seg, splits);
	        /*
	         * M: (MoveTo) x, y
	         * C: (Cubic) x1, y1 x2, y2 x, y
	         * S: (Cubic shorthand) x2, y2 x, y
	         * Q: (Quad) x1, y1, x, y
	         * T: (Quad) x, y
	         * H: (Line) x
	         * V: (Line) y
	         * L: (Line) x, y
	         * A: Path arc
	         * Z: Close curve
	         */
	        switch (cmds[i]) {
	            // One move per x,y pair and one slot per number; "M 10 20 30 40" gives 2 commands
	            // and 4 slots.
	            case 'M':
	            case 'm': {
	                argc += args[i].length / 2;
	                cmdc += args[i].length;
	                break;
	            }
	            // One cubic per six numbers, each number taking one slot.
	            case 'C':
	            case 'c': {
	                argc += args[i].length / 6;
	                cmdc += args[i].length;
	                break;
	            }
	            // A shorthand cubic group is written as a full cubic whose first control point is
	            // the current point; for one four-number group that is 4 + 2 = 6 slots.
	            case 'S':
	            case 's': {
	                argc += args[i].length / 4;
	                cmdc += args[i].length + 2;
	                break;
	            }
	            // One quadratic per four numbers (control point and end point).
	            case 'Q':
	            case 'q': {
	                argc += args[i].length / 4;
	                cmdc += args[i].length;
	                break;
	            }
	            // A shorthand quadratic gets the current point as its control point; for one pair
	            // that is 2 + 2 = 4 slots.
	            case 'T':
	            case 't': {
	                argc += args[i].length / 2;
	                cmdc += args[i].length + 2;
	                break;
	            }
	            // Each horizontal or vertical value becomes a line with two slots, the other axis
	            // copied from the current point; "H 5 7" gives 2 commands and 4 slots.
	            case 'H':
	            case 'h':
	            case 'V':
	            case 'v': {
	                argc += args[i].length;
	                cmdc += args[i].length * 2;
	                break;
	            }
	            // One line per x,y pair, one slot per number.
	            case 'L':
	            case 'l': {
	                argc += args[i].length / 2;
	                cmdc += args[i].length;
	                break;
	            }
	            case 'A':
	            case 'a': {
	                argc += args[i].length / 6;
	                cmdc += args[i].length / 3;
	                break;
	            }
	            // Close adds one command and no coordinates; continue here has the same effect as
	            // break, since nothing follows the switch.
	            case 'Z':
	            case 'z': {
	                ++argc;
	                continue;
	            }
	        }
	    }
	    // Arrays sized from the first pass; the second pass below must write exactly these counts.
	    this.coordinates = new long[cmdc];
	    this.commands = new PathCommand[argc];
	    int fi = 0;
	    int ci = 0;
	    // The current point, used as the offset for lowercase letters and as the inserted control
	    // point for S and T.
	    long lastX = 0L, lastY = 0L;
	    for (int i = 0; i < segs.size(); i++) {
	        // Each segment is split again because the first pass kept no parsed values beyond
	        // args.
	        cmds[i] = segs.get(i).getText().charAt(0);
	        final String seg = TextUtil.trim(TextUtil.removeRange(segs.get(i).getText(), 0, 1).replace("-", NsPrefixProvider.getPrefix("")));
	        args[i] = TextUtil.splitOnChars(seg, splits);
	        switch (cmds[i]) {
	            case 'M':
	            case 'm': {
	                // Even positions are x and odd positions are y. Lowercase m adds the current
	                // point, so with the current point at (100, 50), "m 10 20" writes 110 and 70.
	                // lastX takes each written x.
	                for (int sh = 0; sh < args[i].length; ++sh) {
	                    if (sh % 2 == 0) {
	                        this.commands[fi++] = PathCommand.MOVE_TO;
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'M') ? 0L : lastX);
	                        lastX = this.coordinates[ci - 1];
	                    }
	                    else {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'M') ? 0L : lastY);
	                        lastY += Converter.parseLong(args[i][sh]);
	                    }
	                }
	                continue;
	            }
	            // At the start of every six-number group after the first, the current point is
	            // taken from the pair just written, so relative groups chain from the previous end
	            // point. After the segment, the last pair becomes the current point.
	            case 'C':
	            case 'c': {
	                for (int sh = 0; sh < args[i].length; ++sh) {
	                    if (sh % 6 == 0) {
	                        this.commands[fi++] = PathCommand.CUBIC_TO;
	                        if (sh != 0) {
	                            lastX = this.coordinates[ci - 2];
	                            lastY = this.coordinates[ci - 1];
	                        }
	                    }
	                    if (sh % 2 == 0) {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'C') ? 0L : lastX);
	                    }
	                    else {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'C') ? 0L : lastY);
	                    }
	                }
	                lastX = this.coordinates[ci - 2];
	                lastY = this.coordinates[ci - 1];
	                continue;
	            }
	            // Each four-number group becomes a cubic whose first control point is the current
	            // point, followed by the given second control point and end point.
	            case 'S':
	            case 's': {
	                for (int sh = 0; sh < args[i].length; ++sh) {
	                    if (sh % 4 == 0) {
	                        this.commands[fi++] = PathCommand.CUBIC_TO;
	                        this.coordinates[ci++] = lastX;
	                        this.coordinates[ci++] = lastY;
	                        if (sh != 0) {
	                            lastX = this.coordinates[ci - 2];
	                            lastY = this.coordinates[ci - 1];
	                        }
	                    }
	                    if (sh % 2 == 0) {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'S') ? 0L : lastX);
	                    }
	                    else {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'S') ? 0L : lastY);
	                    }
	                }
	                lastX = this.coordinates[ci - 2];
	                lastY = this.coordinates[ci - 1];
	                continue;
	            }
	            // Works like the cubic case with groups of four: each group after the first is
	            // offset from the end point of the one before it.
	            case 'Q':
	            case 'q': {
	                for (int sh = 0; sh < args[i].length; ++sh) {
	                    if (sh % 4 == 0) {
	                        this.commands[fi++] = PathCommand.QUAD_TO;
	                        if (sh != 0) {
	                            lastX = this.coordinates[ci - 2];
	                            lastY = this.coordinates[ci - 1];
	                        }
	                    }
	                    if (sh % 2 == 0) {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'Q') ? 0L : lastX);
	                    }
	                    else {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'Q') ? 0L : lastY);
	                    }
	                }
	                lastX = this.coordinates[ci - 2];
	                lastY = this.coordinates[ci - 1];
	                continue;
	            }
	            // Each pair becomes a quadratic whose control point is the current point and whose
	            // end point is the pair.
	            case 'T':
	            case 't': {
	                for (int sh = 0; sh < args[i].length; ++sh) {
	                    if (sh % 2 == 0) {
	                        this.commands[fi++] = PathCommand.QUAD_TO;
	                        this.coordinates[ci++] = lastX;
	                        this.coordinates[ci++] = lastY;
	                        if (sh != 0) {
	                            lastX = this.coordinates[ci - 2];
	                            lastY = this.coordinates[ci - 1];
	                        }
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'T') ? 0L : lastX);
	                    }
	                    else {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'T') ? 0L : lastY);
	                    }
	                }
	                lastX = this.coordinates[ci - 2];
	                lastY = this.coordinates[ci - 1];
	                continue;
	            }
	            // x comes from the argument, offset by the current x for lowercase h; y is copied
	            // from the current point, so the line is horizontal.
	            case 'H':
	            case 'h': {
	                for (int sh = 0; sh < args[i].length; ++sh) {
	                    this.commands[fi++] = PathCommand.LINE_TO;
	                    this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'H') ? 0L : lastX);
	                    lastX = this.coordinates[ci - 1];
	                    this.coordinates[ci++] = lastY;
	                }
	                continue;
	            }
	            // x is copied from the current point and y comes from the argument, so the line is
	            // vertical.
	            case 'V':
	            case 'v': {
	                for (int sh = 0; sh < args[i].length; ++sh) {
	                    this.commands[fi++] = PathCommand.LINE_TO;
	                    this.coordinates[ci++] = lastX;
	                    this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'V') ? 0L : lastY);
	                    lastY += Converter.parseLong(args[i][sh]);
	                }
	                continue;
	            }
	            // Same pairing and offset rules as the move case, but each pair makes a line.
	            case 'L':
	            case 'l': {
	                for (int sh = 0; sh < args[i].length; ++sh) {
	                    if (sh % 2 == 0) {
	                        this.commands[fi++] = PathCommand.LINE_TO;
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'L') ? 0L : lastX);
	                        lastX = this.coordinates[ci - 1];
	                    }
	                    else {
	                        this.coordinates[ci++] = Converter.parseLong(args[i][sh]) + ((cmds[i] == 'L') ? 0L : lastY);
	                        lastY += Converter.parseLong(args[i][sh]);
	                    }
	                }
	                continue;
	            }
	            case 'A':
	            case 'a': {
	                // Arc segments are skipped in this pass: no command and no coordinate is
	                // written for them.
	                continue;
	            }
	            case 'Z':
	            case 'z': {
	                // Close writes a command only and leaves the current point unchanged.
	                this.commands[fi++] = PathCommand.CLOSE;
	                continue;
	            }
	        }
	    }
	    this.width = geomWidth;
	    this.height = geomHeight;
	}
	
	/**
	 * Parses a letter-coded path string in two passes, like the SVG-style constructor. Tokens
	 * whose first character is not a digit are looked up by name in functionSum, and digit tokens
	 * are parsed as numbers. The M, L, C, U and T values are stored through GuideFormula.evaluate
	 * against guideNameToIndex and guides, which is where GuideException comes from. A zero width
	 * or height falls back to 21600.
	 */
	public PathGeometry2(final String svgSource, final long geomWidth, final long geomHeight, final IDictionary guideNameToIndex, final ArrayList guides, final Hashtable functionSum) throws GuideException {
	    this.width = 0L;
	    this.height = 0L;
	    this.fillMode = FillMode.NORM;
	    this.stroke = true;
	    this.extrusionOk = true;
	    final PathSegments segs = RegexSplitter.split(svgSource, NsUriProvider.getUri(""));
	    final char[] splits = { ' ', ',' };
	    final char[] cmds = new char[segs.size()];
	    final String[][] args = new String[segs.size()][];
	    int argc = 0;
	    int cmdc = 0;
	    for (int i = 0; i < segs.size(); i++) {
	        cmds[i] = segs.get(i).getText().charAt(0);
	        // The letter is dropped with substring(1); unlike the SVG-style constructor, no
	        // character replacement is applied to the numbers.
	        final String seg = TextUtil.trim(segs.get(i).getText().substring(1));
	        args[i] = TextUtil.splitOnChars(seg, splits);
	        // First-pass sizing per letter. M and L give one command per pair; C gives one per six
	        // numbers. X and Y give one arc per pair with four slots each, so "X 10 20" gives 1
	        // command and 4 slots. U and T give one arc per six numbers and keep four of the six,
	        // and A, B, W and V give one arc per eight numbers with four slots.
	        switch (cmds[i]) {
	            case 'M': {
	                argc += args[i].length / 2;
	                cmdc += args[i].length;
	                break;
	            }
	            case 'C': {
	                argc += args[i].length / 6;
	                cmdc += args[i].length;
	                break;
	            }
	            case 'L': {
	                argc += args[i].length / 2;
	                cmdc += args[i].length;
	                break;
	            }
	            case 'X': {
	                argc += args[i].length / 2;
	                cmdc += args[i].length * 2;
	                break;
	            }
	            case 'Y': {
	                argc += args[i].length / 2;
	                cmdc += args[i].length * 2;
	                break;
	            }
	            case 'U': {
	                argc += args[i].length / 6;
	                cmdc += args[i].length - 2;
	                break;
	            }
	            case 'T': {
	                argc += args[i].length / 6;
	                cmdc += args[i].length - 2;
	                break;
	            }
	            case 'A': {
	                argc += args[i].length / 8;
	                cmdc += args[i].length / 2;
	                break;
	            }
	            case 'B': {
	                argc += args[i].length / 8;
	                cmdc += args[i].length / 2;
	                break;
	            }
	            case 'W': {
	                argc += args[i].length / 8;
	                cmdc += args[i].length / 2;
	                break;
	            }
	            case 'V': {
	                argc += args[i].length / 8;
	                cmdc += args[i].length / 2;
	                break;
	            }
	            case 'Q': {
	                argc += args[i].length / 2;
	                cmdc += args[i].length;
	                break;
	            }
	            case 'Z': {
	                ++argc;
	                continue;
	            }
	        }
	    }
	    this.coordinates = new long[cmdc];
	    this.commands = new PathCommand[argc];
	    int fi = 0;
	    int ci = 0;
	    // c_y holds the last even-position value and c_x the last odd-position value written by M
	    // or L, and X and Y measure their radii from these. X and Y never update them, so
	    // consecutive X or Y arcs all measure from the last M or L point.
	    long c_x = 0L;
	    long c_y = 0L;
	    long s_x = 0L;
	    long s_y = 0L;
	    // Counts the arcs produced by X and Y; whether it is odd or even sets the sign of each
	    // arc's swing value.
	    int evenOdd = 0;
	    boolean rightTop = false;
	    long[] hs = {};
	    long[] vs = {};
	    // Buffer for the eight values of one A, B, V or W segment. It is reused across segments,
	    // and a segment with more than eight values overflows it.
	    final long[] fs = new long[8];
	    for (int j = 0; j < segs.size(); ++j) {
	        cmds[j] = segs.get(j).getText().charAt(0);
	        final String seg2 = TextUtil.trim(segs.get(j).getText().substring(1));
	        args[j] = TextUtil.splitOnChars(seg2, splits);
	        switch (cmds[j]) {
	            case 'X': {
	                for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
	                    if (sh2 % 2 == 0) {
	                        // A negative literal such as -5 also starts with a non-digit, so it is
	                        // looked up by name rather than parsed.
	                        final boolean notNumber = args[j][sh2].charAt(0) < '0' || args[j][sh2].charAt(0) > '9';
	                        s_x = (notNumber ? ((long)functionSum.get(args[j][sh2])) : Converter.parseNumber(args[j][sh2]));
	                        // An even position starts a new arc and writes its first radius as the
	                        // distance between this value and c_y; the continue then skips the
	                        // code that handles odd positions.
	                        this.commands[fi++] = PathCommand.ARC_TO;
	                        ++evenOdd;
	                        this.coordinates[ci++] = Math.abs(c_y - s_x);
	                        continue;
	                    }
	                    final boolean notNumber2 = args[j][sh2].charAt(0) < '0' || args[j][sh2].charAt(0) > '9';
	                    s_y = (notNumber2 ? ((long)functionSum.get(args[j][sh2])) : Converter.parseNumber(args[j][sh2]));
	                    // An odd position completes the arc: second radius from c_x, then two more
	                    // slots.
	                    this.coordinates[ci++] = Math.abs(c_x - s_y);
	                    this.coordinates[ci++] = ((evenOdd <= 4) ? hs[evenOdd - 1] : hs[evenOdd % 4 - 1]);
	                    // For X, odd arc counts write -5400000 and even counts +5400000; the Y
	                    // case below uses the opposite signs.
	                    this.coordinates[ci++] = ((evenOdd % 2 == 0) ? 5400000L : -5400000L);
	                }
	                continue;
	            }
	            case 'Y': {
	                for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
	                    if (sh2 % 2 == 0) {
	                        final boolean notNumber = args[j][sh2].charAt(0) < '0' || args[j][sh2].charAt(0) > '9';
	                        s_x = (notNumber ? ((long)functionSum.get(args[j][sh2])) : Converter.parseNumber(args[j][sh2]));
	                        this.commands[fi++] = PathCommand.ARC_TO;
	                        ++evenOdd;
	                        this.coordinates[ci++] = Math.abs(c_y - s_x);
	                        rightTop = (s_x < c_y);
	                        continue;
	                    }
	                    final boolean notNumber3 = args[j][sh2].charAt(0) < '0' || args[j][sh2].charAt(0) > '9';
	                    s_y = (notNumber3 ? ((long)functionSum.get(args[j][sh2])) : Converter.parseNumber(args[j][sh2]));
	                    this.coordinates[ci++] = Math.abs(c_x - s_y);
	                    this.coordinates[ci++] = ((evenOdd <= 4) ? vs[evenOdd - 1] : vs[evenOdd % 4 - 1]);
	                    this.coordinates[ci++] = ((evenOdd % 2 == 0) ? -5400000L : 5400000L);
	                }
	                continue;
	            }
	            case 'U': {
	                for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
	                    // At the start of every group of six, an arc is emitted and the index
	                    // jumps ahead by two, so only the last four values of each group are
	                    // stored. For example, "U 0 0 10 20 0 90" gives one ARC_TO holding the
	                    // evaluated 10, 20, 0 and 90.
	                    if (sh2 % 6 == 0) {
						         this.commands[fi++] = PathCommand.ARC_TO;
						         sh2 += 2;
					        }						        
					        this.coordinates[ci++] = GuideFormula.evaluate(args[j][sh2], guideNameToIndex, guides);
	                }
	                continue;
	            }
	            case 'T': {
	            	 for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
					        if (sh2 % 6 == 0) {
						         this.commands[fi++] = PathCommand.ARC_TO;
						         sh2 += 2;
					        }						        
					        this.coordinates[ci++] = GuideFormula.evaluate(args[j][sh2], guideNameToIndex, guides);
					 }
	                continue;
	            }
	            // All four letters are handled alike. fs[0..3] are the rectangle's corners,
	            // fs[4..5] the start point and fs[6..7] the end point. The stored values are the
	            // full rectangle width and height, the start angle times 60000 and the sweep (end
	            // angle minus start angle) times 60000, both angles taken from computeArcAngle in
	            // degrees. For example, start 90 and end 180 store 5400000 and 5400000.
	            case 'A':
	            case 'B':
	            case 'V':
	            case 'W': {
	                for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
	                    boolean notNumber = args[j][sh2].charAt(0) < '0' || args[j][sh2].charAt(0) > '9';
	                    fs[sh2] = (long)(notNumber ? ((long)functionSum.get(args[j][sh2])) : Converter.parseNumber(args[j][sh2]));
	                }
	                this.commands[fi++] = PathCommand.ARC_TO;
	                final int swingAngle = computeArcAngle(fs[0], fs[1], fs[2], fs[3], fs[4], fs[5]);
	                final int swingAngle2 = computeArcAngle(fs[0], fs[1], fs[2], fs[3], fs[6], fs[7]);
	                this.coordinates[ci++] = fs[2] - fs[0];
	                this.coordinates[ci++] = fs[3] - fs[1];
	                this.coordinates[ci++] = swingAngle * 60000;
	                this.coordinates[ci++] = (swingAngle2 - swingAngle) * 60000;
	                continue;
	            }
	            // One line per pair, stored as evaluated guide formulas, while c_y and c_x take
	            // the plain looked-up or parsed values for later X and Y radii.
	            case 'L': {
	                for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
	                    final boolean notNumber = args[j][sh2].charAt(0) < '0' || args[j][sh2].charAt(0) > '9';
	                    if (sh2 % 2 == 0) {
	                        this.commands[fi++] = PathCommand.LINE_TO;
	                    }
	                    this.coordinates[ci++] = GuideFormula.evaluate(args[j][sh2], guideNameToIndex, guides);
	                    if (sh2 % 2 == 0) {
	                        c_y = (notNumber ? ((long)functionSum.get(args[j][sh2])) : Converter.parseNumber(args[j][sh2]));
	                    }
	                    else {
	                        c_x = (notNumber ? ((long)functionSum.get(args[j][sh2])) : Converter.parseNumber(args[j][sh2]));
	                    }
	                }
	                continue;
	            }
	            // The first pair is a move and each later pair starts a line; "M 0 0 10 0 10 10"
	            // gives MOVE_TO, LINE_TO, LINE_TO, which is the len / 2 = 3 commands counted in
	            // the first pass.
	            case 'M': {
	                this.commands[fi++] = PathCommand.MOVE_TO;
	                for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
	                    boolean notNumber = args[j][sh2].charAt(0) < '0' || args[j][sh2].charAt(0) > '9';
	                    if (sh2 > 1 && sh2 % 2 == 0) {
	                        this.commands[fi++] = PathCommand.LINE_TO;
	                    }
	                    this.coordinates[ci++] = GuideFormula.evaluate(args[j][sh2], guideNameToIndex, guides);
	                    if (sh2 % 2 == 0) {
	                            c_y = ((notNumber ? ((long)functionSum.get(args[j][sh2]))
	                                            : Converter.parseNumber(args[j][sh2])));
	                    }
	                    else {
	                            c_x = ((notNumber ? ((long)functionSum.get(args[j][sh2]))
	                                            : Converter.parseNumber(args[j][sh2])));
	                    }
	                }		                
	                continue;
	            }
	            case 'C': {
	                for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
	                    // A new cubic starts at every sixth value, and all six values are stored
	                    // evaluated.
	                    if (sh2 % 6 == 0) {
	                        this.commands[fi++] = PathCommand.CUBIC_TO;
	                    }
	                    this.coordinates[ci++] = GuideFormula.evaluate(args[j][sh2], guideNameToIndex, guides);
	                }
	                continue;
	            }
	            case 'Z': {
	                this.commands[fi++] = PathCommand.CLOSE;
	                continue;
	            }
	            case 'Q': {
	                for (int sh2 = 0; sh2 < args[j].length; ++sh2) {
	                    if (sh2 % 2 == 0) {
	                        this.commands[fi++] = PathCommand.QUAD_TO;
	                    }
	                    this.coordinates[ci++] = GuideFormula.evaluate(args[j][sh2], guideNameToIndex, guides);
	                }
	                continue;
	            }
	        }
	    }
	    // A zero size is replaced with 21600 in each dimension.
	    this.width = ((geomWidth != 0L) ? geomWidth : 21600L);
	    this.height = ((geomHeight != 0L) ? geomHeight : 21600L);
	}
	
	/**
	 * Returns an angle in whole degrees for a point relative to the centre of a rectangle. The
	 * point's coordinates are made absolute first, so negative inputs fold onto positive ones.
	 * Points on the centre's horizontal or vertical line return 0, 90, 180 or 270, depending on
	 * their side.
	 */
	public int computeArcAngle(final long leftTopX, final long leftTopY, final long RightBottomX, final long RightBottomY, final long X, final long Y) {
	    final int[] offsets = {};
	    final long abX = Math.abs(X);
	    final long absY = Math.abs(Y);
	    // The centre is the rounded midpoint of each axis; a rectangle from 0 to 100 has its
	    // centre at 50.
	    final int centerX = (int)MathHelper.round((RightBottomX + leftTopX) / 2.0);
	    final int centerY = (int)MathHelper.round((RightBottomY + leftTopY) / 2.0);
	    // quadrant of the point relative to the centre of the rectangle
	    int area = 0;
	    long newX;
	    long newY;
	    // The strict and non-strict tests split the plane so that each point other than the exact
	    // centre falls in one area; only the centre leaves area at 0.
	    if (abX > centerX && absY >= centerY) {
	        newX = abX;
	        newY = absY;
	        area = 1;
	    }
	    else if (abX <= centerX && absY > centerY) {
	        newX = abX;
	        newY = absY;
	        area = 2;
	    }
	    else if (abX < centerX && absY <= centerY) {
	        newX = abX;
	        newY = absY;
	        area = 3;
	    }
	    else if (abX >= centerX && absY < centerY) {
	        newX = abX;
	        newY = absY;
	        area = 4;
	    }
	    else {
	        newX = abX;
	        newY = absY;
	    }
	    final int fakeY = (int)Math.abs(newY - centerY);
	    final int fakeX = (int)Math.abs(newX - centerX);
	    // On-axis points return at once: with corners (0,0) and (100,100), the point (100,50) is
	    // in area 1 with fakeY = 0 and returns 0, and (50,100) is in area 2 with fakeX = 0 and
	    // returns 90.
	    if (area == 1 && fakeY == 0) {
	        return 0;
	    }
	    if (area == 2 && fakeX == 0) {
	        return 90;
	    }
	    if (area == 3 && fakeY == 0) {
	        return 180;
	    }
	    if (area == 4 && fakeX == 0) {
	        return 270;
	    }
	    // Given the area rules above, only the exact centre can reach here with fakeX equal to 0;
	    // it maps to 0, and this keeps the ratio below finite.
	    if (fakeX == 0) {
	        return 0;
	    }
	    // The arctangent of the vertical offset over the horizontal offset gives the angle within
	    // the quadrant, between 0 and 90 degrees.
	    final double atan = Math.atan((double)fakeY / fakeX);
	    final int angle = (int)Math.abs(atan * 180.0 / 3.141592653589793 + offsets[area - 1]);
	    return angle;
	}
	
	/**
	 * Reads one attribute of elt and evaluates it as a guide formula, resolving guide references
	 * through guideNameToIndex and guides.
	 */
	public static long readGuideValue(final PptxBaseXmlElement elt, final IDictionary guideNameToIndex, final ArrayList guides, final String name) throws GuideException {
	    return GuideFormula.evaluate(elt.getAttribute(name, ""), guideNameToIndex, guides);
	}
	
	/**
	 * Adds a point child to cmd in cmd's namespace and writes x and y as two attributes, each
	 * formatted back into guide form by GuideFormula.formatGuide.
	 */
	public static void addPointElement(final PptxBaseXmlElement cmd, final long x, final long y, final GeometryGuide[] guides, final AdjustValue[] adjValues) throws IllegalAccessException, InstantiationException, InvocationTargetException {
	    final PptxBaseXmlElement pt;
	    (pt = cmd.addSubElement("", cmd.getNamespaceURI())).setAttribute("", "", GuideFormula.formatGuide(x, guides, adjValues));
	    pt.setAttribute("", "", GuideFormula.formatGuide(y, guides, adjValues));
	}
	
	/**
	 * Writes this path as a new child element of elt, with one sub-element per command in the same
	 * layout the XML constructor reads. Move, line, quadratic and cubic get one, one, two and
	 * three point children, an arc gets four attributes, and close gets no content. The size,
	 * fill, stroke and extrusionOk attributes are written with the same defaults the constructor
	 * reads with.
	 */
	public void appendToXml(final PptxBaseXmlElement elt, final GeometryGuide[] guides, final AdjustValue[] adjValues) throws IllegalAccessException, InvocationTargetException, InstantiationException {
	    final String ns = elt.getNamespaceURI();
	    final PptxBaseXmlElement path = elt.addSubElement("path", ns);
	    int ci = 0;
	    for (final PathCommand command : this.commands) {
	        // The tag name comes from pathCommandNames, so it matches the names the XML
	        // constructor recognises.
	        final PptxBaseXmlElement cmd = path.addSubElement(PathGeometry2.pathCommandNames.get(command.getName()), ns);
	        switch (command) {
	            case MOVE_TO: {
	                final long x0 = this.coordinates[ci++];
	                final long y0 = this.coordinates[ci++];
	                addPointElement(cmd, x0, y0, guides, adjValues);
	                continue;
	            }
	            case LINE_TO: {
	                final long x0 = this.coordinates[ci++];
	                final long y0 = this.coordinates[ci++];
	                addPointElement(cmd, x0, y0, guides, adjValues);
	                continue;
	            }
	            case ARC_TO: {
	                // Arc values go onto the command element itself, in the same order the XML
	                // constructor reads them.
	                cmd.setAttribute("", "", GuideFormula.formatGuide(this.coordinates[ci++], guides, adjValues));
	                cmd.setAttribute("", "", GuideFormula.formatGuide(this.coordinates[ci++], guides, adjValues));
	                cmd.setAttribute("", "", GuideFormula.formatGuide(this.coordinates[ci++], guides, adjValues));
	                cmd.setAttribute("", "", GuideFormula.formatGuide(this.coordinates[ci++], guides, adjValues));
	                continue;
	            }
	            case QUAD_TO: {
	                final long x0 = this.coordinates[ci++];
	                final long y0 = this.coordinates[ci++];
	                addPointElement(cmd, x0, y0, guides, adjValues);
	                final long x2 = this.coordinates[ci++];
	                final long y2 = this.coordinates[ci++];
	                addPointElement(cmd, x2, y2, guides, adjValues);
	                continue;
	            }
	            case CUBIC_TO: {
	                final long x0 = this.coordinates[ci++];
	                final long y0 = this.coordinates[ci++];
	                addPointElement(cmd, x0, y0, guides, adjValues);
	                final long x2 = this.coordinates[ci++];
	                final long y2 = this.coordinates[ci++];
	                addPointElement(cmd, x2, y2, guides, adjValues);
	                final long x3 = this.coordinates[ci++];
	                final long y3 = this.coordinates[ci++];
	                addPointElement(cmd, x3, y3, guides, adjValues);
	                continue;
	            }
	            // Close consumes no coordinates, so ci is left unchanged.
	            case CLOSE: {
	                continue;
	            }
	        }
	    }
	    path.setLongAttribute("", "", this.width, 0L);
	    path.setLongAttribute("", "", this.height, 0L);
	    path.setEnumAttribute(PathGeometry2.fillModeNames, "fill", "", this.fillMode.getName(), FillMode.NORM.getName());
	    path.setBoolAttribute("stroke", "", this.stroke, true);
	    path.setBoolAttribute("extrusionOk", "", this.extrusionOk, true);
	}
	
	/**
	 * Two paths are equal when width, height, fill mode, stroke, both array lengths and every
	 * coordinate and command match; extrusionOk is not compared.
	 */
	@Override
	public boolean equals(final Object obj) {
	    boolean result;
	    PathGeometry2 that;
	    if (obj == this) {
	        result = true;
	    }
	    else if ((that = TypeUtil.cast(obj, PathGeometry2.class)) == null || this.width != that.width || this.height != that.height || this.fillMode != that.fillMode || this.stroke != that.stroke || this.coordinates.length != that.coordinates.length || this.commands.length != that.commands.length) {
	        result = false;
	    }
	    else {
	        for (int i = 0; i < this.coordinates.length; ++i) {
	            if (this.coordinates[i] != that.coordinates[i]) {
	                return false;
	            }
	        }
	        for (int i = 0; i < this.commands.length; ++i) {
	            if (this.commands[i] != that.commands[i]) {
	                return false;
	            }
	        }
	        result = true;
	    }
	    return result;
	}
	
	/**
	 * Converts the path into a GeneralPath2. Each coordinate is resolved through
	 * guides.evaluateDouble, multiplied by a per-axis scale and offset by ltx or lty divided by
	 * 12700. isClosed[0] reports whether any close command was seen, so the array needs at least
	 * one element. For example, width 127000 with this.width 10 gives hmScaleX = 127000 / 10 /
	 * 12700 = 1.0, so a coordinate of 5 with ltx 0 becomes 5.0.
	 */
	public GeneralPath2 toShapePath(final GuideFormula guides, final double[] guideValues, final byte[] isPercentages, final float ltx, final float lty, final float width, final float height, final boolean[] isClosed) {
	    int fi = 0;
	    final GeneralPath2 path = new GeneralPath2();
	    // The offset uses the same 12700 divisor as the scale, so offsets and scaled coordinates
	    // share units.
	    final double ltxConv = ltx / 12700.0;
	    final double ltyConv = lty / 12700.0;
	    float x = 0.0f;
	    float y = 0.0f;
	    final long widthOrOne = this.getWidthOrOne();
	    final long heightOrOne = this.getHeightOrOne();
	    // The default scale 7.874015748031496E-5 equals 1 / 12700; it is kept when the size is
	    // zero, for example after convertCoordinates.
	    double hmScaleX = 7.874015748031496E-5;
	    double hmScaleY = 7.874015748031496E-5;
	    if (this.width > 0L) {
	        hmScaleX = width / widthOrOne / 12700.0f;
	    }
	    if (this.height > 0L) {
	        hmScaleY = height / heightOrOne / 12700.0f;
	    }
	    // Reset so the flag reflects only this call.
	    isClosed[0] = false;
	    for (final PathCommand cmd : this.commands) {
	        switch (cmd) {
	            case MOVE_TO: {
	                // A move starts a new figure and only sets the current point; no segment is
	                // drawn.
	                path.beginFigure();
	                x = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleX + ltxConv);
	                y = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleY + ltyConv);
	                continue;
	            }
	            case LINE_TO: {
	                final float x2 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleX + ltxConv);
	                final float y2 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleY + ltyConv);
	                // lineTo takes both ends explicitly, which is why x and y must always hold the
	                // current point.
	                path.lineTo(x, y, x2, y2);
	                x = x2;
	                y = y2;
	                continue;
	            }
	            case ARC_TO: {
	                // Arc radii are scaled but not offset, because they are sizes rather than
	                // positions; the two angles are evaluated without scaling.
	                float arc_width = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleX);
	                float arc_height = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleY);
	                float startAngle = guides.evaluateFloat(guideValues, isPercentages, this.coordinates[fi++]);
	                float swingAngle = guides.evaluateFloat(guideValues, isPercentages, this.coordinates[fi++]);
	                // Arcs smaller than 0.005 in total are dropped, but the cursor has already
	                // passed all four values, so later commands stay aligned and the current point
	                // is unchanged.
	                if (Math.abs(arc_width) + Math.abs(arc_height) < 0.005) {
	                    continue;
	                }
	                // A zero radius becomes 1.0E-5 so the radius formula below never divides by
	                // zero.
	                arc_height = (arc_height == 0.0f) ? 1.0E-5f : arc_height;
	                arc_width = (arc_width == 0.0f) ? 1.0E-5f : arc_width;
	                double baseRadian = startAngle / 180.0f * 3.141592653589793;
	                // When the two axis scales differ by more than about 0.01 percent, the start
	                // and end directions are passed through the scaled axes with atan2. The sweep
	                // keeps its original sign by adding or subtracting 360. For example, with X
	                // scale 1 and Y scale 2, start 170 and sweep +20 map to about 160.6 and
	                // -160.6; the sweep becomes about -321.2 and then +38.8.
	                if (hmScaleX / hmScaleY < 0.9999 || hmScaleX / hmScaleY > 1.0001) {
	                    // unequal scaling: map both angles through the scaled axes
	                    double swingRadian = (startAngle + swingAngle) / 180.0f * 3.141592653589793;
	                    baseRadian = Math.atan2(Math.sin(baseRadian) * hmScaleY, Math.cos(baseRadian) * hmScaleX);
	                    startAngle = (float)(baseRadian * 180.0 / 3.141592653589793);
	                    swingRadian = Math.atan2(Math.sin(swingRadian) * hmScaleY, Math.cos(swingRadian) * hmScaleX);
	                    final float swingAngle2 = (float)(swingRadian * 180.0 / 3.141592653589793) - startAngle;
	                    if (swingAngle < 0.0f && swingAngle2 > 0.0f) {
	                        swingAngle = swingAngle2 - 360.0f;
	                    }
	                    else if (swingAngle > 0.0f && swingAngle2 < 0.0f) {
	                        swingAngle = swingAngle2 + 360.0f;
	                    }
	                    else {
	                        swingAngle = swingAngle2;
	                    }
	                }
	                final double cosA = Math.cos(baseRadian);
	                final double sinA = Math.sin(baseRadian);
	                // rx is the distance from the ellipse centre to its edge along the start
	                // direction, 1 / sqrt(cos² / a² + sin² / b²). Going back from the current
	                // point by rx along that direction gives the centre, so the arc starts at the
	                // current point. With a = b = 10, start 0 and current point (50,50), the
	                // centre is (40,50) and the box is (30, 40, 20, 20).
	                final double rx = Math.sqrt(1.0 / (cosA * cosA / arc_width / arc_width + sinA * sinA / arc_height / arc_height));
	                final double ry = rx;
	                final float w = (float)(x - cosA * rx);
	                final float h = (float)(y - sinA * ry);
	                path.addArc(w - arc_width, h - arc_height, arc_width * 2.0f, arc_height * 2.0f, startAngle, swingAngle);
	                
	                // The end of the arc becomes the current point by reading the path's last
	                // point; if the path has fewer than two points, the current point resets to
	                // (0,0).
	                if (path.getPointCount() >= 2) {
	                    final PointF currentPoint = path.getPoints()[path.getPointCount() - 1];
	                    x = currentPoint.getX();
	                    y = currentPoint.getY();
	                    continue;
	                }
	                y = 0.0f;
	                x = 0.0f;
	                continue;
	            }
	            case QUAD_TO: {
	                final float x2 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleX + ltxConv);
	                final float y2 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleY + ltyConv);
	                final float x3 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleX + ltxConv);
	                final float y3 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleY + ltyConv);
	                // Raises the quadratic to a cubic with control points two thirds of the way
	                // from each end toward the quadratic control point. Start (0,0), control (3,3)
	                // and end (6,0) give control points (2,2) and (4,2).
	                final float cx1 = x + (x2 - x) * 2.0f / 3.0f;
	                final float cy1 = y + (y2 - y) * 2.0f / 3.0f;
	                final float cx2 = x3 + (x2 - x3) * 2.0f / 3.0f;
	                final float cy2 = y3 + (y2 - y3) * 2.0f / 3.0f;
	                path.addBezier(x, y, cx1, cy1, cx2, cy2, x3, y3);
	                x = x3;
	                y = y3;
	                continue;
	            }
	            case CUBIC_TO: {
	                final float x2 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleX + ltxConv);
	                final float y2 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleY + ltyConv);
	                final float x3 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleX + ltxConv);
	                final float y3 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleY + ltyConv);
	                final float x4 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleX + ltxConv);
	                final float y4 = (float)(guides.evaluateDouble(guideValues, isPercentages, this.coordinates[fi++]) * hmScaleY + ltyConv);
	                path.addBezier(x, y, x2, y2, x3, y3, x4, y4);
	                x = x4;
	                y = y4;
	                continue;
	            }
	            case CLOSE: {
	                // Closing the figure does not move the current point; the next command
	                // continues from x and y as they are.
	                path.closeFigure();
	                isClosed[0] = true;
	                continue;
	            }
	        }
	    }
	    return path;
	}
	
	static {
	    // Assigned after the first static block has run; the constructors only run once class
	    // initialization is complete, so it is set by then. "close" takes index 0, which adds no
	    // coordinates in the counting pass, and "moveTo" takes index 1, which adds two.
	    tagLookup = new KeywordTable("close", "moveTo", "", "", "", "");
	}
}
