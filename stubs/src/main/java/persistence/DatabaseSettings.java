package persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

import sqlite.HelperConfig;
import sqlite.SqlOpenHelper;

/**
 * Stand-in for Room's database configuration under the name the app uses: it wraps the
 * real androidx.room.DatabaseConfiguration and builds open helpers through its factory.
 */
public final class DatabaseSettings {
    public final DatabaseConfiguration config;
    public final Context context;
    public final String name;
    public final HelperFactory factory;

    public DatabaseSettings(DatabaseConfiguration config) {
        this.config = config;
        this.context = config.context;
        this.name = config.name;
        this.factory = new HelperFactory(config);
    }

    /** Builds the real SQLite open helper from the configured factory. */
    public static final class HelperFactory {
        private final DatabaseConfiguration config;

        HelperFactory(DatabaseConfiguration config) {
            this.config = config;
        }

        public SqlOpenHelper create(HelperConfig helperConfig) {
            return new SqlOpenHelper(config.sqliteOpenHelperFactory.create(helperConfig.build()));
        }
    }
}
