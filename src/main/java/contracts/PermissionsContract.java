/*
 * Requests runtime permissions and reports a map from permission name to a granted flag.
 * getSynchronousResult runs before any launch. An empty request, or one whose permissions are all
 * held already, gets its map at once. A null result makes the caller send the Intent from
 * createIntent, and parseResult turns the reply into the map.
 */
package contracts;

import kotlin.collections.MapsKt;


import android.app.Activity;
import android.content.Intent;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Pair;

public final class PermissionsContract extends ActivityResultContract {
    @Override // ActivityResultContract.createIntent
    public final Intent createIntent(Context context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override // ActivityResultContract.getSynchronousResult
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty request returns an empty map without showing anything.
        if (permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // A single missing permission is enough to need the system request, signalled by
                // null.
                return null;
            }
        }
        int capacity = MapsKt.mapCapacity(permissions.length);
        // Sized so every entry fits without rehashing, never below 16: 3 permissions give
        // mapCapacity 5, raised to 16.
        LinkedHashMap grants = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (String permission : permissions) {
            grants.put(permission, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(grants);
    }

    @Override // ActivityResultContract.parseResult
    public final Object parseResult(int resultCode, Intent intent) {
        Map map;
        Map emptyMap = MapsKt.emptyMap();
        // A cancelled or failed request reports no permissions at all, not all of them denied.
        if (resultCode != Activity.RESULT_OK) {
            map = emptyMap;
        } else if (intent == null) {
            return emptyMap;
        } else {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Either array missing also yields an empty map.
            if (grantResults == null || permissions == null) {
                return emptyMap;
            }
            ArrayList granted = new ArrayList(grantResults.length);
            for (int grantResult : grantResults) {
                granted.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
            }
            ArrayList names = new ArrayList();
            for (String name : permissions) {
                if (name != null) {
                    names.add(name);
                }
            }
            Iterator nameIterator = names.iterator();
            Iterator grantedIterator = granted.iterator();
            ArrayList pairs = new ArrayList(Math.min(names.size(), granted.size()));
            // Names and results are zipped in order, and pairing stops at the shorter list: 3
            // names and 2 results give 2 entries.
            while (nameIterator.hasNext() && grantedIterator.hasNext()) {
                pairs.add(new Pair(nameIterator.next(), grantedIterator.next()));
            }
            // If a name repeats, toMap keeps the later pair's value.
            return MapsKt.toMap(pairs);
        }
        return map;
    }
}
