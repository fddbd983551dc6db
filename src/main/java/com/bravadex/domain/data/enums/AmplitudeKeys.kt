/*
 * Top-level string constants that hold event keys, grouped by screen or feature prefix. Most
 * values follow a dotted pattern of area, optional sub-area, kind (open, btn, event, popup) and
 * action. For example, main_popup_like_btn_yes holds "main.popup.like.btn.yes": the area is main,
 * the popup is like, and the button is yes. Because each is a const val, its value is inlined into
 * callers at compile time, so changing a string changes the key at every use only after
 * recompiling. Constant names and values do not always match letter for letter, so match keys by
 * their string values.
 */
package com.bravadex.domain.data.enums

/**
 * This is the only key with no dot, so it shares no prefix with any other key.
 */
const val start = "start"

const val onbording_open_first_slide = "onbording.open.first_slide"
const val onbording_open_second_slide = "onbording.open.second_slide"
const val onbording_open_third_slide = "onbording.open.third_slide"
const val onbording_btn_skip = "onbording.btn.skip"
const val onbording_btn_start = "onbording.btn.start"

/**
 * Popup keys put the popup name before open or btn, for example main.popup.set_vpn.open and then
 * main.popup.set_vpn.btn.settings.
 */
const val main_open = "main.open"
const val main_vpn_btn_enable = "main.vpn.btn.enable"
const val main_vpn_btn_cancel = "main.vpn.btn.cancel"
const val main_vpn_btn_disable = "main.vpn.btn.disable"
/**
 * vpn_social is a single segment, so these keys share only the main prefix with the main.vpn keys.
 */
const val main_vpn_social_btn_enable = "main.vpn_social.btn.enable"
const val main_vpn_social_btn_disable = "main.vpn_social.btn.disable"
const val main_popup_set_vpn_open = "main.popup.set_vpn.open"
const val main_popup_like_open = "main.popup.like.open"
const val main_popup_background_vpn_open = "main.popup.background_vpn.open"
const val main_popup_set_vpn_btn_settings = "main.popup.set_vpn.btn.settings"
const val main_popup_like_btn_yes = "main.popup.like.btn.yes"
const val main_popup_like_btn_no = "main.popup.like.btn.no"
const val main_popup_background_vpn_btn_settings = "main.popup.background_vpn.btn.settings"

/**
 * Keys in this group start with either pemium or premium, and with pemium_social or
 * premium_social. Both families have btn.pay plus success_pay, error_pay and cancel_pay event
 * keys, so a filter on one prefix misses part of the group.
 */
const val pemium_social_open = "pemium_social.open"
const val premium_open = "premium.open"
const val pemium_btn_pay = "pemium.btn.pay"
const val premium_social_btn_pay = "premium_social.btn.pay"
const val premium_btn_condition = "premium.btn.condition"
const val pemium_event_success_pay = "pemium.event.success_pay"
const val pemium_event_error_pay = "pemium.event.error_pay"
const val premium_social_event_success_pay = "premium_social.event.success_pay"
const val premium_social_event_error_pay = "premium_social.event.error_pay"
const val pemium_event_cancel_pay = "pemium.event.cancel_pay"
const val premium_social_event_cancel_pay = "premium_social.event.cancel_pay"

const val choose_server_open = "choose_server.open"
const val choose_server_btn_choose_country = "choose_server.btn.choose_country"
const val choose_server_event_type_country = "choose_server.event.type_country"

const val killswitch_open = "killswitch.open"
const val kllswitch_btn_open_setting = "kllswitch.btn.open_settings"

const val help_open = "help.open"
const val help_btn_faq = "help.btn.faq"
const val help_btn_logs = "help.btn.logs"

const val settings_open = "settings.open"
const val settings_btn_estimate = "settings.btn.estimate"
const val settings_btn_share_app = "settings.btn.share_app"

const val theme_open = "theme.open"
const val theme_event_chane_theme = "theme.event.chane_theme"

