/*
 * Dismisses the dialog first, then casts the stored action to Function0 and invokes it.
 */
package handlers;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dialog button handler: closes the dialog, then runs the action.
 */
public final class ActionHandler implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast only on click, so a value that is not a Function0 throws
     * ClassCastException after the dialog has already closed.
     */
    public final Object action;

    public ActionHandler(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Function0) action).invoke();
    }
}
