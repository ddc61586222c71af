/*
 * Splits a name into words and passes each one to subclass hooks: commit receives every word that
 * is kept, and parse may edit a letter word in place just before it is committed. Characters that
 * are neither letters nor digits are skipped and never committed, so "my-name" yields "my" and
 * "name". The array is a copy of the input string, so edits made by parse never reach the caller's
 * string. The cursor off only moves forward across the shared array.
 */
package th.co.zaltefen.aisfibre.customxmlparser;

public abstract class MySplitter {
    protected StringBuilder builder;
    protected char[] text;
    protected int count;
    protected int off;

    public MySplitter(String text) {
        this.builder = new StringBuilder();
        this.text = text.toCharArray();
        this.count = this.text.length;
    }

    public String process() {
        while (off < count) {
            while (off < count && isNonAlphanumeric(text[off])) {
                off++;
            }
            // Each pass first tries a run of capitals; if there is none, it takes one letter word
            // and then any digits after it, so "XMLHttp2" gives "XML", "Http" and "2".
            if (!splitUpperRun()) {
                splitLetters();
                splitDigits();
            }
        }
        return builder.toString();
    }

    private void splitLetters() {
        int begin = off;

        while (off < count) {
            char sample = text[off];

            if (isLetterChar(sample)) {
                // A capital is accepted only as the first letter, so a later capital ends this
                // word and starts the next one.
                if (off <= begin || !isUpperChar(sample)) {
                    off++;
                    continue;
                }
            }
            break;
        }
        if (off > begin) {
            parse(text, begin, (off - begin));
            commit(text, begin, (off - begin));
        }
    }

    private boolean splitUpperRun() {
        int begin = off;
        int length = 0;

        while (off < count) {
            char sample = text[off];

            if (!isUpperChar(sample)) {
                break;
            }
            off++;
            length++;
        }
        if (length > 1) {
            // A run of two or more capitals that has more text after it gives back its last
            // capital to start the next word: "XMLHttp" commits "XML" and leaves "H" for "Http".
            if (off < count) {
                char sample = text[off - 1];

                if (isUpperChar(sample)) {
                    off = off - 1;
                }
            }
            // Capital runs go straight to commit without parse, so their case is never changed.
            commit(text, begin, (off - begin));
        } else {
            // a single capital starts a word, leave it to splitLetters
            off = begin;
        }
        return length > 1;
    }

    private boolean splitDigits() {
        int begin = off;
        int length = 0;

        while (off < count) {
            char sample = text[off];

            if (!isDigitChar(sample)) {
                break;
            }
            off++;
            length++;
        }
        if (length > 0) {
            commit(text, begin, (off - begin));
        }
        return length > 0;
    }

    private boolean isLetterChar(char value) {
        return Character.isLetter(value);
    }

    private boolean isNonAlphanumeric(char value) {
        return !Character.isLetterOrDigit(value);
    }

    private boolean isDigitChar(char value) {
        return Character.isDigit(value);
    }

    private boolean isUpperChar(char value) {
        return Character.isUpperCase(value);
    }

    protected char toUpper(char value) {
        return Character.toUpperCase(value);
    }

    protected char toLower(char value) {
        return Character.toLowerCase(value);
    }

    protected abstract void commit(char[] text, int off, int length);

    protected abstract void parse(char[] text, int off, int length);
}
