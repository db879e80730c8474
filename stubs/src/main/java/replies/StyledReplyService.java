package replies;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wordlist.WordList;

/**
 * Stand-in for the remote AI service that writes styled reply suggestions (not reachable here):
 * three replies built from the message, its longest word and the style's tone, in the given
 * language through the shared word list.
 */
public final class StyledReplyService {
    private static final String[][] TONES = {
            {"celebrate", "Congratulations", "What a day", "Cheers to that"},
            {"friendly", "Hey friend", "Thanks a lot", "Good to hear"},
            {"funny", "Ha", "Plot twist", "No way"},
            {"empathetic", "I hear you", "That sounds hard", "I am here for you"},
            {"romantic", "My love", "Sweetheart", "Darling"},
            {"seductive", "Oh my", "Tell me more", "You had me at hello"},
            {"formal", "Dear sender", "Thank you for your message", "With regards"},
    };

    private StyledReplyService() {
    }

    public static List<String> replies(String style, String language, String message) {
        String[] tone = TONES[1];
        for (String[] row : TONES) {
            if (row[0].equals(style)) {
                tone = row;
            }
        }
        String topic = "";
        for (String word : message.split("[^\\p{L}]+")) {
            if (word.length() > topic.length()) {
                topic = word.toLowerCase(Locale.ROOT);
            }
        }
        List<String> replies = new ArrayList<>();
        replies.add(tone[1] + "! \"" + message.trim() + "\"");
        replies.add(tone[2] + ", " + (topic.isEmpty() ? message.trim() : topic) + "?");
        replies.add(tone[3] + ": " + message.trim().toLowerCase(Locale.ROOT) + "!");
        List<String> translated = new ArrayList<>();
        for (String reply : replies) {
            translated.add(WordList.translate(reply, "en", language));
        }
        return translated;
    }
}
