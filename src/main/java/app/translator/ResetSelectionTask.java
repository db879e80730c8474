/*
 * Finishes a matched pair after the delay WordClickListener waits before posting it. It clears the
 * highlights, removes the matched id from both of the adapter's lists and, when nothing is left,
 * shows the completion dialog. It reads and writes the adapter's selection fields, so it depends
 * on the state left by the click that scheduled it. The task runs on the looper of the Handler
 * that posted it.
 */
package app.translator;

import kotlin.jvm.internal.Ref;

import android.view.View;
import android.widget.TextView;

import com.beldevik.R;

public final class ResetSelectionTask implements Runnable {
    /**
     * Mode 0 is posted by target-column clicks and resets the source column's earlier choice. Any
     * other value is posted by source-column clicks and resets the target column's earlier choice.
     */
    public final int mode;
    /**
     * The cell that completed the match. It is deselected first.
     */
    public final View view;
    public final WordAdapter adapter;
    public final WordViewHolder holder;
    /**
     * Id of the matched pair. Every entity with this id is removed from both lists, and null
     * removes nothing.
     */
    public final Integer translationId;
    /**
     * Handed on to the completion dialog, so its Clear button reloads from the adapter's current
     * offset.
     */
    public final Ref.IntRef currentOffset;

    public ResetSelectionTask(View view, WordAdapter adapter, WordViewHolder holder, Integer translationId, Ref.IntRef currentOffset, int mode) {
        this.mode = mode;
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
        this.translationId = translationId;
        this.currentOffset = currentOffset;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Ref.IntRef currentOffset = this.currentOffset;
                view.setSelected(false);
                // Resets the source cell chosen earlier. That cell may sit in a different row from
                // holder, so it is reached through the adapter rather than holder.
                WordViewHolder previousHolder = adapter.selectedSourceHolder;
                TextView previousView;
                if (previousHolder != null) {
                    previousView = previousHolder.sourceView;
                } else {
                    previousView = null;
                }
                if (previousView != null) {
                    previousView.setSelected(false);
                }
                WordViewHolder lastHolder = adapter.selectedSourceHolder;
                TextView lastView;
                if (lastHolder != null && (lastView = lastHolder.sourceView) != null) {
                    lastView.setBackgroundResource(R.drawable.edit_text_border);
                }
                // Both cells of the clicked row then return to the plain border, whichever column
                // was clicked.
                TextView sourceView = holder.sourceView;
                sourceView.setSelected(false);
                sourceView.setBackgroundResource(R.drawable.edit_text_border);
                TextView targetView = holder.targetView;
                targetView.setSelected(false);
                targetView.setBackgroundResource(R.drawable.edit_text_border);
                // Drop the matched pair from both columns
                kotlin.collections.CollectionsKt.removeAll(adapter.sourceItems, new IdMatchPredicate(translationId, 2));
                kotlin.collections.CollectionsKt.removeAll(adapter.targetItems, new IdMatchPredicate(translationId, 3));
                // Rebinds every row after the removal, so entries further down move up to fill the
                // freed positions.
                adapter.notifyDataSetChanged();
                // Only the chosen entities are cleared. selectedSourceHolder and
                // selectedTargetHolder keep pointing at their rows, and the next click resets
                // their highlight. Example: with 7 pairs loaded, the seventh match empties both
                // lists and opens the dialog.
                adapter.selectedSource = null;
                adapter.selectedTarget = null;
                // Completion needs both lists empty. One non-empty list still produces rows,
                // because getItemCount() reports the larger size.
                if (adapter.sourceItems.isEmpty() && adapter.targetItems.isEmpty()) {
                    WordAdapter.showCompletedDialog(adapter, currentOffset, adapter.context);
                }
                return;
            }
            // Mirror of case 0, acting on the target column's earlier choice instead of the source
            // column's.
            default: {
                Ref.IntRef currentOffset = this.currentOffset;
                view.setSelected(false);
                WordViewHolder previousHolder = adapter.selectedTargetHolder;
                TextView previousView;
                if (previousHolder != null) {
                    previousView = previousHolder.targetView;
                } else {
                    previousView = null;
                }
                if (previousView != null) {
                    previousView.setSelected(false);
                }
                WordViewHolder lastHolder = adapter.selectedTargetHolder;
                TextView lastView;
                if (lastHolder != null && (lastView = lastHolder.targetView) != null) {
                    lastView.setBackgroundResource(R.drawable.edit_text_border);
                }
                TextView sourceView = holder.sourceView;
                sourceView.setSelected(false);
                sourceView.setBackgroundResource(R.drawable.edit_text_border);
                TextView targetView = holder.targetView;
                targetView.setSelected(false);
                targetView.setBackgroundResource(R.drawable.edit_text_border);
                kotlin.collections.CollectionsKt.removeAll(adapter.sourceItems, new IdMatchPredicate(translationId, 0));
                kotlin.collections.CollectionsKt.removeAll(adapter.targetItems, new IdMatchPredicate(translationId, 1));
                adapter.notifyDataSetChanged();
                adapter.selectedSource = null;
                adapter.selectedTarget = null;
                if (adapter.sourceItems.isEmpty() && adapter.targetItems.isEmpty()) {
                    WordAdapter.showCompletedDialog(adapter, currentOffset, adapter.context);
                }
                return;
            }
        }
    }
}
