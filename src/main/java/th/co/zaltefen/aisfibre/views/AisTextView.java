package th.co.zaltefen.aisfibre.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import th.co.zaltefen.aisfibre.Constants;

/**
 * A TextView in the app font.
 */
public class AisTextView extends TextView {

    public AisTextView(Context context) {
        super(context);
        // Set after the superclass has read the attributes, so the app font always wins over XML.
        setTypeface(getAppFont(context));
    }

    public AisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getAppFont(context));
    }

    public AisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getAppFont(context));
    }

    /**
     * The app font from assets (Constants.FONT_PATH); the platform caches asset fonts by path.
     */
    static Typeface getAppFont(Context context) {
        // Package-private so the other Ais views share the same font lookup.
        return Typeface.createFromAsset(context.getAssets(), Constants.FONT_PATH);
    }
}
