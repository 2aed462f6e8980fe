package tv.galsania.paint.struct.impl;

import java.util.List;

import tv.galsania.paint.net.ApiUrls;
import tv.galsania.paint.struct.base.PagedStruct;

/**
 * Paged list of apps; the request takes no key other than the page.
 */
public class StructApp extends PagedStruct {

    /**
     * Field names are kept as the response spells them, so renaming a field loses its value.
     */
    public static class StructBean {
        public static class ItemBean {
            public String app_name;
            public String app_package_name;
            public String app_version;
            public String app_download_url;
            public String app_picture;
        }
        public int total_count;
        public int total_pages;
        public List<ItemBean> list;

    }

    @Override
    protected Class<?> getBeanClass() {
        return StructBean.class;
    }

    @Override
    protected String getRequestUrl() {
        // The page sent is one past currentPage(): a currentPage() of 0 requests page 1.
        return ApiUrls.getAppListUrl(currentPage() + 1);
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
