/*
 * Drives the app from its launcher activity through each activity it starts inside its own
 * package, letting the main looper run three seconds on each so delayed work can fire and start
 * the next one. When the chain ends, the last screen's view tree is laid out at display size. Its
 * visible texts and image descriptions are then printed depth-first, and it is drawn into a PNG. A
 * system property set first points the translation client at the local server.
 */
package com.beldevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import webtranslate.TranslateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, here under Robolectric: launches the manifest's launcher activity, follows
 * each activity it starts, prints the texts the final screen shows and saves a picture of it in
 * target/start-screen.png. Not a test (its name doesn't end in Test); run it after `mvn -B -ntp test` with
 * `mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The only server the app talks to is the web translation endpoint: its stand-in runs on 127.0.0.1.
        System.setProperty("translate.url", TranslateServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The chain stops when nothing was started (null), when the intent has no explicit
        // component, or when it targets another package. Such an intent is only printed below.
        while (intent != null && intent.getComponent() != null
                && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            System.out.println("[start] opens " + intent.getComponent().getClassName());
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start and resume with the intent that
            // launched it.
            screen = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            // Robolectric's main looper runs posted and delayed work only when idled. Three
            // seconds of simulated time lets timed transitions start the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent != null) {
            System.out.println("[start] then asks the system for " + intent);
        }
        View decor = screen.getWindow().getDecorView();
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        // The decor view is measured and laid out at exact display pixels because the visibility
        // checks in printTexts and the draw below need real bounds.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        System.out.println("[start] final screen " + screen.getClass().getName() + " shows:");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Maven sets basedir to the module directory; without it the path is relative to the
        // working directory.
        File png = new File(System.getProperty("basedir", "."), "target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view, or one with no visible rectangle, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with empty text prints nothing. An ImageView prints its content description
        // in brackets, so images can be told apart from text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
