/*
 * Integer IDs of the package's drawable resources, one constant per name, including five numbered
 * loading_ entries beside loading.
 */
package z.hol.loadingstate;

public final class R$drawable
{
    public static final int error = 2130837554;
    public static final int loading = 2130837570;
    public static final int loading_1 = 2130837571;
    public static final int loading_2 = 2130837572;
    public static final int loading_3 = 2130837573;
    public static final int loading_4 = 2130837574;
    public static final int loading_5 = 2130837575;
    public static final int ls__bg_state_view = 2130837582;
}
