package tv.galsania.paint.struct.impl;

import java.util.List;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.PagedStruct;

/**
 * Paged list for one filter type, given by mType.
 */
public class StructFilter extends PagedStruct {

    /**
     * Field names are kept as the response spells them, so renaming a field loses its value.
     */
    public static class StructBean {

        public static class ItemBean {
            public String id;
            public String picture;
            public String video_name;
        }
        public int total_count;
        public int total_pages;
        public List<ItemBean> list;

    }

    private String mType;

    public StructFilter(String type) {
        mType = type;
    }

    @Override
    protected String getRequestUrl() {
        // The page sent is one past currentPage(): a currentPage() of 0 requests page 1.
        return ApiUrls.getFilterUrl(mType, currentPage() + 1);
    }

    @Override
    protected Class<?> getBeanClass() {
        return StructBean.class;
    }

    @Override
    protected List<?> getList(Object bean) {
        return ((StructBean) bean).list;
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
