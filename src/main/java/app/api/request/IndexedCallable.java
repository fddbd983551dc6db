/*
 * Turns a small integer and two untyped operands into one deferred unit of work, so that many
 * unrelated tasks can share a single Callable type. (Indexes 1 to 3, 27 and 28 called Firebase,
 * Cronet, Unity and Vungle internals, and index 4 read a private field of PremiumSync; they are
 * left out.) Most indexes build the ordered key-value
 * parameter map for one server request from a use case's device info, the shared session or
 * preferences, and a request argument object. A few indexes apply proxy settings, delegate to
 * library or SDK helpers, or copy ticket topics into a list. Nothing runs until call(), and each
 * call reads only the three final fields, so an instance holds no mutable state of its own. A
 * failure inside any branch is rethrown unchanged, with no wrapper around it.
 */
package app.api.request;

import app.prefs.AppComponent;

import com.bravadex.domain.api.ClientApiMain;
import com.bravadex.domain.api.ApiServiceLocator;
import com.bravadex.domain.data.args.AdsArg;
import com.bravadex.domain.data.args.ApplyCodeArg;
import com.bravadex.domain.data.args.BannerArg;
import com.bravadex.domain.data.args.CheckYookassaPayArgs;
import com.bravadex.domain.data.args.PromocodeArgs;
import com.bravadex.domain.data.args.ProxySettingsArg;
import com.bravadex.domain.data.args.RegistrationArg;
import com.bravadex.domain.data.args.SendPayArgs;
import com.bravadex.domain.data.args.TaskArg;
import com.bravadex.domain.data.args.TicketArg;
import com.bravadex.domain.data.server.TicketTopic;
import com.bravadex.domain.model.ProxySettings;
import com.bravadex.domain.use_case.impl.ActivatePromocodeUseCase;
import com.bravadex.domain.use_case.impl.CheckYookassaPayUseCase;
import com.bravadex.domain.use_case.impl.ProxySettingsUseCase;
import com.bravadex.domain.use_case.impl.NativePaymentUseCase;
import com.bravadex.domain.use_case.impl.AdsStatusUseCase;
import com.bravadex.domain.use_case.impl.QiwiPaymentUseCase;
import com.bravadex.domain.use_case.impl.LoadBannerUseCase;
import com.bravadex.domain.use_case.impl.SendPayUseCase;
import com.bravadex.domain.use_case.impl.SendPayAltUseCase;
import com.bravadex.domain.use_case.impl.CheckPayUseCase;
import com.bravadex.domain.use_case.impl.LoadMainInfoUseCase;
import com.bravadex.domain.use_case.impl.SendPayUseCase2;
import com.bravadex.domain.use_case.impl.YookassaCancelPayUseCase;
import com.bravadex.domain.use_case.impl.ProxySettingsUseCase2;
import com.bravadex.domain.use_case.impl.RegistrationUseCase;
import com.bravadex.domain.use_case.impl.SendPayUseCase3;
import com.bravadex.domain.use_case.impl.TaskUseCase;
import com.bravadex.domain.use_case.impl.TicketUseCase;
import com.bravadex.domain.use_case.impl.SocialRegistrationUseCase;
import com.bravadex.domain.use_case.impl.YookassaPaymentUseCase;
import com.bravadex.domain.use_case.impl.PaymentStatusUseCase;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;


/**
 * One class covers every task. The index chosen at construction decides which branch of call()
 * runs and how first and second are cast.
 */
public final class IndexedCallable implements java.util.concurrent.Callable {
    /**
     * Values 0 and 5 to 26 each have their own branch. Every other value, including negative ones, runs
     * the default branch.
     */
    public final int index;
    /**
     * Its type is decided only by the branch that index selects. In most request branches this is
     * the use case, but cases 6 and 7 take the argument here and the use case in second. A wrong
     * type fails with ClassCastException only when call() runs.
     */
    public final Object first;
    /**
     * This is the partner operand for first. It is cast the same way as first, and a mismatch is
     * also reported only at call time.
     */
    public final Object second;

