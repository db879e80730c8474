package roombuilder;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Stand-in for Room's database builder under the name the decompiled code uses: the flags the
 * callers set are applied to the real androidx.room builder.
 */
public final class RoomDatabaseBuilder {
    public final Context context;
    public final Class klass;
    public final String name;
    public boolean allowMainThreadQueries;
    public boolean fallbackToDestructiveMigration;

    public RoomDatabaseBuilder(Context context, Class klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public RoomDatabase build() {
        RoomDatabase.Builder builder = Room.databaseBuilder(context, klass, name);
        if (allowMainThreadQueries) {
            builder.allowMainThreadQueries();
        }
        if (fallbackToDestructiveMigration) {
            builder.fallbackToDestructiveMigration();
        }
        return builder.build();
    }
}
