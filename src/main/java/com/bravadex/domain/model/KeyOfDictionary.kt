/*
 * Declares the app's text keys as top-level compile-time string constants, grouped by screen:
 * settings, main screen, promo codes, onboarding, premium offers and reviews, registration,
 * support questions, protocols, popups, account, sharing, tasks, notices and help. Each is a const
 * val, so its value is inlined wherever it is used, and changing a value needs a rebuild of the
 * code that reads it. Most constants are whole keys. The PREFIX and SUFFIX pairs near the end are
 * fragments to be joined around an index or a plan id. Several names hold identical strings, so
 * editing one literal leaves its twins on the old key.
 */
package com.bravadex.domain.model

//attentions!!!!!!! !!! ! ! !

// this codes for settings
const val SETTAPP_TITLE = "settings_app_title"
/**
 * Each setting has a title key plus an _about key for its description. The kill switch, split
 * system and proxy titles here are repeated word for word further down as KILLSWITCH_TITLE,
 * SPLIT_SYSTEM_TITLE and PROXY_TITLE, so those pairs resolve to one entry.
 */
const val SETTAPP_AUTOCONNECT_TITLE = "settings_app_auto_connect"
const val SETTAPP_AUTOCONNECT_ABOUT = "settings_app_auto_connect_about"
const val SETTAPP_KILL_SWITCH_TITLE = "settings_app_kill_switch"
const val SETTAPP_KILL_SWITCH_ABOUT = "settings_app_kill_switch_about"
const val SETTAPP_SPLIT_SYSTEM_TITLE = "settings_app_split_system"
const val SETTAPP_SPLIT_SYSTEM_ABOUT = "settings_app_split_system_about"
const val SETTAPP_PROXY_TITLE = "settings_app_proxy"
const val SETTAPP_PROXY_ABOUT = "settings_app_proxy_about"
const val SETTAPP_LANGUAGE_TITLE = "settings_app_language"
/**
 * Unlike its neighbours this value has no settings_app_ prefix; it is the same string as
 * THEME_TITLE in the theme group.
 */
const val SETTAPP_THEME_TITLE = "theme_title"
const val SETTINGS_APP_PROTOCOLS = "settings_app_protocols"
const val SETTINGS_APP_PROTOCOLS_ABOUT = "settings_app_protocols_about"

//////////// MAIN
const val MAIN_VPN_STATUS_ON = "main_vpn_status_on"
const val MAIN_VPN_STATUS_OFF = "main_vpn_status_off"
const val MAIN_VPN_CONNECTION_TIME = "main_vpn_connection_time"
/**
 * The value belongs to the main_social_hint family, together with MAIN_SOCIAL_TITLE,
 * MAIN_SOCIAL_TEXT and MAIN_SOCIAL_BTN below, whatever the constant's own name suggests.
 */
const val MAIN_VPN_ONLY_SOCIAL_MEDIAL_TEXT = "main_social_hint_text"
/**
 * A bare key with no screen prefix, so a search for main_ keys will not find it.
 */
const val MAIN_VPN_BANNERS_SALES = "sales"
const val MAIN_VPN_BTN_CANCEL = "main_vpn_btn_cancel"
const val MAIN_SOCIAL_TITLE = "main_social_hint_popup_title"
const val MAIN_SOCIAL_TEXT = "main_social_hint_popup_text"
const val MAIN_SOCIAL_BTN = "main_social_hint_popup_btn"

////////// NAV BOTTOM
const val BUTTOM_NAV_TASKS = "buttom_nav_tasks"

////////////// PROMO
const val PROMOCODE_HEADER = "promocode_text"
/**
 * The header key is promocode_text and this one adds _description, so PROMOCODE_HEADER and
 * PROMOCODE_TEXT are two separate entries.
 */
