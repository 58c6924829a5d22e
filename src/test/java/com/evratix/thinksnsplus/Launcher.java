package com.evratix.thinksnsplus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `Launcher [--user=name | --guest] [Activity class, default the video home] [key=value extras]` starts the API server
 * replacement, signs the user in (by default the server's first user), opens the Activity under
 * Robolectric, runs the main looper until the screen settles, prints the screen's text and writes
 * target/screen-X.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    private static final String ARGS_PROPERTY = "launcher.args";

    public static void main(String[] args) {
        // JUnitCore builds the test itself, so the arguments travel through a system property. An
        // argument containing a newline would be split into two.
        System.setProperty(ARGS_PROPERTY, String.join("\n", args));
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String activityName = "com.evratix.thinksnsplus.modules.heze_video.VideoContainerActivity";
        // The default is the first users row. It is read before the arguments so --user and
        // --guest can override it.
        String user = ApiServer.shared().store().rows("users").get(0).get("name").getAsString();
        Intent intent = new Intent();
        // With no arguments the split yields one empty string, which every branch ignores.
        for (String arg : System.getProperty(ARGS_PROPERTY, "").split("\n")) {
            int eq = arg.indexOf('=');
            if (arg.equals("--guest")) {
                user = null;
            } else if (arg.startsWith("--user=")) {
                // 7 is the length of "--user=".
                user = arg.substring(7);
            } else if (eq > 0) {
                // The flags are tested first, so "--user=x" is never taken as an extra. An
                // argument starting with "=" has eq 0 and becomes the Activity name.
                putExtra(intent, arg.substring(0, eq), arg.substring(eq + 1));
            } else if (!arg.isEmpty()) {
                activityName = arg;
            }
        }
        // Signing in first lets the Activity start as that user.
        if (user != null && signIn(user) == null) {
            throw new IllegalArgumentException("could not sign in as " + user);
        }
        // Lets the login's delivered results run before the Activity starts.
        settle();
        intent.setClassName("com.evratix.thinksnsplus", activityName);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityName);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activityName);
        printText(decor);
        // The decor view must have been laid out. createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        File png = new File("target/screen-" + type.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getPath());
    }

    /**
     * A value "a.Parcelable.Class:{json}" goes as that Parcelable (or Serializable) read from the JSON, "true" or
     * "false" as a boolean, others as text.
     */
    private static void putExtra(Intent intent, String key, String value) throws ClassNotFoundException {
        // Example: "a.B:{\"id\":1}" gives class "a.B" and JSON "{\"id\":1}". colon + 1 starts at
        // the brace.
        int colon = value.indexOf(":{");
        if (colon > 0) {
            Object extra = new Gson().fromJson(value.substring(colon + 1), Class.forName(value.substring(0, colon)));
            if (extra instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) extra);
            } else {
                // A class that is neither Parcelable nor Serializable fails here with a
                // ClassCastException.
                intent.putExtra(key, (Serializable) extra);
            }
        } else if (value.equals("true") || value.equals("false")) {
            // Only the exact lowercase words become booleans; "True" stays text.
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    /**
     * Signs the server's user of that name in through the app's login, which stores it as the
     * current login; returns it, or null when the sign-in failed.
     */
    public static AuthBean signIn(String name) {
        return new LoginPresenter(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .login(name).toBlocking().first();
    }

    /**
     * Runs the main looper until nothing has arrived on it, and the API server has answered nothing,
     * for a while, so that background work delivered back to it is shown too.
     */
    public static void settle() throws InterruptedException {
        int quiet = 0;
        // At most 500 rounds of 30 ms, about 15 s. It stops early after 10 quiet rounds in a row,
        // about 300 ms.
        for (int i = 0; i < 500 && quiet < 10; i++) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = 0;
            } else if (ApiServer.shared().inFlight() > 0) {
                quiet = 0;
            } else {
                quiet++;
            }
            Thread.sleep(30);
        }
    }

    /**
     * Taps the row of that text in the newest popup window (an action list), then settles.
     */
    public static void choosePopupItem(String item) throws InterruptedException {
        // The newest popup's content must be a ViewGroup of TextViews, or the cast throws. Every
        // row with that text is clicked, not only the first.
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(item)) {
                rows.getChildAt(i).performClick();
            }
        }
        settle();
    }

    /**
     * The shown text view of that text under the view, or null.
     */
    public static TextView findText(View view, String text) {
        // isShown needs every ancestor visible too. contentEquals compares with styled text as
        // well as plain strings.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth first, so the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printText(View view) {
        // An invisible or gone view hides its whole subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
