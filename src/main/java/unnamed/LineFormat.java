/*
 * Holds fixed text layout settings: a newline string, an indent string and a strict flag. The
 * constructor checks both strings and throws if they contain anything else.
 */
package unnamed;

public final class LineFormat {
    /**
     * EMPTY has an empty newline and indent and is not strict; STANDARD uses \n, a two-space
     * indent and strict mode.
     */
    public static final LineFormat EMPTY = new LineFormat("", "", false);
    public static final LineFormat STANDARD = new LineFormat("\n", "  ", true);
    public final String newline;
    public final String indent;
    public final boolean strict;

    public LineFormat(String newline, String indent, boolean strict) {
        // Both patterns use *, so empty strings pass; a newline may contain only \r and \n, and an
        // indent only spaces and tabs.
        if (!newline.matches("[\\r\\n]*")) {
            Errors.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("[ \\t]*")) {
            Errors.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.strict = strict;
    }
}
