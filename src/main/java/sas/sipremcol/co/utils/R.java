package sas.sipremcol.co.utils;

public final class R {
    private R() {}

    public static final class anim {
        public static final int dialog_fragment_slide_in = 2130771996;
        public static final int dialog_fragment_slide_out = 2130771997;
        public static final int fragment_animation_in_fade;
        public static final int fragment_animation_out_fade;
        public static final int item_animation_fall_down = 2130772001;
        public static final int layout_animation_fall_down = 2130772002;

        private anim() {
        }

        static {
            fragment_animation_in_fade = 2130771998;
            fragment_animation_out_fade = 2130771999;
        }
    }

    public static final class attr {

        public static final int descriptionText = 2130968891;
        public static final int hint = 2130969049;
        public static final int hintIcon = 2130969052;
        public static final int hintText = 2130969053;
        public static final int hintTitleText = 2130969056;

        public static final int setEmptyBackground = 2130969417;
        public static final int setEmptyButtonText = 2130969418;
        public static final int setEmptyIcon = 2130969419;
        public static final int setEmptyMessageText = 2130969420;
        public static final int setEmptyTitleText = 2130969421;

        public static final int setErrorBackground = 2130969422;
        public static final int setErrorButtonText = 2130969423;
        public static final int setErrorIcon = 2130969424;
        public static final int setErrorText = 2130969425;
        public static final int setLoadingBackground = 2130969427;
        public static final int setLoadingText = 2130969428;
        public static final int setMenuBackground = 2130969429;
        public static final int setMenuIcon = 2130969430;
        public static final int setMenuText = 2130969431;
        public static final int setOptionIcon = 2130969432;
        public static final int setOptionIconBackground = 2130969433;
        public static final int setRecyclerViewBackground = 2130969436;
        public static final int setLayoutsHeight = 2130969426;
        public static final int setOptionText = 2130969434;
        public static final int setOptionTextBackground = 2130969435;
        public static final int showEmptyButton = 2130969450;
        public static final int showEmptyIcon = 2130969451;
        public static final int showErrorButton = 2130969452;
        public static final int showErrorIcon = 2130969453;
        public static final int showHint = 2130969454;
        public static final int showMenuIcon = 2130969455;
        public static final int title = 2130969617;
        public static final int titleText = 2130969628;

        public static final int cardBackgroundResource = 2130968712;
        public static final int cardIcon = 2130968716;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099698;
        public static final int colorBackgroundCardBlue = 2131099699;
        public static final int colorBackgroundCardGray = 2131099700;
        public static final int colorBackgroundCardGrayBlue = 2131099701;
        public static final int colorBackgroundCardGreen = 2131099702;
        public static final int colorBackgroundCardOrange = 2131099703;
        public static final int colorBackgroundCardPurple = 2131099704;
        public static final int colorBackgroundCardRed = 2131099705;
        public static final int colorBackgroundCardYellow = 2131099706;
        public static final int colorBackgroundGrayDark;
        public static final int colorBackgroundGrayLight = 2131099709;
        public static final int colorBackgroundInnerLayout = 2131099710;
        public static final int colorBackgroundLight;
        public static final int colorBackgroundLightForms = 2131099712;
        public static final int colorBackgroundSemiTransparent = 2131099713;
        public static final int colorBackgroundSipremLightBlue = 2131099714;
        public static final int colorCardTitle = 2131099718;
        public static final int colorCardTitleBlue = 2131099719;
        public static final int colorCardTitlePurple = 2131099720;
        public static final int colorCardTitleRed = 2131099721;
        public static final int colorCardTitleRedLight;
        public static final int colorCardTitleSecondary = 2131099723;
        public static final int colorDefaultDarkBackground = 2131099724;
        public static final int colorDefaultIndicatorExtra = 2131099725;
        public static final int colorDefaultLightExtra = 2131099726;
        public static final int colorFloatingActionOption;
        public static final int colorFloatingActionOptionBackground;

        public static final int colorPrimary;
        public static final int colorPrimaryDark = 2131099736;
        public static final int colorPrimaryDarkForDark = 2131099737;
        public static final int colorPrimaryForDark = 2131099738;
        public static final int colorRetryEmptyButton = 2131099739;
        public static final int colorSipremBlue;
        public static final int colorSipremBlueDark = 2131099741;
        public static final int drag_handler = 2131099799;
        public static final int search_view_light_blue = 2131100317;
        public static final int send_button_color = 2131100322;

        private color() {
        }

        static {
            colorBackgroundGrayDark = 2131099708;
            colorBackgroundLight = 2131099711;
            colorCardTitleRedLight = 2131099722;
            colorFloatingActionOption = 2131099729;
            colorFloatingActionOptionBackground = 2131099730;

            colorPrimary = 2131099735;

            colorSipremBlue = 2131099740;
        }
    }

    public static final class dimen {
        public static final int bottom_sheet_corner_radius = 2131165267;
        public static final int dimen_fab_menu_height = 2131165330;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int background_text_shadow_gray_corner_8 = 2131230812;
        public static final int bkg_bottom_sheet = 2131230813;
        public static final int bkg_bottom_sheet_dialog = 2131230814;
        public static final int bkg_bottom_sheet_dialog_tab = 2131230815;
        public static final int bkg_dialog_fragment_material_3 = 2131230816;

