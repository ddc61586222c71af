/*
 * Works like AttributeSplitter, but the builder's element flag and its own started2 flag decide
 * capitalisation, so with the flag set "my-element" gives "MyElement".
 */
package th.co.zaltefen.aisfibre.customxmlparser;

class ElementSplitter extends AttributeSplitter {
	final MyCamelCaseBuilder camelBuilder2;
	private boolean started2;
	
    ElementSplitter(MyCamelCaseBuilder camelBuilder2, String text) {
        super(camelBuilder2, text);
        this.camelBuilder2 = camelBuilder2;
    }

    @Override
    protected void parse(char[] text, int off, int length) {
        if (camelBuilder2.element || started2) {
            text[off] = toUpper(text[off]);
        }
        started2 = true;
    }
}
