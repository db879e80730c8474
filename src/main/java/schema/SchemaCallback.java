/*
 * Supplies the SQL the Room open helper runs to create and drop tables for one of two databases,
 * chosen by kind: 1 gives the single-column WordTrans table, any other value the five-column
 * TranslationHistory table. The create and open hooks only pass the database on to the
 * DatabaseBase given to the constructor.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import persistence.DatabaseBase;

/**
 * Creates and drops a database's tables and reports its opening: kind 1 is the Backup database
 * (WordTrans), any other kind AppDatabase (TranslationHistory).
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    public final DatabaseBase database;
    public final int kind;

    /**
     * version goes to the Delegate base class; kind is kept so that both SQL methods pick the same
     * table.
     */
    public SchemaCallback(DatabaseBase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        if (kind == 1) {
            // IF NOT EXISTS lets a repeated create run harmlessly on a file that already has the
            // table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WordTrans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
            db.execSQL("CREATE TABLE IF NOT EXISTS `TranslationHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_text` TEXT NOT NULL, `translated_text` TEXT NOT NULL, `language` TEXT NOT NULL, `frequency` INTEGER NOT NULL)");
        }
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(kind == 1 ? "DROP TABLE IF EXISTS `WordTrans`" : "DROP TABLE IF EXISTS `TranslationHistory`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        database.onSchemaCreated(db);
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        database.onSchemaOpened(db);
    }
}
