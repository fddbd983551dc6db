package com.bravadex.app;

public final class R {

    public static final class anim {
        public static int close_screen = 2130771993;
        public static int enter_menu_in = 2130771998;
        public static int enter_menu_out = 2130771999;
        public static int nothing = 2130772028;
        public static int open_screen = 2130772029;
        public static int shake = 2130772030;
        public static int slide_from_right = 2130772031;
        public static int slide_in_bottom = 2130772032;
        public static int slide_out_bottom = 2130772035;
        public static int slide_out_top = 2130772038;
        public static int slide_to_left = 2130772039;
        public static int workfree_anim_in = 2130772047;
        public static int workfree_anim_out = 2130772048;

        private anim() {
        }
    }

    public static final class color {
        public static int icon_noti_color = 2131100880;
        public static int almost_white = 2131099689;
        public static int backgroundOfLoader = 2131099720;
        public static int background_button_color_with_stroke = 2131099721;
        public static int background_color = 2131099722;
        public static int black = 2131099728;
        public static int black16 = 2131099729;
        public static int blurColor = 2131099730;
        public static int bottom_dialog_background = 2131099731;
        public static int bottom_nav_selector = 2131099732;
        public static int box_bg = 2131099733;
        public static int box_stroke = 2131099734;
        public static int button_color_work_free = 2131099746;
        public static int button_text_color_work_free = 2131099749;
        public static int choice_server_background_color = 2131099756;
        public static int dimBehind = 2131099866;
        public static int error_color = 2131099882;
        public static int first_button_blue_color = 2131099885;
        public static int fourth_text_color = 2131099888;
        public static int gray = 2131099890;
        public static int green_text_color = 2131099891;
        public static int hint_text_color = 2131099896;
        public static int home_choice_server_background_color = 2131099897;
        public static int inactive_bnv = 2131099924;
        public static int inactive_indicator = 2131099925;
        public static int light_text = 2131099926;
        public static int nav_bottom_background_color = 2131100665;
        public static int nav_bottom_separator_color = 2131100666;
        public static int onboarding_blur = 2131100670;
        public static int only_soc_background_color = 2131100671;
        public static int only_soc_stroke_color = 2131100672;
        public static int prompt_background_color = 2131100684;
        public static int prompt_text_color = 2131100685;
        public static int purple_200 = 2131100686;
        public static int purple_500 = 2131100687;
        public static int purple_700 = 2131100688;
        public static int radio_button_backgroud_active = 2131100689;
        public static int radio_button_backgroud_inactive = 2131100690;
        public static int radio_button_stroke_active = 2131100691;
        public static int radio_button_stroke_inactive = 2131100692;
        public static int rb_unchecked_color_recycler_theme = 2131100693;
        public static int rb_unchecked_color_stroke_theme = 2131100694;
        public static int rb_unchecked_color_theme = 2131100695;
        public static int rv_flag_background_circle = 2131100699;
        public static int rv_flag_stroke_circle = 2131100700;
        public static int rv_limited_status_item = 2131100701;
        public static int rv_separator_color = 2131100702;
        public static int rv_title_item = 2131100703;
        public static int rv_unlimited_status_item = 2131100704;
        public static int second_button_color = 2131100705;
        public static int second_button_stroke_color = 2131100706;
        public static int second_button_text_color = 2131100707;
        public static int second_text_color = 2131100708;
        public static int secondary_text = 2131100709;
        public static int select_server_arrow_color = 2131100714;
        public static int server_text_in_home_color = 2131100715;
        public static int skip_button_color = 2131100716;
        public static int spinner_down_arrow_color = 2131100717;
        public static int spinner_selected_element = 2131100718;
        public static int stroke_of_button = 2131100719;
        public static int switcher_gray = 2131100727;
        public static int teal_200 = 2131100729;
        public static int teal_700 = 2131100730;
        public static int text_color = 2131100731;
        public static int text_color2 = 2131100732;
        public static int third_text_color = 2131100733;
        public static int title_messages = 2131100734;
        public static int top_rect_of_bottom_sheet_dialog = 2131100737;
        public static int transparent = 2131100738;
        public static int white = 2131100767;
        public static int work_free_fourth_text_color = 2131100768;

        private color() {
        }
    }

