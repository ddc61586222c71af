/*
 * Converts XML names to camel case by passing each one to a new splitter. The two flags decide
 * whether the first word of element names and of attribute names is capitalised.
 */
package th.co.zaltefen.aisfibre.customxmlparser;

import org.simpleframework.xml.stream.Style;

public class MyCamelCaseBuilder implements Style {

    protected final boolean attribute;

    protected final boolean element;

    public MyCamelCaseBuilder(boolean element, boolean attribute) {
        this.attribute = attribute;
        this.element = element;
    }

    @Override
    public String getAttribute(String value) {
        // Null passes through unchanged.
        if (value != null) {
            MySplitter splitter = new AttributeSplitter(this, value);

            return splitter.process();
        }
        return value;
    }

    @Override
    public String getElement(String value) {
        if (value != null) {
            int length = value.length();
            int count = 0;

            while (count < length) {
                char testChar = value.charAt(count);

                if (!Character.isUpperCase(testChar) && testChar != '_') {
                    break;
                }
                count++;
            }
            // Names made only of capitals and underscores, such as "MAX_SIZE", and the empty
            // string, are returned untouched; all others are split and rejoined.
            if (count == length) {
                return value;  // only uppercase letters and underscores
            }

            MySplitter splitter = new ElementSplitter(this, value);

            value = splitter.process();
        }
        return value;
    }
}
