/*
 * Concrete database built on Backup. It creates the SQLite open helper from the supplied settings
 * and declares no migrations, specs or converters. It tracks the WordTrans table and hands out one
 * lazily built WordDao per instance.
 */
package com.beldevik.room.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import persistence.DatabaseSettings;
import androidx.room.RoomOpenHelper;
import persistence.TableTracker;

import schema.SchemaCallback;

import sqlite.HelperConfig;
import sqlite.SqlOpenHelper;

import words.WordDao;

public final class Backup_Impl extends Backup {
    public static final int $stable = 0;
    public volatile WordDao wordDao;

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseSettings configuration) {
        // The helper is built before the context check. A null context still throws before the
        // factory is called, so no open helper is returned.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration.config, new SchemaCallback(this, 1, 1), "24659de6bbc40daa952228e6c0d964b6", "8ff939dd12df789625300a6f649c9f59");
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
        map.put(WordDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final TableTracker createTableTracker() {
        return new TableTracker(this, new HashMap(0), new HashMap(0), "WordTrans");
    }

    /**
     * Double-checked locking: the volatile read gives a lock-free fast path once the DAO exists.
     * Inside the lock the field is tested again, so two threads racing on the first call still
     * share a single WordDao.
     */
    @Override
    public final WordDao wordDao() {
        WordDao wordDao;
        if (this.wordDao != null) {
            return this.wordDao;
        }
        synchronized (this) {
            if (this.wordDao == null) {
                this.wordDao = new WordDao(this, 0);
            }
            wordDao = this.wordDao;
        }
        return wordDao;
    }
}
