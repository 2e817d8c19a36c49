/*
 * Draws, extracts and rewrites PDF XObjects. These are form streams that hold their own page
 * content, and image streams that decode to bitmaps. An instance wraps one XObject dictionary, and
 * the subtype read in the constructor picks the path. Form and Widget content is parsed with
 * ContentParser and replayed by a child ContentRenderer or PageContentProcessor over a resource
 * set merged with the caller's. Other subtypes are decoded by ImageStreamReader, then rotated,
 * masked, faded or blended before drawing. The static createResources turns a Resources dictionary
 * into a PdfResources set, creating a new instance of this class for each referenced XObject and
 * sharing FontInfo objects through the page document's font cache; callers set page, rotation,
 * highlight and sequence before rendering and read back the flags that renderForm and renderImage
 * set.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.PdfPageBase;
import com.zennonex.com.spire.pdf.PdfPageRotateAngle;
import com.zennonex.com.spire.pdf.exporting.PdfImageInfo;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.awt.image.BufferedImage;
import java.util.Iterator;

/**
 * Each XObject entry read by createResources becomes one instance, stored in the resource set
 * under its entry name. Building the resources of a form therefore creates further instances for
 * the XObjects that form uses.
 */
public class PdfXObjectRenderer implements XObjectResource
{
    /**
     * The XObject dictionary given to the constructor. The form and image paths read Resources,
     * BBox, Matrix and Group from it, and decode its data when it is a PdfStream.
     */
    private PdfDictionary dictionary;

    public PdfDictionary getDictionary()
    {
        return this.dictionary;
    }

    /**
     * Null when the dictionary had no Subtype entry. With a null subtype, renderForm and
     * renderImage draw nothing.
     */
    private String subtype;

    public String getSubtype()
    {
        return this.subtype;
    }

    public void setSubtype(String value)
    {
        this.subtype = value;
    }

    /**
     * Only the constructor calls this, so a later change to the dictionary's Subtype is not picked
     * up. setSubtype is the way to change it afterwards.
     */
    private void loadSubtype()
    {
        if (dictionary != null && dictionary.containsKey("Subtype"))
        {
            PdfName subtypeName = (PdfName) CastHelper.tryCast(dictionary.get("Subtype"), PdfName.class);
            this.subtype = subtypeName.getValue();
        }
    }

    /**
     * Set when the form's Group names a transparency group, then passed on to the child renderer
     * or processor. The render methods only ever set it to true, so it stays set for later draws
     * of the same instance.
     */
    private boolean transparencyGroup = false;

    public void setTransparencyGroup(boolean value)
    {
        this.transparencyGroup = value;
    }

    public boolean getTransparencyGroup()
    {
        return transparencyGroup;
    }

    /**
     * Copied from the group attributes by renderImage only. renderForm passes the group's isolated
     * value to GroupStateFactory instead of storing it.
     */
    private boolean isolated = false;

    public void setIsolated(boolean value)
    {
        this.isolated = value;
    }

    public boolean getIsolated()
    {
        return isolated;
    }

    /**
     * When true, drawForm puts its ContentRenderer in primitive mode. renderPrimitiveForm turns
     * primitive mode on whatever this field holds.
     */
    private boolean primitive = false;

    public void setPrimitive(boolean value)
    {
        this.primitive = value;
    }

    public boolean getPrimitive()
    {
        return primitive;
    }

    /**
     * Keeps the dictionary and entry name and reads the subtype at once. A null dictionary leaves
     * the subtype null.
     */
    public PdfXObjectRenderer(PdfDictionary xobjectDictionary, String resourceName)
    {
        this.dictionary = xobjectDictionary;
        this.resourceName = resourceName;
        loadSubtype();
    }

    private String resourceName;

    /**
     * The page whose document supplies the font cache in createResources. While it is null, fonts
     * are stored as the raw resolved objects instead of FontInfo.
     */
    private PdfPageBase page;

    public PdfPageBase getPage()
    {
        return page;
    }

    public void setPage(PdfPageBase value)
    {
        page = value;
    }

    public void setHighLight(boolean isHighLight)
    {
        this.highLight = isHighLight;
    }

    /**
     * Forwarded to the child renderer in renderImage; no other path here reads it.
     */
    private boolean highLight;

    public boolean getHighLight()
    {
        return highLight;
    }

    /**
     * Set from the child renderer's isRendered result after renderImage draws a form. Image draws
     * and renderForm leave it unchanged.
     */
    private boolean rendered;

    public boolean getRendered()
    {
        return rendered;
    }

    public void setRendered(boolean value)
    {
        rendered = value;
    }

    /**
     * For XObjects reached through a reference that carries structure information, createResources
     * stores the referenced object's number here. getImageInfos copies it onto the image info it
     * builds for an image.
     */
    private int sequence;

    public void setSequence(int value)
    {
        sequence = value;
    }

    public int getSequence()
    {
        return sequence;
    }

    /**
     * Draws an inline image that clips what follows, like {@link #drawImage2}, and keeps its
     * picture in the cache given (or a new one).
     */
    public static CachedType3Glyph buildImageResult(ContentRenderer imageRender, Graphics g, InlineImageData imageData, CachedType3Glyph cache)
    {
        ImageStreamReader reader = new ImageStreamReader(imageRender, imageData);
        BufferedImage picture = reader.getImage();
        // When no picture decodes, nothing is drawn and the cache passed in is returned as it is,
        // which may be null.
        if (picture == null)
        {
            return cache;
        }
        // A cache passed in is filled and returned; otherwise a new one is made. The result is
        // therefore non-null whenever a picture was drawn.
        CachedType3Glyph result = cache != null ? cache : new CachedType3Glyph();
        RasterImage image = Bitmap.fromImage(picture);
        // The image is drawn into the unit square at the origin, so the current transform of g
        // alone decides its size and place.
        g.drawImage(image, new BoundsRect(0, 0, 1, 1), 0, 0, image.getWidth(), image.getHeight(), 2, null);
        result.setFont(image);
        return result;
    }

    /** Same as {@link #createImageInfo(PdfStream, ContentRenderer, boolean)}, for an inline image. */
    public static PdfImageInfo getInlineImageInfo(PdfStream imageStream, ContentRenderer imageRender, boolean processImage)
    {
        return createImageInfo(imageStream, imageRender, processImage);
    }

    /**
     * Decodes an image stream into a PdfImageInfo holding the stream and its bitmap. When
     * processImage is true and the page is rotated, the bitmap is redrawn into a new canvas turned
     * by the page rotation. A 90 or 270 degree turn uses a square canvas as wide as the longer
     * side, and the result is then squeezed into a canvas with swapped sides. In every other case
     * the decoded bitmap is stored unchanged.
     */
    public static PdfImageInfo createImageInfo(PdfStream imageStream, ContentRenderer imageRender, boolean processImage)
    {
        ImageStreamReader imageReader = null;
        RasterImage image;
        PdfImageInfo imageInfo = null;
        imageReader = new ImageStreamReader(imageRender, imageStream);


        image = Bitmap.fromImage(imageReader.getImage());

        // With no image, null is returned and no PdfImageInfo is made.
        if (image != null)
        {
            imageInfo = new PdfImageInfo();
            imageInfo.setImageStream(imageStream);
            // Rotation happens only on request and only for a rotated page. A page at 0 degrees
            // keeps the decoded bitmap, and so does any call with processImage false.
            if (processImage && (imageRender.getPageInfo().getPage().getRotation() != PdfPageRotateAngle.Rotate_Angle_0))
            {
                Bitmap target = null;
                RasterImage bmp2 = null;
                Graphics gr2 = null;
                int sz = 0;
                PdfPageRotateAngle rot = imageRender.getPageInfo().getPage().getRotation();
                // A quarter turn swaps width and height, so a square of the longer side holds the
                // turned image. For a 300 by 100 image the canvas is 300 by 300, while a half turn
                // keeps 300 by 100.
                if ((rot == PdfPageRotateAngle.Rotate_Angle_90) || (rot == PdfPageRotateAngle.Rotate_Angle_270))
                {
                    sz = Math.max(image.getWidth(), image.getHeight());
                    target = new Bitmap(sz, sz);
                }
                else
                {
                    target = new Bitmap(image.getWidth(), image.getHeight());
                }

                Graphics gr1 = Graphics.fromBitmap(target);


                PointF destPoint = new PointF(target.getWidth() >> 2, target.getHeight() >> 2);

                switch (rot)
                {
                    case Rotate_Angle_90:
                        gr1.getTransform().rotateAt(90.0F, destPoint);
                        break;
                    case Rotate_Angle_180:
                        gr1.getTransform().rotateAt(180.0F, destPoint);
                        break;
                    case Rotate_Angle_270:
                        gr1.getTransform().rotateAt(270.0F, destPoint);
                        break;
                }
                NativeAttributes imageAttr = new NativeAttributes();
                imageAttr.setWrapMode(3);
                // Image masks are drawn with drawImage, an explicit source rectangle and
                // attributes. Ordinary images are stretched to the canvas with drawImageToRect.
                // Both fill the whole canvas.
                if (imageReader.isImageMask())
                {
                    gr1.drawImage(image, new BoundsRect(0, 0, target.getWidth(), target.getHeight()), 0.0f, 0.0f, image.getWidth(), image.getHeight(), 2, imageAttr);
                }
                else
                {
                    gr1.drawImageToRect(image, new Rectangle3(0.0F, 0.0F, target.getWidth(), target.getHeight()));
                }
                gr1.dispose();

                // A half turn keeps the canvas shape, so the turned canvas is the result. A
                // quarter turn is redrawn into a canvas with swapped sides; for a 300 by 100 image
                // that is a 100 by 300 canvas.
                if ((rot == PdfPageRotateAngle.Rotate_Angle_0) || (rot == PdfPageRotateAngle.Rotate_Angle_180))
                {
                    bmp2 = target;
                }
                else
                {
                    bmp2 = new Bitmap(image.getHeight(), image.getWidth());
                    gr2 = Graphics.fromBitmap(bmp2);
                    TransformMatrix m2 = gr2.getTransform();
                    // The shorter-to-longer ratio goes on the axis of the longer source side. A
                    // 300 by 100 image scales x by 100/300, about 0.333, while a 100 by 300 image
                    // scales y by the same ratio.
                    if (image.getWidth() > image.getHeight())
                    {
                        m2.scale((float) image.getHeight() / image.getWidth(), 1.0F);
                    }
                    else
                    {
                        m2.scale(1.0F, (float) image.getWidth() / image.getHeight());
                    }

                    gr2.drawImageToRect(target, new Rectangle3(0.0F, 0.0F, bmp2.getWidth(), bmp2.getHeight()));
                    gr2.dispose();
                }
                imageInfo.setImage(bmp2);


                // Only the rotated path disposes the decoded image, because it stores a new
                // bitmap. The unrotated path stores the decoded image itself, so disposing it
                // there would leave the info with a dead bitmap.
                image.dispose();
            }
            else
            {
                imageInfo.setImage(image);
            }
        }
        return imageInfo;
    }

