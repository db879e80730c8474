package l2;

import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for an R8-merged view-model factory of the bundled loader library: creates view models
 * through their no-argument constructors.
 */
public final class M8 extends ViewModelProvider.NewInstanceFactory {
    public final int kind;

    public M8(int kind) {
        this.kind = kind;
    }
}
