/*
 * Groups attribute IDs into arrays for Android's obtainStyledAttributes and gives each attribute
 * an int constant holding its position in its array. Each array lists its IDs in ascending order.
 * An index constant is a position in the array named by its prefix, and a TypedArray built from
 * that array is read at that position.
 */
package tv.galsania.paint;

public final class R$styleable {
        /**
         * Positions 0 to 4 hold the numbers that the GridViewPager_android_ constants point at,
         * and positions 5 to 13 hold the R$attr gvp IDs. For example, GridViewPager_gvpScale is
         * 12, and entry 12 is R$attr.gvpScale, 2130771983.
         */
        public static final int[] GridViewPager = { 16842965, 16842966, 16842967, 16842968, 16842969, R$attr.gvpColumnNumber, R$attr.gvpRowNumber, R$attr.gvpMinCellWidth, R$attr.gvpMinCellHeight, R$attr.gvpColumnMargin, R$attr.gvpRowMargin, R$attr.gvpShineFollow, R$attr.gvpScale, R$attr.gvpPadding };
        public static final int GridViewPager_android_padding = 0;
        public static final int GridViewPager_android_paddingBottom = 4;
        public static final int GridViewPager_android_paddingLeft = 1;
        public static final int GridViewPager_android_paddingRight = 3;
        public static final int GridViewPager_android_paddingTop = 2;
        public static final int GridViewPager_gvpColumnMargin = 9;
        public static final int GridViewPager_gvpColumnNumber = 5;
        public static final int GridViewPager_gvpMinCellHeight = 8;
        public static final int GridViewPager_gvpMinCellWidth = 7;
        public static final int GridViewPager_gvpPadding = 13;
        public static final int GridViewPager_gvpRowMargin = 10;
        public static final int GridViewPager_gvpRowNumber = 6;
        public static final int GridViewPager_gvpScale = 12;
        public static final int GridViewPager_gvpShineFollow = 11;
        /**
         * The seven entries are the R$attr values 2130771968 to 2130771974 in order, so
         * LoadingState_EmptyText is 0 and LoadingState_DataView is 6.
         */
        public static final int[] LoadingState = { R$attr.EmptyText, R$attr.EmptyIcon, R$attr.ErrorText, R$attr.ErrorIcon, R$attr.LoadingProgress, R$attr.LoadingProgressDuration, R$attr.DataView };
        /**
         * This is a position in LoadingStateTheme, declared below, whose single entry is
         * R$attr.loadingStateStyle; it is not a position in LoadingState.
         */
        public static final int LoadingStateTheme_loadingStateStyle = 0;
        public static final int LoadingState_DataView = 6;
        public static final int LoadingState_EmptyIcon = 1;
        public static final int LoadingState_EmptyText = 0;
        public static final int LoadingState_ErrorIcon = 3;
        public static final int LoadingState_ErrorText = 2;
        public static final int LoadingState_LoadingProgress = 4;
        public static final int LoadingState_LoadingProgressDuration = 5;
        public static final int[] LoadingStateTheme = { R$attr.loadingStateStyle };
    }
