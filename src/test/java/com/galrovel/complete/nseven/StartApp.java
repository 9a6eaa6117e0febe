package com.galrovel.complete.nseven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.galrovel.complete.nseven.b.AdSdkManager;

import configserver.ConfigServer;

/**
 * Starts the app in Robolectric as Android does: App, then the launcher activity from the manifest (agreeing to
 * the privacy notice and following each screen it opens), or the activity named by -Dactivity with -Dextras
 * (name=value,...; whole numbers go in as int). -Dclick=id,id taps views by id name afterwards. Each screen
 * reached is printed (activity and the texts on it); the last one is saved as a picture to -Dout.
 * The config server from stubs/ is started on a free port unless -Dnseven.baseUrl names one.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = null;
        if (System.getProperty("nseven.baseUrl") == null) {
            server = ConfigServer.start(0, Paths.get("stubs/configserver/config.json"));
            System.setProperty("nseven.baseUrl", server.baseUrl());
            System.out.println("config server: " + server.baseUrl());
        }
        // Robolectric decodes no media: every source the app plays counts as a clip of two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        try {
            Activity top = launch();
            String clicks = System.getProperty("click", "");
            for (String name : clicks.split(",")) {
                if (name.isEmpty()) continue;
                int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
                View view = top.findViewById(id);
                System.out.println("== tap " + name + (view == null ? ": no such view" : ""));
                if (view != null) {
                    // a finger's tap reaches the nearest view that handles clicks, e.g. a list cell around the view
                    while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                    Activity next = follow(top);
                    if (next == top) print(top);
                    top = next;
                }
            }
            String out = System.getProperty("out", "target/screen.png");
            savePicture(top, out);
            System.out.println("picture: " + out);
        } finally {
            if (server != null) server.stop();
        }
    }

    private Activity launch() throws Exception {
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            // LauncherActivity starts the ad SDK before any other screen opens
            AdSdkManager.init(null);
            intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(name.startsWith(".") ? "com.galrovel.complete.nseven" + name : name));
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
                else intent.putExtra(key, value);
            }
        }
        Activity activity = start(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name.isEmpty() && dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("== agree");
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        return follow(activity);
    }

    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(500);
        print(activity);
        return activity;
    }

    /** Starts each screen the current one opens, while it opens one, and returns the last. */
    private Activity follow(Activity activity) throws Exception {
        boolean allowed = false;
        for (int i = 0; i < 10; i++) {
            Intent next = null;
            for (int wait = 0; wait < 100 && next == null; wait++) {
                settle(100);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                if (allowed) print(activity);
                return activity;
            }
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (next.getComponent() == null && asked != null) {
                // Android's permission dialog: allow, as the user does
                System.out.println("== allow " + String.join(", ", asked.requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                allowed = true;
                continue;
            }
            activity = start(next);
        }
        return activity;
    }

    /** Runs the main looper for the given time, letting background work post back. */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTree(activity.getWindow().getDecorView(), "  ");
        for (Dialog d : dialogsOf(activity)) {
            System.out.println("  [dialog]");
            printTree(d.getWindow().getDecorView(), "    ");
        }
    }

    /** The dialogs showing over this activity. */
    private static List<Dialog> dialogsOf(Activity activity) {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && activityOf(d.getContext()) == activity) shown.add(d);
        }
        return shown;
    }

    /** The activity a dialog's (themed) context stands on. */
    private static Context activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context;
    }

    private static void printTree(View view, String indent) {
        // only what is on screen: hidden views and off-screen pages are left out
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        CharSequence text = textOf(view);
        if (text != null && text.length() > 0) {
            String kind = view instanceof EditText ? "input" : view.getClass().getSimpleName();
            System.out.println(indent + kind + ": " + text.toString().replace('\n', ' '));
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTree(group.getChildAt(i), indent);
        }
    }

    private static CharSequence textOf(View view) {
        if (view instanceof EditText) {
            CharSequence t = ((EditText) view).getText();
            return t.length() > 0 ? t : ((EditText) view).getHint();
        }
        if (view instanceof TextView) return ((TextView) view).getText();
        try {
            Method getText = view.getClass().getMethod("getText");
            Object value = getText.invoke(view);
            return value instanceof CharSequence ? (CharSequence) value : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void savePicture(Activity activity, String out) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog d : dialogsOf(activity)) {
            View dv = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
