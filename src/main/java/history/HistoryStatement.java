package history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete statements on TranslationHistory: kind 0 deletes every row, kind 1 the row with
 * the bound id.
 */
public final class HistoryStatement extends SharedSQLiteStatement {
    public final int kind;

    public HistoryStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0 ? "DELETE FROM TranslationHistory" : "DELETE FROM TranslationHistory WHERE id = ?";
    }
}
