/*
 * Compiles an XSLT stylesheet once with JAXP and runs it over XML documents, writing the result to
 * an IWritable. load turns the stylesheet's DOM into Templates, and each transform makes a fresh
 * Transformer from them, so one loaded processor can serve many inputs. The result bytes pass
 * through an OutputStream adapter into the IWritable. A TransformerException from either step
 * becomes a ConversionException, and load must run before transform.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XPathDocument;

import java.io.OutputStream;

import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/** Runs a compiled XSLT stylesheet over documents. */
public class XsltProcessor {

    /**
     * Null until load succeeds; transform refuses to run without it.
     */
    private Templates templates;

    /** Compiles the stylesheet; the resolver finds what it includes or imports. */
    public void load(XPathDocument stylesheet, ResourceResolver resolver) {
        TransformerFactory factory = TransformerFactory.newInstance();
        if (resolver != null) {
            // This resolver is used while compiling, to find the stylesheets that xsl:include and
            // xsl:import name.
            factory.setURIResolver(resolver);
        }
        try {
            templates = factory.newTemplates(new DOMSource(stylesheet.getDocument().getDomNode()));
        } catch (TransformerException e) {
            // The message carries the location in the stylesheet where compilation failed.
            throw new ConversionException(e.getMessageAndLocation());
        }
    }

    /** Transforms the input and writes the result to the output. */
    public void transform(XPathDocument input, OutputWriter writer, IWritable output) {
        transform(input, writer, output, null);
    }

    /** Transforms the input, reading the documents it refers to from the resources, and writes the result. */
    public void transform(XPathDocument input, OutputWriter writer, IWritable output, ExternalResources resources) {
        if (templates == null) {
            throw new IllegalStateException("No stylesheet was loaded.");
        }
        try {
            Transformer transformer = templates.newTransformer();
            if (resources != null) {
                // This resolver is used while transforming, to find the documents the stylesheet
                // refers to.
                transformer.setURIResolver(resources);
            }
            // Lets the writer set up the transformer before it runs.
            writer.applyTo(transformer);
            OutputStream out = new OutputStream() {
                @Override
                public void write(int b) {
                    // A single byte is passed on as a one-element array.
                    output.write(new byte[] {(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] data, int offset, int count) {
                    output.write(data, offset, count);
                }
            };
            transformer.transform(new DOMSource(input.getDocument().getDomNode()), new StreamResult(out));
            // The output is flushed only after the whole result has been written.
            output.flush();
        } catch (TransformerException e) {
            // The writer's file name prefixes the message, so the failing output can be told
            // apart.
            throw new ConversionException(writer.getFileName() + ": " + e.getMessageAndLocation());
        }
    }
}
