/*
 * Animates a view's layout width from its current width to a target fixed at construction,
 * relaying out the view on each frame.
 */
package br.com.norvavik.magic.internal;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MagicAnimation extends Animation {

    private int toWidth;
    private int startWidth;

    private View view;

    public MagicAnimation(View view){
        this.view = view;

        startWidth = this.view.getWidth();
        // A square view grows to four times its width (50x50 becomes 200 wide); otherwise the
        // width moves to the height (100x40 becomes 40).
        this.toWidth = startWidth == view.getHeight() ? startWidth *4 : view.getHeight();
    }

    protected void applyTransformation(float interpolatedTime,
                                       Transformation t) {
        int newWidth = startWidth + (int) ((toWidth - startWidth) * interpolatedTime);

        view.getLayoutParams().width = newWidth;
        view.requestLayout();
    }
}