const val sttings_app_btn_disable_autoconnect = "sttings_app.btn.disable_autoconnect"
const val settings_app_btn_enable_autoconnect = "settings_app.btn.enable_autoconnect"
const val settings_app_open = "settings_app.open"

const val about_app_open = "about_app.open"
const val about_app_btn_condition = "about_app.btn.condition"
const val about_app_btn_privacy = "about_app.btn.privacy"

const val send_ticket_open = "send_ticket.open"
/**
 * The name says bt, but the value uses btn, the same segment as the other button keys.
 */
const val send_ticket_bt_send = "send_ticket.btn.send"
const val send_ticket_event_success_send = "send_ticket.event.success_send"
const val send_ticket_event_error_send = "send_ticket.event.error_send"

const val share_open = "share.open"
const val share_btn_send_friends = "share.btn.send_friends"
const val share_btn_copy_code = "share.btn.copy_code"

const val main_banner_open = "main.banner.open"
const val main_banner_close = "main.banner.close"

const val code_open = "code.open"
const val code_event_code_error =  "code.event.code_error"
const val code_btn_close = "code.btn.close"
const val code_btn_apply = "code.btn.apply"
const val code_event_success = "code.event.success"
const val code_btn_send_new_code = "code.btn.send_new_code"

/**
 * The open key's name and value both use poxy, while the other keys in this group use proxy.
 */
const val poxy_open = "poxy.open"
const val proxy_btn_enable_proxy = "proxy.btn.enable_proxy"
const val proxy_btn_disable_proxy = "proxy.btn.disable_proxy"
const val proxy_btn_check_save = "proxy.btn.check_save"
const val proxy_event_success_save = "proxy.event.success_save"
const val proxy_event_error_save =  "proxy.event.error_save"

const val split_open = "split.open"
const val split_change = "split.change"

const val account_open = "account.open"
const val account_btn_copy_id = "account.btn.copy_id"
const val account_btn_upgrade = "account.btn.upgrade"
const val account_btn_exit = "account.btn.exit"

/**
 * The activate button is under promocode, while its success and error events are under pomocode.
 */
const val promocode_open = "promocode.open"
const val promocode_btn_activate = "promocode.btn.activate"
const val pomocode_event_success_activate = "pomocode.event.success_activate"
const val pomocode_event_error_activate = "pomocode.event.error_activate"

const val language_open = "language.open"
const val language_event_chane_language = "language.event.chane_language"

const val promocode_success_open = "promocode_success.open"

/**
 * The auth keys split into one button per sign-in option (fb, google, apple, reg) and events for
 * email and social outcomes.
 */
const val auth_open = "auth.open"
const val auth_btn_close = "auth.btn.close"
const val auth_btn_fb = "auth.btn.fb"
const val auth_btn_google = "auth.btn.google"
const val auth_btn_apple = "auth.btn.apple"
const val auth_btn_reg = "auth.btn.reg"
const val auth_event_email_error = "auth.event.email_error"
const val auth_event_social_success = "auth.event.social_success"
const val auth_event_social_error = "auth.event.social_error"
const val auth_event_type_email = "auth.event.type_email"

/**
 * The delete button key is under acount and the delete event is under account.
 */
const val acount_btn_delete = "acount.btn.delete"
const val account_event_delete = "account.event.delete"

/**
 * Every value from here down to the push keys is prefixed with load., although the constant names
 * lack it.
 */
const val get_ip_from_other_sites = "load.get_ip_from_other_sites"
const val change_ip_from_other_sites = "load.change_ip_from_other_sites"
const val error_get_ip_from_other_site = "load.error_get_ip_from_other_site"
const val send_data_reserve = "load.send_data_reserve"
const val error_send_data_reserve = "load.error_send_data_reserve"
const val error_connect_proxy = "load.error_connect_proxy"
const val use_proxy_for_connect = "load.use_proxy_for_connect"

const val main_server_connect_error = "load.main_server_connect_error"

/**
 * These are the only keys under push, and here the constant names carry the same prefix as their
 * values.
 */
const val push_change_ip = "push.change_ip"
const val push_change_proxy = "push.change_proxy"
