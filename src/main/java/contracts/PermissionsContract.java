package contracts;

import kotlin.collections.MapsKt;


import android.content.Intent;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Pair;

/**
 * Requests several permissions at once. The result maps each permission name to whether it was
 * granted.
 */
public final class PermissionsContract extends ActivityResultContract {
    @Override // k2.M_2
    public final Intent createIntent(Context context, Object obj) {
        String[] input = (String[]) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override // k2.M_2
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object obj) {
        String[] input = (String[]) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty request resolves at once with an empty map, so no permission request is
        // launched.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        for (String str : input) {
            // Any nonzero check returns null. A map is built only when every check returned 0.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, str) != 0) {
                return null;
            }
        }
        int capacity = MapsKt.mapCapacity(input.length);
        // The capacity is never below 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (String str2 : input) {
            linkedHashMap.put(str2, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(linkedHashMap);
    }

    @Override // k2.M_2
    public final Object parseResult(int i, Intent intent) {
        Map map;
        Map emptyMap = MapsKt.emptyMap();
        // Any result code other than -1 (RESULT_OK) gives an empty map. So do a null intent and
        // missing extras.
        if (i != -1) {
            map = emptyMap;
        } else if (intent == null) {
            return emptyMap;
        } else {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra == null || stringArrayExtra == null) {
                return emptyMap;
            }
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int i2 : intArrayExtra) {
                // A grant code of 0 (PERMISSION_GRANTED) maps to true. Every other code maps to
                // false.
                arrayList.add(Boolean.valueOf(i2 == 0));
            }
            ArrayList arrayList2 = new ArrayList();
            // Null names are dropped before pairing, and pairs stop at the shorter list. Example:
            // names [a, b] with results [0, -1] give {a=true, b=false}.
            for (String str : stringArrayExtra) {
                if (str != null) {
                    arrayList2.add(str);
                }
            }
            Iterator it = arrayList2.iterator();
            Iterator it2 = arrayList.iterator();
            ArrayList arrayList3 = new ArrayList(Math.min(arrayList2.size(), arrayList.size()));
            while (it.hasNext() && it2.hasNext()) {
                arrayList3.add(new Pair(it.next(), it2.next()));
            }
            return MapsKt.toMap(arrayList3);
        }
        return map;
    }
}
