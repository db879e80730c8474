/*
 * Holds one l_2 and, on clearing, nulls the first x entries of its w array, then sets x to 0 and u
 * to false.
 */
package viewmodel;

import A1.G_2;

import androidx.lifecycle.ViewModel;

import l2.M8;

import o.l_2;

public final class MapViewModel extends ViewModel {
    public static final M8 FACTORY = new M8(1);
    public final l_2 map = new l_2();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        if (map.g() > 0) {
            G_2.A(map.h(0));
            // throw null raises NullPointerException, so the reset below is skipped.
            throw null;
        }
        int size = map.x;
        Object[] values = map.w;
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        map.x = 0;
        map.u = false;
    }
}
