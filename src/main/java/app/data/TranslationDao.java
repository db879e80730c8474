/*
 * Runs the TranslationHistory queries and writes against a Room database. Both reads pass a
 * prepared RoomSQLiteQuery to the private query helper. That helper runs the query, converts the
 * cursor with readAll, then closes the cursor and releases the query back to Room. Each write
 * wraps an adapter or a compiled statement in a transaction, so an exception skips
 * setTransactionSuccessful and endTransaction rolls the change back. Every method dereferences the
 * database and statement fields, so they must be assigned before the first call.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import history.HistoryStatement;

import statements.HistoryInsertAdapter;
import statements.HistoryUpdateAdapter;

/**
 * Reads and writes the TranslationHistory table. AppDatabase_Impl wires the database and the
 * statements.
 */
public final class TranslationDao {
    public RoomDatabase database;
    public HistoryInsertAdapter insertAdapter;
    public HistoryStatement deleteAllStatement;
    public HistoryStatement deleteByIdStatement;
    public HistoryUpdateAdapter updateAdapter;

    /** The newest row, or null when the table is empty. */
    public TranslationEntity findLatest() {
        // With ids 5 and 9 in the table, the DESC order and LIMIT 1 return only the row with id 9;
        // an empty table gives an empty list and so null.
        List<TranslationEntity> rows = query(RoomSQLiteQuery.acquire("SELECT * FROM TranslationHistory ORDER BY id DESC LIMIT 1", 0));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The next page of 7 short rows for the matching game, starting at offset. */
    public List<TranslationEntity> loadWords(int offset) {
        // LENGTH below 11 keeps originals of at most 10 characters; rows with equal frequency come
        // highest id first, so page order stays fixed between calls.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TranslationHistory WHERE LENGTH(original_text) < 11 ORDER BY frequency DESC, id DESC LIMIT 7 OFFSET ?", 1);
        // The placeholder index is 1-based; offset 14 skips fourteen matching rows and returns the
        // 15th to the 21st, or fewer near the end.
        query.bindLong(1, offset);
        return query(query);
    }

    public void insert(TranslationEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(TranslationEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The compiled statement is acquired before the transaction and released in the finally
        // block after endTransaction, so it goes back even when the delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    private List<TranslationEntity> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // Runs with no cursor copy and no cancellation signal; the finally block closes the cursor
        // and releases the query even when readAll throws.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return readAll(cursor);
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Every row of the cursor as an entity. */
    public static List<TranslationEntity> readAll(Cursor cursor) {
        // getColumnIndexOrThrow throws when a column is absent, so a table missing any of these
        // five columns fails before a single row is read.
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int original = CursorUtil.getColumnIndexOrThrow(cursor, "original_text");
        int translated = CursorUtil.getColumnIndexOrThrow(cursor, "translated_text");
        int language = CursorUtil.getColumnIndexOrThrow(cursor, "language");
        int frequency = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
        // getCount only presizes the list; moveToNext starts before the first row and returns
        // false after the last, so an empty cursor yields an empty list.
        List<TranslationEntity> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Arguments follow the entity constructor's order: frequency becomes useCount,
            // original_text sourceWord and translated_text targetWord.
            rows.add(new TranslationEntity(cursor.getInt(id), cursor.getInt(frequency), cursor.getString(original),
                    cursor.getString(translated), cursor.getString(language)));
        }
        return rows;
    }
}
