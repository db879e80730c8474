package sheet;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Stand-in for the bottom-sheet dialog's private edge-to-edge callback: while the sheet overlaps
 * the status bar, its top padding grows by the overlap.
 */
public class EdgeInsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final WindowInsetsCompat insets;
    private final int initialPaddingTop;
    public Window window;

    public EdgeInsetsCallback(View sheet, WindowInsetsCompat insets) {
        this.insets = insets;
        this.initialPaddingTop = sheet.getPaddingTop();
    }

    /**
     * Only stored in this stub; material's callback also uses the window to set light status-bar
     * icons while the sheet moves.
     */
    public void attachWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        pad(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        pad(bottomSheet);
    }

    private void pad(View bottomSheet) {
        int overlap = Math.max(0, insets.getSystemWindowInsetTop() - bottomSheet.getTop());
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), initialPaddingTop + overlap,
                bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
    }
}
