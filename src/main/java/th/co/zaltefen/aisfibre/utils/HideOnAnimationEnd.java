/*
 * Animator listener that sets the target view to GONE once an animation ends; the start, cancel
 * and repeat callbacks do nothing.
 */
package th.co.zaltefen.aisfibre.utils;

import android.animation.Animator;
import android.view.View;

final class HideOnAnimationEnd
        implements Animator.AnimatorListener {
    final View target;

    HideOnAnimationEnd(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator.cancel() also calls onAnimationEnd after onAnimationCancel, so a cancelled
        // animation still hides the view.
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
