package base;

import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import settings.AppSettings;

// Base of the pad edit screens: full screen, landscape unless the device may rotate.
public class BaseActivity extends AppCompatActivity {

    // Hides the system bars and fixes the orientation, as the import screen does on focus.
    public void refreshState() {
        if (!AppSettings.getInstance(getApplicationContext()).isDeviceRotate()) setRequestedOrientation(6);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        if (Build.VERSION.SDK_INT >= 28) getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
    }

    public void updateScreen() {
        refreshState();
    }
}
