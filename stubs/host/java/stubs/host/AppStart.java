package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrodex.payment.ui.launch.LauncherActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StandInServer;
import unnamed.ServerConfig;
import unnamed.SessionStore;

/**
 * The program's start on this machine. Robolectric stands in for the Android device that would
 * host the app. It starts the backend stand-in, then boots the application that the manifest
 * names and opens its launcher, as a phone would: it prints the screen's visible text and writes
 * a picture of it to target/launcher.png.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        StandInServer.start(8085);
        Result result = new JUnitCore().run(Request.aClass(Host.class));
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        StandInServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void start() throws Exception {
            System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName()
                    + ", server " + ServerConfig.baseUrl);
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            for (int i = 0; i < 300 && !SessionStore.hasBrochures(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            View root = launcher.getWindow().getDecorView();
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: target/launcher.png");
        }

        static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0)
                System.out.println("  " + ((TextView) view).getText());
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