const val PROMOCODE_TEXT = "promocode_text_description"
const val PROMOCODE_HINT = "promocode_input_hint"
const val PROMOCODE_BTN_ACTIVATE = "promocode_btn_activate"
/**
 * Title of the success state, paired with PROMOCODE_BTN_CLOSE below; both use the
 * promocode_success_ stem.
 */
const val PROMOCODE_TITLE = "promocode_success_title"
const val PROMOCODE_BTN_PASTE = "promocode_btn_input_paste"

// successful
const val PROMOCODE_BTN_CLOSE = "promocode_success_btn_close"

// if promocode was copied
const val PROMOCODE_COPIED = "sharing_promocode__copied"


////////////// PROMO ERRORS

const val PROMOCODE_CODE = "promo"
/**
 * Each error key is the PROMOCODE_CODE value followed by an underscore and a reason, e.g. "promo"
 * + "_not_find" gives "promo_not_find". Renaming PROMOCODE_CODE alone does not change these
 * literals.
 */
const val PROMOCODE_ERROR_NOT_FIND = "promo_not_find"
const val PROMOCODE_ERROR_NOT_AVAILABLE = "promo_not_available"
const val PROMOCODE_ERROR_NOT_START = "promo_not_start"
const val PROMOCODE_ERROR_NOT_ACTIVE = "promo_not_active"
const val PROMOCODE_ERROR_FLOOD = "promo_flood"

////////////// SLIDER
const val SLIDER_TITLE_1 = "slider_title_unboarding_1"
/**
 * Titles and texts are numbered 1 to 3, one number per onboarding page, with title n pairing with
 * text n. No prefix constant exists for them, so every extra page needs two new constants.
 */
const val SLIDER_TITLE_2 = "slider_title_unboarding_2"
const val SLIDER_TITLE_3 = "slider_title_unboarding_3"
const val SLIDER_TEXT_1 = "slider_text_unboarding_1"
const val SLIDER_TEXT_2 = "slider_text_unboarding_2"
const val SLIDER_TEXT_3 = "slider_text_unboarding_3"
const val SLIDER_TEXT_BEGIN = "slider_begin_text"
const val SLIDER_TEXT_CONTINUE = "slider_continue_text"
const val SLIDER_TEXT_SKIP = "slider_skip_unboarding"

////////////// PREMIUM
const val PREMIUM_TITLE = "premium_main_title"
/**
 * Offer keys are dotted paths. PREMIUM_PURCHASE_PREFIX + "1month" + PREMIUM_PURCHASE_TITLE_SUFFIX
 * gives "premium_main_offers.1month.title", the same string as this constant, so fixed and built
 * keys reach the same entry.
 */
const val PREMIUM_MONTH_TITLE = "premium_main_offers.1month.title"
const val PREMIUM_YEAR_TITLE = "premium_main_offers.1year.title"
const val PREMIUM_MONTH_HINT = "premium_main_offers.1month.hint"
const val PREMIUM_YEAR_HINT = "premium_main_offers.1year.hint"
/**
 * These hold the same strings as PREMIUM_MONTH_HINT and PREMIUM_YEAR_HINT, so both names show
 * whatever the hint entries contain.
 */
const val PREMIUM_FREE_SEVEN_DAYS_MONTH = "premium_main_offers.1month.hint"
const val PREMIUM_FREE_SEVEN_DAYS_YEAR = "premium_main_offers.1year.hint"
/**
 * PREMIUM_ADVANTAGES_PREFIX + "3" gives "premium_main_advantages.3", equal to
 * PREMIUM_ADVANTAGES_THIRD. The fixed names stop at five.
 */
