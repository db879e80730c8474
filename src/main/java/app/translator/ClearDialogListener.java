package app.translator;

import I4.n_2;

import R4.G_2;

import android.content.DialogInterface;

import app.flags.t3_2;

/**
 * Negative "Clear" button of the completion dialog.
 */
public final class ClearDialogListener implements DialogInterface.OnClickListener {
    public final WordAdapter adapter;
    public final n_2 currentOffset;

    public ClearDialogListener(WordAdapter adapter, n_2 currentOffset) {
        this.adapter = adapter;
        this.currentOffset = currentOffset;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        WordAdapter adapter = this.adapter;
        n_2 currentOffset = this.currentOffset;
        dialogInterface.dismiss();
        // The dialog is dismissed first. The reload then reuses this row's offset holder, so it
        // continues from the offset already reached.
        t3_2.N(t3_2.a(G_2.b), new LoadWordsCoroutine(adapter, currentOffset, null));
    }
}
