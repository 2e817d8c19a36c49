package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.RelativeHorizontalPosition;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.fields.shape.ShapeFormat;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The context of reading the shapes of an OpenDocument part into a document: the reader of the part, taken
 * from the package, and the shape styles of every XML part of the package, read by the shape style reader.
 */
public class OdfShapeContext extends sprsjaa implements sprsjaa.Styles {
    private static final String GRAPHIC = sprppu.spr___8949("");
    // element and attribute names of the package's XML
    private static final String STYLE = sprppu.spr___8949("");
    private static final String NAME = sprkwd.spr___8949("");
    private static final String FAMILY = sprppu.spr___8949("");
    private static final String PARENT_STYLE_NAME = sprkwd.spr___8949("");
    private static final String GRAPHIC_PROPERTIES = sprppu.spr___8949("");
    private static final String STYLE_NAME = sprkwd.spr___8949("");
    private static final String TEXT_STYLE_NAME = sprppu.spr___8949("");
    private static final String ANCHOR_TYPE = sprkwd.spr___8949("");
    // 0-1 child elements, 2-8 attributes, 9-12 anchor types
    private static final KeywordTable names = new KeywordTable(sprppu.spr___8949(""), sprkwd.spr___8949(""),
            sprppu.spr___8949(""), sprkwd.spr___8949(""), sprppu.spr___8949(""), sprkwd.spr___8949(""),
            sprppu.spr___8949(""), sprkwd.spr___8949(""), sprppu.spr___8949(""),
            sprkwd.spr___8949(""), sprppu.spr___8949(""), sprkwd.spr___8949(""), sprppu.spr___8949(""));
    /**
     * readShapeContent tests only index 0 of this table.
     */
    private static final KeywordTable textNames = new KeywordTable(sprkwd.spr___8949(""));
    // the shape attributes a shape style sets for the line, and for the fill
    private static final int[] STROKE_KEYS = { 448, 449, 459, 462, 464, 465, 466, 468, 471, 508 };
    /**
     * applyGraphicStyle leaves these keys and STROKE_KEYS out when the caller asks it to keep its
     * own fill or line.
     */
    private static final int[] FILL_KEYS = { 384, 385, 386, 387, 388, 395, 396, 397, 398, 443 };

    private final Document document;
    private final sprheaa reader;
    private final OdfStyleSheet styles = new OdfStyleSheet();
    private Object owner;

    /** A context reading the part of the name of the archive into the document. */
    public OdfShapeContext(ZipArchive archive, String partName, Document document) {
        this.document = document;
        // The whole part is loaded into memory before any shape is read.
        this.reader = new sprheaa(new MemoryStream(archive.findEntry(partName).getData()));
        // The styles of every .xml entry go into one sheet, in the archive's order, before reading
        // starts. A shape may therefore name a style defined in another part.
        for (Iterator<?> it = archive.iterator(); it.hasNext();) {
            ZipEntry entry = (ZipEntry) it.next();
            if (entry.getName().endsWith(".xml")) {
                readStyles(entry.getData());
            }
        }
    }

