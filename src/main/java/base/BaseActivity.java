/*
 * Base activity that makes a layout's toolbar, if it has one, the action bar whenever content is
 * set. refreshState puts the window into full-screen, edge-to-edge mode with hidden system bars,
 * and updateScreen simply calls it.
 */
package base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import br.com.dalvelio.electropads.R;
import settings.AppSettings;

// Base of the pad edit screens: full screen, landscape unless the device may rotate.
public class BaseActivity extends AppCompatActivity {

    // A screen's toolbar, where its layout has one, is its action bar and shows its options menu.
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // findViewById gives null for layouts without R.id.toolbar, which the check below skips.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) setSupportActionBar(toolbar);
    }

    // Hides the system bars and fixes the orientation, as the import screen does on focus.
    public void refreshState() {
        // Locks the screen to either landscape direction only when the setting forbids rotation;
        // otherwise the current orientation stays.
        if (!AppSettings.getInstance(getApplicationContext()).isDeviceRotate()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets content draw behind the bars; with the swipe behaviour set below, a swipe shows the
        // bars only for a moment.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // The cutout mode field exists from Android P on; short edges lets content extend into the
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public void updateScreen() {
        refreshState();
    }
}
