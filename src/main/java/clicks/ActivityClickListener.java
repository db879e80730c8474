package clicks;

import android.app.Activity;
import android.view.View;

/**
 * Click listener for an activity's buttons. Kind 3 closes the activity.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            ((Activity) target).finish();
        }
    }
}
