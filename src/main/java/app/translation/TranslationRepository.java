/*
 * Holds the context and preferences used by the translation jobs, together with string and JSON
 * helpers. Building a repository makes sure the shared Backup Room database exists and fetches
 * both DAOs. The object is its own coroutine scope, bound to the main dispatcher, and
 * enqueueTranslation launches a SaveTranslationJob on it. The static helpers need no instance:
 * getLanguagePrefix cuts a language tag to its first subtag, fillPlaceholders and
 * randomAlphanumeric build random query-parameter text, and parseTranslation joins the segments of
 * a nested JSON translation reply.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;

import kotlin.coroutines.CoroutineContext;

import text.MatchSequence;
import text.Strings;

import kotlinx.coroutines.CoroutineScope;

import preload.Preloader;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import android.content.Context;

import app.language.PrivatePrefs;
import app.language.ProviderHolder;

import com.beldevik.room.database.Backup;
import com.beldevik.room.entities.AppDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import androidx.room.Room;

import androidx.room.RoomDatabase;

import org.json.JSONArray;
import org.json.JSONException;

public final class TranslationRepository implements CoroutineScope {

    public static final ProviderHolder PROVIDER_HOLDER = new ProviderHolder(1, 0);

    public final Context context;
    public final PrivatePrefs prefs;

    /**
     * Only the context is needed. Preferences are read before the databases are touched, and any
     * failure while building Room propagates out of the constructor.
     */
    public TranslationRepository(Context context) {
        this.context = context;
        // The holder's result is cast, so a holder that yields another type fails here with
        // ClassCastException.
        this.prefs = (PrivatePrefs) PrivatePrefs.holder.get(context);

        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

        // Lazily builds the shared Backup database.
        if (Backup.instance == null) {
            synchronized (Backup.class) {
                // The database is built on the application context. fallbackToDestructiveMigration
                // makes Room drop and recreate the tables when a schema version change has no
                // migration, so stored rows are lost instead of the open failing.
                RoomDatabase.Builder<Backup> roomDatabaseBuilder = Room.databaseBuilder(applicationContext.getApplicationContext(), Backup.class, "Backup");
                roomDatabaseBuilder.fallbackToDestructiveMigration();
                Backup.instance = roomDatabaseBuilder.build();
            }
        }

        // checkNotNull throws if the instance is still null after the block above.
        Backup backup = Backup.instance;
        Intrinsics.checkNotNull(backup);
        backup.wordDao();

        // AppDatabase comes from its own provider, separate from Backup. SaveTranslationJob later
        // asks the same provider, passing the repository's context.
        AppDatabase.databaseProvider.get(context.getApplicationContext()).translationDao();

        new Preloader();
    }

    /**
     * Splits the tag on "-" and returns the first piece. "zh-Hant-TW" gives "zh", "fr" has no dash
     * and comes back whole, and "" gives "". "-US" gives "" because the piece before the leading
     * dash is empty.
     */
    public static String getLanguagePrefix(String isoLanguageCode) {
        Intrinsics.checkNotNullParameter(isoLanguageCode, "isoLanguageCode");
        List<String> parts;

        String[] delimiter = {"-"};

        if (delimiter[0].length() == 0) {
            MatchSequence sequence = Strings.split(isoLanguageCode, delimiter, false, 0);
            Iterable iterable = SequencesKt.asIterable(sequence);
            ArrayList pieces = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = sequence.iterator();

            while (iterator.hasNext()) {
                IntRange range = (IntRange) iterator.next();
                Intrinsics.checkNotNullParameter(range, "range");
                CharSequence subSequence = isoLanguageCode.subSequence(range.getFirst(), range.getLast() + 1);
                pieces.add(subSequence.toString());
            }

            parts = pieces;
        } else {
            StringsKt.requireNonNegativeLimit(0);
            int start = 0;
            // The search is case-sensitive and starts at start. Each dash it finds closes one
            // piece.
            int index = StringsKt.indexOf(isoLanguageCode, delimiter[0], 0, false);

            if (index != -1) {
                ArrayList pieces = new ArrayList(10);
                int delimiterLength = delimiter[0].length();

                do {
                    CharSequence substring = isoLanguageCode.subSequence(start, index);
                    pieces.add(substring.toString());

                    // Stepping delimiterLength past the match keeps the dash out of the next
                    // piece. For "en-US", the first pass stores "en" and start becomes 3; the next
                    // search then finds nothing.
                    start = delimiterLength + index;
                    index = StringsKt.indexOf(isoLanguageCode, delimiter[0], start, false);
                } while (index != -1);

                // The text after the last dash is always added, so "en-" ends with an empty piece
                // and still returns "en".
                CharSequence tail = isoLanguageCode.subSequence(start, isoLanguageCode.length());
                pieces.add(tail.toString());

                parts = pieces;
            } else {
                parts = CollectionsKt.listOf(isoLanguageCode.toString());
            }
        }

        String lang = null;

        if (!parts.isEmpty()) {
            lang = parts.get(0);
        }

        return lang != null ? lang : "";
    }

    // Swaps one randomly chosen ZZ0..ZZ9 marker for a random query parameter and strips the others.
    public static String fillPlaceholders(String text) {
        // When the chosen marker is absent from text, no parameter appears and only the other
        // markers are removed.
        String filled = text;
        Random random = new Random();
        // slot picks the marker and len the value length, each uniformly from 0 to 9, so a value
        // may be empty. Slot 3 with len 0 turns "qZZ3" into something like "q&k7m=".
        int slot = random.nextInt(10);
        int len = random.nextInt(10);

        // Every case inserts the parameter first and then removes the other nine markers. The
        // parameter is made only of lowercase letters and digits, so it can never contain a "ZZ"
        // marker that a later removal would cut.
        switch (slot) {
            case 0: {
                // The key is always three characters long and the value len characters long, drawn
                // fresh on each call.
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ0", param);
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ6", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 1: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ1", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ6", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 2: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ2", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ6", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 3: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ3", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ6", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 4: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ4", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ6", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 5: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ5", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ6", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 6: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ6", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 7: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ7", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ6", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 8: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ8", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ6", "");
                filled = Strings.replace(filled, "ZZ9", "");
                break;
            }
            case 9: {
                String param = "&" + randomAlphanumeric(3) + "=" + randomAlphanumeric(len);
                Intrinsics.checkNotNullExpressionValue(param, "toString(...)");
                filled = Strings.replace(text, "ZZ9", param);
                filled = Strings.replace(filled, "ZZ0", "");
                filled = Strings.replace(filled, "ZZ2", "");
                filled = Strings.replace(filled, "ZZ1", "");
                filled = Strings.replace(filled, "ZZ3", "");
                filled = Strings.replace(filled, "ZZ5", "");
                filled = Strings.replace(filled, "ZZ4", "");
                filled = Strings.replace(filled, "ZZ7", "");
                filled = Strings.replace(filled, "ZZ8", "");
                filled = Strings.replace(filled, "ZZ6", "");
                break;
            }
        }

        return filled;
    }

    /**
     * Appends one random character per pass until count characters exist. A count of zero or less
     * returns "" at once.
     */
    public static String randomAlphanumeric(int count) {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();

        while (sb.length() < count) {
            // nextFloat is below 1, so the index runs from 0 to 34. That range covers each of the
            // 35 characters of the alphabet string.
            char c = "abcefghijklmnopqrstuvwxyz0123456789".charAt((int) (random.nextFloat() * 35));
            sb.append(c);
        }

        return sb.toString();
    }

    /**
     * Expects an outer array whose first element is an array of segments, each segment being an
     * array that starts with a string. Those strings are appended in order to the result's
     * translatedText. For [[["Hola ","Hello "],["mundo","world"]]], "Hola " is appended, then
     * "mundo". Invalid JSON, or a first element that is not an array, throws JSONException.
     */
    public static TranslationResult parseTranslation(String json) throws JSONException {
        JSONArray root = new JSONArray(json);
        TranslationResult result = new TranslationResult();

        // An empty outer array or an empty segment array returns the new result untouched.
        if (root.length() > 0) {
            JSONArray segments = root.getJSONArray(0);

            if (segments.length() > 0) {
                int length = segments.length();

                if (length >= 0) {
                    int i = 0;

                    // Concatenates the first string of every segment.
                    while (true) {
                        // Null segments are skipped. The loop also visits i equal to length, but
                        // org.json's isNull reports true for an index past the end, so that final
                        // pass appends nothing before the break.
                        if (!segments.isNull(i)) {
                            JSONArray segment = segments.getJSONArray(i);

                            // Segments that are empty or that start with null add nothing. Entries
                            // after the first in each segment are ignored.
                            if (segment.length() > 0 && !segment.isNull(0)) {
                                result.translatedText += segment.getString(0);
                            }
                        }

                        if (i == length) {
                            break;
                        }

                        i++;
                    }
                }

                return result;
            }
        }

        return result;
    }

    /**
     * Returns at once without waiting for the save. The job starts with DEFAULT on this scope's
     * dispatcher, so it is scheduled straight away, and its own catch keeps DAO exceptions from
     * reaching the scope. The null continuation is fine because launch calls create with its own
     * completion.
     */
    public final void enqueueTranslation(String text, String sourceLang, String targetLang) {
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTranslationJob(this, text, sourceLang, targetLang, null));
    }

    /**
     * Work launched on this scope is dispatched on the main dispatcher.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        // MainDispatcherLoader.dispatcher is the dispatcher behind Dispatchers.Main. This context
        // has no Job, so launched coroutines have no parent that could cancel them together.
        return MainDispatcherLoader.dispatcher;
    }
}