        public static final int bkg_drag_handler = 2131230817;
        public static final int bkg_semi_transparent = 2131230818;
        public static final int bkg_semi_transparent_oval = 2131230819;
        public static final int bkg_shape_stroke_red = 2131230820;

        public static final int ic_add_dg = 2131230899;
        public static final int ic_add_photo_alternate_dg;
        public static final int ic_arrow_back_dg = 2131230902;
        public static final int ic_arrow_drop_down = 2131230903;
        public static final int ic_autorenew_dark_gray = 2131230904;

        public static final int ic_baseline_close_24_white;
        public static final int ic_baseline_keyboard_arrow_left_24_white;
        public static final int ic_baseline_more_vert_24_white;
        public static final int ic_broken_image_dark_gray;
        public static final int ic_broken_image_white;
        public static final int ic_bug_report = 2131230935;
        public static final int ic_build_circle_dg = 2131230936;
        public static final int ic_cached_dg = 2131230937;
        public static final int ic_camera;
        public static final int ic_camera_alt = 2131230939;
        public static final int ic_cancel_schedule_send_white;

        public static final int ic_check_circle_dark_gray = 2131230943;
        public static final int ic_check_circle_dg = 2131230944;
        public static final int ic_check_circle_green = 2131230945;

        public static final int ic_close_dark_gray = 2131230948;
        public static final int ic_close_dg;
        public static final int ic_close_w;
        public static final int ic_close_white;

        public static final int ic_cloud_done_white;
        public static final int ic_cloud_upload_white;
        public static final int ic_compress_dark_gray = 2131230955;

        public static final int ic_delete_dg;
        public static final int ic_delete_forever_white;

        public static final int ic_dialpad_dark_gray = 2131230958;

        public static final int ic_download_for_offline_white;
        public static final int ic_email_dark_gray = 2131230961;

        public static final int ic_empty_state_cut;

        public static final int ic_error;
        public static final int ic_file_download_off_white;

        public static final int ic_flaticon = 2131230967;

        public static final int ic_flip_camera_ios_dg;
        public static final int ic_image_dg;
        public static final int ic_keyboard_arrow_down_dark_gray = 2131230971;
        public static final int ic_keyboard_arrow_right = 2131230972;

        public static final int ic_language = 2131230974;
        public static final int ic_local_phone_dark_gray = 2131230975;
        public static final int ic_location_on = 2131230976;
        public static final int ic_lock_dark_gray = 2131230977;

        public static final int ic_more_vert_dark_gray = 2131230988;

        public static final int ic_person_dark_gray = 2131230998;
        public static final int ic_phone_dark_gray = 2131231000;
        public static final int ic_picture_as_pdf_w = 2131231001;
        public static final int ic_print_dg = 2131231003;
        public static final int ic_refresh_w = 2131231004;

        public static final int ic_remove_red_eye_dg;
        public static final int ic_remove_red_eye_white = 2131231007;
        public static final int ic_save = 2131231008;
        public static final int ic_search_dg = 2131231009;

        public static final int ic_search_off = 2131231010;

        public static final int ic_send = 2131231012;
        public static final int ic_settings_bluetooth_w = 2131231013;
        public static final int ic_settings_dg = 2131231014;


        public static final int ic_signal_cellular_connected_no_internet_1_bar = 2131231015;

        public static final int ic_siprem;

        public static final int ic_siprem_banner = 2131231017;

        public static final int ic_siprem_jpg = 2131231018;

        public static final int ic_siprem_logo = 2131231019;
        public static final int ic_stat_notification;

        public static final int ic_twotone_bluetooth = 2131231022;
        public static final int ic_twotone_cancel = 2131231023;
        public static final int ic_twotone_check_circle = 2131231024;
        public static final int ic_twotone_memory = 2131231025;
        public static final int ic_twotone_print = 2131231026;
        public static final int ic_vibration = 2131231027;
        public static final int ic_videocam_dg;
        public static final int ic_warning_orange;
        public static final int ic_warning_red = 2131231032;
        public static final int ic_whatsapp = 2131231033;
        public static final int ic_work = 2131231034;

        private drawable() {
        }

        static {
            ic_add_photo_alternate_dg = 2131230900;
            ic_baseline_close_24_white = 2131230912;
            ic_baseline_keyboard_arrow_left_24_white = 2131230919;
            ic_baseline_more_vert_24_white = 2131230923;
            ic_broken_image_dark_gray = 2131230933;
            ic_broken_image_white = 2131230934;
            ic_camera = 2131230938;
            ic_cancel_schedule_send_white = 2131230940;

            ic_close_dg = 2131230949;
            ic_close_w = 2131230950;
            ic_close_white = 2131230951;

            ic_cloud_done_white = 2131230953;
            ic_cloud_upload_white = 2131230954;

            ic_delete_dg = 2131230956;
            ic_delete_forever_white = 2131230957;

            ic_download_for_offline_white = 2131230960;
            ic_empty_state_cut = 2131230963;

            ic_error = 2131230964;
            ic_file_download_off_white = 2131230966;

            ic_flip_camera_ios_dg = 2131230968;
            ic_image_dg = 2131230970;

            ic_remove_red_eye_dg = 2131231006;

            ic_siprem = 2131231016;

            ic_stat_notification = 2131231020;

            ic_videocam_dg = 2131231028;
            ic_warning_orange = 2131231031;
        }
    }

