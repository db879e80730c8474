/*
 * Serves as a one-argument predicate over TranslationEntity, used with removeAll on the adapter's
 * word lists. invoke casts its argument and hands it to matches, which returns a boxed Boolean.
 */
package app.translator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.data.TranslationEntity;

// Tests whether an entity carries the given translation id
public final class IdMatchPredicate extends Lambda implements Function1 {
    /**
     * Every mode value leads to the same comparison, in both matches and invoke, so mode never
     * changes the result.
     */
    public final int mode;
    public final Integer translationId;

    public IdMatchPredicate(Integer translationId, int mode) {
        super(1);
        this.mode = mode;
        this.translationId = translationId;
    }

    public final Boolean matches(TranslationEntity translationEntity) {
        switch (this.mode) {
            case 0: {
                Integer id = this.translationId;
                // A null stored id matches nothing, so a removeAll with it removes no entries.
                // Otherwise the boxed id is unboxed and compared with the entity's int id: stored
                // id 5 matches an entity whose id is 5 and rejects one whose id is 6.
                if (id == null || id.intValue() != translationEntity.id) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            case 1: {
                Integer id = this.translationId;
                if (id == null || id.intValue() != translationEntity.id) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            case 2: {
                Integer id = this.translationId;
                if (id == null || id.intValue() != translationEntity.id) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            default: {
                Integer id = this.translationId;
                if (id == null || id.intValue() != translationEntity.id) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public final Object invoke(Object entity) {
        // The cast throws ClassCastException if the argument is not a TranslationEntity.
        switch (this.mode) {
            case 0:
                return matches((TranslationEntity) entity);
            case 1:
                return matches((TranslationEntity) entity);
            case 2:
                return matches((TranslationEntity) entity);
            default:
                return matches((TranslationEntity) entity);
        }
    }
}
