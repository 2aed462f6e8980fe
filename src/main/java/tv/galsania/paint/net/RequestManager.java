/*
 * Wraps one static asynchronous HTTP client. request starts a GET and files its handle under the
 * caller's id; cancel removes that handle and stops the request. The response goes to the given
 * handler, and this class keeps no result.
 */
package tv.galsania.paint.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.HashMap;

/**
 * Sends GET requests with one shared client and remembers each by its id, so cancel(id) can stop
 * it.
 */
public class RequestManager {

    private static AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
                Context context) {
            // Each request keeps its state in a context of its own: on the shared one, a request
            // running at the same time read the other's released connection and failed with
            // "Connection has been shut down".
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest,
                    contentType, responseHandler, context);
        }
    };

    /**
     * A plain HashMap with no locking. Entries leave only through cancel, so a finished request's
     * handle stays mapped until its id is cancelled or reused.
     */
    private static HashMap<Integer, RequestHandle> requests = new HashMap<Integer, RequestHandle>();

    public static void request(String url, AsyncHttpResponseHandler handler, int id) {
        // Reusing an id replaces the stored handle without cancelling the earlier request, and
        // from then on cancel(id) reaches only the newest one.
        requests.put(id, client.get(url, handler));
    }

    public static void cancel(int id) {
        RequestHandle handle = requests.remove(id);
        if (handle != null) {
            handle.cancel(true);
        }
    }
}
