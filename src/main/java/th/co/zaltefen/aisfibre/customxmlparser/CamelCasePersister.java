/*
 * Configures a Simple XML Persister with a tree strategy, a platform filter over an empty map, a
 * matcher that returns no transforms, and camel-case naming from MyCamelCaseStyle.
 */
package th.co.zaltefen.aisfibre.customxmlparser;

import java.util.HashMap;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.filter.PlatformFilter;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.stream.Format;

public class CamelCasePersister extends Persister {

    public CamelCasePersister() {
        super(new TreeStrategy(), new PlatformFilter(new HashMap<>()), new NullTransformMatcher(), new Format(new MyCamelCaseStyle()));
    }
}
