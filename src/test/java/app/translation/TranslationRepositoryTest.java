/*
 * Checks TranslationRepository and the databases behind it: saving a translation through the
 * repository's queue, logging a failed save, clearing the history and sharing singletons through
 * their holders. It also checks three static helpers, which cut a language tag, strip markers from
 * a query and read the translated text from a JSON reply. Each test resets the singletons and then
 * takes the repository and the TranslationDao from their providers, so no rows or preferences
 * carry over between tests.
 */
package app.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.data.TranslationDao;
import app.data.TranslationEntity;
import app.language.PrivatePrefs;

import com.beldevik.room.database.Backup;
import com.beldevik.room.entities.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TranslationRepositoryTest {
    private Context context;
    private TranslationRepository repository;
    private TranslationDao dao;

    @Before
    public void setUp() {
        Singletons.reset();
        context = RuntimeEnvironment.getApplication();
        // Taken from the holder, so a later test can compare it with the holder's getInstance
        // result.
        repository = (TranslationRepository) TranslationRepository.PROVIDER_HOLDER.get(context);
        dao = AppDatabase.databaseProvider.get(context).translationDao();
    }

    private void save(String text, String translation, String language) {
        repository.enqueueTranslation(text, translation, language);
        // Idling the main looper runs the queued save, so the test can read the result right
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savingATranslationAddsOrOverwritesTheNewestRow() {
        save("cat", "chat", "fr");
        TranslationEntity first = dao.findLatest();
        assertEquals("cat", first.sourceWord);
        assertEquals("chat", first.targetWord);
        assertEquals("fr", first.language);
        assertEquals(1, first.useCount);

        // Saving the same source word again keeps the row id and overwrites translation and
        // language, while useCount stays at 1.
        save("cat", "Katze", "de");
        TranslationEntity again = dao.findLatest();
        assertEquals(first.id, again.id);
        assertEquals("Katze", again.targetWord);
        assertEquals("de", again.language);
        assertEquals(1, again.useCount);

        // A different word gets a new row with a larger id, and findLatest returns that row.
        save("dog", "chien", "fr");
        TranslationEntity other = dao.findLatest();
        assertTrue(other.id > first.id);
        assertEquals("dog", other.sourceWord);
    }

    @Test
    public void aFailedSaveIsLoggedAndSwallowed() {
        // Dropping the table makes the next save fail; the failure is expected under the Exception
        // log tag, mentioning the table, and must not throw into the test.
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE TranslationHistory");
        ShadowLog.clear();
        save("cat", "chat", "fr");
        assertTrue(ShadowLog.getLogsForTag("Exception").stream().anyMatch(log -> log.msg.contains("TranslationHistory")));
    }

    @Test
    public void deleteAllEmptiesTheHistory() {
        save("cat", "chat", "fr");
        save("dog", "chien", "fr");
        // deleteAll removes both rows, and findLatest on the empty table gives null.
        dao.deleteAll();
        assertNull(dao.findLatest());
    }

    @Test
    public void holdersShareOneInstanceAndTheRepositoryBuildsBothDatabases() {
        assertSame(repository, TranslationRepository.PROVIDER_HOLDER.getInstance(context));
        // The repository's prefs is the PrivatePrefs singleton, and it writes to the
        // SHARED_PRIVATE preferences file.
        assertSame(repository.prefs, PrivatePrefs.holder.getInstance(context));
        repository.prefs.prefs.edit().putString("k", "v").commit();
        assertEquals("v", context.getSharedPreferences("SHARED_PRIVATE", Context.MODE_PRIVATE).getString("k", null));
        // Building the repository is expected to build the Backup database as well, in a file
        // named Backup, whose wordDao returns the same object on every call.
        assertNotNull(Backup.instance);
        assertSame(Backup.instance.wordDao(), Backup.instance.wordDao());
        assertEquals("Backup", Backup.instance.getOpenHelper().getDatabaseName());
        assertSame(AppDatabase.instance, AppDatabase.databaseProvider.getInstance(context));
    }

    @Test
    public void languagePrefixIsTheTextBeforeTheFirstHyphen() {
        // Text before the first hyphen: "en-US" gives "en", "-US" gives an empty string, and a tag
        // without a hyphen is returned whole.
        assertEquals("en", TranslationRepository.getLanguagePrefix("en-US"));
        assertEquals("", TranslationRepository.getLanguagePrefix("-US"));
        assertEquals("fr", TranslationRepository.getLanguagePrefix("fr"));
    }

    @Test
    public void fillPlaceholdersRemovesEveryMarkerAndKeepsTheParameters() {
        String query = "client=gtxZZ0&sl=enZZ1&tl=frZZ2&dt=bdZZ3&dt=tZZ4&dt=rmZZ5&ie=UTF-8ZZ6&oe=UTF-8ZZ7ZZ8ZZ9&q=cat";
        // Repeated 200 times so that any result that varies between calls is checked many times;
        // every result must lose each ZZ marker and keep all nine parameters.
        for (int i = 0; i < 200; i++) {
            String filled = TranslationRepository.fillPlaceholders(query);
            assertFalse(filled, filled.contains("ZZ"));
            // Parameters are compared as a list of &-separated parts, so their order in the result
            // does not matter.
            List<String> parameters = Arrays.asList(filled.split("&"));
            for (String parameter : new String[]{"client=gtx", "sl=en", "tl=fr", "dt=bd", "dt=t", "dt=rm", "ie=UTF-8", "oe=UTF-8", "q=cat"}) {
                assertTrue(filled, parameters.contains(parameter));
            }
        }
    }

    @Test
    public void parseTranslationJoinsTheFirstTextOfEverySegment() throws Exception {
        // The first string of each segment in the first element is joined: "Hallo " and "Welt"
        // give "Hallo Welt", null and empty segments add nothing, and "[]" gives an empty string.
        assertEquals("Hallo Welt", TranslationRepository.parseTranslation("[[[\"Hallo \",\"Hello \"],null,[],[\"Welt\",\"world\"]],null,\"en\"]").translatedText);
        assertEquals("", TranslationRepository.parseTranslation("[]").translatedText);
    }
}
