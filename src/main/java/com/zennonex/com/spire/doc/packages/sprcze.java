package com.zennonex.com.spire.doc.packages;

/** The page writer of plain markup: document type and content type, no XML declaration. */
public class sprcze extends sprtff {
    public sprcze(sprrff options, String fileName, String title) {
        super(options, fileName, title);
    }

    @Override
    public void spr___2350() {
    }

    @Override
    public void spr___2391() {
        sprㆁ__12().writeRaw(sprkjm.spr___8949("") + "\n");
    }

    @Override
    public String spr___2298() {
        return sprngk.spr___8949("");
    }

    @Override
    public void spr___2273() {
        sprㆁ__12().writeRaw(sprkjm.spr___8949(""));
    }
}
