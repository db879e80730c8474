/*
 * Checks two activity-result contracts under Robolectric: one that asks for runtime permissions
 * and one that passes an intent through unchanged. For permissions, the synchronous result answers
 * at once only when nothing was asked for or every permission is already granted, and parseResult
 * returns an empty map unless it gets a success code together with both arrays.
 */
package contracts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContractsTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String MIC = "android.permission.RECORD_AUDIO";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requestsSeveralPermissions() {
        PermissionsContract contract = new PermissionsContract();
        Intent intent = contract.createIntent(app, new String[]{CAMERA});
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(new String[]{CAMERA}, intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));

        // An empty request is answered immediately with an empty map.
        assertEquals(Map.of(), contract.getSynchronousResult(app, new String[0]).getValue());
        // With any permission not yet granted the synchronous result is null, so the request has
        // to go through the launcher.
        assertNull(contract.getSynchronousResult(app, new String[]{CAMERA, MIC}));
        shadowOf(app).grantPermissions(CAMERA, MIC);
        // Once both are granted, the answer comes back at once with every value true.
        assertEquals(Map.of(CAMERA, true, MIC, true), contract.getSynchronousResult(app, new String[]{CAMERA, MIC}).getValue());

        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{"a", null, "b"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        // -1 is RESULT_OK; the expected map pairs a with 0 (granted) and b with -1 (denied), so
        // null names are dropped before names and results are matched by position.
        assertEquals(Map.of("a", true, "b", false), contract.parseResult(-1, data));
        // Result code 0 (RESULT_CANCELED), null data, and data without the grant-results array all
        // give an empty map.
        assertEquals(Map.of(), contract.parseResult(0, data));
        assertEquals(Map.of(), contract.parseResult(-1, null));
        assertEquals(Map.of(), contract.parseResult(-1, new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{"a"})));
    }

    @Test
    public void passesIntentThroughForResult() {
        PassthroughIntentContract contract = new PassthroughIntentContract();
        Intent in = new Intent("x");
        // The input intent is returned as the same object, and parsing wraps the code and data
        // unchanged in an ActivityResult.
        assertSame(in, contract.createIntent(app, in));
        ActivityResult result = (ActivityResult) contract.parseResult(-1, in);
        assertEquals(-1, result.getResultCode());
        assertSame(in, result.getData());
    }
}