    public static final class dimen {
        public static int design_bottom_navigation_active_text_size = 2131165390;
        public static int design_bottom_navigation_text_size = 2131165399;
        public static int input_code_size = 2131165578;
        public static int padding_input_code_size = 2131166373;
        public static int spinner_height = 2131166389;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_menu_close_clear_cancel = 2131232720;
        public static int ic_menu_play = 2131232721;
        public static int icon_1 = 2131232722;
        public static int arrow_back = 2131231030;
        public static int backgroud_of_radio_button_active = 2131231042;
        public static int backgroud_of_radio_button_inactive = 2131231043;
        public static int background_choice_server = 2131231044;
        public static int background_circle = 2131231045;
        public static int background_first_button = 2131231046;
        public static int background_login_btn = 2131231047;
        public static int background_of_custom_dialog = 2131231048;
        public static int background_of_only_social_media = 2131231049;
        public static int background_of_radio_button = 2131231050;
        public static int background_of_review_in_premium_screen = 2131231051;
        public static int background_second_button = 2131231052;
        public static int background_work_free_button = 2131231053;
        public static int backround_white_circle = 2131231054;
        public static int baseline_shield_24 = 2131231056;
        public static int bottom_sheet_background = 2131231132;
        public static int check_button = 2131231146;
        public static int checked_button = 2131231147;
        public static int cycling_progress_bar = 2131231193;
        public static int dinamic_my_spinner_first_item = 2131231210;
        public static int dinamic_my_spinner_item = 2131231211;
        public static int dinamic_my_spinner_last_item = 2131231212;
        public static int edittext_code = 2131231216;
        public static int edittext_code_error = 2131231217;
        public static int edittext_error = 2131231218;
        public static int ic_aboutservice_pic_1 = 2131231252;
        public static int ic_apple_login = 2131231256;
        public static int ic_arrow_front = 2131231262;
        public static int ic_auth = 2131231266;
        public static int ic_check = 2131231296;
        public static int ic_check_work_free = 2131231297;
        public static int ic_close_work_free = 2131231304;
        public static int ic_confirm_email = 2131231305;
        public static int ic_copy = 2131231306;
        public static int ic_cross = 2131231308;
        public static int ic_default_apps_icon = 2131231309;
        public static int ic_facebook = 2131231316;
        public static int ic_facebook_login = 2131231317;
        public static int ic_facebook_share = 2131231318;
        public static int ic_faq = 2131231319;
        public static int ic_flash = 2131231322;
        public static int ic_friend_icon = 2131231323;
        public static int ic_google = 2131231324;
        public static int ic_google_login = 2131231325;
        public static int ic_home_vpn_active = 2131231326;
        public static int ic_home_vpn_inactive = 2131231327;
        public static int ic_illustration_of_kill_switch = 2131231329;
        public static int ic_illustration_premium_7_day_for_free = 2131231330;
        public static int ic_illustration_premium_is_active = 2131231331;
        public static int ic_illustration_unlock_social_network = 2131231332;
        public static int ic_instagram_share = 2131231333;
        public static int ic_kill_switch = 2131231335;
        public static int ic_launcher_background = 2131231338;
        public static int ic_launcher_foreground = 2131231339;
        public static int ic_logs_of_activity = 2131231343;
        public static int ic_message_has_been_sent = 2131231361;
        public static int ic_notification = 2131231369;
        public static int ic_of_dark_theme = 2131231372;
        public static int ic_of_light_theme = 2131231373;
        public static int ic_of_power = 2131231374;
        public static int ic_of_system_theme = 2131231375;
        public static int ic_onboarding_01 = 2131231378;
        public static int ic_onboarding_1 = 2131231379;
        public static int ic_onboarding_2 = 2131231380;
        public static int ic_onboarding_3 = 2131231381;
        public static int ic_premium_active = 2131231383;
        public static int ic_premium_inactive = 2131231384;
        public static int ic_prompt = 2131231385;
        public static int ic_protocols = 2131231386;
        public static int ic_question_mark = 2131231387;
        public static int ic_radio_button_selected = 2131231389;
        public static int ic_radio_button_unselected = 2131231390;
        public static int ic_rate_bravadex = 2131231391;
        public static int ic_rb_unselected_recycler = 2131231392;
        public static int ic_registration_illustration = 2131231395;
        public static int ic_review = 2131231396;
        public static int ic_rounded_gray_rect = 2131231402;
        public static int ic_search = 2131231405;
        public static int ic_send_question = 2131231407;
        public static int ic_settings_about_app = 2131231408;
        public static int ic_settings_account = 2131231409;
        public static int ic_settings_activate_promocode = 2131231410;
        public static int ic_settings_active = 2131231411;
        public static int ic_settings_help = 2131231412;
        public static int ic_settings_inactive = 2131231413;
        public static int ic_settings_language = 2131231414;
        public static int ic_settings_of_app = 2131231415;
        public static int ic_settings_of_theme = 2131231416;
        public static int ic_settings_proxy = 2131231417;
        public static int ic_settings_share_tiptiopvpn = 2131231418;
        public static int ic_share_active = 2131231419;
        public static int ic_share_icon = 2131231420;
        public static int ic_share_inactive = 2131231421;
        public static int ic_share_screen = 2131231422;
        public static int ic_spinner_arrow_down = 2131231426;
        public static int ic_split_system = 2131231427;
        public static int ic_star = 2131231433;
        public static int ic_tasks_active = 2131231440;
        public static int ic_tasks_inactive = 2131231441;
        public static int ic_thumb = 2131231442;
        public static int ic_thumb_24px = 2131231443;
        public static int ic_twitter_share = 2131231444;
        public static int ic_vpn_btn = 2131231445;
        public static int ic_white_cross = 2131231446;
        public static int ic_work_free_corona = 2131231447;
        public static int icon_success_green = 2131231453;
        public static int illustration_account = 2131231454;
        public static int illustration_promo_code = 2131231455;
        public static int illustration_promo_code_is_activated = 2131231456;
        public static int indicator_of_radio_button = 2131231468;
        public static int indicator_of_radio_button_active = 2131231469;
        public static int indicator_of_radio_button_inactive = 2131231470;
        public static int lock = 2131231475;
        public static int my_qwe_thumb = 2131231766;
        public static int my_qwe_thumb_small_24px = 2131231767;
        public static int my_qwe_track = 2131231768;
        public static int my_selector_of_radio_button = 2131231769;
        public static int my_spinner_animation = 2131231770;
        public static int my_spinner_first_item_active = 2131231771;
        public static int my_spinner_first_item_inactive = 2131231772;
        public static int my_spinner_item_active = 2131231773;
        public static int my_spinner_item_inactive = 2131231774;
        public static int my_spinner_last_item_active = 2131231775;
        public static int onboarding_indicator_active = 2131231793;
        public static int onboarding_indicator_inactive = 2131231794;
        public static int spinner_background = 2131231798;
        public static int splash_image = 2131231799;
        public static int test_01 = 2131231800;
        public static int track_drawable = 2131231804;
        public static int unchecked_button = 2131231896;
        public static int work_free_logo = 2131231899;

