package tv.galsania.paint.struct.base;

import android.util.Log;

import com.a.a.ae;
import com.a.a.ai;
import com.a.a.al;
import com.a.a.b.af;
import com.a.a.k;
import com.a.a.r;
import com.a.a.x;
import com.b.a.a.h;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

import tv.galsania.paint.net.RequestManager;

/**
 * Base for one fetchable resource: request() fetches getRequestUrl(), onResponse() parses the body
 * into getBeanClass() and moves the status, then listeners are notified.
 */
public abstract class StructBase extends ObservableStruct {

    private static final String TAG = StructBase.class.getName();
    protected static k gson;

    // build the shared json parser
    static {
        r gsonBuilder = new r();
        gsonBuilder.g = true;
        List<al> factories = new ArrayList<al>();
        // The order of factories matters: the entries of e are added reversed, then f is appended,
        // and the date adapters go last.
        factories.addAll(gsonBuilder.e);
        Collections.reverse(factories);
        factories.addAll(gsonBuilder.f);
        String datePattern = gsonBuilder.h;
        int dateStyle = gsonBuilder.i;
        int timeStyle = gsonBuilder.j;
        // A non-blank date pattern wins over the two styles. With neither set, no date adapter is
        // added. One adapter instance serves all three date types.
        if (datePattern != null
                && !"".equals(datePattern.trim())) {
            com.a.a.a_2 dataTypeAdapter = new com.a.a.a_2(datePattern);
            factories.add(ai.a(com.a.a.c.a_2.a(Date.class), dataTypeAdapter));
            factories.add(ai.a(com.a.a.c.a_2.a(Timestamp.class), dataTypeAdapter));
            factories.add(ai.a(com.a.a.c.a_2.a(java.sql.Date.class), dataTypeAdapter));
        } else if (dateStyle != 2 && timeStyle != 2) {
            com.a.a.a_2 dataTypeAdapter = new com.a.a.a_2(dateStyle, timeStyle);
            factories.add(ai.a(com.a.a.c.a_2.a(Date.class), dataTypeAdapter));
            factories.add(ai.a(com.a.a.c.a_2.a(Timestamp.class), dataTypeAdapter));
            factories.add(ai.a(com.a.a.c.a_2.a(java.sql.Date.class), dataTypeAdapter));
        }
        gson = new k(gsonBuilder.a, gsonBuilder.c, gsonBuilder.d,
                gsonBuilder.g, gsonBuilder.k, gsonBuilder.o,
                gsonBuilder.m, gsonBuilder.n, gsonBuilder.l,
                gsonBuilder.b, factories);
    }

    /**
     * Shared by every instance, so each request id is unique across all structs, not just within
     * one.
     */
    private static int mAutoIncrement = 0;
    private int mRequestId;

    protected h mResponseHandler;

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
    protected void doRequest(h handler, int autoIncrement) {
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
            com.a.a.d.a_2 jsonReader = new com.a.a.d.a_2(stringReader);
            objBean = gson.a(jsonReader, beanClass);
            // Text left after the first value counts as an error, so a body that only starts with
            // valid JSON is rejected.
            if (objBean != null) {
                // the whole document must have been read
                try {
                    if (jsonReader.f() != com.a.a.d.c.END_DOCUMENT) {
                        throw new x("JSON document was not fully consumed.");
                    }
                } catch (com.a.a.d.e e) {
                    throw new ae(e);
                } catch (IOException e) {
                    throw new x(e);
                }
            }
        }
        return af.a(beanClass).cast(objBean);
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
