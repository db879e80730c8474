/*
 * Builds the INSERT that adds one translation history row and binds an entity to it through the
 * column binding it shares with the update adapter.
 */
package statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.TranslationDao;
import app.data.TranslationEntity;

/**
 * Inserts a TranslationHistory row; id 0 lets SQLite pick the next id.
 */
public final class HistoryInsertAdapter extends EntityInsertionAdapter<TranslationEntity> {
    public final TranslationDao dao;

    public HistoryInsertAdapter(TranslationDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the AUTOINCREMENT key picks the id; any
        // other id is written as given, and OR ABORT fails the statement if that id already
        // exists.
        return "INSERT OR ABORT INTO `TranslationHistory` (`id`,`original_text`,`translated_text`,`language`,`frequency`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, TranslationEntity entity) {
        // Placeholders 1 to 5 here follow bindRow's order: id, original text, translated text,
        // language, frequency.
        HistoryUpdateAdapter.bindRow(statement, entity);
    }
}
