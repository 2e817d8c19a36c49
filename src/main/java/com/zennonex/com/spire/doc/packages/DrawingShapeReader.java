/*
 * Reads DrawingML shape markup from a shared XmlReader into ShapeObject, ShapeGroup, TextBox and
 * DocPicture objects, storing most values as numbered attributes on the current shape through
 * setShapeAttr or setShapeAttribute. Each public entry point sets the current shape, then
 * dispatches on the position of each element's local name in tagTable. A nested shape, picture,
 * group, frame, paragraph or run is built by a fresh reader on the same XmlReader, and its result
 * is added to the parent's child objects. Most element readers first loop nextChild over the
 * element's attributes and then loop isAt over its child elements, skipping unknown children so
 * the shared reader stays in step. Because one XmlReader is shared, calls must stay strictly
 * nested in document order, while the fields shape, blipMode, inGroup and vertRotated belong to a
 * single reader instance.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.LineDashing;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.ShapeLineStyle;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextDirection;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextBox;
import com.zennonex.com.spire.doc.formatting.FormatBase;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

public class DrawingShapeReader
{
	// element and attribute names; the switch cases below use their positions in this table
	private static final KeywordTable tagTable = new KeywordTable("blipFill", "", "", "", "style",
            "AlternateContent", NameUtil.lookupName(""), "", "bodyPr",
            NameHelper.lookupName(""), "", "", NameUtil.lookupName(""), "", "",
            "", "whole", NameHelper.lookupName(""), "noFill", "solidFill", "gradFill", "effectLst", "prst",
            "", "", "", "", "", "scaled", "", "pos", "", "", "", "", "",
            NameUtil.lookupName(""), "", "txBody", NameHelper.lookupName(""), "lstStyle",
            "", "", "endParaRPr", "algn", "ctr", "", "", "lang", "", "", "", "",
            "", "", "", "", "", "", "", "", "kern", "latin", "",
            "", "typeface", "", "", "rtl", "", "", "hangingPunct", "lnRef", "fillRef",
            "effectRef", "fontRef", "idx", NameUtil.lookupName(""), "rtlCol", "vert", "wrap", "", "",
            "", "", "anchor", "upright", "vert270", "eaVert", "spAutoFit", "noAutofit", "", "Choice",
            "Fallback", "", "preferRelativeResize", "picLocks", "descr", "hidden", "", "name", "hlinkClick",
            "hlinkHover", "dpi", "rotWithShape", "blip", "srcRect", "stretch", "tile", "cstate", "embed", "link",
            "biLevel", "clrChange", "duotone", "grayscl", "", "alphaBiLevel", "alphaCeiling", "alphaFloor",
            "alphaInv", "alphaMod", "alphaModFix", "alphaRepl", "blur", "", "fillOverlay", "", "tint", "",
            "", NameHelper.lookupName(""), NameUtil.lookupName(""),
            NameHelper.lookupName(""), NameUtil.lookupName(""),
            NameHelper.lookupName(""), NameUtil.lookupName(""),
            NameHelper.lookupName(""), NameUtil.lookupName(""),
            "size", NameHelper.lookupName(""), NameUtil.lookupName(""),
            NameHelper.lookupName(""), NameUtil.lookupName(""),
            NameHelper.lookupName(""), NameUtil.lookupName(""),
            NameHelper.lookupName(""), NameUtil.lookupName(""), "scaling",
            NameHelper.lookupName(""), "bright", "contrast",
            NameUtil.lookupName(""), "", "fillRect", "flip", "", "", "", "", "thresh", "useA",
            "", "", "bwMode", "", "", "pattFill", "custGeom", "", "", "", "", "",
            "extrusionH", "contourW", "prstMaterial", "bevelT", "bevelB", "extrusionClr", "contourClr", "",
            "schemeClr", "", "val", "alpha", "", "", "redOff", "redMod", "", "", "gamma",
            "shade", "", "", "lightRig", "camera", "", "rot", "", "lat", "lon", "", "reflection",
            "", "", "glow", "softEdge", "", "dist", "dir", "", "", "", "endA", "endPos",
            "flipH", "flipV", "off", "chOff", "", NameHelper.lookupName(""), "cap", "",
            "bevel", "headEnd", "miter", "", "round", "tailEnd", "", "type", "len", "graphicFrame",
            "", "", "", "dirty", "", "", "", "baseline", "", "err", "", "",
            "noProof", "normalizeH", "smtClean", "", "", "", "", "numCol", "title", "", "rect");
	
	/**
	 * Shared by every nested reader created here, so reading a child element advances the position
	 * seen by the parent as well.
	 */
	private XmlReader xmlInput;
	/**
	 * Resolves "embed" and "link" relationship ids in readBlip; each nested reader gets the
	 * provider of the object it is building rather than the parent's.
	 */
	private RelationshipProvider dataProvider;
	/**
	 * Target of every attribute write; replaced by each entry point and also by readChildShape,
	 * readTextBodies, readTextBoxBody and readTextRun before they read.
	 */
	private ShapeObject shape;
	/**
	 * True only while readPictureShape drives the reader; readBlip uses it to store an embedded
	 * image under 4102 instead of 4111, and every other entry point resets it to false.
	 */
	private boolean blipMode = false;
	/**
	 * Set by the three-argument constructor or by readShape; it reads text box content in
	 * readTextBodyFrame and tells readRelationships and readHeaderFooterRef whether the shape sits
	 * in a header or footer.
	 */
	private ShapeContext inputContext;
	/**
	 * Public so a parent can copy its value into a nested reader before calling it; readGroupShape
	 * sets it to true, so shapes read below a group inherit it.
	 */
	public boolean inGroup = false;
	/**
	 * Filled from an attribute in readShapeContent before its children are read;
	 * readBodyProperties consults it only for "vert" values outside the three that the table
	 * recognises.
	 */
	private boolean vertRotated = false;
	
	
	/**
	 * With this constructor inputContext stays null until readShape or readGroupShape's children
	 * supply one, so readTextBodyFrame needs one of those paths first.
	 */
	public DrawingShapeReader(RelationshipProvider dataProvider, XmlReader xmlInput) {
		this.dataProvider = dataProvider;
		this.xmlInput = xmlInput;
    }
	
	
	/**
	 * Used for every nested reader so the parent's context travels down through groups, text
	 * bodies and runs.
	 */
	public DrawingShapeReader(RelationshipProvider dataProvider, XmlReader xmlInput, ShapeContext inputContext) {
		this(dataProvider, xmlInput);
		this.inputContext = inputContext;
    }
	
	
	/**
	 * Sets the context and shape, then dispatches children until the element ends: ids 12, 13 and
	 * 17 build nested shapes, pictures and groups, while 15 and 16 read fill and "whole"
	 * properties into the current shape.
	 */
	public void readShape(ShapeObject shape, ShapeContext inputContext) {
		this.inputContext = inputContext;
		this.shape = shape;
		this.blipMode = false;
		// Records the current element's namespace URI in the document's "document" namespace group
		// before any child is read.
		shape.getDocument().getNamespaces().setNamespace("document", "uri", xmlInput.getNamespaceUri());
		while (xmlInput.isAt(NameUtil.lookupName("")))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
				// A nested shape whose reader turned it into a Text_Box is converted with
				// toTextBox and added in that form; here no hasTextFrame check is made, unlike the
				// same branch in readGroupShape.
				case 12:
					ShapeObject paragraph = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
					DrawingShapeReader reader = new DrawingShapeReader(paragraph.getDataProvider(), xmlInput, this.inputContext);
					reader.inGroup = inGroup;
					reader.readShapeContent(paragraph);
					if(paragraph.getShapeType() == ShapeType.Text_Box) {
						TextBox txtBox = paragraph.toTextBox();
						this.shape.getChildObjects().add(txtBox);
					} else {
						this.shape.getChildObjects().add(paragraph);
					}
					break;
				case 13:
					// The picture starts as an Image, so the DocPicture branch below is taken
					// unless readPictureShape changed the type and no image was attached.
					ShapeObject pic = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
					pic.setShapeType(ShapeType.Image);
					reader = new DrawingShapeReader(pic.getDataProvider(), xmlInput, this.inputContext);
					reader.inGroup = inGroup;
			        reader.readPictureShape(pic);
			        if (pic.getShapeType() == ShapeType.Image || pic.hasImage())
			        {
			        	// The ShapeObject itself is dropped in this branch; only its DocPicture,
			        	// marked as embedded, joins the parent's children.
			        	DocPicture picture = pic.getPicture();
			        	picture.setEmbedded(true);
			        	this.shape.getChildObjects().add(picture);
			        }
			        else
			        {
			        	this.shape.getChildObjects().add(pic);
			        }
					break;
				case 15:
					readShapeFill();
					break;
				case 16:
		            readWhole();
		            break;
		        case 17:
		        	// Nested groups are read with a name from NameHelper, so readGroupShape stops
		        	// at that element's end and flags the group by that name's id.
		        	ShapeGroup shapeGroup = new ShapeGroup(shape.getDocument(), shape.getPart(), shape.getOwner());
		        	reader = new DrawingShapeReader(shapeGroup.getDataProvider(), xmlInput, this.inputContext);
		        	reader.inGroup = inGroup;
		        	reader.readGroupShape(shapeGroup, NameHelper.lookupName(""));
		        	this.shape.getChildObjects().add(shapeGroup);
		            break;
		        // Unknown elements are skipped whole so the loop resumes at the next sibling.
		        default:
		        	xmlInput.skip();
		            break;
			}
		}
	 }
	
	/**
	 * Reads a canvas's children into the current shape; it leaves inputContext as it was, so this
	 * reader must have been built with the three-argument constructor if text boxes can appear.
	 */
	public void readCanvasShape(ShapeObject shape) {
		this.shape = shape;
		this.blipMode = false;
		shape.getDocument().getNamespaces().setNamespace("document", NameUtil.lookupName(""), xmlInput.getNamespaceUri());
		while (xmlInput.isAt(NameHelper.lookupName("")))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 11:
				// Id 11 only wraps effect properties, which readShapeEffectsBlock unpacks.
				readShapeEffectsBlock();
				break;
			case 14:
				ShapeGroup shapeGroup = new ShapeGroup(shape.getDocument(), shape.getPart(), shape.getOwner());
				DrawingShapeReader reader = new DrawingShapeReader(shapeGroup.getDataProvider(), xmlInput, inputContext);
				reader.inGroup = inGroup;
				reader.readGroupShape(shapeGroup, "");
				this.shape.getChildObjects().add(shapeGroup);
				break;
			case 32:
				readGroupShapeProps();
				break;
			// Ids 33 and 253 share one reader path; the element's own local name is passed so
			// readChildShape knows where to stop, and inGroup is not copied to that reader.
			case 33:
			case 253:
				ShapeObject child = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
				new DrawingShapeReader(child.getDataProvider(), xmlInput, inputContext).readChildShape(child, xmlInput.getLocalName());
				this.shape.getChildObjects().add(child);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Sets inGroup before any child is read so every nested reader copied from this one inherits
	 * true; ids 14 and 17 of the passed name cast the shape to ShapeGroup, so for those names the
	 * caller must pass a ShapeGroup or the cast throws ClassCastException.
	 */
	public void readGroupShape(ShapeObject shape, String currLocalName) {
		this.shape = shape;
		this.blipMode = false;
		this.inGroup = true;
		switch (tagTable.getId(currLocalName))
		{
		case 14:
			((ShapeGroup) shape).setCanvas(true);
			break;
		case 17:
			((ShapeGroup) shape).setGroup(true);
			break;
		}
		// attributes of the group element are passed over
		while (xmlInput.nextChild())
		{
		}
		// The passed name is also the end tag, so child dispatch stops when the group element
		// closes.
		while (xmlInput.isAt(currLocalName))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 0:
				readFillProps();
				break;
			// Ids 1 and 10 are neither read nor skipped, so their own children come back to this
			// same loop.
			case 1:
			case 10:
				break;
			case 2:
				readShapeGeometry();
				break;
			case 3:
				readShapeProps("");
				break;
			case 4:
				readStyleRefs();
				break;
			case 5:
				readAlternateContent();
				break;
			case 7:
				readTransform();
				break;
			case 8:
				readBodyProperties();
				break;
			case 11:
				readShapeEffectsBlock();
				break;
			case 12:
				ShapeObject paragraph = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
				DrawingShapeReader reader = new DrawingShapeReader(paragraph.getDataProvider(), xmlInput, inputContext);
				reader.inGroup = inGroup;
				reader.readShapeContent(paragraph);
				// Both conditions are needed: a Text_Box without a text frame is kept as a plain
				// ShapeObject.
				if (paragraph.getShapeType() == ShapeType.Text_Box && paragraph.hasTextFrame())
				{
					TextBox txtBox = paragraph.toTextBox();
					this.shape.getChildObjects().add(txtBox);
				}
				else
				{
					this.shape.getChildObjects().add(paragraph);
				}
				break;
			case 13:
				ShapeObject pic = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
				pic.setShapeType(ShapeType.Image);
				reader = new DrawingShapeReader(pic.getDataProvider(), xmlInput, inputContext);
				reader.inGroup = inGroup;
				reader.readPictureShape(pic);
				if (pic.getShapeType() == ShapeType.Image || pic.hasImage())
				{
					DocPicture picture = pic.getPicture();
					picture.setEmbedded(true);
					this.shape.getChildObjects().add(picture);
				}
				else
				{
					this.shape.getChildObjects().add(pic);
				}
				break;
			case 14:
				ShapeGroup shapeGroup = new ShapeGroup(shape.getDocument(), shape.getPart(), shape.getOwner());
				reader = new DrawingShapeReader(shapeGroup.getDataProvider(), xmlInput, inputContext);
				reader.inGroup = inGroup;
				reader.readGroupShape(shapeGroup, "");
				this.shape.getChildObjects().add(shapeGroup);
				break;
			case 32:
				readGroupShapeProps();
				break;
			case 33:
			case 253:
				ShapeObject child = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
				new DrawingShapeReader(child.getDataProvider(), xmlInput, inputContext).readChildShape(child, xmlInput.getLocalName());
				this.shape.getChildObjects().add(child);
				break;
			// The frame flag is set before reading so readGraphicFrame already sees a graphic
			// frame when it reads offsets and extents.
			case 234:
				ShapeObject frame = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
				frame.setGraphicFrame(true);
				reader = new DrawingShapeReader(frame.getDataProvider(), xmlInput, inputContext);
				reader.inGroup = inGroup;
				reader.readGraphicFrame(frame);
				this.shape.getChildObjects().add(frame);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The key parameters let one routine fill either line end: readLineBorders passes 464, 467,
	 * 466 for id 226 and 465, 469, 468 for id 230; only attributes are read, each value passing
	 * through its own AttributeConverter parser.
	 */
	private void readArrowHeads(int keyArrowType, int keyArrowLength, int keyArrowWidth) {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 232:
				shape.setShapeAttr(keyArrowType, AttributeConverter.parseArrowType(xmlInput.getValue()));
				break;
			case 233:
				shape.setShapeAttr(keyArrowLength, AttributeConverter.parseArrowLength(xmlInput.getValue()));
				break;
			case 194:
				shape.setShapeAttr(keyArrowWidth, AttributeConverter.parseArrowWidth(xmlInput.getValue()));
				break;
			}
		}
	}
	
	/**
	 * Only children with id 130 are opened; every other extension is skipped whole.
	 */
	private void readBlipExtensions() {
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 130:
				readRelationships();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Id 131 hands off to readHeaderFooterRef; id 132 records its namespace and is then skipped,
	 * since nothing inside it is read.
	 */
	private void readRelationships() {
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 131:
				readHeaderFooterRef();
				break;
			case 132:
				String uri = xmlInput.getNamespaceUri();
				// Computed once so the namespace group chosen here and the registry group below
				// agree: "headerfooter" when the context is a HeaderFooterContext in header/footer
				// mode, otherwise "document".
				boolean inHeaderFooter = inputContext instanceof HeaderFooterContext && ((HeaderFooterContext) inputContext).isHeaderFooter();
				if (inHeaderFooter)
				{
					shape.getDocument().getNamespaces().setNamespace("headerfooter", NameUtil.lookupName(""), uri);
				}
				else
				{
					shape.getDocument().getNamespaces().setNamespace("document", NameHelper.lookupName(""), uri);
				}
				// The casts assume the registry's groups map holds a Dictionary under both
				// "headerfooter" and "document"; the URI is added only when the lookup key is
				// absent, so a second call leaves the first entry in place.
				NamespaceRegistry registry = new NamespaceRegistry();
				if (inHeaderFooter)
				{
					if (!((Dictionary) registry.getGroups().get_Item("headerfooter")).containsKey(NameUtil.lookupName("")))
					{
						((Dictionary) registry.getGroups().get_Item("headerfooter")).addItem(NameHelper.lookupName(""), uri);
					}
				}
				else
				{
					if (!((Dictionary) registry.getGroups().get_Item("document")).containsKey(NameUtil.lookupName("")))
					{
						((Dictionary) registry.getGroups().get_Item("document")).addItem(NameHelper.lookupName(""), uri);
					}
				}
				xmlInput.skip();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The 318 flag is set even when no "thresh" attribute follows; the threshold text goes through
	 * getRawValue and parseDouble and is stored with setShapeAttribute under 4201.
	 */
	private void readBlurAmount() {
		shape.setShapeAttr(318, true);
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 160:
				double radius = NumberConverter.parseDouble(xmlInput.getRawValue(xmlInput.getValue()));
				shape.setShapeAttribute(4201, radius);
				break;
			}
		}
	}
	
	/**
	 * The "preferRelativeResize" attribute becomes boolean 827; a "picLocks" child is read
	 * straight into the shape's format by ValueReaders.readInto, and id 1 is left unskipped so its
	 * children reach this loop.
	 */
	private void readBodyStyleBlock() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 95:
				shape.setShapeAttr(827, xmlInput.getBoolValue());
				break;
			}
		}
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 1:
				break;
			case 96:
				ValueReaders.readInto(xmlInput, shape.getFormat());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Reads until the end of the element whose name the caller captured at dispatch, so the loop
	 * stops on the right tag whether the id was 33 or 253.
	 */
	private void readChildShape(ShapeObject shape, String tagName) {
		this.shape = shape;
		while (xmlInput.isAt(tagName))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 3:
				readShapeProps("");
				break;
			case 4:
				readStyleRefs();
				break;
			case 36:
				readTextBodies(this.shape);
				break;
			// Ids 35 and 235 are containers: only transform children (id 7) are read, and all
			// others are skipped, ids 37 and 236 included.
			case 35:
			case 235:
				String childTag = xmlInput.getLocalName();
				while (xmlInput.isAt(childTag))
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 7:
						readTransform();
						break;
					case 37:
					case 236:
						xmlInput.skip();
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The "useA" attribute can switch the change off, but the two colours are still read so the
	 * reader moves past them.
	 */
	private void readColorChange() {
		boolean useColorChange = true;
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 161:
				useColorChange = xmlInput.getBoolValue();
				break;
			}
		}
		ColorValue startColor = ColorValue.NONE;
        ColorValue endColor = ColorValue.NONE;
        while (xmlInput.isAt("clrChange"))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 162:
                	startColor = ValueReaders.readColorPair(xmlInput, (ColorScheme)(shape.getTheme()));
                    break;
                case 163:
                	endColor = ValueReaders.readColorPair(xmlInput, (ColorScheme)(shape.getTheme()));
                    break;
                default:
                    xmlInput.skip();
                    break;
            }
        }
        // The colour is stored only when both ends exist, share R, G and B, and still differ in
        // getRgb; for example two colours with equal R, G and B but different getRgb values give
        // 263, while identical colours give nothing.
        if (useColorChange && !startColor.isNull() && !endColor.isNull()
        		&& startColor.getR() == endColor.getR()
        		&& startColor.getG() == endColor.getG()
        		&& startColor.getB() == endColor.getB()
        		&& startColor.getRgb() != endColor.getRgb())
        {
            shape.setShapeAttr(263, startColor);
        }
	}
	
	/**
	 * Marks the colour as a preset kind before parsing, so slot 2 is set even when no "val"
	 * attribute supplies slot 0; transform children follow through readColorTransformList.
	 */
	private void readColorElement(XmlReader mXmlInput, ColorProperties color) {
        color.put(2, ColorKind.Preset);
        while (mXmlInput.nextChild())
        {
            switch (tagTable.getId(mXmlInput.getLocalName()))
            {
                case 184:
                    color.put(0, ColorParser.parseColorString(mXmlInput.getValue()));
                    break;
                default:
                    mXmlInput.skip();
                    break;
            }
        }
        readColorTransformList(mXmlInput, "", color);
    }
	
	/**
	 * Returns a fresh ColorProperties every time; when the element holds no recognised colour
	 * child, the result carries no kind and no value.
	 */
	private ColorProperties readColor(String elemName) {
		ColorProperties clrValue = new ColorProperties();
		while (xmlInput.isAt(elemName))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 181:
				readSrgbColor(xmlInput, clrValue, shape);
				break;
			case 182:
				readSchemeColor(xmlInput, clrValue, shape);
				break;
			case 183:
				readColorElement(xmlInput, clrValue);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		return clrValue;
	}
	
	/**
	 * Each colour child becomes its own ColorProperties, kept in document order; the list is
	 * stored under key even when it ends up empty.
	 */
	private void readColorList(String elemName, FormatBase basePr, int key) {
        ColorList colValue = new ColorList();
        while (xmlInput.isAt(elemName))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 181:
                	ColorProperties clrPro = new ColorProperties();
                	readSrgbColor(xmlInput, clrPro, shape);
                    colValue.add(clrPro);
                    break;
                case 182:
                    ColorProperties clrPro1 = new ColorProperties();
                    readSchemeColor(xmlInput, clrPro1, shape);
                    colValue.add(clrPro1);
                    break;
                case 183:
                	ColorProperties clrPro2 = new ColorProperties();
                	readColorElement(xmlInput, clrPro2);
                    colValue.add(clrPro2);
                    break;
                default:
                    xmlInput.skip();
                    break;
            }
        }
        shape.setShapeAttr(key, colValue);
    }
	
	/**
	 * The "duotone" element's colours become one list under 4179.
	 */
	private void readDuotone() {
        readColorList("duotone", shape.getFormat(), 4179);
    }
	
	/**
	 * Ids 205 and 206 share readShadowEffect and differ only in the 574 flag, true for 205 and
	 * false for 206; reflection sets 6000 before its attributes are read.
	 */
	private void readEffectList() {
		while (xmlInput.isAt("effectLst"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 204:
				shape.setShapeAttr(6000, true);
				readReflectionEffect();
				break;
			case 205:
				shape.setShapeAttr(574, true);
				readShadowEffect("");
				break;
			case 206:
				shape.setShapeAttr(574, false);
				readShadowEffect("");
				break;
			case 207:
				readGlow();
				break;
			case 208:
				readSoftEdge();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
    }
	
	/**
	 * The "rotWithShape" attribute becomes boolean 442; of the children, "blip", "srcRect" and
	 * "stretch" are read, while "tile" and unknown elements are skipped.
	 */
	private void readFillProps() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 104:
				shape.setShapeAttr(442, xmlInput.getBoolValue());
				break;
			}
		}
        while (xmlInput.isAt("blipFill"))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 105:
                    readBlip();
                    break;
                case 106:
                    readSourceRect();
                    break;
                case 107:
                    readStretch();
                    break;
                case 108:
                    xmlInput.skip();
                    break;
                default:
                    xmlInput.skip();
                    break;
            }
        }
    }
	
	/**
	 * The "embed" id is resolved through dataProvider and stored under 4102 for pictures
	 * (blipMode) or 4111 otherwise; a "link" id is resolved separately into 4104.
	 */
	private void readBlip() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 110:
				if (blipMode)
				{
					shape.setShapeAttr(4102, dataProvider.resolveEmbed(xmlInput.getValue()));
				}
				else
				{
					shape.setShapeAttr(4111, dataProvider.resolveEmbed(xmlInput.getValue()));
				}
				break;
			case 111:
				shape.setShapeAttr(4104, dataProvider.resolveLink(xmlInput.getValue()));
				break;
			}
		}
		while (xmlInput.isAt("blip"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 1:
				readBlipExtensions();
				break;
			case 112:
				readBlurAmount();
				break;
			case 113:
				readColorChange();
				break;
			case 114:
				readDuotone();
				break;
			// Id 115 ("grayscl") carries no values and only sets the 317 flag.
			case 115:
				shape.setShapeAttr(317, true);
				break;
			case 116:
				readLuminance();
				break;
			// Ids 117 to 122 all go through readSpacingAttr, which keeps only the attribute with
			// id 129 under 4202, so when several are present the last one read wins.
			case 117:
			case 118:
			case 119:
			case 120:
			case 121:
			case 122:
				readSpacingAttr();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Sets blipMode before reading so readBlip stores the embedded image under 4102; ids 1 and 4
	 * are left unskipped so their content reaches this loop.
	 */
	public void readPictureShape(ShapeObject shape) {
		final String tagName = "";
		this.shape = shape;
		this.blipMode = true;
		while (xmlInput.isAt(tagName))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 3:
				readShapeProps("");
				break;
			case 5:
				readAlternateContent();
				break;
			case 2:
				readShapeGeometry();
				break;
			case 0:
				readFillProps();
				break;
			case 1:
			case 4:
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Fills the ColorProperties already held under key in place rather than making a new one, so
	 * that attribute must already yield a ColorProperties before this is called.
	 */
	private void readColorProperty(String elemName, int key) {
		ColorProperties clrValue = (ColorProperties)shape.getShapeAttribute(key);
		while (xmlInput.isAt(elemName))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 181:
				readSrgbColor(xmlInput, clrValue, shape);
				break;
			case 182:
				readSchemeColor(xmlInput, clrValue, shape);
				break;
			case 183:
				readColorElement(xmlInput, clrValue);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Each transform child writes one slot of colorProp through readIntValue; for example an
	 * "alpha" child (id 185) with val="50000" sets slot 3 to 50000, and a repeated transform
	 * overwrites the earlier one.
	 */
	private void readColorTransformList(XmlReader mXmlInput, String element, ColorProperties colorProp) {
        while (mXmlInput.isAt(element))
        {
            switch (tagTable.getId(mXmlInput.getLocalName()))
            {
                case 185:
                    colorProp.put(3, readIntValue(mXmlInput));
                    break;
                case 186:
                    colorProp.put(6, readIntValue(mXmlInput));
                    break;
                case 187:
                    colorProp.put(5, readIntValue(mXmlInput));
                    break;
                case 188:
                    colorProp.put(8, readIntValue(mXmlInput));
                    break;
                case 189:
                    colorProp.put(7, readIntValue(mXmlInput));
                    break;
                case 190:
                    colorProp.put(11, readIntValue(mXmlInput));
                    break;
                case 191:
                    colorProp.put(12, readIntValue(mXmlInput));
                    break;
                case 192:
                    colorProp.put(9, readIntValue(mXmlInput));
                    break;
                case 193:
                    colorProp.put(10, readIntValue(mXmlInput));
                    break;
                case 128:
                    colorProp.put(4, readIntValue(mXmlInput));
                    break;
                default:
                    mXmlInput.skip();
                    break;
            }
        }
    }
	
	/**
	 * Returns 0 when the element has no "val" attribute; if the attribute appears more than once,
	 * the last value read is kept.
	 */
	private int readIntValue(XmlReader mXmlInput) {
		int value = 0;
		while (mXmlInput.nextChild())
		{
			switch (tagTable.getId(mXmlInput.getLocalName()))
			{
			case 184:
				value = mXmlInput.getIntValue();
				break;
			}
		}
		return value;
	}
	
	/**
	 * The "Choice" branch is skipped whole and only "Fallback" is read, so shapes take their fill
	 * from the fallback markup.
	 */
	private void readAlternateContent() {
		while (xmlInput.isAt("AlternateContent"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 92:
				xmlInput.skip();
				break;
			case 93:
				readFallback();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Only "blipFill" inside the fallback is read; all other children are skipped.
	 */
	private void readFallback() {
		while(xmlInput.isAt("Fallback"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 0:
				readFillProps();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * A "prst" value that parses to Rectangle stores nothing, so the shape keeps whatever type it
	 * had; any other preset goes to 6011 for images and to 4155 for other shapes.
	 */
	private void readGeometryList() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 22:
				ShapeType presetType;
				if ((presetType = AttributeConverter.parseShapeType(xmlInput.getValue())) != ShapeType.Rectangle)
				{
					if (shape.getFormat().getShapeType() == ShapeType.Image)
					{
						shape.setShapeAttr(6011, AttributeConverter.parseShapeType(xmlInput.getValue()));
					}
					else
					{
						shape.setShapeAttr(4155, presetType);
					}
				}
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
        // Each guide child (id 170) stores its "name" attribute in slot 1 and its id-171 attribute
        // in slot 2; the collected list, possibly empty, goes to 6030 once the id-169 element
        // ends.
        while (xmlInput.isAt(""))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 169:
                	List guides = new List<>();
                	while (xmlInput.isAt(""))
                	{
                		switch (tagTable.getId(xmlInput.getLocalName()))
                		{
                		case 170:
                			ShapeGuide guide = new ShapeGuide();
                			while (xmlInput.nextChild())
                			{
                				switch (tagTable.getId(xmlInput.getLocalName()))
                				{
                				case 100:
                					guide.put(1, xmlInput.getValue());
                					break;
                				case 171:
                					guide.put(2, xmlInput.getValue());
                					break;
                				default:
                					xmlInput.skip();
                					break;
                				}
                			}
                			guides.add(guide);
                			break;
                		default:
                			xmlInput.skip();
                			break;
                		}
                	}
                	shape.setShapeAttr(6030, guides);
                    break;
                default:
                    xmlInput.skip();
                    break;
            }
        }
    }	
	
	/**
	 * The radius attribute (id 172) is stored as an int under 4178's partner key 4177 before the
	 * colour children are read into the existing ColorProperties at 4178.
	 */
	private void readGlow() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 172:
				shape.setShapeAttr(4177, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		readColorProperty("glow", 4178);
	}
	
	/**
	 * Only the radius attribute is kept; the element has no children read here.
	 */
	private void readSoftEdge() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 172:
				shape.setShapeAttr(643, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Id 25 yields the full stop list under 6012; attributes 27 and 28 of an id-26 child are
	 * stored as ints under 6013 and 6014.
	 */
	private void readGradientFill() {
        while (xmlInput.isAt("gradFill"))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 25:
                	shape.setShapeAttr(6012, readGradientStops());
                    break;
                case 26:
                	while (xmlInput.nextChild())
                    {
                        switch (tagTable.getId(xmlInput.getLocalName()))
                        {
                            case 27:
                            	shape.setShapeAttr(6013, xmlInput.getIntValue());
                                break;
                            case 28:
                            	shape.setShapeAttr(6014, xmlInput.getIntValue());
                                break;
                            default:
                            	xmlInput.skip();
                                break;
                        }
                    }
                    break;
                default:
                	xmlInput.skip();
                    break;
            }
        }
    }	
	
	/**
	 * Each stop stores its "pos" attribute in slot 1 and then reads its colour with readColor, so
	 * stops keep document order; for example two stops at 0 and 100000 give a two-item list in
	 * that order.
	 */
	private List readGradientStops() {
		List stops = new List<>();
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 29:
				GradientStop stop = new GradientStop();
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 30:
						stop.put(1, xmlInput.getIntValue());
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				ColorProperties stopColor = readColor("");
				stop.setColor(stopColor);
				stops.add(stop);
				break;
			}
		}
		return stops;
	}
	
	/**
	 * Reads only transform (id 7) and shape-effect (id 34) children of a "graphicFrame"; anything
	 * else in the frame is skipped.
	 */
	public void readGraphicFrame(ShapeObject shape) {
		this.shape = shape;
		this.blipMode = false;
		while (xmlInput.isAt("graphicFrame"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 7:
				readTransform();
				break;
			case 34:
				readShapeEffects();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Uses the same header/footer test as readRelationships to choose the namespace group, then
	 * passes id 133 children to readTextContent.
	 */
	private void readHeaderFooterRef() {
		if (inputContext instanceof HeaderFooterContext && ((HeaderFooterContext)(inputContext)).isHeaderFooter())
		{
            shape.getDocument().getNamespaces().setNamespace("headerfooter", NameUtil.lookupName(""), xmlInput.getNamespaceUri());
        }
		else
        {
			shape.getDocument().getNamespaces().setNamespace("document", NameHelper.lookupName(""), xmlInput.getNamespaceUri());
        }
		while (xmlInput.isAt(NameHelper.lookupName("")))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 133:
				readTextContent();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	private void readTextContent() {
		while (xmlInput.isAt(NameHelper.lookupName("")))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 134:
				readNonVisualProps();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The light rig type goes through parseLightRig into 4173; a "rot" child fills 4174, 4175 and
	 * 4176 through readRotation3d.
	 */
	private void readLightRig() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 198:
				shape.setShapeAttr(4173, AttributeConverter.parseLightRig(xmlInput.getValue()));
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		while (xmlInput.isAt("lightRig"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 199:
				readRotation3d(4174, 4175, 4176);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The preset "prst" becomes the camera type in 4164 and the id-200 attribute an int in 4162; a
	 * "rot" child fills 715, 716 and 717.
	 */
	private void readCamera() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 22:
				shape.setShapeAttr(4164, AttributeConverter.parseCameraType(xmlInput.getValue()));
				break;
			case 200:
				shape.setShapeAttr(4162, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		while (xmlInput.isAt("camera"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 199:
				readRotation3d(715, 716, 717);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * "lat" goes to KeyY and "lon" to KeyX, while the id-203 attribute goes to KeyZ; for example
	 * readLightRig's rot with lat="100" stores 100 under 4175.
	 */
	private void readRotation3d(int KeyX, int KeyY, int KeyZ) {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 201:
				shape.setShapeAttr(KeyY, xmlInput.getIntValue());
				break;
			case 202:
				shape.setShapeAttr(KeyX, xmlInput.getIntValue());
				break;
			case 203:
				shape.setShapeAttr(KeyZ, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Attributes are read first, then children, and the side borders are copied out last only when
	 * the Borders object has moved off its default, so a line with no width, fill or dash leaves
	 * 4106 to 4109 untouched.
	 */
	private void readLineBorders() {
		shape.setShapeAttr(511, false);
		Borders borders = new Borders(shape.getFormat(), 5500);
        while (xmlInput.nextChild())
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
            	case 44:
            	// Ids 44 and 222 both parse as line alignment into 505, so when both appear the
            	// later one wins.
            	case 222:
            		shape.setShapeAttr(505, AttributeConverter.parseLineAlignment(xmlInput.getValue()));
                    break;
                case 194:
                	// line width in EMU, the border width in points
                	int lineWidth = xmlInput.getIntValue();
                	shape.setShapeAttr(459, lineWidth);
                	// With 12700 EMU per point, a width of 25400 becomes 2.0F and 9525 becomes
                	// 0.75F.
                	borders.setLineWidth(lineWidth / 12700.0F);
                    break;
                case 223:
                	shape.setShapeAttr(471, AttributeConverter.parseLineCap(xmlInput.getValue()));
                    break;
                case 224:
                	ShapeLineStyle lineStyle = AttributeConverter.parseLineStyle(xmlInput.getValue());
                	shape.setShapeAttr(461, lineStyle);
                    break;
            }
        }
        while (xmlInput.isAt(""))
        {
        	switch (tagTable.getId(xmlInput.getLocalName()))
        	{
        		// Setting 508 to false also stops readStyleRefs from later taking a line colour
        		// from "lnRef".
        		case 18:
        			shape.setShapeAttr(508, false);
        			borders.setBorderType(BorderStyle.None);
        			break;
        		case 19:
        			readColorProperty("solidFill", 6050);
        			// The value under 448 is cast and copied to the four side colour keys 923 to
        			// 926, so those sides repeat whatever 448 holds after the "solidFill" colour
        			// was read into 6050.
        			ColorValue lineColor = (ColorValue) shape.getShapeAttribute(448);
        			shape.setShapeAttr(923, lineColor);
        			shape.setShapeAttr(926, lineColor);
        			shape.setShapeAttr(924, lineColor);
        			shape.setShapeAttr(925, lineColor);
        			break;
        		case 225:
        			shape.setShapeAttr(470, LineCapType.Bevel);
        			break;
        		case 226:
        			readArrowHeads(464, 467, 466);
        			break;
        		case 227:
        			readLineCompound();
        			break;
        		case 228:
        			LineDashing dashing = AttributeConverter.parseLineDashing(xmlInput.getStringValue());
        			shape.setShapeAttr(462, dashing);
        			// Only dotted and dashed families change the border type; any other dash value
        			// leaves the type as it was.
        			switch (dashing)
        			{
        				case Dot:
        				case Dot_GEL:
        					borders.setBorderType(BorderStyle.Dot);
        					break;
        				case Dash:
        				case Dash_GEL:
        				case Long_Dash_GEL:
        					borders.setBorderType(BorderStyle.Dash_Large_Gap);
        					break;
        				case Dash_Dot:
        				case Long_Dash_Dot_GEL:
        					borders.setBorderType(BorderStyle.Dot_Dash);
        					break;
        				case Dash_Dot_Dot:
        				case Long_Dash_Dot_Dot_GEL:
        					borders.setBorderType(BorderStyle.Dot_Dot_Dash);
        					break;
        				default:
        					break;
        			}
        			break;
        		case 229:
        			shape.setShapeAttr(470, LineCapType.Round);
        			break;
        		case 230:
        			readArrowHeads(465, 469, 468);
        			break;
        		default:
        			xmlInput.skip();
        			break;
        	}
        }
        // When a line style is known, its combination with the dash value replaces the border type
        // chosen in the switch above; for example a style attribute with a dash pattern is
        // resolved by BorderStyleConverter instead of the dash alone.
        if (shape.hasKey(461))
        {
        	borders.setBorderType(BorderStyleConverter.toBorderStyle((ShapeLineStyle) shape.getShapeAttribute(461),
        			(LineDashing) shape.getShapeAttribute(462)));
        }
        if (!borders.isDefault())
        {
        	shape.setShapeAttr(4108, borders.getBottom());
        	shape.setShapeAttr(4107, borders.getLeft());
        	shape.setShapeAttr(4109, borders.getRight());
        	shape.setShapeAttr(4106, borders.getTop());
        }
	}
	
	/**
	 * Resets 470 to DEFAULT, so this element, "bevel" and "round" overwrite each other in document
	 * order; the id-231 attribute is converted to points into 460.
	 */
	private void readLineCompound() {
		shape.setShapeAttr(470, LineCapType.DEFAULT);
        while (xmlInput.nextChild())
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 231:
                    shape.setShapeAttr(460, NumberConverter.toPoints(xmlInput.getIntValue()));
                    break;
            }
        }
	}
	
	/**
	 * Unrecognised children are not skipped but handed to readPresetGeometry, which records the
	 * element's own name as the preset under 4184 and reads its attributes.
	 */
	private void readNonVisualProps() {
		while (xmlInput.isAt(NameUtil.lookupName("")))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 137:
				readShapeScale();
				break;
			case 135:
				readShapeLayer();
				break;
			case 136:
				readShapeStyleAttr();
				break;
			default:
				readPresetGeometry(xmlInput.getLocalName());
				break;
			}
		}
	}
	
	/**
	 * The default fill is written first so an element without "prst" still leaves 4182 set; width
	 * and height ids 194 and 195 become ints in 4165 and 4166.
	 */
	private void readNonDrawingShapeProps() {
		shape.setShapeAttr(4182, DefaultValues.DEFAULT_FILL);
        while (xmlInput.nextChild())
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 22:
                	shape.setShapeAttr(4182, AttributeConverter.parseFillMode(xmlInput.getValue()));
                    break;
                case 194:
                	shape.setShapeAttr(4165, xmlInput.getIntValue());
                    break;
                case 195:
                	shape.setShapeAttr(4166, xmlInput.getIntValue());
                    break;
                default:
                	xmlInput.skip();
                    break;
            }
        }
    }
	
	/**
	 * Same pattern as readNonDrawingShapeProps, but writing the defaults and values to 4183, 4167
	 * and 4168.
	 */
	private void readOutlineStyle() {
		shape.setShapeAttr(4183, DefaultValues.DEFAULT_FILL);
        while (xmlInput.nextChild())
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 22:
                	shape.setShapeAttr(4183, AttributeConverter.parseFillMode(xmlInput.getValue()));
                    break;
                case 194:
                	shape.setShapeAttr(4167, xmlInput.getIntValue());
                    break;
                case 195:
                	shape.setShapeAttr(4168, xmlInput.getIntValue());
                    break;
                default:
                	xmlInput.skip();
                    break;
            }
        }
    }	
	
	/**
	 * Unknown attributes are ignored rather than skipped; children 23 and 24 fill the colours
	 * under 6015 and 6053, and other children go through skipElement.
	 */
	private void readPatternFill() {
        while (xmlInput.nextChild())
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 22:
                	shape.setShapeAttr(6054, AttributeConverter.parsePatternType(xmlInput.getValue()));
                    break;
                default:
                	break;
            }
        }
        while (xmlInput.isAt("pattFill"))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 23:
                    readColorProperty("", 6015);
                    break;
                case 24:
                	readColorProperty("", 6053);
                    break;
                default:
                	xmlInput.skipElement();
                    break;
            }
        }
    }

	/**
	 * Twelve attribute ids, 138 to 149, map in the same order to keys 4185 to 4196; for example id
	 * 141 goes to 4188.
	 */
	private void readPresetGeometry(String elementName) {
		shape.setShapeAttr(4184, AttributeConverter.parseGeometryPreset(elementName));
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 138:
				shape.setShapeAttr(4185, xmlInput.getIntValue());
				break;
			case 139:
				shape.setShapeAttr(4186, xmlInput.getIntValue());
				break;
			case 140:
				shape.setShapeAttr(4187, xmlInput.getIntValue());
				break;
			case 141:
				shape.setShapeAttr(4188, xmlInput.getIntValue());
				break;
			case 142:
				shape.setShapeAttr(4189, xmlInput.getIntValue());
				break;
			case 143:
				shape.setShapeAttr(4190, xmlInput.getIntValue());
				break;
			case 144:
				shape.setShapeAttr(4191, xmlInput.getIntValue());
				break;
			case 145:
				shape.setShapeAttr(4192, xmlInput.getIntValue());
				break;
			case 146:
				shape.setShapeAttr(4193, xmlInput.getIntValue());
				break;
			case 147:
				shape.setShapeAttr(4194, xmlInput.getIntValue());
				break;
			case 148:
				shape.setShapeAttr(4195, xmlInput.getIntValue());
				break;
			case 149:
				shape.setShapeAttr(4196, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Apart from the id-44 alignment, which is parsed into 5531, these attributes are stored as
	 * the raw strings read, not as numbers.
	 */
	private void readReflectionEffect() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 44:
				shape.setShapeAttr(5531, AttributeConverter.parseTextEffect(xmlInput.getValue()));
				break;
			case 104:
				shape.setShapeAttr(6008, xmlInput.getValue());
				break;
			case 157:
				shape.setShapeAttr(6009, xmlInput.getValue());
				break;
			case 209:
				shape.setShapeAttr(6005, xmlInput.getValue());
				break;
			case 210:
				shape.setShapeAttr(6003, xmlInput.getValue());
				break;
			case 211:
				shape.setShapeAttr(6007, xmlInput.getValue());
				break;
			case 214:
				shape.setShapeAttr(6001, xmlInput.getValue());
				break;
			case 215:
				shape.setShapeAttr(6002, xmlInput.getValue());
				break;
			case 216:
				shape.setShapeAttr(6004, xmlInput.getValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}

	// a value ending in "%" is scaled by 1000, other numbers are taken as they are
	private int parsePercentage(String str) {
		// For example "50%" gives 50000, "25000" passes tryParse and gives 25000, and "abc" fails
		// both tests and gives 0; a fractional text such as "12.5%" makes Integer.parseInt throw
		// NumberFormatException.
		if (str.endsWith("%"))
		{
			return Integer.parseInt(str.replace("%", "")) * 1000;
		}
		int[] parsed = new int[]{0};
		if (NumberParsing.tryParse(str, 167, CultureInfoHolder.getCulture(), parsed))
		{
			return Integer.parseInt(str);
		}
		return 0;
	}
	
	/**
	 * "extrusionH" and "contourW" become ints, "prstMaterial" is parsed as a bevel, and the
	 * children fill two bevel sets and the extrusion and contour colours.
	 */
	private void readShape3dProps() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 173:
				shape.setShapeAttr(4163, xmlInput.getIntValue());
				break;
			case 174:
				shape.setShapeAttr(4169, xmlInput.getIntValue());
				break;
			case 175:
				shape.setShapeAttr(4171, xmlInput.getIntValue());
				break;
			case 176:
				shape.setShapeAttr(4172, AttributeConverter.parseBevel(xmlInput.getValue()));
				break;
			}
		}
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 177:
				readNonDrawingShapeProps();
				break;
			case 178:
				readOutlineStyle();
				break;
			case 180:
				readColorProperty("contourClr", 4170);
				break;
			case 179:
				readColorProperty("extrusionClr", 4200);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}

	/**
	 * Distances and angles are stored as ints, id 209 as a raw string, and id 104 as a boolean;
	 * the colour children are then read into the ColorProperties at 6010 until strName ends.
	 */
	private void readShadowEffect(String strName) {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 209:
				shape.setShapeAttr(6018, xmlInput.getValue());
				break;
			case 156:
				shape.setShapeAttr(521, xmlInput.getIntValue());
				break;
			case 157:
				shape.setShapeAttr(524, xmlInput.getIntValue());
				break;
			case 211:
				shape.setShapeAttr(515, xmlInput.getIntValue());
				break;
			case 212:
				shape.setShapeAttr(525, xmlInput.getIntValue());
				break;
			case 210:
				shape.setShapeAttr(527, xmlInput.getIntValue());
				break;
			case 44:
				shape.setShapeAttr(5531, AttributeConverter.parseTextEffect(xmlInput.getValue()));
				break;
			case 104:
				shape.setShapeAttr(575, xmlInput.getBoolValue());
				break;
			case 213:
				shape.setShapeAttr(526, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		readColorProperty(strName, 6010);
	}
	
	/**
	 * The attribute with id 6 is read before any child, so readBodyProperties, called below for
	 * "bodyPr", already sees vertRotated.
	 */
	public void readShapeContent(ShapeObject shape) {
        this.shape = shape;
        this.blipMode = false;
        while (xmlInput.nextChild())
        {
        	switch (tagTable.getId(xmlInput.getLocalName()))
        	{
        		case 6:
        			vertRotated = xmlInput.getBoolValue();
        			break;
        	}
        }
        while (xmlInput.isAt(NameHelper.lookupName("")))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 0:
                	readFillProps();
                    break;
                case 1:
                    break;
                case 2:
                	readShapeGeometry();
                    break;
                case 3:
                    readShapeProps("");
                    break;
                case 4:
                	readStyleRefs();
                    break;
                case 5:
                	readAlternateContent();
                    break;
                case 7:
                	readTransform();
                    break;
                case 8:
                	readBodyProperties();
                    break;
                case 9:
                	// Id 9 may turn the shape into a text box before its content is read, see
                	// ensureTextBox.
                	ensureTextBox();
                    break;
                default:
                	xmlInput.skip();
                    break;
            }
        }
    }

	/**
	 * Collects transform (id 7) and body-style (id 94) children; everything else is skipped.
	 */
	private void readShapeGeometry() {
        while (xmlInput.isAt(""))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 7:
                	readTransform();
                    break;
                case 94:
                	readBodyStyleBlock();
                    break;
                default:
                	xmlInput.skip();
                    break;
            }
        }
    }
	
	/**
	 * Only transforms are read; id 10 is left unskipped so its children come back to this loop.
	 */
	private void readGroupShapeProps() {
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 7:
				readTransform();
				break;
			case 10:
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The id-152 attribute is kept as an int under 4180; other attributes are skipped.
	 */
	private void readShapeLayer() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 152:
				shape.setShapeAttr(4180, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Takes "bright" and "contrast" as plain integers; readLuminance reads the same attributes
	 * through parsePercentage instead.
	 */
	private void readShapeScale() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 150:
				shape.setShapeAttr(265, NumberConverter.toRatio(xmlInput.getIntValue()));
				break;
			case 151:
				shape.setShapeAttr(264, NumberConverter.toAngle(xmlInput.getIntValue()));
				break;
			}
		}
	}
	
	/**
	 * For example bright="40%" becomes 40000 before toRatio, while "40000" is passed on unchanged.
	 */
	private void readLuminance() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 150:
				shape.setShapeAttr(265, NumberConverter.toRatio(parsePercentage(xmlInput.getValue())));
				break;
			case 151:
				shape.setShapeAttr(264, NumberConverter.toAngle(parsePercentage(xmlInput.getValue())));
				break;
			}
		}
	}
	
	/**
	 * The id-153 attribute is kept as an int under 4181.
	 */
	private void readShapeStyleAttr() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 153:
				shape.setShapeAttr(4181, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * "noFill" sets 443 to false, which later stops readStyleRefs from taking a fill colour from
	 * "fillRef"; "solidFill" is read into 6015.
	 */
	private void readShapeFill() {
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 18:
				shape.setShapeAttr(443, false);
				break;
			case 19:
				readColorProperty("solidFill", 6015);
				break;
			case 20:
				readGradientFill();
				break;
			case 21:
				readEffectList();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The "bwMode" attribute is parsed as a frame anchor into 772. The first isAt call positions
	 * the reader on the first child, and each pass ends by calling isAt again, so the loop stops
	 * as soon as that call reports the element finished.
	 */
	private void readShapeProps(String element) {
		boolean shapeLayer = false;
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 164:
				shape.setShapeAttr(772, AttributeConverter.parseFrameAnchor(xmlInput.getValue()));
				break;
			}
		}
		xmlInput.isAt(element);
		while (!(element.equals(xmlInput.getLocalName())))
		{
			shapeLayer = false;
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
				case 0:
					readFillProps();
					break;
				case 1:
					xmlInput.skipElement();
					break;
				case 91:
					readTextBodyFill();
					break;
				case 18:
					shape.setShapeAttr(443, false);
					break;
				case 19:
					readColorProperty("solidFill", 6015);
					break;
				case 20:
					readGradientFill();
					break;
				case 21:
					readEffectList();
					break;
				case 31:
					readLineBorders();
					break;
				case 168:
					String prestName = xmlInput.getTextValue();
					shape.setShapeAttr(4199, prestName);
					// Custom geometry keeps its text under 4199 and forces the shape type to
					// Custom_Shape, overriding any preset stored earlier.
					shape.setShapeAttr(4155, ShapeType.Custom_Shape);
					shapeLayer = true;
					break;
				case 34:
					readShapeEffects();
					break;
				case 167:
					readPatternFill();
					break;
				case 166:
					readShape3dProps();
					break;
				case 165:
					readGeometryList();
					break;
				default:
					xmlInput.skip();
					break;
			}
			// after the custom geometry text the next element is not fetched again
			if (!(shapeLayer || xmlInput.isAt(element)))
			{
				break;
			}
		}
	}
	
	/**
	 * Unwraps a container whose only read child is the shape-effect element (id 34).
	 */
	private void readShapeEffectsBlock() {
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 34:
				readShapeEffects();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Ids 217 and 218 are OR-ed into one flag value, so both true gives SHADOW|SOFT_EDGE; 4096 is
	 * written only when at least one flag is set, and the "rot" attribute is converted into key 4.
	 */
	private void readShapeEffects() {
        EffectFlags effects = EffectFlags.NONE;
        while (xmlInput.nextChild())
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 217:
                    if (xmlInput.getBoolValue())
                    {
                    	effects = EffectFlags.fromValue(effects.getValue() | EffectFlags.SHADOW.getValue());
                    }
                    break;
                case 218:
                    if (xmlInput.getBoolValue())
                    {
                    	effects = EffectFlags.fromValue(effects.getValue() | EffectFlags.SOFT_EDGE.getValue());
                    }
                    break;
                case 199:
                	shape.setShapeAttr(4, ShapeValueConverter.convert(xmlInput.getIntValue()));
                    break;
            }
        }
        if (effects != EffectFlags.NONE)
        {
        	shape.setShapeAttr(4096, effects);
        }
        while (xmlInput.isAt(""))
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 219:
                    Transform2 shapeTrans = ValueReaders.readTransform(xmlInput);
                    // The offset is stored as doubles in 4129 and 4130 for every shape.
                    shape.getFormat().put(4129, (double)shapeTrans.getX());
                    shape.getFormat().put(4130, (double)shapeTrans.getY());
                    break;
                case 220:
                    // Child offsets (id 220) and child extents (id 221) are kept only for groups
                    // and locked canvases; for other shapes the element is left unread.
                    if (shape instanceof ShapeGroup || shape.getShapeType() == ShapeType.locked_Canvas)
                    {
                        Transform2 shapeTransChOff = ValueReaders.readTransform(xmlInput);
                        shape.getFormat().put(4125, shapeTransChOff.getX());
                        shape.getFormat().put(4126, shapeTransChOff.getY());
                    }
                    break;
                case 221:
                    if (shape instanceof ShapeGroup || shape.getShapeType() == ShapeType.locked_Canvas)
                    {
                        SizeValue shapeSize = ValueReaders.readSize(xmlInput);
                        shape.getFormat().put(4127, shapeSize.getWidth());
                        shape.getFormat().put(4128, shapeSize.getHeight());
                    }
                    break;
                // Id 130 carries the shape's extent, stored as doubles in 4131 and 4132.
                case 130:
                    SizeValue shapeExtent = ValueReaders.readSize(xmlInput);
                    shape.getFormat().put(4131, (double)shapeExtent.getWidth());
                    shape.getFormat().put(4132, (double)shapeExtent.getHeight());
                    break;
                default:
                    xmlInput.skip();
                    break;
            }
        }
    }

	/**
	 * Paragraph attributes are stored as raw strings in slots 10 to 16, except the alignment,
	 * which is normalised and parsed; id-59 children add run styles in document order.
	 */
	private ParagraphProps readParagraphProps(String strName) {
		ParagraphProps paraProps = new ParagraphProps();
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 67:
				paraProps.put(13, xmlInput.getValue());
			    break;
			case 69:
				paraProps.put(14, xmlInput.getValue());
				break;
			case 71:
				paraProps.put(16, xmlInput.getValue());
				break;
			case 70:
				paraProps.put(15, xmlInput.getValue());
				break;
			case 68:
				paraProps.put(12, xmlInput.getValue());
				break;
			case 66:
				paraProps.put(10, xmlInput.getValue());
				break;
			case 44:
				String alignName = xmlInput.getValue();
				// "ctr" becomes "center" and two further table entries become "left" and "right";
				// any other value goes to parseAlignment unchanged.
				switch (tagTable.getId(alignName))
				{
				case 45:
				alignName = "center";
					break;
				case 46:
				alignName = "left";
					break;
				case 47:
				alignName = "right";
					break;
				}
				paraProps.put(11, AttributeConverter.parseAlignment(alignName));
			    break;
			default:
				xmlInput.skip();
				break;
			}
		}
		while (xmlInput.isAt(strName))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 59:
				TextStyle span;
				if ((span = readTextStyle("")) != null)
				{
					paraProps.addRun(span);
				}
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		return paraProps;
	}
	
	/**
	 * Three attributes fill slots 20 to 22 as strings; a "solidFill" child becomes the fill, and
	 * the "typeface" of children 62, 63 and 64 goes to slots 25, 24 and 23.
	 */
	private TextStyle readTextStyle(String strName) {
		TextStyle span = new TextStyle();
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 60:
				span.put(21, xmlInput.getValue());
				break;
			case 61:
				span.put(22, xmlInput.getValue());
				break;
			case 48:
				span.put(20, xmlInput.getValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		while (xmlInput.isAt(strName))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 19:
				span.setFill(readColor("solidFill"));
				break;
			case 62:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 65:
						span.put(25, xmlInput.getValue());
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				break;
			case 63:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 65:
						span.put(24, xmlInput.getValue());
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				break;
			case 64:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 65:
						span.put(23, xmlInput.getValue());
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		return span;
	}
	
	/**
	 * Reads only the id-129 attribute into 4202 and passes other attributes to skipElement.
	 */
	private void readSpacingAttr() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 129:
				shape.setShapeAttr(4202, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skipElement();
				break;
			}
		}
	}
	
	/**
	 * The raw text always lands in slot 1; slot 0 gets the parsed colour, or failing that the
	 * theme entry with the same name, or NONE when the shape has no theme or the name is missing.
	 */
	private void readSrgbColor(XmlReader mXmlInput, ColorProperties colorProp, ShapeObject shape) {
        colorProp.put(2, ColorKind.Srgb);
        while (mXmlInput.nextChild())
        {
            switch (tagTable.getId(mXmlInput.getLocalName()))
            {
                case 184:
                    String value = mXmlInput.getValue();
                    colorProp.put(1, value);
                    ColorValue colorValue = AttributeConverter.parseColorValue(value);
                    if (colorValue != ColorValue.NONE)
                    {
                    	colorProp.put(0, colorValue);
                    }
                    else
                    {
                    	ColorScheme scheme = (ColorScheme)shape.getTheme();
                        if (scheme != null && scheme.getEntries().containsKey(value))
                        {
                        	colorProp.put(0, ((ColorSchemeEntry) scheme.getEntries().get_Item(value)).getValue());
                        }
                        else
                        {
                        	colorProp.put(0, ColorValue.NONE);
                        }
                    }
                    break;
                default:
                    mXmlInput.skip();
                    break;
            }
        }
        readColorTransformList(mXmlInput, "", colorProp);
    }
	
	/**
	 * Unlike readSrgbColor, slot 0 stays unset when there is no theme or the name is not in it, so
	 * callers may see a scheme colour with a name but no value.
	 */
	private void readSchemeColor(XmlReader mXmlInput, ColorProperties colorProp, ShapeObject shape) {
		colorProp.put(2, ColorKind.Scheme);
		while (mXmlInput.nextChild())
		{
			switch (tagTable.getId(mXmlInput.getLocalName()))
			{
				case 184:
					String value = mXmlInput.getValue();
					ColorScheme scheme = (ColorScheme)shape.getTheme();
					colorProp.put(1, value);
					if (scheme != null && scheme.getEntries().containsKey(value))
					{
						colorProp.put(0, ((ColorSchemeEntry) scheme.getEntries().get_Item(value)).getValue());
					}
					break;
				default:
					mXmlInput.skip();
					break;
			}
		}
		// Transform children are read until the "schemeClr" element ends.
		readColorTransformList(mXmlInput, "schemeClr", colorProp);
	}
	
	/**
	 * Style references only fill colours the shape's own properties left open, so the shape
	 * properties must be read before the "style" element for those checks to hold.
	 */
	private void readStyleRefs() {
		while (xmlInput.isAt("style"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 72:
				String idx = "";
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 76:
						idx = xmlInput.getValue();
						shape.setShapeAttr(6045, idx);
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				// An "idx" of "0" stores the index but reads no colour; otherwise the line colour
				// is taken only when 6050 is still missing and the line was not turned off through
				// 508.
				if (!("0".equals(idx)))
				{
					boolean tempBorder = true;
					if (shape.hasKey(508))
					{
					 tempBorder = ((Boolean)shape.getShapeAttribute(508)).booleanValue();
					}
					if (!(shape.hasKey(6050)) && tempBorder)
					{
						readColorProperty("lnRef", 6050);
					}
				}
				break;
			case 73:
				 idx = "";
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 76:
						idx = xmlInput.getValue();
						shape.setShapeAttr(6044, xmlInput.getValue());
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				// Same rule for fill: the fill colour is read into 6015 only when idx is not "0",
				// no fill colour exists yet and 443 was not set to false by "noFill".
				if (!("0".equals(idx)))
				{
					boolean tempFill = true;
					if (shape.hasKey(443))
					{
						tempFill = ((Boolean)shape.getShapeAttribute(443)).booleanValue();
					}
					if (!(shape.hasKey(6015)) && tempFill)
					{
						readColorProperty("fillRef", 6015);
					}
				}
				break;
			// Effect and font references store their index and read their colour unconditionally,
			// into 6042 and 6040.
			case 74:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 76:
						shape.setShapeAttr(6043, xmlInput.getValue());
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				readColorProperty("effectRef", 6042);
				break;
			case 75:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 76:
						shape.setShapeAttr(6041, xmlInput.getValue());
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				readColorProperty("fontRef", 6040);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Reads "lightRig" and "camera" children; anything else in the element is skipped.
	 */
	private void readTextBodyFill() {
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 196:
				readLightRig();
				break;
			case 197:
				readCamera();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}

	/**
	 * Each paragraph child (id 41) of a "txBody" becomes its own ShapeObject, read by a fresh
	 * reader and appended to the current shape in order; id 39 is skipped.
	 */
	private void readTextBodies(ShapeObject shape) {
		this.shape = shape;
		while (xmlInput.isAt(NameUtil.lookupName("")))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 38:
				while (xmlInput.isAt("txBody"))
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 8:
						readBodyProperties();
						break;
					case 40:
						readListStyles();
						break;
					case 41:
						ShapeObject textBox = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
						DrawingShapeReader reader = new DrawingShapeReader(textBox.getDataProvider(), xmlInput, inputContext);
						reader.readTextBoxBody(textBox);
						this.shape.getChildObjects().add(textBox);
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				break;
			case 39:
				xmlInput.skip();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Paragraph alignment is normalised as in readParagraphProps and stored under 6046; id-43
	 * attributes keep raw strings in 6047, 6078, 6077 and 6079, and each run becomes a child
	 * ShapeObject.
	 */
	private void readTextBoxBody(ShapeObject shape) {
		this.shape = shape;
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 42:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 44:
						String alignName = xmlInput.getValue();
						switch (tagTable.getId(alignName))
						{
						case 45:
							alignName = "center";
							break;
						case 46:
							alignName = "left";
							break;
						case 47:
							alignName = "right";
							break;
						}
						this.shape.setShapeAttr(6046, AttributeConverter.parseAlignment(alignName));
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				break;
			case 43:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 48:
						this.shape.setShapeAttribute(6047, xmlInput.getValue());
						break;
					case 60:
						this.shape.setShapeAttribute(6078, xmlInput.getValue());
						break;
					case 237:
						this.shape.setShapeAttribute(6077, xmlInput.getValue());
						break;
					case 238:
						this.shape.setShapeAttribute(6079, xmlInput.getValue());
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				break;
			case 47:
				ShapeObject run = new ShapeObject(shape.getDocument(), shape.getPart(), shape.getOwner());
				new DrawingShapeReader(run.getDataProvider(), xmlInput, inputContext).readTextRun(run);
				this.shape.getChildObjects().add(run);
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The text node is read with isAtNode in CONTENT mode so text content, not only elements, is
	 * returned; its value is kept under 6055.
	 */
	private void readTextRun(ShapeObject shape) {
		this.shape = shape;
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 239:
				String textTag = xmlInput.getLocalName();
				while (xmlInput.isAtNode(textTag, NodeKind.CONTENT))
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 252:
						shape.setShapeAttribute(6055, xmlInput.getValue());
						break;
					}
				}
				break;
			case 240:
				readRunProperties();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Run attributes are stored with setShapeAttribute as raw strings, ints or booleans depending
	 * on the id; children 62, 63 and 64 store their "typeface" in 6074, 6075 and 6076.
	 */
	private void readRunProperties() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 48:
				shape.setShapeAttribute(6056, xmlInput.getValue());
				break;
			case 60:
				shape.setShapeAttribute(6058, xmlInput.getIntValue());
				break;
			case 61:
				shape.setShapeAttribute(6068, xmlInput.getIntValue());
				break;
			case 237:
				shape.setShapeAttribute(6057, xmlInput.getValue());
				break;
			case 238:
				shape.setShapeAttribute(6059, xmlInput.getBoolValue());
				break;
			case 241:
				shape.setShapeAttribute(6063, xmlInput.getBoolValue());
				break;
			case 242:
				shape.setShapeAttribute(6064, xmlInput.getValue());
				break;
			case 243:
				shape.setShapeAttribute(6065, xmlInput.getValue());
				break;
			case 244:
				shape.setShapeAttribute(6066, xmlInput.getBoolValue());
				break;
			case 245:
				shape.setShapeAttribute(6067, xmlInput.getBoolValue());
				break;
			case 246:
				shape.setShapeAttribute(6069, xmlInput.getBoolValue());
				break;
			case 247:
				shape.setShapeAttribute(6070, xmlInput.getBoolValue());
				break;
			case 248:
				shape.setShapeAttribute(6071, xmlInput.getBoolValue());
				break;
			case 249:
				shape.setShapeAttribute(6062, xmlInput.getBoolValue());
				break;
			case 250:
				shape.setShapeAttribute(6072, xmlInput.getValue());
				break;
			case 251:
				shape.setShapeAttribute(6073, xmlInput.getIntValue());
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
		while (xmlInput.isAt(""))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 62:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 65:
						shape.setShapeAttribute(6074, xmlInput.getValue());
						break;
					}
				}
				break;
			case 63:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 65:
						shape.setShapeAttribute(6075, xmlInput.getValue());
						break;
					}
				}
				break;
			case 64:
				while (xmlInput.nextChild())
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 65:
						shape.setShapeAttribute(6076, xmlInput.getValue());
						break;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Ids 44 and 155 both write 5531, so a "flip" attribute after the alignment replaces it; empty
	 * values are ignored, while the four offsets and scales are stored as ints in 5532 to 5535.
	 */
	private void readTile() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 44:
				if (!StringUtil.isNullOrEmpty(xmlInput.getValue()))
				{
					shape.setShapeAttr(5531, AttributeConverter.parseTextEffect(xmlInput.getValue()));
				}
				break;
			case 155:
				if (!StringUtil.isNullOrEmpty(xmlInput.getValue()))
				{
					shape.setShapeAttr(5531, AttributeConverter.parseTileFlip(xmlInput.getValue()));
				}
				break;
			case 156:
				shape.setShapeAttr(5532, xmlInput.getIntValue());
				break;
			case 157:
				shape.setShapeAttr(5533, xmlInput.getIntValue());
				break;
			case 158:
				shape.setShapeAttr(5534, xmlInput.getIntValue());
				break;
			case 159:
				shape.setShapeAttr(5535, xmlInput.getIntValue());
				break;
			}
		}
	}
	
	/**
	 * An empty source rectangle writes nothing; otherwise each edge is converted to points, left
	 * into 258, top into 256, right into 259 and bottom into 257.
	 */
	private void readSourceRect() {
		Rectangle2 source;
        if ((source = ValueReaders.readRect(xmlInput)).isEmpty())
        {
            return;
        }
        shape.setShapeAttr(258, NumberConverter.toPoints(source.getLeft()));
        shape.setShapeAttr(256, NumberConverter.toPoints(source.getTop()));
        shape.setShapeAttr(259, NumberConverter.toPoints(source.getRight()));
        shape.setShapeAttr(257, NumberConverter.toPoints(source.getBottom()));
    }
	
	/**
	 * The 446 flag is set even when no "fillRect" child follows.
	 */
	private void readStretch() {
		shape.setShapeAttr(446, true);
		while (xmlInput.isAt("stretch"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 154:
				readStretchFillRect();
				break;
			}
		}
	}

	/**
	 * Unlike readSourceRect, the edges are stored as read, without conversion to points, in 401 to
	 * 404; an empty rectangle writes nothing.
	 */
	private void readStretchFillRect() {
		Rectangle2 fillRect;
        if ((fillRect = ValueReaders.readRect(xmlInput)).isEmpty())
        {
            return;
        }
        shape.setShapeAttr(401, fillRect.getLeft());
        shape.setShapeAttr(402, fillRect.getTop());
        shape.setShapeAttr(403, fillRect.getRight());
        shape.setShapeAttr(404, fillRect.getBottom());
	}
	
	/**
	 * A shape with no type yet, or one still a Rectangle, becomes a Text_Box with 189 set; a shape
	 * whose preset was stored as another type keeps that type but still has its text frame read.
	 */
	private void ensureTextBox() {
		if (!(shape.hasKey(4155)) || shape.getFormat().getShapeType() == ShapeType.Rectangle)
		{
			shape.setShapeAttr(4155, ShapeType.Text_Box);
			shape.setShapeAttr(189, true);
		}
		while (xmlInput.isAt(NameUtil.lookupName("")))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 77:
				readTextBodyFrame();
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * Text box content is read by the context, so inputContext must be set at this point.
	 */
	private void readTextBodyFrame() {
		inputContext.readTextBoxContent(xmlInput, shape);
	}
	
	/**
	 * The 6016 flag is written on every pass of the loop, so it is set once any child is met; only
	 * effect lists and line borders are read.
	 */
	private void readWhole() {
        while (xmlInput.isAt("whole"))
        {
        	shape.setShapeAttr(6016, true);
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 21:
                	readEffectList();
                    break;
                case 31:
                	readLineBorders();
                    break;
                default:
                	xmlInput.skip();
                    break;
            }
        }
	}
	
	/**
	 * Reads "descr" into 897, a "name" that passes NameValidator into 896, and the id-255
	 * attribute into 4103; moveToElement returns from the attributes to the element so its own
	 * name can end the child loop.
	 */
	private void readTransform() {
		while (xmlInput.nextChild())
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 97:
				shape.setShapeAttr(897, xmlInput.getValue());
				break;
			case 100:
				if (NameValidator.isValid(xmlInput.getValue()))
				{
					shape.setShapeAttr(896, xmlInput.getValue());
				}
				break;
			case 255:
				shape.setShapeAttr(4103, xmlInput.getValue());
				break;
			}
		}
		xmlInput.moveToElement();
		String tag = xmlInput.getLocalName();
		while (xmlInput.isAt(tag))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			// Id 1, "hlinkClick" and "hlinkHover" are left unskipped so their children come back
			// to this loop; every other child is skipped.
			case 1:
			case 101:
			case 102:
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
	
	/**
	 * The four inset ids 81 to 84 are stored as ints in 129 to 132, "anchor" is parsed into 135,
	 * and "upright" is stored inverted in 189.
	 */
	private void readBodyProperties() {
        while (xmlInput.nextChild())
        {
            switch (tagTable.getId(xmlInput.getLocalName()))
            {
                case 78:
                	shape.setShapeAttr(7021, xmlInput.getBoolValue());
                    break;
                case 79:
                	String vert;
                	if (!StringUtil.isNullOrEmpty(vert = xmlInput.getValue()))
                	{
                		TextDirection direction;
                		// "vert" maps to Right_To_Left, "vert270" to Left_To_Right and "eaVert" to
                		// Right_To_Left_Rotated; for example any other non-empty value gives
                		// Top_To_Bottom_Rotated when vertRotated is true and Top_To_Bottom
                		// otherwise.
                		switch (tagTable.getId(vert))
                		{
                		case 79:
                			direction = TextDirection.Right_To_Left;
                			break;
                		case 87:
                			direction = TextDirection.Left_To_Right;
                			break;
                		case 88:
                			direction = TextDirection.Right_To_Left_Rotated;
                			break;
                		default:
                			direction = vertRotated ? TextDirection.Top_To_Bottom_Rotated : TextDirection.Top_To_Bottom;
                			break;
                		}
                		shape.setShapeAttr(136, direction);
                	}
                    break;
                case 80:
                	shape.setShapeAttr(133, AttributeConverter.parseTextWrapping(xmlInput.getValue()));
                    break;
                case 81:
                	shape.setShapeAttr(129, xmlInput.getIntValue());
                    break;
                case 82:
                	shape.setShapeAttr(130, xmlInput.getIntValue());
                    break;
                case 83:
                	shape.setShapeAttr(131, xmlInput.getIntValue());
                    break;
                case 84:
                	shape.setShapeAttr(132, xmlInput.getIntValue());
                    break;
                case 85:
                	shape.setShapeAttr(135, AttributeConverter.parseTextAnchor(xmlInput.getValue()));
                    break;
                case 86:
                	shape.setShapeAttr(189, !xmlInput.getBoolValue());
                    break;
                case 254:
                	shape.setShapeAttr(140, xmlInput.getIntValue());
                    break;
            }
        }
        while (xmlInput.isAt("bodyPr"))
        {
        	switch (tagTable.getId(xmlInput.getLocalName()))
        	{
        		// "spAutoFit" sets 190 to true and "noAutofit" sets it to false; when both appear
        		// the later one wins.
        		case 89:
        			shape.setShapeAttr(190, true);
        			break;
        		case 90:
        			shape.setShapeAttr(190, false);
        			break;
        		case 91:
        			readTextBodyFill();
        			break;
        		default:
        			xmlInput.skip();
        			break;
        	}
        }
	}
	
	/**
	 * Nine level elements, ids 50 to 58, map in order to keys 6020 to 6028, each holding a
	 * ParagraphProps; id 49 contributes a single run style under 6029, and a repeated one replaces
	 * the last.
	 */
	private void readListStyles() {
		while (xmlInput.isAt("lstStyle"))
		{
			switch (tagTable.getId(xmlInput.getLocalName()))
			{
			case 49:
				while (xmlInput.isAt(""))
				{
					switch (tagTable.getId(xmlInput.getLocalName()))
					{
					case 59:
						shape.setShapeAttr(6029, readTextStyle(""));
						break;
					default:
						xmlInput.skip();
						break;
					}
				}
				break;
			case 50:
				shape.setShapeAttr(6020, readParagraphProps(""));
				break;
			case 51:
				shape.setShapeAttr(6021, readParagraphProps(""));
				break;
			case 52:
				shape.setShapeAttr(6022, readParagraphProps(""));
				break;
			case 53:
				shape.setShapeAttr(6023, readParagraphProps(""));
				break;
			case 54:
				shape.setShapeAttr(6024, readParagraphProps(""));
				break;
			case 55:
				shape.setShapeAttr(6025, readParagraphProps(""));
				break;
			case 56:
				shape.setShapeAttr(6026, readParagraphProps(""));
				break;
			case 57:
				shape.setShapeAttr(6027, readParagraphProps(""));
				break;
			case 58:
				shape.setShapeAttr(6028, readParagraphProps(""));
				break;
			default:
				xmlInput.skip();
				break;
			}
		}
	}
}
