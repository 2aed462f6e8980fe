/*
 * Integer IDs of the package's dimension resources, looked up by these names.
 */
package z.hol.loadingstate;

public final class R$dimen
{
    public static final int activity_horizontal_margin = 2131034115;
    public static final int activity_vertical_margin = 2131034116;
    public static final int margin_left = 2131034117;
    public static final int text = 2131034118;
}
