// Stand-in for the RxHttp library's CookieStore: an OkHttp CookieJar that keeps cookies in
// memory and also writes each one to a file in the given folder, so a later store reloads them.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.ByteString;

/**
 * Holds cookies in a map keyed by the MD5 hex of name, domain and path, so a new cookie with the
 * same three replaces the old one in memory and on disk. Expiry is checked when loading from disk,
 * when saving, and when answering a request, and an expired cookie is removed from both places.
 * Each file is a Properties list from which read rebuilds the cookie; a file that fails to parse
 * is deleted.
 */
public class CookieStore implements CookieJar {

    private static final String SUFFIX = ".cookie";

    private final File directory;
    // Keyed by the cookie's file name (a hash of name, domain and path).
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public CookieStore(File directory) {
        this.directory = directory;
        load();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            String id = idOf(cookie);
            if (cookie.expiresAt() <= now) {
                // An expired cookie deletes the stored one.
                cookies.remove(id);
                fileOf(id).delete();
            } else {
                cookies.put(id, cookie);
                write(id, cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() <= now) {
                it.remove();
                fileOf(entry.getKey()).delete();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static String idOf(Cookie cookie) {
        String raw = cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
        return ByteString.encodeUtf8(raw).md5().hex();
    }

    private File fileOf(String id) {
        return new File(directory, id + SUFFIX);
    }

    // Reads every stored cookie, dropping expired or unreadable files.
    private void load() {
        File[] files = directory.listFiles((dir, name) -> name.endsWith(SUFFIX));
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            Cookie cookie = read(file);
            if (cookie == null || cookie.expiresAt() <= now) {
                file.delete();
                continue;
            }
            cookies.put(idOf(cookie), cookie);
        }
    }

    private void write(String id, Cookie cookie) {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return;
        }
        Properties p = new Properties();
        p.setProperty("name", cookie.name());
        p.setProperty("value", cookie.value());
        p.setProperty("expiresAt", Long.toString(cookie.expiresAt()));
        p.setProperty("domain", cookie.domain());
        p.setProperty("path", cookie.path());
        p.setProperty("secure", Boolean.toString(cookie.secure()));
        p.setProperty("httpOnly", Boolean.toString(cookie.httpOnly()));
        p.setProperty("hostOnly", Boolean.toString(cookie.hostOnly()));
        p.setProperty("persistent", Boolean.toString(cookie.persistent()));
        try (OutputStream out = new FileOutputStream(fileOf(id))) {
            p.store(out, null);
        } catch (IOException e) {
            // Memory still holds the cookie.
        }
    }

    private static Cookie read(File file) {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
            Cookie.Builder b = new Cookie.Builder()
                    .name(p.getProperty("name"))
                    .value(p.getProperty("value"))
                    .path(p.getProperty("path"));
            String domain = p.getProperty("domain");
            if (Boolean.parseBoolean(p.getProperty("hostOnly"))) {
                b.hostOnlyDomain(domain);
            } else {
                b.domain(domain);
            }
            if (Boolean.parseBoolean(p.getProperty("persistent"))) {
                b.expiresAt(Long.parseLong(p.getProperty("expiresAt")));
            }
            if (Boolean.parseBoolean(p.getProperty("secure"))) {
                b.secure();
            }
            if (Boolean.parseBoolean(p.getProperty("httpOnly"))) {
                b.httpOnly();
            }
            return b.build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
