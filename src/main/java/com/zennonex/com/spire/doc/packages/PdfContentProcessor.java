/*
 * Draws PDF page content and annotations onto a Graphics canvas, keeping line, colour, alpha,
 * blend and overprint settings on top of ContentRenderer. processAnnotation reads an annotation
 * dictionary and picks one drawing route from its entries and subtype: a form field, an appearance
 * stream, a link, a border, or the page's matching widget annotation. drawForm maps a form's BBox
 * onto the annotation rectangle and renders it through a PdfXObjectRenderer, or collects its
 * images into annotationPoints when extractImages is set. applyExtGState finds a named
 * graphics-state dictionary in the XObject or page resources and passes each entry to
 * setGraphicsParameter, which may also render a stream into an offscreen bitmap through a child
 * processor. disposeResources releases the held objects on its first qualifying call and then
 * blocks any later release.
 */
package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.annotations.PdfAnnotation;
import com.zennonex.com.spire.pdf.exporting.PdfImageInfo;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * One processor draws one content stream; renderImage creates a child processor for content drawn
 * into a bitmap, and setParent links a processor to another.
 */
public class PdfContentProcessor extends ContentRenderer implements StyleSpec, StyledContent
{
    private ContentElements contentElements;
    private PdfContentProcessor parentProcessor;
    private Matrix currentTransform;
    private Matrix currentClipPath;
    private Matrix baseMatrix;
    private boolean dirty;
    /**
     * Images gathered by drawForm when extractImages is set, in the order the renderer returns
     * them.
     */
    private List<RasterImage> annotationPoints;
    /**
     * Created by the constructor; disposeResources clears it and sets it to null, so no state can
     * be pushed after disposal.
     */
    private Stack<GraphicsState> stateStack;
    private ContentMode fontSet;
    private PdfResources resources;
    private PdfResources xObjResources;
    /**
     * Each cached StrokeShape is disposed by disposeResources before the table is cleared.
     */
    private Hashtable<String, StrokeShape> fontCache;
    private StrokeShape currentFontObject;
    private float lineWidth;
    /**
     * Filled by parameter code 0x45, which maps the values 0, 1 and 2 to 0, 2 and 1.
     */
    private int colorIndex;
    private int lineCap;
    private float miterLimit;
    private float wordSpacing;
    /**
     * Fill alpha in the range 0 to 255: it starts at 0xFF, is set by parameter code 0x43, and is
     * reset to 0xFF after a Highlight annotation.
     */
    private int fillAlpha;
    public String currentFontName;
    private float charSpacing;
    /**
     * In setGraphicsParameter, when alphaScaled is set, an alpha value is multiplied by this and
     * divided by 0xFF.
     */
    private int renderMode;
    /**
     * Once true, disposeResources releases nothing more; that method itself sets it to true at its
     * end.
     */
    private boolean clipEnabled;
    private boolean extracted;
    private boolean fontMode;
    /**
     * Chooses in drawForm whether a form's images are collected into annotationPoints or the form
     * is drawn onto the canvas.
     */
    private boolean extractImages;
    /**
     * Created by initGraphicsState in the constructor; getEnd reads it and may change it.
     */
    private ColorState graphicsState2;
    public String blendMode;
    public PdfDictionary annotDictionary;
    public PdfPage page;
    private boolean alphaScaled;
    private boolean annotationFlag;
    private boolean hasFillAlpha;
    /**
     * Bitmap target set through setCurrentFont, and also by the 0x48 case of setGraphicsParameter
     * after it renders a stream offscreen.
     */
    private RasterImage currentClipPath2;
    private boolean overprint;

    /**
     * Defaults: line width 1, miter limit 10 and full alpha 0xFF; the colour state is built last,
     * so getEnd can be used as soon as construction ends.
     */
    public PdfContentProcessor(ContentElements contentElements, PdfResources resources, Graphics g, PdfPage page,
            boolean newPage)
    {
        super(contentElements, resources, g, page, newPage);
        this.contentElements = contentElements;
        this.resources = resources;
        this.page = page;
        this.stateStack = new Stack<GraphicsState>();
        this.fontCache = new Hashtable<String, StrokeShape>();
        this.annotationPoints = new List<RasterImage>();
        this.lineWidth = 1.0F;
        this.miterLimit = 10.0F;
        this.fillAlpha = 0xFF;
        initGraphicsState();
    }

