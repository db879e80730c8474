/*
 * Configures a bottom-sheet dialog as it appears. It finds the Material design_bottom_sheet
 * container and, if isFullHeight is set, stretches it to the parent's height. It then opens the
 * sheet fully expanded, disables dragging, and clears the background if isTransparent is set. Both
 * options are read from the BottomSheetFragment each time the dialog is shown.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// OnShowListener to configure the dialog
class BottomSheetShowListener(val dialogFragment: BottomSheetFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws unless the dialog is a BottomSheetDialog, and the !! below throws if the
        // layout lacks design_bottom_sheet.
        val dialog = dialogInterface as BottomSheetDialog
        // Expand the dialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        //EXPAND THE BOTTOM SHEET VIEW
        if (dialogFragment.isFullHeight) {
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            // A peek height of 5000 px is taller than typical screens, so even the collapsed state
            // shows the whole sheet.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Height for full screen
            behavior.peekHeight = 5000
        }

        //BEHAVIOR AND STATE OF THE BOTTOM SHEET
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With dragging off, the user cannot swipe the sheet down to collapse or dismiss it.
        sheetBehavior.isDraggable = false

        // Transparent background
        if (dialogFragment.isTransparent) bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }
}
