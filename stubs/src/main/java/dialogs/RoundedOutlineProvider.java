package dialogs;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Stand-in for the MaterialDialog library's outline (not served): rounds the top corners by 16 dp;
 * the bottom corners lie below the view and stay square.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public RoundedOutlineProvider(Context context) {
        radius = 16 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
    }
}
