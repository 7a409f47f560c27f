/*
 * WebView chrome client that passes the start and end of fullscreen custom views on to the host's
 * callbacks, and always supplies a default video poster.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;

public final class FullscreenChromeClient extends WebChromeClient {
    public final WebViewHost host;

    public FullscreenChromeClient(WebViewHost host) {
        this.host = host;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        Bitmap poster = super.getDefaultVideoPoster();
        // When the platform gives no poster, a 1×1 RGB_565 bitmap is returned instead, so callers
        // never get null.
        if (poster == null) {
            poster = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);

            //noinspection ConstantConditions
            poster.getClass();
        }

        return poster;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        this.host.callbacks.onExitFullscreen();
    }

    @Override
    public final void onShowCustomView(
        View view,
        WebChromeClient.CustomViewCallback callback
    ) {
        view.getClass();
        callback.getClass();
        // The superclass runs first, and then the host receives the view together with a
        // CallbackRunnable that wraps the platform callback.
        super.onShowCustomView(view, callback);

        this.host.callbacks.onEnterFullscreen(view, new CallbackRunnable(callback, (byte)17));
    }
}
