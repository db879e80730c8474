package common;

import android.content.DialogInterface;

/**
 * Stand-in for the MaterialDialog library's button description (not served): its title, its icon
 * resource (-111 for none) and its click handler.
 */
public final class DialogButton {
    public final Object title;
    public final int icon;
    public final DialogInterface.OnClickListener listener;

    public DialogButton(String title, int icon, DialogInterface.OnClickListener listener, int unused) {
        this.title = title;
        this.icon = icon;
        this.listener = listener;
    }
}