const val PREMIUM_ADVANTAGES_FIRST = "premium_main_advantages.1"
const val PREMIUM_ADVANTAGES_SECOND = "premium_main_advantages.2"
const val PREMIUM_ADVANTAGES_THIRD = "premium_main_advantages.3"
const val PREMIUM_ADVANTAGES_FOURTH = "premium_main_advantages.4"
const val PREMIUM_ADVANTAGES_FIVE = "premium_main_advantages.5"
const val PREMIUM_SPECIAL_OFFER_TITLE = "premium_main_special_offer_title"
const val PREMIUM_SPECIAL_OFFER_TIME_MARK = "premium_main_special_offer_time_mark"
const val PREMIUM_TRY_FOR_FREE = "premium_main_btn_buy_text"
const val PREMIUM_TERMS_OF_USE_TEXT = "premium_main_terms_text"
/**
 * The same key as PREMIUM_SPECIAL_OFFER_TIME_MARK. It differs from the per-offer key built with
 * PREMIUM_PURCHASE_PER_MONTH_SUFFIX, e.g. "premium_main_offers.1month.time_mark".
 */
const val PREMIUM_PER_MONTH = "premium_main_special_offer_time_mark"
const val PREMIUM_MAIN_REVIEW_TITLE = "premium_main_review_title"

////////////// PREMIUM ERRORS
const val PREMIUM_ALERT_ERROR_TITLE = "premium_alert_error_title"
const val PREMIUM_ALERT_ERROR_TEXT = "premium_alert_error_text"

////////// PREMIUM OFFER
const val PREMIUM_SPECIAL_OFFER_HEADER = "premium_special_header"

////////// PREMIUM REVIEW
const val REVIEW_EXAMPLE1 = "premium_main_reviews.1.text"
/**
 * REVIEW_COMMENT_PREFIX + "2" + REVIEW_COMMENT_SUFFIX builds "premium_main_reviews.2.text", this
 * same key. A review's name and rating use the same number with .name and .rating.
 */
const val REVIEW_EXAMPLE2 = "premium_main_reviews.2.text"
const val REVIEW_EXAMPLE3 = "premium_main_reviews.3.text"
const val REVIEW_EXAMPLE4 = "premium_main_reviews.4.text"
const val REVIEW_EXAMPLE5 = "premium_main_reviews.5.text"

////////// PREMIUM_SPECIAL
const val PREMIUM_SPECIAL_TITLE = "premium_special_title"
const val PREMIUM_SPECIAL_TIME_MARK = "premium_special_time_mark"
const val PREMIUM_SPECIAL_YOU_CAN_CANCEL_IT = "premium_special_buy_hint"
/**
 * Holds the same string as PREMIUM_SPECIAL_OFFER_HEADER declared above.
 */
const val PREMIUM_SPECIAL_HEADER = "premium_special_header"
/**
 * PREMIUM_SPECIAL_ADVANTAGES_PREFIX + "1" builds this key. The special list has four fixed names,
 * against five for the main list.
 */
const val PREMIUM_SPECIAL_ADVANTAGES_FIRST = "premium_special_advantages.1"
const val PREMIUM_SPECIAL_ADVANTAGES_SECOND = "premium_special_advantages.2"
const val PREMIUM_SPECIAL_ADVANTAGES_THIRD = "premium_special_advantages.3"
const val PREMIUM_SPECIAL_ADVANTAGES_FOURTH = "premium_special_advantages.4"
const val PREMIUM_SPECIAL_BTN_BUY = "premium_special_btn_buy"


////////// PREMIUM ACTIVE
const val PREMIUM_ACTIVE_TITLE = "premium_active_title"
const val PREMIUM_ACTIVE_HEADER = "premium_active_header"
/**
 * Although it sits in the active group, it uses the premium_special_ key, identical to
 * PREMIUM_SPECIAL_YOU_CAN_CANCEL_IT.
 */
const val PREMIUM_YOU_CAN_CANCEL_IT = "premium_special_buy_hint"
const val PREMIUM_ACTIVE_DATE_OF_THE_END = "premium_active_time_expire"
const val PREMIUM_ACTIVE_TYPE_SUBSCRIBE_PREFIX = "premium_active_type_sub_text"
/**
 * ACCOUNT_TYPE_SUBS_PREFIX + "1month" gives "premium_active_type_subs.1month", this exact value,
 * so the fixed and built forms meet on one entry.
 */
