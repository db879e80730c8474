package persistence;

import androidx.room.RoomOpenHelper;

/**
 * Stand-in for Room's open helper under the name the decompiled code uses; it is the real
 * androidx.room.RoomOpenHelper, which creates the schema and checks its identity hash.
 */
public final class SchemaOpenHelper extends RoomOpenHelper {
    public SchemaOpenHelper(DatabaseSettings settings, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(settings.config, delegate, identityHash, legacyHash);
    }
}
