package styles;

import android.view.View;

/**
 * Stand-in for the MaterialDialog library's text alignment (not served): each value carries the
 * View text alignment it sets.
 */
public enum Alignment {
    CENTER(View.TEXT_ALIGNMENT_CENTER);

    public final int textAlignment;

    Alignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }
}
