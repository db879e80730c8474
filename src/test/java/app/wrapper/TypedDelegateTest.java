/*
 * Tests TypedDelegate, a class built from an int and one wrapped object, across the many methods
 * the app calls on it, from content-info access and cache writing to window insets, permission
 * results and header encoding. Most tests build a fresh TypedDelegate around a real or
 * Robolectric-backed collaborator and check the effect on that collaborator. Ad flags live in
 * static state, so they are reset after every test. This keeps the banner test's first,
 * caller-thread case from depending on test order.
 */
package app.wrapper;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.F_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.J_2;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.internal.ads.B6;
import com.google.android.gms.internal.ads.Y6;
import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import adconfig.AdClientConfig;
import adconfig.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import analytics.AnalyticsDelegate;
import cachedir.CacheDirHolder;
import crash.CrashController;
import delegate.CompatDelegate;
import measurement.MeasurementFrontend;
import model.ModelFileSource;
import model.ModelLoader;
import okhttp3.internal.http2.Header;
import okio.Buffer;
import okio.ByteString;
import sheet.SheetDialog;
import values.StringValueHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypedDelegateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Y6.j and the AdClientConfig flags are static and the banner test changes them. Clearing them
     * here stops that state from reaching later tests, where the first load is expected on the
     * caller's thread.
     */
    @After
    public void resetAdFlags() {
        Y6.j.value = false;
        AdClientConfig.instance.flags.clear();
    }

    @Test
    public void wrapsContentInfo() {
        ClipData clip = ClipData.newPlainText("l", "t");
        // SOURCE_CLIPBOARD and FLAG_CONVERT_TO_PLAIN_TEXT both have the platform value 1, so
        // getSource and getFlags are both checked against 1.
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        TypedDelegate d = new TypedDelegate(info);
        assertSame(clip, d.getClip());
        assertEquals(1, d.getSource());
        assertEquals(1, d.getFlags());
        assertSame(info, d.getContentInfo());
        assertTrue(d.toString().startsWith("ContentInfoCompat{"));
    }

    @Test
    public void lottieCacheNamesDirectoryAndWrite() throws IOException {
        assertEquals("lottie_cache_httpsabcjson.temp.json", TypedDelegate.buildCacheName("https://a.b/c.json", FileExtension.JSON, true));
        assertEquals("lottie_cache_httpsabcjson.zip", TypedDelegate.buildCacheName("https://a.b/c.json", FileExtension.ZIP, false));
        // A plain file sits where the cache directory belongs. getNetworkCacheDir must still
        // return a real directory at that path, and the write below must land inside it.
        File blocker = new File(app.getCacheDir(), "lottie_network_cache");
        assertTrue(blocker.createNewFile());
        TypedDelegate d = new TypedDelegate(0, new CacheDirHolder(app));
        assertTrue(d.getNetworkCacheDir().isDirectory());
        boolean[] closed = {false};
        // Overriding close records whether writeStreamToCache closes the stream it was given,
        // which the final assertion requires.
        ByteArrayInputStream in = new ByteArrayInputStream("1234567".getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // The stream is written under the temp name, so the returned file is the .temp.json one
        // inside the former blocker path, holding all seven bytes.
        File file = d.writeStreamToCache("https://a.b/c.json", in, FileExtension.JSON);
        assertEquals(new File(blocker, "lottie_cache_httpsabcjson.temp.json"), file);
        assertEquals("1234567", new String(Files.readAllBytes(file.toPath())));
        assertTrue(closed[0]);
    }

    @Test
    public void loadsBannerOnCallerThreadOrBackground() throws Exception {
        List<Thread> threads = new ArrayList<>();
        CountDownLatch loaded = new CountDownLatch(2);
        AdRequest request = new AdRequest(new RequestOptions(9));
        // With the ad flags at their reset values, the callback runs before loadBannerAd returns
        // and on the test thread, so threads.get(0) can be read at once without waiting.
        TypedDelegate.loadBannerAd(app, request, ad -> {
            threads.add(Thread.currentThread());
            loaded.countDown();
        });
        assertSame(Thread.currentThread(), threads.get(0));
        // Once these two flags are set, the load moves off the caller's thread. The latch counts
        // both callbacks, so the test waits for the second one before checking its thread.
        Y6.j.value = true;
        AdClientConfig.instance.flags.put(B6.G8, true);
        TypedDelegate.loadBannerAd(app, request, ad -> {
            threads.add(Thread.currentThread());
            loaded.countDown();
        });
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), threads.get(1));
    }

    @Test
    public void userLookupFailureAndClientSideLogging() {
        IOException cause = new IOException("x");
        // throwUserNotFound wraps the cause given to the constructor in a new IOException with a
        // fixed message.
        IOException thrown = assertThrows(IOException.class, () -> new TypedDelegate(0, cause).throwUserNotFound());
        assertEquals("Could not find user", thrown.getMessage());
        assertSame(cause, thrown.getCause());

        MeasurementFrontend frontend = new MeasurementFrontend();
        Bundle b = new Bundle();
        // A null origin and an empty origin are both recorded with origin "auto" and the same
        // Bundle instance. A non-empty origin such as "app" is refused with IllegalStateException.
        new TypedDelegate(0, frontend).logEvent(null, "screen", b);
        new TypedDelegate(0, frontend).logEvent("", "screen", b);
        assertEquals(2, frontend.events.size());
        assertEquals("auto", frontend.events.get(0).origin);
        assertEquals("screen", frontend.events.get(0).name);
        assertSame(b, frontend.events.get(0).params);
        assertThrows(IllegalStateException.class, () -> new TypedDelegate(0, frontend).logEvent("app", "screen", b));
    }

    @Test
    public void appliesInsetsUnderStatusGuard() {
        View view = new View(app);
        // System window insets: left 1, top 50, right 3, bottom 4.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(1, 50, 3, 4)).build();
        CompatDelegate delegate = new CompatDelegate();
        // Without a status guard view, the top inset passes through unchanged.
        assertEquals(50, new TypedDelegate(1, delegate).onApplyWindowInsets(view, insets).getSystemWindowInsetTop());
        // Once a guard exists, the 50-pixel top inset is consumed: the returned insets keep 1, 3
        // and 4 but report top 0, and the guard's layout height becomes 50.
        delegate.statusGuard = new View(app);
        WindowInsetsCompat guarded = new TypedDelegate(1, delegate).onApplyWindowInsets(view, insets);
        assertEquals(Insets.of(1, 0, 3, 4), guarded.getSystemWindowInsets());
        assertEquals(50, delegate.statusGuard.getLayoutParams().height);
    }

    @Test
    public void bottomSheetKeepsOnlyNewestEdgeCallback() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SheetDialog dialog = new SheetDialog(activity);
        dialog.setContentView(new TextView(activity));
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 40, 0, 0)).build();
        // The sheet's insets listener hands back the same insets object it received.
        assertSame(insets, new TypedDelegate(2, dialog).onApplyWindowInsets(dialog.sheetView, insets));
        // Each call installs a new edge-to-edge callback. The behaviour's private callbacks list
        // is read by reflection to show that the previous callback was removed, so repeated inset
        // passes do not pile up callbacks.
        Object first = dialog.edgeToEdgeCallback;
        new TypedDelegate(2, dialog).onApplyWindowInsets(dialog.sheetView, insets);
        Field field = BottomSheetBehavior.class.getDeclaredField("callbacks");
        field.setAccessible(true);
        List<?> callbacks = (List<?>) field.get(dialog.behavior);
        assertTrue(callbacks.contains(dialog.edgeToEdgeCallback));
        assertFalse(callbacks.contains(first));
        assertSame(dialog.getWindow(), dialog.edgeToEdgeCallback.window);
    }

    /**
     * Records the last arguments delivered to the fragment, so the test can check which request
     * code and results reached it.
     */
    public static class PermissionFragment extends androidx.fragment.app.Fragment {
        int requestCode;
        String[] permissions;
        int[] grantResults;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    @Test
    public void permissionResultReachesTheFragmentOfTheOldestLaunchedRequest() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionFragment fragment = new PermissionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "asks").commitNow();
        Field who = androidx.fragment.app.Fragment.class.getDeclaredField("mWho");
        who.setAccessible(true);
        J_2 side = new J_2(activity.getSupportFragmentManager());
        // Here TypedDelegate receives the map of permission results and routes it through the
        // fragment manager.
        TypedDelegate callback = new TypedDelegate(0, side);
        // A result arriving while nothing is queued must not throw.
        callback.onActivityResult(Map.of("a", true));
        // Two pending requests are queued, oldest first. The first names the fragment by its
        // internal mWho id with request code 7; the second names a fragment that does not exist.
        side.C.add(new F_2((String) who.get(fragment), 7));
        side.C.add(new F_2("who-gone", 8));
        // The result goes to the oldest entry, code 7. Map iteration order is unspecified, so the
        // loop pairs each permission with its own result: true becomes 0 and false becomes -1, the
        // platform's PERMISSION_GRANTED and PERMISSION_DENIED values.
        callback.onActivityResult(Map.of("a", true, "b", false));
        assertEquals(7, fragment.requestCode);
        assertEquals(2, fragment.permissions.length);
        for (int i = 0; i < 2; i++) {
            assertEquals(fragment.permissions[i].equals("a") ? 0 : -1, fragment.grantResults[i]);
        }
        // The next result consumes the second entry. Its fragment cannot be found, so the fragment
        // keeps the earlier two permissions, and the queue ends empty.
        callback.onActivityResult(Map.of("c", true));
        assertEquals(2, fragment.permissions.length);
        assertTrue(side.C.isEmpty());
    }

    @Test
    public void loadsModelWithFallback() throws Exception {
        File dir = app.getFilesDir();
        File downloaded = new File(dir, "new.tflite");
        File current = new File(dir, "model.tflite");
        TypedDelegate d = new TypedDelegate(0, new ModelLoader(new ModelFileSource(downloaded, current)));
        // A successful download task yields null.
        assertNull(d.then(Tasks.forResult(null)));
        // When the download fails and neither file exists, there is nothing to fall back on, so
        // then throws ModelException.
        Task failed = Tasks.forException(new Exception("download"));
        errors.ModelException none = assertThrows(errors.ModelException.class, () -> d.then(failed));
        assertEquals("No existing model file", none.getMessage());
        // With a downloaded file present, a failed task moves it into place: the current model
        // file appears and the downloaded one is gone. A later failure still succeeds from the
        // current file.
        assertTrue(downloaded.createNewFile());
        assertNull(d.then(failed));
        assertTrue(current.isFile());
        assertFalse(downloaded.exists());
        assertNull(d.then(failed));
    }

    @Test
    public void providerRefusesNull() {
        // The provider yields a holder whose value get returns. A null value is rejected with a
        // NullPointerException whose message names a non-@Nullable @Provides method.
        Provider<StringValueHolder> key = () -> () -> "key-1";
        assertEquals("key-1", new TypedDelegate(0, key).get());
        Provider<StringValueHolder> none = () -> () -> null;
        NullPointerException e = assertThrows(NullPointerException.class, () -> new TypedDelegate(0, none).get());
        assertTrue(e.getMessage().contains("non-@Nullable @Provides method"));
    }

    @Test
    public void toolbarMenuCallbackLeavesItemsUnconsumed() {
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        MenuBuilder menu = new MenuBuilder(app);
        menu.setCallback(new TypedDelegate(0, new Toolbar(app)));
        // performItemAction consults the callback set above; false shows that the Toolbar-backed
        // callback does not consume the selection.
        assertFalse(menu.performItemAction(menu.add("x"), 0));
        // changeMenuMode forwards to the same callback; the test only needs it to return without
        // throwing.
        menu.changeMenuMode();
    }

    @Test
    public void screenSizeClass() {
        // The same instance gives a new answer after each qualifier change, so the size class is
        // read at call time, not fixed at construction.
        TypedDelegate d = new TypedDelegate(0, app);
        RuntimeEnvironment.setQualifiers("w320dp-h480dp");
        assertEquals(2, d.getScreenSizeClass());
        RuntimeEnvironment.setQualifiers("w411dp-h731dp");
        assertEquals(3, d.getScreenSizeClass());
        RuntimeEnvironment.setQualifiers("w540dp-h960dp");
        assertEquals(4, d.getScreenSizeClass());
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        assertEquals(5, d.getScreenSizeClass());
    }

    @Test
    public void crashReportWaitsForFatalEvent() {
        CrashController controller = new CrashController();
        // The fatal event is already recorded when the call returns. The null first argument is
        // accepted.
        new TypedDelegate(0, controller).reportUncaughtException(null, Thread.currentThread(), new RuntimeException("boom"));
        assertEquals(1, controller.fatalEvents.size());
    }

    @Test
    public void successContinuationTurnsReferenceIntoTask() throws Exception {
        // A reference holding a value becomes a completed task with that value. An empty reference
        // becomes a failed task whose ApiException has status code 8. The null argument is
        // accepted in both cases.
        Task ok = new TypedDelegate(0, new AtomicReference<>("v")).then((Object) null);
        assertEquals("v", ok.getResult());
        Task failed = new TypedDelegate(0, new AtomicReference<>()).then((Object) null);
        assertEquals(8, ((ApiException) failed.getException()).getStatusCode());
    }

    @Test
    public void measurementListenerRegisteredOnceAndFallsBackToQueue() throws Exception {
        j0_2 client = new j0_2();
        // The lambda set on the client throws RemoteException, so the event must reach the
        // listener by another route.
        client.i = wrapper -> {
            throw new android.os.RemoteException();
        };
        CountDownLatch delivered = new CountDownLatch(1);
        events.EventListener listener = (origin, name, params, ts) -> {
            if ("ev".equals(name)) delivered.countDown();
        };
        new TypedDelegate(0, client).registerListener(listener);
        // Registering the same listener twice leaves a single entry.
        new TypedDelegate(0, client).registerListener(listener);
        assertEquals(1, client.e.size());
        // The event is logged through a separate object over the same client and must reach the
        // listener within five seconds.
        new AnalyticsDelegate(client).i("app", "ev", new Bundle());
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void queriesKeyValueProvider() {
        // Registers the provider under authority "kv"; the URI path chooses which cursor comes
        // back.
        Robolectric.setupContentProvider(KeyValueProvider.class, "kv");
        TypedDelegate rows = new TypedDelegate(0, new R1_2(app.getContentResolver(), Uri.parse("content://kv/rows")));
        // Rows a=1, b=2, a=3 collapse into a map where the later duplicate wins, so "a" maps to
        // "3".
        assertEquals(Map.of("a", "3", "b", "2"), rows.queryMap());
        // An empty cursor and a null cursor both give an empty map. A delegate made from the int
        // alone returns null instead.
        assertEquals(Map.of(), new TypedDelegate(0, new R1_2(app.getContentResolver(), Uri.parse("content://kv/empty"))).queryMap());
        assertEquals(Map.of(), new TypedDelegate(0, new R1_2(app.getContentResolver(), Uri.parse("content://kv/null"))).queryMap());
        assertNull(new TypedDelegate(10).queryMap());
    }

    @Test
    public void encodesHeadersHpackStyle() throws IOException {
        Buffer buffer = new Buffer();
        // Bytes are written straight into the okio buffer, which the assertions drain with
        // readByteString.
        TypedDelegate d = new TypedDelegate(0, buffer);
        // :method has static name index 2, so it is written as 0x02, then value length 3 and the
        // value bytes. X-Custom has no static entry, so it is written as 0x00, name length 8, the
        // name bytes, value length 1 and the value.
        d.writeHeaders(new ArrayList<>(Arrays.asList(new Header(":method", "GET"), new Header("X-Custom", "v"), new Header("Content-Type", ""))));
        // content-type is static entry 31: index 30 + 1 needs a second byte under the 4-bit prefix
        assertEquals("0203474554" + "0008782d637573746f6d0176" + "0f1000", buffer.readByteString().hex());
        // Prefix 31 allows five bits. 1337 is at least 31, so 0x1f is written, then 1337 - 31 =
        // 1306 in seven-bit groups, low group first: 1306 % 128 = 26 with the continuation bit
        // gives 0x9a, and 1306 / 128 = 10 gives 0x0a. A value equal to the prefix still needs 0x1f
        // plus a zero byte, while 30 fits in one byte, 0x1e.
        d.writeVarint(1337, 31);
        d.writeVarint(31, 31);
        d.writeVarint(30, 31);
        assertEquals("1f9a0a" + "1f00" + "1e", buffer.readByteString().hex());
        // A 126-byte string fits the seven-bit length prefix, so its length is the single byte
        // 0x7e.
        d.writeByteString(ByteString.of(new byte[126]));
        assertEquals("7e", buffer.readByteString(1).hex());
        buffer.clear();
        // 200 bytes exceed 127, so the length is 0x7f followed by 200 - 127 = 73, which is 0x49.
        // The 200 payload bytes follow and are all that remains.
        d.writeByteString(ByteString.of(new byte[200]));
        assertEquals("7f49", buffer.readByteString(2).hex());
        assertEquals(200, buffer.size());
    }

    /**
     * Serves three cases for the query test. /null returns no cursor, /rows returns three
     * key/value rows with a repeated key, and any other path returns an empty cursor with the
     * caller's columns. The write methods do nothing because the tests only query.
     */
    public static class KeyValueProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPath().equals("/null")) return null;
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().equals("/rows")) {
                cursor.addRow(new Object[]{"a", "1"});
                cursor.addRow(new Object[]{"b", "2"});
                cursor.addRow(new Object[]{"a", "3"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
