/*
 * Abstract database that exposes a TranslationDao, with a shared DatabaseHolder provider and a
 * volatile slot for one instance.
 */
package com.beldevik.room.entities;

import persistence.DatabaseBase;

import databases.DatabaseHolder;

import app.data.TranslationDao;

public abstract class AppDatabase extends DatabaseBase {
    public static final DatabaseHolder databaseProvider = new DatabaseHolder();
    public static volatile AppDatabase instance;

    public abstract TranslationDao translationDao();
}
