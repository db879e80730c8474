package wordlist;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared by the translation stand-ins (the on-device translator and the web translation server):
 * a small English / French / German / Spanish word list. A known word is replaced, an unknown one
 * passes through unchanged, and the same language gives the text back.
 */
public final class WordList {
    private static final String[] LANGUAGES = {"en", "fr", "de", "es"};
    private static final String[][] WORDS = {
            {"hello", "bonjour", "hallo", "hola"}, {"cat", "chat", "Katze", "gato"},
            {"dog", "chien", "Hund", "perro"}, {"house", "maison", "Haus", "casa"},
            {"water", "eau", "Wasser", "agua"}, {"book", "livre", "Buch", "libro"},
            {"good", "bon", "gut", "bueno"}, {"morning", "matin", "Morgen", "mañana"},
            {"thanks", "merci", "danke", "gracias"}, {"yes", "oui", "ja", "sí"},
            {"friend", "ami", "Freund", "amigo"}, {"apple", "pomme", "Apfel", "manzana"},
            {"bread", "pain", "Brot", "pan"}, {"car", "voiture", "Auto", "coche"},
            {"city", "ville", "Stadt", "ciudad"}, {"day", "jour", "Tag", "día"},
            {"night", "nuit", "Nacht", "noche"}, {"sun", "soleil", "Sonne", "sol"},
            {"moon", "lune", "Mond", "luna"}, {"world", "monde", "Welt", "mundo"},
            {"love", "amour", "Liebe", "amor"}, {"red", "rouge", "rot", "rojo"},
            {"blue", "bleu", "blau", "azul"}, {"green", "vert", "grün", "verde"},
            {"black", "noir", "schwarz", "negro"}, {"white", "blanc", "weiß", "blanco"},
            {"big", "grand", "groß", "grande"}, {"small", "petit", "klein", "pequeño"},
            {"man", "homme", "Mann", "hombre"}, {"woman", "femme", "Frau", "mujer"},
            {"child", "enfant", "Kind", "niño"}, {"school", "école", "Schule", "escuela"},
            {"tree", "arbre", "Baum", "árbol"}, {"flower", "fleur", "Blume", "flor"},
            {"fish", "poisson", "Fisch", "pescado"}, {"milk", "lait", "Milch", "leche"},
            {"coffee", "café", "Kaffee", "café"}, {"tea", "thé", "Tee", "té"},
            {"and", "et", "und", "y"}, {"my", "mon", "mein", "mi"},
    };
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    private WordList() {
    }

    /**
     * Translates word by word from one language code to another ("en", "fr", "de" or "es").
     */
    public static String translate(String text, String source, String target) {
        int from = column(source);
        int to = column(target);
        if (source.equals(target) || from < 0 || to < 0) {
            return text;
        }
        Matcher matcher = WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String word = matcher.group();
            String replacement = word;
            for (String[] row : WORDS) {
                if (row[from].toLowerCase(Locale.ROOT).equals(word.toLowerCase(Locale.ROOT))) {
                    replacement = row[to];
                    if (Character.isUpperCase(word.charAt(0))) {
                        replacement = Character.toUpperCase(replacement.charAt(0)) + replacement.substring(1);
                    }
                    break;
                }
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static int column(String language) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return i;
            }
        }
        return -1;
    }
}
