package tv.galsania.paint.struct.impl;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

/**
 * Looks up src_vid and type for one id.
 */
public class StructPlayerVid extends StructBase {

    public static class StructBean {
        public String src_vid;
        public String type;
    }

    /**
     * Null until setId() is called, and it is used as it is in getRequestUrl().
     */
    private String mId;
    public StructBean mBean;

    @Override
    protected Class<?> getBeanClass() {
        return StructBean.class;
    }

    @Override
    protected String getRequestUrl() {
        return ApiUrls.getPlayerVidUrl(mId);
    }

    @Override
    protected void onGetBean(Object objBean) {
        mBean = (StructBean) objBean;
    }

    public void setId(String id) {
        mId = id;
    }

}
