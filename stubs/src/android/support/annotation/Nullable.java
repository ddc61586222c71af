// Stand-in for the Android support annotations' Nullable (not served by any registry here).
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value, parameter or return that may be null. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
