// Stand-in for the RxHttp library's RxHttpPlugins: global cache settings for all requests.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.ResponseCache;

public final class RxHttpPlugins {

    private RxHttpPlugins() {
    }

    // Keeps answers in dir (at most maxSize bytes, oldest dropped first) following mode.
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        ResponseCache.configure(dir, maxSize, mode);
    }

    // Form fields left out of the cache key (e.g. a timestamp).
    public static void setExcludeCacheKeys(String... keys) {
        ResponseCache.setExcludedKeys(keys);
    }
}