    public static final class id_2 {
        public static final int action_add_new_print_device;
        public static final int action_delete;
        public static final int action_download_pdf;
        public static final int action_update;
        public static final int appBarLayout;
        public static final int btn_clear;
        public static final int btn_save;
        public static final int button_back;
        public static final int button_cancel;
        public static final int button_continue;
        public static final int button_preview;
        public static final int button_print;
        public static final int button_re_send;
        public static final int button_request_permissions;
        public static final int button_retry;
        public static final int button_send;
        public static final int button_settings;
        public static final int button_test;
        public static final int button_update;
        public static final int card;
        public static final int cardView;
        public static final int cardView_bluetooth;
        public static final int cardView_camera;
        public static final int cardView_internet;
        public static final int cardView_location;
        public static final int cardView_main;
        public static final int cardView_phone;
        public static final int cardView_storage;
        public static final int cardView_vibrate;
        public static final int card_bluetooth_disabled;
        public static final int card_loading;
        public static final int card_printer;
        public static final int card_search;
        public static final int card_selection;
        public static final int check;
        public static final int checkbox;
        public static final int chipGroup;
        public static final int chip_step_1;
        public static final int chip_step_2;
        public static final int chip_step_3;
        public static final int code_digit_1;
        public static final int code_digit_2;
        public static final int code_digit_3;
        public static final int code_digit_4;
        public static final int code_input_1;
        public static final int code_input_2;
        public static final int code_input_3;
        public static final int code_input_4;
        public static final int constraintLayout = 2131296544;
        public static final int container = 2131296564;
        public static final int coordinatorLayout;

        public static final int desc;
        public static final int drag_handler;
        public static final int eFab_send;
        public static final int errorMsg;
        public static final int extendedFloatingActionButton;
        public static final int fab;
        public static final int floatingActionButton;
        public static final int frame1 = 2131296749;
        public static final int frame_empty;
        public static final int frame_no_data;
        public static final int frame_search;
        public static final int hint;
        public static final int icon;
        public static final int icon_disable;
        public static final int icon_enable;
        public static final int icon_printer;
        public static final int imageView;
        public static final int imageView_compress;
        public static final int imageView_icon;
        public static final int imageView_menu;
        public static final int imageView_menuList;
        public static final int imageView_more;
        public static final int image_ok;
        public static final int input_code;
        public static final int input_obs;
        public static final int input_pass;
        public static final int input_pass_repeat;
        public static final int input_phone;
        public static final int input_user;

        public static final int layout_empty;
        public static final int layout_error;
        public static final int layout_loading;
        public static final int layout_obs;
        public static final int linear = 2131296891;
        public static final int linearLayout;
        public static final int linearLayout_1;
        public static final int linearLayout_2;
        public static final int linearLayout_3;
        public static final int linearLayout_email;
        public static final int linearLayout_extra_1;
        public static final int linearLayout_extra_2;

        public static final int linearLayout_hint;
        public static final int linearLayout_list;
        public static final int linearLayout_main;
        public static final int linearLayout_phone;
        public static final int linearLayout_quantity;
        public static final int linearLayout_title;
        public static final int linearLayout_whatsapp;
        public static final int linear_bottom;
        public static final int linear_buttons;

        public static final int linear_counter;
        public static final int linear_image_ok;

        public static final int linear_text_failed;
        public static final int main = 2131296947;
        public static final int materialButton;
        public static final int materialButton_connect;
        public static final int materialButton_disconnect;
        public static final int materialButton_replace;

        public static final int materialCardView;
        public static final int materialCardView_disabled;
        public static final int materialCardView_hint;
        public static final int materialCardView_info;
        public static final int materialCardView_loading;
        public static final int materialCardView_ok;

        public static final int materialCheckbox;
        public static final int menu_search = 2131297006;
        public static final int number;
        public static final int progress;
        public static final int progressBar;
        public static final int progress_bar;
        public static final int progress_loading;
        public static final int radio;
        public static final int recyclerView;
        public static final int recyclerViewWithStates;

        public static final int recycler_images;
        public static final int recycler_info;
        public static final int recycler_view;

        public static final int retryButton;
        public static final int search;
        public static final int searchView;
        public static final int search_view;

        public static final int signature_pad;
        public static final int spinner_tipo;
        public static final int spn_device;
        public static final int sub_container;

        public static final int swipeRefreshLayout;
        public static final int textView;
        public static final int textView_1;
        public static final int textView_2;
        public static final int textView_3;
        public static final int textView_appVersion;
        public static final int textView_appVersionSiprem;

        public static final int textView_databaseVersion;
        public static final int textView_description;
        public static final int textView_description_1;
        public static final int textView_description_2;
        public static final int textView_description_3;

        public static final int textView_email;

        public static final int textView_extra_1;
        public static final int textView_extra_2;

        public static final int textView_hint;
        public static final int textView_hintList;
        public static final int textView_loading;

        public static final int textView_location;
        public static final int textView_message;


        public static final int textView_name;

        public static final int textView_phone_1;

