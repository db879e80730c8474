/*
 * Concrete AppDatabase. It builds the SQLite open helper from the supplied settings, declares no
 * migrations or converters and tracks the TranslationHistory table. It lazily assembles a single
 * TranslationDao wired to this database.
 */
package com.beldevik.room.entities;

import statements.HistoryInsertAdapter;
import statements.HistoryUpdateAdapter;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.DatabaseSettings;
import androidx.room.RoomOpenHelper;
import persistence.TableTracker;

import androidx.room.migration.Migration;

import history.HistoryStatement;
import app.data.TranslationDao;

import sqlite.HelperConfig;
import sqlite.SqlOpenHelper;

import schema.SchemaCallback;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile TranslationDao _translationDao;

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseSettings configuration) {
        // A null context throws IllegalArgumentException after the RoomOpenHelper is built but
        // before the factory is asked for a helper.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration.config, new SchemaCallback(this, 1, 2), "017055a506ca7e31dacda63c357c90fa", "7c5815b591cb194f93a6ab1963b1c0b6");
        Context context = configuration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        HelperConfig helperConfig = new HelperConfig();
        helperConfig.context = context;
        helperConfig.name = configuration.name;
        helperConfig.callback = openHelper;
        helperConfig.useNoBackupDirectory = false;
        return configuration.factory.create(helperConfig);
    }

    @Override
    public final List getMigrations() {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getDaoConverters() {
        HashMap map = new HashMap();
        map.put(TranslationDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final TableTracker createTableTracker() {
        return new TableTracker(this, new HashMap(0), new HashMap(0), "TranslationHistory");
    }

    /**
     * Same double-checked locking as the backup database: the unlocked volatile read serves later
     * calls, and the second test under the lock stops racing first calls from building two DAOs.
     */
    @Override
    public final TranslationDao translationDao() {
        TranslationDao translationDao;
        if (this._translationDao != null) {
            return this._translationDao;
        }
        synchronized (this) {
            if (this._translationDao == null) {
                // Every field of the DAO is set on a local before the volatile field is written:
                // its database, the insert and update adapters and HistoryStatement variants 0 and
                // 1. The lock-free read above therefore never sees a half-wired DAO.
                TranslationDao dao = new TranslationDao();
                dao.database = this;
                dao.insertAdapter = new HistoryInsertAdapter(dao, this, 7);
                dao.deleteAllStatement = new HistoryStatement(this, 0);
                dao.deleteByIdStatement = new HistoryStatement(this, 1);
                dao.updateAdapter = new HistoryUpdateAdapter(dao, this, 1);
                this._translationDao = dao;
            }
            translationDao = this._translationDao;
        }
        return translationDao;
    }
}
