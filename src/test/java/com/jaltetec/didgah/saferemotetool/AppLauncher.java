package com.jaltetec.didgah.saferemotetool;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

import account.AccountHelper;
import stubserver.StandInServer;
import support.AppSettings;

/**
 * The README's start: runs the app as Android would, against the stand-in server, and saves a
 * picture of each screen it reaches under target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                    .putString("base_url", server.baseUrl())
                    .putString("update_host", server.baseUrl())
                    .commit();
            AppSettings.load(app);
            // The account app's part: the device holds a signed-in account.
            Account account = new Account(System.getProperty("launcher.account", "support.engineer"),
                    AccountHelper.ACCOUNT_TYPE);
            shadowOf(AccountManager.get(app)).addAccount(account);
            AccountManager.get(app).setUserData(account, "displayName", "Support Engineer");
            // The launcher's part: the package manager hands out the manifest's icon.
            shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(app.getApplicationInfo().icon));

            File folder = new File("target/screens");
            folder.mkdirs();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ArrayDeque<Intent> screens = new ArrayDeque<>();
            screens.add(intent);
            for (int screen = 1; !screens.isEmpty() && screen <= 5; screen++) {
                Intent next = screens.poll();
                Activity activity = launch(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("Screen " + screen + ": " + activity.getClass().getName());
                save(activity, new File(folder, screen + "-" + activity.getClass().getSimpleName() + ".png"));
                // Robolectric hands the started activities back newest first: follow them in start order.
                ArrayDeque<Intent> started = new ArrayDeque<>();
                for (Intent s; (s = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    started.push(s);
                }
                screens.addAll(started);
            }
        } finally {
            server.stop();
        }
    }

    /** As Android does, an activity that finishes in onCreate is neither resumed nor shown. */
    private static Activity launch(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            // A finished activity was never shown: lay its window out at the default screen size.
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog has a window of its own: draw it over the activity, centred.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
