/*
 * Loads the type list as an array of ItemBean. getBeanClass names the array class, so the base
 * class produces an ItemBean[] rather than a single object. onGetBean keeps that array in mBeans.
 */
package tv.galsania.paint.struct.impl;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

public class StructTypes extends StructBase{
    public ItemBean[] mBeans;

    @Override
    protected Class<?> getBeanClass() {
        return ItemBean[].class;
    }

    @Override
    protected String getRequestUrl() {
        return ApiUrls.getTypesUrl();
    }

    @Override
    protected void onGetBean(Object obj) {
        mBeans = (ItemBean[])obj;
    }

    public static class ItemBean {
        public String id;
        public String name;
        public String picture;
        public String belong;
    }
}
