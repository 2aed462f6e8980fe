/*
 * Gives each dimension name an int Android resource identifier, usable wherever the platform takes
 * a dimension resource ID. The 71 values form one unbroken run from 2131034112 to 2131034182. The
 * fields are sorted by name, so a field's position says nothing about its value. As static final
 * ints with constant initializers, the values are copied into every class that reads them at
 * compile time, so changing one here also needs those classes recompiled.
 */
package tv.galsania.paint;

public final class R$dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
        public static final int art_height = 2131034170;
        public static final int art_text = 2131034168;
        public static final int art_width = 2131034169;
        public static final int bar_height = 2131034142;
        public static final int detail_height = 2131034157;
        public static final int detail_image_height = 2131034182;
        public static final int detail_image_width = 2131034181;
        public static final int detail_qrcode_size = 2131034156;
        public static final int detail_width = 2131034158;
        public static final int disk_size = 2131034152;
        /**
         * The gap_ constants hold values 2131034126 to 2131034141, in an order unrelated to the
         * alphabetical listing: gap_tiny is the lowest at 2131034126 and gap_neg_huge the highest
         * at 2131034141.
         */
        public static final int gap_amazing = 2131034137;
        public static final int gap_enormous = 2131034138;
        public static final int gap_huge = 2131034134;
        public static final int gap_huger = 2131034135;
        public static final int gap_hugerer = 2131034136;
        public static final int gap_large = 2131034132;
        public static final int gap_larger = 2131034133;
        public static final int gap_mid = 2131034130;
        public static final int gap_mider = 2131034131;
        /**
         * The three gap_neg_ entries take the consecutive values 2131034139 to 2131034141, just
         * after gap_enormous.
         */
        public static final int gap_neg_huge = 2131034141;
        public static final int gap_neg_large = 2131034140;
        public static final int gap_neg_mid = 2131034139;
        public static final int gap_normal = 2131034128;
        public static final int gap_normaler = 2131034129;
        public static final int gap_small = 2131034127;
        public static final int gap_tiny = 2131034126;
        /**
         * The main_ width and height pairs sit at 2131034143 to 2131034146, and each width is one
         * below its height.
         */
        public static final int main_large_height = 2131034144;
        public static final int main_large_width = 2131034143;
        public static final int main_small_height = 2131034146;
        public static final int main_small_width = 2131034145;
        public static final int margin_left = 2131034114;
        public static final int page_long = 2131034155;
        public static final int page_radius = 2131034153;
        public static final int page_short = 2131034154;
        public static final int play_size = 2131034150;
        /**
         * The player_ entries are not one block: they cover 2131034159 to 2131034162 and again
         * 2131034171 to 2131034174.
         */
        public static final int player_control_height = 2131034159;
        public static final int player_loading_circle_padding = 2131034174;
        public static final int player_loading_circle_size = 2131034173;
        public static final int player_loading_note_height = 2131034172;
        public static final int player_loading_note_width = 2131034171;
        public static final int player_next_margin = 2131034162;
        public static final int player_seekbar_height = 2131034160;
        public static final int player_seektext_margin = 2131034161;
        public static final int quit_height = 2131034178;
        public static final int quit_text_margin = 2131034180;
        public static final int quit_text_width = 2131034179;
        public static final int quit_width = 2131034177;
        public static final int search_button_width = 2131034165;
        public static final int search_edit_height = 2131034164;
        public static final int search_item_height = 2131034167;
        public static final int search_item_width = 2131034166;
        public static final int search_left_width = 2131034163;
        public static final int start_margin_bottom = 2131034175;
        /**
         * This is not the same constant as R$color.text (2130968576) or R$id.text (2131296287);
         * only the class qualifier tells them apart at a call site.
         */
        public static final int text = 2131034115;
        /**
         * The ten text_ size entries run from text_tiny at 2131034116 to text_art at 2131034125,
         * directly after text.
         */
        public static final int text_amazing = 2131034124;
        public static final int text_art = 2131034125;
        public static final int text_huge = 2131034123;
        public static final int text_large = 2131034122;
        public static final int text_mid = 2131034121;
        public static final int text_normal = 2131034119;
        public static final int text_normaler = 2131034120;
        public static final int text_small = 2131034117;
        public static final int text_smaller = 2131034118;
        public static final int text_tiny = 2131034116;
        public static final int title_height = 2131034151;
        public static final int type_height = 2131034149;
        public static final int type_size = 2131034147;
        public static final int type_width = 2131034148;
        public static final int update_width = 2131034176;
    }
