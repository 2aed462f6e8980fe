/*
 * Maps each color name to an int Android resource identifier; the twelve values run unbroken from
 * 2130968576 to 2130968587.
 */
package tv.galsania.paint;

public final class R$color {
        public static final int bg_blue = 2130968581;
        public static final int black = 2130968577;
        public static final int gray = 2130968583;
        public static final int halfblack = 2130968582;
        /**
         * R$dimen.text and R$id.text share this name but hold other numbers, so only the class
         * qualifier decides which resource kind is meant.
         */
        public static final int text = 2130968576;
        public static final int text_button = 2130968585;
        public static final int text_keyboard = 2130968586;
        public static final int text_purple = 2130968580;
        public static final int text_red = 2130968584;
        public static final int text_type = 2130968587;
        public static final int transparent = 2130968579;
        public static final int white = 2130968578;
    }
