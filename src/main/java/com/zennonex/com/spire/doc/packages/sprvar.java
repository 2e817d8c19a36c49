/*
 * Reads a binary container from an sprxif stream. spr___34289 wraps the stream in an sprubr reader
 * and fills an sprfzq header, throwing spryyq unless the header's spr__11 equals spr__3, then
 * reads an entry table into objects. spr___34291 finds entries by id and builds each entry's
 * handler on first request. Building reads through the reader, so it must happen after spr___34289
 * and before spr___1996 drops it.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class sprvar {
    private sprubr reader;
    private sprfzq header = new sprfzq();
    private ArrayList objects;
    // Signature the header has to carry.
    public static final long spr__3 = 1633907568L;

    public sprvar() {
        reader = null;
        header = new sprfzq();
        objects = new ArrayList();
    }

    public void spr___34289(sprxif stream) {
        reader = new sprubr(stream);
        readHeader();
    }

    private void readHeader() {
        header.spr︴ = reader.spr___29659();
        header.spr_ = reader.spr___29659();
        header.spr__13 = reader.spr___29659();
        header.spr__ = (int) (reader.spr___29659() & 0xFFFFFFFFL);
        header.spr__16 = (int) (reader.spr___29659() & 0xFFFFFFFFL);
        header.spr__14 = (int) (reader.spr___29659() & 0xFFFFFFFFL);
        header.spr__7.spr__3 = reader.spr___29665();
        header.spr__7.spr_ = reader.spr___29665();
        header.spr__7.spr__6 = reader.spr___29665();
        header.spr__7.spr__2 = reader.spr___29665();
        header.spr__7.spr__5 = reader.spr___29665();
        header.spr__7.spr__4 = reader.spr___29665();
        header.spr__11 = reader.spr___29659();
        header.spr__9 = reader.spr___29659() & 0xFFFFFFFFL;
        header.spr__2 = reader.spr___29659() & 0xFFFFFFFFL;
        header.spr__3 = reader.spr___29659();
        header.spr__145 = reader.spr___29659();
        header.spr__15 = reader.spr___29667();
        header.spr__6 = (int) (reader.spr___29659() & 0xFFFFFFFFL);
        // Each of these three values is read as unsigned 16.16 fixed point; for example 0x00018000
        // (98304) divided by 65536 gives 1.5.
        header.spr__12.spr_ = ((reader.spr___29659() & 0xFFFFFFFFL) / 65536.0F);
        header.spr__12.spr__3 = ((reader.spr___29659() & 0xFFFFFFFFL) / 65536.0F);
        header.spr__12.spr__2 = ((reader.spr___29659() & 0xFFFFFFFFL) / 65536.0F);
        header.spr__10 = reader.spr___29659();
        header.spr__5 = (reader.spr___2552(16));
        header.spr__4 = (reader.spr___2552(28));
        // The signature is checked only after every header field has been read, so a bad stream
        // has its whole header consumed before spryyq is thrown.
        if (header.spr__11 != spr__3) {
            throw new spryyq();
        }
        sprxyq selector;
        objects.clear();
        selector = new sprxyq();
        long len = reader.spr___29659();
        for (int i = 0; i < (len & 0xFFFFFFFFL); i++) {
            selector.spr__2 = (int) (reader.spr___29659() & 0xFFFFFFFFL);
            selector.spr__6 = reader.spr___29659();
            selector.spr_ = reader.spr___29659();
            // The same selector is refilled on every pass, so each entry is given a clone of it.
            objects.addItem(new sprszq(selector.Clone()));
        }
    }

    public void spr___1996() {
        this.reader = null;
    }

    private void resolveContent(sprszq sub) {
        // The entry's spr__6 field is used as a position to seek to, and the first value read
        // there picks the handler type.
        reader.spr___2009(sub.spr___2341().spr__6);
        int typeCode;
        typeCode = (int) (reader.spr___29659() & 0xFFFFFFFF);
        sprpvq handler;
        handler = sprpvq.spr___7886(typeCode);
        // Seeking back to the same position lets the handler read the record from its start, type
        // code included.
        reader.spr___2009(sub.spr___2341().spr__6);
        handler.spr___11822(reader);
        // The two header values are passed in opposite order for these two groups.
        switch (sub.spr___2341().spr__2) {
            case 1093812784, 1093812785, 1093812786:
                // In the first group, a handler that isn't sprpwq is stored and the method returns
                // early; in the second group, such a handler skips the call and reaches the same
                // store below.
                if (!(handler instanceof sprpwq)) {
                    sub.spr___32516(handler);
                    return;
                }
                sprpwq proc = (sprpwq) handler;
                proc.spr___15237(spr___5499().spr__16, spr___5499().spr__14);
                break;
            case 1110589744, 1110589745, 1110589746:
                if ((handler instanceof sprpwq)) {
                    sprpwq ext = (sprpwq) handler;
                    ext.spr___15237(spr___5499().spr__14, spr___5499().spr__16);
                }
                break;
        }
        sub.spr___32516(handler);
    }

    public sprfzq spr___5499() {
        return this.header;
    }

    public sprpvq spr___34291(int id) {
        Iterator it;
        sprszq sub;
        sprszq subObj;
        subObj = null;
        // Only the first entry with a matching id is used; an unknown id returns null.
        for (it = objects.iterator(); it.hasNext();) {
            sub = ((sprszq) (it.next()));
            if (sub.spr___2341().spr__2 == id) {
                subObj = sub;
                break;
            }
        }
        if (subObj == null) {
            return null;
        }
        // Content is built once: after resolveContent stores it, later calls return the stored
        // handler without touching the reader.
        if (subObj.spr___3567() == null) {
            resolveContent(subObj);
        }
        return subObj.spr___3567();
    }
}
