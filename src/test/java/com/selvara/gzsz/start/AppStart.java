package com.selvara.gzsz.start;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.selvara.gome.gcommon.gapi.GCommonApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.GatewayStandIn;

/**
 * The start (README "Start", run with mvn -q test -Dtest=AppStart): does the host's part only.
 * Starts the backend stand-in and points the app at it (gateway.url), lets Robolectric create the
 * app from its manifest, launches the launcher intent, runs the main looper, then prints the
 * screen reached with its texts and saves a picture of it as target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn gateway = GatewayStandIn.shared(); // before Robolectric creates the app
        System.out.println("backend stand-in: " + gateway.url() + " (gateway.url)");
    }

    @Test
    public void start() throws Exception {
        Activity activity = Host.launch();
        Host.idle(3000);
        Host.settle();
        System.out.println("version check answered: privacy policy link " + GCommonApi.h5_secret);
        Dialog dialog = null;
        String dialogName = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                dialog = ((DialogFragment) fragment).getDialog();
                dialogName = fragment.getClass().getSimpleName();
            }
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("screen reached: " + activity.getClass().getSimpleName()
                + (dialog != null ? " with " + dialogName : ""));
        System.out.println("texts: " + Host.texts(screen));
        if (dialog != null) {
            System.out.println(dialogName + " texts: " + Host.texts(dialog.getWindow().getDecorView()));
        }

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File png = new File("target/screens/start.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getPath());
    }
}
