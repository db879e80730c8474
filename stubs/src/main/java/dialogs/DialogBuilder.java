package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;

import common.DialogButton;

/**
 * Stand-in for the MaterialDialog library's dialog (not served): holds the two buttons, the
 * platform dialog and the animation view; dismissing or cancelling it acts on the platform dialog.
 */
public final class DialogBuilder implements DialogInterface {
    public DialogButton positiveButton;
    public DialogButton negativeButton;
    public Dialog dialog;
    public LottieAnimationView animationView;

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
