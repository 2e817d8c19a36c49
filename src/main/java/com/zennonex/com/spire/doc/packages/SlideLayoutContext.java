package com.zennonex.com.spire.doc.packages;

/** A slide layout of a presentation, with the master it belongs to. */
public class SlideLayoutContext extends SlideContext {
    /**
     * Stays null until setMaster is called; the constructor never sets it.
     */
    private SlideMasterContext master;

    public SlideLayoutContext(Presentation presentation, SlideLayoutElement element, LoadContext loadContext) {
        super(presentation, element, loadContext);
    }

    public SlideMasterContext getMaster() {
        return master;
    }

    public void setMaster(SlideMasterContext master) {
        this.master = master;
    }
}
