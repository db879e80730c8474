package app.translation;

/**
 * The text of a web translation, joined from its segments.
 */
public final class TranslationResult {
    public String translatedText = "";
}
