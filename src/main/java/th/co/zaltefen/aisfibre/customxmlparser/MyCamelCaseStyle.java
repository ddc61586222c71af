/*
 * Serves as the Style given to the persister. It builds a MyCamelCaseBuilder, wraps it in
 * MyBuilder so each conversion is cached, and forwards every get and set call to that cache. The
 * no-argument form capitalises element names but not attribute names.
 */
package th.co.zaltefen.aisfibre.customxmlparser;

import org.simpleframework.xml.stream.Style;

public class MyCamelCaseStyle implements Style {

    private final Style baseStyle;

    private final MyBuilder cachingBuilder;

    public MyCamelCaseStyle() {
        this(true);
    }

    public MyCamelCaseStyle(boolean element) {
        this(element, false);
    }

    public MyCamelCaseStyle(boolean element, boolean attribute) {
        this.baseStyle = new MyCamelCaseBuilder(element, attribute);
        this.cachingBuilder = new MyBuilder(baseStyle);
    }

    @Override
    public String getAttribute(String value) {
        return cachingBuilder.getAttribute(value);
    }

    public void setAttribute(String key, String value) {
        cachingBuilder.setAttribute(key, value);
    }

    @Override
    public String getElement(String value) {
        return cachingBuilder.getElement(value);
    }

    public void setElement(String key, String value) {
        cachingBuilder.setElement(key, value);
    }
}
