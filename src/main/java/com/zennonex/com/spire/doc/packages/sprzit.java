package com.zennonex.com.spire.doc.packages;

import java.util.Map;

/** Checks and helpers shared by schema objects. */
public final class sprzit {

    private sprzit() {
    }

    /** Records the id of the object in the schema's ids; an id that is not a name or is taken is an error. */
    public static void spr____1916(String id, sprzft object, Map<String, sprzft> ids, sprypi handler) {
        // A null id is not an error and is not recorded.
        if (id == null) {
            return;
        }
        boolean valid;
        try {
            NumberFormatter2.verifyLocalName(id);
            valid = true;
        } catch (InvalidNameException e) {
            valid = false;
        }
        if (!valid) {
            // Bad and duplicate ids both report the id itself as the message.
            object.spr_____4467(handler, id);
        } else if (ids.containsKey(id)) {
            object.spr_____4467(handler, id);
        } else {
            // The first holder of an id keeps it; later ones only report.
            ids.put(id, object);
        }
    }

    /** Keeps the attribute the reader is on in the object. */
    public static void spr____1922(sprlit reader, sprzft object) {
        object.addUnhandledAttribute(reader.spr____203(), reader.spr____116());
    }
}