        public static final int textView_primary;
        public static final int textView_quantity;
        public static final int textView_quantityList;

        public static final int textView_secondary;
        public static final int textView_size;

        public static final int textView_state;
        public static final int textView_title;

        public static final int textView_title_1;

        public static final int textView_title_2;

        public static final int textView_title_3;

        public static final int textView_whatsapp_1;
        public static final int text_config_bt;
        public static final int text_content;
        public static final int text_count;
        public static final int text_desc;
        public static final int text_description;
        public static final int text_failed;
        public static final int text_hint;
        public static final int text_imagesCount;
        public static final int text_infoCount;
        public static final int text_loading;
        public static final int text_name;
        public static final int text_percent;
        public static final int text_printer;
        public static final int text_protocol;
        public static final int text_ref_device;
        public static final int text_size;
        public static final int text_state;
        public static final int text_title;
        public static final int title;
        public static final int toolbar;
        public static final int videoView;
        public static final int view;
        public static final int viewPager2;
        public static final int view_1;
        public static final int view_2;
        public static final int view_indicative;
        public static final int view_notch;
        public static final int view_separator;
        public static final int view_state;
        public static final int webView;

        private id_2() {
        }

        static {
            action_add_new_print_device = 2131296305;
            action_delete = 2131296315;
            action_download_pdf = 2131296317;
            action_update = 2131296325;
            appBarLayout = 2131296338;
            btn_clear = 2131296398;
            btn_save = 2131296421;
            button_back = 2131296433;
            button_cancel = 2131296434;
            button_continue = 2131296435;
            button_preview = 2131296439;
            button_print = 2131296440;
            button_re_send = 2131296441;
            button_request_permissions = 2131296444;
            button_retry = 2131296445;
            button_send = 2131296446;
            button_settings = 2131296447;
            button_test = 2131296448;
            button_update = 2131296450;
            card = 2131296455;
            cardView = 2131296456;
            cardView_bluetooth = 2131296461;
            cardView_camera = 2131296462;
            cardView_internet = 2131296468;
            cardView_location = 2131296469;
            cardView_main = 2131296470;
            cardView_phone = 2131296472;
            cardView_storage = 2131296474;
            cardView_vibrate = 2131296475;
            card_bluetooth_disabled = 2131296477;
            card_loading = 2131296487;
            card_printer = 2131296489;
            card_search = 2131296493;
            card_selection = 2131296495;
            check = 2131296507;
            checkbox = 2131296510;
            chipGroup = 2131296516;
            chip_step_1 = 2131296522;
            chip_step_2 = 2131296523;
            chip_step_3 = 2131296524;
            code_digit_1 = 2131296531;
            code_digit_2 = 2131296532;
            code_digit_3 = 2131296533;
            code_digit_4 = 2131296534;
            code_input_1 = 2131296535;
            code_input_2 = 2131296536;
            code_input_3 = 2131296537;
            code_input_4 = 2131296538;
            coordinatorLayout = 2131296570;
            desc = 2131296588;
            drag_handler = 2131296610;
            eFab_send = 2131296615;
            errorMsg = 2131296721;
            extendedFloatingActionButton = 2131296725;
            fab = 2131296726;
            floatingActionButton = 2131296745;
            frame_empty = 2131296750;
            frame_no_data = 2131296751;
            frame_search = 2131296752;
            hint = 2131296770;
            icon = 2131296775;
            icon_disable = 2131296776;
            icon_enable = 2131296777;
            icon_printer = 2131296780;
            imageView = 2131296785;
            imageView_compress = 2131296787;
            imageView_icon = 2131296788;
            imageView_menu = 2131296789;
            imageView_menuList = 2131296790;
            imageView_more = 2131296791;
            image_ok = 2131296797;
            input_code = 2131296820;
            input_obs = 2131296821;
            input_pass = 2131296822;
            input_pass_repeat = 2131296823;
            input_phone = 2131296824;
            input_user = 2131296825;


            layout_empty = 2131296867;
            layout_error = 2131296868;
            layout_loading = 2131296871;
            layout_obs = 2131296878;
            linearLayout = 2131296895;
            linearLayout_1 = 2131296896;
            linearLayout_2 = 2131296897;
            linearLayout_3 = 2131296898;
            linearLayout_email = 2131296900;
            linearLayout_extra_1 = 2131296901;
            linearLayout_extra_2 = 2131296902;

            linearLayout_hint = 2131296903;
            linearLayout_list = 2131296907;
            linearLayout_main = 2131296908;
            linearLayout_phone = 2131296910;
            linearLayout_quantity = 2131296911;
            linearLayout_title = 2131296916;
            linearLayout_whatsapp = 2131296919;
            linear_bottom = 2131296930;
            linear_buttons = 2131296931;

            linear_counter = 2131296932;
            linear_image_ok = 2131296934;

            linear_text_failed = 2131296941;
            materialButton = 2131296953;
            materialButton_connect = 2131296957;
            materialButton_disconnect = 2131296959;
            materialButton_replace = 2131296962;

            materialCardView = 2131296965;
            materialCardView_disabled = 2131296966;
            materialCardView_hint = 2131296967;
            materialCardView_info = 2131296968;
            materialCardView_loading = 2131296969;
            materialCardView_ok = 2131296970;
            materialCheckbox = 2131296971;
            number = 2131297063;
            progress = 2131297088;
            progressBar = 2131297089;
            progress_bar = 2131297091;
            progress_loading = 2131297094;
            radio = 2131297101;
            recyclerView = 2131297112;
            recyclerViewWithStates = 2131297113;
            recycler_images = 2131297123;
            recycler_info = 2131297136;
            recycler_view = 2131297144;

            retryButton = 2131297155;
            search = 2131297177;

            searchView = 2131297178;
            search_view = 2131297188;

            signature_pad = 2131297197;
            spinner_tipo = 2131297213;
            spn_device = 2131297243;
            sub_container = 2131297282;

            swipeRefreshLayout = 2131297286;
            textView = 2131297339;
            textView_1 = 2131297340;
            textView_2 = 2131297341;
            textView_3 = 2131297342;
            textView_appVersion = 2131297343;
            textView_appVersionSiprem = 2131297344;

            textView_databaseVersion = 2131297347;
            textView_description = 2131297348;
            textView_description_1 = 2131297349;
            textView_description_2 = 2131297350;
            textView_description_3 = 2131297351;

            textView_email = 2131297354;

            textView_extra_1 = 2131297356;
            textView_extra_2 = 2131297357;

            textView_hint = 2131297359;
            textView_hintList = 2131297360;
            textView_loading = 2131297361;

            textView_location = 2131297363;
            textView_message = 2131297364;


            textView_name = 2131297366;

            textView_phone_1 = 2131297369;

            textView_primary = 2131297370;
            textView_quantity = 2131297371;
            textView_quantityList = 2131297372;

            textView_secondary = 2131297373;
            textView_size = 2131297374;

            textView_state = 2131297375;
            textView_title = 2131297377;

            textView_title_1 = 2131297378;

            textView_title_2 = 2131297379;

            textView_title_3 = 2131297380;

            textView_whatsapp_1 = 2131297381;
            text_config_bt = 2131297383;
            text_content = 2131297384;
            text_count = 2131297385;
            text_desc = 2131297386;
            text_description = 2131297387;
            text_failed = 2131297389;
            text_hint = 2131297390;
            text_imagesCount = 2131297393;
            text_infoCount = 2131297395;
            text_loading = 2131297399;
            text_name = 2131297400;
            text_percent = 2131297401;
            text_printer = 2131297402;
            text_protocol = 2131297403;
            text_ref_device = 2131297404;
            text_size = 2131297405;
            text_state = 2131297406;
            text_title = 2131297407;
            title = 2131297436;
            toolbar = 2131297442;
            videoView = 2131297551;
            view = 2131297552;
            viewPager2 = 2131297553;
            view_1 = 2131297554;
            view_2 = 2131297555;
            view_indicative = 2131297556;
            view_notch = 2131297557;
            view_separator = 2131297559;
            view_state = 2131297560;
            webView = 2131297567;
        }
    }

