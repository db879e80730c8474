/*
 * Checks the pairing rules and speech setup of the word game, using GameScreen to save word pairs,
 * open the game and get its WordAdapter once the rows exist. The first test taps a translation and
 * then a non-matching original and checks the sound and the selection state. The second feeds init
 * results to the adapter's TextToSpeech listener and to TtsInitListener directly, then checks the
 * chosen language and the TTS log.
 */
package app.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.beldevik.R;
import com.beldevik.ui.activities.GameScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WordGameRulesTest {
    private GameScreen game;

    @Before
    public void setUp() {
        game = new GameScreen();
    }

    @Test
    public void aLoneTapWaitsAndAMismatchFromTheOriginalSideDropsOnlyTheOriginal() throws Exception {
        // The tone's resource URI gets a 300 ms media entry so the shadow MediaPlayer can prepare
        // it, and the create listener records every player that is made.
        String tone = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bird_tone;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(300, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        game.save(2, "cat", "chat");
        game.save(1, "dog", "chien");
        game.open();
        WordAdapter adapter = game.awaitRows(2);

        // Tapping the translation of the first source item alone plays nothing and speaks nothing:
        // a single tap waits for its pair.
        game.tap(game.translationOf(adapter, adapter.sourceItems.get(0).id));
        assertTrue(players.isEmpty());
        assertNull(shadowOf(adapter.tts).getLastSpokenText());
        TextView original = game.original(1);
        // The original at position 1 does not pair with that translation: the tap plays the bird
        // tone once, clears the selected source and its highlight, keeps the selected translation
        // and speaks nothing.
        game.tap(original);
        assertEquals(1, players.size());
        assertEquals(R.raw.bird_tone, players.get(0).getSourceResId());
        assertNull(adapter.selectedSource);
        assertFalse(original.isSelected());
        assertEquals(adapter.sourceItems.get(0).id, adapter.selectedTarget.id);
        assertNull(shadowOf(adapter.tts).getLastSpokenText());
    }

    @Test
    public void theSpeechEngineTakesTheTargetLanguageSettingAndLogsWhatItCannotUse() throws Exception {
        // The target language is written to SHARED_PRIVATE before the game opens, so the adapter's
        // speech engine is set up with "de".
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PRIVATE", Context.MODE_PRIVATE).edit().putString("DETAULT_TRANS_LANGAUGE", "de").commit();
        game.save(1, "cat", "Katze");
        game.open();
        WordAdapter adapter = game.awaitRows(1);
        TextToSpeech.OnInitListener listener = shadowOf(adapter.tts).getOnInitListener();
        ShadowLog.clear();

        // German is marked as available so that SUCCESS can set the locale; an ERROR result after
        // that logs nothing under TTS.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        listener.onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("de"), shadowOf(adapter.tts).getCurrentLanguage());
        listener.onInit(TextToSpeech.ERROR);
        assertTrue(ShadowLog.getLogsForTag("TTS").isEmpty());

        // Fed directly, "xx" logs "Language not supported" and a null language logs "No default
        // translation language set", in that order.
        new TtsInitListener("xx", adapter).onInit(TextToSpeech.SUCCESS);
        new TtsInitListener(null, adapter).onInit(TextToSpeech.SUCCESS);
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("TTS").forEach(log -> logged.add(log.msg));
        assertEquals(List.of("Language not supported", "No default translation language set"), logged);
    }
}