        private drawable() {
        }
    }

    public static final class font {
        public static int robot_regular = 2131296266;
        public static int roboto_black = 2131296268;
        public static int roboto_bold = 2131296269;
        public static int roboto_medium = 2131296270;

        private font() {
        }
    }

    public static final class id {
        public static int action_registrationFragment_to_validationCodeFragment = 2131361868;
        public static int action_validationCodeFragment_to_registrationFragment = 2131361872;
        public static int arrow = 2131361989;
        public static int arrow_back = 2131361990;
        public static int bottomNavigationView = 2131362048;
        public static int bottom_dialog_message = 2131362050;
        public static int bottom_dialog_title = 2131362051;
        public static int bottom_navigation = 2131362052;
        public static int bottom_sheet_dialog_container = 2131362053;
        public static int btnClose = 2131362064;
        public static int btnLogin = 2131362065;
        public static int btnSend = 2131362066;
        public static int btn_buy = 2131362067;
        public static int btn_change_location = 2131362068;
        public static int btn_confirm = 2131362071;
        public static int btn_go_to_settings = 2131362075;
        public static int btn_open_special_offer = 2131362077;
        public static int btn_pay_it = 2131362078;
        public static int btn_privacy_policy = 2131362079;
        public static int btn_select_only_social = 2131362082;
        public static int btn_send_new_code = 2131362083;
        public static int btn_terms_of_use = 2131362085;
        public static int buttonActivate = 2131362092;
        public static int buttonContinue = 2131362093;
        public static int buttonContinueFree = 2131362094;
        public static int buttonDeleteAccount = 2131362095;
        public static int buttonDisableAds = 2131362096;
        public static int buttonLogOut = 2131362097;
        public static int buttonOk = 2131362098;
        public static int buttonRegistration = 2131362100;
        public static int buttonUpgradeVpn = 2131362101;
        public static int button_share_link_with_friends = 2131362106;
        public static int cancel_btn = 2131362116;
        public static int checkBox = 2131362134;
        public static int check_select_all = 2131362135;
        public static int cl = 2131362141;
        public static int clContainer = 2131362142;
        public static int column_title = 2131362161;
        public static int constraintLayout = 2131362182;
        public static int constraintLayout2 = 2131362183;
        public static int constraintLayout3 = 2131362184;
        public static int constraintLayoutItem = 2131362185;
        public static int constraint_layout_root = 2131362186;
        public static int containerUserBenefitsList1 = 2131362190;
        public static int containerUserBenefitsList2 = 2131362191;
        public static int containerUserBenefitsList3 = 2131362192;
        public static int containerUserBenefitsList4 = 2131362193;
        public static int cross_btn = 2131362210;
        public static int dialog_btn_no = 2131362240;
        public static int dialog_btn_ok = 2131362241;
        public static int dialog_btn_yes = 2131362242;
        public static int dialog_message = 2131362244;
        public static int dialog_title = 2131362245;
        public static int editText = 2131362296;
        public static int etFake = 2131362327;
        public static int et_email_field = 2131362328;
        public static int et_find_item = 2131362329;
        public static int et_message_field = 2131362330;
        public static int et_promo_code_field = 2131362331;
        public static int fields = 2131362357;
        public static int first_action_button = 2131362362;
        public static int google_login = 2131362392;
        public static int guideline = 2131362402;
        public static int guideline2 = 2131362403;
        public static int header = 2131362407;
        public static int homeVpnFragment = 2131362419;
        public static int ic_arrow = 2131362463;
        public static int imageView = 2131362493;
        public static int imageView1 = 2131362494;
        public static int imageView10 = 2131362495;
        public static int imageView14 = 2131362496;
        public static int imageView15 = 2131362497;
        public static int imageView16 = 2131362498;
        public static int imageView17 = 2131362499;
        public static int imageView18 = 2131362500;
        public static int imageView2 = 2131362501;
        public static int imageView3 = 2131362502;
        public static int imageView4 = 2131362503;
        public static int imageView5 = 2131362504;
        public static int imageView6 = 2131362505;
        public static int imageView7 = 2131362506;
        public static int imageView8 = 2131362507;
        public static int imageView9 = 2131362508;
        public static int include_splash = 2131362515;
        public static int itemContainer = 2131362588;
        public static int item_city_name = 2131362593;
        public static int item_flag_of_country = 2131362595;
        public static int item_of_split_system = 2131362602;
        public static int item_title = 2131362606;
        public static int ivCorona = 2131362610;
        public static int ivFacebook = 2131362611;
        public static int ivInstagram = 2131362612;
        public static int ivPlug = 2131362613;
        public static int ivTwitter = 2131362614;
        public static int iv_app_icon = 2131362616;
        public static int iv_question_mark = 2131362620;
        public static int iv_settings = 2131362621;
        public static int iv_tiptop_logo = 2131362622;
        public static int lavSwitch = 2131362627;
        public static int layout_premium_is_activate = 2131362635;
        public static int layout_promo_code_is_active = 2131362636;
        public static int layout_sent = 2131362637;
        public static int linearLayout = 2131362653;
        public static int linear_layout = 2131362654;
        public static int linear_layout_indicator_of_on_boarding = 2131362655;
        public static int ll1 = 2131362665;
        public static int llLanguage = 2131362670;
        public static int lottieLoader = 2131362685;
        public static int main = 2131362689;
        public static int mainFragment = 2131362690;
        public static int main_navigation = 2131362691;
        public static int message_has_been_sent_layout = 2131362891;
        public static int nav_host_fragment = 2131362958;
        public static int nestedScrollView = 2131362968;
        public static int nested_scroll_view = 2131362969;
        public static int onBoardingFragment = 2131362996;
        public static int onboarding_arrow_back = 2131362998;
        public static int onboarding_skip_text = 2131362999;
        public static int onboarding_text = 2131363000;
        public static int onboarding_title = 2131363001;
        public static int onboarding_view_pager = 2131363002;
        public static int pager_content = 2131363027;
        public static int picker = 2131363057;
        public static int premiumFragment = 2131363069;
        public static int premium_is_active = 2131363070;
        public static int premium_is_active_date_of_end_text = 2131363071;
        public static int premium_is_active_type_of_subs_text = 2131363072;
        public static int premium_main_advantages_title = 2131363073;
        public static int premium_main_review_title = 2131363074;
        public static int premium_title = 2131363075;
        public static int premium_you_can_try_seven_day_for_free_text = 2131363076;
        public static int progressBar = 2131363089;
        public static int progressBar2 = 2131363090;
        public static int prompt_free_premium = 2131363096;
        public static int proxy_progress_bar_layout = 2131363097;
        public static int radio_button_dark = 2131363102;
        public static int radio_button_light = 2131363103;
        public static int radio_button_month_indicator = 2131363104;
        public static int radio_button_month_price = 2131363105;
        public static int radio_button_month_price_per_month = 2131363106;
        public static int radio_button_month_text = 2131363107;
        public static int radio_button_month_title = 2131363108;
        public static int radio_button_root = 2131363109;
        public static int radio_button_system = 2131363110;
        public static int ratingBar = 2131363112;
        public static int rbLanguage = 2131363116;
        public static int rb_dark_theme = 2131363117;
        public static int rb_light_theme = 2131363118;
        public static int rb_system_theme = 2131363119;
        public static int recyclerView = 2131363121;
        public static int recyclerView1 = 2131363122;
        public static int recycler_view_of_advantages = 2131363124;
        public static int registrationFragment = 2131363125;
        public static int registration_navigation = 2131363126;
        public static int root = 2131363147;
        public static int rootOfItem = 2131363149;
        public static int rvLanguages = 2131363154;
        public static int rv_apps = 2131363155;
        public static int rv_available = 2131363156;
        public static int rv_done = 2131363157;
        public static int rv_items_of_proxy_settings = 2131363158;
        public static int rv_of_review_of_users = 2131363159;
        public static int rv_settings = 2131363160;
        public static int second_action_button = 2131363191;
        public static int selectedServerTitle = 2131363201;
        public static int separator = 2131363205;
        public static int separator1 = 2131363206;
        public static int separator2 = 2131363207;
        public static int separator3 = 2131363208;
        public static int separator4 = 2131363209;
        public static int separator5 = 2131363210;
        public static int separator_dark = 2131363211;
        public static int serverListRecyclerView = 2131363212;
        public static int serverTextView = 2131363213;
        public static int settingsFragment = 2131363214;
        public static int shareFragment = 2131363215;
        public static int spinner_theme_field = 2131363247;
        public static int splash = 2131363248;
        public static int splashActivity = 2131363249;
        public static int splash_navigation = 2131363259;
        public static int switcher = 2131363305;
        public static int switcher_use_vpn_only_for_social_media = 2131363306;
        public static int tasksFragment = 2131363327;
        public static int testField = 2131363331;
        public static int textView = 2131363339;
        public static int textView2 = 2131363340;
        public static int text_view_paste = 2131363348;
        public static int title = 2131363360;
        public static int title_server_status = 2131363368;
        public static int tvAvailable = 2131363393;
        public static int tvDone = 2131363394;
        public static int tvEmail = 2131363395;
        public static int tvFreeDays = 2131363396;
        public static int tvOther = 2131363397;
        public static int tvText = 2131363398;
        public static int tvThemeTitle = 2131363399;
        public static int tvTitle = 2131363400;
        public static int tvUserBenefitsList1 = 2131363401;
        public static int tvUserBenefitsList2 = 2131363402;
        public static int tvUserBenefitsList3 = 2131363403;
        public static int tvUserBenefitsList4 = 2131363404;
        public static int tvUserBenefitsTitle = 2131363405;
        public static int tvUserBtnPremium = 2131363406;
        public static int tvUserBtnPremiumPrice = 2131363407;
        public static int tvUserDescriptionFirst = 2131363408;
        public static int tvUserDescriptionSecond = 2131363409;
        public static int tvUserExplainDesc1 = 2131363410;
        public static int tvUserExplainDesc2 = 2131363411;
        public static int tvUserExplainTitle = 2131363412;
        public static int tv_about = 2131363413;
        public static int tv_activated_text = 2131363414;
        public static int tv_activated_title = 2131363415;
        public static int tv_app_name = 2131363417;
        public static int tv_auto_complete = 2131363418;
        public static int tv_banner = 2131363419;
        public static int tv_banner_description = 2131363420;
        public static int tv_brought_friends = 2131363421;
        public static int tv_cancel_subscription = 2131363422;
        public static int tv_check_box = 2131363423;
        public static int tv_comment = 2131363424;
        public static int tv_connection_status = 2131363426;
        public static int tv_copyright_text = 2131363427;
        public static int tv_date_of_end = 2131363428;
        public static int tv_email_title = 2131363433;
        public static int tv_error = 2131363434;
        public static int tv_error_wrong_code = 2131363435;
        public static int tv_header = 2131363437;
        public static int tv_intro_1 = 2131363438;
        public static int tv_intro_2 = 2131363439;
        public static int tv_intro_3 = 2131363440;
        public static int tv_main_header = 2131363441;
        public static int tv_main_text = 2131363442;
        public static int tv_message = 2131363443;
        public static int tv_message_sent_message = 2131363444;
        public static int tv_message_sent_title = 2131363445;
        public static int tv_only_social_network = 2131363446;
        public static int tv_or_send_them_your_promocode = 2131363447;
        public static int tv_other_method_to_auth = 2131363448;
        public static int tv_per_month = 2131363449;
        public static int tv_premium_is_active = 2131363450;
        public static int tv_price = 2131363451;
        public static int tv_select_all_apps = 2131363452;
        public static int tv_special_header = 2131363453;
        public static int tv_special_offer_title = 2131363454;
        public static int tv_terms_of_use = 2131363456;
        public static int tv_text = 2131363457;
        public static int tv_theme_dark = 2131363458;
        public static int tv_theme_light = 2131363459;
        public static int tv_theme_system = 2131363460;
        public static int tv_time_of_connection = 2131363461;
        public static int tv_title = 2131363462;
        public static int tv_unlock_soc_net_pay_per_month = 2131363463;
        public static int tv_user_id = 2131363464;
        public static int tv_user_promocode = 2131363465;
        public static int tv_version = 2131363466;
        public static int tv_you_can_cancel_it = 2131363467;
        public static int type_of_subs = 2131363468;
        public static int userExplainContainer = 2131363478;
        public static int user_name = 2131363480;
        public static int validationCodeFragment = 2131363486;
        public static int verify_code_1 = 2131363496;
        public static int verify_code_2 = 2131363497;
        public static int verify_code_3 = 2131363498;
        public static int verify_code_4 = 2131363499;
        public static int view = 2131363507;
        public static int view2 = 2131363508;
        public static int view4 = 2131363509;
        public static int viewFlipper = 2131363510;
        public static int view_white_circle = 2131363518;
        public static int web_view = 2131363523;
        public static int web_view_back = 2131363524;
        public static int web_view_title = 2131363525;
        public static int you_can_cancel_it = 2131363554;

