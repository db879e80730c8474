package databases;

import android.content.Context;

import androidx.room.Room;

import com.beldevik.room.entities.AppDatabase;

/**
 * Builds the one AppDatabase on first use and keeps it in AppDatabase.instance. Saves run on the
 * main dispatcher, so main-thread queries are allowed.
 */
public final class DatabaseHolder {
    public final AppDatabase getInstance(Context context) {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "AppDatabase")
                        .allowMainThreadQueries().build();
            }
            return AppDatabase.instance;
        }
    }

    public final AppDatabase get(Context context) {
        return getInstance(context);
    }
}
