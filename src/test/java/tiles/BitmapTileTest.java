/*
 * Pins down BitmapTile equality: two tiles are equal when their first two integers and their
 * bounds match, whatever their bitmap, flag and last integer. Changing the second integer (1 to 2)
 * or one bound (10 to 11) makes them unequal, and a non-tile object is never equal.
 */
package tiles;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapTileTest {
    @Test
    public void equalByGenerationIndexAndBounds() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        BitmapTile tile = new BitmapTile(3, 1, bitmap, new RectF(0, 0, 10, 10), true, 0);
        // Null bitmap, false flag and 5 still compare equal to the first tile, so those fields
        // play no part in equals.
        assertTrue(tile.equals(new BitmapTile(3, 1, null, new RectF(0, 0, 10, 10), false, 5)));
        assertFalse(tile.equals(new BitmapTile(3, 2, bitmap, new RectF(0, 0, 10, 10), true, 0)));
        assertFalse(tile.equals(new BitmapTile(3, 1, bitmap, new RectF(0, 0, 10, 11), true, 0)));
        assertFalse(tile.equals("tile"));
    }
}
