/*
 * On create, the Application loads the native "pads" library first. It then publishes itself and
 * its application context through static fields that other classes read.
 */
package br.com.dalvelio.pads;

import android.app.Application;
import android.content.Context;

/** The application: holds the app-wide context that services and screens read. */
public class App extends Application {
    public static Context context;
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.loadLibrary("pads");
        instance = this;
        context = getApplicationContext();
    }
}
