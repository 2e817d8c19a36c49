/*
 * Edits the code text of a field by writing new arguments and switches into it and deleting old
 * ones, working on the spans that FieldArgument and FieldSwitch report. Each public edit builds a
 * FieldCodeBuilder for the field's document and moves it to a position chosen by a private
 * placement helper. It then writes text that escapeArgument has escaped and, unless verbatim,
 * quoted. The class holds no state and cannot be instantiated.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

import java.util.Iterator;

public class FieldCodeEditor {
    /**
     * Replaces an argument's text. The new text is written, with no leading space, at the end of
     * the value span, or of the whole argument when the value span is empty. The old span is
     * deleted only afterwards, so its end position is still valid when the builder moves there.
     */
    public static void appendArgument(Field2 fieldCode, FieldArgument argument, String argumentText, boolean isVerbatimArgument) {
        FieldCodeBuilder options = new FieldCodeBuilder(fieldCode.getFieldStart().getDocument());
        Span region = selectArgumentBlock(argument);
        options.moveTo(region.getEndPosition());
        appendText(options, false, argumentText, isVerbatimArgument);
        region.delete();
    }

    private static Span selectArgumentBlock(FieldArgument argument) {
        if (!argument.getValueSpan().isEmpty())
            return argument.getValueSpan();
        return argument.getSpan();
    }

    public static String quoteArgument(String argumentText) {
        return escapeArgument(argumentText, false);
    }

    /**
     * Puts a backslash before each double quote and each backslash, so a"b becomes a\"b. Unless
     * verbatim, the result is wrapped in double quotes when it is empty or when requiresQuoting
     * accepted any char, so an empty argument is written as two quote chars.
     */
    private static String escapeArgument(String argumentText, boolean isVerbatim) {
        StringBuilder result = new StringBuilder(argumentText.length());
        boolean quoteText = false;
        for (int i = 0; i < argumentText.length(); i++) {
            char c;
            if ((int) (c = argumentText.charAt(i)) == '"' || (int) c == '\\') result.append('\\');
            result.append(c);
            quoteText |= CharClassifier.requiresQuoting(c);
        }
        if (!isVerbatim && (result.length() == 0 || quoteText))
            result.insert(0, '\"').append('\"');
        return result.toString();
    }

    private static void appendText(FieldCodeBuilder builder, boolean separate, String argumentText, boolean isVerbatimArgument) {
        if (separate)
            builder.write(" ");
        builder.write(escapeArgument(argumentText, isVerbatimArgument));
    }

    public static void flushArgument(FieldArgument argument) {
        selectArgumentBlock(argument).delete();
    }

    /**
     * Registered names go through writeSwitchArgument, which inserts them ahead of the existing
     * switches. Other names are appended before the separator or field end.
     */
    public static void addSwitch(Field2 fieldCode, String switchName, String switchArgument) {
        if (SwitchRegistry.isRegistered(switchName)) {
            writeSwitchArgument(fieldCode, switchName, switchArgument);
            return;
        }
        writeSwitch(fieldCode, switchName, switchArgument);
    }

    /**
     * When the switch has an argument, the deleted range runs from the switch start to the
     * argument end, so the switch and its value go together.
     */
    public static void flushFieldSwitch(FieldSwitch fieldSwitch) {
        Span region = (fieldSwitch.getSwitchArgument() == null) ? fieldSwitch.getSpan() : new Span(fieldSwitch.getSpan().getStartPosition(), fieldSwitch.getSwitchArgument().getSpan().getEndPosition());
        region.delete();
    }

    private static void writeSwitchArgument(Field2 fieldCode, String switchName, String switchArgument) {
        if (fieldCode.getSwitches().size() == 0) {

            writeSwitch(fieldCode, switchName, switchArgument);

        } else {

            FieldCodeBuilder options = new FieldCodeBuilder(fieldCode.getFieldStart().getDocument());

            finishFirstArgument(fieldCode, options);
            options.write(switchName);
            if (switchArgument != null)
                appendText(options, true, switchArgument, false);
            // The builder sits at the start of the first existing switch, so this trailing space
            // keeps the new switch apart from it.
            options.write(" ");

        }
    }

    private static void writeSwitch(Field2 fieldCode, String switchName, String switchArgument) {
        FieldCodeBuilder options = new FieldCodeBuilder(fieldCode.getFieldStart().getDocument());

        initBuilderFromDocument(fieldCode, options);
        options.write(" " + switchName);

        if (switchArgument != null)
            appendText(options, true, switchArgument, false);
    }

    private FieldCodeEditor() {
    }

    // Reverses the character masking: walking from the end, characters are XOR-ed with two alternating keys.
    public static String xorTransform(String s) {
        // The keys are 45 (40 ^ 5) and 27 (24 ^ 3). For "abcd", indexes 3 and 1 use 27 and indexes
        // 2 and 0 use 45. The key depends only on the distance from the end, so applying the
        // method twice returns the input.
        char firstKey = (char) (5 << 3 ^ 5);
        char secondKey = (char) (3 << 3 ^ 3);
        char[] result = new char[s.length()];
        int i = s.length() - 1;
        while (i >= 0) {
            result[i] = (char) (s.charAt(i) ^ secondKey);
            i--;
            if (i < 0)
                break;
            result[i] = (char) (s.charAt(i) ^ firstKey);
            i--;
        }
        return new String(result);
    }

    /**
     * When switches exist and a switch follows the last argument, the texts go there, each
     * followed by a space. Otherwise they go before the separator or field end, each preceded by a
     * space. Only the last text can be verbatim.
     */
    public static void appendArguments(Field2 fieldCode, String[] argumentsTexts, boolean lastArgumentIsVerbatim) {
        FieldCodeBuilder options = new FieldCodeBuilder(fieldCode.getFieldStart().getDocument());
        boolean prependSeparator = false;
        boolean success = false;
        if (fieldCode.getSwitches().size() != 0)
            success = finishPreviousArgument(fieldCode, options);
        if (!success) {
            initBuilderFromDocument(fieldCode, options);
            prependSeparator = true;
        }
        for (int i = 0; i < argumentsTexts.length; i++) {
            String text = argumentsTexts[i];
            boolean verbatim = (lastArgumentIsVerbatim && i == argumentsTexts.length - 1);
            appendText(options, prependSeparator, text, verbatim);
            // Text written before a switch is followed by the space that parts it from the next.
            if (!prependSeparator)
                options.write(" ");
        }
    }

    private static void initBuilderFromDocument(Field2 fieldCode, FieldCodeBuilder builder) {
        DocumentObject document = (DocumentObject) fieldCode.getFieldStart().getParentObject();
        DocumentObject mark = fieldCode.getFieldStart().getSeparator() != null ? fieldCode.getFieldStart().getSeparator() : fieldCode.getFieldStart().getEnd();
        builder.moveTo(TextPosition.beforeObject(mark));
    }

    /**
     * Lands ahead of every switch. It needs at least one switch, and both callers ensure that.
     */
    private static void finishFirstArgument(Field2 fieldCode, FieldCodeBuilder builder) {
        builder.moveTo(fieldCode.getSwitch(0).getSpan().getStartPosition());
    }

    /**
     * Returns true once it has placed the builder at the start of the child that follows the last argument. It
     * returns false when no such child exists.
     */
    private static boolean finishPreviousArgument(Field2 fieldCode, FieldCodeBuilder builder) {
        FieldArgument lastArgument = fieldCode.getArgument(fieldCode.getArguments().size() - 1);
        if (lastArgument == null) {
            finishFirstArgument(fieldCode, builder);
            return true;
        }
        FieldSwitch nextSwitch = null;
        boolean found = false;
        for (Object obj : (Iterable) fieldCode.getChildren()) {
            if (found) {
                nextSwitch = (FieldSwitch) obj;
                break;
            }
            if (obj == lastArgument) found = true;
        }
        if (nextSwitch == null) return false;
        builder.moveTo(nextSwitch.getSpan().getStartPosition());
        return true;
    }
}
