package tv.galsania.paint.struct.impl;

import java.util.List;
import java.util.Map;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

/**
 * Detail of one item. The no-argument constructor leaves mId null, so setId() must come before
 * request().
 */
public class StructDetail extends StructBase {

    /**
     * Field names are kept as the response spells them, so renaming a field loses its value.
     */
    public static class StructBean {

        public static class InfoBean {
            public String duration;
            public String introduction;
            public String name;
            public String score;
            public String update_time;
            public String when_to_play;
            public String update_info;
            public String picture;
            public Map<String, String> type;
        }

        public static class ItemBean {
            public String duration;
            public String id;
            public String url;
            public String video_name;
        }

        public static class RelativeBean {
            public String duration;
            public String id;
            public String picture;
            public String score;
            public String video_name;
            public String hit;
            public String playfrom;
            public String url;
        }

        public InfoBean info;

        public List<RelativeBean> relative;

        /**
         * Two levels of string keys lead to one ItemBean.
         */
        public Map<String, Map<String, ItemBean>> scene_to_id;
    }

    private String mId;
    /**
     * Replaced on every parsed response; it is null while nothing has been parsed yet.
     */
    public StructBean mBean;

    public StructDetail() {
        super();
    }

    public StructDetail(String id) {
        super();
        mId = id;
    }

    @Override
    protected Class<?> getBeanClass() {
        return StructBean.class;
    }

    @Override
    protected String getRequestUrl() {
        // The URL takes mId as it is at request time, so setId() after request() only affects the
        // next request.
        return ApiUrls.getDetailUrl(mId);
    }

    @Override
    protected void onGetBean(Object objBean) {
        mBean = (StructBean) objBean;
    }

    public void setId(String id) {
        mId = id;
    }

}
