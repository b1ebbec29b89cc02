package com.dordeno.xiaoying.common;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the engine's native libraries by id, each once. A library that is not there is logged and
 * not tried again; callers go on without it.
 */
public class LoadLibraryMgr {
    private static final String TAG = "LoadLibraryMgr";
    /** Library names by id; id 1 is the security library behind QSecurityUtil. */
    private static final String[] LIBRARIES = {null, "qsecurity"};

    private static Context context = null;
    private static final Set<Integer> tried = new HashSet<>();

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized void loadLibrary(int id) {
        if (id <= 0 || id >= LIBRARIES.length || !tried.add(id)) {
            return;
        }
        String name = LIBRARIES[id];
        try {
            File lib = context != null
                    ? new File(context.getApplicationInfo().nativeLibraryDir, "lib" + name + ".so") : null;
            if (lib != null && lib.isFile()) {
                System.load(lib.getPath());
            } else {
                System.loadLibrary(name);
            }
        } catch (Throwable t) {
            LogUtils.e(TAG, "no library " + name + ": " + t.getMessage());
        }
    }
}