const val PREMIUM_ACTIVE_DURING_MONTH = "premium_active_type_subs.1month"
const val PREMIUM_ACTIVE_DURING_YEAR = "premium_active_type_subs.1year"

////////// REGISTRATION AND AUTHORISATION

const val REG_TITLE = "reg_title"
const val REG_INPUT_HINT = "reg_input_hint_email"
const val REG_HEADER = "reg_text_about_require"
const val REG_TEXT = "reg_message_about_require"
const val REG_BTN = "reg_btn"
const val REG_AUTH_THROUGH_SOCIAL_NETWORK = "reg_text_log_social_network"

//errors
const val REG_AUTH_ERROR_WRONG_EMAIL = "reg_error_email_is_invalid"

////////// VALIDATION OF EMAIL
const val VALIDATION_TITLE = "confirm_email_title"
const val VALIDATION_TEXT = "confirm_email_text_about"
const val VALIDATION_HEADER = "confirm_email_text"
const val VALIDATION_BTN = "confirm_email_btn"
const val VALIDATION_SEND_NEW_CODE = "confirm_email_btn_new_code"
const val VALIDATION_SEND_NEW_CODE_TIMER = "confirm_email_new_code_timer"

//errors
const val VALIDATION_AUTH_ERROR_WRONG_EMAIL = "authcode_wrong_code"

////////// QUESTION
const val QUESTION_TITLE = "write_question_title"
const val QUESTION_THEME_TITLE = "write_question_theme_text"
const val QUESTION_EMAIL_TITLE = "write_question_email_text"
const val QUESTION_TEXT_OF_MESSAGE = "write_question_message_text"
const val QUESTION_TEXT_SEND_TECH_INFO = "write_question_tech_info"
const val QUESTION_BTN_SEND = "write_question_btn_send"
/**
 * The same string as QUESTION_THEME_TITLE, so the theme field's label and hint share one text.
 */
const val QUESTION_THEME_HINT = "write_question_theme_text"
const val QUESTION_TEXT_OF_HINT = "write_question_message_hint"
/**
 * Reuses the registration email hint key, so it is the same string as REG_INPUT_HINT.
 */
const val QUESTION_EMAIL_HINT = "reg_input_hint_email"

//Errors
const val QUESTION_EMPTY_FORM = "ticket_empty_form"

////////// MESSAGE IS SENT
const val MESSAGE_SENT_TITLE = "write_question_message_sent"
const val MESSAGE_SENT_MESSAGE = "write_question_we_answer"
const val MESSAGE_SENT_CLOSE_BTN = "write_question_close_btn"

///////////////// ID COPIED
const val ID_COPIED = "account_copy_id_alert"

///////////// PROTOCOLS
const val PROTOCOLS_TITLE = "protocols_title"
/**
 * Protocol keys follow protocols.<id>.title, with ids default, ovpn_tcp_x and vless here. A new
 * protocol needs a key of the same shape.
 */
const val PROTOCOLS_DEFAULT_TITLE = "protocols.default.title"
const val PROTOCOLS_OVPN_TCP_X_TITLE = "protocols.ovpn_tcp_x.title"
const val PROTOCOLS_VLESS_TITLE = "protocols.vless.title"

//////////// POPUP CREATE VPN PROFILE
const val VPN_PROFILE_TITLE = "create_vpn_profile_title"
const val VPN_PROFILE_MESSAGE = "create_vpn_profile_message"
const val VPN_PROFILE_BTN_TEXT = "create_vpn_profile_btn"

// popup лайкнуть приложение
const val VPN_LIKE_TITLE = "ask_like_vpn_title"
const val VPN_LIKE_MESSAGE = "ask_like_vpn_message"
/**
 * The yes and no constants map to first_button and second_button, so the keys record the button's
 * position, not its meaning.
 */
