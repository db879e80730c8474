package app.model;

/**
 * One catalog language: its display name and its code. The spinners show the name.
 */
public final class LanguageEntry {
    public String name;
    public String code;

    @Override
    public String toString() {
        return name;
    }
}
