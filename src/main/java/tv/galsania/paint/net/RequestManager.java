package tv.galsania.paint.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.HashMap;

/**
 * Sends GET requests with one shared client and remembers each by its id, so cancel(id) can stop
 * it.
 */
public class RequestManager {

    private static AsyncHttpClient client = new AsyncHttpClient();

    private static HashMap<Integer, RequestHandle> requests = new HashMap<Integer, RequestHandle>();

    public static void request(String url, AsyncHttpResponseHandler handler, int id) {
        requests.put(id, client.get(url, handler));
    }

    public static void cancel(int id) {
        RequestHandle handle = requests.remove(id);
        if (handle != null) {
            handle.cancel(true);
        }
    }
}
