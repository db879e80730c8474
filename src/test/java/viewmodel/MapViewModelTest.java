/*
 * Checks that MapViewModel is built through its FACTORY and that clearing its ViewModelStore
 * resets the map it holds. With l_2.DELETED in the first slot of w, clearing sets x back to 0, u
 * to false and the slot to null.
 */
package viewmodel;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import o.l_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapViewModelTest {
    @Test
    public void createdByFactoryAndClearedWithStore() {
        ViewModelStore store = new ViewModelStore();
        MapViewModel model = new ViewModelProvider(store, MapViewModel.FACTORY).get(MapViewModel.class);
        model.map.w[0] = l_2.DELETED;
        model.map.x = 1;
        model.map.u = true;
        store.clear();
        assertEquals(0, model.map.x);
        assertFalse(model.map.u);
        assertNull(model.map.w[0]);

        ViewModelStore other = new ViewModelStore();
        MapViewModel live = new ViewModelProvider(other, MapViewModel.FACTORY).get(MapViewModel.class);
        // With a String in the slot instead of l_2.DELETED, clearing the store is expected to
        // throw NullPointerException.
        live.map.w[0] = "loader";
        live.map.x = 1;
        assertThrows(NullPointerException.class, other::clear);
    }
}
