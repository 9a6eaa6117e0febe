// Stand-in for the RxHttp library's RxHttpFormParam: a form POST through OkHttp whose answer
// is parsed with Gson, with the optional "network failed, read cache" fallback.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.cahce.ResponseCache;

public class RxHttpFormParam {

    private static final Gson GSON = new Gson();

    private final String path;
    // Form fields in the order they were added.
    private final List<Map.Entry<String, String>> fields = new ArrayList<>();

    RxHttpFormParam(String path) {
        this.path = path;
    }

    // Adds a form field; a null value is left out of the form.
    public RxHttpFormParam add(String key, Object value) {
        if (value != null) {
            fields.add(new AbstractMap.SimpleImmutableEntry<>(key, String.valueOf(value)));
        }
        return this;
    }

    // Performs the call on subscribe (on the io scheduler) and emits the parsed body.
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> execute(type)).subscribeOn(Schedulers.io());
    }

    private <T> T execute(Class<T> type) throws IOException {
        String url = RxHttp.resolveUrl(path);
        List<Map.Entry<String, String>> form = new ArrayList<>(fields);
        boolean useCache = ResponseCache.readOnFailure();
        String cacheKey = useCache ? ResponseCache.key(url, form) : null;

        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> field : form) {
            body.add(field.getKey(), field.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        RxHttp.log("--> POST " + url + " " + form);

        String text;
        try (Response response = RxHttp.client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            text = responseBody == null ? "" : responseBody.string();
            RxHttp.log("<-- " + response.code() + " " + url + " " + text);
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + url);
            }
        } catch (IOException e) {
            RxHttp.log("<-- failed " + url + ": " + e);
            // Network or HTTP failure: fall back to the kept answer, if any.
            String cached = useCache ? ResponseCache.get(cacheKey) : null;
            if (cached == null) {
                throw e;
            }
            RxHttp.log("<-- from cache " + url);
            return parse(cached, type);
        }

        T value = parse(text, type);
        if (useCache) {
            ResponseCache.put(cacheKey, text);
        }
        return value;
    }

    private static <T> T parse(String text, Class<T> type) throws IOException {
        T value;
        try {
            value = GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new IOException("cannot parse answer as " + type.getName(), e);
        }
        if (value == null) {
            throw new IOException("empty answer");
        }
        return value;
    }
}
