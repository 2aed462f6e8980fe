/*
 * Integer attribute resource IDs for this package; the first seven reappear, in order, in
 * R$styleable.LoadingState, and loadingStateStyle in LoadingStateTheme.
 */
package z.hol.loadingstate;

public final class R$attr
{
    public static final int EmptyText = 2130771979;
    public static final int EmptyIcon = 2130771980;
    public static final int ErrorText = 2130771981;
    public static final int ErrorIcon = 2130771982;
    public static final int LoadingProgress = 2130771983;
    public static final int LoadingProgressDuration = 2130771984;
    public static final int DataView = 2130771985;
    public static final int loadingStateStyle = 2130771986;
}
