package sheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for the bottom-sheet dialog internals the app reaches (their fields are
 * private in material): a material BottomSheetDialog exposing its behavior, its sheet frame and
 * its edge-to-edge callback.
 */
public class SheetDialog extends BottomSheetDialog {
    public final BottomSheetBehavior<FrameLayout> behavior;
    public View sheetView;
    public EdgeInsetsCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
        this.behavior = getBehavior();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        sheetView = findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
