package tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.data.TranslationDao;
import app.data.TranslationEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The live history query: runs the bound query on the DAO's database and reads every row. The
 * query is released once this task is collected.
 */
public final class QueryTask implements Callable<List<TranslationEntity>> {
    public final TranslationDao dao;
    public final RoomSQLiteQuery query;

    public QueryTask(TranslationDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<TranslationEntity> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return TranslationDao.readAll(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.query.release();
    }
}
