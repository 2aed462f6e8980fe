/*
 * Integer ID of the package's text color resource.
 */
package z.hol.loadingstate;

public final class R$color
{
    public static final int text = 2130968580;
}
