/*
 * Holds app-wide paths, switches and limits as static fields, plus an identifier kept per install.
 * Every path hangs off a Dordeno folder in external storage: crash reports go in its crash
 * subfolder, and the watermark image defaults to a file inside it. The mutable flags, durations
 * and watermark path are plain static fields with no locking. getPersonGUID is synchronized and
 * caches its value for the rest of the process.
 */
package com.dordeno.xiaoying.common;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * App-wide settings. Folders end in "/" so callers can append a file name.
 */
public class CommonConfigure {
    public static final String APP_DATA_PATH =
            Environment.getExternalStorageDirectory().getPath() + "/Dordeno/";

    public static final String APP_CRASH_PATH = APP_DATA_PATH + "crash/";

    public static boolean IS_CRASH_LOG_UPLOAD = true;

    public static final String APP_DEFAULT_WATER_MARK_PATH = APP_DATA_PATH + "water_mark.jpg";

    public static boolean IS_WATERMARK_OPEN = true;

    /**
     * Starts at the default file; because it is not final, it can be pointed at another image at
     * run time.
     */
    public static String APP_WATER_MARK_PATH = APP_DEFAULT_WATER_MARK_PATH;

    /** Milliseconds; StudioSocialMgr.applyStudioPermission sets both from the permission. */
    public static int MAX_STORY_BOARD_DURATION = 5 * 60 * 1000;

    public static int MAX_UPLOAD_DURATION = 5 * 60 * 1000;

    private static final String PERSON_GUID_FILE = APP_DATA_PATH + ".person";

    private static String personGUID = null;

    /**
     * Names this person's folder under APP_DATA_PATH. Made once and kept in a file there, so it
     * stays the same from run to run.
     */
    public static synchronized String getPersonGUID() {
        // Once a value is cached, the file is never read again in this process; if an exception
        // comes before any value is set, the field stays null and the next call tries again.
        if (personGUID == null) {
            File file = new File(PERSON_GUID_FILE);
            try {
                if (file.isFile()) {
                    byte[] data = new byte[(int) file.length()];
                    try (FileInputStream in = new FileInputStream(file)) {
                        in.read(data);
                    }
                    personGUID = new String(data, StandardCharsets.UTF_8).trim();
                }
                // An empty or whitespace-only file counts as missing, so a fresh random UUID
                // replaces it and is written back.
                if (personGUID == null || personGUID.isEmpty()) {
                    personGUID = UUID.randomUUID().toString();
                    // On a first run the folder may not exist yet, and FileOutputStream does not
                    // create parent directories.
                    FileUtils.createMultilevelDirectory(APP_DATA_PATH);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(personGUID.getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (Exception e) {
                // Errors are only logged, so the method returns whatever was set before the
                // failure, which may be null.
                LogUtils.e("CommonConfigure", "person guid: " + e.getMessage());
            }
        }
        return personGUID;
    }
}
