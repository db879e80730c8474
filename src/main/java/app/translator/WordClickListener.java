/*
 * Handles a tap on one cell of a word row and drives the matching game. It moves the highlight to
 * the tapped cell, stores the choice in the adapter's selection fields and compares its id with
 * the choice in the other column. On equal ids it speaks the target word and posts
 * ResetSelectionTask to run two seconds later. On unequal ids, if the other column already has a
 * choice, it drops this column's choice and plays a tone. The adapter's selection fields are the
 * state it shares with ResetSelectionTask, which clears them after a match.
 */
package app.translator;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.internal.Ref;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.data.TranslationEntity;

import com.beldevik.R;

public final class WordClickListener implements View.OnClickListener {
    /**
     * 0 for the source column, any other value for the target column. The two branches mirror each
     * other with the columns swapped.
     */
    public final int side;
    public final WordAdapter adapter;
    public final WordViewHolder holder;
    /**
     * Entity shown in the clicked cell, or null when the row lies past the end of this column's
     * list.
     */
    public final TranslationEntity item;
    public final Ref.IntRef currentOffset;

    public WordClickListener(WordAdapter adapter, WordViewHolder holder, TranslationEntity item, Ref.IntRef currentOffset, int side) {
        this.side = side;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.currentOffset = currentOffset;
    }

    @Override
    public final void onClick(View view) {
        switch (this.side) {
            case 0: {
                Ref.IntRef currentOffset = this.currentOffset;
                // First, the cell chosen earlier in this column loses its selected state and
                // border. That cell may be in another row.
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
                TextView sourceView = holder.sourceView;
                // If this column already had a choice, the clicked cell is reset and then selected
                // again just after, so it ends up selected either way.
                if (adapter.selectedSource != null) {
                    sourceView.setSelected(false);
                    sourceView.setBackgroundResource(R.drawable.edit_text_border);
                }
                sourceView.setSelected(true);
                sourceView.setBackgroundResource(R.drawable.edit_text_border);
                // The new choice replaces the old one. The holder is stored so that the next
                // click, or ResetSelectionTask, can reset this cell.
                adapter.selectedSource = item;
                adapter.selectedSourceHolder = holder;
                Integer selectedId;
                if (item != null) {
                    selectedId = Integer.valueOf(item.id);
                } else {
                    selectedId = null;
                }
                TranslationEntity selectedTarget = adapter.selectedTarget;
                // The pair counts as matched when areEqual returns true for the two ids. A column
                // with nothing selected contributes null.
                boolean matched = kotlin.jvm.internal.Intrinsics.areEqual(selectedId, selectedTarget != null ? Integer.valueOf(selectedTarget.id) : null);
                TextView targetView = holder.targetView;
                // Example: source id 12 against target id 12 matches, while 12 against 9 goes to
                // the mismatch branch below. A null item with no target chosen compares null with
                // null, and that also counts as a match.
                if (matched) {
                    if (adapter.tts != null) {
                        // Speaks the matched translation. Queue mode 0 is QUEUE_FLUSH, so anything
                        // still being spoken is cut off.
                        adapter.tts.speak(selectedTarget.targetWord, TextToSpeech.QUEUE_FLUSH, null, "MatchedText");
                    }
                    // Mode 1 tells the task to reset the target column's earlier choice, which
                    // this branch has not touched. The 2000 ms delay keeps the matched pair on
                    // screen before removal. new Handler binds to the looper of the thread
                    // handling the click.
                    new Handler().postDelayed(new ResetSelectionTask(view, adapter, holder, selectedId, currentOffset, 1), 2000L);
                    return;
                }
                // Mismatch with a target already chosen: only this column's choice is dropped, so
                // the chosen target stays selected for another try. With no target chosen, the new
                // selection simply waits.
                if (adapter.selectedTarget != null) {
                    view.setSelected(false);
                    // selectedSourceHolder is left pointing at this row, so the next source click
                    // still resets this cell.
                    adapter.selectedSource = null;
                    sourceView.setSelected(false);
                    sourceView.setBackgroundResource(R.drawable.edit_text_border);
                    targetView.setSelected(false);
                    targetView.setBackgroundResource(R.drawable.edit_text_border);
                    MediaPlayer tone = MediaPlayer.create(adapter.context, R.raw.bird_tone);
                    // Each tone's player is released once it has played.
                    tone.setOnCompletionListener(MediaPlayer::release);
                    tone.start();
                }
                return;
            }
            default: {
                Ref.IntRef currentOffset = this.currentOffset;
                // Same steps as the source branch, using the target column's holder and views.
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
                TextView targetView = holder.targetView;
                if (adapter.selectedTarget != null) {
                    targetView.setSelected(false);
                    targetView.setBackgroundResource(R.drawable.edit_text_border);
                }
                targetView.setSelected(true);
                targetView.setBackgroundResource(R.drawable.edit_text_border);
                adapter.selectedTarget = item;
                adapter.selectedTargetHolder = holder;
                TranslationEntity selectedSource = adapter.selectedSource;
                Integer selectedId;
                if (selectedSource != null) {
                    selectedId = Integer.valueOf(selectedSource.id);
                } else {
                    selectedId = null;
                }
                // selectedTarget now holds item, so this compares the clicked entity's id with the
                // chosen source's id.
                TranslationEntity selectedTarget = adapter.selectedTarget;
                if (kotlin.jvm.internal.Intrinsics.areEqual(selectedTarget != null ? Integer.valueOf(selectedTarget.id) : null, selectedId)) {
                    if (adapter.tts != null) {
                        // Speaks the text shown in the clicked target cell rather than reading the
                        // entity.
                        adapter.tts.speak(targetView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "MatchedText");
                    }
                    // Mode 0 makes the task reset the source column's earlier choice. The id
                    // passed is the source's, which equals the target's at this point.
                    new Handler().postDelayed(new ResetSelectionTask(view, adapter, holder, selectedId, currentOffset, 0), 2000L);
                    return;
                }
                if (adapter.selectedSource != null) {
                    view.setSelected(false);
                    // Only the target choice is dropped, and the chosen source stays selected.
                    adapter.selectedTarget = null;
                    TextView sourceView = holder.sourceView;
                    sourceView.setSelected(false);
                    sourceView.setBackgroundResource(R.drawable.edit_text_border);
                    targetView.setSelected(false);
                    targetView.setBackgroundResource(R.drawable.edit_text_border);
                    MediaPlayer tone = MediaPlayer.create(adapter.context, R.raw.bird_tone);
                    // Each tone's player is released once it has played.
                    tone.setOnCompletionListener(MediaPlayer::release);
                    tone.start();
                }
                return;
            }
        }
    }
}
