/*
 * Integer IDs of the package's seven string resources, referenced by name; the values do not
 * follow the order the constants are listed in.
 */
package z.hol.loadingstate;

public final class R$string
{
    public static final int action_settings = 2131165185;
    public static final int app_name = 2131165184;
    public static final int hello_world = 2131165186;
    public static final int loading_empty = 2131165188;
    public static final int loading_error = 2131165189;
    public static final int loading_error2 = 2131165190;
    public static final int loading_loading = 2131165187;
}
