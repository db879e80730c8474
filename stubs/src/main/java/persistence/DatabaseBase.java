package persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.SqlOpenHelper;

/**
 * Stand-in for Room's generated-database base under the name the app uses: it hands
 * every step on to the real androidx.room.RoomDatabase (2.3.0) and keeps the tracker and open
 * helper in public fields, as the app's callers read them.
 */
public abstract class DatabaseBase extends RoomDatabase {
    // No initializers: RoomDatabase's constructor and init() assign both.
    public TableTracker tracker;
    public SqlOpenHelper openHelper;

    public abstract SqlOpenHelper createOpenHelper(DatabaseSettings settings);

    public abstract List getMigrations();

    public abstract Set getMigrationSpecs();

    public abstract Map getDaoConverters();

    public abstract TableTracker createTableTracker();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        for (Object migration : getMigrations()) {
            config.migrationContainer.addMigrations((Migration) migration);
        }
        SqlOpenHelper helper = createOpenHelper(new DatabaseSettings(config));
        openHelper = helper;
        return helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        tracker = createTableTracker();
        return tracker;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return getDaoConverters();
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : tracker.tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Called by the schema callback when the database file is opened. */
    public void onSchemaOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Called by the schema callback when the database file is first created. */
    public void onSchemaCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }
}
