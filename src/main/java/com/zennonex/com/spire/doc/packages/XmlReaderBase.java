package com.zennonex.com.spire.doc.packages;

/** The base of the readers of chart XML: the reader they walk and the services they use. */
public abstract class XmlReaderBase {

    /** What the readers of one chart share: the services and the part being read. */
    public static class Context {
        private final ServiceLocator serviceLocator;

        public Context(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        public ServiceLocator getServiceLocator() {
            return serviceLocator;
        }

        /** The part being read: the source the chart XML comes from, or null when none is registered. */
        public Object getPart() {
            return serviceLocator.partSourceOrNull();
        }
    }

    private final ServiceLocator serviceLocator;
    private final Context context;

    /** The reader the element being read stands on. */
    protected XmlDocumentReader reader;

    protected XmlReaderBase(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
        this.context = new Context(serviceLocator);
    }

    public ServiceLocator getServiceLocator() {
        return serviceLocator;
    }

    public Context getContext() {
        return context;
    }

    public XmlDocumentReader getReader() {
        return reader;
    }

    public void setReader(XmlDocumentReader value) {
        reader = value;
    }

    /** Starts reading the element the given reader stands on: its children come next. */
    protected void begin(XmlDocumentReader xmlDocumentReader) {
        reader = xmlDocumentReader;
        reader.mark();
    }

    /** Skips the current element and all it holds. */
    public void skipElement() {
        reader.skip();
    }

    /** Skips an element the reader does not know. */
    public void skipUnknownElement() {
        reader.skip();
    }

    /** Ends an element whose content is not read (such as an extension list). */
    public void finishElement() {
        reader.skip();
    }

    /** Passes over the current attribute; the attribute loop moves on by itself. */
    public void skipNode() {
    }
}
