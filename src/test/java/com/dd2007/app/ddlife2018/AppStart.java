/*
 * A single Robolectric test drives the app as a user would: start() polls the current activity
 * four times per second of app time, and show() and visibleTexts() turn each new screen into
 * printed text and a PNG. Three pieces of state carry from one tick to the next: the current
 * activity, the last text seen and a queue of pending tap names. When a newly started activity
 * replaces the current one, the last text is reset, so that screen's first frame is always
 * reported.
 */
package com.dd2007.app.ddlife2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The start: runs the backend replacement, launches the manifest's launcher activity under Robolectric and lets
 * the app go on by itself for {@code -Dstart.seconds} (default 20) seconds of app time, printing the visible texts
 * of each screen it shows and saving a PNG of it under target/screens. {@code -Dstart.tap=id1,id2} taps the views
 * with those id names, in order, as each one shows. Run: {@code mvn test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend runs for the whole walk; the finally block clears the property and stops it
        // even when a screen throws.
        Backend backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage("com.dd2007.app.ddlife2018");
            // The launcher is the first activity the package manager lists for MAIN/LAUNCHER in
            // this package; get(0) throws if none matches.
            String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0).get(0).activityInfo.name;
            Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
            int shown = 0;
            String lastText = null;
            // Tap names are used front to back; a name stays at the head of the queue until its
            // view is found and shown, so the names after it wait.
            java.util.Deque<String> taps = new java.util.ArrayDeque<>(java.util.Arrays.asList(System.getProperty("start.tap", "").split(",")));
            // Each tick advances the main looper by 250 ms of app time, so the default 20 seconds
            // gives 80 ticks; the 40 ms of real sleep lets work on other threads post its results.
            for (int tick = 0; tick < Integer.getInteger("start.seconds", 20) * 4; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(40);
                String text = visibleTexts(screen.getWindow().getDecorView());
                // A screen is reported only when its collected text differs from the previous
                // tick's, so a screen that does not change is printed and saved once.
                if (!text.equals(lastText)) {
                    show(screen, text, ++shown);
                    lastText = text;
                }
                View tap = taps.isEmpty() ? null : screen.findViewById(screen.getResources().getIdentifier(taps.peek(), "id", screen.getPackageName()));
                if (tap != null && tap.isShown()) {
                    System.out.println("--- tap " + taps.poll());
                    tap.performClick();
                }
                // Starts are looked for first on the current activity and then on the application,
                // which records starts made through the application context.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                if (next != null && next.getComponent() != null) {
                    // The new activity is built with the started intent so that its extras reach
                    // it; the previous activity is left as it is, not finished or destroyed.
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    lastText = null;
                }
            }
        } finally {
            System.clearProperty("backend.url");
            backend.stop();
        }
    }

    private static void show(Activity screen, String text, int number) throws Exception {
        System.out.println("=== screen " + number + ": " + screen.getClass().getName() + "\n" + text);
        View root = screen.getWindow().getDecorView();
        // Width and height are kept at least 1 because Bitmap.createBitmap rejects a size of zero,
        // which a decor view that has not been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name is the two-digit screen number plus the activity's simple name; for example,
        // screen 3 of MainActivity becomes 03-MainActivity.png.
        File file = new File("target/screens/" + String.format("%02d-%s.png", number, screen.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    saved " + file);
    }

    private static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        // Texts are collected depth first in child order; hidden or empty TextViews add nothing,
        // and each text is indented by two spaces and ends its own line.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
