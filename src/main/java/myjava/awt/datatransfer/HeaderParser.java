/*
 * Parses MIME strings of the form type/subtype; name=value into a MimeType and writes them back as
 * text. parse passes one ParseCursor to parseType and then to parseParameters. Each helper moves
 * cursor.position past what it reads, so they must run in that order on the same cursor. Malformed
 * input throws IllegalArgumentException. A null string gives a MimeType whose fields are all null.
 */
package myjava.awt.datatransfer;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * MIME type parser
 * Parser for MIME-types.
 */
final class HeaderParser {
    private static HeaderParser instance;

    private HeaderParser() {
    }

    static MimeType parse(String mimeType) {
        if (instance == null) {
            instance = new HeaderParser();
        }
        MimeType mime = new MimeType();
        if (mimeType != null) {
            ParseCursor cursor = new ParseCursor();
            parseType(mimeType, mime, cursor);
            parseParameters(mimeType, mime, cursor);
        }
        return mime;
    }

    /**
     * Writes each value inside double quotes, in the Hashtable's enumeration order, not the input
     * order. For example, text/plain with charset=UTF-8 becomes text/plain; charset="UTF-8".
     */
    static String format(MimeType mime) {
        StringBuilder sb = new StringBuilder();
        sb.append(mime.getFullType());
        Enumeration<String> e = mime.parameters.keys();
        while (e.hasMoreElements()) {
            String key = e.nextElement();
            String value = mime.parameters.get(key);
            sb.append("; ");
            sb.append(key);
            sb.append("=\"");
            sb.append(value);
            sb.append('\"');
        }
        return sb.toString();
    }

    /**
     * Parses the type section of mime-type
     */
    private static void parseType(String mimeType, MimeType mime, ParseCursor cursor) {
        // Type and subtype are lowercased, and blanks may stand on either side of the slash, so "
        // Text / HTML " yields type text and subtype html.
        String rawType = parseToken(mimeType, cursor);
        mime.type = rawType.toLowerCase();
        cursor.position = skipSpaces(mimeType, cursor.position);
        if (cursor.position >= mimeType.length() || mimeType.charAt(cursor.position) != '/') {
            throw new IllegalArgumentException();
        }
        cursor.position++;
        rawType = parseToken(mimeType, cursor);
        mime.subtype = rawType.toLowerCase();
    }

    /**
     * Parse the MIME-type parameters in the mime-type header.
     */
    private static void parseParameters(String mimeType, MimeType mime, ParseCursor cursor) {
        // Fresh tables are set here, so any MimeType parsed from non-null input has non-null
        // parameters and extras.
        mime.parameters = new Hashtable<>();
        mime.extras = new Hashtable<>();
        cursor.position = skipSpaces(mimeType, cursor.position);
        // Every parameter must begin with ';'; any other character after the subtype throws. A
        // trailing ';' with nothing after it also throws, because parseToken finds the end of the
        // string.
        while (cursor.position < mimeType.length()) {
            char ch = mimeType.charAt(cursor.position);
            if (ch == ';') {
                cursor.position++;
                parseParameter(mimeType, mime, cursor);
                cursor.position = skipSpaces(mimeType, cursor.position);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Parse a single MIME-type parameter
     */
    private static void parseParameter(String mimeType, MimeType mime, ParseCursor cursor) {
        // Names are lowercased but values are kept as written. A repeated name replaces the
        // earlier value.
        String paramName = parseToken(mimeType, cursor);
        paramName = paramName.toLowerCase();
        cursor.position = skipSpaces(mimeType, cursor.position);
        if (cursor.position >= mimeType.length() || mimeType.charAt(cursor.position) != '=') {
            throw new IllegalArgumentException();
        }
        cursor.position++;
        cursor.position = skipSpaces(mimeType, cursor.position);
        if (cursor.position >= mimeType.length()) {
            throw new IllegalArgumentException();
        }
        String paramValue;
        char ch = mimeType.charAt(cursor.position);
        if (ch == '"') {
            paramValue = parseQuotedString(mimeType, cursor);
        } else {
            paramValue = parseToken(mimeType, cursor);
        }
        mime.parameters.put(paramName, paramValue);
    }

    /**
     * Parse a quoted string
     *
     * @return A string, minus surrounding quotes
     */
    private static String parseQuotedString(String mimeType, ParseCursor cursor) {
        // The opening quote is skipped. A backslash is dropped and the character after it is kept,
        // even if that character is a quote. Tracing "a\"b" gives a"b. Running out of input before
        // the closing quote throws.
        StringBuilder result = new StringBuilder();
        cursor.position++;
        boolean parsing = true;
        boolean escaped = false;
        while (parsing) {
            char ch = mimeType.charAt(cursor.position);
            if (ch == '"' && !escaped) {
                parsing = false;
                cursor.position++;
                break;
            }
            cursor.position++;
            if (escaped) {
                escaped = false;
            } else {
                escaped = ch == '\\';
            }
            if (!escaped) {
                result.append(ch);
            }
            if (cursor.position == mimeType.length()) {
                throw new IllegalArgumentException();
            }
        }
        return result.toString();
    }

    /**
     * Parses a token
     */
    private static String parseToken(String mimeType, ParseCursor cursor) {
        // A token is a run of characters in 33..126 that are not separators. Reading text/plain
        // from the start gives "text" and leaves the cursor on '/'. A separator or the end of
        // input at the first position throws.
        StringBuilder rfcType = new StringBuilder();
        cursor.position = skipSpaces(mimeType, cursor.position);
        if (cursor.position >= mimeType.length()) {
            throw new IllegalArgumentException();
        }
        if (isSeparator(mimeType.charAt(cursor.position))) {
            throw new IllegalArgumentException();
        }
        boolean parsing;
        do {
            rfcType = rfcType.append(mimeType.charAt(cursor.position++));
            parsing = cursor.position < mimeType.length() && isTokenChar(mimeType.charAt(cursor.position))
                    && !isSeparator(mimeType.charAt(cursor.position));
        } while (parsing);
        return rfcType.toString();
    }

    /**
     * Skips blanks in input string
     *
     * @param s     The String to operate on
     * @param start Position to start from
     * @return The position of the first non-blank character
     */
    private static int skipSpaces(String s, int start) {
        // Skips every character outside 33..126. Besides spaces, this also passes over tabs, other
        // control characters and non-ASCII characters.
        int cursor = start;
        while (cursor < s.length()) {
            char ch = s.charAt(cursor);
            if (isTokenChar(ch)) {
                break;
            }
            cursor++;
        }
        return cursor;
    }

    /**
     * '{' and '}' are not in this list, so parseToken accepts them inside tokens.
     */
    private static boolean isSeparator(char ch) {
        return ch == '(' || ch == ')' || ch == '[' || ch == ']' || ch == '<' ||
                ch == '>' || ch == '@' || ch == ',' || ch == ';' || ch == ':' ||
                ch == '\\' || ch == '\"' || ch == '/' || ch == '?' || ch == '=';
    }

    private static boolean isTokenChar(char ch) {
        return ch >= 33 && ch <= 126;
    }
}