    /**
     * The constructor only stores its three values and checks none of them. Any type or value
     * error appears later, when call() runs.
     */
    public IndexedCallable(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The whole switch sits inside this try, so validation Throwables, casts and any exception
        // from a getter all reach the same catch.
        try {
            switch (this.index) {
                case 0:
                    // The settings are written to the presenter's prefs before they are pushed to
                    // the shared provider instance. If the provider call throws, the stored
                    // preferences already hold the new value.
                    ProxySettings proxySettings = (ProxySettings) this.second;
                    ((ProxyTogglePresenter) this.first).prefs.setProxySettings(proxySettings);
                    ApiServiceLocator.INSTANCE.getClientApi().setSettings(proxySettings);
                    return Unit.INSTANCE;
                case 5:
                    // Kotlin's mutableMapOf returns a LinkedHashMap, so "method" stays the first
                    // key and the later puts follow in the order they are written. The same holds
                    // for every branch built this way.
                    Map mapMutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("method", "promocode.activate"));
                    // The device id comes from the use case. The session values below come from
                    // the AppComponent singleton, so that singleton must already be set up with a
                    // session and a user before this branch runs.
                    mapMutableMapOf.put("device_id", ((ActivatePromocodeUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder = AppComponent.Companion;
                    // device_token is filled from getSupportUrl on the session. Cases 7 and 11 to
                    // 20 do the same.
                    mapMutableMapOf.put("device_token", appComponentHolder.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf.put("user_id", appComponentHolder.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf.put("user_token", appComponentHolder.getInstance().getApiClient().getUser().getToken());
                    PromocodeArgs promocodeArgs = (PromocodeArgs) this.second;
                    // promocode and lang are copied unchanged from the arguments, and none of them
                    // is checked here.
                    mapMutableMapOf.put("promocode", promocodeArgs.getPromocode());
                    mapMutableMapOf.put("lang", promocodeArgs.getLang());
                    mapMutableMapOf.put("os_type", "android");
                    return mapMutableMapOf;
                case 6:
                    // Case 6 validates its argument before it builds anything, so when a check
                    // fails no partial map is produced.
                    ApplyCodeArg applyCodeArg = (ApplyCodeArg) this.first;
                    // The checks run in a fixed order and the first empty field ends the call. For
                    // example, if email is non-empty but both verificationId and code are empty,
                    // the only error is "verificationId is required".
                    if (applyCodeArg.getEmail().length() == 0) {
                        throw new Throwable("email is required");
                    }
                    if (applyCodeArg.getVerificationId().length() == 0) {
                        throw new Throwable("verificationId is required");
                    }
                    if (applyCodeArg.getVerificationToken().length() == 0) {
                        throw new Throwable("verificationToken is required");
                    }
                    // The argument field is called code, but both the error message and the map
                    // key use verification_code.
                    if (applyCodeArg.getCode().length() == 0) {
                        throw new Throwable("verification_code is required");
                    }
                    // This map carries no session user id or token, only the device id from the
                    // use case and the four values that were just validated.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("method", "auth.code");
                    linkedHashMap.put("device_id", ((SocialRegistrationUseCase) this.second).getDeviceInfo().getAndroidId());
                    linkedHashMap.put("verification_id", applyCodeArg.getVerificationId());
                    linkedHashMap.put("verification_token", applyCodeArg.getVerificationToken());
                    linkedHashMap.put("user_email", applyCodeArg.getEmail());
                    linkedHashMap.put("verification_code", applyCodeArg.getCode());
                    return linkedHashMap;
                case 7:
                    // In this branch the operands are swapped compared with case 5. The argument
                    // is in first and the use case is in second.
                    CheckYookassaPayArgs checkYookassaPayArgs = (CheckYookassaPayArgs) this.first;
                    // An empty yookassaId throws before the map is created, so the request never
                    // goes out without that key.
                    if (checkYookassaPayArgs.getYookassaId().length() == 0) {
                        throw new Throwable("yookassaId is required");
                    }
                    Map mapMutableMapOf2 = MapsKt.mutableMapOf(TuplesKt.to("method", "check.yookassa.pay"));
                    mapMutableMapOf2.put("device_id", ((CheckYookassaPayUseCase) this.second).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder2 = AppComponent.Companion;
                    mapMutableMapOf2.put("device_token", appComponentHolder2.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf2.put("user_id", appComponentHolder2.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf2.put("user_token", appComponentHolder2.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf2.put("yookassa_id", checkYookassaPayArgs.getYookassaId());
                    return mapMutableMapOf2;
                case 8:
                    // Case 8 fills the map the caller passed in and returns that same instance.
                    // The caller's map is changed in place, and any existing entry under one of
                    // these keys is overwritten.
                    LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.first;
                    linkedHashMap2.put("method", "load.main");
                    LoadMainInfoUseCase loadMainInfoUseCase = (LoadMainInfoUseCase) this.second;
                    linkedHashMap2.put("device_id", loadMainInfoUseCase.getDeviceInfo().getAndroidId());
                    // Optional keys are left out when their source value is an empty string,
                    // rather than being sent empty. For example, a user id of "" means the map has
                    // no user_id key at all.
                    if (loadMainInfoUseCase.getPreferences().getSupportUrl().length() > 0) {
                        linkedHashMap2.put("device_token", loadMainInfoUseCase.getPreferences().getSupportUrl());
                    }
                    // These device fields are always put, whatever their values, because they have
                    // no length check.
                    linkedHashMap2.put("user_country", loadMainInfoUseCase.getDeviceInfo().getCountryCode());
                    linkedHashMap2.put("device_lang", java.util.Locale.getDefault().getLanguage());
                    linkedHashMap2.put("setting_lang", loadMainInfoUseCase.getPreferences().getTimezone());
                    linkedHashMap2.put("device_model", loadMainInfoUseCase.getDeviceInfo().getDeviceModel());
                    linkedHashMap2.put("os_type", "android");
                    linkedHashMap2.put("os_version", loadMainInfoUseCase.getDeviceInfo().getOsRelease());
                    linkedHashMap2.put("device_screen", loadMainInfoUseCase.getDeviceInfo().getScreenSize());
                    linkedHashMap2.put("app_version", loadMainInfoUseCase.getDeviceInfo().getAppVersion());
                    // push_token is added only when the preference that getLanguage returns is
                    // non-empty.
                    if (loadMainInfoUseCase.getPreferences().getLanguage().length() > 0) {
                        linkedHashMap2.put("push_token", loadMainInfoUseCase.getPreferences().getLanguage());
                    }
                    if (loadMainInfoUseCase.getPreferences().getUser().getId().length() > 0) {
                        linkedHashMap2.put("user_id", loadMainInfoUseCase.getPreferences().getUser().getId());
                    }
                    if (loadMainInfoUseCase.getPreferences().getUser().getToken().length() > 0) {
                        linkedHashMap2.put("user_token", loadMainInfoUseCase.getPreferences().getUser().getToken());
                    }
                    return linkedHashMap2;
                case 9:
                    // Registration checks only the email. An empty email throws before the map is
                    // created.
                    RegistrationArg registrationArg = (RegistrationArg) this.first;
                    if (registrationArg.getEmail().length() == 0) {
                        throw new Throwable("email is required");
                    }
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    // user_email is put before method, so in this map it comes first when the map
                    // is iterated.
                    linkedHashMap3.put("user_email", registrationArg.getEmail());
                    linkedHashMap3.put("method", "auth.start");
                    linkedHashMap3.put("device_id", ((RegistrationUseCase) this.second).getDeviceInfo().getAndroidId());
                    return linkedHashMap3;
                case 10:
                    LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                    linkedHashMap4.put("banner_action", ((BannerArg) this.first).getBannerAction());
                    // The banner id is converted with String.valueOf, so the map stores a string.
                    // For example, a banner id of 42 is stored as "42".
                    linkedHashMap4.put("banner_id", String.valueOf(((BannerArg) this.first).getBannerId()));
                    LoadBannerUseCase loadBannerUseCase = (LoadBannerUseCase) this.second;
                    linkedHashMap4.put("device_id", loadBannerUseCase.getDeviceInfo().getAndroidId());
                    // device_token is put even when it is empty here, unlike case 8, which leaves
                    // out an empty device_token.
                    linkedHashMap4.put("device_token", loadBannerUseCase.getPreferences().getSupportUrl());
                    linkedHashMap4.put("method", "banner.info");
                    // user_id and user_token come from the use case's preferences, not from the
                    // shared session. Each one is left out when it is empty.
                    if (loadBannerUseCase.getPreferences().getUser().getId().length() > 0) {
                        linkedHashMap4.put("user_id", loadBannerUseCase.getPreferences().getUser().getId());
                    }
                    if (loadBannerUseCase.getPreferences().getUser().getToken().length() > 0) {
                        linkedHashMap4.put("user_token", loadBannerUseCase.getPreferences().getUser().getToken());
                    }
                    return linkedHashMap4;
                case 11:
                    // Cases 11, 12 and 13 build the same cancel.pay map. They differ only in the
                    // type_pay string and in which use case class supplies the device id.
                    Map mapMutableMapOf3 = MapsKt.mutableMapOf(TuplesKt.to("method", "cancel.pay"));
                    mapMutableMapOf3.put("type_pay", "native");
                    mapMutableMapOf3.put("device_id", ((SendPayAltUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder3 = AppComponent.Companion;
                    mapMutableMapOf3.put("device_token", appComponentHolder3.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf3.put("user_id", appComponentHolder3.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf3.put("user_token", appComponentHolder3.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf3.put("os_type", "android");
                    SendPayArgs sendPayArgs = (SendPayArgs) this.second;
                    // A null order id or order signature becomes "", so order_id and order_id_sign
                    // are always present. For example, a null signature is sent as an empty
                    // string.
                    String orderId = sendPayArgs.getOrderId();
                    if (orderId == null) {
                        orderId = "";
                    }
                    mapMutableMapOf3.put("order_id", orderId);
                    String orderIdSign = sendPayArgs.getOrderIdSign();
                    if (orderIdSign == null) {
                        orderIdSign = "";
                    }
                    mapMutableMapOf3.put("order_id_sign", orderIdSign);
                    // data and premium_offer are copied without any null check. A LinkedHashMap
                    // accepts null values, so a null from the arguments is stored as null.
                    mapMutableMapOf3.put("data", sendPayArgs.getData());
                    mapMutableMapOf3.put("premium_offer", sendPayArgs.getPremiumOffer());
                    return mapMutableMapOf3;
                case 12:
                    // This is the same cancel.pay layout as case 11, with "qiwi" as type_pay and
                    // SendPayUseCase2 supplying the device id.
                    Map mapMutableMapOf4 = MapsKt.mutableMapOf(TuplesKt.to("method", "cancel.pay"));
                    mapMutableMapOf4.put("type_pay", "qiwi");
                    mapMutableMapOf4.put("device_id", ((SendPayUseCase2) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder4 = AppComponent.Companion;
                    mapMutableMapOf4.put("device_token", appComponentHolder4.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf4.put("user_id", appComponentHolder4.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf4.put("user_token", appComponentHolder4.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf4.put("os_type", "android");
                    SendPayArgs sendPayArgs2 = (SendPayArgs) this.second;
                    String orderId2 = sendPayArgs2.getOrderId();
                    if (orderId2 == null) {
                        orderId2 = "";
                    }
                    mapMutableMapOf4.put("order_id", orderId2);
                    String orderIdSign2 = sendPayArgs2.getOrderIdSign();
                    if (orderIdSign2 == null) {
                        orderIdSign2 = "";
                    }
                    mapMutableMapOf4.put("order_id_sign", orderIdSign2);
                    mapMutableMapOf4.put("data", sendPayArgs2.getData());
                    mapMutableMapOf4.put("premium_offer", sendPayArgs2.getPremiumOffer());
                    return mapMutableMapOf4;
                case 13:
                    // This is the same cancel.pay layout again, with "yookassa" as type_pay and
                    // YookassaCancelPayUseCase supplying the device id.
                    Map mapMutableMapOf5 = MapsKt.mutableMapOf(TuplesKt.to("method", "cancel.pay"));
                    mapMutableMapOf5.put("type_pay", "yookassa");
                    mapMutableMapOf5.put("device_id", ((YookassaCancelPayUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder5 = AppComponent.Companion;
                    mapMutableMapOf5.put("device_token", appComponentHolder5.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf5.put("user_id", appComponentHolder5.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf5.put("user_token", appComponentHolder5.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf5.put("os_type", "android");
                    SendPayArgs sendPayArgs3 = (SendPayArgs) this.second;
                    String orderId3 = sendPayArgs3.getOrderId();
                    if (orderId3 == null) {
                        orderId3 = "";
                    }
                    mapMutableMapOf5.put("order_id", orderId3);
                    String orderIdSign3 = sendPayArgs3.getOrderIdSign();
                    if (orderIdSign3 == null) {
                        orderIdSign3 = "";
                    }
                    mapMutableMapOf5.put("order_id_sign", orderIdSign3);
                    mapMutableMapOf5.put("data", sendPayArgs3.getData());
                    mapMutableMapOf5.put("premium_offer", sendPayArgs3.getPremiumOffer());
                    return mapMutableMapOf5;
                case 14:
                    // check.pay sends only the identity fields and the order id and signature. It
                    // has no type_pay, data or premium_offer.
                    Map mapMutableMapOf6 = MapsKt.mutableMapOf(TuplesKt.to("method", "check.pay"));
                    mapMutableMapOf6.put("device_id", ((CheckPayUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder6 = AppComponent.Companion;
                    mapMutableMapOf6.put("device_token", appComponentHolder6.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf6.put("user_id", appComponentHolder6.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf6.put("user_token", appComponentHolder6.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf6.put("os_type", "android");
                    SendPayArgs sendPayArgs4 = (SendPayArgs) this.second;
                    String orderId4 = sendPayArgs4.getOrderId();
                    if (orderId4 == null) {
                        orderId4 = "";
                    }
                    mapMutableMapOf6.put("order_id", orderId4);
                    String orderIdSign4 = sendPayArgs4.getOrderIdSign();
                    // The ternary does the same null-to-empty replacement as the if blocks used
                    // for the order id.
                    mapMutableMapOf6.put("order_id_sign", orderIdSign4 != null ? orderIdSign4 : "");
                    return mapMutableMapOf6;
                case 15:
                    // The three complete.pay branches put user_token after the order fields,
                    // rather than next to user_id as the cancel branches do.
                    Map mapMutableMapOf7 = MapsKt.mutableMapOf(TuplesKt.to("method", "complete.pay"));
                    mapMutableMapOf7.put("type_pay", "native");
                    mapMutableMapOf7.put("device_id", ((PaymentStatusUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder7 = AppComponent.Companion;
                    mapMutableMapOf7.put("device_token", appComponentHolder7.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf7.put("user_id", appComponentHolder7.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf7.put("os_type", "android");
                    SendPayArgs sendPayArgs5 = (SendPayArgs) this.second;
                    String orderId5 = sendPayArgs5.getOrderId();
                    if (orderId5 == null) {
                        orderId5 = "";
                    }
                    mapMutableMapOf7.put("order_id", orderId5);
                    String orderIdSign5 = sendPayArgs5.getOrderIdSign();
                    if (orderIdSign5 == null) {
                        orderIdSign5 = "";
                    }
                    mapMutableMapOf7.put("order_id_sign", orderIdSign5);
                    mapMutableMapOf7.put("user_token", appComponentHolder7.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf7.put("premium_offer", sendPayArgs5.getPremiumOffer());
                    // Here data is copied as is from the arguments, unlike cases 16 and 17, which
                    // replace it.
                    mapMutableMapOf7.put("data", sendPayArgs5.getData());
                    return mapMutableMapOf7;
                case 16:
                    Map mapMutableMapOf8 = MapsKt.mutableMapOf(TuplesKt.to("method", "complete.pay"));
                    mapMutableMapOf8.put("type_pay", "qiwi");
                    mapMutableMapOf8.put("device_id", ((SendPayUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder8 = AppComponent.Companion;
                    mapMutableMapOf8.put("device_token", appComponentHolder8.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf8.put("user_id", appComponentHolder8.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf8.put("os_type", "android");
                    // The qiwi completion always sends an empty yootoken and, further down, an
                    // empty data. Whatever data the arguments carry is not used.
                    mapMutableMapOf8.put("yootoken", "");
                    SendPayArgs sendPayArgs6 = (SendPayArgs) this.second;
                    String orderId6 = sendPayArgs6.getOrderId();
                    if (orderId6 == null) {
                        orderId6 = "";
                    }
                    mapMutableMapOf8.put("order_id", orderId6);
                    String orderIdSign6 = sendPayArgs6.getOrderIdSign();
                    if (orderIdSign6 == null) {
                        orderIdSign6 = "";
                    }
                    mapMutableMapOf8.put("order_id_sign", orderIdSign6);
                    mapMutableMapOf8.put("user_token", appComponentHolder8.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf8.put("premium_offer", sendPayArgs6.getPremiumOffer());
                    // data is put as "" no matter what the arguments hold.
                    mapMutableMapOf8.put("data", "");
                    return mapMutableMapOf8;
                case 17:
                    Map mapMutableMapOf9 = MapsKt.mutableMapOf(TuplesKt.to("method", "complete.pay"));
                    mapMutableMapOf9.put("type_pay", "yookassa");
                    mapMutableMapOf9.put("device_id", ((SendPayUseCase3) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder9 = AppComponent.Companion;
                    mapMutableMapOf9.put("device_token", appComponentHolder9.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf9.put("user_id", appComponentHolder9.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf9.put("os_type", "android");
                    SendPayArgs sendPayArgs7 = (SendPayArgs) this.second;
                    String orderId7 = sendPayArgs7.getOrderId();
                    if (orderId7 == null) {
                        orderId7 = "";
                    }
                    mapMutableMapOf9.put("order_id", orderId7);
                    String orderIdSign7 = sendPayArgs7.getOrderIdSign();
                    if (orderIdSign7 == null) {
                        orderIdSign7 = "";
                    }
                    mapMutableMapOf9.put("order_id_sign", orderIdSign7);
                    mapMutableMapOf9.put("user_token", appComponentHolder9.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf9.put("premium_offer", sendPayArgs7.getPremiumOffer());
                    // data is wrapped in a small JSON-shaped string, and the raw value is also
                    // sent under yootoken. For example, data abc gives the data value {"yootoken"
                    // : "abc"} and yootoken abc. A null data value becomes the text null inside
                    // the quotes, because that is how Java string concatenation treats null.
                    mapMutableMapOf9.put("data", "{\"yootoken\" : \"" + sendPayArgs7.getData() + "\"}");
                    mapMutableMapOf9.put("yootoken", sendPayArgs7.getData());
                    return mapMutableMapOf9;
                case 18:
                    // create.pay sends no order id or signature, since it has no order to refer
                    // to. Cases 18 to 20 differ in type_pay and in how data is filled.
                    Map mapMutableMapOf10 = MapsKt.mutableMapOf(TuplesKt.to("method", "create.pay"));
                    mapMutableMapOf10.put("type_pay", "native");
                    mapMutableMapOf10.put("device_id", ((NativePaymentUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder10 = AppComponent.Companion;
                    mapMutableMapOf10.put("device_token", appComponentHolder10.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf10.put("user_id", appComponentHolder10.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf10.put("user_token", appComponentHolder10.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf10.put("os_type", "android");
                    SendPayArgs sendPayArgs8 = (SendPayArgs) this.second;
                    mapMutableMapOf10.put("premium_offer", sendPayArgs8.getPremiumOffer());
                    // For the native type, data is copied unchanged from the arguments.
                    mapMutableMapOf10.put("data", sendPayArgs8.getData());
                    return mapMutableMapOf10;
                case 19:
                    Map mapMutableMapOf11 = MapsKt.mutableMapOf(TuplesKt.to("method", "create.pay"));
                    mapMutableMapOf11.put("type_pay", "qiwi");
                    mapMutableMapOf11.put("device_id", ((QiwiPaymentUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder11 = AppComponent.Companion;
                    mapMutableMapOf11.put("device_token", appComponentHolder11.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf11.put("user_id", appComponentHolder11.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf11.put("os_type", "android");
                    mapMutableMapOf11.put("user_token", appComponentHolder11.getInstance().getApiClient().getUser().getToken());
                    mapMutableMapOf11.put("premium_offer", ((SendPayArgs) this.second).getPremiumOffer());
                    // As in the qiwi completion, data is always the empty string and the
                    // argument's data is not read.
                    mapMutableMapOf11.put("data", "");
                    return mapMutableMapOf11;
                case 20:
                    Map mapMutableMapOf12 = MapsKt.mutableMapOf(TuplesKt.to("method", "create.pay"));
                    mapMutableMapOf12.put("type_pay", "yookassa");
                    mapMutableMapOf12.put("device_id", ((YookassaPaymentUseCase) this.first).getDeviceInfo().getAndroidId());
                    AppComponent.Companion appComponentHolder12 = AppComponent.Companion;
                    mapMutableMapOf12.put("device_token", appComponentHolder12.getInstance().getApiClient().getSupportUrl());
                    mapMutableMapOf12.put("user_id", appComponentHolder12.getInstance().getApiClient().getUser().getId());
                    mapMutableMapOf12.put("os_type", "android");
                    mapMutableMapOf12.put("user_token", appComponentHolder12.getInstance().getApiClient().getUser().getToken());
                    SendPayArgs sendPayArgs9 = (SendPayArgs) this.second;
                    mapMutableMapOf12.put("premium_offer", sendPayArgs9.getPremiumOffer());
                    // This uses the same wrapping as case 17, so data carries the JSON-shaped
                    // string and yootoken carries the raw value.
                    mapMutableMapOf12.put("data", "{\"yootoken\" : \"" + sendPayArgs9.getData() + "\"}");
                    mapMutableMapOf12.put("yootoken", sendPayArgs9.getData());
                    return mapMutableMapOf12;
                case 21:
                    LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                    // proxy.info sends only the device id and the proxy fields. It adds no
                    // device_token and no user id or token.
                    linkedHashMap5.put("method", "proxy.info");
                    linkedHashMap5.put("device_id", ((ProxySettingsUseCase2) this.first).getDeviceInfo().getAndroidId());
                    ProxySettingsArg proxySettingsArg = (ProxySettingsArg) this.second;
                    linkedHashMap5.put("proxy_ip", proxySettingsArg.getServerAddress());
                    // The proxy type goes through toString, while case 25 uses name(). The two
                    // give different text if the type overrides toString.
                    linkedHashMap5.put("proxy_type", proxySettingsArg.getTypeProxy().toString());
                    // String.valueOf turns the enabled flag into the text "true" or "false".
                    linkedHashMap5.put("proxy_status", String.valueOf(proxySettingsArg.getProxyIsEnable()));
                    return linkedHashMap5;
                case 22:
                    LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                    linkedHashMap6.put("method", "tasks.complete");
                    TaskUseCase taskUseCase = (TaskUseCase) this.first;
                    // device_token is always put, even when empty, while user_id and user_token
                    // are added only when they are non-empty.
                    linkedHashMap6.put("device_id", taskUseCase.getDeviceInfo().getAndroidId());
                    linkedHashMap6.put("device_token", taskUseCase.getPreferences().getSupportUrl());
                    if (taskUseCase.getPreferences().getUser().getId().length() > 0) {
                        linkedHashMap6.put("user_id", taskUseCase.getPreferences().getUser().getId());
                    }
                    if (taskUseCase.getPreferences().getUser().getToken().length() > 0) {
                        linkedHashMap6.put("user_token", taskUseCase.getPreferences().getUser().getToken());
                    }
                    // The task id goes through toString, so a null task id would throw here and be
                    // rethrown by the catch.
                    linkedHashMap6.put("task_id", ((TaskArg) this.second).getTaskId().toString());
                    return linkedHashMap6;
                case 23:
                    LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                    linkedHashMap7.put("method", "ticket.send");
                    TicketUseCase ticketUseCase = (TicketUseCase) this.first;
                    linkedHashMap7.put("device_id", ticketUseCase.getDeviceInfo().getAndroidId());
                    // This follows the same identity pattern as case 22: device_token always, user
                    // fields only when non-empty.
                    linkedHashMap7.put("device_token", ticketUseCase.getPreferences().getSupportUrl());
                    if (ticketUseCase.getPreferences().getUser().getId().length() > 0) {
                        linkedHashMap7.put("user_id", ticketUseCase.getPreferences().getUser().getId());
                    }
                    if (ticketUseCase.getPreferences().getUser().getToken().length() > 0) {
                        linkedHashMap7.put("user_token", ticketUseCase.getPreferences().getUser().getToken());
                    }
                    TicketArg ticketArg = (TicketArg) this.second;
                    // The subject id goes through toString, and email and message are copied
                    // without any check.
                    linkedHashMap7.put("subject_id", ticketArg.getSubjectId().toString());
                    linkedHashMap7.put("user_email", ticketArg.getEmail());
                    linkedHashMap7.put("message", ticketArg.getMessage());
                    String techInfo = ticketArg.getTechInfo();
                    // tech_info is left out only when it is null. An empty string is still sent.
                    if (techInfo != null) {
                        linkedHashMap7.put("tech_info", techInfo);
                    }
                    return linkedHashMap7;
                case 24:
                    LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                    linkedHashMap8.put("method", "ads.stat");
                    AdsStatusUseCase adsStatusUseCase = (AdsStatusUseCase) this.first;
                    linkedHashMap8.put("device_id", adsStatusUseCase.getDeviceInfo().getAndroidId());
                    linkedHashMap8.put("device_token", adsStatusUseCase.getPreferences().getSupportUrl());
                    if (adsStatusUseCase.getPreferences().getUser().getId().length() > 0) {
                        linkedHashMap8.put("user_id", adsStatusUseCase.getPreferences().getUser().getId());
                    }
                    if (adsStatusUseCase.getPreferences().getUser().getToken().length() > 0) {
                        linkedHashMap8.put("user_token", adsStatusUseCase.getPreferences().getUser().getToken());
                    }
                    AdsArg adsArg = (AdsArg) this.second;
                    // token_id is taken from the argument's getAuthUser. type_show is read from
                    // preferences rather than from the argument.
                    linkedHashMap8.put("token_id", adsArg.getAuthUser());
                    linkedHashMap8.put("type_show", adsStatusUseCase.getPreferences().getProfileImageUrl());
                    linkedHashMap8.put("platform", adsArg.getPlatform());
                    linkedHashMap8.put("place_show", adsArg.getPlaceShow());
                    linkedHashMap8.put("ads_data", adsArg.getData());
                    return linkedHashMap8;
                case 25:
                    // proxy.test sends device_token from the shared session, but it sends no user
                    // id or token.
                    Map mapMutableMapOf13 = MapsKt.mutableMapOf(TuplesKt.to("method", "proxy.test"));
                    mapMutableMapOf13.put("device_id", ((ProxySettingsUseCase) this.first).getDeviceInfo().getAndroidId());
                    mapMutableMapOf13.put("device_token", AppComponent.Companion.getInstance().getApiClient().getSupportUrl());
                    ProxySettingsArg proxySettingsArg2 = (ProxySettingsArg) this.second;
                    mapMutableMapOf13.put("proxy_ip", proxySettingsArg2.getServerAddress());
                    // The port is put as whatever value getServerPort returns, with no conversion
                    // to text.
                    mapMutableMapOf13.put("proxy_port", proxySettingsArg2.getServerPort());
                    mapMutableMapOf13.put("proxy_type", proxySettingsArg2.getTypeProxy().name());
                    // The auth flag becomes "true" or "false", and the address, port and type
                    // above are sent whatever the flag's value.
                    mapMutableMapOf13.put("proxy_auth", String.valueOf(proxySettingsArg2.getAuthIsEnable()));
                    return mapMutableMapOf13;
                case 26:
                    ((ClientApiMain) ((ProxySettingsUseCase) this.first).lazyService.getValue()).setSettings((ProxySettings) this.second);
                    return Unit.INSTANCE;
                default:
                    // Any index without a branch above reaches this one. It adds one Pair of key and
                    // topic name to the list for each map entry, following the map's iteration
                    // order. An empty map leaves the list unchanged.
                    Map map = (Map) this.first;
                    ArrayList arrayList = (ArrayList) this.second;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Each map value is cast to TicketTopic, so a value of another type throws
                        // partway through the loop. The pairs added before that point stay in the
                        // list.
                        arrayList.add(new Pair(entry.getKey(), ((TicketTopic) entry.getValue()).getName()));
                    }
                    // The real result is the filled list. The return value is only Unit.INSTANCE.
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Passes the plain Throwables from the validation checks on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because of type erasure, the cast to T does no check at runtime, so the original Throwable
     * is thrown as is. The compiler treats it as unchecked, which lets a plain Throwable leave
     * call() even though call() declares only Exception. The RuntimeException return type lets
     * callers write "throw sneakyThrow(...)", but the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
