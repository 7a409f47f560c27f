/*
 * Builds an Intent from the screen and extras properties and launches that activity under
 * Robolectric. It then advances the main looper two simulated seconds. Finally it walks the
 * window's view tree for visible texts and draws the decor view into a bitmap saved as PNG.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (scripts/start.sh): runs one screen under Robolectric, lets it load, and writes
 * its visible texts and a PNG screenshot under target/screen/. Not a test: surefire runs it only by name.
 * System properties: screen (activity class), extras ("key=value,key=int:3").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class StartScreen {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        // A missing, empty or $-prefixed value falls back to the main pads screen.
        if (screen == null || screen.isEmpty() || screen.startsWith("$")) {
            screen = "br.com.dalvelio.pads.MainActivity";
        }
        Intent intent = new Intent();
        intent.setClassName("br.com.dalvelio.electropads", screen);
        String extras = System.getProperty("extras", "");
        // Extras "mode=edit,count=int:3" give a String extra mode="edit" and an int extra count=3.
        // A pair with no '=' or with '=' first is skipped, and a non-numeric int: value throws
        // NumberFormatException.
        for (String pair : extras.startsWith("$") ? new String[0] : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Twenty steps of 100 ms give two seconds of simulated time for posted loading work to run
        // before capture.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        File out = new File("target/screen");
        out.mkdirs();
        String name = type.getSimpleName();
        View root = activity.getWindow().getDecorView();
        try (PrintWriter texts = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            writeTexts(root, texts);
        }
        // Bitmap.createBitmap rejects a zero width or height, so a root that was never laid out is
        // drawn as a 1x1 image.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // A screen that finished itself during start-up is still captured, and the message flags
        // it.
        System.out.println("Screen " + screen + (activity.isFinishing() ? " (finished)" : "")
                + ": target/screen/" + name + ".txt, target/screen/" + name + ".png");
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // An invisible or gone view is skipped along with its whole subtree, so hidden texts never
        // reach the file.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) writeTexts(group.getChildAt(i), texts);
        }
    }
}
