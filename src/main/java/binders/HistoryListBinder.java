/*
 * Each invocation replaces the recycler view's adapter with a new WordAdapter on two empty lists.
 * It fills that adapter by running ShuffleWordsCoroutine's body directly on the calling thread,
 * starting from a fresh offset of 0.
 */
package binders;

import androidx.recyclerview.widget.RecyclerView;

import app.data.TranslationDao;
import app.translator.ShuffleWordsCoroutine;
import app.translator.WordAdapter;

import com.beldevik.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Shows each history list the live query delivers: a new WordAdapter on the recycler view, whose
 * columns ShuffleWordsCoroutine fills from the list.
 */
public final class HistoryListBinder implements Function1 {
    public final MainActivity activity;
    public final TranslationDao dao;
    public final RecyclerView recyclerView;

    public HistoryListBinder(MainActivity activity, TranslationDao dao, RecyclerView recyclerView, int kind) {
        this.activity = activity;
        this.dao = dao;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object list) {
        // A new adapter per list drops the previous adapter and any state it held, so each
        // delivery starts from empty columns.
        WordAdapter adapter = new WordAdapter(new ArrayList<>(), new ArrayList<>(), this.activity, this.dao);
        this.recyclerView.setAdapter(adapter);
        // invokeSuspend is called directly rather than launched, so the shuffle finishes before
        // invoke returns; the raw List cast is unchecked, and a wrong element type fails only when
        // the rows are read.
        new ShuffleWordsCoroutine(adapter, (List) list, new Ref.IntRef(), null).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
