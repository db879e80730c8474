/*
 * Builds the UPDATE that rewrites every column of one TranslationHistory row, and holds the
 * per-entity binding that both history adapters use. bind fills the five SET placeholders through
 * bindRow and then the WHERE id, so the row is found by the same id it is written with.
 */
package statements;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.TranslationDao;
import app.data.TranslationEntity;

/**
 * Overwrites the TranslationHistory row with the entity's id.
 */
public final class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<TranslationEntity> {
    public final TranslationDao dao;

    public HistoryUpdateAdapter(TranslationDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `TranslationHistory` SET `id` = ?,`original_text` = ?,`translated_text` = ?,`language` = ?,`frequency` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, TranslationEntity entity) {
        bindRow(statement, entity);
        // Placeholder 6 is the WHERE id: with entity.id 7, both ?1 and ?6 get 7, so the id column
        // is set to its own value.
        statement.bindLong(6, entity.id);
    }

    /**
     * Package-private so the insert adapter can reuse it; its order of placeholders 1 to 5 must
     * match the column lists of both queries.
     */
    static void bindRow(SupportSQLiteStatement statement, TranslationEntity entity) {
        statement.bindLong(1, entity.id);
        bindText(statement, 2, entity.sourceWord);
        bindText(statement, 3, entity.targetWord);
        bindText(statement, 4, entity.language);
        statement.bindLong(5, entity.useCount);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // A null string is bound as SQL NULL; these columns are declared NOT NULL, so such a row
        // fails on insert or update.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
