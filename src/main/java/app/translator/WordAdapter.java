/*
 * Binds loaded translation entries to the rows of a RecyclerView. Each row shows the source word
 * and the target word found at the same position in two separate lists. Clicks on either cell go
 * to WordClickListener, which records the choice in the selection fields here. A match schedules
 * ResetSelectionTask, which removes the pair and, once both lists are empty, calls
 * showCompletedDialog. A single TextToSpeech engine is created on the first row inflation, and the
 * listeners read it to speak matched words.
 */
package app.translator;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.TranslationDao;
import app.data.TranslationEntity;
import app.language.PrivatePrefs;

import com.beldevik.R;
import com.beldevik.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import android.view.ViewGroup;
import kotlin.collections.CollectionsKt;

public final class WordAdapter extends RecyclerView.Adapter {
    /**
     * Choice in the source column, with the target column's choice below it, or null when nothing
     * is chosen. WordClickListener compares their ids, and ResetSelectionTask nulls both after a
     * match.
     */
    public TranslationEntity selectedSource;
    public TranslationEntity selectedTarget;
    /**
     * Rows holding the last choice in each column. They are kept so the next click can reset that
     * cell's highlight, even when it is in another row.
     */
    public WordViewHolder selectedSourceHolder;
    public WordViewHolder selectedTargetHolder;
    /**
     * Null until the first onCreateViewHolder call. The listeners skip speech while it is null.
     */
    public TextToSpeech tts;
    public final List<TranslationEntity> sourceItems;
    public final List<TranslationEntity> targetItems;
    public final Context context;
    public final TranslationDao dao;
    /**
     * Starts as a shuffled copy of targetItems. ShuffleWordsCoroutine later refills it with the
     * full page of loaded words.
     */
    public final ArrayList<TranslationEntity> shuffledTargets;
    public final PrivatePrefs preferences;
    // One offset holder for this adapter, kept across binds. The first page holds 7 words.
    public final Ref.IntRef currentOffset = new Ref.IntRef();

    public WordAdapter(ArrayList<TranslationEntity> sourceItems, ArrayList<TranslationEntity> targetItems, MainActivity context, TranslationDao dao) {
        this.sourceItems = sourceItems;
        this.targetItems = targetItems;
        this.context = context;
        this.dao = dao;
        this.currentOffset.element = 7;
        CollectionsKt.toMutableList(sourceItems);
        // The copy is shuffled below, so targetItems itself keeps its order.
        this.shuffledTargets = (ArrayList) CollectionsKt.toMutableList(targetItems);
        new LinkedList<>();
        this.preferences = (PrivatePrefs) PrivatePrefs.holder.getInstance(context);
        Collections.shuffle(this.shuffledTargets);
    }

    // Shown once every pair has been matched
    public static final void showCompletedDialog(WordAdapter adapter, Ref.IntRef currentOffset, Context context) {
        // The positive button shares the referral text. The negative button dismisses the dialog
        // and reloads words from the offset in currentOffset.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.Whoohoo));
        builder.setMessage(context.getString(R.string.All_set_words));
        builder.setPositiveButton(context.getString(R.string.Share), new ShareClickListener(context));
        builder.setNegativeButton(context.getString(R.string.Clear), new ClearDialogListener(adapter, currentOffset));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final int getItemCount() {
        // Uses the larger list so no word is hidden when the columns differ in length. For
        // example, 5 sources and 3 targets give 5 rows, and rows 3 and 4 have no target.
        return Math.max(this.sourceItems.size(), this.targetItems.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WordViewHolder holder = (WordViewHolder) viewHolder;
        // getOrNull returns null past a list's end. For a null item, the cell's text and tag are
        // left as they are.
        TranslationEntity sourceItem = (TranslationEntity) CollectionsKt.getOrNull(this.sourceItems, position);
        TranslationEntity targetItem = (TranslationEntity) CollectionsKt.getOrNull(this.targetItems, position);
        // The adapter's offset holder, shared by both listeners of every row.
        Ref.IntRef currentOffset = this.currentOffset;
        TextView sourceView = holder.sourceView;
        if (sourceItem != null) {
            sourceView.setText(String.valueOf(sourceItem.sourceWord));
            // The entry's id is stored as a tag, keyed by the view's own resource id.
            sourceView.setTag(R.id.sourceTextView, Integer.valueOf(sourceItem.id));
        }
        TextView targetView = holder.targetView;
        if (targetItem != null) {
            targetView.setText(String.valueOf(targetItem.targetWord));
            targetView.setTag(R.id.targetTextView, Integer.valueOf(targetItem.id));
        }
        // Listeners are attached even for a null item. Side 0 is the source column and 1 is the
        // target column.
        sourceView.setOnClickListener(new WordClickListener(this, holder, sourceItem, currentOffset, 0));
        targetView.setOnClickListener(new WordClickListener(this, holder, targetItem, currentOffset, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        // The first inflated row creates the adapter's one engine; later rows share it.
        if (this.tts == null) {
            // Reads the default language code from the app preferences, falling back to "fr".
            String defaultLanguage = this.preferences.prefs.getString("DETAULT_TRANS_LANGAUGE", "fr");
            this.tts = new TextToSpeech(this.context, new TtsInitListener(defaultLanguage, this));
        }
        return new WordViewHolder(view);
    }
}
