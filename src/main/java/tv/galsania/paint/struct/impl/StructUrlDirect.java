/*
 * Requests a map of URLs for the id given to setVid and keeps the parsed map in mUrl. setVid has
 * to run before the request, because getRequestUrl reads mVid. The initial empty HashMap exists so
 * that getBeanClass can report HashMap as the target class.
 */
package tv.galsania.paint.struct.impl;

import java.util.HashMap;
import java.util.Map;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

public class StructUrlDirect extends StructBase {
    private String mVid;
    public Map<String, String> mUrl = new HashMap<String, String>();

    @Override
    protected Class<?> getBeanClass() {
        return mUrl.getClass();
    }

    @Override
    protected String getRequestUrl() {
        return ApiUrls.getUrlDirectUrl(mVid);
    }

    public void setVid(String vid) {
        mVid = vid;
    }

    @Override
    protected void onGetBean(Object obj) {
        mUrl = (HashMap<String, String>) obj;
    }
}
