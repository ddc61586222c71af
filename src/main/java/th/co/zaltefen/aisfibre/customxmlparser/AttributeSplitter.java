/*
 * Appends each word the base splitter finds, and through parse capitalises a letter word's first
 * character when the builder's attribute flag is set or an earlier letter word was seen, so with
 * the flag off "my-attr-name" becomes "myAttrName".
 */
package th.co.zaltefen.aisfibre.customxmlparser;

class AttributeSplitter extends MySplitter {
	final MyCamelCaseBuilder camelBuilder;
	private boolean started;
    
    AttributeSplitter(MyCamelCaseBuilder camelBuilder, String text) {
        super(text);
        this.camelBuilder =camelBuilder;
    }

    @Override
    protected void parse(char[] text, int off, int length) {
        // capitalise every word after the first, or all of them when configured
        if (camelBuilder.attribute|| started) {
            text[off] = toUpper(text[off]);
        }
        started = true;
    }

    @Override
    protected void commit(char[] text, int off, int length) {
        builder.append(text, off, length);
    }

}