const val VPN_LIKE_BNT_YES = "ask_like_vpn_first_button"
const val VPN_LIKE_BNT_NO = "ask_like_vpn_second_button"

//////////////// ERRORS
const val ERRORS_BAD_REQUEST = "errors.bad_request"

//attentions!!!!!!! !!! ! ! !
// this codes for axis settings bottom navigation

const val HOME_PREMIUM = "buttom_nav_premium"
const val HOME_VPN = "buttom_nav_home_vpn"
/**
 * The same string as BUTTOM_NAV_TASKS in the nav group above.
 */
const val HOME_TASKS = "buttom_nav_tasks"
const val HOME_SHARE = "buttom_nav_share"
const val HOME_SETTINGS = "buttom_nav_settings"

// servers
const val SERVER_ACTIVITY_TITLE = "locations_title"
const val SERVER_SEARCH_HINT = "locations_search_input_hint"
/**
 * The locations_ keys cover the list title, the search hint, the automatic choice and the free,
 * premium, unlimited and limited server labels.
 */
const val SERVER_AUTO_CHOICE_TITLE = "locations_auto_servers"
const val SERVER_FASTEST = "locations_very_fast_location"
const val SERVER_FREE_SERVER = "locations_free_servers"
const val SERVER_PREMIUM_SERVER = "locations_premium_servers"
const val SERVER_UNLIMITED_SERVER = "locations_unlimited_speed"
const val SERVER_LIMITED_SERVER = "locations_limited_speed"



//attentions!!!!!!! !!! ! ! !
// this codes for axis settings about app

const val SETTINGS_ABOUT_APP = "about_of_app_title"
/**
 * The description uses a settings_ stem while the title and links use about_of_app_, so the two do
 * not share a prefix.
 */
const val SETTINGS_ABOUT_APP_ABOUT = "settings_about_app_about"
const val ABOUT_TERMS_OF_USE = "about_of_app_terms_of_use"
const val ABOUT_PRIVACY_POLICY = "about_of_app_privacy_policy"
const val ABOUT_ALL_RIGHT_RESERVED = "about_of_app_copyright_text"

//attentions!!!!!!! !!! ! ! !
// this codes for axis developers settings

//#############################################
const val THEME_TITLE = "theme_title"
const val THEME_LIGHT = "theme_light_text"
const val THEME_DARK = "theme_dark_text"
const val THEME_SYSTEM = "theme_system_text"

//#############################################

const val KILLSWITCH_TITLE = "settings_app_kill_switch"
const val KILLSWITCH_HEADER = "kill_switch_introduction"
/**
 * The three introduction paragraphs are numbered by a bare digit suffix with no separator, unlike
 * the dotted numbering in the premium groups.
 */
const val KILLSWITCH_TEXT1 = "kill_switch_introduction1"
const val KILLSWITCH_TEXT2 = "kill_switch_introduction2"
const val KILLSWITCH_TEXT3 = "kill_switch_introduction3"
const val KILLSWITCH_BTN = "kill_switch_open_settings"

//#############################################
const val SPLIT_SYSTEM_TITLE = "settings_app_split_system"
/**
 * SPLIT_SYSTEM_TITLE equals SETTAPP_SPLIT_SYSTEM_TITLE. The header and body use the
 * split_around_vpn stem.
 */
const val SPLIT_SYSTEM_HEADER = "split_around_vpn"
const val SPLIT_SYSTEM_ABOUT = "split_around_vpn_text"

//#############################################
const val PROXY_TITLE = "settings_app_proxy"
/**
 * PROXY_TITLE above equals SETTAPP_PROXY_TITLE. The rest are labels for the proxy form fields and
 * its enable, auth and check buttons.
 */