    /**
     * Reads the optional entries first, each with a default, and then runs at most one drawing
     * branch, and only when isAnnotationVisible accepts the dictionary.
     */
    private void processAnnotation(PdfObject obj)
    {
        // The object is resolved once, so the lookups below see a dictionary and not an indirect
        // reference.
        PdfDictionary dic = ObjectCast.cast(ObjectResolver.resolve(obj), PdfDictionary.class);
        Rectangle3 rect = getAnnotRect(dic);
        PdfArray dest = new PdfArray();
        float borderWidth = 0f;
        int annotVisibleRate = 0xFF;
        String subtype = "";
        String uri = "";
        String fieldType = "";

        PdfName nameValue;
        if (dic.containsKey(""))
        {
            nameValue = ObjectCast.cast(dic.get(""), PdfName.class);
            if (nameValue != null)
            {
                fieldType = nameValue.getValue();
            }
        }
        // The subtype decides the later branches: Popup is kept out of field drawing, Link gets
        // its own route, and Highlight resets fillAlpha at the end.
        if (dic.containsKey("Subtype"))
        {
            nameValue = ObjectCast.cast(ObjectResolver.resolve(dic.get("Subtype")), PdfName.class);
            subtype = nameValue.getValue();
        }
        if (dic.containsKey(""))
        {
            PdfDictionary act = ObjectCast.cast(ObjectResolver.resolve(dic.get("")), PdfDictionary.class);
            if (null != act)
            {
                if (act.containsKey("URI"))
                {
                    PdfString value = ObjectCast.cast(ObjectResolver.resolve(act.get("URI")), PdfString.class);
                    uri = value.getValue();
                }
            }
        }
        if (dic.containsKey("Dest"))
        {
            dest = ObjectCast.cast(ObjectResolver.resolve(dic.get("Dest")), PdfArray.class);
        }

        if(dic.containsKey("")){
            PdfDictionary value = ObjectCast.cast(ObjectResolver.resolve(dic.get("")),PdfDictionary.class);
            if(null != value){
                if(value.containsKey("")){
                    PdfNumber bwValue = ObjectCast.cast(value.get(""),PdfNumber.class);
                    borderWidth = bwValue.floatValue();
                }
            }
        }

        boolean flag = isAnnotationVisible(dic);

        if (flag)
        {
            if (dic.containsKey(""))
            {
                PdfDictionary appearanceDictionary =  ObjectCast.cast(ObjectResolver.resolve(dic.get("")),PdfDictionary.class);
                PdfStream formStream = null;
                if (appearanceDictionary != null)
                {
                    formStream = ObjectCast.cast(ObjectResolver.resolve(appearanceDictionary.get("")),PdfStream.class);
                }
                // An appearance stream whose data is exactly 3 bytes long is drawn as a form
                // field; before that, an entry from the Parent dictionary is copied onto this
                // dictionary, so drawFormField also sees it.
                if (formStream != null && formStream.getData().length==3 )
                {
                    PdfDictionary annotValue = ObjectCast.cast(ObjectResolver.resolve(dic.get("Parent")), PdfDictionary.class);
                    if(annotValue != null)
                    {
                       if (annotValue.containsKey(""))
                       {
                           dic.set("", annotValue.get(""));
                       }
                    }
                    drawFormField(dic, rect, subtype, flag);
                }
                else
                {
                    drawAnnotationAppearance(dic, rect, subtype);
                }
            }
            //Field (Widget Annotation).
            else if (dic.containsKey("Parent") && !("Popup".equals(subtype)))
            {
                boolean isdrawField = true;
                // An Open entry of false stops the field from being drawn; when there is no Open
                // entry, the field is drawn.
                if(dic.containsKey("Open"))
                {
                    PdfBoolean open = ObjectCast.cast(dic.get("Open"),PdfBoolean.class);
                    isdrawField = open.getValue();
                }
                if (isdrawField)
                {
                    drawFormField(dic, rect, subtype, flag); 
                }
            }
            else if ("Link".equals(subtype) && "".equals(fieldType))
            {
                // The link drawing is wrapped in save and restore, so its changes to the canvas
                // state do not carry over to later content.
                saveGraphicsState();
                drawAnnotation(dic);
                buildAppearance(null, null, rect, 0, subtype);
                restoreGraphicsState();
            }
            else if (dic.containsKey("") && dic.containsKey( "")  &&  flag)
            {
                drawAnnotationBorder(dic, rect);
            }
            else if (dic.containsKey( "") && !(dic.containsKey( "")))
            {
                PdfNumber sty =  ObjectCast.cast(dic.get(""),PdfNumber.class);
                // A style number of 4 gets a plain border; other values fall through to the
                // appearance built from the widget characteristics only when the name check
                // matches.
                if (sty != null && sty.intValue() == 0x04)
                {
                    drawAnnotationBorder(dic, rect);
                }
                else if (dic.containsKey( "") && PatternTable.lookup("").equals(ObjectCast.cast(dic.get(""),PdfName.class).getValue()))
                {
                    buildAnnotationAppearance(dic, rect);
                }
            }
            else if (dic.containsKey("Border") )
            {
                drawBorderAnnotation(dic, rect);
            }
            else
            {
                PdfAnnotation annot;
                // Last route: the page's annotation object for this same dictionary builds an
                // appearance dictionary, which is drawn and then removed again, so the dictionary
                // ends without that entry.
                annot = findWidgetAnnotation(dic);

                if (annot != null)
                {
                    annot.setApDictionary();
                    drawAnnotationAppearance(dic, rect, subtype);
                    annot.getDictionary().remove("");
                }
            }
        }
        // This runs whether or not the annotation was visible, so after any Highlight annotation
        // the fill alpha is back at full opacity.
        if ("Highlight".equals(subtype))
        {
            fillAlpha = annotVisibleRate;
        }
    }

