package app.translation;

import app.language.PrivatePrefs;

import com.beldevik.room.database.Backup;
import com.beldevik.room.entities.AppDatabase;

/** Drops the app's singletons, so that each test starts on fresh databases and preferences. */
public final class Singletons {
    private Singletons() {
    }

    public static void reset() {
        AppDatabase.instance = null;
        Backup.instance = null;
        PrivatePrefs.holder.instance = null;
        TranslationRepository.PROVIDER_HOLDER.instance = null;
    }
}
