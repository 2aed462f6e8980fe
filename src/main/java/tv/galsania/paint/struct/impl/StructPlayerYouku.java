package tv.galsania.paint.struct.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

/**
 * Reads only the first entry of the "data" array.
 */
public class StructPlayerYouku extends StructBase {

    public static class StructBean {
        public long ip;
        public String ep;
        public String vid;
    }
    private String mVid;
    public StructBean mBean;

    @Override
    protected Class<?> getBeanClass() {
        // Never used: parseJson is overridden and does not call it.
        return null;
    }

    @Override
    protected Object parseJson(String jsonStr) throws JSONException {
        StructBean bean = new StructBean();
        JSONObject jsonObj = new JSONObject(jsonStr);
        JSONArray jsonArr = jsonObj.getJSONArray("data");
        // An empty or missing "data" array throws a JSONException, which onResponse turns into
        // ResultError.
        jsonObj = jsonArr.getJSONObject(0);
        bean.ip = jsonObj.getLong("ip");
        bean.ep = jsonObj.getString("ep");
        // The "vidEncoded" key is stored in vid.
        bean.vid = jsonObj.getString("vidEncoded");
        return bean;
    }

    @Override
    protected String getRequestUrl() {
        return ApiUrls.getYoukuInfoUrl(mVid);
    }

    @Override
    protected void onGetBean(Object objBean) {
        mBean = (StructBean) objBean;
    }

    public void setId(String id) {
        mVid = id;
    }

}
