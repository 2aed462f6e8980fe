package tv.galsania.paint.struct.base;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONException;

import tv.galsania.paint.net.RequestManager;

/**
 * Base for one fetchable resource: request() fetches getRequestUrl(), onResponse() parses the body
 * into getBeanClass() and moves the status, then listeners are notified.
 */
public abstract class StructBase extends ObservableStruct {

    private static final String TAG = StructBase.class.getName();
    protected static Gson gson;

    // build the shared json parser
    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();
    }

    /**
     * Shared by every instance, so each request id is unique across all structs, not just within
     * one.
     */
    private static int mAutoIncrement = 0;
    private int mRequestId;

    protected AsyncHttpResponseHandler mResponseHandler;

    public StructBase() {
        super();
        mRequestId = 0;
        mResponseHandler = new ResponseCallback(this);
    }

    /**
     * Hooks run in this order: onGetBean, then onResponseSuccess. The status is set to Success
     * before success listeners run, so they see isNew(). Any Exception from parsing, the hooks or
     * a success listener ends here as Status_ResultError plus error listeners.
     */
    final void onResponse(String content) {
        Log.v(TAG, content);
        Object objBean = null;
        try {
            objBean = parseJson(content);
            onGetBean(objBean);
            onResponseSuccess(objBean);
            setStatus(Status.Status_Success);
            onResultSuccess();
        } catch (Exception e) {
            Log.e(TAG, "parse error: " + e.getMessage());
            setStatus(Status.Status_ResultError);
            onResultError();
        }
    }

    /**
     * cancel current request
     */
    protected void cancel() {
        // The request id is only cancelled while fetching. The status is left as it is; reset()
        // sets it afterwards.
        if (isFetching()) {
            RequestManager.cancel(mRequestId);
        }
    }

    /**
     * do request
     */
    protected void doRequest(AsyncHttpResponseHandler handler, int autoIncrement) {
        // This does not set the status or mRequestId, so cancel() cannot reach a request started
        // here.
        RequestManager.request(getRequestUrl(), handler, autoIncrement);
    }

    /**
     * return the object.class
     */
    protected abstract Class<?> getBeanClass();

    /**
     * return the url to request
     */
    protected abstract String getRequestUrl();

    /**
     * when got bean object, it will go here to do something
     */
    protected void onGetBean(Object objBean) {

    }

    /**
     * called after onGetBean();
     */
    protected void onResponseSuccess(Object objBean) {

    }

    /**
     * parse json string to bean
     *
     * @throws JSONException
     */
    protected Object parseJson(String jsonStr) throws JSONException {
        Class<?> beanClass = getBeanClass();
        Object objBean;
        // A null body gives a null bean, and onGetBean receives null.
        if (jsonStr == null) {
            objBean = null;
        } else {
            StringReader stringReader = new StringReader(jsonStr);
            JsonReader jsonReader = new JsonReader(stringReader);
            objBean = gson.fromJson(jsonReader, beanClass);
            // Text left after the first value counts as an error, so a body that only starts with
            // valid JSON is rejected.
            if (objBean != null) {
                // the whole document must have been read
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        return Primitives.wrap(beanClass).cast(objBean);
    }

    /**
     * request the json from the server
     */
    public void request() {
        // A second call while one request is in flight is ignored, so only one id is live per
        // instance.
        if (getStatus() == Status.Status_Fetching) {
            return;
        }
        setStatus(Status.Status_Fetching);
        mRequestId = ++mAutoIncrement;
        RequestManager.request(getRequestUrl(), mResponseHandler, mRequestId);
    }

    @Override
    public void reset() {
        // This must run before super.reset(), because cancel() only acts while the status is still
        // Fetching.
        cancel();
        super.reset();
    }
}
