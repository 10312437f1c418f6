/*
 * Renders WelcomeActivity, after one idle, into a bitmap with native graphics and writes it as a
 * PNG under target in the working directory. It asserts nothing, so it fails only if setup,
 * drawing or writing throws.
 */
package com.quatetec.edu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quatetec.edu.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// Start: the launcher screen against the stub server, saved as target/start-welcome.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        WelcomeActivity a = Robolectric.setupActivity(WelcomeActivity.class);
        idle();
        View v = a.getWindow().getDecorView();
        // The size comes from Robolectric's layout of the window. A zero width or height would
        // make createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File f = new File(System.getProperty("user.dir") + "/target", "start-welcome.png");
        // Creates target if it is missing, so the first run also works.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen: " + f);
    }
}
