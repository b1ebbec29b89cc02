/*
 * Works out once, at class load, whether the device runs API level 17 or higher.
 */
package com.dordeno.xiaoying.common;

import android.os.Build;

public class ApiHelper {
    public static final boolean JELLY_BEAN_MR1_AND_HIGHER =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
}
