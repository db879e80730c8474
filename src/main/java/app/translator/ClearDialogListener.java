package app.translator;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Dispatchers;

import android.content.DialogInterface;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Negative "Clear" button of the completion dialog.
 */
public final class ClearDialogListener implements DialogInterface.OnClickListener {
    public final WordAdapter adapter;
    public final Ref.IntRef currentOffset;

    public ClearDialogListener(WordAdapter adapter, Ref.IntRef currentOffset) {
        this.adapter = adapter;
        this.currentOffset = currentOffset;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Ref.IntRef currentOffset = this.currentOffset;
        dialog.dismiss();
        // The dialog is dismissed first. The reload then reuses the adapter's offset holder, so it
        // continues from the offset already reached.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWordsCoroutine(adapter, currentOffset, null));
    }
}
