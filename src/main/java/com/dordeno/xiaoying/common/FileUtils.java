/*
 * Static helpers that check whether a path names an existing directory or regular file, copy one
 * file's bytes to another path, and create a directory together with any missing parents. Each
 * method takes path strings and reports its outcome as a boolean instead of throwing, so a null
 * path or a filesystem failure comes back as false.
 */
package com.dordeno.xiaoying.common;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    // checks directory
    public static boolean isDirectoryExisted (String path) {
        // TextUtils.isEmpty covers both null and "", so either one gives false without touching
        // the filesystem.
        if (!TextUtils.isEmpty(path)) {
            File testFile = new File(path);
            // exists() alone would also accept a regular file, so isDirectory narrows the check.
            if (testFile.exists() && testFile.isDirectory()) {
                return true;
            }
        }

        return false;
    }


    // checks regular file
    public static boolean isFileExisted (String path) {
        if (!TextUtils.isEmpty(path)) {
            File testFile = new File(path);
            // A directory at this path also gives false, because isFile is required as well as
            // exists.
            return testFile.exists() && testFile.isFile();
        }

        return false;
    }

    public static boolean copyFile (String srcFilePath, String destFilePath) {
        boolean res = false;

        // Identical source and destination strings are rejected, since opening the destination for
        // output would truncate the source before it is read.
        if (null == srcFilePath || null == destFilePath
            || srcFilePath.equals(destFilePath)) {
            return false;
        }

        File srcFile = new File(srcFilePath);
        // A missing source or a directory returns false before the destination is opened or
        // created.
        if (!srcFile.exists() || !srcFile.isFile()) {
            return res;
        }

        File destFile = new File(destFilePath);

        InputStream inputStream = null;
        OutputStream outputStream = null;
        final int BUFSIZE = 4096;
        byte[] data = new byte[BUFSIZE];

        try {
            inputStream = new FileInputStream(srcFile);
            // FileOutputStream creates or truncates the destination, and its parent directory must
            // already exist; otherwise the constructor throws and the method returns false.
            outputStream = new FileOutputStream(destFile);

            int read = -1;
            // read reports how many bytes it filled, and only that many are written, so the last
            // partial chunk carries no stale bytes; a 10000-byte file goes out as 4096, 4096 and
            // 1808.
            while ((read = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, read);
            }

            outputStream.flush();
            // res becomes true only after every chunk and the flush succeed, so any exception
            // leaves it false.
            res = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The output stream is closed first, then the input stream, whether or not the copy
            // succeeded; a failure on close is only printed and does not change res.
            try {
                if (null != outputStream) {
                    outputStream.close();
                }
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    /**
     * 是否可以创建多级文件夹(根据路径建立文件目录)
     *
     * @return true 表示可以创建
     */
    public static boolean createMultilevelDirectory (String fileDirectory) {
        if (TextUtils.isEmpty(fileDirectory)) {
            return false;
        }

        File testFile = new File(fileDirectory);

        // 已存在即返回
        if (testFile.exists() && testFile.isDirectory()) {
            return true;
        }

        // 不存在则创建文件夹
        testFile.mkdirs();

        // The return value of mkdirs is ignored, and the path is checked again, so true means a
        // directory now stands at the path.
        testFile = new File(fileDirectory);
        if (!testFile.exists() || !testFile.isDirectory()) {
            return false;
        }

        return true;
    }

}
