package pl.evterel.piastonalia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import pl.evterel.piastonalia.Activities.MainActivity;

/**
 * Starts the app with Robolectric as its host (not a test: the test command leaves it out).
 * Launches MainActivity, then taps the side-menu rows given as comma-separated positions in
 * -Dmenu, printing the app-bar title and the screen in the frame after the launch and after each
 * tap, and saving the window as target/screens/N.png.
 *
 *   mvn test -Dtest=Start -Dmenu=1,6
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Screens.launch();
        show(activity, 0);
        int step = 1;
        for (String position : System.getProperty("menu", "").split(",")) {
            if (!position.trim().isEmpty()) {
                Screens.tap(MainActivity.recyclerViewMenu, Integer.parseInt(position.trim()));
                show(activity, step++);
            }
        }
    }

    private static void show(MainActivity activity, int step) throws Exception {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + step + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(step + ": " + Screens.title(activity) + " | "
                + Screens.frame(activity).getClass().getSimpleName() + " | " + file);
    }
}
