/*
 * Points the push registration address at a local server before any activity is built, so
 * registration made during startup reaches it. The launcher activity comes from the manifest
 * through the package manager rather than from a class named in code. After setup, the visible
 * text is printed and the decor view is drawn into a bitmap; native graphics mode makes those
 * drawn pixels real.
 */
package jp.fendalin.screenfilter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import gcm.FCMSettings;
import pushserver.PushServerStub;

/**
 * Starts the app as its host does: the push-server stand-in on loopback, then the manifest's
 * launcher screen. Prints the words on the screen and writes target/main-screen.png.
 * Run: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        PushServerStub server = new PushServerStub();
        FCMSettings.SERVER_URL_REGIST = server.registUrl();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();

        System.out.println("Started " + launcher.getSimpleName() + "; push server stand-in at " + server.registUrl());
        printWords(screen);
        // The size comes from the layout done by setup(); a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so under Maven the image lands in the
        // module's target folder.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main-screen.png");
        server.stop();
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE skips its whole subtree, and empty
     * texts are left out.
     */
    private static void printWords(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printWords(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
