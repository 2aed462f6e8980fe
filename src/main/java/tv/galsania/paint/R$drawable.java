/*
 * Assigns each drawable name an int Android resource identifier. The 110 values form one unbroken
 * run from 2130837504 to 2130837613, and here the listing by name also matches value order. Names
 * come in families that share a stem, such as a base entry with _nor and _sel variants, and the
 * members of a family hold neighbouring values. As compile-time constants, the numbers are inlined
 * into each class that reads them, so any change here needs those classes rebuilt.
 */
package tv.galsania.paint;

public final class R$drawable {
        public static final int arrow_large = 2130837504;
        public static final int arrow_red = 2130837505;
        public static final int arrow_small = 2130837506;
        public static final int art = 2130837507;
        public static final int back = 2130837508;
        /**
         * The bg_ entries span 2130837509 to 2130837532.
         */
        public static final int bg_detail = 2130837509;
        public static final int bg_disk = 2130837510;
        /**
         * bg_hot_keyword and its _nor and _sel variants take 2130837511, 2130837512 and
         * 2130837513. The same base, _nor, _sel triple at three neighbouring values recurs for
         * border, button_large, button_tip, button_update, favourite and history.
         */
        public static final int bg_hot_keyword = 2130837511;
        public static final int bg_hot_keyword_nor = 2130837512;
        public static final int bg_hot_keyword_sel = 2130837513;
        public static final int bg_main = 2130837514;
        public static final int bg_other_search = 2130837515;
        public static final int bg_page = 2130837516;
        public static final int bg_player_wait = 2130837517;
        public static final int bg_quit_content = 2130837518;
        public static final int bg_search_button = 2130837519;
        public static final int bg_search_keyboard = 2130837520;
        public static final int bg_search_keyboard_special = 2130837521;
        public static final int bg_start = 2130837522;
        public static final int bg_start_shafa = 2130837523;
        public static final int bg_text = 2130837524;
        public static final int bg_tip = 2130837525;
        public static final int bg_title = 2130837526;
        public static final int bg_type = 2130837527;
        public static final int bg_type_circle = 2130837528;
        public static final int bg_type_text = 2130837529;
        public static final int bg_type_text_sel = 2130837530;
        public static final int bg_update = 2130837531;
        public static final int bg_update_content = 2130837532;
        public static final int border = 2130837533;
        public static final int border_nor = 2130837534;
        public static final int border_sel = 2130837535;
        /**
         * button (2130837536) has only a button_sel partner, at 2130837540, with no button_nor,
         * and the button_large entries sit between them.
         */
        public static final int button = 2130837536;
        public static final int button_large = 2130837537;
        public static final int button_large_nor = 2130837538;
        public static final int button_large_sel = 2130837539;
        public static final int button_sel = 2130837540;
        public static final int button_tip = 2130837541;
        public static final int button_tip_nor = 2130837542;
        public static final int button_tip_sel = 2130837543;
        public static final int button_update = 2130837544;
        public static final int button_update_nor = 2130837545;
        public static final int button_update_sel = 2130837546;
        public static final int dali = 2130837547;
        /**
         * detail_favourite is a separate entry from favourite, whose base, _nor and _sel entries
         * follow at 2130837550 to 2130837552.
         */
        public static final int detail_favourite = 2130837548;
        public static final int error = 2130837549;
        /**
         * R$id.favourite shares this name, but the values differ (2130837550 here, 2131296264
         * there), so the class qualifier decides which is meant.
         */
        public static final int favourite = 2130837550;
        public static final int favourite_nor = 2130837551;
        public static final int favourite_sel = 2130837552;
        public static final int history = 2130837553;
        public static final int history_nor = 2130837554;
        public static final int history_sel = 2130837555;
        public static final int ic_launcher = 2130837556;
        public static final int image_default = 2130837557;
        public static final int image_default_center = 2130837558;
        public static final int image_default_round = 2130837559;
        /**
         * loading is 2130837560, and loading_1 to loading_5 follow consecutively at 2130837561 to
         * 2130837565.
         */
        public static final int loading = 2130837560;
        public static final int loading_1 = 2130837561;
        public static final int loading_2 = 2130837562;
        public static final int loading_3 = 2130837563;
        public static final int loading_4 = 2130837564;
        public static final int loading_5 = 2130837565;
        public static final int loading_rotate = 2130837566;
        public static final int loading_rotate_small = 2130837567;
        public static final int loading_small = 2130837568;
        public static final int logo = 2130837569;
        public static final int logo_player = 2130837570;
        public static final int logo_small = 2130837571;
        /**
         * ls__bg_state_view sorts before ls_empty because an underscore comes before any lowercase
         * letter. The four ls_ entries hold 2130837572 to 2130837575.
         */
        public static final int ls__bg_state_view = 2130837572;
        public static final int ls_empty = 2130837573;
        public static final int ls_error = 2130837574;
        public static final int ls_loading = 2130837575;
        public static final int pause = 2130837576;
        public static final int play = 2130837577;
        public static final int play_small = 2130837578;
        public static final int player_seekbar = 2130837579;
        public static final int player_tip = 2130837580;
        /**
         * search (2130837581) is followed by search_button_nor, search_button_sel, search_nor and
         * search_sel at 2130837582 to 2130837585. R$id.search is a different number, 2131296280.
         */
        public static final int search = 2130837581;
        public static final int search_button_nor = 2130837582;
        public static final int search_button_sel = 2130837583;
        public static final int search_nor = 2130837584;
        public static final int search_sel = 2130837585;
        public static final int type_art = 2130837586;
        public static final int type_bg = 2130837587;
        public static final int type_disk = 2130837588;
        public static final int type_shine = 2130837589;
        /**
         * The umeng_ entries fill the end of the range, 2130837590 to 2130837613, 24 values in
         * all.
         */
        public static final int umeng_common_gradient_green = 2130837590;
        public static final int umeng_common_gradient_orange = 2130837591;
        public static final int umeng_common_gradient_red = 2130837592;
        /**
         * The six umeng_update_btn_check_ entries come before the umeng_update_button_ ones
         * because btn sorts before button. On and off each have a focused, a plain and a pressed
         * variant, at consecutive values.
         */
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837593;
        public static final int umeng_update_btn_check_off_holo_light = 2130837594;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837595;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837596;
        public static final int umeng_update_btn_check_on_holo_light = 2130837597;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837598;
        public static final int umeng_update_button_cancel_bg_focused = 2130837599;
        public static final int umeng_update_button_cancel_bg_normal = 2130837600;
        public static final int umeng_update_button_cancel_bg_selector = 2130837601;
        public static final int umeng_update_button_cancel_bg_tap = 2130837602;
        public static final int umeng_update_button_check_selector = 2130837603;
        public static final int umeng_update_button_close_bg_selector = 2130837604;
        public static final int umeng_update_button_ok_bg_focused = 2130837605;
        public static final int umeng_update_button_ok_bg_normal = 2130837606;
        public static final int umeng_update_button_ok_bg_selector = 2130837607;
        public static final int umeng_update_button_ok_bg_tap = 2130837608;
        public static final int umeng_update_close_bg_normal = 2130837609;
        public static final int umeng_update_close_bg_tap = 2130837610;
        public static final int umeng_update_dialog_bg = 2130837611;
        public static final int umeng_update_title_bg = 2130837612;
        public static final int umeng_update_wifi_disable = 2130837613;
    }
