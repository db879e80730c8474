/*
 * Abstract database that exposes a WordDao and has a static instance slot.
 */
package com.beldevik.room.database;

import persistence.DatabaseBase;

import words.WordDao;

public abstract class Backup extends DatabaseBase {
    public static Backup instance;

    public abstract WordDao wordDao();
}