    private void readStyles(byte[] xml) {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // Secure processing puts the parser's processing limits in force for XML taken from
            // the document.
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
        } catch (Exception e) {
            // Any parse failure skips the part quietly, and the other parts are still read.
            return; // a part that is not XML holds no styles
        }
        // Style elements at any depth and in any namespace count, matched by local name.
        NodeList list = root.getElementsByTagNameNS("*", STYLE);
        for (int i = 0; i < list.getLength(); i++) {
            Element style = (Element) list.item(i);
            ShapeAnchor anchor = new ShapeAnchor();
            // The parent name is what the inheritance walk in spr_____14902 follows.
            anchor.setStyleName(attribute(style, PARENT_STYLE_NAME));
            for (Node n = style.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && GRAPHIC_PROPERTIES.equals(n.getLocalName())) {
                    ShapeStyles.readShapeStyle(new ImportContext(new TokenReader(n), styles), anchor);
                }
            }
            // The name and family are null when those attributes are missing.
            styles.addNode(attribute(style, NAME), attribute(style, FAMILY), anchor);
        }
    }

    /**
     * Matches by local name alone, ignoring the namespace; the first such attribute wins, and null
     * means none.
     */
    private static String attribute(Element element, String localName) {
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            Node a = element.getAttributes().item(i);
            if (localName.equals(a.getLocalName())) {
                return a.getNodeValue();
            }
        }
        return null;
    }

    @Override
    public Document spr_____4733() {
        return document;
    }

    @Override
    public sprheaa spr_____19951() {
        return reader;
    }

    @Override
    public Styles spr___2332() {
        // The context serves as its own style source.
        return this;
    }

    /** The attributes the style of the name (else the fallback's) of the family sets, with those of its parents when asked. */
    @Override
    public Object spr_____14902(String name, String family, String fallbackName, boolean inherit) {
        // The fallback is used only when no style of the given name and family exists.
        StyleNode node = styles.findNode(name, family);
        if (node == null) {
            node = styles.findNode(fallbackName, family);
        }
        sprtkaa result = null;
        // Walks from the style up through its parents. The cap of 32 stops a cycle of parents. A
        // key set by a nearer style keeps its value over a parent's. The result stays null when no
        // style on the chain has a shape.
        for (int depth = 0; node instanceof ShapeAnchor && depth < 32; depth++) {
            ShapeAnchor anchor = (ShapeAnchor) node;
            if (anchor.getShape() != null) {
                ShapePropertySet props = (ShapePropertySet) anchor.getShape().getProperties();
                if (result == null) {
                    result = new sprtkaa();
                }
                for (Integer key : props.getPropertyIds()) {
                    if (!result.hasKey(key)) {
                        result.spr_____100(key, props.getProperty(key));
                    }
                }
            }
            // Without inherit, only the first style found counts.
            if (!inherit) {
                break;
            }
            node = styles.findNode(anchor.getStyleName(), family);
        }
        return result;
    }

    @Override
    public String spr_____19952() {
        return reader.spr_____13282(STYLE_NAME);
    }

    @Override
    public String spr_____19892() {
        return reader.spr_____13282(TEXT_STYLE_NAME);
    }

    @Override
    public void spr_____19917(Object owner) {
        // The owner stays set until replaced; readShapeContent does not clear it.
        this.owner = owner;
    }

    @Override
    public boolean spr_____19919(sprrjy props) {
        switch (names.indexOf(reader.spr___4676())) {
            case 0: // the short alternative text of the shape
                props.spr_____100(4103, reader.spr____116());
                return true;
            case 1: // the long alternative text of the shape
                props.spr_____100(897, reader.spr____116());
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean spr_____19930(sprheaa reader, sprrjy props) {
        // Only attribute index 8 is handled here.
        if (names.indexOf(reader.spr___4676()) != 8) { // the level the shape is drawn on
            return false;
        }
        // Any value other than index 12 stores false.
        props.spr_____100(954, names.indexOf(reader.spr____116()) == 12); // the level behind the text
        return true;
    }

    @Override
    public void readFrameAttributes(ShapeFormat format) {
        // Anchor types not listed leave the format unchanged.
        switch (names.indexOf(reader.spr_____13282(ANCHOR_TYPE))) {
            case 9: // set in the line like a letter of its text
                format.put(4097, TextWrappingStyle.Inline);
                break;
            case 10: // placed against the edges of the sheet
                format.put(912, RelativeHorizontalPosition.Page);
                format.put(914, RelativeVerticalPosition.Page);
                break;
            case 11: // moving with the block of text it belongs to
                format.put(912, RelativeHorizontalPosition.Column);
                format.put(914, RelativeVerticalPosition.Paragraph);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyGraphicStyle(String styleName, boolean stroke, boolean fill, sprrjy props) {
        // There is no fallback style, and parents are included.
        sprtkaa style = (sprtkaa) spr_____14902(styleName, GRAPHIC, null, true);
        if (style == null) {
            return;
        }
        for (Integer key : style.spr______15()) {
            // With stroke set, the style's line keys are not copied; with fill set, its fill keys
            // are not. Every other key of the style is set in props.
            if (!(stroke && contains(STROKE_KEYS, key)) && !(fill && contains(FILL_KEYS, key))) {
                props.spr_____100(key, style.spr____106(key));
            }
        }
    }

    private static boolean contains(int[] keys, int key) {
        for (int k : keys) {
            if (k == key) {
                return true;
            }
        }
        return false;
    }

    /** Reads a paragraph of text into the shape (or the owner set for the text read next). */
    @Override
    public boolean readShapeContent(ShapeObject shape) {
        if (textNames.indexOf(reader.spr___4676()) != 0) {
            return false;
        }
        // Text goes to the owner when it is a ShapeBase, else to the shape passed in.
        ShapeBase target = owner instanceof ShapeBase ? (ShapeBase) owner : shape;
        Paragraph paragraph = new Paragraph(document);
        TextRange text = new TextRange(document);
        // Each element becomes one new paragraph holding a single run of its whole text.
        text.setText(reader.spr____116());
        paragraph.appendChild(text);
        target.getChildObjects().add(paragraph);
        return true;
    }

    /** Reads the position (4129, 4130) or size (4131, 4132) attribute, in points. */
    @Override
    public boolean readPositionAttribute(sprrjy props) {
        int index = names.indexOf(reader.spr___4676());
        // Only indices 2 to 5 are position or size attributes.
        if (index < 2 || index > 5) {
            return false;
        }
        // Index 2 maps to key 4129 and index 5 to 4132. The text is read through Length and stored
        // as a double.
        props.spr_____100(4129 + index - 2, new Length(reader.spr____116()).doubleValue());
        return true;
    }

    /** Reads the label (896) or the stacking order (4154) of the shape. */
    @Override
    public boolean readDrawingAttribute(sprrjy props) {
        switch (names.indexOf(reader.spr___4676())) {
            case 6:
                props.spr_____100(896, reader.spr____116());
                return true;
            case 7:
                props.spr_____100(4154, sprxrba.spr___14764(reader.spr____116()));
                return true;
            default:
                return false;
        }
    }
}
