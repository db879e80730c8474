package migration;

import androidx.room.migration.Migration;

/**
 * Stand-in for Room's migration under the name the decompiled code uses.
 */
public abstract class SchemaMigration extends Migration {
    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
