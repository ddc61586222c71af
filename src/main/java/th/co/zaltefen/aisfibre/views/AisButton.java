/*
 * Each of the three constructors lets Button apply its XML attributes and style first, then sets
 * the typeface from AisTextView.getAppFont, so the app font replaces any typeface given in the
 * layout.
 */
package th.co.zaltefen.aisfibre.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in the app font.
 */
public class AisButton extends Button {

    public AisButton(Context context) {
        super(context);
        setTypeface(AisTextView.getAppFont(context));
    }

    public AisButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AisTextView.getAppFont(context));
    }

    public AisButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AisTextView.getAppFont(context));
    }
}
