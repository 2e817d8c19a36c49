package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

/**
 * An XObject of a content stream, seen by the image collector: an image XObject gives its picture,
 * a form XObject the images its own content draws.
 */
public class XObjectImage {

    private final PdfDictionary dictionary;
    private final String name;

    public XObjectImage(PdfDictionary dictionary, String name) {
        this.dictionary = dictionary;
        this.name = name;
    }

    /** The Subtype entry (Image or Form), or null. */
    public String getSubtype() {
        // The entry may be an indirect reference, so it is resolved first; a value that is not a
        // name gives null.
        PdfName subtype = ObjectCast.tryCast(CrossReferenceTable.resolve(dictionary.get("Subtype")), PdfName.class);
        return subtype == null ? null : subtype.getValue();
    }

    /** The images the XObject draws: its own picture, or those of its content for a form. */
    public ImageElement[] render(Graphics g, ContentResources resources, ContentProcessor processor,
            boolean isAdjustImageRotate, boolean processImage) {
        // Anything not a Form, a missing Subtype included, is decoded as an image.
        if ("Form".equals(getSubtype())) {
            // A form needs its stream data; a form dictionary that is not a stream yields no
            // images.
            PdfStream form = ObjectCast.tryCast(dictionary, PdfStream.class);
            if (form == null) {
                return new ImageElement[0];
            }
            // A form with its own Resources draws with those; otherwise it uses the resources of
            // the content that drew it.
            PdfDictionary formResources = ObjectCast.tryCast(CrossReferenceTable.resolve(dictionary.get("Resources")),
                    PdfDictionary.class);
            ContentProcessor formProcessor = new ContentProcessor(new ContentParser(form.getDecodedData()).parse(),
                    formResources != null ? new ContentResources(formResources) : resources, g,
                    processor.getPageContext());
            List[] bounds = new List[] {new List()};
            List<ImageElement> images = formProcessor.renderImages(isAdjustImageRotate, processImage, bounds, true);
            // A null list becomes an empty array, so render never returns null.
            return images == null ? new ImageElement[0] : images.toArray(new ImageElement[0]);
        }
        ImageElement image = decode(dictionary, false);
        if (image == null) {
            return new ImageElement[0];
        }
        // Only XObject images get the resource name; inline images stay unnamed.
        image.setName(name);
        return new ImageElement[] {image};
    }

    /** The picture of an inline image, or null when it cannot be decoded. */
    public static ImageElement renderInlineImage(ContentProcessor processor, Graphics g, InlineImageData imageData,
            boolean isAdjustImageRotate, boolean processImage) {
        // Null data gives null without decoding.
        return imageData == null ? null : decode(imageData, true);
    }

    private static ImageElement decode(PdfDictionary imageDictionary, boolean inline) {
        // A bitmap that cannot be made gives null, so callers must check the result.
        Bitmap bitmap = new PdfImage2(imageDictionary, inline).toBitmap();
        return bitmap == null ? null : new ImageElement(bitmap.getBufferedImage());
    }
}