    /**
     * Draws a form appearance into the annotation rectangle between save and restore, so the
     * transform set here does not reach later drawing; a null appearance draws only a line.
     */
    protected void drawForm(PdfDictionary appearance, Rectangle3 rect, String subtype)
    {
        saveGraphicsState();
        if (appearance != null)
        {
            // The form's Matrix is read here and removed from the dictionary during rendering when
            // it is an array, then put back afterwards, so the renderer does not apply it a second
            // time.
            PdfObject formMatrix = appearance.get("Matrix");
            if (appearance.containsKey("BBox"))
            {
                Matrix mat = new Matrix();
                if (formMatrix instanceof PdfArray)
                {
                    float[] mf = ObjectCast.cast(formMatrix,PdfArray.class).toFloatArray();
                    // Only the four linear elements are used; the translation of the form Matrix
                    // is left out.
                    mat  = new Matrix(mf[0], mf[1], mf[2], mf[3], 0, 0);
                    appearance.remove("Matrix");
                }
                PdfArray rectValue = ObjectCast.cast(ObjectResolver.resolve(appearance.get("BBox")),PdfArray.class);
                if (null != rectValue)
                {
                    Rectangle3 bbox = rectValue.toRectangle();

                    // Two opposite corners of the BBox are transformed; taking the minimum and the
                    // absolute difference gives the bounding box of the transformed box, even when
                    // a flip swaps the corners.
                    PointF[] vecs = new PointF[2];
                    vecs[0] = bbox.getLowerLeft();
                    vecs[1] = new PointF(bbox.getRight(), bbox.getTop());
                    mat.transformPoints(vecs);

                    float minX = Math.min(vecs[0].getX(), vecs[1].getX());
                    float minY = Math.min(vecs[0].getY(), vecs[1].getY());
                    float maxX = Math.abs(vecs[0].getX() - vecs[1].getX());
                    float maxY = Math.abs(vecs[0].getY() - vecs[1].getY());

                    Rectangle3 mbox = new Rectangle3();
                    mbox.setLocation(new PointF(minX,minY));
                    mbox.setSize(new SizeF(maxX, maxY));

                    Matrix m2 = new Matrix();
                    // Scale the box onto the target rectangle unless it is empty.
                    if (mbox.getWidth() != 0 && mbox.getHeight() != 0)
                    {
                        // With an identity Matrix, a BBox of [10 20 110 70] and a 200 by 100
                        // rectangle, mbox is 100 by 50 at (10,20), so both axes scale by 2 and the
                        // rectangle origin becomes the offset.
                        m2 = new Matrix(rect.getWidth() / mbox.getWidth(), 0, 0, rect.getHeight() / mbox.getHeight(), rect.getX(), rect.getY());
                        m2.translate(-mbox.getX(), -mbox.getY());
                    }
                    m2.concatenate(mat);
                    // Negating b, c and f expresses the same mapping for a canvas whose y-axis
                    // points the opposite way to PDF user space.
                    getCanvas().setTransform(new Matrix(m2.getElements()[0],-m2.getElements()[1],
                        -m2.getElements()[2],m2.getElements()[3],
                        m2.getElements()[4],-m2.getElements()[5]));
                }
            }
            PdfXObjectRenderer field;
            field = new PdfXObjectRenderer(appearance,NameUtil.newBuffer().toString());
            // Highlight drawing is turned on only when the subtype matches the looked-up name,
            // compared case-insensitively.
            field.setHighLight(subtype.equalsIgnoreCase(NameTable.lookup("")));
            PdfResources resource = PdfXObjectRenderer.createResources(field.getPage(), appearance);

            if (getPage() != null)
            {
                field.setPage(getPage().getPageBase());
            }

            // In extraction mode nothing is drawn: the renderer only reports image infos, and each
            // image is added to annotationPoints.
            if(extractImages)
            {
                PdfImageInfo[] images;
                images = field.getImageInfos(getCanvas(), resource, this, false);

                if (images != null && images.length > 0)
                {
                    for (int i=0; i< images.length; i++)
                    {
                        annotationPoints.add(images[i].getImage());
                    }
                }
            }
            else {
                field.renderImage(getCanvas(),resource,this);
            }
            // Records whether the form renderer reported that it rendered anything.
            annotationFlag = field.getRendered();
            if (formMatrix instanceof PdfArray)
            {
                appearance.set(new PdfName("Matrix"),formMatrix);
            }
        }
        else
        {
            // When there is no appearance, a default-colour line as wide as the rectangle is drawn
            // along y = 0; a failed draw is ignored, and the pen is disposed either way.
            LineStroke pen = new LineStroke(Color.defaultColor());

            try
            {
                getCanvas().drawLine(pen,0, 0, rect.getWidth(), 0);
            }
            catch (Exception e)
            {
            }
            finally
            {
                pen.dispose();
            }
        }
        // Matches the saveGraphicsState at the start of the method, on both branches.
        restoreGraphicsState();
    }

