package tv.galsania.paint.struct.impl;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

/**
 * The response is a top-level array, not an object.
 */
public class StructHotKeywords extends StructBase {

    public static class ItemBean {

        public String Id;
        public String value;
        public int index;

    }

    public ItemBean[] mBeans;

    /**
     * empty while no keyword is loaded
     */
    @Override
    public boolean isEmpty() {
        return mBeans == null || mBeans.length == 0;
    }

    @Override
    protected Class<?> getBeanClass() {
        // An array class, because the body itself is the array.
        return ItemBean[].class;
    }

    @Override
    protected String getRequestUrl() {
        return ApiUrls.getHotKeywordsUrl();
    }

    @Override
    protected void onGetBean(Object objBean) {
        mBeans = (ItemBean[]) objBean;
    }

}
