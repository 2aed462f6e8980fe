package tv.galsania.paint.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.util.HashMap;
import java.util.concurrent.Executors;

/**
 * Sends GET requests with one shared client and remembers each by its id, so cancel(id) can stop
 * it.
 */
public class RequestManager {

    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        // One request at a time: requests running at once on the shared client sometimes failed
        // with "Connection has been shut down".
        client.setThreadPool(Executors.newSingleThreadExecutor());
    }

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