    public static final class layout {

        public static final int activity_change_pass;

        public static final int dialog_fragment_help;
        public static final int dialog_fragment_info;
        public static final int dialog_fragment_loading;
        public static final int dialog_fragment_media_preview;
        public static final int dialog_fragment_restore_data;
        public static final int dialog_fragment_sync_data;
        public static final int dialog_progress_bar;
        public static final int dialog_request_permissions;

        public static final int fragment_bluetooth_print_dialog;
        public static final int fragment_bt_print_manager_dialog;
        public static final int fragment_change_pass_step1;
        public static final int fragment_change_pass_step2;
        public static final int fragment_change_pass_step3;

        public static final int fragment_draw_signature_dialog;
        public static final int fragment_dynamic_menu_bottom;
        public static final int fragment_easy_bluetooth_print_dialog;
        public static final int fragment_filter_simple_list_d;
        public static final int fragment_find_bottom;

        public static final int fragment_info_pending_dialog;

        public static final int fragment_list_media_dialog;

        public static final int fragment_media_file_preview;
        public static final int fragment_menu_bottom;

        public static final int fragment_pdf_view_dialog;

        public static final int fragment_report_dialog;

        public static final int fragment_select_list_d;
        public static final int fragment_select_printer_dialog;
        public static final int item_bluetooth_device;

        public static final int item_find;
        public static final int item_find_state_adapter;

        public static final int item_info;
        public static final int item_list_text;

        public static final int item_media_file;
        public static final int item_menu;
        public static final int item_menu_check;
        public static final int item_menu_horizontal;
        public static final int item_menu_radio;
        public static final int item_pending;
        public static final int item_printer;
        public static final int item_support_contact;
        public static final int item_text_1;
        public static final int layout_button_loading;

        public static final int layout_floating_action_menu;
        public static final int layout_floating_action_option;
        public static final int layout_head_filter_count;
        public static final int layout_item_generic_complex;
        public static final int layout_item_generic_complex_check;
        public static final int layout_item_generic_complex_check_quantity;
        public static final int layout_item_generic_complex_check_quantity_list;
        public static final int layout_item_generic_complex_extra;
        public static final int layout_item_generic_complex_menu;
        public static final int layout_item_generic_media;
        public static final int layout_item_generic_media_invalid;
        public static final int layout_item_menu;
        public static final int layout_material_button_loading;
        public static final int layout_recycler_view_with_states;
        public static final int layout_recycler_view_with_states_empty;
        public static final int layout_recycler_view_with_states_error;
        public static final int layout_recycler_view_with_states_loading;

