package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Bottom sheet whose dialog is set up by BottomSheetShowListener when it shows
abstract class BottomSheetFragment : BottomSheetDialogFragment() {
    open val isFullHeight = false
    open val isTransparent = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }
}