    public void setXyLineRotate(boolean xyLineRotate) {
        dirty = xyLineRotate;
    }

    /**
     * Releases matrices, font objects, the state stack, content elements and the font cache only
     * when value is true and no earlier call has run; clipEnabled is set at the end in every case,
     * so release can happen at most once.
     */
    public void disposeResources(boolean value)
    {
        if (!clipEnabled && value == true)
        {
            // The base matrix and clip path are released only inside this check, so they are kept
            // when resources is already null.
            if (this.resources != null)
            {
                this.resources.getEntries().clear();
                this.resources = null;

                if (this.baseMatrix != null)
                {
                    this.baseMatrix.dispose();
                    this.baseMatrix = null;
                }

                if (this.currentClipPath != null)
                {
                    this.currentClipPath.dispose();
                }
                this.currentClipPath = null;
            }
            if(this.currentTransform != null)
            {
                this.currentTransform.dispose();
                this.currentTransform = null;
            }

            if (this.currentFontObject != null)
            {
                this.currentFontObject.dispose();
                this.currentFontObject = null;
            }

            if( this.graphicsState2 != null)
            {
                this.graphicsState2 = null;
            }

            if (this.stateStack != null)
            {
                this.stateStack.clear();
                this.stateStack=null;
            }
            if (this.contentElements != null)
            {
                Iterator enumerator = contentElements.iterator();

                while(enumerator.hasNext())
                {
                    ContentElement elem = (ContentElement) enumerator.next();

                    // A failure in one element is printed and the loop goes on, so the other
                    // elements are still disposed and the collection is still cleared.
                    try
                    {
                        elem.dispose();
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                contentElements.clear();
                contentElements = null;
            }

            // Cached shapes are disposed one by one before the table is cleared, so none stays
            // undisposed.
            Iterator<Map.Entry<String, StrokeShape>> enumerator = fontCache.entrySet().iterator();

            while (enumerator.hasNext())
            {
                Map.Entry<String, StrokeShape> pair = enumerator.next();

                pair.getValue().dispose();
            }

            this.fontCache.clear();
        }

        this.clipEnabled = true;
    }

    public void setCharSpacing(float value) {
        this.charSpacing = value;
    }

    public void setForceRender(boolean force) {
        this.extracted = force;
    }

    /**
     * Accepts exactly two strings; it returns false when an entry splits into more than two parts
     * on the first pattern, or into several parts on the second pattern while ending in '.', and
     * returns true otherwise.
     */
    private boolean isValidPoint(String[] pt) {
        String[] temp = new String[pt.length];
        String number = "";
        int count = 0;
        if (pt.length != 2) {
            return false;
        }
        for (int i = 0; i < pt.length; i++) {
            number = pt[i];
            String[] strArr = pt[i].split(PatternTable.lookup(""));
            if (strArr.length > 2) {
                return false;
            } else {
                strArr = number.split(NameTable.lookup(""));
                if (strArr.length > 1) {
                    if (pt[i].charAt(pt[i].length() - 1) == '.') {
                        return false;
                    }
                }
            }
            // A leading '.' gets a "0" in front, so ".5" becomes "0.5"; a trailing '.' is removed,
            // so "3." becomes "3".
            if (number.startsWith(".")) {
                number = "0" + number;
                temp[count++] = number;
            } else if (number.endsWith(".")) {
                number = number.substring(0, number.length() - 1);
                temp[count++] = number;
            } else {
                temp[count++] = number;
            }
        }
        pt = temp;
        return true;
    }

    /**
     * The pen takes the getStart colour and the current line width, and the brush takes the getEnd
     * colour; nothing is drawn when there is no current font.
     */
    private void paintPath(int fillMode, GeneralPath2 gp, boolean isStroke) {
        LineStroke fillPen = new LineStroke(this.getStart());
        fillPen.setWidth(this.lineWidth);
        ShapeWrapper brush = new ShapeWrapper(this.getEnd());
        if(this.getCurrentFont()!=null) {
            try {
                gp.setFillMode(fillMode);

                if(isStroke)
                {
                    // The stroke is drawn before the fill, so the fill covers the inner half of
                    // the stroke; a SchemaException from either call is ignored, and both tools
                    // are disposed afterwards.
                    this.getCanvas().drawStroke(fillPen, gp);
                }

                this.getCanvas().fillShape(brush, gp);
            } catch (SchemaException e) {
            }
        }
        fillPen.dispose();
        brush.dispose();
    }

    private void applyDashPattern(LineStroke pen) {

        // One-element arrays act as output parameters: parseDashPattern replaces the dash array
        // and the offset through them.
        float[][] whatever = new float[1][];
        whatever[0] = new float[1];
        whatever[0][0] = 0;
        float[] dummy2 = new float[1];
        dummy2[0] = 0;
        parseDashPattern(whatever, dummy2);
        float[] dashArray = whatever[0];
        float dashOffSet = dummy2[0];
        // An empty dash array leaves the pen unchanged, which gives a solid line.
        if (dashArray.length == 0) {
            return;
        }
        else {
            setDashPattern(dashArray, dashOffSet, pen);
        }

    }

    public void setParent(PdfContentProcessor value) {
        this.parentProcessor = value;
    }


    @Override
    public Color getEnd() {
        // A transparent colour is replaced inside the colour state itself with opaque black, so
        // the replacement also holds for later callers.
        if(graphicsState2.getEnd().isTransparent())
            graphicsState2.setEnd(Color.fromArgb(0xFF, 0, 0, 0));
        return this.graphicsState2.getEnd();
    }

    public void renderImage(Graphics g, PdfPage page, PdfResources res, ContentElements contentElements, RasterImage subImg) {
        // The child processor draws the given elements into subImg using its own resources; it
        // takes over the text-object flag and the clipped flag before finish runs it.
        PdfContentProcessor formProcessor = new PdfContentProcessor(contentElements, res, g, page, true);
        formProcessor.setCurrentFont(subImg);
        formProcessor.setTextClipping(this.isInTextObject());
        formProcessor.setExtractImages(this.isClipped());
        formProcessor.finish();
    }

    private void setMiterLimit(float miterLimit) {
        this.wordSpacing = miterLimit;
    }

    public ContentMode getFontSet(){
        return this.fontSet;
    }

    /**
     * The key is turned into a code through STANDARD_OPERATORS; cases that need a number do
     * nothing when prop is not a PdfNumber, and an empty key changes nothing.
     */
    private void setGraphicsParameter(String key, PdfObject prop)
    {
        float parm = 0f;
        boolean isNumber = false;

        if (prop instanceof PdfNumber)
        {
            isNumber = true;
            parm = ObjectCast.cast(prop, PdfNumber.class).floatValue();
        }
        if (!StringHelper.isEmpty(key)) {
            switch(PageContentRenderer.STANDARD_OPERATORS.lookup(key)){
                case 0x42:
                    if (isNumber)
                    {
                        Color color = this.getGraphicsState().getStart();
                        // For example, 0.5 gives byte 127; with alphaScaled and a renderMode of
                        // 128 it becomes 127*128/255 = 63 by integer division; the mask with 0xFF
                        // turns the signed byte back into 0 to 255, so 1.0 gives 255.
                        byte alpha = (byte)(parm * 255.0);
                        if(alphaScaled){
                            alpha = (byte)((alpha&0xFF)*renderMode/0xFF);
                        }
                        // The new end colour keeps the RGB of the start colour and takes the
                        // computed alpha.
                        this.getGraphicsState().setEnd(
                            Color.fromArgb(alpha&0xFF, color.getRed()&0xFF,
                                color.getGreen()&0xFF, color.getBlue()&0xFF));
                    }
                    break;
                case 0x43:
                    // This is the reverse pairing: the alpha goes onto the start colour with the
                    // end colour's RGB, and it is also stored in fillAlpha.
                    if (isNumber && this.getGraphicsState().getEnd() != null)
                    {
                        Color value = this.getGraphicsState().getEnd();
                        byte alphav = (byte)(parm * 255.0);
                        if(alphaScaled){
                            alphav = (byte)((alphav&0xFF)*renderMode/0xFF);
                        }
                        fillAlpha = alphav & 0xff;

                        this.getGraphicsState().setStart(
                            Color.fromArgb(alphav&0xFF, value.getRed()&0xFF,
                                value.getGreen()&0xFF, value.getBlue()&0xFF));
                    }
                    break;
                case 0x44:
                    if (isNumber)
                    {
                        this.lineWidth = parm;
                    }
                    break;
                case 0x45:
                    if (isNumber)
                    {
                        // The values 1 and 2 are swapped when stored; any other number leaves the
                        // field as it was.
                        switch((int)parm)
                        {
                            case 0:
                                this.colorIndex = 0;
                                break;
                            case 1:
                                this.colorIndex = 2;
                                break;
                            case 2:
                                this.colorIndex = 1;
                                break;
                        }
                    }
                    break;
                case 0x46:
                    if (isNumber)
                    {
                        // The same swap of 1 and 2 as the case above, applied to lineCap.
                        switch((int)parm)
                        {
                            case 0:
                                this.lineCap = 0;
                                break;
                            case 1:
                                this.lineCap = 2;
                                break;
                            case 2:
                                this.lineCap = 1;
                                break;
                        }
                    }
                    break;
                case 0x47:
                    if (isNumber)
                    {
                        this.miterLimit = parm;
                    }
                    break;
                case 0x48:
                    this.annotDictionary = ObjectCast.cast(ObjectResolver.resolve(prop), PdfDictionary.class);
                    // The stream is rendered offscreen only when both colours are opaque black and
                    // the blend mode is Normal.
                    boolean colorsAreDefault = this.getGraphicsState().getStart().equals(Color.fromArgb(0xFF, 0, 0, 0))
                            && this.getGraphicsState().getEnd().equals(Color.fromArgb(0xFF, 0, 0, 0))
                            && "Normal".equals(blendMode);
                    if (colorsAreDefault && this.annotDictionary != null) {
                        if (this.annotDictionary.containsKey("")) {
                            PdfStream strm = ObjectCast.cast(ObjectResolver.resolve(annotDictionary.get("")), PdfStream.class);
                            if (strm != null) {
                                ContentReader contentReader;
                                ContentElements streamElements = null;


                                contentReader = new ContentReader(strm.getData());
                                streamElements = contentReader.read();

                                PdfResources blendResources = new PdfResources();

                                SizeF bounds = new SizeF();
                                PdfDictionary d = null;


                                boolean hasResource = false;
                                if (strm.containsKey("Resources")) {
                                    d = ObjectCast.cast(ObjectResolver.resolve(strm.get("Resources")),PdfDictionary.class);
                                    blendResources = ResourceUtil.merge(blendResources,ResourceUtil.fromDictionary(ObjectCast.cast(d,PdfDictionary.class)));
                                    if (blendResources.getEntries().size()!=0) {
                                        bounds = computeBounds(blendResources);
                                        // When the resources give zero bounds, the whole method
                                        // returns here, so nothing else from this call is applied.
                                        if(bounds.equals(new SizeF(0,0))) return;
                                        hasResource=true;
                                    }
                                    blendResources = ResourceUtil.merge(blendResources,getFormXObjects(ObjectCast.cast(d,PdfDictionary.class)));
                                }
                                // Render the stream content into an offscreen bitmap at 96 dpi.
                                if (hasResource) {
                                    Matrix baseMatrix;
                                    float width = (float) bounds.getWidth();
                                    float height = (float)  bounds.getHeight();

                                    // Points become pixels at 96 dpi, so bounds of 144 by 72 give
                                    // a 192 by 96 bitmap.
                                    width = (width * 96)
                                            / 72;
                                    height = (height * 96) / 72;

                                    NativeBitmap resImg = BitmapFactory.createBitmap((int) width, (int) height, 96, 96);
                                    Graphics bitmapGraphics = Graphics.fromBitmap(resImg);

                                    bitmapGraphics.setRenderHint(2);

                                    // The bitmap is filled white and its edge stroked before
                                    // drawing, so parts that the content does not cover stay
                                    // white.
                                    ShapeWrapper br = new ShapeWrapper(Color.fromArgb(0xFF, 0xFF, 0xFF, 0xFF));

                                    bitmapGraphics.fillRect(br, new Rectangle2(0, 0, resImg.getWidth(), resImg.getHeight()));
                                    br.dispose();

                                    bitmapGraphics.strokeRect(new Rectangle2(0,0,resImg.getWidth(), resImg.getHeight()),0);

                                    // The (1,0,0,-1,0,0) matrix flips the y-axis, and it is
                                    // combined with the bitmap's current transform before being
                                    // applied.
                                    baseMatrix = new Matrix(1,0,0,-1,0,0);
                                    baseMatrix = MatrixUtils.multiply(baseMatrix, bitmapGraphics.getTransform());
                                    bitmapGraphics.concatTransform(baseMatrix);

                                    // A child processor draws the stream elements into the bitmap,
                                    // and the bitmap is then kept in currentClipPath2.
                                    renderImage(bitmapGraphics,this.getPage(), blendResources, streamElements, resImg);
                                    currentClipPath2 = resImg;
                                    bitmapGraphics = null;

                                }
                            }
                        }
                    }
                    break;
                case 0x49:
                    if (prop instanceof  PdfName)
                    {
                        // A set currentFontName takes priority over the name given in the graphics
                        // state.
                        if (currentFontName != null)
                            blendMode = currentFontName;
                        else
                            blendMode = ObjectCast.cast(prop, PdfName.class).getValue();
                    }
                    break;
                case 0x4A:
                    if ((prop instanceof PdfBoolean)){
                        setOverprint(ObjectCast.cast(prop, PdfBoolean.class).getValue());
                    }
                    break;
                case 0x4B:
                    // Only a name value that passes this case-insensitive comparison sets
                    // hasFillAlpha; applyExtGState clears the flag before each run.
                    if (prop instanceof PdfName && "".equalsIgnoreCase(((PdfName) prop).getValue()))
                    {
                        hasFillAlpha = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    protected String[] parseDaTokens(String da) {
        da = da.substring(0, 0+da.indexOf(""));
        // Keeps the text from the last '/' to the end (the whole string when there is no '/'),
        // then splits it on single spaces.
        int j = da.lastIndexOf('/');
        if (j == -1) j = 0;
        da = da.substring(j, j+(da.length()-j));
        String[] daTokens = StringHelper.splitOnChar(da, ' ');
        return daTokens;
    }

    public boolean isVisible2(){
        return this.fontMode;
    }

    private void initGraphicsState() {
        this.graphicsState2 = new ColorState();
    }

    /**
     * The first operand, with its slashes removed, names the graphics state; nothing happens when
     * there are no operands or no page base.
     */
    private void applyExtGState(String[] operands) {
        if (operands.length <= 0) {
            return;
        }
        String name = operands[0].replace("/", "");
        if (this.page.getPageBase() == null) {
            return;
        }
        Hashtable<String, Object> resources = null;
        // Resources from the current XObject come first; the page resources are used when they are
        // missing or empty.
        if (this.xObjResources != null) {
            PdfDictionary dic = ObjectCast.cast(this.xObjResources.get(""), PdfDictionary.class);
            resources = this.toHashtable(dic);
        }
        if ((resources == null) || (resources.size() == 0)) {
            resources = this.getResourceEntries(this.getPageResources(), "");
        }
        hasFillAlpha = false;
        if (resources != null) {
            Iterator<Map.Entry<String, Object>> enumerator = resources.entrySet().iterator();

            while (enumerator.hasNext()) {
                Map.Entry<String, Object> entry = enumerator.next();

                // The matching entry is resolved to a dictionary, and each of its key and value
                // pairs goes through setGraphicsParameter; every other entry is passed on directly
                // under its own key.
                if (entry.getKey().equals(name)) {
                    PdfDictionary extGState = ObjectCast.cast(ObjectResolver.resolve(ObjectCast.cast(
                        entry.getValue(), PdfObject.class)),
                        PdfDictionary.class);
                    if (extGState != null) {
                        Iterator enumerator0 = ((Iterable) extGState.getItems()).iterator();

                        while (enumerator0.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) enumerator0.next();
                            setGraphicsParameter(((PdfName) pair.getKey()).getValue(), (PdfObject) pair.getValue());
                        }
                    }
                } else {
                    setGraphicsParameter((String) entry.getKey(), ObjectCast.cast(entry.getValue(), PdfObject.class));
                }
            }
        }
    }

    /** The image the form's content is drawn into. */
    public void setCurrentFont(RasterImage value)
    {
        this.currentClipPath2 = value;
    }

    private void setOverprint(boolean value)
    {
        this.overprint = value;
    }

    // A widget drawn from its characteristics: the background colour, then the border (both keys are ones the renderers hide).
    private void buildAnnotationAppearance(PdfDictionary annotDictionary, Rectangle3 rect)
    {
        PdfDictionary characteristics = ObjectCast.cast(ObjectResolver.resolve(annotDictionary.get("")), PdfDictionary.class);
        PdfArray background = characteristics == null ? null
                : ObjectCast.cast(ObjectResolver.resolve(characteristics.get("")), PdfArray.class);
        // At least three components are needed; they are read as RGB from 0 to 1 and scaled to 0
        // to 255, so 0.5 becomes 127.
        if (background != null && background.size() >= 3)
        {
            float[] c = background.toFloatArray();
            ShapeWrapper brush = new ShapeWrapper(Color.fromRgb((int) (c[0] * 255), (int) (c[1] * 255), (int) (c[2] * 255)));
            // The y position is negated to match the flipped canvas: a rectangle at y 100 with
            // height 20 is filled from -120 to -100.
            getCanvas().fillRectangleF(brush, rect.getX(), -rect.getY() - rect.getHeight(), rect.getWidth(), rect.getHeight());
            brush.dispose();
        }
        drawAnnotationBorder(annotDictionary, rect);
    }

    // An annotation with a Border entry: its border is stroked.
    private void drawBorderAnnotation(PdfDictionary annotDictionary, Rectangle3 rect)
    {
        drawAnnotationBorder(annotDictionary, rect);
    }

    // The annotation of the page that stands for the dictionary, or null.
    private PdfAnnotation findWidgetAnnotation(PdfDictionary annotDictionary)
    {
        if (this.page == null || this.page.getAnnotationsWidget() == null)
        {
            return null;
        }
        for (int i = 0; i < this.page.getAnnotationsWidget().getCount(); i++)
        {
            PdfAnnotation annotation = this.page.getAnnotationsWidget().get(i);
            // Compares by reference, so only the very same dictionary object matches, not an equal
            // copy.
            if (annotation != null && annotation.getDictionary() == annotDictionary)
            {
                return annotation;
            }
        }
        return null;
    }

    // The entries of a dictionary by name, references followed.
    private Hashtable<String, Object> toHashtable(PdfDictionary dictionary)
    {
        Hashtable<String, Object> table = new Hashtable<String, Object>();
        if (dictionary != null)
        {
            for (Map.Entry<PdfName, Object> entry : dictionary.getItems().entrySet())
            {
                // Entries that resolve to null are skipped, because Hashtable does not accept null
                // values.
                Object value = CrossReferenceTable.resolve(entry.getValue());
                if (value != null)
                {
                    table.put(entry.getKey().getValue(), value);
                }
            }
        }
        return table;
    }

    private PdfDictionary getPageResources()
    {
        return this.page == null ? null : this.page.getResources();
    }

    // The entries of one category (such as the graphics states) of a resource dictionary.
    private Hashtable<String, Object> getResourceEntries(PdfDictionary resourceDictionary, String category)
    {
        // Returns null when there is no resource dictionary; a missing category gives an empty
        // table.
        if (resourceDictionary == null)
        {
            return null;
        }
        return toHashtable(ObjectCast.cast(ObjectResolver.resolve(resourceDictionary.get(category)), PdfDictionary.class));
    }

    // The form XObjects of a resource dictionary, by name.
    private PdfResources getFormXObjects(PdfDictionary resourceDictionary)
    {
        PdfResources formXObjects = new PdfResources();
        PdfDictionary xobjects = resourceDictionary == null ? null
                : ObjectCast.cast(ObjectResolver.resolve(resourceDictionary.get("XObject")), PdfDictionary.class);
        if (xobjects != null)
        {
            for (Map.Entry<PdfName, Object> entry : xobjects.getItems().entrySet())
            {
                PdfDictionary dictionary = ObjectCast.cast(CrossReferenceTable.resolve(entry.getValue()), PdfDictionary.class);
                PdfName subtype = dictionary == null ? null
                        : ObjectCast.cast(ObjectResolver.resolve(dictionary.get("Subtype")), PdfName.class);
                // Only XObjects with subtype Form are kept; entries that do not resolve to a
                // dictionary, or that have another subtype, are skipped.
                if (subtype != null && "Form".equals(subtype.getValue()))
                {
                    formXObjects.put(entry.getKey().getValue(), new PdfXObjectRenderer(dictionary, entry.getKey().getValue()));
                }
            }
        }
        return formXObjects;
    }
}