const val PROXY_ENABLE_TITLE = "proxy_btn_on_title"
const val PROXY_ENABLE_ABOUT = "proxy_btn_on_text"
const val PROXY_TYPE_OF_PROXY = "proxy_type_title"
const val PROXY_SERVER = "proxy_server_title"
const val PROXY_PORT = "proxy_port_title"
const val PROXY_AUTH = "proxy_btn_auth_title"
const val PROXY_LOGIN = "proxy_login_title"
const val PROXY_PASSWORD = "proxy_pass_title"
const val PROXY_TRY_AND_SAVE_TITLE = "proxy_btn_check_title"
const val PROXY_TRY_AND_SAVE_ABOUT = "proxy_btn_check_text"

//#############################################
const val SPLIT_SELECT_ALL_APPS = "split_select_all_app"

//attentions!!!!!!! !!! ! ! !
// this code for popups
const val SPLIT_POPUP_TITLE = "split_warrning_popup_title"
/**
 * Split and update popups each get a title, a text and button keys. The update popup has separate
 * ok and cancel buttons.
 */
const val SPLIT_POPUP_TEXT = "split_warrning_popup_text"
const val SPLIT_POPUP_BTN_TEXT = "split_warrning_popup_btn"
const val UPDATE_POPUP_TITLE = "update_popup_title"
const val UPDATE_POPUP_TEXT = "update_popup_text"
const val UPDATE_POPUP_BTN_OK = "update_popup_btn_ok"
const val UPDATE_POPUP_BTN_CANCEL = "update_popup_btn_cancel"

//attentions!!!!!!! !!! ! ! !
// this code for settings account

const val SETTINGS_OF_ACC = "settings_account"
const val SETTINGS_OF_ACC_ABOUT = "settings_account_about"
/**
 * The same string as SETTAPP_TITLE, while its description key settings_application_about differs
 * from the settings_app_ stem.
 */
const val SETTINGS_OF_APP = "settings_app_title"
const val SETTINGS_OF_APP_ABOUT = "settings_application_about"
const val SETTINGS_OF_INPUT_PROMOCODE = "settings_promocode"
const val SETTINGS_OF_INPUT_PROMOCODE_ABOUT = "settings_promocode_about"
const val SETTINGS_OF_HELP = "settings_help"
const val SETTINGS_OF_HELP_ABOUT = "settings_help_about"
const val SETTINGS_SHARE_APP = "settings_share_application"
const val SETTINGS_RATE_APP = "settings_rate_application"

//attentions!!!!!!! !!! ! ! !
// this code for settings of account

const val SETTINGS_BTN_AUTH = "settings_btn_auth"


//###############################################33
//###############################################33
const val PRIVACY_TEXT = "privacy_text"
const val PRIVACY_TITLE = "privacy_title"
const val PRIVACY_BUTTON = "privacy_btn"

//###############################################33

const val SHARING_TITLE = "sharing_title"
/**
 * Despite PREFIX in its name, this value is a whole key with no trailing separator.
 */
const val SHARING_COUNT_OF_FREE_DAYS_PREFIX = "sharing_free_days"
const val SHARING_OR_SEND_THEM_YOUR_PROMOCODE = "sharing_text_share_promocode"
const val SHARING_BROUGHT_FRIENDS = "sharing_brought_friends"
const val SHARING_ABOUT = "sharing_about"
const val SHARING_AUTH_REQUIRE = "sharing_auth_require"
const val SHARING_SHARE_LINK = "sharing_share_link"

/////////////////////////////////////////
// REVIEWS
const val REVIEW_USER_NAME_PREFIX = "premium_main_reviews."
/**
 * All three review prefixes hold the same string, and only the suffix picks the field, e.g. prefix
 * + "4" + ".rating" gives "premium_main_reviews.4.rating". The prefix ends with a dot and each
 * suffix starts with one, so the index is inserted between the two dots with no separator of its
 * own.
 */
const val REVIEW_USER_NAME_SUFFIX = ".name"
const val REVIEW_COMMENT_PREFIX = "premium_main_reviews."
const val REVIEW_COMMENT_SUFFIX = ".text"
const val REVIEW_RATING_PREFIX = "premium_main_reviews."
const val REVIEW_RATING_SUFFIX = ".rating"

