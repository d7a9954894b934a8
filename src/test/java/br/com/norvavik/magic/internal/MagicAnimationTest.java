/*
 * Checks MagicAnimation's width rule by sizing a plain view, calling applyTransformation at a
 * chosen interpolated time and reading the layout-params width afterwards, which the tests expect
 * the animation to have set. Each test builds its own view and animation, so no width carries over
 * between them.
 */
package br.com.norvavik.magic.internal;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14's rule: a square view widens to four times its width, any other narrows to its height. */
@RunWith(RobolectricTestRunner.class)
public class MagicAnimationTest {

    private static View sized(int width, int height) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // Laying the view out gives getWidth and getHeight the real size; layout params alone
        // would leave both at zero.
        view.layout(0, 0, width, height);
        return view;
    }

    private static int widthAt(View view, MagicAnimation animation, float time) {
        animation.applyTransformation(time, new Transformation());
        return view.getLayoutParams().width;
    }

    @Test
    public void squareViewWidensToFourTimesItsWidth() {
        View view = sized(50, 50);
        MagicAnimation animation = new MagicAnimation(view);
        // Going from 50 to four times 50, half time gives 50 + (200 - 50) × 0.5 = 125, and time 1
        // reaches the full 200.
        assertEquals(125, widthAt(view, animation, 0.5f));
        assertEquals(200, widthAt(view, animation, 1f));
    }

    @Test
    public void wideViewNarrowsToItsHeight() {
        View view = sized(200, 50);
        // A 200 by 50 view is not square, so at time 1 its width must drop to its height of 50.
        assertEquals(50, widthAt(view, new MagicAnimation(view), 1f));
    }
}
