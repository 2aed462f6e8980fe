/*
 * Fetches skin settings for the start page and play screen. The base class receives the bean class
 * and the request URL from this subclass, then hands the parsed object back through onGetBean,
 * which stores it in mBean. StructBean holds a number plus one ItemBean per screen, each with
 * text, a text color and two further strings.
 */
package tv.galsania.paint.struct.impl;

import tv.galsania.paint.api.ApiUrls;
import tv.galsania.paint.struct.base.StructBase;

public class StructSkin extends StructBase {
    public StructBean mBean;

    @Override
    protected Class<?> getBeanClass() {
        return StructBean.class;
    }

    @Override
    protected String getRequestUrl() {
        return ApiUrls.getSkinUrl();
    }

    @Override
    protected void onGetBean(Object obj) {
        mBean = (StructBean)obj;
    }

    public class StructBean {
        public int number;
        public ItemBean startpage;
        public ItemBean play;

        public class ItemBean {
            public String text_color;
            public String text;
            public String small;
            public String big;
        }
    }
}