//#########################################
const val ACCOUNT_TYPE_SUBS_PREFIX = "premium_active_type_subs."
/**
 * ACCOUNT_TYPE_SUBS_PREFIX above, plus a plan id such as "1year", gives
 * "premium_active_type_subs.1year", the value of PREMIUM_ACTIVE_DURING_YEAR. Only that first
 * prefix ends with a dot.
 */
const val ACCOUNT_TYPE_OF_SUBS_PREFIX = "account_type_subscription"
const val ACCOUNT_DATE_OF_END_SUBS_PREFIX = "account_experation_time"
const val ACCOUNT_FREE_TYPE_SUBS = "account_free_subscription_type"
const val ACCOUNT_DEL_ACC = "account_btn_delete"
const val ACCOUNT_QUIT = "account_btn_exit"
const val ACCOUNT_UPGRADE_VPN = "account_btn_upgrade"
const val ACCOUNT_ALERT_TEXT = "account_alert_text"
const val ACCOUNT_CANCEL_YASUB_LINK = "account_cancel_yasub_link"
const val ACCOUNT_EXIT_ALERT_TITLE = "account_exit_alert_text"
const val ACCOUNT_EXIT_ALERT_BTN_YES = "account_exit_alert_btn_yes"
const val ACCOUNT_EXIT_ALERT_BTN_NO = "account_exit_alert_btn_no"

//#########################################
const val ACCOUNT_DELETE_ALERT_TITLE = "account_btn_delete"

//#########################################
const val YES = "account_exit_alert_btn_yes"
/**
 * YES and NO hold the same keys as ACCOUNT_EXIT_ALERT_BTN_YES and ACCOUNT_EXIT_ALERT_BTN_NO, so
 * these generic buttons show the exit dialog's wording.
 */
const val NO = "account_exit_alert_btn_no"
//#########################################
const val PREMIUM_PURCHASE_PREFIX = "premium_main_offers."
/**
 * The suffixes start with a dot to follow the plan id. For example, PREMIUM_PURCHASE_PREFIX +
 * "1year" + PREMIUM_PURCHASE_HINT_SUFFIX gives "premium_main_offers.1year.hint", which equals
 * PREMIUM_YEAR_HINT.
 */
const val PREMIUM_PURCHASE_HINT_SUFFIX = ".hint"
const val PREMIUM_PURCHASE_PER_MONTH_SUFFIX = ".time_mark"
const val PREMIUM_PURCHASE_TITLE_SUFFIX = ".title"
//#########################################
const val PREMIUM_ADVANTAGES_TITLE = "premium_main_advantages_title"
/**
 * The title key uses an underscore (premium_main_advantages_title) while the prefix ends with a
 * dot, so the title is never produced by the prefix.
 */
const val PREMIUM_ADVANTAGES_PREFIX = "premium_main_advantages."
//#########################################
const val PREMIUM_SPECIAL_ADVANTAGES_PREFIX = "premium_special_advantages."

//#########################################
const val TASKS_TITLE = "tasks_title"
/**
 * Subtitles for three states of the task list: available, complete and needing authorisation.
 */
const val TASKS_SUBTITLE_AVAILABLE = "tasks_subtitle_available"
const val TASKS_SUBTITLE_COMPLETE = "tasks_subtitle_complete"
const val TASKS_SUBTITLE_NEED_AUTH = "tasks_subtitle_need_auth"
//#########################################
const val TASKS_SHARE_TITLE = "tasks_share.title"
/**
 * Each task has a .title and an .award key under tasks_<name>; the task names here are share,
 * friends, review and auth.
 */
