/*
 * Animator update listener that copies each animated integer into the target view's layout height,
 * resizing it frame by frame.
 */
package th.co.zaltefen.aisfibre.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightUpdater
        implements ValueAnimator.AnimatorUpdateListener {
    final View target;

    HeightUpdater(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; float values fail
        // this cast.
        int value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = value;
        // Setting the params again makes the view request a new layout with the changed height.
        target.setLayoutParams(params);
    }
}
