package com.zennonex.com.spire.doc.packages;

/** The page writer of strict XML markup: XML declaration, document type, namespace and content type. */
public class sprjhf extends sprtff {
    public sprjhf(sprrff options, String fileName, String title) {
        super(options, fileName, title);
    }

    @Override
    public void spr___2350() {
        // Ends with a newline, so the next markup starts on its own line.
        sprㆁ__12().writeRaw(sprkjm.spr___8949("") + "\n");
    }

    @Override
    public void spr___2391() {
        // Ends with a newline, so the next markup starts on its own line.
        sprㆁ__12().writeRaw(sprngk.spr___8949("") + "\n");
    }

    @Override
    public String spr___2298() {
        return sprkjm.spr___8949("");
    }

    @Override
    public void spr___2273() {
        // No newline is written after this one.
        sprㆁ__12().writeRaw(sprngk.spr___8949(""));
    }
}
