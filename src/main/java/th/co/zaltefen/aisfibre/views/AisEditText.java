/*
 * All three constructors run EditText's own setup with the given attributes and style, then apply
 * the shared app font from AisTextView, which overrides any typeface the layout set for the field.
 */
package th.co.zaltefen.aisfibre.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText in the app font.
 */
public class AisEditText extends EditText {

    public AisEditText(Context context) {
        super(context);
        setTypeface(AisTextView.getAppFont(context));
    }

    public AisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AisTextView.getAppFont(context));
    }

    public AisEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AisTextView.getAppFont(context));
    }
}
