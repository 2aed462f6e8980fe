package tv.galsania.paint.struct.impl;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

/**
 * Home screen data: album entries and item entries in two arrays.
 */
public class StructHome extends StructBase {

    /**
     * Field names are kept as the response spells them. The arrays use the same keys as the
     * response.
     */
    public static class StructBean {

        public static class AlbumBean {

            public String album_id;
            public String picture;
            public String video_name;

        }

        public static class ItemBean {

            public String id;
            public String picture;
            public String video_name;

        }

        public AlbumBean[] album_list;

        public ItemBean[] tv_list;

    }

    public StructBean mBean;

    @Override
    protected Class<?> getBeanClass() {
        return StructBean.class;
    }

    @Override
    protected String getRequestUrl() {
        return ApiUrls.getHomeUrl();
    }

    @Override
    protected void onGetBean(Object objBean) {
        // Replaced on every parsed response.
        mBean = (StructBean) objBean;
    }

}