    /**
     * Draws this XObject through a PageContentProcessor. Forms and widgets run their parsed
     * content in a child processor that shares psRender's graphics context, inside a save and
     * restore pair. A null subtype draws nothing. Any other subtype is decoded as an image, faded
     * by the non-stroke alpha and painted. Group attributes, when present, set the transparency
     * group and soft mask flags that the child processor receives.
     */
    public void renderForm(PdfResources resources, PageContentProcessor psRender)
    {
        PdfDictionary formDictionary;
        formDictionary = (PdfDictionary) CastHelper.tryCast(dictionary, PdfDictionary.class);
        GroupState stateGroup = null;

        // Group may be stored directly or as a reference. Both forms are turned into a dictionary
        // before its attributes are read.
        if (formDictionary.containsKey("Group"))
        {
            PdfDictionary groupDic;
            if (formDictionary.get("Group") instanceof PdfReference)
            {
                groupDic = (PdfDictionary) CastHelper.tryCast(((PdfReference) CastHelper.tryCast(formDictionary.get("Group"), PdfReference.class)).getObject(), PdfDictionary.class);
            }
            else
            {
                groupDic = (PdfDictionary) CastHelper.tryCast(formDictionary.get("Group"), PdfDictionary.class);
            }
            GroupAttributes pdfGroup = new GroupAttributes(groupDic);
            stateGroup = GroupStateFactory.createGroupState(psRender.getGraphicsContext().getCurrentState(), pdfGroup.hasSoftMask(), pdfGroup.isIsolated(), (GroupColorSpace) CastHelper.tryCast(pdfGroup.getColorSpace(), GroupColorSpace.class));

            String tempGroup;
            if ((groupDic != null) && groupDic.containsKey(""))
            {
                tempGroup = groupDic.get("").toString();
                if (tempGroup.contains("Transparency"))
                {
                    this.transparencyGroup = true;

                }
            }
            if ((groupDic != null) && groupDic.containsKey(""))
            {
                SoftMask softMask = (SoftMask) CastHelper.tryCast(groupDic.get(""), SoftMask.class);
                if (softMask != null)
                {
                    setHasSoftMask(softMask.isEnabled());
                }
            }
        }

        // Form and Widget subtypes share the content path.
        if (("Form".equals(getSubtype())) || ("Widget".equals(getSubtype())))
        {
            // Saving first lets the finally block restore the caller's state however the form
            // ends. This includes the early return when no form stream is found.
            psRender.getGraphicsContext().save();
            try
            {
                ArrayObject coors;
                TransformMatrix m;

                // A Matrix array of exactly six numbers is concatenated onto the current matrix.
                // Any other shape falls back to the identity, which leaves the matrix unchanged.
                if (((coors = (ArrayObject) CastHelper.tryCast(formDictionary.get("Matrix"), ArrayObject.class)) != null) && (coors.getCount() == 6))
                {

                    m = new TransformMatrix(
                            ((PdfNumber) CastHelper.tryCast(coors.getElement(0), PdfNumber.class)).floatValue(),
                            ((PdfNumber) CastHelper.tryCast(coors.getElement(1), PdfNumber.class)).floatValue(),
                            ((PdfNumber) CastHelper.tryCast(coors.getElement(2), PdfNumber.class)).floatValue(),
                            ((PdfNumber) CastHelper.tryCast(coors.getElement(3), PdfNumber.class)).floatValue(),
                            ((PdfNumber) CastHelper.tryCast(coors.getElement(4), PdfNumber.class)).floatValue(),
                            ((PdfNumber) CastHelper.tryCast(coors.getElement(5), PdfNumber.class)).floatValue());


                    psRender.getGraphicsContext().concatMatrix(m);

                }
                else
                {
                    m = new TransformMatrix(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);


                    psRender.getGraphicsContext().concatMatrix(m);
                }
                // A positive rotation first applies a half turn, then a further turn for 90, 180
                // or 270. Any other positive value gets only the half turn, and zero or negative
                // values get neither.
                if (this.rotation > 0)
                {
                    m = new TransformMatrix(-1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F);
                    psRender.getGraphicsContext().concatMatrix(m);

                    if (rotation == 90)
                    {
                        m = new TransformMatrix(0.0F, 1.0F, -1.0F, 0.0F, 0.0F, 0.0F);


                        psRender.getGraphicsContext().concatMatrix(m);

                    }
                    else if (rotation == 180)
                    {
                        m = new TransformMatrix(-1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F);


                        psRender.getGraphicsContext().concatMatrix(m);

                    }
                    else if (rotation == 270)
                    {
                        m = new TransformMatrix(0.0F, -1.0F, 1.0F, 0.0F, 0.0F, 0.0F);


                        psRender.getGraphicsContext().concatMatrix(m);

                    }
                }
                // The form's own resources are built afresh from its dictionary on each call,
                // using the page for font caching.
                PdfResources cmdres2 = createResources(getPage(), this.dictionary);

                // Merging both ways does two things. The form's set receives the caller's entries
                // as well as its own, and the caller's set receives the form's entries.
                resources.merge(cmdres2);//add it up to father path
                cmdres2.merge(resources);

                PdfStream formStream = null;

                formStream = (PdfStream) CastHelper.tryCast(this.dictionary, PdfStream.class);

                // When the dictionary is not itself a stream, the form stream is looked up through
                // a name stored in the dictionary. That target is dereferenced and its own
                // Resources are merged into the form's set. The name entry is then removed from
                // the form dictionary.
                if (formStream == null)
                {
                    if (formDictionary.containsKey(""))
                    {
                        //Form include nested Resource
                        String formName = ((PdfName) CastHelper.tryCast(formDictionary.get(""), PdfName.class)).getValue();
                        PrimitiveObject formObj = formDictionary.get(formName);
                        if (formObj != null)
                        {
                            if (formObj instanceof PdfReference)
                            {
                                formObj = (PrimitiveObject) ((PdfReference) CastHelper.tryCast(formObj, PdfReference.class)).getObject();
                            }

                            if (formObj instanceof PdfStream)
                            {
                                formStream = (PdfStream) CastHelper.tryCast(((PdfReference) CastHelper.tryCast(formDictionary.get(formName), PdfReference.class)).getObject(), PdfStream.class);
                            }

                            if ((formStream != null) && formStream.containsKey("Resources"))
                            {
                                PdfResources dicRes;
                                dicRes = createResources(getPage(), formStream);
                                cmdres2.merge(dicRes);
                            }
                        }
                        formDictionary.remove("");
                    }

                    // Without a stream there is no content to run. The return still passes through
                    // the finally block that restores the graphics state.
                    if (formStream == null)
                    {
                        return;
                    }
                }

                // The decoded stream bytes are parsed into content elements that the child
                // processor replays.
                ContentParser formReader = new ContentParser(formStream.getDecodedData());

                // A second, unmerged resource set holds only the form's own entries and is passed
                // alongside the merged set.
                PdfResources resConst = createResources(getPage(), this.dictionary);

                // The child shares psRender's graphics context and page, so whatever it draws
                // lands on the same output under the matrix set above.
                PageContentProcessor formProcessor = new PageContentProcessor(formReader.parse(),
                        cmdres2, psRender.getGraphicsContext(),
                        psRender.page, false, resConst);
                // The child is linked to its parent and given the group flags, non-stroke alpha
                // and render mode, so it draws with the caller's settings. setNested marks it as
                // running inside another content stream.
                formProcessor.setParentProcessor(psRender);

                formProcessor.setTransparencyGroup(this.transparencyGroup);
                formProcessor.setHasSoftMask(hasSoftMask);
                formProcessor.setNonStrokeAlpha(psRender.getNonStrokeAlpha());

                formProcessor.setRenderMode(psRender.getRenderMode());
                PdfNumber type = (PdfNumber) CastHelper.tryCast(formDictionary.get("FormType"), PdfNumber.class);
                formProcessor.setNested(true);

                //1.Get BBox
                ArrayObject bBoxCors;
                bBoxCors = (ArrayObject) CastHelper.tryCast(formDictionary.get("BBox"), ArrayObject.class);
                // The BBox clip needs four numbers. It runs from (x1, y1) with width x2 - x1 and
                // height y2 - y1, so a box of 0 0 100 50 clips to a 100 by 50 area at the origin.
                if ((bBoxCors != null) && (bBoxCors.getCount() == 4))
                {
                    float x1 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(0), PdfNumber.class)).floatValue();
                    float y1 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(1), PdfNumber.class)).floatValue();
                    float x2 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(2), PdfNumber.class)).floatValue();
                    float y2 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(3), PdfNumber.class)).floatValue();
                    // The clip is applied only when the form dictionary holds more than four
                    // entries. A dictionary with four or fewer draws without it.
                    if (formDictionary.getItems().size() > 4)
                    {
                        psRender.getGraphicsContext().clipRect(x1, y1, x2 - x1, y2 - y1);
                    }
                }


                // beginForm and applyState run after the matrix and clip are set, so the child
                // starts from the final state.
                psRender.getGraphicsContext().beginForm();
                psRender.getGraphicsContext().applyState();
                formProcessor.process();
            }
            finally
            {
                psRender.getGraphicsContext().restore();
            }
        }
        else if (this.getSubtype() == null)
        {
            //'implies this is a malformed pdf referencing an incorrect or missing stream
        }
        else
        {
            // The alpha byte of the non-stroke colour becomes a fraction: 255 gives 1.0 and 128
            // gives about 0.502.
            float psAlpha = ((psRender.getNonStrokeColor().getAlpha()) & 0xff) / 255f;
            RasterImage bmap;
            ImageStreamReader imageReader;
            // Only a stream can be decoded; any other dictionary returns without painting.
            if (dictionary instanceof PdfStream)
            {

                imageReader = new ImageStreamReader(psRender, (PdfStream) dictionary);
                bmap = Bitmap.fromImage(imageReader.getImage());
            }
            else
            {
                return;
            }

            // Alpha is applied only when it differs from 1 by more than 0.001, which spares a
            // full-image pass for opaque colours. A value of 0.502 passes the test, while 0.9995
            // does not.
            if (Math.abs(psAlpha - 1f) > 0.001F)
            {
                bmap = ImageUtils.applyAlpha((Bitmap) bmap, psAlpha);

            }

            if (bmap == null)
            {
                return;
            }

            psRender.getGraphicsContext().paintImage(bmap);
        }
    }

    /**
     * Runs the form's content through a ContentRenderer in primitive mode. Names are looked up in
     * the form's own resources, built from its dictionary and the page.
     */
    public void renderPrimitiveForm(Graphics g, PdfResources resources, PdfPage page)
    {
        PdfResources cmdres = createResources(getPage(), dictionary);
        PdfStream formStream = (PdfStream) CastHelper.tryCast(dictionary, PdfStream.class);
        ContentParser formReader = new ContentParser(formStream.getDecodedData());
        ContentRenderer formRenderer = new ContentRenderer(formReader.parse(), cmdres, g, page, false);
        formRenderer.setPrimitive(true);
        formRenderer.render();
    }

    /**
     * Renders the form into g with two resource sets. One is merged both ways with the caller's,
     * as in renderForm; the other is an unmerged set of the form's own entries. Primitive mode
     * follows the primitive field.
     */
    public void drawForm(Graphics g, PdfResources resources, PdfPage page)
    {
        PdfResources cmdres = createResources(getPage(), dictionary);
        resources.merge(cmdres);
        cmdres.merge(resources);
        PdfStream formStream = (PdfStream) CastHelper.tryCast(dictionary, PdfStream.class);
        ContentParser formReader = new ContentParser(formStream.getDecodedData());
        PdfResources resConst = createResources(getPage(), dictionary);
        ContentRenderer formRenderer = new ContentRenderer(formReader.parse(), cmdres, g, page, false, resConst);
        PdfDictionary formDictionary;
        ArrayObject bBoxCors;
        // The BBox is handed to the renderer as corner coordinates, not as width and height, and
        // only when the dictionary has more than four entries.
        if ((bBoxCors = (ArrayObject) CastHelper.tryCast((formDictionary = (PdfDictionary) CastHelper.tryCast(dictionary, PdfDictionary.class)).get("BBox"), ArrayObject.class)) != null
                && bBoxCors.getCount() == 4)
        {
            float x1 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(0), PdfNumber.class)).floatValue();
            float y1 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(1), PdfNumber.class)).floatValue();
            float x2 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(2), PdfNumber.class)).floatValue();
            float y2 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(3), PdfNumber.class)).floatValue();
            if (formDictionary.getItems().size() > 4)
            {
                formRenderer.setBoundingBox(x1, y1, x2, y2);
            }
        }
        formRenderer.setPrimitive(getPrimitive());
        formRenderer.render();
    }

    /**
     * Builds a new resource set from the dictionary each time it is called. Fonts are shared
     * between calls only through the page document's font cache.
     */
    public PdfResources getResources()
    {
        PdfResources resources = createResources(getPage(), this.dictionary);
        return resources;
    }

    /**
     * Returns null when there is no dictionary or no Resources entry. Otherwise the entry is
     * resolved and wrapped in a ContentResources.
     */
    public ContentResources getResourceCollection()
    {
        if (dictionary != null && dictionary.containsKey("Resources"))
        {
            PdfDictionary resourcesDictionary = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve(dictionary.get("Resources")), PdfDictionary.class);
            return new ContentResources(resourcesDictionary);
        }
        return null;
    }

    /**
     * Parses the form's decoded stream into content elements without drawing; other subtypes give
     * null.
     */
    public ContentElements getFormContent(PdfResources resources)
    {
        if (("Form".equals(getSubtype())) || ("Widget".equals(getSubtype())))
        {
            PdfStream formStream;
            formStream = (PdfStream) CastHelper.tryCast(dictionary, PdfStream.class);
            ContentParser formReader;
            formReader = new ContentParser(formStream.getDecodedData());
            return formReader.parse();

        }
        else
        {
            return null;
        }
    }

    /**
     * Collects images with processing but without page rotation adjustment. For an image XObject,
     * the decoded image is therefore copied into a fresh bitmap of the same size rather than
     * returned as decoded.
     */
    public RasterImage[] getImages(Graphics g, PdfResources resources, ContentRenderer imageRender)
    {
        return collectImages(g, resources, imageRender, false, true);
    }

    /**
     * Runs the form content through a ContentRenderer with no graphics and no page to get its
     * structure dictionary. Returns null for other subtypes or when the renderer gives none.
     */
    public Dictionary<String, Object> buildFormDictionary(PdfResources resources)
    {
        Dictionary<String, Object> dictionary = null;

        if (("Form".equals(getSubtype())) || ("Widget".equals(getSubtype())))
        {

            PdfDictionary formDictionary;
            formDictionary = (PdfDictionary) CastHelper.tryCast(this.dictionary, PdfDictionary.class);
            PdfResources cmdres2 = createResources(getPage(), this.dictionary);

            resources.merge(cmdres2);//add it up to father path
            cmdres2.merge(resources);

            PdfStream formStream = (PdfStream) CastHelper.tryCast(this.dictionary, PdfStream.class);
            ContentParser formReader = new ContentParser(formStream.getDecodedData());

            PdfResources resConst = createResources(getPage(), this.dictionary);

            ContentRenderer formRenderer = new ContentRenderer(formReader.parse(), cmdres2, null, null, false, resConst);
            dictionary = formRenderer.getStructureDictionary();
            // When the structure has an ObjectType but no Resources, the whole XObject dictionary
            // is added under Resources, not just its Resources entry.
            if ((dictionary != null) && (dictionary.containsKey("ObjectType")) && (!dictionary.containsKey("Resources")))
            {
                dictionary.addItem("Resources", this.dictionary);
            }
        }
        return dictionary;
    }

    public void setRotation(int value)
    {
        this.rotation = value;
    }

    /**
     * Page rotation in degrees, read only by renderForm, where positive values add extra turns to
     * the form matrix.
     */
    private int rotation = 0;

    /**
     * Returns the PdfImageInfo objects for this XObject, or null when none were found. A form
     * hands its parsed content to a ContentRenderer that gathers infos from the images it meets.
     * An image is decoded, tagged with this instance's sequence and stream, and turned to the page
     * rotation when processImage is set.
     */
    public PdfImageInfo[] getImageInfos(Graphics g, PdfResources resources, ContentRenderer imageRender, boolean processImage)
    {
        List imageInfoList = new List<>();
        if (getSubtype().equals("Form"))
        {
            PdfResources cmdres = createResources(getPage(), dictionary);
            // Here the form's entries are merged only into the caller's set. The child renderer
            // looks names up in that caller set, and the form's own set is passed alongside it.
            resources.merge(cmdres);
            PdfStream formStream = (PdfStream) CastHelper.tryCast(dictionary, PdfStream.class);
            ContentParser formReader = new ContentParser(formStream.getDecodedData());
            imageInfoList = new ContentRenderer(formReader.parse(), resources, g, imageRender.page, false, cmdres).getImageInfos(processImage);
        }
        else
        {
            ImageStreamReader imageReader = new ImageStreamReader(imageRender, (PdfStream) (dictionary));
            RasterImage bmap = Bitmap.fromImage(imageReader.getImage());
            // A stream that decodes to nothing adds no info, and the method then returns null.
            if (bmap != null)
            {
                PdfImageInfo imageInfo = new PdfImageInfo();
                imageInfo.setSequence(getSequence());
                imageInfo.setImageStream((PdfStream) getDictionary());
                // The same rotation steps as createImageInfo follow: a square canvas for a quarter
                // turn, then a canvas with swapped sides.
                if (processImage && (imageRender.getPageInfo().getPage().getRotation() != PdfPageRotateAngle.Rotate_Angle_0))
                {
                    Bitmap target;
                    RasterImage bmp2 = null;
                    Graphics gr2 = null;
                    int sz = 0;
                    PdfPageRotateAngle rot = imageRender.getPageInfo().getPage().getRotation();
                    if ((rot == PdfPageRotateAngle.Rotate_Angle_90) || (rot == PdfPageRotateAngle.Rotate_Angle_270))
                    {
                        sz = Math.max(bmap.getWidth(), bmap.getHeight());
                        target = new Bitmap(sz, sz);
                    }
                    else
                    {
                        target = new Bitmap(bmap.getWidth(), bmap.getHeight());
                    }

                    Graphics gr1 = Graphics.fromBitmap(target);
                    TransformMatrix m1 = gr1.getTransform();
                    PointF destPoint = new PointF(target.getWidth() >> 1, target.getHeight() >> 2);
                    switch (rot)
                    {
                        case Rotate_Angle_90:
                            m1.rotateAt(90.0F, destPoint);
                            break;
                        case Rotate_Angle_180:
                            m1.rotateAt(180.0F, destPoint);
                            break;
                        case Rotate_Angle_270:
                            m1.rotateAt(270.0F, destPoint);
                            break;
                    }
                    // The changed matrix is written back with setTransform before drawing.
                    gr1.setTransform(m1);

                    NativeAttributes imageAttr = new NativeAttributes();
                    imageAttr.setWrapMode(3);
                    if (imageReader.isImageMask())
                    {
                        gr1.drawImage(bmap, new BoundsRect(0, 0, target.getWidth(), target.getHeight()), 0.0f, 0.0f, bmap.getWidth(), bmap.getHeight(), 2, imageAttr);
                    }
                    else
                    {
                        gr1.drawImageToRect(bmap, new Rectangle3(0.0F, 0.0F, target.getWidth(), target.getHeight()));
                    }
                    gr1.dispose();

                    if ((rot == PdfPageRotateAngle.Rotate_Angle_0) || (rot == PdfPageRotateAngle.Rotate_Angle_180))
                    {
                        bmp2 = target;
                    }
                    else
                    {
                        bmp2 = new Bitmap(bmap.getHeight(), bmap.getWidth());
                        gr2 = Graphics.fromBitmap(bmp2);
                        TransformMatrix m2 = gr2.getTransform();
                        if (bmap.getWidth() > bmap.getHeight())
                        {
                            m2.scale((float) bmap.getHeight() / bmap.getWidth(), 1.0F);
                        }
                        else
                        {
                            m2.scale(1.0F, (float) bmap.getWidth() / bmap.getHeight());
                        }

                        gr2.drawImageToRect(target, new Rectangle3(0.0F, 0.0F, bmp2.getWidth(), bmp2.getHeight()));
                        gr2.dispose();
                    }
                    imageInfo.setImage(bmp2);
                    imageInfoList.add(imageInfo);
                    // The decoded bitmap is disposed once the rotated copy is stored. The
                    // unrotated path stores the decoded bitmap and keeps it.
                    bmap.dispose();
                }
                else
                {
                    imageInfo.setImage(bmap);
                    imageInfoList.add(imageInfo);
                }
            }
        }

        // An empty list gives null rather than an empty array, so callers need to check for null.
        if (!imageInfoList.isEmpty())
        {
            return (PdfImageInfo[]) imageInfoList.toArray(new PdfImageInfo[imageInfoList.size()]);
        }
        return null;
    }

    /**
     * Returns bitmaps for this XObject, or null when there are none. A form's content is run by a
     * child ContentRenderer that collects the images it draws. An image is decoded and, when
     * processImage is set, copied into a new bitmap, which is also turned by the page rotation if
     * isAdjustImageRotate is set. With processImage false, the decoded bitmap is returned
     * unchanged.
     */
    public RasterImage[] collectImages(Graphics g, PdfResources resources, ContentRenderer imageRender, boolean isAdjustImageRotate, boolean processImage)
    {
        ImageStreamReader imageReader1 = null;
        RasterImage bmap;
        RasterImage[] images = null;
        List imageList = new List<RasterImage>();
        if ("Form".equals(getSubtype()))
        {
            PdfResources cmdres = createResources(getPage(), dictionary);

            // The merge runs both ways, as in renderForm. The child renderer is given only the
            // form's set, which now also holds the caller's entries.
            resources.merge(cmdres);
            cmdres.merge(resources);

            PdfStream formStream = (PdfStream) CastHelper.tryCast(dictionary, PdfStream.class);
            ContentParser formReader = new ContentParser(formStream.getDecodedData());

            List subImage = new List<>();
            // The one-element array lets the child renderer hand back a replacement sub-image
            // list, which is read back into subImage afterwards.
            List[] b = {subImage};
            // The child renderer gets no unmerged set here, unlike the one built in renderImage.
            ContentRenderer formRenderer = new ContentRenderer(formReader.parse(), cmdres, g, imageRender.page, false);
            imageList = formRenderer.collectImages(false, processImage, b, true);
            subImage = b[0];

        }

        else
        {
            imageReader1 = new ImageStreamReader(imageRender, (PdfStream) (dictionary));
            bmap = Bitmap.fromImage(imageReader1.getImage());
            if (bmap != null)
            {
                if (processImage)
                {
                    Bitmap target;
                    RasterImage bmp2 = null;
                    Graphics gr2 = null;
                    int sz = 0;
                    // Rotation starts at 0, so without isAdjustImageRotate the copy is neither
                    // turned nor reshaped.
                    PdfPageRotateAngle rot = PdfPageRotateAngle.Rotate_Angle_0;
                    if (isAdjustImageRotate)
                    {

                        rot = imageRender.getPageInfo().getPage().getRotation();
                        if ((rot == PdfPageRotateAngle.Rotate_Angle_90) || (rot == PdfPageRotateAngle.Rotate_Angle_270))
                        {
                            sz = Math.max(bmap.getWidth(), bmap.getHeight());
                            target = new Bitmap(sz, sz);
                        }
                        else
                        {
                            target = new Bitmap(bmap.getWidth(), bmap.getHeight());
                        }
                    }
                    else
                    {
                        // The unrotated copy takes over the source resolution, so its pixel count
                        // and resolution match the decoded image.
                        target = new Bitmap(bmap.getWidth(), bmap.getHeight());
                        ((Bitmap) CastHelper.tryCast(target, Bitmap.class)).setResolution(bmap.getHorizontalResolution(), bmap.getVerticalResolution());
                    }

                    Graphics gr1 = Graphics.fromBitmap(target);

                    if (isAdjustImageRotate)
                    {
                        // For a 300 by 300 canvas the pivot is the point (150, 150). The matrix is
                        // written back with setTransform before drawing.
                        TransformMatrix m1 = gr1.getWorldTransform();//Let the rotate point at the centre
                        IntPoint destPoint = new IntPoint((int) (target.getWidth() / 2), (int) (target.getHeight() / 2));
                        switch (rot)
                        {
                            case Rotate_Angle_90:
                                m1.rotateAt(90.0F, IntPoint.toPointF(IntPoint.toPointValue(destPoint)));
                                break;
                            case Rotate_Angle_180:
                                m1.rotateAt(180.0F, IntPoint.toPointF(IntPoint.toPointValue(destPoint)));
                                break;
                            case Rotate_Angle_270:
                                m1.rotateAt(270.0F, IntPoint.toPointF(IntPoint.toPointValue(destPoint)));
                                break;
                        }

                        gr1.setTransform(m1);
                    }

                    NativeAttributes imageAttr = new NativeAttributes();
                    // The attributes are disposed in the finally block, so a failed draw still
                    // releases them.
                    try
                    {
                        imageAttr.setWrapMode(3);
                        if (imageReader1.isImageMask())
                        {
                            gr1.drawImage(bmap, new BoundsRect(0, 0, target.getWidth(), target.getHeight()), 0.0f, 0.0f, bmap.getWidth(), bmap.getHeight(), 2, imageAttr);
                        }
                        else
                        {
                            gr1.drawImageToRect(bmap, new Rectangle3(0.0F, 0.0F, target.getWidth(), target.getHeight()));
                        }
                    }
                    finally
                    {
                        if (imageAttr != null)
                        {
                            imageAttr.dispose();
                        }
                    }
                    gr1.dispose();

                    if ((rot == PdfPageRotateAngle.Rotate_Angle_0) || (rot == PdfPageRotateAngle.Rotate_Angle_180))
                    {
                        bmp2 = target;
                    }
                    else
                    {
                        bmp2 = new Bitmap(bmap.getHeight(), bmap.getWidth());
                        gr2 = Graphics.fromBitmap(bmp2);
                        TransformMatrix m2 = gr2.getWorldTransform();
                        if (bmap.getWidth() > bmap.getHeight())
                        {
                            m2.scale((float) bmap.getHeight() / bmap.getWidth(), 1.0F);
                        }
                        else
                        {
                            m2.scale(1.0F, (float) bmap.getWidth() / bmap.getHeight());
                        }

                        gr2.drawImageToRect(target, new Rectangle3(0.0F, 0.0F, bmp2.getWidth(), bmp2.getHeight()));
                        gr2.dispose();
                    }
                    imageList.add(bmp2);
                    bmap.dispose();
                }
                else
                {
                    imageList.add(bmap);
                }
            }
        }

        // Empty results give null, not an empty array.
        if ((imageList != null) && (imageList.size() > 0))
        {
            images = (RasterImage[]) imageList.toArray(new RasterImage[0]);
        }

        return images;
    }


    /**
     * Draws this XObject into g for a ContentRenderer. Forms and widgets get a child
     * ContentRenderer that inherits the parent's matrices, clip, colours, font, opacity, backdrop
     * and soft mask image. Other subtypes are decoded as images, shrunk when huge, passed through
     * the soft masks and alpha, and drawn into the unit square. When a blend mode is active, that
     * draw is blended with the backdrop.
     */
    public void renderImage(Graphics g, PdfResources resources, ContentRenderer imageRender)
    {
        ImageStreamReader imageReader1 = null;
        if (("Form".equals(getSubtype())) || ("Widget".equals(getSubtype())))
        {
            // The group dictionary is resolved and its attributes copied onto this instance, so
            // the transparency group, soft mask and isolated flags reach the child renderer below.
            if (dictionary.containsKey("Group"))
            {
                PdfDictionary groupDic = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve(dictionary.get("Group")), PdfDictionary.class);
                GroupAttributes pdfGroup = new GroupAttributes(groupDic);

                String tempGroup = pdfGroup.getSubtype();

                if (tempGroup.contains("Transparency"))
                {
                    this.transparencyGroup = true;

                }
                setHasSoftMask(pdfGroup.hasSoftMask());
                setIsolated(pdfGroup.isIsolated());
            }
            ArrayObject bBoxCors;
            //'1.Get BBox
            bBoxCors = (ArrayObject) CastHelper.tryCast(dictionary.get("BBox"), ArrayObject.class);

            // The form's Matrix is applied with b, c and f negated, which is the same matrix seen
            // through a flipped y axis. For example, 1 0 0 1 10 20 becomes 1 0 0 1 10 -20.
            if (dictionary.containsKey("Matrix"))
            {
                // 获取 form 对象的内置 matrix 变换
                float[] matrix = ((ArrayObject) CastHelper.tryCast(dictionary.get("Matrix"), ArrayObject.class)).toFloatArray();
                // 重置 当前变换矩阵
                TransformMatrix m = new TransformMatrix(
                        matrix[0],
                        -matrix[1],
                        -matrix[2],
                        matrix[3],
                        matrix[4],
                        -matrix[5]);
                // An all-zero Matrix would map every point to the origin, so a default
                // TransformMatrix is used in its place.
                if (matrix[0] == 0 && matrix[1] == 0 && matrix[2] == 0 && matrix[3] == 0 && matrix[4] == 0 && matrix[5] == 0)
                {
                    m = new TransformMatrix();
                }
                g.multiplyTransform(m);
            }

            PdfResources cmdres2 = createResources(getPage(), this.dictionary);

            resources.merge(cmdres2);//add it up to father path
            cmdres2.merge(resources);

            PdfStream formStream;

            formStream = (PdfStream) CastHelper.tryCast(dictionary, PdfStream.class);
            // A non-stream dictionary has no content, so nothing is drawn and rendered keeps its
            // old value.
            if (formStream == null)
            {

                return;
            }
            ContentParser formReader = new ContentParser(formStream.getDecodedData());

            PdfResources resConst;
            resConst = createResources(getPage(), this.dictionary);

            ContentRenderer formRenderer = new ContentRenderer(formReader.parse(), cmdres2, g, imageRender.page, false, resConst);

            formRenderer.setBackdrop(imageRender.getBackdrop());
            formRenderer.setGroupRendering(imageRender.isGroupRendering());

            // The parent switches to form mode and records its full current transform as
            // formMatrix before the child starts.
            imageRender.setFormMode(true);

            //1. get the full current matrix that has been transformed to
            imageRender.formMatrix = imageRender.getGraphics().getTransform().copy();

            //2. set parent clip and matrix to instance
            formRenderer.setParentMatrix(g.getTransform().copy());
            formRenderer.setBaseMatrix(imageRender.getBaseMatrix().copy());

            formRenderer.setParentRenderer(imageRender);

            formRenderer.setTransparencyGroup(this.transparencyGroup);

            formRenderer.setHasSoftMask(this.hasSoftMask);

            // Opacity combines the parent's opacity and group opacity on a 0 to 255 scale. Values
            // of 255 and 128 give 128, and 128 and 128 give about 64.
            formRenderer.setOpacity((imageRender.getOpacity() * imageRender.getGroupOpacity()) / 255);

            PdfNumber type = (PdfNumber) CastHelper.tryCast(dictionary.get("FormType"), PdfNumber.class);
            // Only FormType 1 switches the child to form mode; a missing or other FormType leaves
            // it off.
            if (type != null && type.intValue() == 1)
            {
                formRenderer.setFormMode(true);
            }
            formRenderer.setNested(true);
            formRenderer.setHighLight(highLight);

            // The child starts with the parent's clip region.
            formRenderer.setClipRegion(imageRender.getClipRegion());

            float x1, y1, x2, y2;
            if ((bBoxCors != null) && (bBoxCors.getCount() == 4))
            {

                x1 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(0), PdfNumber.class)).floatValue();
                y1 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(1), PdfNumber.class)).floatValue();
                x2 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(2), PdfNumber.class)).floatValue();
                y2 = ((PdfNumber) CastHelper.tryCast(bBoxCors.getElement(3), PdfNumber.class)).floatValue();

                // The box is set when the dictionary has more than four entries, or when its
                // Subtype is a name other than Form, as a Widget's is. A Form with four or fewer
                // entries is drawn without a bounding box.
                if (dictionary.getItems().size() > 4 || (dictionary.containsKey("Subtype") == true && dictionary.get("Subtype") instanceof PdfName && ((PdfName) CastHelper.tryCast(dictionary.get("Subtype"), PdfName.class)).getValue().equals("Form") != true))
                {

                    formRenderer.setBoundingBox(x1, y1, x2, y2);
                }

            }

            // The colours, font size and font are copied from the parent, so text in the form
            // starts with the caller's settings.
            formRenderer.setNonStrokeColor(imageRender.getNonStrokeColor());
            formRenderer.setStrokeColor(imageRender.getStrokeColor());

            formRenderer.getTextState().setFontSize(imageRender.getTextState().getFontSize());
            formRenderer.getTextState().setFont(imageRender.getTextState().getFont());
            if (OverlapIndex.decode("").equals(imageRender.blendMode))
            {
                formRenderer.compositeMode = imageRender.blendMode;
            }
            if (CharacterData.decode("").equals(imageRender.compositeMode))
            {
                formRenderer.compositeMode = imageRender.compositeMode;
            }

            formRenderer.setSoftMaskImage(imageRender.getSoftMaskImage());
            formRenderer.render();
            // After rendering, the composite mode is cleared and the child's rendered result is
            // copied onto this instance before the child is disposed.
            formRenderer.compositeMode = null;
            this.rendered = formRenderer.isRendered();

            formRenderer.dispose();

        }
        else if (getSubtype() != null && !"".equals(getSubtype()))
        {
            imageReader1 = new ImageStreamReader(imageRender, (PdfStream) (dictionary));
            BufferedImage bmap = imageReader1.getImage();

            if (bmap != null)
            {
                // Halving happens only when the image has more than 25,000,000 pixels and more
                // than five times the page's width times height. A 6000 by 5000 image on a 612 by
                // 792 page has 30,000,000 pixels against 2,423,520, so it is redrawn at 3000 by
                // 2500.
                int pi = bmap.getWidth() * bmap.getHeight();
                // halve very large images that are much bigger than the page
                if (25000000 < pi
                        && imageRender.getPageInfo().getWidth() * imageRender.getPageInfo().getHeight() * 5 < pi)
                {
                    // The halved copy keeps the source image type. Integer division drops an odd
                    // pixel, so an image 6001 wide becomes 3000 wide.
                    BufferedImage resizedImage = new BufferedImage((int) (bmap.getWidth() / 2), (int) (bmap.getHeight() / 2), bmap.getType());
                    resizedImage.getGraphics().drawImage(bmap, 0, 0, resizedImage.getWidth(), resizedImage.getHeight(), null);
                    bmap = resizedImage;
                }
            }

            RasterImage finalImg = Bitmap.fromImage(bmap);

            //'soft mask: "SMask"
            if (imageRender.getSoftMaskImage() != null)
            {

                // A soft mask image set on the renderer is applied first. When the sizes differ,
                // the image is scaled to the mask.
                finalImg = applySoftMask(finalImg, imageRender.getSoftMaskImage());
            }

            //'soft mask: "SMask" for image only
            if (imageRender.getGraphicsState() != null && (imageRender.getGraphicsState().softMask != null))
            {
                // The graphics state's soft mask is applied next and then cleared, so it affects
                // this image and no later one.
                finalImg = applyGsSMask(finalImg, imageRender.getGraphicsState().softMask, imageRender);
                imageRender.getGraphicsState().softMask = null;
            }

            // Unlike renderForm, this path runs the alpha pass for any alpha other than exactly
            // 1.0.
            float psAlpha = ((imageRender.getNonStrokeColor().getAlpha()) & 0xff) / 255f;
            if (psAlpha != 1.0F)
            {

                finalImg = ImageUtils.applyAlpha((Bitmap) CastHelper.tryCast(finalImg, Bitmap.class), psAlpha);

            }

            // A null image ends the method here, before any change to g's transform.
            if (finalImg == null)
            {
                return;
            }


            ImageStreamReader imageReader2;
            // The unit square is shifted by -1 in y, or by -1 in x when the renderer is flipped,
            // before the draw. The shift stays in g's transform afterwards.
            if (!imageRender.isFlipped())
            {
                g.translateTransform(0.0f, -1.0f);
                imageReader2 = imageReader1;
            }
            else
            {
                g.translateTransform(-1.0f, 0.0f);
                imageReader2 = imageReader1;
            }
            // Image masks are drawn under a set interpolation mode, and the previous mode is put
            // back after the draw. The image is disposed afterwards.
            if (imageReader2.isImageMask())
            {
                NativeAttributes imageAttr = new NativeAttributes();
                try
                {
                    imageAttr.setWrapMode(3);
                    try
                    {
                        int gstatus = g.getInterpolationMode();
                        g.setInterpolationMode(7);
                        g.drawImage(finalImg, new BoundsRect(0, 0, 1, 1), 0.0f, 0.0f, finalImg.getWidth(), finalImg.getHeight(), 2, imageAttr);
                        g.setInterpolationMode(gstatus);
                    }
                    catch (Exception ex)
                    {
                        // a failed mask draw is skipped
                    }
                }
                finally
                {
                    if (imageAttr != null)
                    {
                        imageAttr.dispose();
                    }
                }
                finalImg.dispose();
                finalImg = null;

            }
            else
            {
                NativeAttributes imageAttr = new NativeAttributes();
                imageAttr.setWrapMode(3);
                try
                {
                    Bitmap tempBlackImage = null;
                    int gstatus = g.getInterpolationMode();
                    g.setInterpolationMode(7);

                    // Blending needs a blend mode other than empty or Normal, and both the image
                    // and the backdrop must be Bitmap. Otherwise the image is drawn plainly.
                    if (!(StringHelper.isNullOrEmpty(imageRender.blendMode) || "Normal".equals(imageRender.blendMode)) && finalImg instanceof Bitmap && imageRender.getBackdrop() instanceof Bitmap)
                    {

                        // For group rendering with a marked backdrop, the backdrop region under
                        // the image is drawn instead. It is placed with the current transform
                        // combined with the inverted base matrix.
                        if (OverlapIndex.decode("").equals(imageRender.getBackdrop().getTag()) && imageRender.isGroupRendering())
                        {
                            TransformMatrix cxm = imageRender.getBaseMatrix().copy();
                            cxm.invert();
                            cxm.multiply(g.getTransform().copy());
                            tempBlackImage = BlendModeProcessor.renderGroupBackdrop(imageRender.getBackdrop(), cxm.getElements(), finalImg.getWidth(), finalImg.getHeight());
                            g.drawImagePixels(tempBlackImage, new BoundsRect(0, 0, 1, 1), 0, 0, tempBlackImage.getWidth(), tempBlackImage.getHeight(), 2, imageAttr);
                            tempBlackImage.dispose();
                        }
                        else
                        {

                            // In the other case, BlendModeProcessor mixes the backdrop and the
                            // image with the named mode and the non-stroke alpha. It uses g's
                            // current matrix to place the image over the backdrop, and the mixed
                            // result is drawn.
                            BlendModeProcessor cbg = new BlendModeProcessor(imageRender.blendMode, ((imageRender.getNonStrokeColor().getAlpha()) & 0xff) / 255f);

                            tempBlackImage = cbg.blend(imageRender.getBackdrop(), finalImg, g.getTransform().getElements());
                            g.drawImagePixels(tempBlackImage, new BoundsRect(0, 0, 1, 1), 0, 0, tempBlackImage.getWidth(), tempBlackImage.getHeight(), 2, imageAttr);
                            tempBlackImage.dispose();
                            tempBlackImage = null;
                        }
                    }
                    else
                    {
                        //without a blend mode, just draw finalImg
                        g.drawImagePixels(finalImg, new BoundsRect(0, 0, 1, 1), 0, 0, finalImg.getWidth(), finalImg.getHeight(), 2, imageAttr);

                        // A clip waiting in pendingClip is intersected into g right after the
                        // plain draw and cleared, so it takes effect once.
                        if (pendingClip != null)
                        {
                            g.intersectClip(pendingClip);
                            pendingClip = null;
                        }

                    }

                    g.setInterpolationMode(gstatus);
                }
                catch (Exception excepte)
                {
                    System.out.println(CharacterData.decode("") + excepte.getMessage() + "\r\n" + excepte.getStackTrace());
                }

                // The image is disposed after the draw whether or not the draw succeeded, since
                // the exception is caught above.
                finalImg.dispose();
                finalImg = null;
            }
        }
    }

    /**
     * Resolves a graphics-state soft mask and applies it to finalImg. The mask stream must carry
     * Type and Resources, its Type must be XObject, and its Resources must list exactly one
     * XObject; that XObject is the mask image handed to applySmask. On success the original image
     * is disposed and the masked copy returned. Otherwise finalImg comes back unchanged.
     */
    private RasterImage applyGsSMask(RasterImage finalImg, PrimitiveObject maskObj, RenderContext render)
    {
        PdfStream maskStream;
        PdfDictionary maskDic;
        RasterImage msk = null;

        maskDic = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve(maskObj), PdfDictionary.class);
        if (maskDic.containsKey(""))
        {
            maskStream = (PdfStream) CastHelper.tryCast(CrossReferenceTable.resolve(maskDic.get("")), PdfStream.class);
            if (maskStream != null && maskStream.containsKey("Type") && maskStream.containsKey("Resources"))
            {
                PdfName type = (PdfName) CastHelper.tryCast(CrossReferenceTable.resolve(maskStream.get("Type")), PdfName.class);
                PdfDictionary maskStreamResource = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve(maskStream.get("Resources")), PdfDictionary.class);
                PdfDictionary resourceXobject;
                if ("XObject".equals(type.getValue()) && (maskStreamResource != null))
                {
                    resourceXobject = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve(maskStreamResource.get("XObject")), PdfDictionary.class);
                    // With exactly one entry the loop runs once, so only that XObject can become
                    // the mask.
                    if ((resourceXobject != null) && (resourceXobject.getCount() == 1))
                    {
                        IGenericEnumerator iter = resourceXobject.getValues().iterator();
                        while (iter.hasNext())
                        {
                            maskStream = (PdfStream) CastHelper.tryCast(CrossReferenceTable.resolve((PrimitiveObject) iter.next()), PdfStream.class);
                            if (maskStream != null)
                            {
                                // applySmask returns null when the mask stream gives no image, and
                                // finalImg is then kept.
                                msk = applySmask(finalImg, maskStream, render);
                            }
                        }
                    }
                }
            }
        }
        if (msk != null)
        {
            finalImg.dispose();
            finalImg = null;
            return msk;

        }

        return finalImg;
    }

    public void setHasSoftMask(boolean value)
    {
        hasSoftMask = value;
    }

    public boolean getHasSoftMask()
    {
        return hasSoftMask;
    }

    private boolean hasSoftMask = false;

    /**
     * Draws an image used by a Type 3 glyph into the unit square of g. With a cache, the cached
     * image is drawn without decoding and null is returned, so the caller goes on using the cache
     * it passed. Without one, the stream is decoded, drawn, and wrapped in a new cache together
     * with its image mask flag. Null is also returned when no image is available.
     */
    public static Type3ImageCache drawType3Image(ContentRenderer imageRender, Graphics g, PdfStream imageStream, Type3ImageCache cachetype3FontGraphics)
    {
        RasterImage img = null;
        ImageStreamReader imageReader = null;
        if (cachetype3FontGraphics != null)
        {
            img = (RasterImage) CastHelper.tryCast(cachetype3FontGraphics.getImage(), RasterImage.class);
        }
        else
        {
            imageReader = new ImageStreamReader(imageRender, imageStream);
            img = Bitmap.fromImage(imageReader.getImage());
        }
        Type3ImageCache cache = null;
        // Drawing uses the unit square at the origin, so g's transform alone sizes the glyph
        // image.
        if (img != null)
        {
            NativeAttributes imageAttr = new NativeAttributes();
            try
            {
                imageAttr.setWrapMode(3);
                g.drawImage(img, new BoundsRect(0, 0, 1, 1), 0.0f, 0.0f, img.getWidth(), img.getHeight(), 2, imageAttr);
            }
            finally
            {
                if (imageAttr != null)
                {
                    imageAttr.dispose();
                }
            }
            // only a freshly decoded image is cached
            if (imageReader != null && cachetype3FontGraphics == null)
            {
                cache = new Type3ImageCache();
                cache.setImage(img);
                cache.setImageMask(imageReader.isImageMask());
                if (imageStream.get(OverlapIndex.decode("")) instanceof PdfNumber)
                {
                    cache.setNumber(((PdfNumber) CastHelper.tryCast(imageStream.get(CharacterData.decode("")), PdfNumber.class)).intValue());
                }
            }
        }
        return cache;
    }

    /**
     * Decodes an image stream and draws it into g. The destination rectangle is sized from the a
     * and d scale entries of the current matrix. Ordinary images also switch the interpolation
     * mode for the draw and put the previous mode back afterwards.
     */
    public static void drawImage2(ContentRenderer imageRender, Graphics g, PdfStream imageDictionary)
    {
        ImageStreamReader image;
        RasterImage img = null;

        image = new ImageStreamReader(imageRender, imageDictionary);
        img = Bitmap.fromImage(image.getImage());

        if (img == null)
        {
            return;
        }
        NativeAttributes imageAttr;

        float xZoom = 1f;
        float yZoom = 1f;
        // Image masks and ordinary images size the rectangle differently. A 1 by 1 mask uses the
        // zoom values, while a larger mask always uses the unit square.
        if (image.isImageMask())
        {


            if ((img.getWidth() == 1) && (img.getHeight() == 1)) //if image=1*1
            {
                if (MathHelper.abs((g.getTransform().getElements())[0]) < 1f)
                {
                    xZoom = MathHelper.abs((g.getTransform().getElements())[0]);
                }
                if (MathHelper.abs((g.getTransform().getElements())[3]) < 1f)
                {
                    yZoom = yZoom / MathHelper.abs((g.getTransform().getElements())[3]);
                }
                imageAttr = new NativeAttributes();
                try
                {
                    imageAttr.setWrapMode(3);
                    g.drawImage(img, new BoundsRect(0, 0, (int) xZoom, (int) yZoom), 0.0f, 0.0f, img.getWidth(), img.getHeight(), 2, imageAttr);
                }
                finally
                {
                    if (imageAttr != null)
                    {
                        imageAttr.dispose();
                    }
                }
            }
            else
            {
                //if image!=1*1
                imageAttr = new NativeAttributes();
                try
                {
                    imageAttr.setWrapMode(3);
                    g.drawImage(img, new BoundsRect(0, 0, 1, 1), 0.0f, 0.0f, img.getWidth(), img.getHeight(), 2, imageAttr);
                }
                finally
                {
                    if (imageAttr != null)
                    {
                        imageAttr.dispose();
                    }
                }
            }
        }
        else
        {
            // For an ordinary image, the zoom is the reciprocal of a scale entry between 0 and 1.
            // An a of 0.25 gives xZoom 4, so the rectangle is 4 units wide and covers one unit
            // after the 0.25 scale. The rectangle takes the integer part, so 0.3 gives 3. Zero and
            // scales of 1 or more keep 1.
            if (MathHelper.abs((g.getTransform().getElements())[0]) < 1f && (g.getTransform().getElements())[0] != 0f)
            {
                xZoom = xZoom / MathHelper.abs((g.getTransform().getElements())[0]);
            }
            if (MathHelper.abs((g.getTransform().getElements())[3]) < 1f && (g.getTransform().getElements())[3] != 0f)
            {
                yZoom = yZoom / MathHelper.abs((g.getTransform().getElements())[3]);
            }
            imageAttr = new NativeAttributes();
            try
            {
                int gstatus = g.getInterpolationMode();
                g.setInterpolationMode(7);
                imageAttr.setWrapMode(3);
                g.drawImage(img, new BoundsRect(0, 0, (int) xZoom, (int) yZoom), 0.0f, 0.0f, img.getWidth(), img.getHeight(), 2, imageAttr);
                g.setInterpolationMode(gstatus);
            }
            finally
            {
                if (imageAttr != null)
                {
                    imageAttr.dispose();
                }
            }
        }
    }

    /**
     * Decodes an image and hands it to the processor's graphics context with its image mask flag.
     * Nothing is drawn when decoding gives no image.
     */
    public static void drawImageSimple(PageContentProcessor imageRender, PdfStream imageDictionary)
    {
        ImageStreamReader image;
        RasterImage img = null;
        image = new ImageStreamReader(imageRender, imageDictionary);
        img = Bitmap.fromImage(image.getImage());
        if (img == null)
        {
            return;
        }
        imageRender.getGraphicsContext().drawImage(img, image.isImageMask());
    }

    /**
     * Decodes ref as a mask image and applies it to image, returning a new masked bitmap, or null
     * when there is no mask. Equal sizes are masked directly; otherwise image is first redrawn at
     * the mask's size. The mask bitmap is disposed here, but image is left to the caller.
     */
    private RasterImage applySmask(RasterImage image, PrimitiveObject ref, RenderContext render)
    {
        RasterImage msk = null;
        PdfStream maskStream;
        RasterImage maskImage = null;
        maskStream = (PdfStream) CastHelper.tryCast(CrossReferenceTable.resolve(ref), PdfStream.class);
        if (maskStream != null)
        {
            ImageStreamReader msksrc = new ImageStreamReader(render, maskStream);
            maskImage = Bitmap.fromImage(msksrc.getImage());
        }

        if (maskImage != null)
        {
            if (maskImage.getWidth() == image.getWidth() && maskImage.getHeight() == image.getHeight())
            {
                // Both limits must be exceeded: 16000 by 6000 uses applyMaskLarge, while 16000 by
                // 4000 does not.
                if (image.getWidth() > 15000 && image.getHeight() > 5000)
                {
                    msk = ImageUtils.applyMaskLarge((Bitmap) CastHelper.tryCast(image, Bitmap.class), (Bitmap) CastHelper.tryCast(maskImage, Bitmap.class));
                }
                else
                {
                    msk = ImageUtils.applyMask((Bitmap) CastHelper.tryCast(image, Bitmap.class), (Bitmap) CastHelper.tryCast(maskImage, Bitmap.class));

                }
            }
            else
            {
                // scale the image to the mask size first
                float xZoom = (float) (maskImage.getWidth()) / (image.getWidth());
                float yZoom = (float) (maskImage.getHeight()) / (image.getHeight());
                // The zoom factors scale image to the mask. A 200 by 100 image with a 400 by 300
                // mask scales by 2 and 3, filling a 400 by 300 canvas that is then masked.
                Bitmap bmap = new Bitmap(maskImage.getWidth(), maskImage.getHeight());
                Graphics gr = Graphics.fromBitmap(bmap);
                try
                {
                    NativeAttributes imageAttr = new NativeAttributes();
                    try
                    {
                        imageAttr.setWrapMode(3);
                        gr.scaleTransform(xZoom, yZoom);

                        gr.drawImagePixels(image, new BoundsRect(0, 0, image.getWidth(), image.getHeight()), 0, 0, image.getWidth(), image.getHeight(), 2, imageAttr);

                    }
                    finally
                    {
                        if (imageAttr != null)
                        {
                            imageAttr.dispose();
                        }
                    }
                }
                finally
                {
                    if (gr != null)
                    {
                        gr.dispose();
                    }
                }

                msk = ImageUtils.applyMask((Bitmap) CastHelper.tryCast(bmap, Bitmap.class), (Bitmap) CastHelper.tryCast(maskImage, Bitmap.class));

                bmap.dispose();
                bmap = null;
            }

            maskImage.dispose();
            maskImage = null;
        }

        return msk;
    }

    /**
     * Applies a renderer-level soft mask image to baseImg. Equal sizes are masked directly.
     * Otherwise baseImg is redrawn at the mask's size and masked there. A mask wider or taller
     * than 10000 is first shrunk to about 1000 on its longer side.
     */
    private RasterImage applySoftMask(RasterImage baseImg, RasterImage smaskImage)
    {
        if (smaskImage.getWidth() == baseImg.getWidth() && smaskImage.getHeight() == baseImg.getHeight())
        {
            return ImageUtils.applyMask((Bitmap) CastHelper.tryCast(baseImg, Bitmap.class), (Bitmap) CastHelper.tryCast(smaskImage, Bitmap.class));
        }

        // shrink very large masks before scaling the base image to them
        if (smaskImage.getWidth() > 10000 || smaskImage.getHeight() > 10000)
        {
            // scale is the longer side over 1000, computed with integer division. A 25000 by 8000
            // mask gives scale 25 and a 1000 by 320 copy.
            float scale = Math.max(smaskImage.getWidth(), smaskImage.getHeight()) / 1000;
            RasterImage scaledMask = new Bitmap((int) (smaskImage.getWidth() / scale), (int) (smaskImage.getHeight() / scale));
            Graphics gr = Graphics.fromBitmap(scaledMask);
            NativeAttributes imageAttr = new NativeAttributes();
            imageAttr.setWrapMode(3);
            gr.scaleTransform(1.0F / scale, 1.0F / scale);
            gr.drawImagePixels(smaskImage, new BoundsRect(0, 0, smaskImage.getWidth(), smaskImage.getHeight()), 0, 0, smaskImage.getWidth(), smaskImage.getHeight(), 2, imageAttr);
            imageAttr = null;
            gr = null;
            smaskImage = scaledMask;
        }

        // The base image is scaled by mask size over base size on each axis, so it fills the
        // mask-sized canvas exactly before masking.
        Bitmap bmap = new Bitmap(smaskImage.getWidth(), smaskImage.getHeight());
        Graphics gr = Graphics.fromBitmap(bmap);
        NativeAttributes imageAttr = new NativeAttributes();
        imageAttr.setWrapMode(3);
        gr.scaleTransform((float) smaskImage.getWidth() / baseImg.getWidth(), (float) smaskImage.getHeight() / baseImg.getHeight());
        gr.drawImagePixels(baseImg, new BoundsRect(0, 0, baseImg.getWidth(), baseImg.getHeight()), 0, 0, baseImg.getWidth(), baseImg.getHeight(), 2, imageAttr);
        imageAttr = null;
        gr = null;

        RasterImage msk = ImageUtils.applyMask((Bitmap) CastHelper.tryCast(bmap, Bitmap.class), (Bitmap) CastHelper.tryCast(smaskImage, Bitmap.class));
        // Only the scaled copy is disposed; baseImg and the caller's mask are left for their
        // owners.
        bmap.dispose();
        return (Bitmap) msk;
    }

    /**
     * Returns the Matrix entry as a DoubleMatrix, in file order, when it has exactly six numbers,
     * and null otherwise.
     */
    public DoubleMatrix getMatrix()
    {
        ArrayObject matrixCors = (ArrayObject) CastHelper.tryCast(dictionary.get("Matrix"), ArrayObject.class);
        if ((matrixCors != null) && (matrixCors.getCount() == 6))
        {
            double[] elements = new double[6];
            elements[0] = ((PdfNumber) CastHelper.tryCast(matrixCors.getElement(0), PdfNumber.class)).floatValue();
            elements[1] = ((PdfNumber) CastHelper.tryCast(matrixCors.getElement(1), PdfNumber.class)).floatValue();
            elements[2] = ((PdfNumber) CastHelper.tryCast(matrixCors.getElement(2), PdfNumber.class)).floatValue();
            elements[3] = ((PdfNumber) CastHelper.tryCast(matrixCors.getElement(3), PdfNumber.class)).floatValue();
            elements[4] = ((PdfNumber) CastHelper.tryCast(matrixCors.getElement(4), PdfNumber.class)).floatValue();
            elements[5] = ((PdfNumber) CastHelper.tryCast(matrixCors.getElement(5), PdfNumber.class)).floatValue();
            return new DoubleMatrix(elements);
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds a PdfResources set from the dictionary's Resources entry, keyed by entry name.
     * XObject entries given as references become new instances of this class, with the referenced
     * structure number as sequence. Font entries become FontInfo objects shared through the page
     * document's font cache, or the resolved object when page is null. Any other category is
     * stored whole under its category name. A missing Resources entry gives an empty set, and an
     * exception stops reading but keeps what was stored so far.
     */
    public static PdfResources createResources(PdfPageBase page, PdfDictionary dictionary)
    {
        PdfResources resources = new PdfResources();

        if ((dictionary != null) && (dictionary.containsKey("Resources")))
        {
            PdfDictionary resourcesDictionary = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve(dictionary.get("Resources")), PdfDictionary.class);

            PdfDictionary dic;
            try
            {
                Iterator itemIterator = ((Iterable) resourcesDictionary.getItems()).iterator();
                while (itemIterator.hasNext())
                {
                    KeyValuePair itemPair = (KeyValuePair) itemIterator.next();
                    dic = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve((PrimitiveObject) itemPair.getValue()), PdfDictionary.class);
                    // Each category's value is resolved to a dictionary before its name is tested.
                    // XObject and Font dictionaries are then walked entry by entry.
                    if ("XObject".equals(((PdfName) itemPair.getKey()).getValue()))
                    {

                        Iterator entityIterator = ((Iterable) dic.getItems()).iterator();
                        while (entityIterator.hasNext())
                        {
                            KeyValuePair entityItem = (KeyValuePair) entityIterator.next();
                            if (entityItem.getValue() instanceof PdfReference)
                            {
                                PdfReference indStruct = (PdfReference) CastHelper.tryCast(entityItem.getValue(), PdfReference.class);
                                PdfDictionary xDic = (PdfDictionary) CastHelper.tryCast(indStruct.getObject(), PdfDictionary.class);
                                PdfXObjectRenderer reader = new PdfXObjectRenderer(xDic, ((PdfName) entityItem.getKey()).getValue());

                                if (indStruct.getStructure() != null)
                                {
                                    // The structure number becomes the sequence, narrowed to int.
                                    reader.setSequence((int) indStruct.getStructure().number);
                                }


                                resources.put(((PdfName) entityItem.getKey()).getValue(), reader);
                            }
                            else
                            {
                                if (itemPair.getValue() instanceof PdfDictionary)
                                {
                                    PdfDictionary xDic = (PdfDictionary) CastHelper.tryCast(entityItem.getValue(), PdfDictionary.class);
                                    resources.put(((PdfName) entityItem.getKey()).getValue(), new PdfXObjectRenderer(xDic, ((PdfName) entityItem.getKey()).getValue()));
                                }
                            }
                        }
                    }
                    else if ("Font".equals(((PdfName) itemPair.getKey()).getValue()))
                    {
                        Iterator entityIterator = ((Iterable) dic.getItems()).iterator();
                        while (entityIterator.hasNext())
                        {
                            KeyValuePair entityItem = (KeyValuePair) entityIterator.next();
                            PrimitiveObject obj = CrossReferenceTable.resolve((PrimitiveObject) entityItem.getValue());
                            FontInfo fontInfo;
                            if (page != null)
                            {
                                // fonts are shared through the document's font cache
                                if (page.getDocument().getFontCache().contains(obj))
                                {
                                    fontInfo = (FontInfo) CastHelper.tryCast(page.getDocument().getFontCache().get(obj), FontInfo.class);
                                    resources.put(((PdfName) entityItem.getKey()).getValue(), fontInfo);
                                }
                                else
                                {
                                    // A font seen for the first time is wrapped in a FontInfo over
                                    // the document's own font cache and stored. Later resource
                                    // sets that meet the same font object get the same FontInfo.
                                    fontInfo = new FontInfo(page.getDocument().getDocSelfFontCache(), (PdfObject) obj);
                                    page.getDocument().getFontCache().put(obj, fontInfo);
                                    resources.put(((PdfName) entityItem.getKey()).getValue(), fontInfo);
                                }
                            }
                            else
                            {
                                resources.put(((PdfName) entityItem.getKey()).getValue(), obj);
                            }
                        }
                    }
                    else
                    {
                        // Categories other than XObject and Font are stored as one resolved object
                        // under the category name, not split into entries.
                        PrimitiveObject resObj = CrossReferenceTable.resolve((PrimitiveObject) itemPair.getValue());
                        resources.put(((PdfName) itemPair.getKey()).getValue(), resObj);
                    }


                }
            }
            catch (Exception e)
            {
                // unreadable resources are skipped
            }
        }

        return resources;
    }

    /**
     * Decodes an image stream and returns it, or a processed copy. With processImage false, the
     * decoded image is returned as is. Otherwise it is redrawn into a new bitmap, turned by the
     * page rotation only when isAdjustImageRotate is set. A quarter turn is then squeezed into a
     * bitmap with swapped sides. The decoded image is not disposed on the processed path.
     */
    public static RasterImage createImage(ContentRenderer imageRender, Graphics g, PdfStream imageDictionary, boolean isAdjustImageRotate, boolean processImage)
    {
        RasterImage result = null;

        ImageStreamReader imageReader;
        RasterImage image = null;

        imageReader = new ImageStreamReader(imageRender, imageDictionary);
        image = Bitmap.fromImage(imageReader.getImage());
        // The processImage check comes before the null check, and both return the decoded value,
        // so an undecodable stream gives null either way.
        if (!processImage) return image;
        if (image == null) return result;

        Bitmap target = null;
        RasterImage bmp2 = null;
        Graphics gr2 = null;
        int sz = 0;
        PdfPageRotateAngle rot = PdfPageRotateAngle.Rotate_Angle_0;

        if (isAdjustImageRotate)
        {

            rot = (imageRender.getPageInfo()).getPage().getRotation();
            if ((rot == PdfPageRotateAngle.Rotate_Angle_90) || (rot == PdfPageRotateAngle.Rotate_Angle_270))
            {
                sz = Math.max(image.getWidth(), image.getHeight());
                target = new Bitmap(sz, sz);
            }
            else
            {
                target = new Bitmap(image.getWidth(), image.getHeight());
            }
        }
        else
        {
            target = new Bitmap(image.getWidth(), image.getHeight());
        }

        Graphics gr1 = Graphics.fromBitmap((RasterImage) target);

        if (isAdjustImageRotate)
        {
            TransformMatrix m1 = gr1.getWorldTransform();//Let the rotate point at the centre
            IntPoint destPoint = new IntPoint((int) ((target.getWidth()) / 2), (int) ((target.getHeight()) / 2));
            switch (rot)
            {
                case Rotate_Angle_90:
                    m1.rotateAt(90.0f, IntPoint.toPointF(IntPoint.toPointValue(destPoint)));
                    break;
                case Rotate_Angle_180:
                    m1.rotateAt(180.0f, IntPoint.toPointF(IntPoint.toPointValue(destPoint)));
                    break;
                case Rotate_Angle_270:
                    m1.rotateAt(270.0f, IntPoint.toPointF(IntPoint.toPointValue(destPoint)));
                    break;
            }

            gr1.setTransform(m1);
        }
        NativeAttributes imageAttr = new NativeAttributes();
        try
        {
            imageAttr.setWrapMode(3);
            if (imageReader.isImageMask())
            {
                gr1.drawImage(image, new BoundsRect(0, 0, target.getWidth(), target.getHeight()), 0.0f, 0.0f, image.getWidth(), image.getHeight(), 2, imageAttr);
            }
            else
            {
                gr1.drawImageToRect(image, new Rectangle3(0.0F, 0.0F, target.getWidth(), target.getHeight()));
            }
        }
        finally
        {
            if (imageAttr != null)
            {
                imageAttr.dispose();
            }
        }
        gr1.dispose();

        // For a quarter turn, a 300 by 100 image goes through a 300 by 300 canvas to a 100 by 300
        // result. A half turn returns the turned canvas directly.
        if ((rot == PdfPageRotateAngle.Rotate_Angle_0) || (rot == PdfPageRotateAngle.Rotate_Angle_180))
        {
            result = (RasterImage) target;
        }
        else
        {
            bmp2 = new Bitmap(image.getHeight(), image.getWidth());
            gr2 = Graphics.fromBitmap((RasterImage) bmp2);
            TransformMatrix m2 = gr2.getTransform();
            if (image.getWidth() > image.getHeight())
            {
                m2.scale((float) image.getHeight() / image.getWidth(), 1.0F);
            }
            else
            {
                m2.scale(1.0F, (float) image.getWidth() / image.getHeight());
            }

            gr2.drawImageToRect((RasterImage) target, new Rectangle3(0.0F, 0.0F, bmp2.getWidth(), bmp2.getHeight()));
            result = (RasterImage) bmp2;
            gr2.dispose();
        }

        return result;
    }

    /**
     * Replaces the named entry in the page's XObject resources with newXObject and marks that
     * dictionary modified. Nothing happens when the page has no Resources, no XObject dictionary
     * or no entry by that name.
     */
    public static void replaceXObject(PdfDictionary pageDictionary, String oldXObjectName, PrimitiveObject newXObject)
    {
        if (pageDictionary != null && pageDictionary.containsKey("Resources"))
        {
            PdfDictionary resourcesDictionary = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve(pageDictionary.get("Resources")), PdfDictionary.class);

            PdfDictionary dic;


            Iterator itemIterator = ((Iterable) resourcesDictionary.getItems()).iterator();
            while (itemIterator.hasNext())
            {
                KeyValuePair itemPair = (KeyValuePair) itemIterator.next();
                if ("XObject".equals(((PdfName) itemPair.getKey()).getValue()))
                {

                    dic = (PdfDictionary) CastHelper.tryCast(CrossReferenceTable.resolve((PrimitiveObject) (itemPair.getValue())), PdfDictionary.class);

                    if (dic != null)
                    {
                        if (dic.containsKey(oldXObjectName))
                        {
                            // Removing and then adding under the same name keeps one entry for
                            // that name, and modify flags the dictionary as changed.
                            dic.remove(new PdfName(oldXObjectName));
                            dic.getItems().addItem(new PdfName(oldXObjectName), newXObject);
                            dic.modify();
                        }
                    }
                }
            }
        }
    }

    /**
     * A clip region that renderImage intersects into g after its next plain image draw, then
     * clears.
     */
    private Shape2 pendingClip;
}
