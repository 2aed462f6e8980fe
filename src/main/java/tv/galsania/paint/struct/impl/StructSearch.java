package tv.galsania.paint.struct.impl;

import java.util.List;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.PagedStruct;

/**
 * Paged search results for the keyword mKey.
 */
public class StructSearch extends PagedStruct {

    /**
     * The item list is under "videolist", not "list" as in the other paged beans.
     */
    public static class StructBean {

        public static class ItemBean {
            public String id;
            public String picture;
            public String video_name;
            public String playfrom;
        }

        public List<ItemBean> videolist;
        public int total_count;
        public int total_pages;

    }

    private String mKey;

    public StructSearch(String key) {
        mKey = key;
    }

    @Override
    protected Class<?> getBeanClass() {
        return StructBean.class;
    }

    @Override
    protected String getRequestUrl() {
        // The page sent is one past currentPage(): a currentPage() of 0 requests page 1.
        return ApiUrls.getSearchUrl(mKey, currentPage() + 1);
    }

    @Override
    protected List<?> getList(Object bean) {
        return ((StructBean) bean).videolist;
    }

    @Override
    protected int getTotalCount(Object bean) {
        return ((StructBean) bean).total_count;
    }

    @Override
    protected int getTotalPage(Object bean) {
        return ((StructBean) bean).total_pages;
    }

}
