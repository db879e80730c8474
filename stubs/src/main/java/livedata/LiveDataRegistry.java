package livedata;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Stand-in for Room's invalidation live-data container (package-private in Room): it keeps the
 * active live data strongly reachable while observed.
 */
public final class LiveDataRegistry {
    public final RoomDatabase database;
    public final Set<LiveData> active = Collections.newSetFromMap(new IdentityHashMap<>());

    public LiveDataRegistry(RoomDatabase database) {
        this.database = database;
    }
}