        private id() {
        }
    }

    public static final class integer {
        public static int transform_duration = 2131427436;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_about_of_application = 2131558428;
        public static int activity_account = 2131558429;
        public static int activity_help = 2131558434;
        public static int activity_kill_switch = 2131558435;
        public static int activity_language = 2131558436;
        public static int activity_main = 2131558437;
        public static int activity_policy = 2131558439;
        public static int activity_promo_code = 2131558440;
        public static int activity_protocols = 2131558441;
        public static int activity_proxy = 2131558442;
        public static int activity_registration = 2131558444;
        public static int activity_sample = 2131558445;
        public static int activity_select_vpn_server = 2131558446;
        public static int activity_settings = 2131558447;
        public static int activity_share_screen = 2131558448;
        public static int activity_special_offer = 2131558449;
        public static int activity_splash = 2131558450;
        public static int activity_split_system = 2131558451;
        public static int activity_theme_settings = 2131558452;
        public static int activity_web_view = 2131558453;
        public static int activity_work_free = 2131558454;
        public static int activity_write_question = 2131558455;
        public static int custom_alert_dialog = 2131558605;
        public static int custom_edit_alert_dialog = 2131558607;
        public static int custom_error_dialog = 2131558608;
        public static int custom_error_dialog_with_cancel = 2131558609;
        public static int custom_picker_alert_dialog = 2131558610;
        public static int dialog_progress = 2131558637;
        public static int dialog_share = 2131558638;
        public static int fragment_base = 2131558641;
        public static int fragment_home_vpn = 2131558642;
        public static int fragment_onboarding = 2131558643;
        public static int fragment_premium_screen = 2131558644;
        public static int fragment_registration = 2131558646;
        public static int fragment_settings_screen = 2131558647;
        public static int fragment_share_screen = 2131558648;
        public static int fragment_task_screen = 2131558649;
        public static int fragment_validation_code = 2131558650;
        public static int item_advantages_list = 2131558669;
        public static int item_container_onboarding = 2131558670;
        public static int item_of_comment = 2131558672;
        public static int item_of_language = 2131558673;
        public static int item_premium_offer = 2131558674;
        public static int item_server_of_list = 2131558675;
        public static int item_server_of_list_searcher = 2131558676;
        public static int item_server_of_list_title = 2131558677;
        public static int item_split_system = 2131558678;
        public static int layout_base_bottom_sheet_dialog = 2131558680;
        public static int layout_item_of_settings = 2131558681;
        public static int layout_message_has_been_sent = 2131558682;
        public static int layout_premium_is_activate = 2131558683;
        public static int layout_promo_code_is_activated = 2131558684;
        public static int layout_splash = 2131558685;
        public static int spinner_tip_top_item = 2131558857;
        public static int view_toolbar = 2131558876;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689473;

