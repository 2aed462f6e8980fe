/*
 * Gives each layout name an int Android resource identifier of the kind passed to
 * Activity.setContentView or LayoutInflater.inflate. The 29 values run unbroken from 2130903040 to
 * 2130903068, ascending in the same order as the names.
 */
package tv.galsania.paint;

public final class R$layout {
        public static final int activity_detail = 2130903040;
        public static final int activity_favourite = 2130903041;
        public static final int activity_filter = 2130903042;
        public static final int activity_history = 2130903043;
        public static final int activity_main = 2130903044;
        public static final int activity_player = 2130903045;
        public static final int activity_search = 2130903046;
        public static final int activity_search_result = 2130903047;
        public static final int activity_start = 2130903048;
        public static final int dialog_art = 2130903049;
        public static final int dialog_quit = 2130903050;
        public static final int dialog_tip = 2130903051;
        public static final int item_home = 2130903052;
        public static final int item_hotkey = 2130903053;
        public static final int item_keyboard = 2130903054;
        public static final int item_page = 2130903055;
        public static final int item_page_and_total = 2130903056;
        public static final int item_relative = 2130903057;
        public static final int item_type = 2130903058;
        /**
         * The five ls__inc_ layouts take 2130903059 to 2130903063, between item_type below and
         * page_grid above.
         */
        public static final int ls__inc_data_view = 2130903059;
        public static final int ls__inc_empty = 2130903060;
        public static final int ls__inc_error = 2130903061;
        public static final int ls__inc_listview = 2130903062;
        public static final int ls__inc_loading = 2130903063;
        public static final int page_grid = 2130903064;
        public static final int search_button = 2130903065;
        /**
         * R$id.stub_control_landscape shares this name and holds 2131296285; the value here,
         * 2130903066, identifies the layout, not a view.
         */
        public static final int stub_control_landscape = 2130903066;
        /**
         * The two umeng_ layouts hold the last values, 2130903067 and 2130903068.
         */
        public static final int umeng_common_download_notification = 2130903067;
        public static final int umeng_update_dialog = 2130903068;
    }
