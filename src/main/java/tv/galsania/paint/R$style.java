/*
 * Maps each style name to an int Android resource identifier; the five values run unbroken from
 * 2131165184 to 2131165188.
 */
package tv.galsania.paint;

public final class R$style {
        public static final int AppTheme = 2131165186;
        public static final int Loading = 2131165184;
        public static final int Loading_Text = 2131165185;
        public static final int MVButton = 2131165188;
        public static final int TranslucentTheme = 2131165187;
    }
