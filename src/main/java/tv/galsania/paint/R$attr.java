/*
 * Holds int identifiers for custom Android view attributes, one static final constant per name.
 * The 17 values run unbroken from 2130771968 to 2130771984, but the fields are listed by name with
 * uppercase first, so listing order and value order differ.
 */
package tv.galsania.paint;

public final class R$attr {
        public static final int DataView = 2130771974;
        public static final int EmptyIcon = 2130771969;
        public static final int EmptyText = 2130771968;
        public static final int ErrorIcon = 2130771971;
        public static final int ErrorText = 2130771970;
        public static final int LoadingProgress = 2130771972;
        public static final int LoadingProgressDuration = 2130771973;
        /**
         * R$styleable.GridViewPager refers to this field. A compile-time constant is copied into
         * each class that reads it, so any class using a changed value must be recompiled.
         */
        public static final int gvpColumnMargin = 2130771980;
        public static final int gvpColumnNumber = 2130771976;
        public static final int gvpMinCellHeight = 2130771979;
        public static final int gvpMinCellWidth = 2130771978;
        public static final int gvpPadding = 2130771984;
        public static final int gvpRowMargin = 2130771981;
        public static final int gvpRowNumber = 2130771977;
        public static final int gvpScale = 2130771983;
        public static final int gvpShineFollow = 2130771982;
        public static final int loadingStateStyle = 2130771975;
    }
