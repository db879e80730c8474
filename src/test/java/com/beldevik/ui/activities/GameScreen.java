/*
 * Sets up MainActivity over a fresh history for game tests and gives them handles to the word
 * list. A test saves rows through the DAO, calls open, then uses await or awaitRows to run the
 * main looper until the adapter reaches the expected state. Rows are laid out only at that point,
 * so column, original, translationOf and anySelected must follow an await. tap and pass advance
 * the looper so click handlers and timed removals run.
 */
package com.beldevik.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.TranslationDao;
import app.data.TranslationEntity;
import app.translation.Singletons;
import app.translator.WordAdapter;
import app.translator.WordViewHolder;

import com.beldevik.R;
import com.beldevik.room.entities.AppDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the game screen over a history the test fills through the app's DAO. */
public final class GameScreen {
    public final TranslationDao dao;
    public MainActivity activity;
    public RecyclerView list;

    public GameScreen() {
        // Singletons are reset before the DAO is obtained, so an earlier test's instances are not
        // reused.
        Singletons.reset();
        dao = AppDatabase.databaseProvider.get(RuntimeEnvironment.getApplication()).translationDao();
    }

    public void save(int frequency, String original, String translation) {
        // Id 0 and language "fr" are fixed; only frequency and the word pair vary between saved
        // rows.
        dao.insert(new TranslationEntity(0, frequency, original, translation, "fr"));
    }

    public GameScreen open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        return this;
    }

    /** Idles the main looper until the shown adapter meets the condition; Room queries off it. */
    public WordAdapter await(Predicate<WordAdapter> condition) throws InterruptedException {
        // The deadline is ten seconds of wall time, checked after each round, with a 5 ms sleep
        // between rounds while the result is still missing.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            WordAdapter adapter = (WordAdapter) list.getAdapter();
            if (adapter != null && condition.test(adapter)) {
                // A fixed 1080 by 2000 pixel layout binds the visible rows, creating the children
                // and view holders that the readers below depend on.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 2000);
                return adapter;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    public WordAdapter awaitRows(int rows) throws InterruptedException {
        return await(adapter -> adapter.getItemCount() == rows);
    }

    public void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public List<String> column(int id) {
        List<String> words = new ArrayList<>();
        // Only laid-out children are read, so rows that do not fit in the 2000-pixel height would
        // be absent from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return words;
    }

    public boolean anySelected() {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.sourceTextView).isSelected() || list.getChildAt(i).findViewById(R.id.targetTextView).isSelected()) {
                return true;
            }
        }
        return false;
    }

    public TextView original(int row) {
        return ((WordViewHolder) list.findViewHolderForAdapterPosition(row)).sourceView;
    }

    /** The translation view of the right-column row whose entry has the given id. */
    public TextView translationOf(WordAdapter adapter, int id) {
        // The right column is shuffled, so the row is found by matching the entry id in
        // targetItems. The holder at that adapter position supplies the translation view.
        for (int row = 0; row < adapter.targetItems.size(); row++) {
            if (adapter.targetItems.get(row).id == id) {
                return ((WordViewHolder) list.findViewHolderForAdapterPosition(row)).targetView;
            }
        }
        throw new AssertionError("no translation for " + id);
    }

    public void tap(View view) {
        // Idling after the click runs the work the handler posted for now. Delayed work needs
        // pass.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
