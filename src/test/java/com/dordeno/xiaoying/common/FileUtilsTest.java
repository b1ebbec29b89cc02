/*
 * Checks the file helpers against a JUnit temporary folder. copyFile must reproduce a file byte
 * for byte, and must return false for a null path, for the same path on both sides, for a missing
 * source and for a directory source. createMultilevelDirectory must build nested folders, and must
 * refuse a path taken by a file or an empty path.
 */
package com.dordeno.xiaoying.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class FileUtilsTest {
    /**
     * The rule gives every test a new folder and removes it afterwards, so names like taken and
     * copy.bin never clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copyFileCopiesAndRefusesBadPaths() throws Exception {
        File src = folder.newFile("clip.bin");
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++) {
            // The cast wraps, so the 10000 bytes cycle through 0 to 127 and then -128 to -1
            // instead of all being alike.
            data[i] = (byte) i;
        }
        Files.write(src.toPath(), data);
        File dest = new File(folder.getRoot(), "copy.bin");

        assertTrue(FileUtils.copyFile(src.getPath(), dest.getPath()));
        assertArrayEquals(data, Files.readAllBytes(dest.toPath()));

        assertFalse(FileUtils.copyFile(null, dest.getPath()));
        assertFalse(FileUtils.copyFile(src.getPath(), null));
        // Copying a file onto its own path counts as a refusal, not as a successful no-op.
        assertFalse(FileUtils.copyFile(src.getPath(), src.getPath()));
        assertFalse(FileUtils.copyFile(new File(folder.getRoot(), "missing").getPath(), dest.getPath()));
        assertFalse(FileUtils.copyFile(folder.getRoot().getPath(), dest.getPath()));
    }

    @Test
    public void createMultilevelDirectoryMakesNestedFolders() throws Exception {
        String nested = new File(folder.getRoot(), "a/b/c").getPath();
        assertTrue(FileUtils.createMultilevelDirectory(nested));
        assertTrue(FileUtils.isDirectoryExisted(nested));
        assertFalse(FileUtils.isFileExisted(nested));

        File file = folder.newFile("taken");
        assertTrue(FileUtils.isFileExisted(file.getPath()));
        assertFalse(FileUtils.createMultilevelDirectory(file.getPath()));
        assertFalse(FileUtils.createMultilevelDirectory(""));
    }
}
