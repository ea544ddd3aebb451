/*
 * Runs the main screen in Robolectric against a server reached through the driver properties file.
 * It does not extend DriverAppTest, so none of that class's setup runs here: no server is started
 * and no server URL is stored. After the requests settle, it prints every visible non-empty text
 * and draws the window into a PNG.
 */
package com.calderen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.designated.mvp.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The app's start (README): with the stand-in server running at the default address, logs in as
 * its driver, opens the main screen, prints the texts it shows and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Properties driver = new Properties();
        // Read through a UTF-8 Reader; loading from a plain InputStream would decode the file as
        // ISO-8859-1.
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/driver-server.properties"), StandardCharsets.UTF_8)) {
            driver.load(in);
        }
        Application app = RuntimeEnvironment.getApplication();
        // The token, phone and user info are stored before the activity is built, so the screen
        // starts logged in.
        DriverAppTest.login(app, driver);
        // Granted before setup, so whatever runs as the activity is created finds the location and
        // storage permissions already held.
        shadowOf(app).grantPermissions(DriverAppTest.PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drawing waits for all answers, so the picture shows server data rather than a
        // half-filled screen.
        DriverAppTest.awaitServer();
        View screen = main.getWindow().getDecorView();
        print(screen);
        // NATIVE graphics mode makes draw produce real pixels; the size comes from the decor view
        // after setup has laid it out.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first in child order; a view that is not VISIBLE is skipped along with its whole
     * subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
