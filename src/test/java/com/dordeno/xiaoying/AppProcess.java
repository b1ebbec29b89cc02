package com.dordeno.xiaoying;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * Does Android's part when the app's process starts: the platform creates every provider the
 * manifest declares before anything else runs, while Robolectric creates one only on first use.
 */
public final class AppProcess {

    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        return app;
    }
}
