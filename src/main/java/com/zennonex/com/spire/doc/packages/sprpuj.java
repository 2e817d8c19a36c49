package com.zennonex.com.spire.doc.packages;

import java.util.logging.Logger;

/** Reports what the font loaders pass over. */
public final class sprpuj {
    private static final Logger LOGGER = Logger.getLogger(sprpuj.class.getName());

    private sprpuj() {
    }

    public static void spr___29336(String message) {
        LOGGER.warning(message);
    }
}
