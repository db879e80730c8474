package dialogs;

import com.beldevik.R;

/**
 * Stand-in for the MaterialDialog library's styleable (not served): the six theme colours, in the
 * order background, message, negative text, positive button, positive text, title.
 */
public final class DialogAttrs {
    public static final int[] attrs = R.styleable.MaterialDialog;

    private DialogAttrs() {
    }
}