        private menu() {
        }
    }

    public static final class navigation {
        public static int bottom_navigation = 2131820547;
        public static int main_navigation = 2131820548;
        public static int registration_navigation = 2131820550;
        public static int splash_navigation = 2131820551;

        private navigation() {
        }
    }

    public static final class raw {
        public static int app_switch = 2131951616;
        public static int first_onboarding_animation = 2131951623;
        public static int icon_1 = 2131951624;
        public static int icon_2 = 2131951625;
        public static int icon_3 = 2131951626;
        public static int icon_load = 2131951627;
        public static int icon_premium = 2131951628;
        public static int test_01 = 2131951638;
        public static int test_net = 2131951639;

        private raw() {
        }
    }

    public static final class string {
        public static int account_type_od_subscribe = 2132017201;
        public static int api_base_url = 2132018688;
        public static int api_public_key = 2132018689;
        public static int app_name = 2132017295;
        public static int facebook_app_id = 2132017862;
        public static int facebook_client_token = 2132017863;
        public static int fb_login_protocol_scheme = 2132017898;
        public static int hint_text = 2132017929;
        public static int invalid_password = 2132018690;
        public static int load_loading = 2132017997;
        public static int load_wait_please = 2132017998;
        public static int makePriceWithRubleSymbol = 2132018033;
        public static int makePriceWithRubleSymbolPerMonth = 2132018034;
        public static int no_network = 2132018208;
        public static int ok = 2132018236;
        public static int proxy_invalid_login = 2132018691;
        public static int proxy_invalid_port = 2132018692;
        public static int proxy_invalid_server = 2132018693;
        public static int time_of_connect = 2132018431;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_App_Translucent = 2132082805;
        public static int Base_Theme_BravaDex = 2132082855;
        public static int Base_Theme_BravaDexMaterial = 2132082856;
        public static int BottomSheetDialogTheme = 2132083032;
        public static int BottomSheetStyle = 2132083033;
        public static int CustomBottomNavigationItem = 2132083053;
        public static int CustomBottomNavigationText = 2132083054;
        public static int CustomDialog = 2132083055;
        public static int RatingBar = 2132083246;
        public static int TextAppearance_App_Caption = 2132083442;
        public static int Theme_App_Translucent = 2132083568;
        public static int TipTopSwitcher = 2132083808;

        private style() {
        }
    }

    public static final class transition {
        public static int slide_bottom = 2132213760;
        public static int slide_nothing = 2132213761;
        public static int slide_top = 2132213762;

        private transition() {
        }
    }

    public static final class xml {
        public static int path_provider = 2132279303;

        private xml() {
        }
    }

    private R() {
    }
}
