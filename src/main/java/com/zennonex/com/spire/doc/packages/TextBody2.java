package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The text body (p:txBody) of a presentation shape: body properties, insets and paragraphs. */
public class TextBody2 implements TextFrame {
    private static final String NS = "http://schemas.openxmlformats.org/drawingml/2006/main";
    /**
     * One point is 12700 EMU, so an inset of 91440 EMU becomes 7.2 points.
     */
    private static final double EMU_PER_POINT = 12700.0;

    /** Vertical anchoring of the text (a:bodyPr anchor). */
    public enum Anchor { Top, Center, Bottom, Justified, Distributed }

    /** Horizontal alignment of a paragraph (algn of its properties). */
    public enum Alignment { Left, Center, Right, Justify, Distributed }

    /** The paragraph properties read from the paragraph's properties element. */
    public static class ParagraphFormat {
        public Alignment alignment = Alignment.Left;
    }

    /** A paragraph of the text body. */
    public static class Paragraph {
        public final ParagraphFormat format = new ParagraphFormat();
    }

    /** The paragraphs of a text body. */
    public static class ParagraphList {
        private final List<Paragraph> items = new ArrayList<>();

        public int getCount() {
            return items.size();
        }

        public Paragraph get(int index) {
            return items.get(index);
        }

        void add(Paragraph p) {
            items.add(p);
        }
    }

    private final PptxShape owner;
    private final Element element;
    /** Insets in points; NaN when the body does not set them. */
    public double leftInset = Double.NaN;
    public double topInset = Double.NaN;
    public double rightInset = Double.NaN;
    public double bottomInset = Double.NaN;
    private Anchor anchor = Anchor.Top;
    private final ParagraphList paragraphs = new ParagraphList();
    private float width;
    private float height;

    private TextBody2(PptxShape owner, PptxBaseXmlElement body) {
        this.owner = owner;
        // The body's DOM node must be an Element; save copies its children from here.
        this.element = (Element) body.getDomNode();
        PptxBaseXmlElement bodyPr = body.getSubElementByName("bodyPr", NS);
        if (bodyPr != null) {
            leftInset = inset(bodyPr, "");
            topInset = inset(bodyPr, "");
            rightInset = inset(bodyPr, "");
            bottomInset = inset(bodyPr, "");
            // A missing or unknown anchor reads as Top, the same as having no bodyPr.
            switch (bodyPr.getAttribute("anchor", "")) {
                case "ctr": anchor = Anchor.Center; break;
                case "b": anchor = Anchor.Bottom; break;
                case "just": anchor = Anchor.Justified; break;
                case "dist": anchor = Anchor.Distributed; break;
                default: anchor = Anchor.Top; break;
            }
        }
        // the paragraph and its properties are names the shape reader hides
        for (PptxBaseXmlElement p : body.getSubElementsByName("", NS)) {
            Paragraph paragraph = new Paragraph();
            PptxBaseXmlElement pPr = p.getSubElementByName("", NS);
            // A paragraph with no properties element is treated like one with no algn attribute.
            String algn = pPr == null ? "" : pPr.getAttribute("algn", "");
            // A missing or unknown algn value falls back to Left.
            switch (algn) {
                case "ctr": paragraph.format.alignment = Alignment.Center; break;
                case "r": paragraph.format.alignment = Alignment.Right; break;
                case "just": paragraph.format.alignment = Alignment.Justify; break;
                case "dist": paragraph.format.alignment = Alignment.Distributed; break;
                default: paragraph.format.alignment = Alignment.Left; break;
            }
            // Paragraphs keep the order of their elements in the body.
            paragraphs.add(paragraph);
        }
    }

    /**
     * An inset attribute holds whole EMU. A missing or empty one gives NaN, and a non-integer such
     * as "1.5" throws NumberFormatException.
     */
    private static double inset(PptxBaseXmlElement bodyPr, String name) {
        String v = bodyPr.getAttribute(name, "");
        return v == null || v.isEmpty() ? Double.NaN : Long.parseLong(v.trim()) / EMU_PER_POINT;
    }

    /** The text body of the named child of the shape element, or null if it has none. */
    public static TextBody2 create(PptxShape owner, PptxBaseXmlElement shapeElement, String localName,
            String namespaceURI) {
        PptxBaseXmlElement body = shapeElement.getSubElementByName(localName, namespaceURI);
        return body == null ? null : new TextBody2(owner, body);
    }

    /** Writes a copy of the text body as the named child of the parent. */
    public void save(PptxBaseXmlElement parent, String localName, String namespaceURI) {
        Node p = parent.getDomNode();
        // The copy keeps the source element's prefix but takes the given local name and namespace.
        Element copy = p.getOwnerDocument().createElementNS(namespaceURI, element.getPrefix() == null
                ? localName : element.getPrefix() + ":" + localName);
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            // importNode is needed because the children may belong to another document, and
            // appending them directly would then fail. The new element gets no attributes.
            copy.appendChild(p.getOwnerDocument().importNode(n, true));
        }
        p.appendChild(copy);
    }

    public double getLeftInset() {
        return leftInset;
    }

    public double getTopInset() {
        return topInset;
    }

    public double getRightInset() {
        return rightInset;
    }

    public double getBottomInset() {
        return bottomInset;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public ParagraphList getParagraphs() {
        return paragraphs;
    }

    /** Takes the size of the text area from the owner shape's frame. */
    public void updateSize() {
        // Without an owner, width and height keep their previous values, which start at 0.
        if (owner != null) {
            ShapeFrame f = owner.getFrame();
            width = f.getWidth();
            height = f.getHeight();
        }
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
