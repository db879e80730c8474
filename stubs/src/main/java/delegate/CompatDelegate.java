package delegate;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for appcompat's delegate status-guard update (package-private in appcompat 1.2.0): a
 * visible status guard takes the top inset, which is then no longer passed on.
 */
public class CompatDelegate {
    public View statusGuard;

    public int updateStatusGuard(WindowInsetsCompat insets, Rect rect) {
        int top = insets.getSystemWindowInsetTop();
        if (statusGuard == null || statusGuard.getVisibility() != View.VISIBLE) {
            return top;
        }
        ViewGroup.LayoutParams params = statusGuard.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top);
        }
        params.height = top;
        statusGuard.setLayoutParams(params);
        return 0;
    }
}
