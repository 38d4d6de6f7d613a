package com.selvatec.chatsdk;

public final class R {

    private R() {

    }

    public static final class color {

        public static final int selvatec_chat_colorAccent = 2131099807;

        public static final int selvatec_chat_pattern_grey = 2131099815;

        public static final int white = 2131100587;

        private color() {

        }
    }

    public static final class drawable {

        public static final int selvatec_chat_divider = 2131231158;

        public static final int selvatec_chat_ic_arrow_back_white_24dp = 2131231160;

        public static final int selvatec_chat_ic_background_pattern = 2131231161;

        public static final int selvatec_chat_ic_bot = 2131231162;

        public static final int selvatec_chat_ic_camera_black_48dp = 2131231163;

        public static final int selvatec_chat_ic_file_black_48dp = 2131231167;

        public static final int selvatec_chat_ic_gallery_black_48dp = 2131231169;

        public static final int selvatec_chat_ic_image_placeholder = 2131231170;

        public static final int selvatec_chat_ic_operator = 2131231172;

        public static final int selvatec_chat_ic_star = 2131231176;

        public static final int selvatec_chat_ic_star_filled = 2131231177;

        public static final int selvatec_chat_push_icon = 2131231178;

        private drawable() {

        }
    }

    public static final class id {

        public static final int animationview = 2131361909;

        public static final int button_action = 2131361978;

        public static final int button_close = 2131361980;

        public static final int button_error = 2131361985;

        public static final int button_file_send = 2131361987;

        public static final int button_menu = 2131361988;

        public static final int button_rate = 2131361989;

        public static final int button_send = 2131361991;

        public static final int coordinatorlayout_content = 2131362093;

        public static final int edittext_message = 2131362201;

        public static final int frame_file_progress = 2131362342;

        public static final int guideline_left = 2131362363;

        public static final int imageview_avatar = 2131362415;

        public static final int imageview_image = 2131362416;

        public static final int linear_file = 2131362477;

        public static final int linearlayout_actions = 2131362478;

        public static final int linearlayout_avatar = 2131362479;

        public static final int linearlayout_buttons_container = 2131362480;

        public static final int linearlayout_container = 2131362481;

        public static final int linearlayout_header_content = 2131362483;

        public static final int linearlayout_messages_preloader = 2131362485;

        public static final int linearlayout_rate_header = 2131362487;

        public static final int operator_avatar = 2131362673;

        public static final int operator_name = 2131362674;

        public static final int operator_title = 2131362675;

        public static final int pressed_buttons_container = 2131362754;

        public static final int progressFile = 2131362773;

        public static final int progressbar_history = 2131362780;

        public static final int progressbar_image = 2131362781;

        public static final int ratingbar_rate = 2131362792;

        public static final int recyclerview_action_menu = 2131362809;

        public static final int recyclerview_chat = 2131362810;

        public static final int text = 2131363018;

        public static final int textview_action = 2131363039;

        public static final int textview_button = 2131363040;

        public static final int textview_date = 2131363041;

        public static final int textview_delete = 2131363042;

        public static final int textview_filename = 2131363043;

        public static final int textview_filesize = 2131363044;

        public static final int textview_message = 2131363045;

        public static final int textview_rate = 2131363046;

        public static final int textview_repeat = 2131363047;

        public static final int toolbar = 2131363063;

        private id() {

        }
    }

    public static final class layout {

        public static final int activity_image = 2131558433;

        public static final int buttons_container = 2131558455;

        public static final int dialog_message_action = 2131558488;

        public static final int dialog_rate_sheet = 2131558489;

        public static final int fragment_chat = 2131558512;

        public static final int item_action_button = 2131558539;

        public static final int item_chat_button = 2131558549;

        public static final int item_disconnected_operator = 2131558553;

        public static final int item_file = 2131558555;

        public static final int item_history_loader = 2131558557;

        public static final int item_image = 2131558558;

        public static final int item_incoming_message = 2131558559;

        public static final int item_incoming_typing = 2131558560;

        public static final int item_joined_operator = 2131558562;

        public static final int item_outgoing_message = 2131558574;

        public static final int item_pressed_button = 2131558577;

        public static final int item_text = 2131558594;

        public static final int item_typing = 2131558596;

        public static final int popup_action_menu = 2131558697;

        public static final int toast = 2131558746;

        private layout() {

        }
    }

    public static final class string {

        public static final int selvatec_chat_default_notification_channel_id = 2131952036;

        public static final int selvatec_chat_error_occurred_while_downloading_file_from_server = 2131952038;

        public static final int selvatec_chat_error_occurred_while_opening_file = 2131952039;

        public static final int selvatec_chat_format_filesize = 2131952042;

        public static final int selvatec_chat_open_gallery = 2131952047;

        public static final int selvatec_chat_operator_disconnected = 2131952048;

        public static final int selvatec_chat_rate_agent = 2131952050;

        public static final int selvatec_chat_rate_bot = 2131952051;

        public static final int selvatec_chat_select_app_open_file = 2131952053;

        public static final int selvatec_chat_select_file = 2131952054;

        public static final int selvatec_chat_send_file = 2131952055;

        public static final int selvatec_chat_take_photo = 2131952056;

        public static final int selvatec_chat_text_copied_clipboard = 2131952057;

        public static final int selvatec_chat_too_large_file = 2131952058;

        public static final int selvatec_chat_upload_error = 2131952060;

        public static final int selvatec_chat_waiting_for_internet = 2131952061;

        public static final int selvatec_chat_waiting_for_server = 2131952062;

        public static final int selvatec_chat_you_received_new_message = 2131952064;

        private string() {

        }
    }
}
