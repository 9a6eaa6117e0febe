// Part of the RxHttp stand-in (no real counterpart): the disk store behind
// RxHttpPlugins.setCache, shared with RxHttpFormParam. One file per key, holding the body text.
package rxhttp.wrapper.cahce;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

public final class ResponseCache {

    private static File dir;
    private static long maxSize;
    private static CacheMode mode = CacheMode.ONLY_NETWORK;
    private static Set<String> excludedKeys = Collections.emptySet();

    private ResponseCache() {
    }

    public static synchronized void configure(File directory, long maxBytes, CacheMode cacheMode) {
        dir = directory;
        maxSize = maxBytes;
        mode = cacheMode == null ? CacheMode.ONLY_NETWORK : cacheMode;
    }

    public static synchronized void setExcludedKeys(String... keys) {
        excludedKeys = keys == null ? Collections.emptySet() : new HashSet<>(Arrays.asList(keys));
    }

    // True when failed requests should be answered from the cache.
    public static synchronized boolean readOnFailure() {
        return dir != null && mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
    }

    // MD5 of the URL and the form fields, leaving out the excluded keys.
    public static synchronized String key(String url, List<Map.Entry<String, String>> fields) {
        StringBuilder sb = new StringBuilder(url);
        char sep = '?';
        for (Map.Entry<String, String> field : fields) {
            if (excludedKeys.contains(field.getKey())) {
                continue;
            }
            sb.append(sep).append(field.getKey()).append('=').append(field.getValue());
            sep = '&';
        }
        return ByteString.encodeUtf8(sb.toString()).md5().hex();
    }

    // The kept body for the key, or null.
    public static synchronized String get(String key) {
        if (dir == null || key == null) {
            return null;
        }
        File file = new File(dir, key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    // Keeps the body under the key, then trims the folder to maxSize. Failures are ignored.
    public static synchronized void put(String key, String body) {
        if (dir == null || key == null || body == null) {
            return;
        }
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            File tmp = new File(dir, key + ".tmp");
            Files.write(tmp.toPath(), body.getBytes(StandardCharsets.UTF_8));
            try {
                Files.move(tmp.toPath(), new File(dir, key).toPath(),
                        StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException e) {
                Files.move(tmp.toPath(), new File(dir, key).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            trim();
        } catch (IOException e) {
            // The cache is best effort.
        }
    }

    // Deletes the oldest files while the folder is larger than maxSize.
    private static void trim() {
        if (maxSize <= 0) {
            return;
        }
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxSize; i++) {
            long len = files[i].length();
            if (files[i].delete()) {
                total -= len;
            }
        }
    }
}
