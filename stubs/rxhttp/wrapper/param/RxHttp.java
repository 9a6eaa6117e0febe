// Stand-in for the RxHttp library's generated RxHttp class: global client and debug switches,
// and the entry point that starts a form POST (see RxHttpFormParam).
package rxhttp.wrapper.param;

import com.galrovel.complete.nseven.entity.ApiConfig;

import okhttp3.OkHttpClient;

public final class RxHttp {

    // System property that, when set, replaces ApiConfig.baseUrl (read at request time).
    private static final String BASE_URL_PROPERTY = "nseven.baseUrl";

    private static volatile OkHttpClient client;
    private static volatile boolean debug;
    private static volatile boolean segmentPrint;

    private RxHttp() {
    }

    // Sets the client every request goes through.
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    // Turns request logging on or off; segmentPrint splits long bodies into several lines.
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    // Starts a form POST to base URL + path.
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    // The client given to init, which the app calls at start.
    static OkHttpClient client() {
        return client;
    }

    // Joins the base URL and the path.
    static String resolveUrl(String path) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = ApiConfig.baseUrl;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    static void log(String message) {
        if (!debug) {
            return;
        }
        final int segment = 3000;
        if (!segmentPrint || message.length() <= segment) {
            System.out.println("RxHttp: " + message);
            return;
        }
        for (int i = 0; i < message.length(); i += segment) {
            System.out.println("RxHttp: " + message.substring(i, Math.min(message.length(), i + segment)));
        }
    }
}