        private layout() {
        }

        static {
            activity_change_pass = 2131492895;
            dialog_fragment_help = 2131492950;
            dialog_fragment_info = 2131492951;
            dialog_fragment_loading = 2131492952;
            dialog_fragment_media_preview = 2131492953;
            dialog_fragment_restore_data = 2131492954;
            dialog_fragment_sync_data = 2131492955;
            dialog_progress_bar = 2131492957;
            dialog_request_permissions = 2131492958;
            fragment_bluetooth_print_dialog = 2131492967;
            fragment_bt_print_manager_dialog = 2131492968;
            fragment_change_pass_step1 = 2131492970;
            fragment_change_pass_step2 = 2131492971;
            fragment_change_pass_step3 = 2131492972;
            fragment_draw_signature_dialog = 2131492974;
            fragment_dynamic_menu_bottom = 2131492975;
            fragment_easy_bluetooth_print_dialog = 2131492976;
            fragment_filter_simple_list_d = 2131492977;
            fragment_find_bottom = 2131492978;
            fragment_info_pending_dialog = 2131492980;
            fragment_list_media_dialog = 2131492983;
            fragment_media_file_preview = 2131492987;
            fragment_menu_bottom = 2131492988;
            fragment_pdf_view_dialog = 2131492990;
            fragment_report_dialog = 2131492993;
            fragment_select_list_d = 2131492996;
            fragment_select_printer_dialog = 2131492997;
            item_bluetooth_device = 2131493003;
            item_find = 2131493005;
            item_find_state_adapter = 2131493006;
            item_info = 2131493010;
            item_list_text = 2131493011;
            item_media_file = 2131493015;
            item_menu = 2131493017;
            item_menu_check = 2131493018;
            item_menu_horizontal = 2131493019;

            item_menu_radio = 2131493020;
            item_pending = 2131493024;
            item_printer = 2131493026;
            item_support_contact = 2131493030;
            item_text_1 = 2131493031;
            layout_button_loading = 2131493035;
            layout_floating_action_menu = 2131493036;
            layout_floating_action_option = 2131493037;

            layout_head_filter_count = 2131493038;
            layout_item_generic_complex = 2131493039;
            layout_item_generic_complex_check = 2131493040;
            layout_item_generic_complex_check_quantity = 2131493041;

            layout_item_generic_complex_check_quantity_list = 2131493042;

            layout_item_generic_complex_extra = 2131493043;
            layout_item_generic_complex_menu = 2131493044;
            layout_item_generic_media = 2131493045;

            layout_item_generic_media_invalid = 2131493046;
            layout_item_menu = 2131493047;
            layout_material_button_loading = 2131493048;

            layout_recycler_view_with_states = 2131493049;
            layout_recycler_view_with_states_empty = 2131493050;
            layout_recycler_view_with_states_error = 2131493051;
            layout_recycler_view_with_states_loading = 2131493052;
        }
    }

    public static final class menu {
        public static final int menu_media_file_preview_frag;
        public static final int menu_only_search = 2131558409;
        public static final int menu_print;
        public static final int pdf_view;

        private menu() {
        }

        static {
            menu_media_file_preview_frag = 2131558407;
            menu_print = 2131558410;
            pdf_view = 2131558411;
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int printing = 2131755009;

        private raw() {
        }
    }

