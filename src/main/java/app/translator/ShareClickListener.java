/*
 * Shares a referral text from a dialog button: the ref_link string is sent as plain text through
 * the system app chooser.
 */
package app.translator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.beldevik.R;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ShareClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.ref_link));
        intent.setType("text/plain");
        // Wrapping the intent in a chooser makes the system ask for a target app each time instead
        // of using a remembered default.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