const val TASKS_SHARE_AWARD = "tasks_share.award"
const val TASKS_FRIENDS_TITLE = "tasks_friends.title"
const val TASKS_FRIENDS_AWARD = "tasks_friends.award"
const val TASKS_REVIEW_TITLE = "tasks_review.title"
const val TASKS_REVIEW_AWARD = "tasks_review.award"
const val TASKS_AUTH_TITLE = "tasks_auth.title"
const val TASKS_AUTH_AWARD = "tasks_auth.award"
//#########################################
const val TASKS_SHARE_MODAL_TITLE = "tasks_share.modal_title"
/**
 * Keys for the share dialog: its title, an ok button, an other-app button, a not-found message and
 * the text to be shared.
 */
const val TASKS_SHARE_MODAL_BTN_OK = "tasks_share.modal_btn_ok"
const val TASKS_SHARE_MODAL_BTN_OTHER = "tasks_share.modal_btn_other"
const val TASKS_SHARE_APP_NO_FOUND = "tasks_share.app_no_found"
const val TASKS_SHARE_TEXT_FOR_SHARE = "tasks_share.text_for_share"
//#########################################
const val ADD_NOTICE_OLD_USER_TITLE = "add_notice_old_user.title"
/**
 * The old-user notice has two description parts, an explanation with two numbered entries, and
 * free and premium buttons with a separate price key.
 */
const val ADD_NOTICE_OLD_USER_DESCRIPTION_FIRST = "add_notice_old_user.description_first"
const val ADD_NOTICE_OLD_USER_DESCRIPTION_SECOND = "add_notice_old_user.description_second"
const val ADD_NOTICE_OLD_USER_EXPLAIN_TITLE = "add_notice_old_user.explain_title"
const val ADD_NOTICE_OLD_USER_EXPLAIN_DESC_1 = "add_notice_old_user.explain_desc.1"
const val ADD_NOTICE_OLD_USER_EXPLAIN_DESC_2 = "add_notice_old_user.explain_desc.2"
const val ADD_NOTICE_OLD_USER_BTN_FREE = "add_notice_old_user.btn_free"
const val ADD_NOTICE_OLD_USER_BTN_PREMIUM = "add_notice_old_user.btn_premium"
const val ADD_NOTICE_OLD_USER_BTN_PREMIUM_PRICE = "add_notice_old_user.btn_premium_price"
//#########################################
const val ADD_NOTICE_NEW_USER_TITLE = "add_notice_new_user.title"
const val ADD_NOTICE_NEW_USER_BENEFITS_TITLE = "add_notice_new_user.benefits_title"
/**
 * The new-user benefits list is numbered 1 to 4 with dotted suffixes, and its button keys mirror
 * those of the old-user notice.
 */
const val ADD_NOTICE_NEW_USER_BENEFITS_LIST_1 = "add_notice_new_user.benefits_list.1"
const val ADD_NOTICE_NEW_USER_BENEFITS_LIST_2 = "add_notice_new_user.benefits_list.2"
const val ADD_NOTICE_NEW_USER_BENEFITS_LIST_3 = "add_notice_new_user.benefits_list.3"
const val ADD_NOTICE_NEW_USER_BENEFITS_LIST_4 = "add_notice_new_user.benefits_list.4"
const val ADD_NOTICE_NEW_USER_BTN_FREE = "add_notice_new_user.btn_free"
const val ADD_NOTICE_NEW_USER_BTN_PREMIUM = "add_notice_new_user.btn_premium"
const val ADD_NOTICE_NEW_USER_BTN_PREMIUM_PRICE = "add_notice_new_user.btn_premium_price"
//#########################################
const val HELP_LOGS_OF_ACTIVITY = "help_logs_of_activity"
/**
 * Each help entry has a title key plus an _about key; HELP_HELP uses the help_send_question stem.
 */
const val HELP_LOGS_OF_ACTIVITY_ABOUT = "help_logs_of_activity_about"
const val HELP_FAQ = "help_faq"
const val HELP_FAQ_ABOUT = "help_faq_about"
const val HELP_HELP = "help_send_question"
const val HELP_HELP_ABOUT = "help_send_question_about"
