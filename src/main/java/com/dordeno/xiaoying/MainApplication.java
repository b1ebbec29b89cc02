/*
 * Sets up crash handling by giving the application to CrashHandler's init as soon as the app is
 * created.
 */
package com.dordeno.xiaoying;

import android.app.Application;

import com.dordeno.xiaoying.common.CrashHandler;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
    }
}
