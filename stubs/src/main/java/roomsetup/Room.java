package roomsetup;

import android.content.Context;

import roombuilder.RoomDatabaseBuilder;

/**
 * Stand-in for androidx.room.Room's builder entry point under the name the decompiled code uses.
 */
public final class Room {
    private Room() {
    }

    public static RoomDatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        return new RoomDatabaseBuilder(context, klass, name);
    }
}
