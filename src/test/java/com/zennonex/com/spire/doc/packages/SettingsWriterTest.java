package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.zennonex.com.spire.doc.Document;

class SettingsWriterTest {

    @Test
    void theSettingsPartGetsItsMarkup() {
        DocumentOutput output = new DocumentOutput(new Document());

        new SettingsWriter(output).writeSettings();

        // Only the first part is read, so the settings must be the first part written into the new
        // output.
        String part = new String(output.getParts().values().iterator().next().toByteArray(), StandardCharsets.UTF_8);
        assertTrue(part.contains("config:name=\"ZoomType\""), part);
    }
}
