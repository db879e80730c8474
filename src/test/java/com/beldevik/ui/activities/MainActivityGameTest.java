/*
 * Plays the word-matching game on MainActivity under Robolectric, using GameScreen to fill the
 * history and read the two columns. The tests check which saved words appear and in what order,
 * and how a tap on an original followed by a tap on a translation (or the reverse) is judged. They
 * also check the two-second removal of a matched pair, the completion dialog with its share and
 * next-words buttons, and the open-app advert. The right column is shuffled, so its contents are
 * compared as sorted lists and rows are located by entry id.
 */
package com.beldevik.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.widget.TextView;

import app.translator.WordAdapter;

import com.beldevik.R;
import com.google.android.gms.ads.AdView;

import common.OpenAppAdvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import us.com.realm.App;

@RunWith(RobolectricTestRunner.class)
public class MainActivityGameTest {
    private GameScreen game;

    @Before
    public void setUp() {
        game = new GameScreen();
    }

    /**
     * Sorting a copy lets a shuffled column be compared with an expected set without changing the
     * list it came from.
     */
    private static List<String> sorted(List<String> words) {
        List<String> copy = new ArrayList<>(words);
        copy.sort(null);
        return copy;
    }

    @Test
    public void theGameFillsFromHistoryAndFollowsIt() throws Exception {
        // In this data the two words longer than ten letters never appear. The rest are ordered by
        // frequency, with the later-saved word first on ties, and the seven-row limit leaves out
        // cat, the earliest-saved word of frequency 1.
        String[][] rows = {{"1", "cat", "chat"}, {"3", "dog", "chien"}, {"9", "extraordinary", "x"}, {"3", "house", "maison"},
            {"2", "tenletters", "dix"}, {"5", "elevenchars", "onze"}, {"1", "sun", "soleil"}, {"1", "moon", "lune"},
            {"1", "tree", "arbre"}, {"1", "bread", "pain"}};
        for (String[] row : rows) {
            game.save(Integer.parseInt(row[0]), row[1], row[2]);
        }
        game.open().awaitRows(7);
        assertEquals(Arrays.asList("house", "dog", "tenletters", "bread", "tree", "moon", "sun"), game.column(R.id.sourceTextView));
        assertEquals(sorted(Arrays.asList("maison", "chien", "dix", "pain", "arbre", "lune", "soleil")), sorted(game.column(R.id.targetTextView)));
        assertEquals(9, ((AdView) game.activity.findViewById(R.id.adView)).loadedRequest.request.options);

        // A row saved after opening reaches the open screen. star, at frequency 7, goes first, and
        // sun, now the earliest-saved frequency-1 word in view, drops out to keep seven rows.
        game.save(7, "star", "étoile");
        game.await(adapter -> adapter.sourceItems.get(0).sourceWord.equals("star"));
        assertEquals(Arrays.asList("star", "house", "dog", "tenletters", "bread", "tree", "moon"), game.column(R.id.sourceTextView));

        Menu menu = new RoboMenu(game.activity);
        assertTrue(game.activity.onCreateOptionsMenu(menu));
        assertEquals(game.activity.getString(R.string.action_settings), menu.findItem(R.id.actionSettings).getTitle().toString());
        // The settings item is handled and starts WizardActivity.
        assertTrue(game.activity.onOptionsItemSelected(menu.findItem(R.id.actionSettings)));
        assertEquals(WizardActivity.class.getName(), shadowOf(game.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void matchingSpeaksAndRemovesPairsAndAMismatchPlaysTheTone() throws Exception {
        // The tone resource gets a 300 ms duration so the shadow MediaPlayer can prepare and start
        // it. The create listener collects every player the app makes.
        String tone = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bird_tone;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(300, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        game.save(3, "cat", "chat");
        game.save(2, "dog", "chien");
        game.save(1, "sun", "soleil");
        game.open();
        WordAdapter adapter = game.awaitRows(3);
        TextToSpeech tts = adapter.tts;
        // Creating another view holder keeps the same TextToSpeech instance.
        adapter.onCreateViewHolder(game.list, 0);
        assertSame(tts, adapter.tts);

        // The original of row 0 against the translation of row 1 is a mismatch. One player starts
        // the bird tone, the translation selection is cleared and the original stays selected.
        game.tap(game.original(0));
        game.tap(game.translationOf(adapter, adapter.sourceItems.get(1).id));
        assertEquals(1, players.size());
        assertEquals(R.raw.bird_tone, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertNull(adapter.selectedTarget);
        assertSame(adapter.sourceItems.get(0), adapter.selectedSource);

        // The matching translation speaks the translation text and plays no tone. The pair is
        // still shown after 1900 ms and is gone after 2000 ms.
        game.tap(game.translationOf(adapter, adapter.sourceItems.get(0).id));
        assertEquals("chat", shadowOf(adapter.tts).getLastSpokenText());
        game.pass(1900);
        assertEquals(3, adapter.getItemCount());
        game.pass(100);
        game.awaitRows(2);
        assertFalse(game.anySelected());
        assertEquals(Arrays.asList("dog", "sun"), game.column(R.id.sourceTextView));
        assertEquals(sorted(Arrays.asList("chien", "soleil")), sorted(game.column(R.id.targetTextView)));

        // The other way round, on a row whose right-hand neighbour is not its translation if the shuffle allows.
        int row = adapter.targetItems.get(0).id == adapter.sourceItems.get(0).id ? 1 : 0;
        // Tapping the translation first and the original second also counts as a match and speaks
        // that word's translation.
        String original = adapter.sourceItems.get(row).sourceWord;
        game.tap(game.translationOf(adapter, adapter.sourceItems.get(row).id));
        game.tap(game.original(row));
        assertEquals(original.equals("dog") ? "chien" : "soleil", shadowOf(adapter.tts).getLastSpokenText());
        game.pass(2000);
        game.awaitRows(1);
        assertFalse(game.anySelected());
        assertFalse(game.column(R.id.sourceTextView).contains(original));
        // Both matches together still created only the one player from the earlier mismatch.
        assertEquals(1, players.size());
    }

    private AlertDialog matchEveryPair(WordAdapter adapter, int pairs) throws Exception {
        // Each round matches row 0 with its own translation. The latest dialog must stay the one
        // seen before the first tap until that round's 2000 ms removal has run, and the dialog
        // current after the last pair is returned.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        for (int pair = 0; pair < pairs; pair++) {
            game.tap(game.original(0));
            game.tap(game.translationOf(adapter, adapter.sourceItems.get(0).id));
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
            game.pass(2000);
            game.awaitRows(pairs - 1 - pair);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> words(String prefix, int from, int to) {
        List<String> words = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            words.add(prefix + i);
        }
        return words;
    }

    @Test
    public void completionOpensTheDialogWhoseButtonsShareAndLoadTheNextWords() throws Exception {
        // Frequencies run from 100 down to 83, making word0 the most frequent. Batches therefore
        // show word0 to word6, then word7 to word13, then the four left, word14 to word17.
        for (int i = 0; i < 18; i++) {
            game.save(100 - i, "word" + i, "mot" + i);
        }
        game.open();
        WordAdapter adapter = game.awaitRows(7);
        AlertDialog dialog = matchEveryPair(adapter, 7);
        assertTrue(dialog.isShowing());
        assertEquals(game.activity.getString(R.string.Whoohoo), shadowOf(dialog).getTitle().toString());
        assertEquals(game.activity.getString(R.string.All_set_words), shadowOf(dialog).getMessage().toString());

        // The positive button wraps a plain-text ACTION_SEND carrying the ref_link string in a
        // chooser.
        game.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent chooser = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(game.activity.getString(R.string.ref_link), share.getStringExtra(Intent.EXTRA_TEXT));

        // The dialog is shown again so its negative button can be tapped. That tap hides the
        // dialog and loads the next seven words into the same adapter.
        dialog.show();
        game.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertSame(adapter, game.awaitRows(7));
        assertEquals(words("word", 7, 13), game.column(R.id.sourceTextView));
        assertEquals(sorted(words("mot", 7, 13)), sorted(game.column(R.id.targetTextView)));

        dialog = matchEveryPair(adapter, 7);
        // After the second batch only four entries remain, so the third load fills four rows.
        game.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        game.awaitRows(4);
        assertEquals(words("word", 14, 17), game.column(R.id.sourceTextView));
        assertEquals(sorted(words("mot", 14, 17)), sorted(game.column(R.id.targetTextView)));
    }

    @Test
    public void theOpenAppAdvertShowsOnlyWhenTheAppHoldsOneAndOtherMenuItemsAreNotTaken() {
        game.open();
        // Without an advert, the home item is not consumed and nothing is started.
        assertFalse(shadowOf(game.activity).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(game.activity).getNextStartedActivity());
        OpenAppAdvert advert = new OpenAppAdvert();
        ((App) RuntimeEnvironment.getApplication()).openAppAdvert = advert;
        // With the App holding an advert, opening the screen again shows it over the new activity.
        game.open();
        assertSame(game.activity, advert.shownOver);
    }
}
