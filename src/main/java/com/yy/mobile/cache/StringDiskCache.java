package com.yy.mobile.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Strings kept in a folder, one file a key.
 */
public class StringDiskCache {

    private final File mDirectory;

    private StringDiskCache(File directory) {
        mDirectory = directory;
    }

    public static StringDiskCache openCache(File directory, long maxSize) {
        // mkdirs returns false when the folder already exists, so its result isn't checked.
        directory.mkdirs();
        return new StringDiskCache(directory);
    }

    /**
     * The string stored under key, null when there is none.
     */
    public String getRaw(String key) throws IOException {
        // The key is used as the file name, so it must be a valid name on this file system.
        File file = new File(mDirectory, key);
        if (!file.exists()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
