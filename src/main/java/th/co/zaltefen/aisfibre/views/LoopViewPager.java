package th.co.zaltefen.aisfibre.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager whose page moves wrap round: the page after the last is the first, the one before
 * the first is the last.
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only explicit setCurrentItem calls wrap. Swipes stay within the adapter's range, as in
        // ViewPager.
        super.setCurrentItem(wrap(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(wrap(item), smoothScroll);
    }

    /**
     * Maps any position into the adapter's range, e.g. count to 0 and -1 to count - 1.
     */
    private int wrap(int item) {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            // With no adapter or no pages the position passes through unchanged, avoiding a modulo
            // by zero.
            return item;
        }
        // Java's % keeps the sign, so count is added before the second modulo. With 5 pages, -1
        // gives 4 and 7 gives 2.
        return ((item % count) + count) % count;
    }
}
