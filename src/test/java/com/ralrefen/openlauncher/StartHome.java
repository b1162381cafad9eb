package com.ralrefen.openlauncher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.ralrefen.openlauncher.activity.Home;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the launcher in the Robolectric host as a device would (the manifest's Application,
 * then Home) with a few installed apps, and saves what Home shows to target/home.png.
 * Run: mvn test -Dtest=StartHome
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartHome extends LauncherTestBase {

    @Test
    public void start() throws Exception {
        String[] apps = {"Camera", "Clock", "Contacts", "Gallery", "Mail", "Maps", "Music", "Phone", "Settings", "Weather"};
        for (String app : apps) installApp("org.example." + app.toLowerCase(), app);

        // visible() attaches the window so the decor view gets a size. With width 0, createBitmap
        // would throw.
        Home home = Robolectric.buildActivity(Home.class).setup().visible().get();
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painted first, so transparent parts of Home show this colour in the PNG instead of
        // transparency.
        canvas.drawColor(Color.rgb(40, 70, 110));
        root.draw(canvas);
        // The path is relative to the working directory. If target/ does not exist,
        // FileOutputStream throws.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screenshot: " + file.getAbsolutePath());
    }
}
