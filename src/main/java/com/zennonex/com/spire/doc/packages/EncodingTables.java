/*
 * Builds four code-to-symbol lookup tables once, when the class loads, by reading a resource entry
 * by entry, and hands out the table that matches a requested encoding. Each entry names one symbol
 * and up to four codes. The symbol is stored under every non-zero code in the matching table, so
 * one symbol can appear in several tables.
 */
package com.zennonex.com.spire.doc.packages;

public class EncodingTables extends AbstractNameTable {

    /**
     * The four tables are static and filled only by the static initializer, so every caller of
     * getEncoder shares the same instances.
     */
    private static PackageMappingTable baseTable;

    private static WideTable wideTable;

    private static NumericTable numericTable;

    private static SymbolTable symbolTable;

    /**
     * Static constructor
     */
    static
    {
        // Any failure while opening or reading the resource is rethrown unchecked. Because it
        // escapes a static initializer, it surfaces as ExceptionInInitializerError and the class
        // cannot be used afterwards.
        try
        {
            String sourceName = StringDecoder.decode("");

            // Initialize the tables before loading the entries

            baseTable = new PackageMappingTable();

            numericTable = new NumericTable();

            symbolTable = new SymbolTable();

            wideTable = new WideTable();

            ResourceHandle sourceRef = ResourceProvider.getInstance().open(sourceName);
            try
            {
                FieldReader reader = new FieldReader(sourceRef);
                try
                {
                    while (!reader.isAtEnd())
                    {
                        int code;

                        // The first field of each entry is skipped
                        reader.readField();

                        // Each entry is two fields: the first is read only to move past it, and
                        // the second holds the text that EntryRecord parses.
                        String entryText = reader.readField();

                        EntryRecord encodingEntry = new EntryRecord(entryText);

                        // Now add to the tables
                        String symbol = encodingEntry.getSymbol();
                        // A code of zero means the entry has no code for that table, so nothing is
                        // stored there.
                        if (encodingEntry.getNumericCode() != 0)
                        {
                            code = parseCode(Integer.toString(encodingEntry.getNumericCode()));

                            numericTable.put(code, symbol);
                        }

                        if (encodingEntry.getSymbolCode() != 0)
                        {
                            code = parseCode(Integer.toString(encodingEntry.getSymbolCode()));

                            symbolTable.put(code, symbol);
                        }

                        if (encodingEntry.getBaseCode() != 0)
                        {
                            code = parseCode(Integer.toString(encodingEntry.getBaseCode()));

                            baseTable.put(code, symbol);
                        }

                        if (encodingEntry.getWideCode() != 0)
                        {
                            code = parseCode(Integer.toString(encodingEntry.getWideCode()));

                            wideTable.put(code, symbol);
                        }
                    }
                }
                finally
                {
                    // Closing in finally releases the reader and then the resource even when
                    // parsing an entry throws.
                    if (reader != null)
                        reader.close();
                }
            }
            finally
            {
                if (sourceRef != null)
                    sourceRef.close();
            }
        }
        catch (Exception exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public static AbstractNameTable getEncoder(EncodingType encoding)
    {
        // A null encoding makes the switch throw NullPointerException, and a constant without a
        // case here throws UnsupportedOperationException.
        switch (encoding)
        {
            case BASE:
            {
                AbstractNameTable table = baseTable;

                while (true)
                {
                    if (true)
                    {
                        return table;
                    }
                }
            }
            case SYMBOL:
                return symbolTable;

            case WIDE:
                return wideTable;

            case NUMERIC:
                return numericTable;

            default:
                throw new UnsupportedOperationException();
        }
    }
}
