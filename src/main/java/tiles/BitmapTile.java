/*
 * Holds one tile's bitmap with its index, generation, bounds, visibility and a zOrder value, of
 * which only zOrder can change after construction. Two tiles are equal when generation, index and
 * all four bound edges match. bitmap, visible and zOrder play no part in equality.
 */
package tiles;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class BitmapTile {
    public final Bitmap bitmap;
    public final RectF bounds;
    public final int generation;
    public final int index;
    public final boolean visible;
    public int zOrder;

    public BitmapTile(int index, int generation, Bitmap bitmap, RectF bounds, boolean visible, int zOrder) {
        this.index = index;
        this.generation = generation;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.visible = visible;
        this.zOrder = zOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitmapTile)) {
            return false;
        }
        BitmapTile bitmapTile = (BitmapTile) obj;
        // Edges are compared as floats with ==.
        return bitmapTile.generation == this.generation && bitmapTile.index == this.index && bitmapTile.bounds.left == this.bounds.left && bitmapTile.bounds.right == this.bounds.right && bitmapTile.bounds.top == this.bounds.top && bitmapTile.bounds.bottom == this.bounds.bottom;
    }
}
