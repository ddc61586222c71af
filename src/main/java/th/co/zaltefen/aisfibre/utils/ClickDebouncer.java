/*
 * Wraps a click listener so that the first click is passed on and any further clicks are dropped
 * until ClickDebouncerReset clears the debouncing flag.
 */
package th.co.zaltefen.aisfibre.utils;

import android.os.Handler;
import android.view.View;

final class ClickDebouncer
        implements View.OnClickListener {
    final View.OnClickListener delegate;

    boolean debouncing;
    private Handler handler;
    private Runnable resetTask;

    ClickDebouncer(View.OnClickListener delegate) {
        this.delegate = delegate;

        handler = new Handler();
        resetTask = new ClickDebouncerReset(this);
    }

    @Override
    public void onClick(View view) {
        if (!debouncing) {
            debouncing = true;

            delegate.onClick(view);

            // The reset runs 400 ms later on this handler's thread, so taps within that window are
            // ignored.
            handler.postDelayed(resetTask, 400L);
        }
    }
}
