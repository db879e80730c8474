/*
 * Wraps one object in `value`, tagged by an int `type`, and acts for many unrelated framework
 * interfaces; each method casts `value` to the one class it needs, so a given instance is only
 * usable through the methods that match what it was built with. `type` picks the branch in the int
 * constructor, `onApplyWindowInsets`, `toString` and `queryMap`. The methods cover building and
 * writing Lottie network-cache files, prefix-coded header output into an okio `Buffer`, banner ad
 * loading, window-inset handling, permission-result dispatch, a screen size class, crash
 * reporting, measurement listener registration and reading a content-provider query into a map.
 */
package app.wrapper;

import adconfig.AdClientConfig;

import adload.BannerLoadCallback;

import sheet.SheetDialog;

import androidx.core.view.WindowInsetsCompat;
import viewcompat.ContentInfoSource;
import androidx.core.view.OnApplyWindowInsetsListener;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.F_2;
import androidx.fragment.app.J_2;

import okhttp3.internal.http2.Header;
import http2.HeaderTable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.B6;
import com.google.android.gms.internal.ads.Y6;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.lb;
import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;

import delegate.CompatDelegate;

import androidx.appcompat.view.menu.MenuBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import lookup.LookupSource;

import crash.FatalEventTask;
import crash.CrashController;
import crash.TaskAwaiter;

import com.google.android.gms.tasks.Tasks;
import measurement.MeasurementFrontend;
import measurement.EventLogger;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdFormat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Continuation;

import javax.inject.Provider;
import com.airbnb.lottie.network.FileExtension;

