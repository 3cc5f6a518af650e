package com.jaltetec.didgah.saferemotetool;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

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

            File screens = new File("target/screens");
            screens.mkdirs();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            for (int screen = 1; activity != null && screen <= 5; screen++) {
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("Screen " + screen + ": " + activity.getClass().getName());
                save(activity, new File(screens, screen + "-" + activity.getClass().getSimpleName() + ".png"));
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
