package br.com.norvavik.magic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import br.com.norvavik.magic.Magic;

/**
 * A button whose tap runs Magic.doWith on it, then hands the tap to the listener set last.
 */
public class MagicButton extends Button {

    public MagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMagicButtonClickListener(final View.OnClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Magic().doWith(view);
                listener.onClick(view);
            }
        });
    }
}