    public static final class string {
        public static final int actualizar = 2131820571;
        public static final int al_reportar_la_incidencia_se_respalda_la_informaci_n_digitada_garantizando_esta_el_anexar_observaciones_y_el_tipo_de_incidencia_es_opcional = 2131820573;
        public static final int anotaci_n_aseg_rese_de_seleccionar_la_referencia = 2131820575;
        public static final int anotaci_n_si_la_impresora_no_aparace_en_la_lista = 2131820576;
        public static final int cancelar = 2131820584;
        public static final int confirmaci_n = 2131820610;
        public static final int continuar = 2131820612;
        public static final int debe_ingresar_una_observaci_n = 2131820614;
        public static final int debe_seleccionar_un_tipo_de_incidencia = 2131820615;
        public static final int descargar = 2131820617;
        public static final int desea_descargar_el_manual_de_usuario = 2131820618;
        public static final int enviar = 2131820620;
        public static final int enviar_reporte = 2131820621;
        public static final int error_de_conexi_n = 2131820623;
        public static final int este_campo_es_opcional = 2131820625;
        public static final int guardar_firma = 2131820638;
        public static final int hello_blank_fragment = 2131820639;
        public static final int impresi_n_de_prueba = 2131820643;
        public static final int imprimir = 2131820644;
        public static final int informaci_n_pendiente = 2131820645;
        public static final int ingrese_las_observaciones = 2131820646;
        public static final int ir_a_configuraci_n_de_bluetooth = 2131820648;
        public static final int lanzar_de_forma_manual_el_servicio_para_enviar = 2131820653;
        public static final int limpiar = 2131820654;
        public static final int lorem_ipsum = 2131820656;
        public static final int no_disponible = 2131820730;
        public static final int no_existe_informaci_n_pendiente_para_ser_enviadas = 2131820731;
        public static final int no_existen_elementos_para_listar = 2131820732;
        public static final int no_existen_imagenes_para_ser_listadas = 2131820733;
        public static final int no_existen_imagenes_pendientes_para_ser_enviadas = 2131820734;
        public static final int no_hay_elementos = 2131820735;
        public static final int no_hay_imagenes = 2131820736;
        public static final int no_se_encuentran_elementos_para_ser_listados = 2131820738;
        public static final int no_se_pudo_establecer_conexi_n_con_el_servidor = 2131820739;
        public static final int nombre = 2131820741;
        public static final int reenviar_c_digo = 2131820750;
        public static final int reenviar_c_digo_counter = 2131820751;
        public static final int reintentar = 2131820752;
        public static final int reporte_de_incidencia = 2131820754;
        public static final int reporte_exitoso = 2131820756;
        public static final int restablecer_contrase_a = 2131820757;
        public static final int retry = 2131820758;
        public static final int seleccione_la_impresora = 2131820763;
        public static final int seleccione_la_referencia_de_la_impresora = 2131820764;
        public static final int seleccione_un_a_referencia = 2131820765;
        public static final int si_descargar = 2131820766;
        public static final int si_est_s_presentando_inconvenientes_o_tienes_dudas = 2131820767;
        public static final int sin_informaci_n = 2131820769;
        public static final int sin_resultados = 2131820770;
        public static final int tama_o = 2131820861;
        public static final int text_ = 2131820862;
        public static final int text_0 = 2131820863;
        public static final int text_0_percent = 2131820864;
        public static final int text_57_311_6229362 = 2131820866;
        public static final int text_57_322_7454713 = 2131820867;
        public static final int text_a_adir_elemento = 2131820868;
        public static final int text_add_some_element = 2131820870;
        public static final int text_algo_sali_mal = 2131820871;
        public static final int text_ayuda_y_soporte_siprem = 2131820873;
        public static final int text_bibliotecas_de_c_digo_abierto = 2131820874;
        public static final int text_buscar = 2131820875;
        public static final int text_cantidad = 2131820876;
        public static final int text_cargando = 2131820878;
        public static final int text_cargando_dispositivos = 2131820879;
        public static final int text_conectar = 2131820880;
        public static final int text_default_image_content_description = 2131820885;
        public static final int text_desarrollo_y_distribuci_n = 2131820886;
        public static final int text_desconectar = 2131820887;
        public static final int text_descripci_n = 2131820888;
        public static final int text_estado_del_bluetooth = 2131820895;
        public static final int text_firma = 2131820896;
        public static final int text_flaticon = 2131820897;
        public static final int text_guardar = 2131820898;
        public static final int text_hint = 2131820900;
        public static final int text_hint_list = 2131820901;
        public static final int text_imagen_no_disonible = 2131820903;
        public static final int text_imprimir = 2131820904;
        public static final int text_lenguaje = 2131820907;
        public static final int text_limpiar = 2131820908;
        public static final int text_menu = 2131820911;
        public static final int text_no_finalice_o_cierre_la_aplicaci_n_durante = 2131820913;
        public static final int text_no_finalice_o_cierre_la_aplicacion = 2131820914;
        public static final int text_no_hay_nada_aqu = 2131820915;
        public static final int text_no_se_ecuentra_conectado = 2131820916;
        public static final int text_no_se_encuentran_dispositivos_sincronizados = 2131820917;
        public static final int text_no_se_encuentran_dispositivos_v = 2131820918;
        public static final int text_nothing_there = 2131820921;
        public static final int text_numeral = 2131820922;
        public static final int text_opci_n_de_menu = 2131820923;
        public static final int text_ops = 2131820924;
        public static final int text_paso_1 = 2131820925;
        public static final int text_paso_2 = 2131820926;
        public static final int text_paso_3 = 2131820927;
        public static final int text_probar = 2131820928;
        public static final int text_realizar_impresi_n = 2131820929;
        public static final int text_reemplazar = 2131820930;
        public static final int text_reintentar = 2131820932;
        public static final int text_restrableciendo_informaci_n = 2131820933;
        public static final int text_sin_informacion = 2131820941;
        public static final int text_sin_seleccionar = 2131820942;
        public static final int text_sincronizando_informacion = 2131820943;
        public static final int text_siprem_progress_dialog = 2131820944;
        public static final int text_sipremcol_s_a_s = 2131820945;
        public static final int text_something_went_wrong = 2131820946;
        public static final int text_soporte_sipremcol_co = 2131820947;
        public static final int text_tama_o = 2131820948;
        public static final int text_text_1 = 2131820949;
        public static final int text_text_2 = 2131820950;
        public static final int text_text_primary = 2131820951;
        public static final int text_text_secondary = 2131820952;
        public static final int text_text_title_1 = 2131820953;
        public static final int text_text_title_2 = 2131820954;
        public static final int text_title = 2131820955;
        public static final int text_versi_n_de_la_aplicaci_n = 2131820958;
        public static final int u_imagenes_pendientes_por_enviar = 2131820964;
        public static final int u_informacion_pendientes_por_enviar = 2131820965;
        public static final int ubicaci_n = 2131820966;
        public static final int versi_n_de_base_de_datos = 2131820968;
        public static final int versi_n_siprem_del_aplicativo = 2131820969;
        public static final int view_to_preview_an_image = 2131820970;
        public static final int vista_previa = 2131820971;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_FullScreenDialog;
        public static final int AppTheme_Material = 2131886090;
        public static final int AppTheme_Material3 = 2131886091;

