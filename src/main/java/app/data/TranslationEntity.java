package app.data;

/**
 * One TranslationHistory row: the original text (sourceWord), its translation (targetWord), the
 * target language and how often it was saved (useCount).
 */
public final class TranslationEntity {
    public final int id;
    public final int useCount;
    public final String sourceWord;
    public final String targetWord;
    public final String language;

    public TranslationEntity(int id, int useCount, String sourceWord, String targetWord, String language) {
        this.id = id;
        this.useCount = useCount;
        this.sourceWord = sourceWord;
        this.targetWord = targetWord;
        this.language = language;
    }

    /**
     * Copy of entity; a set mask bit keeps the entity's own value (2: sourceWord, 4: targetWord),
     * a clear one takes the argument instead.
     */
    public static TranslationEntity copy(TranslationEntity entity, String targetWord, String sourceWord, int mask) {
        return new TranslationEntity(entity.id, entity.useCount, (mask & 2) != 0 ? entity.sourceWord : sourceWord,
                (mask & 4) != 0 ? entity.targetWord : targetWord, entity.language);
    }
}