public final class TypedDelegate implements
        OnApplyWindowInsetsListener, MenuBuilder.Callback,
        Provider, SuccessContinuation, Continuation, ContentInfoSource,
        EventLogger, ActivityResultCallback, LookupSource {

    /**
     * Selects the branch in the int constructor, `onApplyWindowInsets`, `toString` and `queryMap`;
     * other methods ignore it.
     */
    public int type;
    /**
     * The wrapped object; each method casts it to its own expected class, so calling a method that
     * doesn't match what was stored throws `ClassCastException`.
     */
    public Object value;

    /**
     * Tags the instance as type 4, which makes `toString` print the `ContentInfoCompat{...}` form;
     * a null `contentInfo` fails at once rather than at the first delegated call.
     */
    public TypedDelegate(ContentInfo contentInfo) {
        this.type = 4;
        Objects.requireNonNull(contentInfo);
        this.value = contentInfo;
    }


    /**
     * Stores the class under type 18, which no branch in this class tests.
     */
    public TypedDelegate(Class cls) {
        this(18, cls);
    }

    public TypedDelegate(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Types 9 and 10 both leave `value` null (10 by not assigning it); every other type starts
     * with an empty `ArrayList`.
     */
    public TypedDelegate(int type) {
        this.type = type;
        switch (type) {
            case 9 -> {
                this.value = null;
            }
            case 10 -> {
                // Nothing
            }
            default -> {
                this.value = new ArrayList();
            }
        }
    }

    // "lottie_cache_" + URL without non-word characters + optional ".temp" + extension
    public static String buildCacheName(String url, FileExtension fileExtension, boolean
            isTemp) {
        StringBuilder builder = new StringBuilder("lottie_cache_");
        builder.append(url.replaceAll("\\W+", ""));
        String extension = fileExtension.extension;
        builder.append(isTemp ? ".temp" + extension : extension);
        return builder.toString();
    }


    /**
     * Both flags must be true to move the load onto the `jd.b` executor; otherwise the load starts
     * on the calling thread.
     */
    public static void loadBannerAd(final Context context, final AdRequest adRequest,
                                    final BannerLoadCallback adLoadCallback) {
        AdFormat adFormat = AdFormat.BANNER;
        B6.b(context);
        if (((Boolean) Y6.j.l()).booleanValue() && ((Boolean)
                AdClientConfig.instance.flags.get(B6.G8)).booleanValue()) {
            jd.b.execute(
                    () -> {
                        try {
                            new lb(context, adFormat,
                                    adRequest.request, 0).n(adLoadCallback);
                        } catch (IllegalStateException e) {
                            // Wraps the checked-looking failure so it surfaces on the executor
                            // thread instead of being silently swallowed.
                            throw new RuntimeException(e);
                        }
                    });
        } else {
            new lb(context, adFormat, adRequest.request, 0).n(adLoadCallback);
        }
    }

    @Override
    public FileAttribute throwUserNotFound() throws IOException {
        // `value` must hold the `IOException` that becomes the cause.
        throw new IOException("Could not find user", (IOException) this.value);
    }

    @Override
    public void logEvent(final String origin, final String name, final Bundle bundle) {
        // Only an empty or null origin is accepted; the event is then logged with origin "auto"
        // and the current wall-clock time, and any named origin throws.
        if (TextUtils.isEmpty(origin)) {
            MeasurementFrontend frontend = (MeasurementFrontend) this.value;
            frontend.clock().getClass();
            frontend.logEventInternal("auto", name, bundle, true, true, System.currentTimeMillis());
        } else {
            ((MeasurementFrontend) this.value).service.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public ClipData getClip() {
        // This and `getFlags`, `getSource` and `getContentInfo` need `value` to be a
        // `ContentInfo`.
        return ((ContentInfo) this.value).getClip();
    }


    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat result;
        switch (this.type) {
            case 1:
                // Type 1: if the status guard reports a different top inset, a copy is built with
                // only the top replaced by it, keeping left, right and bottom.
                int top = insets.getSystemWindowInsetTop();
                int guardTop = ((CompatDelegate) this.value).updateStatusGuard(insets, null);
                if (top != guardTop) {
                    int left = insets.getSystemWindowInsetLeft();
                    int right = insets.getSystemWindowInsetRight();
                    int bottom = insets.getSystemWindowInsetBottom();
                    WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
                    builder.setSystemWindowInsets(androidx.core.graphics.Insets.of(left, guardTop, right, bottom));
                    result = builder.build();
                } else {
                    result = insets;
                }
                WindowInsets platformInsets = result.toWindowInsets();
                // `toWindowInsets` can return null, in which case the view is not consulted and
                // the compat result is returned as is.
                if (platformInsets == null) {
                    return result;
                }
                WindowInsets dispatched = view.onApplyWindowInsets(platformInsets);
                // Lets the view consume the insets itself; if it returned different insets those
                // are wrapped, otherwise the adjusted compat result is kept.
                return !dispatched.equals(platformInsets) ? WindowInsetsCompat.toWindowInsetsCompat(dispatched, view) : result;
            default:
                SheetDialog dialog = (SheetDialog) this.value;
                // Removing the old callback first keeps exactly one edge-to-edge callback on the
                // behavior each time new insets arrive.
                sheet.EdgeInsetsCallback previousCallback = dialog.edgeToEdgeCallback;
                if (previousCallback != null) {
                    dialog.behavior.removeBottomSheetCallback(previousCallback);
                }
                dialog.edgeToEdgeCallback = new sheet.EdgeInsetsCallback(dialog.sheetView, insets);
                dialog.edgeToEdgeCallback.attachWindow(dialog.getWindow());
                dialog.behavior.addBottomSheetCallback(dialog.edgeToEdgeCallback);
                // addBottomSheetCallback itself keeps the callback from being added twice.
                return insets;
        }
    }


    @Override
    public void onActivityResult(Object result) {
        final Map<String, Boolean> map = (Map<String, Boolean>) result;
        // `keySet` and `values` of the same unchanged map iterate in matching order, so index i of
        // `permissions` pairs with index i of `grantResults`.
        final String[] permissions = map.keySet().toArray(new String[0]);
        ArrayList grantedValues = new ArrayList(map.values());
        final int[] grantResults = new int[grantedValues.size()];
        for (int i = 0; i < grantedValues.size(); i++) {
            grantResults[i] = ((Boolean) grantedValues.get(i)) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Takes the oldest pending launch; with none queued the result is dropped.
        final F_2 launched = ((J_2) this.value).C.pollFirst();
        if (launched == null) {
            this.toString();
            return;
        }
        final String who = launched.u;
        final androidx.fragment.app.Fragment fragment = ((J_2) this.value).c.j(who);
        // A fragment that has left its manager since the launch gets nothing.
        if (fragment != null) {
            fragment.onRequestPermissionsResult(launched.requestCode, permissions, grantResults);
        }
    }


    @Override
    public Object then(Task task) throws errors.ModelException {
        Void result = null;
        model.ModelLoader loader = (model.ModelLoader) this.value;
        loader.getClass();
        model.ModelFileSource modelFile = loader.modelFile;
        logging.ModelLogger logger = model.ModelLoader.logger;
        // On failure, a null from `loadNewModel` is thrown and caught by the same try, so both
        // that and a thrown `ModelException` fall back to the existing model file; only when that
        // also fails does the method throw.
        if (task.isSuccessful()) {
            result = (Void) task.getResult();
        } else {
            try {
                logger.debug("Try to load newly downloaded model file.");
                if (modelFile.loadNewModel() == null) {
                    throw new errors.ModelException("Newly downloaded model file could not be loaded.");
                }
            } catch (errors.ModelException e) {
                logger.debug("Loading existing model file.");
                if (!modelFile.loadExistingModel()) {
                    logger.debug("No existing model file");
                    throw new errors.ModelException("No existing model file");
                }
            }
        }
        // Null when the task failed but a model file was loaded.
        return result;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public Object get() {
        // Unwraps another provider's holder and rejects a null string with the same message
        // dependency-injection code uses for non-nullable provides methods.
        String text = ((values.StringValueHolder) ((Provider) this.value).get()).value();
        if (text == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return text;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 4:
                return "ContentInfoCompat{" + this.value + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ((Toolbar) this.value).getClass();
    }

    /**
     * Returns false so the menu item is reported as not handled here.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ((Toolbar) this.value).getClass();
        return false;
    }

    public int getScreenSizeClass() {
        Resources resources = ((Context) this.value).getResources();
        Configuration configuration = resources.getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // Any size beyond roughly tablet bounds returns 5, e.g. 800x1280 dp with smallest width
        // 800.
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600 && ((screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960))) {
            // Example: 411x731 dp fails every test here (411 < 500, not > 480), so `screenWidthDp
            // >= 360` gives 3; a width of 540 gives 4, and a width of 320 gives 2.
            if (screenWidthDp >= 500 || ((screenWidthDp > 640 && screenHeightDp > 480) || (screenWidthDp > 480 && screenHeightDp > 640))) {
                return 4;
            }
            return screenWidthDp >= 360 ? 3 : 2;
        }
        return 5;
    }

    public void reportUncaughtException(settings.SettingsSource settingsSource, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) this.value;
        // Locking the controller makes concurrent crashing threads report one at a time.
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            long currentTimeMillis = System.currentTimeMillis();
            FatalEventTask fatalEventTask = new FatalEventTask(controller, currentTimeMillis, throwable, thread, settingsSource);
            Task pending = controller.worker.submitTask(fatalEventTask);
            try {
                // Blocks the crashing thread until the fatal-event task finishes so the report is
                // written before the process dies; a timeout or other failure is only logged.
                TaskAwaiter.await(pending);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public Task then(Object result) {
        AtomicReference reference = (AtomicReference) this.value;
        Void ignored = (Void) result;
        // The incoming result is ignored; success depends only on whether something has been
        // stored in the reference, else an internal-error `ApiException`.
        return reference.get() != null ? Tasks.forResult(reference.get()) : Tasks.forException(new com.google.android.gms.common.api.ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    public void registerListener(events.EventListener listener) {
        j0_2 client = (j0_2) this.value;
        client.getClass();
        i0_2 wrapper;
        // Duplicate check and insert share one lock on the list, so the same listener (by
        // `equals`) is wrapped and added at most once.
        synchronized (client.e) {
            for (int i = 0; i < client.e.size(); i++) {
                if (listener.equals(((Pair) client.e.get(i)).first)) {
                    return;
                }
            }
            wrapper = new i0_2(listener);
            client.e.add(new Pair(listener, wrapper));
        }
        // Registers directly when `client.i` is present; if that is null or the call throws any
        // listed exception, the wrapper is instead handed to `client.f` inside a `k0_2`.
        if (client.i != null) {
            try {
                client.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ignored) {
            }
        }
        client.f(new k0_2(client, wrapper, 2));
    }

    public Object queryMap() {
        switch (this.type) {
            case 10:
                // Type 10 returns the stored object directly, which is null when built through the
                // int constructor.
                return this.value;
            default:
                R1_2 provider = (R1_2) this.value;
                String[] projection = R1_2.C;
                Cursor cursor = provider.u.query(provider.v, projection, null, null, null);
                if (cursor != null) {
                    try {
                        int count = cursor.getCount();
                        if (count != 0) {
                            // Up to 256 rows use an `ArrayMap`; larger results use a `HashMap`
                            // sized to the row count with load factor 1.0, so it never resizes
                            // while filling.
                            Map result = count <= 256 ? new androidx.collection.ArrayMap(count) : new HashMap(count, 1.0f);
                            while (cursor.moveToNext()) {
                                result.put(cursor.getString(0), cursor.getString(1));
                            }
                            return result;
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // A null cursor and a zero-row result both give an empty immutable map; the cursor
                // is closed in every path that opened one.
                return Collections.emptyMap();
        }
    }

    public void writeByteString(okio.ByteString data) {
        // The length uses a 7-bit prefix with the high bit clear, which in HPACK means the bytes
        // are written raw, not Huffman-coded.
        writeVarint(data.size(), 127);
        ((okio.Buffer) this.value).getClass();
        ((okio.Buffer) this.value).write(data);
    }

    public void writeHeaders(ArrayList headers) {
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            // Names are lowercased before lookup, matching the lowercase entries of the static
            // table.
            okio.ByteString name = ((Header) headers.get(i)).name.toAsciiLowercase();
            Integer index = (Integer) HeaderTable.nameToFirstIndex.get(name);
            if (index != null) {
                // A known name is sent as its 1-based table index with a 4-bit prefix; an unknown
                // one is sent as a 0 byte followed by the literal name, and each value is always
                // written literally.
                writeVarint(index.intValue() + 1, 15);
            } else {
                ((okio.Buffer) this.value).writeByte(0);
                writeByteString(name);
            }
            writeByteString(((Header) headers.get(i)).value);
        }
    }

    // Prefix-coded integer: fits in the prefix or continues in 7-bit groups
    public void writeVarint(int number, int prefixMask) {
        // Example: 300 with mask 127 writes 127, then 173 (173 & 127 = 45, plus the continuation
        // bit 128), then 1; a number below the mask is written as a single byte.
        if (number >= prefixMask) {
            ((okio.Buffer) this.value).writeByte(prefixMask);
            int remaining = number - prefixMask;
            while (remaining >= 128) {
                ((okio.Buffer) this.value).writeByte((remaining & 127) | 128);
                remaining >>>= 7;
            }
            number = remaining;
        }
        ((okio.Buffer) this.value).writeByte(number);
    }

    public File getNetworkCacheDir() {
        cachedir.CacheDirHolder holder = (cachedir.CacheDirHolder) this.value;
        holder.getClass();
        File file = new File(holder.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the cache directory's name would block `mkdirs`, so it is deleted
        // first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeStreamToCache(String url, InputStream inputStream, FileExtension fileExtension) throws IOException {
        // Always writes to the ".temp" name, so callers see a temp file, not the final cache name.
        File file = new File(getNetworkCacheDir(), buildCacheName(url, fileExtension, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                int read;
                byte[] buffer = new byte[1024];
                while ((read = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            // This method owns and closes the input stream, even when opening or writing the
            // output fails.
            inputStream.close();
        }
        return file;
    }


}