        public static final int BaseBottomSheetDialog = 2131886355;
        public static final int BottomSheet = 2131886356;
        public static final int BottomSheetDialogTheme;
        public static final int DialogFragmentAnimation;
        public static final int FullScreenDialog_Material3_AnimSlide;
        public static final int ModalBottomSheet = 2131886387;
        public static final int ModalBottomSheetDialog = 2131886388;

        private style() {
        }

        static {
            AppTheme_FullScreenDialog = 2131886089;
            BottomSheetDialogTheme = 2131886357;
            DialogFragmentAnimation = 2131886362;
            FullScreenDialog_Material3_AnimSlide = 2131886365;
        }
    }

    public static final class styleable {
        public static final int FloatingActionMenu_setMenuBackground = 0;
        public static final int FloatingActionMenu_setMenuIcon = 1;
        public static final int FloatingActionMenu_setMenuText = 2;
        public static final int[] FloatingActionMenu = {
                R.attr.setMenuBackground,
                R.attr.setMenuIcon,
                R.attr.setMenuText
        };
        public static final int FloatingActionOption_setOptionIcon = 0;
        public static final int FloatingActionOption_setOptionIconBackground = 1;
        public static final int FloatingActionOption_setOptionText = 2;
        public static final int FloatingActionOption_setOptionTextBackground = 3;
        public static final int[] FloatingActionOption = {
                R.attr.setOptionIcon,
                R.attr.setOptionIconBackground,
                R.attr.setOptionText,
                R.attr.setOptionTextBackground
        };
        public static final int LayoutHeaderFilter_hint = 0;
        public static final int LayoutHeaderFilter_hintIcon = 1;
        public static final int LayoutHeaderFilter_showMenuIcon = 2;
        public static final int LayoutHeaderFilter_title = 3;
        public static final int[] LayoutHeaderFilter = {
                R.attr.hint,
                R.attr.hintIcon,
                R.attr.showMenuIcon,
                R.attr.title
        };

        public static final int MinimalDarkCard_cardBackgroundResource = 0;
        public static final int MinimalDarkCard_cardIcon = 1;
        public static final int MinimalDarkCard_descriptionText = 2;
        public static final int MinimalDarkCard_hintText = 3;
        public static final int MinimalDarkCard_hintTitleText = 4;
        public static final int MinimalDarkCard_showHint = 5;
        public static final int MinimalDarkCard_titleText = 6;
        public static final int[] MinimalDarkCard = {
                R.attr.cardBackgroundResource,
                R.attr.cardIcon,
                R.attr.descriptionText,
                R.attr.hintText,
                R.attr.hintTitleText,
                R.attr.showHint,
                R.attr.titleText
        };
        public static final int[] global_resource_style = new int[0];

        public static final int RecyclerViewWithStates_setEmptyBackground = 0;
        public static final int RecyclerViewWithStates_setEmptyButtonText = 1;
        public static final int RecyclerViewWithStates_setEmptyIcon = 2;
        public static final int RecyclerViewWithStates_setEmptyMessageText = 3;
        public static final int RecyclerViewWithStates_setEmptyTitleText = 4;
        public static final int RecyclerViewWithStates_setErrorBackground = 5;
        public static final int RecyclerViewWithStates_setErrorButtonText = 6;
        public static final int RecyclerViewWithStates_setErrorIcon = 7;
        public static final int RecyclerViewWithStates_setErrorText = 8;
        public static final int RecyclerViewWithStates_setLayoutsHeight = 9;
        public static final int RecyclerViewWithStates_setLoadingBackground = 10;
        public static final int RecyclerViewWithStates_setLoadingText = 11;
        public static final int RecyclerViewWithStates_setRecyclerViewBackground = 12;
        public static final int RecyclerViewWithStates_showEmptyButton = 13;
        public static final int RecyclerViewWithStates_showEmptyIcon = 14;
        public static final int RecyclerViewWithStates_showErrorButton = 15;
        public static final int RecyclerViewWithStates_showErrorIcon = 16;
        public static final int[] RecyclerViewWithStates = {
                R.attr.setEmptyBackground,
                R.attr.setEmptyButtonText,
                R.attr.setEmptyIcon,
                R.attr.setEmptyMessageText,
                R.attr.setEmptyTitleText,
                R.attr.setErrorBackground,
                R.attr.setErrorButtonText,
                R.attr.setErrorIcon,
                R.attr.setErrorText,
                R.attr.setLayoutsHeight,
                R.attr.setLoadingBackground,
                R.attr.setLoadingText,
                R.attr.setRecyclerViewBackground,
                R.attr.showEmptyButton,
                R.attr.showEmptyIcon,
                R.attr.showErrorButton,
                R.attr.showErrorIcon
        };

        private styleable() {
        }
    }
}
