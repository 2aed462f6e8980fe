/*
 * LoadingState holds seven attribute IDs equal to R$attr's EmptyText through DataView, and each
 * LoadingState_ constant is that attribute's index into the array, as read from a TypedArray.
 * LoadingStateTheme holds only the loadingStateStyle ID, at index 0.
 */
package z.hol.loadingstate;

public final class R$styleable
{
    public static final int[] LoadingState =
    { 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985 };
    public static final int LoadingState_EmptyText = 0;
    public static final int LoadingState_EmptyIcon = 1;
    public static final int LoadingState_ErrorText = 2;
    public static final int LoadingState_ErrorIcon = 3;
    public static final int LoadingState_LoadingProgress = 4;
    public static final int LoadingState_LoadingProgressDuration = 5;
    public static final int LoadingState_DataView = 6;
    public static final int[] LoadingStateTheme = { 2130771986 };
    public static final int LoadingStateTheme_loadingStateStyle = 0;
}
