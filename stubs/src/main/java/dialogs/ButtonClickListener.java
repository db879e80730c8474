package dialogs;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the MaterialDialog library's button click listener (not served): index 0 hands the
 * click to the positive button's handler, any other index to the negative one.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final DialogBuilder builder;
    private final int index;

    public ButtonClickListener(DialogBuilder builder, int index) {
        this.builder = builder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            builder.positiveButton.listener.onClick(builder, DialogInterface.BUTTON_POSITIVE);
        } else {
            builder.negativeButton.listener.onClick(builder, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
