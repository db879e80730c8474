package persistence;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.Callable;

import livedata.LiveDataRegistry;

/**
 * Stand-in for Room's table-tracking live data (package-private in Room): it mirrors the real one
 * that androidx.room.InvalidationTracker.createLiveData builds, which reruns the query whenever a
 * tracked table changes.
 */
public final class TrackedLiveData extends MediatorLiveData<Object> {
    private final LiveDataRegistry registry;

    public TrackedLiveData(DatabaseBase database, LiveDataRegistry registry, Callable callable, String[] tables) {
        this.registry = registry;
        addSource(database.getInvalidationTracker().createLiveData(tables, false, callable), this::setValue);
    }

    public void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    @Override
    protected void onActive() {
        super.onActive();
        registry.active.add(this);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        registry.active.remove(this);
    }
}
