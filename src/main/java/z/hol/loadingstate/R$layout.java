/*
 * Integer IDs of the package's five layout resources, each name carrying the ls__inc_ prefix.
 */
package z.hol.loadingstate;

public final class R$layout
{
    public static final int ls__inc_data_view = 2130903063;
    public static final int ls__inc_empty = 2130903064;
    public static final int ls__inc_error = 2130903065;
    public static final int ls__inc_listview = 2130903066;
    public static final int ls__inc_loading = 2130903067;
}
