/*
 * Puts a cache in front of another Style. Each getter first looks in its own concurrent cache, and
 * on a miss it asks the delegate and stores any non-null answer, so each name is converted once.
 * Attribute and element names use separate caches. The setters pre-seed or overwrite entries, and
 * those entries then win over the delegate.
 */
package th.co.zaltefen.aisfibre.customxmlparser;

import org.simpleframework.xml.stream.Style;
import org.simpleframework.xml.util.Cache;
import org.simpleframework.xml.util.ConcurrentCache;

public class MyBuilder implements Style {

    private final Cache<String> attributeCache;

    private final Cache<String> elementCache;

    private final Style delegate;

    public MyBuilder(Style delegate) {
        this.attributeCache = new ConcurrentCache<String>();
        this.elementCache = new ConcurrentCache<String>();
        this.delegate = delegate;
    }

    @Override
    public String getAttribute(String value) {
        String result = attributeCache.fetch(value);

        // A null answer is not cached, so the delegate is asked again on every later call for that
        // name.
        if (result == null) {
            result = delegate.getAttribute(value);

            if (result != null) {
                attributeCache.cache(value, result);
            }
        }
        return result;
    }

    @Override
    public String getElement(String value) {
        String result = elementCache.fetch(value);

        if (result == null) {
            result = delegate.getElement(value);

            if (result != null) {
                elementCache.cache(value, result);
            }
        }
        return result;
    }

    public void setAttribute(String key, String value) {
        attributeCache.cache(key, value);
    }

    public void setElement(String key, String value) {
        elementCache.cache(key, value);
    }
}
