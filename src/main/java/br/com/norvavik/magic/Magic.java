/*
 * Plays a 200-millisecond MagicAnimation on the given view, animating that view's layout width.
 */
package br.com.norvavik.magic;

import android.view.View;

import br.com.norvavik.magic.internal.MagicAnimation;

public class Magic {
    public void  doWith(View view){

        MagicAnimation animation = new MagicAnimation(view);
        animation.setDuration(200);
        view.startAnimation(animation);

    }
}
