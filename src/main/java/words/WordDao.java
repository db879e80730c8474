package words;

import androidx.room.RoomDatabase;

/**
 * DAO of the Backup database's WordTrans table. Nothing reads or writes the table yet.
 */
public final class WordDao {
    public final RoomDatabase database;

    public WordDao(RoomDatabase database, int kind) {
        this.database = database;
    }
}
