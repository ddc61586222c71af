package myjava.awt.datatransfer;

/**
 * A helper class for parsing strings
 */
final class ParseCursor {
    /**
     * Index of the next unread char. Parse steps share this index so each one resumes where the
     * last stopped.
     */
    int position;

    ParseCursor() {
        super();
        position = 0;
    }
}
