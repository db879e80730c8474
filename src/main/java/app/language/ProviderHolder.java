package app.language;

import app.common.BaseProvider;

import app.translation.RepositoryFactory;

public final class ProviderHolder extends BaseProvider {
    // kind 1 holds the translation factory, any other value the PrivatePrefs factory
    public ProviderHolder(int kind) {
        super(0);
        if (kind != 1) {
            factory = ContextFactoryRef.INSTANCE;
            return;
        }
        factory = RepositoryFactory.INSTANCE;
    }

    public ProviderHolder(int kind, int ignored) {
        // Any kind other than 1 becomes 0; the second argument is never read.
        this(kind != 1 ? 0 : 1);
    }
}
