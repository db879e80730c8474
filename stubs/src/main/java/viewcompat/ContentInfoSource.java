package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Stand-in for core's ContentInfoCompat.Compat interface (core 1.6.0 has none): the views of a
 * wrapped ContentInfo.
 */
public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
