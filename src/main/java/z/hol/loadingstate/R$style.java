/*
 * Integer IDs of the Loading style and its Loading_Text style.
 */
package z.hol.loadingstate;

public final class R$style
{
    public static final int Loading = 2131099651;
    public static final int Loading_Text = 2131099652;
}
