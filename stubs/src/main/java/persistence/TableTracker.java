package persistence;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import livedata.LiveDataRegistry;

/**
 * Stand-in for Room's invalidation tracker under the name the app uses: the real
 * androidx.room.InvalidationTracker, with the table lookup, view expansion and live-data registry
 * that Room keeps private exposed as the app's callers read them.
 */
public final class TableTracker extends InvalidationTracker {
    public final String[] tables;
    public final HashMap<String, Integer> tableIds = new HashMap<>();
    public final LiveDataRegistry liveDataRegistry;
    private final Map<String, Set<String>> viewTables;

    public TableTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        super(database, shadowTables, viewTables, tables);
        this.tables = tables;
        this.viewTables = viewTables;
        for (int i = 0; i < tables.length; i++) {
            tableIds.put(tables[i].toLowerCase(Locale.US), i);
        }
        for (Map.Entry<String, String> shadow : shadowTables.entrySet()) {
            Integer id = tableIds.get(shadow.getValue().toLowerCase(Locale.US));
            if (id != null) {
                tableIds.put(shadow.getKey().toLowerCase(Locale.US), id);
            }
        }
        this.liveDataRegistry = new LiveDataRegistry(database);
    }

    /** Replaces each view name by the tables it reads; other names pass through. */
    public String[] expandTables(String[] names) {
        List<String> expanded = new ArrayList<>();
        for (String name : names) {
            Set<String> tablesOfView = viewTables.get(name.toLowerCase(Locale.US));
            if (tablesOfView != null) {
                expanded.addAll(tablesOfView);
            } else {
                expanded.add(name);
            }
        }
        return expanded.toArray(new String[0]);
    }
}
